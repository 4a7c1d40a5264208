/*
 * Binds the fragment_confirm_plan_change_over_time layout, whose root is a CoordinatorLayout, to
 * typed references for that root and 28 child views. The inflate overloads create the view tree
 * and give its root to bind. bind looks up the children by ID one after another inside a labeled
 * block and calls the constructor only after the last lookup passes. A failed lookup breaks out
 * with the failing ID still in a local variable, and that ID is turned into a NullPointerException
 * naming its resource. A binding returned by bind therefore has all 29 fields non-null. getRoot
 * hands back the CoordinatorLayout so the caller can put it on screen.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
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

public final class FragmentConfirmPlanChangeOverTimeBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final TitleCasedCollapsingToolbarLayout collapsingToolbarLayout;

  /**
   * Found by ID below the root; despite its name it is a child container, not the view getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final AppCompatButton continueButton;

  @NonNull
  public final ConstraintLayout currentPlanContainer;

  @NonNull
  public final AppCompatTextView currentPlanFamilyHeader;

  @NonNull
  public final AppCompatTextView currentPlanHeader;

  @NonNull
  public final ConstraintLayout currentPlanHeaderContainer;

  @NonNull
  public final AppCompatTextView currentPlanMonthDataInfo;

  @NonNull
  public final AppCompatTextView currentPlanPrice;

  @NonNull
  public final AppCompatTextView currentPlanTotal;

  @NonNull
  public final ImageView currentToSelectedArrow;

  @NonNull
  public final ImageView discountLossWarningIcon;

  @NonNull
  public final ConstraintLayout discountLossWarningLayout;

  @NonNull
  public final AppCompatTextView discountLossWarningText;

  @NonNull
  public final AppCompatTextView discountLossWarningTitle;

  @NonNull
  public final LinearLayout loaderButton;

  @NonNull
  public final ConstraintLayout nextPlanContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ConstraintLayout selectedHeaderContainer;

  @NonNull
  public final AppCompatTextView selectedPlanDetails;

  @NonNull
  public final AppCompatTextView selectedPlanFamilyHeader;

  @NonNull
  public final AppCompatTextView selectedPlanHeader;

  @NonNull
  public final AppCompatTextView selectedPlanPrice;

  @NonNull
  public final AppCompatTextView selectedTotalText;

  @NonNull
  public final AppCompatTextView warningText;

  public FragmentConfirmPlanChangeOverTimeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatImageButton backButton,
      @NonNull TitleCasedCollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull ConstraintLayout contentView, @NonNull AppCompatButton continueButton,
      @NonNull ConstraintLayout currentPlanContainer,
      @NonNull AppCompatTextView currentPlanFamilyHeader,
      @NonNull AppCompatTextView currentPlanHeader,
      @NonNull ConstraintLayout currentPlanHeaderContainer,
      @NonNull AppCompatTextView currentPlanMonthDataInfo,
      @NonNull AppCompatTextView currentPlanPrice, @NonNull AppCompatTextView currentPlanTotal,
      @NonNull ImageView currentToSelectedArrow, @NonNull ImageView discountLossWarningIcon,
      @NonNull ConstraintLayout discountLossWarningLayout,
      @NonNull AppCompatTextView discountLossWarningText,
      @NonNull AppCompatTextView discountLossWarningTitle, @NonNull LinearLayout loaderButton,
      @NonNull ConstraintLayout nextPlanContainer, @NonNull ProgressBar progressBar,
      @NonNull NestedScrollView scrollView, @NonNull ConstraintLayout selectedHeaderContainer,
      @NonNull AppCompatTextView selectedPlanDetails,
      @NonNull AppCompatTextView selectedPlanFamilyHeader,
      @NonNull AppCompatTextView selectedPlanHeader, @NonNull AppCompatTextView selectedPlanPrice,
      @NonNull AppCompatTextView selectedTotalText, @NonNull AppCompatTextView warningText) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.backButton = backButton;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.contentView = contentView;
    this.continueButton = continueButton;
    this.currentPlanContainer = currentPlanContainer;
    this.currentPlanFamilyHeader = currentPlanFamilyHeader;
    this.currentPlanHeader = currentPlanHeader;
    this.currentPlanHeaderContainer = currentPlanHeaderContainer;
    this.currentPlanMonthDataInfo = currentPlanMonthDataInfo;
    this.currentPlanPrice = currentPlanPrice;
    this.currentPlanTotal = currentPlanTotal;
    this.currentToSelectedArrow = currentToSelectedArrow;
    this.discountLossWarningIcon = discountLossWarningIcon;
    this.discountLossWarningLayout = discountLossWarningLayout;
    this.discountLossWarningText = discountLossWarningText;
    this.discountLossWarningTitle = discountLossWarningTitle;
    this.loaderButton = loaderButton;
    this.nextPlanContainer = nextPlanContainer;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.selectedHeaderContainer = selectedHeaderContainer;
    this.selectedPlanDetails = selectedPlanDetails;
    this.selectedPlanFamilyHeader = selectedPlanFamilyHeader;
    this.selectedPlanHeader = selectedPlanHeader;
    this.selectedPlanPrice = selectedPlanPrice;
    this.selectedTotalText = selectedTotalText;
    this.warningText = warningText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmPlanChangeOverTimeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are ignored and nothing is attached; the
    // caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmPlanChangeOverTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new CoordinatorLayout rather than the
    // parent, which only supplies layout params; attaching is done explicitly below.
    View root = inflater.inflate(R.layout.fragment_confirm_plan_change_over_time, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here, before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmPlanChangeOverTimeBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the error path after it can still read the ID that was
    // being looked up when the break happened.
    int id;
    // Each lookup below breaks out of this block on null, so the constructor call at its end is
    // reached only when every one of the 28 views was found.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in field order and the first null wins. If both appBarLayout and warningText
      // are missing, the exception names appBarLayout and none of the later lookups run.
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.backButton;
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      // The view with this ID must be a TitleCasedCollapsingToolbarLayout or a subclass. A
      // different class fails with ClassCastException at this assignment instead of taking the
      // missing-ID path.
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

      id = R.id.currentPlanContainer;
      ConstraintLayout currentPlanContainer = ViewBindings.findChildViewById(rootView, id);
      if (currentPlanContainer == null) {
        break missingId;
      }

      id = R.id.currentPlanFamilyHeader;
      AppCompatTextView currentPlanFamilyHeader = ViewBindings.findChildViewById(rootView, id);
      if (currentPlanFamilyHeader == null) {
        break missingId;
      }

      id = R.id.currentPlanHeader;
      AppCompatTextView currentPlanHeader = ViewBindings.findChildViewById(rootView, id);
      if (currentPlanHeader == null) {
        break missingId;
      }

      id = R.id.currentPlanHeaderContainer;
      ConstraintLayout currentPlanHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (currentPlanHeaderContainer == null) {
        break missingId;
      }

      id = R.id.currentPlanMonthDataInfo;
      AppCompatTextView currentPlanMonthDataInfo = ViewBindings.findChildViewById(rootView, id);
      if (currentPlanMonthDataInfo == null) {
        break missingId;
      }

      id = R.id.currentPlanPrice;
      AppCompatTextView currentPlanPrice = ViewBindings.findChildViewById(rootView, id);
      if (currentPlanPrice == null) {
        break missingId;
      }

      id = R.id.currentPlanTotal;
      AppCompatTextView currentPlanTotal = ViewBindings.findChildViewById(rootView, id);
      if (currentPlanTotal == null) {
        break missingId;
      }

      id = R.id.currentToSelectedArrow;
      ImageView currentToSelectedArrow = ViewBindings.findChildViewById(rootView, id);
      if (currentToSelectedArrow == null) {
        break missingId;
      }

      id = R.id.discountLossWarningIcon;
      ImageView discountLossWarningIcon = ViewBindings.findChildViewById(rootView, id);
      if (discountLossWarningIcon == null) {
        break missingId;
      }

      id = R.id.discountLossWarningLayout;
      ConstraintLayout discountLossWarningLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountLossWarningLayout == null) {
        break missingId;
      }

      id = R.id.discountLossWarningText;
      AppCompatTextView discountLossWarningText = ViewBindings.findChildViewById(rootView, id);
      if (discountLossWarningText == null) {
        break missingId;
      }

      id = R.id.discountLossWarningTitle;
      AppCompatTextView discountLossWarningTitle = ViewBindings.findChildViewById(rootView, id);
      if (discountLossWarningTitle == null) {
        break missingId;
      }

      id = R.id.loaderButton;
      LinearLayout loaderButton = ViewBindings.findChildViewById(rootView, id);
      if (loaderButton == null) {
        break missingId;
      }

      id = R.id.nextPlanContainer;
      ConstraintLayout nextPlanContainer = ViewBindings.findChildViewById(rootView, id);
      if (nextPlanContainer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // As with the toolbar, the ID must belong to a NestedScrollView or subclass; a plain
      // ScrollView in the layout would throw ClassCastException here.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.selectedHeaderContainer;
      ConstraintLayout selectedHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectedHeaderContainer == null) {
        break missingId;
      }

      id = R.id.selectedPlanDetails;
      AppCompatTextView selectedPlanDetails = ViewBindings.findChildViewById(rootView, id);
      if (selectedPlanDetails == null) {
        break missingId;
      }

      id = R.id.selectedPlanFamilyHeader;
      AppCompatTextView selectedPlanFamilyHeader = ViewBindings.findChildViewById(rootView, id);
      if (selectedPlanFamilyHeader == null) {
        break missingId;
      }

      id = R.id.selectedPlanHeader;
      AppCompatTextView selectedPlanHeader = ViewBindings.findChildViewById(rootView, id);
      if (selectedPlanHeader == null) {
        break missingId;
      }

      id = R.id.selectedPlanPrice;
      AppCompatTextView selectedPlanPrice = ViewBindings.findChildViewById(rootView, id);
      if (selectedPlanPrice == null) {
        break missingId;
      }

      id = R.id.selectedTotalText;
      AppCompatTextView selectedTotalText = ViewBindings.findChildViewById(rootView, id);
      if (selectedTotalText == null) {
        break missingId;
      }

      id = R.id.warningText;
      AppCompatTextView warningText = ViewBindings.findChildViewById(rootView, id);
      if (warningText == null) {
        break missingId;
      }

      // Arguments are positional and include 13 AppCompatTextView, 6 ConstraintLayout and 2
      // ImageView values. Swapping two of the same type still compiles but wires those fields to
      // each other's views, so the order must match the constructor's parameter list exactly.
      return new FragmentConfirmPlanChangeOverTimeBinding((CoordinatorLayout) rootView,
          appBarLayout, backButton, collapsingToolbarLayout, contentView, continueButton,
          currentPlanContainer, currentPlanFamilyHeader, currentPlanHeader,
          currentPlanHeaderContainer, currentPlanMonthDataInfo, currentPlanPrice, currentPlanTotal,
          currentToSelectedArrow, discountLossWarningIcon, discountLossWarningLayout,
          discountLossWarningText, discountLossWarningTitle, loaderButton, nextPlanContainer,
          progressBar, scrollView, selectedHeaderContainer, selectedPlanDetails,
          selectedPlanFamilyHeader, selectedPlanHeader, selectedPlanPrice, selectedTotalText,
          warningText);
    }
    // Runs only after a break. getResourceName resolves the stored ID to its package:type/entry
    // name and throws Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout without the price view for the selected plan produces a message ending
    // in :id/selectedPlanPrice.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
