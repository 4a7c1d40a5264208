/*
 * Wraps one inflated fragment_manage_plan_confirmation layout and exposes its CoordinatorLayout
 * root and 26 required child views as final typed fields. Both inflate overloads call bind, which
 * callers may also use directly on a tree they inflated themselves. bind checks each ID under the
 * root in a fixed order and passes the results to the constructor. Several IDs, such as
 * appBarLayout, scrollView and managePlanBackButton, also appear in FragmentManagePlanBinding.
 * Each binding searches only its own root, so the names never clash. A missing ID ends bind with a
 * NullPointerException naming it, so an instance never holds a null view.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.norvator.mint.R;
import com.norvator.mint.customcomponents.TitleCasedCollapsingToolbarLayout;

/**
 * All 27 fields are final and set only by the constructor, so one binding always refers to the
 * single view tree passed to bind; a fresh inflation needs a fresh binding.
 */
public final class FragmentManagePlanConfirmationBinding implements ViewBinding {
  /**
   * Same object getRoot returns; bind casts its argument to CoordinatorLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout broadbandLabelContainer;

  @NonNull
  public final ProgressBar broadbandLabelLoader;

  @NonNull
  public final AppCompatButton buttonCurrentPlan;

  @NonNull
  public final AppCompatButton buttonSelectedPlan;

  /**
   * Uses the app's own toolbar subclass, so the view under this ID must be that class or a
   * subclass, or bind fails with a ClassCastException when assigning the lookup result.
   */
  @NonNull
  public final TitleCasedCollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final AppCompatTextView costcoLabel;

  @NonNull
  public final LinearLayout costcoLayout;

  @NonNull
  public final ConstraintLayout headerView;

  @NonNull
  public final AppCompatImageButton managePlanBackButton;

  @NonNull
  public final AppCompatTextView paymentOptionsButton;

  /**
   * Like every view field here, this button gets no listener or text from this class; the holder
   * of the binding sets both.
   */
  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final LinearLayout purchaseProductOverview;

  @NonNull
  public final AppCompatImageView purchaseProductOverviewEditImage;

  @NonNull
  public final AppCompatTextView purchaseProductOverviewSubtitle;

  /**
   * Typed AppCompatTextView here, while the same ID is a plain TextView in
   * FragmentManagePlanBinding; each binding checks the ID only inside its own tree, so only the
   * element declared in this layout must match this type.
   */
  @NonNull
  public final AppCompatTextView purchaseProductOverviewTitle;

  @NonNull
  public final AppCompatTextView purchaseProductPromoSubtitle;

  @NonNull
  public final AppCompatTextView purchaseProductTitle;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatButton secondaryButton;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final LinearLayout selectionLayout;

  @NonNull
  public final TextView selectionLayoutTitle;

  @NonNull
  public final TextView subtitleText;

  public FragmentManagePlanConfirmationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout broadbandLabelContainer,
      @NonNull ProgressBar broadbandLabelLoader, @NonNull AppCompatButton buttonCurrentPlan,
      @NonNull AppCompatButton buttonSelectedPlan,
      @NonNull TitleCasedCollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull ConstraintLayout contentView, @NonNull AppCompatTextView costcoLabel,
      @NonNull LinearLayout costcoLayout, @NonNull ConstraintLayout headerView,
      @NonNull AppCompatImageButton managePlanBackButton,
      @NonNull AppCompatTextView paymentOptionsButton, @NonNull AppCompatButton primaryButton,
      @NonNull TextView primaryText, @NonNull LinearLayout purchaseProductOverview,
      @NonNull AppCompatImageView purchaseProductOverviewEditImage,
      @NonNull AppCompatTextView purchaseProductOverviewSubtitle,
      @NonNull AppCompatTextView purchaseProductOverviewTitle,
      @NonNull AppCompatTextView purchaseProductPromoSubtitle,
      @NonNull AppCompatTextView purchaseProductTitle, @NonNull NestedScrollView scrollView,
      @NonNull AppCompatButton secondaryButton, @NonNull TextView secondaryText,
      @NonNull LinearLayout selectionLayout, @NonNull TextView selectionLayoutTitle,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.broadbandLabelContainer = broadbandLabelContainer;
    this.broadbandLabelLoader = broadbandLabelLoader;
    this.buttonCurrentPlan = buttonCurrentPlan;
    this.buttonSelectedPlan = buttonSelectedPlan;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.contentView = contentView;
    this.costcoLabel = costcoLabel;
    this.costcoLayout = costcoLayout;
    this.headerView = headerView;
    this.managePlanBackButton = managePlanBackButton;
    this.paymentOptionsButton = paymentOptionsButton;
    this.primaryButton = primaryButton;
    this.primaryText = primaryText;
    this.purchaseProductOverview = purchaseProductOverview;
    this.purchaseProductOverviewEditImage = purchaseProductOverviewEditImage;
    this.purchaseProductOverviewSubtitle = purchaseProductOverviewSubtitle;
    this.purchaseProductOverviewTitle = purchaseProductOverviewTitle;
    this.purchaseProductPromoSubtitle = purchaseProductPromoSubtitle;
    this.purchaseProductTitle = purchaseProductTitle;
    this.scrollView = scrollView;
    this.secondaryButton = secondaryButton;
    this.secondaryText = secondaryText;
    this.selectionLayout = selectionLayout;
    this.selectionLayoutTitle = selectionLayoutTitle;
    this.subtitleText = subtitleText;
  }

  /**
   * Narrows the ViewBinding return type to CoordinatorLayout so callers can use the root without
   * casting.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against a container
   * and the returned tree is not attached; the caller adds it where needed.
   */
  @NonNull
  public static FragmentManagePlanConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManagePlanConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent but attach set to false yields layout parameters suited to
    // that parent while still returning the layout's own root; attaching here would return the
    // parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_manage_plan_confirmation, parent, false);
    // A null parent with attachToParent set to true fails here with a NullPointerException from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the 26 required IDs beneath rootView in a fixed order and returns a binding only if
   * every one is found; the first null result stops the search and leads to the throw after the
   * block.
   */
  @NonNull
  public static FragmentManagePlanConfirmationBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block and updated before each lookup, so the code after a break
    // knows which ID failed.
    int id;
    // Labeled block serving as one failure path: any break jumps past the return at its end
    // straight to the message and throw below.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.broadbandLabelContainer;
      FrameLayout broadbandLabelContainer = ViewBindings.findChildViewById(rootView, id);
      if (broadbandLabelContainer == null) {
        break missingId;
      }

      id = R.id.broadbandLabelLoader;
      ProgressBar broadbandLabelLoader = ViewBindings.findChildViewById(rootView, id);
      if (broadbandLabelLoader == null) {
        break missingId;
      }

      id = R.id.buttonCurrentPlan;
      AppCompatButton buttonCurrentPlan = ViewBindings.findChildViewById(rootView, id);
      if (buttonCurrentPlan == null) {
        break missingId;
      }

      id = R.id.buttonSelectedPlan;
      AppCompatButton buttonSelectedPlan = ViewBindings.findChildViewById(rootView, id);
      if (buttonSelectedPlan == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      TitleCasedCollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.contentView;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.costcoLabel;
      AppCompatTextView costcoLabel = ViewBindings.findChildViewById(rootView, id);
      if (costcoLabel == null) {
        break missingId;
      }

      id = R.id.costcoLayout;
      LinearLayout costcoLayout = ViewBindings.findChildViewById(rootView, id);
      if (costcoLayout == null) {
        break missingId;
      }

      id = R.id.headerView;
      ConstraintLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.managePlanBackButton;
      AppCompatImageButton managePlanBackButton = ViewBindings.findChildViewById(rootView, id);
      if (managePlanBackButton == null) {
        break missingId;
      }

      id = R.id.paymentOptionsButton;
      AppCompatTextView paymentOptionsButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentOptionsButton == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      AppCompatButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.primaryText;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.purchaseProductOverview;
      LinearLayout purchaseProductOverview = ViewBindings.findChildViewById(rootView, id);
      if (purchaseProductOverview == null) {
        break missingId;
      }

      id = R.id.purchaseProductOverviewEditImage;
      AppCompatImageView purchaseProductOverviewEditImage = ViewBindings.findChildViewById(rootView, id);
      if (purchaseProductOverviewEditImage == null) {
        break missingId;
      }

      id = R.id.purchaseProductOverviewSubtitle;
      AppCompatTextView purchaseProductOverviewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (purchaseProductOverviewSubtitle == null) {
        break missingId;
      }

      id = R.id.purchaseProductOverviewTitle;
      AppCompatTextView purchaseProductOverviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (purchaseProductOverviewTitle == null) {
        break missingId;
      }

      id = R.id.purchaseProductPromoSubtitle;
      AppCompatTextView purchaseProductPromoSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (purchaseProductPromoSubtitle == null) {
        break missingId;
      }

      id = R.id.purchaseProductTitle;
      AppCompatTextView purchaseProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (purchaseProductTitle == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      AppCompatButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.secondaryText;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.selectionLayout;
      LinearLayout selectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectionLayout == null) {
        break missingId;
      }

      id = R.id.selectionLayoutTitle;
      TextView selectionLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectionLayoutTitle == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Runs only after all 26 lookups returned non-null views; the cast throws ClassCastException
      // if the root passed to bind is not a CoordinatorLayout.
      return new FragmentManagePlanConfirmationBinding((CoordinatorLayout) rootView, appBarLayout,
          broadbandLabelContainer, broadbandLabelLoader, buttonCurrentPlan, buttonSelectedPlan,
          collapsingToolbarLayout, contentView, costcoLabel, costcoLayout, headerView,
          managePlanBackButton, paymentOptionsButton, primaryButton, primaryText,
          purchaseProductOverview, purchaseProductOverviewEditImage, purchaseProductOverviewSubtitle,
          purchaseProductOverviewTitle, purchaseProductPromoSubtitle, purchaseProductTitle,
          scrollView, secondaryButton, secondaryText, selectionLayout, selectionLayoutTitle,
          subtitleText);
    }
    // Converts the failing numeric ID into its resource name. For example, if only subtitleText is
    // absent, all 25 earlier lookups pass, id ends as R.id.subtitleText, and the message ends with
    // id/subtitleText.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so neither bind nor the inflate overloads declare it, and it
    // propagates out of both overloads unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
