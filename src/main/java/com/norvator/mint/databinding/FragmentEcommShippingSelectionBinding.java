/*
 * Binds the views of the fragment_ecomm_shipping_selection layout into final, non-null fields.
 * Both inflate overloads end in bind, which resolves nine child ids under the root, casts the root
 * to CoordinatorLayout and builds the binding, or throws, naming the first id it cannot find.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.norvator.mint.R;
import com.norvator.mint.customcomponents.TitleCasedCollapsingToolbarLayout;

public final class FragmentEcommShippingSelectionBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final AppCompatButton buttonContinue;

  @NonNull
  public final TitleCasedCollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final LinearLayout expressDeliveryLayout;

  @NonNull
  public final AppCompatImageView forgotPasswordSuccessImage;

  @NonNull
  public final LinearLayout freeDeliveryLayout;

  /**
   * Declared as a LinearLayout, so the layout must use LinearLayout or a subclass under this id,
   * or the lookup in bind fails its cast.
   */
  @NonNull
  public final LinearLayout loaderButton;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Assigns the views without checks; only bind guarantees they were all found under rootView.
   */
  public FragmentEcommShippingSelectionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatImageButton backButton,
      @NonNull AppCompatButton buttonContinue,
      @NonNull TitleCasedCollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull LinearLayout expressDeliveryLayout,
      @NonNull AppCompatImageView forgotPasswordSuccessImage,
      @NonNull LinearLayout freeDeliveryLayout, @NonNull LinearLayout loaderButton,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.backButton = backButton;
    this.buttonContinue = buttonContinue;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.expressDeliveryLayout = expressDeliveryLayout;
    this.forgotPasswordSuccessImage = forgotPasswordSuccessImage;
    this.freeDeliveryLayout = freeDeliveryLayout;
    this.loaderButton = loaderButton;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEcommShippingSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated without container layout parameters and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEcommShippingSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, but attaching is left to the addView below, so when
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_ecomm_shipping_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEcommShippingSelectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in alphabetical order of id name; the first null one breaks out with id still
    // set to it, and the return inside the block means the code after it runs only on failure.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.backButton;
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.buttonContinue;
      AppCompatButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      TitleCasedCollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.expressDeliveryLayout;
      LinearLayout expressDeliveryLayout = ViewBindings.findChildViewById(rootView, id);
      if (expressDeliveryLayout == null) {
        break missingId;
      }

      id = R.id.forgotPasswordSuccessImage;
      AppCompatImageView forgotPasswordSuccessImage = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordSuccessImage == null) {
        break missingId;
      }

      // For example, if freeDeliveryLayout is missing, the six earlier lookups succeed, id holds
      // R.id.freeDeliveryLayout at the break, the message names freeDeliveryLayout, and
      // loaderButton and progressBar are never looked up.
      id = R.id.freeDeliveryLayout;
      LinearLayout freeDeliveryLayout = ViewBindings.findChildViewById(rootView, id);
      if (freeDeliveryLayout == null) {
        break missingId;
      }

      id = R.id.loaderButton;
      LinearLayout loaderButton = ViewBindings.findChildViewById(rootView, id);
      if (loaderButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Only reached when all nine views were found; the cast requires the layout root to be a
      // CoordinatorLayout.
      return new FragmentEcommShippingSelectionBinding((CoordinatorLayout) rootView, appBarLayout,
          backButton, buttonContinue, collapsingToolbarLayout, expressDeliveryLayout,
          forgotPasswordSuccessImage, freeDeliveryLayout, loaderButton, progressBar);
    }
    // Turns the integer id of the missing view into its full resource name so the exception
    // message identifies the view by name, and no partially built binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
