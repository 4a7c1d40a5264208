/*
 * Binds the fourteen child views of the fragment_order_compatibility_model_selection layout, and
 * its CoordinatorLayout root, to public final fields. Control runs from inflate to bind to the
 * constructor: bind checks every id in a fixed order and constructs the binding only once all of
 * them are found, otherwise it throws a NullPointerException naming the first missing one. The
 * collapsing toolbar is typed as the project's TitleCasedCollapsingToolbarLayout, so the layout
 * must declare that class under that id for bind to succeed.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.norvator.mint.R;
import com.norvator.mint.customcomponents.TitleCasedCollapsingToolbarLayout;

public final class FragmentOrderCompatibilityModelSelectionBinding implements ViewBinding {
  /**
   * The root bind received, cast to CoordinatorLayout and returned by getRoot.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final LinearLayout brandLayout;

  @NonNull
  public final TextView brandText;

  @NonNull
  public final AppCompatTextView brandTitleText;

  @NonNull
  public final AppCompatButton buttonContinue;

  @NonNull
  public final LinearLayout buttonContinueLayout;

  /**
   * A plain Material CollapsingToolbarLayout under this id is not an instance of this type, so it
   * fails the cast in bind.
   */
  @NonNull
  public final TitleCasedCollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final TextView confirmationText;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final LinearLayout modelLayout;

  @NonNull
  public final TextView modelText;

  @NonNull
  public final AppCompatTextView modelTitleText;

  @NonNull
  public final NestedScrollView scrollView2;

  /**
   * Assigns every argument directly without checking it; only bind's prior lookups make the fields
   * non-null.
   */
  public FragmentOrderCompatibilityModelSelectionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatImageButton backButton,
      @NonNull LinearLayout brandLayout, @NonNull TextView brandText,
      @NonNull AppCompatTextView brandTitleText, @NonNull AppCompatButton buttonContinue,
      @NonNull LinearLayout buttonContinueLayout,
      @NonNull TitleCasedCollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull TextView confirmationText, @NonNull LinearLayout contentView,
      @NonNull LinearLayout modelLayout, @NonNull TextView modelText,
      @NonNull AppCompatTextView modelTitleText, @NonNull NestedScrollView scrollView2) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.backButton = backButton;
    this.brandLayout = brandLayout;
    this.brandText = brandText;
    this.brandTitleText = brandTitleText;
    this.buttonContinue = buttonContinue;
    this.buttonContinueLayout = buttonContinueLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.confirmationText = confirmationText;
    this.contentView = contentView;
    this.modelLayout = modelLayout;
    this.modelText = modelText;
    this.modelTitleText = modelTitleText;
    this.scrollView2 = scrollView2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with a null parent and no attach, so the returned root has
   * no container layout params.
   */
  @NonNull
  public static FragmentOrderCompatibilityModelSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderCompatibilityModelSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so parent serves only to build layout params. The addView below attaches the
    // root and throws NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.fragment_order_compatibility_model_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has already been added, so a missing view throws with the root
    // still attached to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentOrderCompatibilityModelSelectionBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    // Lookups follow field order and stop at the first miss. For example, if both brandText and
    // modelText are absent, brandText is checked first and is the only name reported.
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

      id = R.id.brandLayout;
      LinearLayout brandLayout = ViewBindings.findChildViewById(rootView, id);
      if (brandLayout == null) {
        break missingId;
      }

      id = R.id.brandText;
      TextView brandText = ViewBindings.findChildViewById(rootView, id);
      if (brandText == null) {
        break missingId;
      }

      id = R.id.brandTitleText;
      AppCompatTextView brandTitleText = ViewBindings.findChildViewById(rootView, id);
      if (brandTitleText == null) {
        break missingId;
      }

      id = R.id.buttonContinue;
      AppCompatButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.buttonContinueLayout;
      LinearLayout buttonContinueLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinueLayout == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      // The assignment's type drives the cast inside findChildViewById, so a view of another class
      // under collapsingToolbarLayout throws ClassCastException rather than reaching the break.
      TitleCasedCollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.confirmationText;
      TextView confirmationText = ViewBindings.findChildViewById(rootView, id);
      if (confirmationText == null) {
        break missingId;
      }

      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.modelLayout;
      LinearLayout modelLayout = ViewBindings.findChildViewById(rootView, id);
      if (modelLayout == null) {
        break missingId;
      }

      id = R.id.modelText;
      TextView modelText = ViewBindings.findChildViewById(rootView, id);
      if (modelText == null) {
        break missingId;
      }

      id = R.id.modelTitleText;
      AppCompatTextView modelTitleText = ViewBindings.findChildViewById(rootView, id);
      if (modelTitleText == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      NestedScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The cast to CoordinatorLayout comes last,
      // so a wrongly typed root is detected only once every child has been found.
      return new FragmentOrderCompatibilityModelSelectionBinding((CoordinatorLayout) rootView,
          appBarLayout, backButton, brandLayout, brandText, brandTitleText, buttonContinue,
          buttonContinueLayout, collapsingToolbarLayout, confirmationText, contentView, modelLayout,
          modelText, modelTitleText, scrollView2);
    }
    // id still holds the id of the lookup that returned null. getResourceName turns it into the
    // package:type/entry name shown in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
