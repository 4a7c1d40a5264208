/*
 * Gives typed, non-null references to the ten child views of the fragment_payment_selection layout
 * and its CoordinatorLayout root, among them two LinearLayout cards, a warning block, a back
 * button and a scroll view. The inflate overloads lead into bind, which looks each view up by id
 * in a fixed order and only calls the constructor when all of them are found; the first missing id
 * ends bind with an exception naming it. The fields are final, so one binding object refers to one
 * inflated tree for its whole life.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.norvator.mint.R;
import com.norvator.mint.customcomponents.TitleCasedCollapsingToolbarLayout;

public final class FragmentPaymentSelectionBinding implements ViewBinding {
  /**
   * Outermost view, cast to CoordinatorLayout by bind; a layout with a different top element fails
   * with ClassCastException.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * A LinearLayout here, while FragmentPaymentSelectionNewBinding declares ccCard and ppCard as
   * ConstraintLayout, so code shared between the two screens cannot rely on a single type for the
   * cards.
   */
  @NonNull
  public final LinearLayout ccCard;

  @NonNull
  public final TitleCasedCollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final LinearLayout emptyPaymentWarning;

  @NonNull
  public final TextView myPlanCardWarningTitle;

  @NonNull
  public final AppCompatImageButton paymentBackButton;

  @NonNull
  public final AppCompatTextView paymentSubtitle;

  @NonNull
  public final LinearLayout ppCard;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Takes the views in the same order bind passes them; ccCard, emptyPaymentWarning and ppCard
   * share a type, so swapped arguments among them would still compile.
   */
  public FragmentPaymentSelectionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout ccCard,
      @NonNull TitleCasedCollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull ConstraintLayout contentView, @NonNull LinearLayout emptyPaymentWarning,
      @NonNull TextView myPlanCardWarningTitle,
      @NonNull AppCompatImageButton paymentBackButton,
      @NonNull AppCompatTextView paymentSubtitle, @NonNull LinearLayout ppCard,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.ccCard = ccCard;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.contentView = contentView;
    this.emptyPaymentWarning = emptyPaymentWarning;
    this.myPlanCardWarningTitle = myPlanCardWarningTitle;
    this.paymentBackButton = paymentBackButton;
    this.paymentSubtitle = paymentSubtitle;
    this.ppCard = ppCard;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root keeps no container layout params, and the caller must
    // place it into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the false keeps the inflater from attaching, which
    // is done by the next step when asked.
    View root = inflater.inflate(R.layout.fragment_payment_selection, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentSelectionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Breaks out on the first absent view, leaving id set to that view; for example, with
    // everything present except scrollView, nine lookups succeed and id ends as R.id.scrollView.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.ccCard;
      LinearLayout ccCard = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.emptyPaymentWarning;
      LinearLayout emptyPaymentWarning = ViewBindings.findChildViewById(rootView, id);
      if (emptyPaymentWarning == null) {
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
      LinearLayout ppCard = ViewBindings.findChildViewById(rootView, id);
      if (ppCard == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast of rootView is the last way bind can
      // fail.
      return new FragmentPaymentSelectionBinding((CoordinatorLayout) rootView, appBarLayout,
          ccCard, collapsingToolbarLayout, contentView, emptyPaymentWarning,
          myPlanCardWarningTitle, paymentBackButton, paymentSubtitle, ppCard, scrollView);
    }
    // Turns the numeric id into its resource name, e.g. "com.norvator.mint:id/ppCard".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown in place of a binding, so callers never receive one with a view left unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
