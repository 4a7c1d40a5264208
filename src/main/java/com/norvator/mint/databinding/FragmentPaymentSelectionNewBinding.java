/*
 * Gives typed, non-null references to the fifteen child views of the
 * fragment_payment_selection_new layout and its CoordinatorLayout root: three card containers
 * (ccCard, gpCard, ppCard), images for the gp and pp cards, a title, a continue button, a warning
 * block, the toolbar pieces and a scroll view. The inflate overloads hand the inflated tree to
 * bind, which looks each view up by id in a fixed order and builds the binding only when all are
 * found; the first missing id ends bind with an exception naming it. Compared with
 * FragmentPaymentSelectionBinding it adds continueButton and the gp views and types the cards as
 * ConstraintLayout, so the two bindings are not interchangeable.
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

public final class FragmentPaymentSelectionNewBinding implements ViewBinding {
  /**
   * Outermost view; bind casts the passed view to CoordinatorLayout, so the layout has to start
   * with one.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * ConstraintLayout here, unlike the LinearLayout ccCard of FragmentPaymentSelectionBinding.
   */
  @NonNull
  public final ConstraintLayout ccCard;

  @NonNull
  public final TitleCasedCollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final AppCompatButton continueButton;

  @NonNull
  public final LinearLayout emptyPaymentWarning;

  /**
   * The gp card group (gpCard, gpImage, gpTitle) is looked up only by this binding, so a layout
   * without those ids cannot be bound here.
   */
  @NonNull
  public final ConstraintLayout gpCard;

  @NonNull
  public final AppCompatImageView gpImage;

  @NonNull
  public final TextView gpTitle;

  @NonNull
  public final TextView myPlanCardWarningTitle;

  @NonNull
  public final AppCompatImageButton paymentBackButton;

  @NonNull
  public final AppCompatTextView paymentSubtitle;

  @NonNull
  public final ConstraintLayout ppCard;

  @NonNull
  public final AppCompatImageView ppImage;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Parameters follow the order bind uses; four of them are ConstraintLayouts, two are TextViews
   * and two are AppCompatImageViews, so swapping same-typed arguments would still compile and
   * silently mix up the views.
   */
  public FragmentPaymentSelectionNewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout ccCard,
      @NonNull TitleCasedCollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull ConstraintLayout contentView, @NonNull AppCompatButton continueButton,
      @NonNull LinearLayout emptyPaymentWarning, @NonNull ConstraintLayout gpCard,
      @NonNull AppCompatImageView gpImage, @NonNull TextView gpTitle,
      @NonNull TextView myPlanCardWarningTitle,
      @NonNull AppCompatImageButton paymentBackButton,
      @NonNull AppCompatTextView paymentSubtitle, @NonNull ConstraintLayout ppCard,
      @NonNull AppCompatImageView ppImage, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.ccCard = ccCard;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.contentView = contentView;
    this.continueButton = continueButton;
    this.emptyPaymentWarning = emptyPaymentWarning;
    this.gpCard = gpCard;
    this.gpImage = gpImage;
    this.gpTitle = gpTitle;
    this.myPlanCardWarningTitle = myPlanCardWarningTitle;
    this.paymentBackButton = paymentBackButton;
    this.paymentSubtitle = paymentSubtitle;
    this.ppCard = ppCard;
    this.ppImage = ppImage;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentSelectionNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root keeps no container layout params, and the caller has to
    // add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentSelectionNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the literal false makes the inflater return the
    // layout root, and attaching is left to the next step.
    View root = inflater.inflate(R.layout.fragment_payment_selection_new, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentSelectionNewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The lookups stop at the first null, leaving id pointing at that view; for example, if gpCard
    // is found but gpImage is not, id is R.id.gpImage and the eight lookups after it are skipped.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.ccCard;
      ConstraintLayout ccCard = ViewBindings.findChildViewById(rootView, id);
      if (ccCard == null) {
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

      id = R.id.continueButton;
      AppCompatButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.emptyPaymentWarning;
      LinearLayout emptyPaymentWarning = ViewBindings.findChildViewById(rootView, id);
      if (emptyPaymentWarning == null) {
        break missingId;
      }

      id = R.id.gpCard;
      ConstraintLayout gpCard = ViewBindings.findChildViewById(rootView, id);
      if (gpCard == null) {
        break missingId;
      }

      id = R.id.gpImage;
      AppCompatImageView gpImage = ViewBindings.findChildViewById(rootView, id);
      if (gpImage == null) {
        break missingId;
      }

      id = R.id.gpTitle;
      TextView gpTitle = ViewBindings.findChildViewById(rootView, id);
      if (gpTitle == null) {
        break missingId;
      }

      id = R.id.myPlanCardWarningTitle;
      TextView myPlanCardWarningTitle = ViewBindings.findChildViewById(rootView, id);
      if (myPlanCardWarningTitle == null) {
        break missingId;
      }

      id = R.id.paymentBackButton;
      AppCompatImageButton paymentBackButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentBackButton == null) {
        break missingId;
      }

      id = R.id.paymentSubtitle;
      AppCompatTextView paymentSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentSubtitle == null) {
        break missingId;
      }

      id = R.id.ppCard;
      ConstraintLayout ppCard = ViewBindings.findChildViewById(rootView, id);
      if (ppCard == null) {
        break missingId;
      }

      id = R.id.ppImage;
      AppCompatImageView ppImage = ViewBindings.findChildViewById(rootView, id);
      if (ppImage == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Runs only after all fifteen lookups succeed; the cast throws ClassCastException rather
      // than the missing-view error when the root is not a CoordinatorLayout.
      return new FragmentPaymentSelectionNewBinding((CoordinatorLayout) rootView, appBarLayout,
          ccCard, collapsingToolbarLayout, contentView, continueButton, emptyPaymentWarning, gpCard,
          gpImage, gpTitle, myPlanCardWarningTitle, paymentBackButton, paymentSubtitle, ppCard,
          ppImage, scrollView);
    }
    // Names the missing view in readable form, e.g. "com.norvator.mint:id/gpImage" rather than
    // its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown in place of a binding, so callers never hold one with a view left unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
