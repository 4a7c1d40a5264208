/*
 * Holds typed references to the views of the fragment_orange_number_selection layout, so callers
 * can reach them without repeated ID lookups. Either inflate overload inflates that layout and
 * hands the root to bind. bind looks up seventeen child views by ID, stops at the first one that
 * is absent, and otherwise passes them with the root to the constructor, which only stores them.
 * Once bind returns an instance, every field is non-null, and getRoot returns the
 * CoordinatorLayout root.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.norvator.mint.R;
import com.norvator.mint.customcomponents.NeedFoxHelpBarButton;

/**
 * Implements ViewBinding so generic code can call getRoot without knowing this layout; every field
 * is final, so the references never change after construction.
 */
public final class FragmentOrangeNumberSelectionBinding implements ViewBinding {

  /**
   * The root view bind received, cast to CoordinatorLayout; getRoot hands back this same object.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CheckBox ckbxIsKidsPlan;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final AppCompatButton continueButton;

  /**
   * Declared as a plain View, so any view class carrying the headerDivider ID satisfies the lookup
   * in bind.
   */
  @NonNull
  public final View headerDivider;

  @NonNull
  public final NeedFoxHelpBarButton icchat;

  @NonNull
  public final ImageView imgKidsPlanQuestionMark;

  @NonNull
  public final AppCompatTextView numberNewFlowSubtitle;

  @NonNull
  public final AppCompatTextView numberNewFlowTitle;

  @NonNull
  public final AppCompatTextView numberPortFlowSubtitle;

  @NonNull
  public final AppCompatTextView numberPortFlowTitle;

