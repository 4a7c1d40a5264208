/*
 * Holds typed references to the views of the fragment_target_plan_selection layout, so callers
 * reach each widget through a final field instead of repeated lookups. Either inflate overload
 * inflates that layout and passes the result to bind. bind looks up all thirty-six child ids in a
 * fixed order and builds the binding only when every one is found. A missing id stops the lookups
 * at the first gap and ends in a NullPointerException naming that id, so a returned binding never
 * has a null field. getRoot exposes the top-level CoordinatorLayout as the view for the whole
 * screen.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.norvator.mint.R;
import com.norvator.mint.customcomponents.TitleCasedCollapsingToolbarLayout;

public final class FragmentTargetPlanSelectionBinding implements ViewBinding {
  /**
   * The layout's top-level view, which bind casts to CoordinatorLayout. It is the same object that
   * was passed to bind, not a child found by id.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * These fields, bind's lookups and the constructor's parameters all follow the same order, which
   * is alphabetical by id. Keep the three in step: the constructor's parameters are positional and
   * many share the type TextView, so two swapped arguments would still compile and bind the wrong
   * views.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout buttonBar;

  @NonNull
  public final TitleCasedCollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final NestedScrollView contentView;

  @NonNull
  public final ConstraintLayout currentPlanCL;

  @NonNull
  public final TextView currentPlanValueText;

  @NonNull
  public final TextView moBreakdownMiddleTV;

  @NonNull
  public final TextView moBreakdownValue12M;

  @NonNull
  public final TextView moBreakdownValue3M;

  @NonNull
  public final TextView moBreakdownValue6M;

  @NonNull
  public final TextView moBreakdownValueCurrent;

  @NonNull
  public final TextView newCustOfferTV;

  @NonNull
  public final TextView nextPlanValueTV;

  @NonNull
  public final AppCompatButton planL;

  @NonNull
  public final AppCompatButton planM;

  @NonNull
  public final AppCompatButton planS;

  @NonNull
  public final AppCompatButton planU;

  @NonNull
  public final ConstraintLayout popupContainer;

  @NonNull
  public final TextView renewalPricingButton;

  @NonNull
  public final ConstraintLayout rvContainer;

  @NonNull
  public final TextView subtotalMiddleTV;

  @NonNull
  public final TextView subtotalValue12M;

  @NonNull
  public final TextView subtotalValue3M;

  @NonNull
  public final TextView subtotalValue6M;

  @NonNull
  public final TextView subtotalValueCurrent;

  @NonNull
  public final RecyclerView targetDataSelectionTable;

  @NonNull
  public final AppCompatImageButton targetPlanSelectionBackButton;

  @NonNull
  public final AppCompatTextView targetPlanSelectionSubtitleLabel;

  @NonNull
  public final RecyclerView targetPlanSelectionTable;

  @NonNull
  public final ConstraintLayout targetPlanSelector;

  @NonNull
  public final ImageView targetRenewalExitButton;

  @NonNull
  public final TextView targetRenewalPricing;

  @NonNull
  public final TextView taxFeeDisclosureText;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView5;

  /**
   * Stores the references as given without checking them. bind calls this only after every lookup
   * has returned non-null, so code that constructs the binding directly must keep the same
   * non-null contract itself.
   */
  public FragmentTargetPlanSelectionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout buttonBar,
      @NonNull TitleCasedCollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull NestedScrollView contentView, @NonNull ConstraintLayout currentPlanCL,
      @NonNull TextView currentPlanValueText, @NonNull TextView moBreakdownMiddleTV,
      @NonNull TextView moBreakdownValue12M, @NonNull TextView moBreakdownValue3M,
      @NonNull TextView moBreakdownValue6M, @NonNull TextView moBreakdownValueCurrent,
      @NonNull TextView newCustOfferTV, @NonNull TextView nextPlanValueTV,
      @NonNull AppCompatButton planL, @NonNull AppCompatButton planM,
      @NonNull AppCompatButton planS, @NonNull AppCompatButton planU,
      @NonNull ConstraintLayout popupContainer, @NonNull TextView renewalPricingButton,
      @NonNull ConstraintLayout rvContainer, @NonNull TextView subtotalMiddleTV,
      @NonNull TextView subtotalValue12M, @NonNull TextView subtotalValue3M,
      @NonNull TextView subtotalValue6M, @NonNull TextView subtotalValueCurrent,
      @NonNull RecyclerView targetDataSelectionTable,
      @NonNull AppCompatImageButton targetPlanSelectionBackButton,
      @NonNull AppCompatTextView targetPlanSelectionSubtitleLabel,
      @NonNull RecyclerView targetPlanSelectionTable,
      @NonNull ConstraintLayout targetPlanSelector, @NonNull ImageView targetRenewalExitButton,
      @NonNull TextView targetRenewalPricing, @NonNull TextView taxFeeDisclosureText,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView5) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.buttonBar = buttonBar;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.contentView = contentView;
    this.currentPlanCL = currentPlanCL;
    this.currentPlanValueText = currentPlanValueText;
    this.moBreakdownMiddleTV = moBreakdownMiddleTV;
    this.moBreakdownValue12M = moBreakdownValue12M;
    this.moBreakdownValue3M = moBreakdownValue3M;
    this.moBreakdownValue6M = moBreakdownValue6M;
    this.moBreakdownValueCurrent = moBreakdownValueCurrent;
    this.newCustOfferTV = newCustOfferTV;
    this.nextPlanValueTV = nextPlanValueTV;
    this.planL = planL;
    this.planM = planM;
    this.planS = planS;
    this.planU = planU;
    this.popupContainer = popupContainer;
    this.renewalPricingButton = renewalPricingButton;
    this.rvContainer = rvContainer;
    this.subtotalMiddleTV = subtotalMiddleTV;
    this.subtotalValue12M = subtotalValue12M;
    this.subtotalValue3M = subtotalValue3M;
    this.subtotalValue6M = subtotalValue6M;
    this.subtotalValueCurrent = subtotalValueCurrent;
    this.targetDataSelectionTable = targetDataSelectionTable;
    this.targetPlanSelectionBackButton = targetPlanSelectionBackButton;
    this.targetPlanSelectionSubtitleLabel = targetPlanSelectionSubtitleLabel;
    this.targetPlanSelectionTable = targetPlanSelectionTable;
    this.targetPlanSelector = targetPlanSelector;
    this.targetRenewalExitButton = targetRenewalExitButton;
    this.targetRenewalPricing = targetRenewalPricing;
    this.taxFeeDisclosureText = taxFeeDisclosureText;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView5 = textView5;
  }

  /**
   * Satisfies ViewBinding by returning the same rootView instance on every call, typed as
   * CoordinatorLayout so callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent and no attachment. With a null parent the
   * inflated root gets no layout params from a container and is left detached.
   */
  @NonNull
  public static FragmentTargetPlanSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTargetPlanSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as attachToRoot, even when a parent is given, so the parent only
    // supplies layout params. This makes inflate return the layout root rather than the parent,
    // and the optional attachment is done by the addView step below.
    View root = inflater.inflate(R.layout.fragment_target_plan_selection, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly. The
    // root is attached before bind runs, so the lookups see the same tree either way.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws after addView has run, the inflated root stays attached to parent even though
    // no binding is returned.
    return bind(root);
  }

  @NonNull
  public static FragmentTargetPlanSelectionBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed. The code after the block turns that id into a resource name.
    int id;
    // Each lookup that returns null breaks out of this block, skipping the remaining lookups and
    // the constructor. Only a run that passes every check reaches the return inside the block.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches the children of rootView, not rootView itself. Its generic
      // result is cast to the declared type, so a view with this id but of another class fails
      // with ClassCastException instead of reaching the missing-id path.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.buttonBar;
      LinearLayout buttonBar = ViewBindings.findChildViewById(rootView, id);
      if (buttonBar == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      // The layout must put this id on a TitleCasedCollapsingToolbarLayout or a subclass of it,
      // since the result is assigned to that type.
      TitleCasedCollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.contentView;
      NestedScrollView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.currentPlanCL;
      ConstraintLayout currentPlanCL = ViewBindings.findChildViewById(rootView, id);
      if (currentPlanCL == null) {
        break missingId;
      }

      id = R.id.currentPlanValueText;
      TextView currentPlanValueText = ViewBindings.findChildViewById(rootView, id);
      if (currentPlanValueText == null) {
        break missingId;
      }

      id = R.id.moBreakdownMiddleTV;
      TextView moBreakdownMiddleTV = ViewBindings.findChildViewById(rootView, id);
      if (moBreakdownMiddleTV == null) {
        break missingId;
      }

      id = R.id.moBreakdownValue12M;
      TextView moBreakdownValue12M = ViewBindings.findChildViewById(rootView, id);
      if (moBreakdownValue12M == null) {
        break missingId;
      }

      id = R.id.moBreakdownValue3M;
      TextView moBreakdownValue3M = ViewBindings.findChildViewById(rootView, id);
      if (moBreakdownValue3M == null) {
        break missingId;
      }

      id = R.id.moBreakdownValue6M;
      TextView moBreakdownValue6M = ViewBindings.findChildViewById(rootView, id);
      if (moBreakdownValue6M == null) {
        break missingId;
      }

      id = R.id.moBreakdownValueCurrent;
      TextView moBreakdownValueCurrent = ViewBindings.findChildViewById(rootView, id);
      if (moBreakdownValueCurrent == null) {
        break missingId;
      }

      id = R.id.newCustOfferTV;
      TextView newCustOfferTV = ViewBindings.findChildViewById(rootView, id);
      if (newCustOfferTV == null) {
        break missingId;
      }

      id = R.id.nextPlanValueTV;
      TextView nextPlanValueTV = ViewBindings.findChildViewById(rootView, id);
      if (nextPlanValueTV == null) {
        break missingId;
      }

      // The four plan buttons are looked up in L, M, S, U order. If planS were absent, planL and
      // planM would already be found, and id would be left at R.id.planS when the block breaks.
      id = R.id.planL;
      AppCompatButton planL = ViewBindings.findChildViewById(rootView, id);
      if (planL == null) {
        break missingId;
      }

      id = R.id.planM;
      AppCompatButton planM = ViewBindings.findChildViewById(rootView, id);
      if (planM == null) {
        break missingId;
      }

      id = R.id.planS;
      AppCompatButton planS = ViewBindings.findChildViewById(rootView, id);
      if (planS == null) {
        break missingId;
      }

      id = R.id.planU;
      AppCompatButton planU = ViewBindings.findChildViewById(rootView, id);
      if (planU == null) {
        break missingId;
      }

      id = R.id.popupContainer;
      ConstraintLayout popupContainer = ViewBindings.findChildViewById(rootView, id);
      if (popupContainer == null) {
        break missingId;
      }

      id = R.id.renewalPricingButton;
      TextView renewalPricingButton = ViewBindings.findChildViewById(rootView, id);
      if (renewalPricingButton == null) {
        break missingId;
      }

      id = R.id.rvContainer;
      ConstraintLayout rvContainer = ViewBindings.findChildViewById(rootView, id);
      if (rvContainer == null) {
        break missingId;
      }

      id = R.id.subtotalMiddleTV;
      TextView subtotalMiddleTV = ViewBindings.findChildViewById(rootView, id);
      if (subtotalMiddleTV == null) {
        break missingId;
      }

      id = R.id.subtotalValue12M;
      TextView subtotalValue12M = ViewBindings.findChildViewById(rootView, id);
      if (subtotalValue12M == null) {
        break missingId;
      }

      id = R.id.subtotalValue3M;
      TextView subtotalValue3M = ViewBindings.findChildViewById(rootView, id);
      if (subtotalValue3M == null) {
        break missingId;
      }

      id = R.id.subtotalValue6M;
      TextView subtotalValue6M = ViewBindings.findChildViewById(rootView, id);
      if (subtotalValue6M == null) {
        break missingId;
      }

      id = R.id.subtotalValueCurrent;
      TextView subtotalValueCurrent = ViewBindings.findChildViewById(rootView, id);
      if (subtotalValueCurrent == null) {
        break missingId;
      }

      // Both RecyclerViews are only looked up here; this binding attaches no adapter or layout
      // manager to them.
      id = R.id.targetDataSelectionTable;
      RecyclerView targetDataSelectionTable = ViewBindings.findChildViewById(rootView, id);
      if (targetDataSelectionTable == null) {
        break missingId;
      }

      id = R.id.targetPlanSelectionBackButton;
      AppCompatImageButton targetPlanSelectionBackButton = ViewBindings.findChildViewById(rootView, id);
      if (targetPlanSelectionBackButton == null) {
        break missingId;
      }

      id = R.id.targetPlanSelectionSubtitleLabel;
      AppCompatTextView targetPlanSelectionSubtitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (targetPlanSelectionSubtitleLabel == null) {
        break missingId;
      }

      id = R.id.targetPlanSelectionTable;
      RecyclerView targetPlanSelectionTable = ViewBindings.findChildViewById(rootView, id);
      if (targetPlanSelectionTable == null) {
        break missingId;
      }

      id = R.id.targetPlanSelector;
      ConstraintLayout targetPlanSelector = ViewBindings.findChildViewById(rootView, id);
      if (targetPlanSelector == null) {
        break missingId;
      }

      id = R.id.targetRenewalExitButton;
      ImageView targetRenewalExitButton = ViewBindings.findChildViewById(rootView, id);
      if (targetRenewalExitButton == null) {
        break missingId;
      }

      id = R.id.targetRenewalPricing;
      TextView targetRenewalPricing = ViewBindings.findChildViewById(rootView, id);
      if (targetRenewalPricing == null) {
        break missingId;
      }

      id = R.id.taxFeeDisclosureText;
      TextView taxFeeDisclosureText = ViewBindings.findChildViewById(rootView, id);
      if (taxFeeDisclosureText == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a CoordinatorLayout. A root of another type
      // fails here with ClassCastException, after all the child lookups have succeeded.
      return new FragmentTargetPlanSelectionBinding((CoordinatorLayout) rootView, appBarLayout,
          buttonBar, collapsingToolbarLayout, contentView, currentPlanCL, currentPlanValueText,
          moBreakdownMiddleTV, moBreakdownValue12M, moBreakdownValue3M, moBreakdownValue6M,
          moBreakdownValueCurrent, newCustOfferTV, nextPlanValueTV, planL, planM, planS, planU,
          popupContainer, renewalPricingButton, rvContainer, subtotalMiddleTV, subtotalValue12M,
          subtotalValue3M, subtotalValue6M, subtotalValueCurrent, targetDataSelectionTable,
          targetPlanSelectionBackButton, targetPlanSelectionSubtitleLabel, targetPlanSelectionTable,
          targetPlanSelector, targetRenewalExitButton, targetRenewalPricing, taxFeeDisclosureText,
          textView2, textView3, textView5);
    }
    // Reached only through a break, so id names the first view in lookup order that was not found.
    // getResourceName returns it in package:type/entry form; in the planS example above, the name
    // ends with :id/planS.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals any absent view, so a caller that receives a binding can read
    // every field without null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