  /**
   * Bound as a ConstraintLayout rather than a button widget, as is orangeNumberTrialButton; the
   * layout must put these IDs on ConstraintLayout views or bind fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout orangeNumberPortButton;

  @NonNull
  public final AppCompatImageButton orangeNumberSelectionBackButton;

  @NonNull
  public final ConstraintLayout orangeNumberTrialButton;

  @NonNull
  public final AppCompatTextView orangeParentalConsentSubtitleLabel;

  @NonNull
  public final AppCompatTextView txtChoosePhone;

  @NonNull
  public final AppCompatTextView warningLabel;

  /**
   * Stores each argument as given, with no lookups or null checks; bind calls it only after
   * confirming every view exists, so a direct caller must supply non-null views from one inflated
   * layout itself.
   */
  public FragmentOrangeNumberSelectionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CheckBox ckbxIsKidsPlan,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull AppCompatButton continueButton, @NonNull View headerDivider,
      @NonNull NeedFoxHelpBarButton icchat, @NonNull ImageView imgKidsPlanQuestionMark,
      @NonNull AppCompatTextView numberNewFlowSubtitle,
      @NonNull AppCompatTextView numberNewFlowTitle,
      @NonNull AppCompatTextView numberPortFlowSubtitle,
      @NonNull AppCompatTextView numberPortFlowTitle,
      @NonNull ConstraintLayout orangeNumberPortButton,
      @NonNull AppCompatImageButton orangeNumberSelectionBackButton,
      @NonNull ConstraintLayout orangeNumberTrialButton,
      @NonNull AppCompatTextView orangeParentalConsentSubtitleLabel,
      @NonNull AppCompatTextView txtChoosePhone, @NonNull AppCompatTextView warningLabel) {
    this.rootLayout = rootView;
    this.appBarLayout = appBarLayout;
    this.ckbxIsKidsPlan = ckbxIsKidsPlan;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.continueButton = continueButton;
    this.headerDivider = headerDivider;
    this.icchat = icchat;
    this.imgKidsPlanQuestionMark = imgKidsPlanQuestionMark;
    this.numberNewFlowSubtitle = numberNewFlowSubtitle;
    this.numberNewFlowTitle = numberNewFlowTitle;
    this.numberPortFlowSubtitle = numberPortFlowSubtitle;
    this.numberPortFlowTitle = numberPortFlowTitle;
    this.orangeNumberPortButton = orangeNumberPortButton;
    this.orangeNumberSelectionBackButton = orangeNumberSelectionBackButton;
    this.orangeNumberTrialButton = orangeNumberTrialButton;
    this.orangeParentalConsentSubtitleLabel = orangeParentalConsentSubtitleLabel;
    this.txtChoosePhone = txtChoosePhone;
    this.warningLabel = warningLabel;
  }

  /**
   * Returns the stored root without touching the view tree, so repeated calls give the same
   * CoordinatorLayout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent, so the root's layout parameters from the XML are not resolved against
   * any container and the view is attached nowhere; the caller adds it to a hierarchy.
   */
  @NonNull
  public static FragmentOrangeNumberSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrangeNumberSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets parent supply layout parameters while leaving attachment to the
    // explicit addView below, so the value returned is always the layout's own root and not
    // parent.
    View root = inflater.inflate(R.layout.fragment_orange_number_selection, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException; the @Nullable marking only holds for the false case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root built from this layout, not just one from inflate, provided it is a
   * CoordinatorLayout holding every required ID.
   */
  @NonNull
  public static FragmentOrangeNumberSelectionBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Checks run in this fixed order, so when several views are missing only the earliest is
      // reported; with both continueButton and warningLabel absent, id still holds
      // R.id.continueButton at the break.
      id = R.id.appBarLayout;
      // findChildViewById returns the type of the variable it is assigned to, so a view of the
      // wrong class under this ID throws ClassCastException here instead of reaching the
      // missing-view message.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.ckbxIsKidsPlan;
      CheckBox ckbxIsKidsPlan = ViewBindings.findChildViewById(rootView, id);
      if (ckbxIsKidsPlan == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.continueButton;
      AppCompatButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.headerDivider;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.icchat;
      NeedFoxHelpBarButton icchat = ViewBindings.findChildViewById(rootView, id);
      if (icchat == null) {
        break missingId;
      }

      id = R.id.imgKidsPlanQuestionMark;
      ImageView imgKidsPlanQuestionMark = ViewBindings.findChildViewById(rootView, id);
      if (imgKidsPlanQuestionMark == null) {
        break missingId;
      }

      id = R.id.numberNewFlowSubtitle;
      AppCompatTextView numberNewFlowSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (numberNewFlowSubtitle == null) {
        break missingId;
      }

      id = R.id.numberNewFlowTitle;
      AppCompatTextView numberNewFlowTitle = ViewBindings.findChildViewById(rootView, id);
      if (numberNewFlowTitle == null) {
        break missingId;
      }

      id = R.id.numberPortFlowSubtitle;
      AppCompatTextView numberPortFlowSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (numberPortFlowSubtitle == null) {
        break missingId;
      }

      id = R.id.numberPortFlowTitle;
      AppCompatTextView numberPortFlowTitle = ViewBindings.findChildViewById(rootView, id);
      if (numberPortFlowTitle == null) {
        break missingId;
      }

      id = R.id.orangeNumberPortButton;
      ConstraintLayout orangeNumberPortButton = ViewBindings.findChildViewById(rootView, id);
      if (orangeNumberPortButton == null) {
        break missingId;
      }

      id = R.id.orangeNumberSelectionBackButton;
      AppCompatImageButton orangeNumberSelectionBackButton = ViewBindings.findChildViewById(rootView, id);
      if (orangeNumberSelectionBackButton == null) {
        break missingId;
      }

      id = R.id.orangeNumberTrialButton;
      ConstraintLayout orangeNumberTrialButton = ViewBindings.findChildViewById(rootView, id);
      if (orangeNumberTrialButton == null) {
        break missingId;
      }

      id = R.id.orangeParentalConsentSubtitleLabel;
      AppCompatTextView orangeParentalConsentSubtitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (orangeParentalConsentSubtitleLabel == null) {
        break missingId;
      }

      id = R.id.txtChoosePhone;
      AppCompatTextView txtChoosePhone = ViewBindings.findChildViewById(rootView, id);
      if (txtChoosePhone == null) {
        break missingId;
      }

      id = R.id.warningLabel;
      AppCompatTextView warningLabel = ViewBindings.findChildViewById(rootView, id);
      if (warningLabel == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the root cast comes last, so a root
      // that is not a CoordinatorLayout passes every lookup and only then fails with
      // ClassCastException.
      return new FragmentOrangeNumberSelectionBinding((CoordinatorLayout) rootView, appBarLayout,
          ckbxIsKidsPlan, collapsingToolbarLayout, continueButton, headerDivider, icchat,
          imgKidsPlanQuestionMark, numberNewFlowSubtitle, numberNewFlowTitle,
          numberPortFlowSubtitle, numberPortFlowTitle, orangeNumberPortButton,
          orangeNumberSelectionBackButton, orangeNumberTrialButton,
          orangeParentalConsentSubtitleLabel, txtChoosePhone, warningLabel);
    }
    // id still names the failed lookup because each step assigns it before searching;
    // getResourceName expands it to the package:type/entry form, so the message ends with a name
    // such as id/warningLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
