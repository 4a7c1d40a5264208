/*
 * Wraps one inflated fragment_manage_plan layout and exposes its CoordinatorLayout root and 21
 * required child views as final typed fields. Both inflate overloads end in bind. Callers may also
 * call bind directly on a tree they inflated themselves. bind looks each ID up under the root in a
 * fixed order and hands the results to the constructor. If any ID is missing, bind throws a
 * NullPointerException naming the first missing one, so an instance never holds a null view. The
 * class keeps no other state and sets nothing on the views it holds.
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

/**
 * Every field is assigned once in the constructor and never changed, so a binding stays tied to
 * the one view tree it was built from; inflating the layout again needs a new binding.
 */
public final class FragmentManagePlanBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts the view it is given to this type, so the layout's top
   * element must be a CoordinatorLayout.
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
  public final LinearLayout broadbandSelectionLayout;

  @NonNull
  public final AppCompatTextView changePlanDescription;

  /**
   * Declared with the app's own toolbar subclass, so the view under this ID must be that class or
   * a subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final TitleCasedCollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final AppCompatTextView compareLabelsText;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final AppCompatButton continueButton;

  @NonNull
  public final LinearLayout currentPlanDetails;

  @NonNull
  public final TextView currentPlanDetailsText;

  @NonNull
  public final AppCompatImageButton managePlanBackButton;

  @NonNull
  public final AppCompatTextView paymentOptionsButton;

  /**
   * This and planDurationRecyclerView are bare references; nothing here sets an adapter or layout
   * manager on them, so no rows show until the holder of the binding supplies both.
   */
  @NonNull
  public final RecyclerView planDataRecyclerView;

  @NonNull
  public final RecyclerView planDurationRecyclerView;

  @NonNull
  public final TextView purchaseProductOverviewTitle;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView selectPlan;

  @NonNull
  public final AppCompatButton selectedPlan;

  @NonNull
  public final AppCompatTextView unlimitedPlanDescription;

  @NonNull
  public final AppCompatButton yourPlan;

  public FragmentManagePlanBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout broadbandLabelContainer,
      @NonNull ProgressBar broadbandLabelLoader, @NonNull LinearLayout broadbandSelectionLayout,
      @NonNull AppCompatTextView changePlanDescription,
      @NonNull TitleCasedCollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull AppCompatTextView compareLabelsText, @NonNull ConstraintLayout contentView,
      @NonNull AppCompatButton continueButton, @NonNull LinearLayout currentPlanDetails,
      @NonNull TextView currentPlanDetailsText, @NonNull AppCompatImageButton managePlanBackButton,
      @NonNull AppCompatTextView paymentOptionsButton, @NonNull RecyclerView planDataRecyclerView,
      @NonNull RecyclerView planDurationRecyclerView,
      @NonNull TextView purchaseProductOverviewTitle, @NonNull NestedScrollView scrollView,
      @NonNull AppCompatTextView selectPlan, @NonNull AppCompatButton selectedPlan,
      @NonNull AppCompatTextView unlimitedPlanDescription, @NonNull AppCompatButton yourPlan) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.broadbandLabelContainer = broadbandLabelContainer;
    this.broadbandLabelLoader = broadbandLabelLoader;
    this.broadbandSelectionLayout = broadbandSelectionLayout;
    this.changePlanDescription = changePlanDescription;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.compareLabelsText = compareLabelsText;
    this.contentView = contentView;
    this.continueButton = continueButton;
    this.currentPlanDetails = currentPlanDetails;
    this.currentPlanDetailsText = currentPlanDetailsText;
    this.managePlanBackButton = managePlanBackButton;
    this.paymentOptionsButton = paymentOptionsButton;
    this.planDataRecyclerView = planDataRecyclerView;
    this.planDurationRecyclerView = planDurationRecyclerView;
    this.purchaseProductOverviewTitle = purchaseProductOverviewTitle;
    this.scrollView = scrollView;
    this.selectPlan = selectPlan;
    this.selectedPlan = selectedPlan;
    this.unlimitedPlanDescription = unlimitedPlanDescription;
    this.yourPlan = yourPlan;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout parameters are not resolved against any container and the
   * result is attached nowhere; the caller must add it to a view tree itself.
   */
  @NonNull
  public static FragmentManagePlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManagePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout parameters for the
    // parent's type while still returning the layout root; attaching here would return the parent
    // instead, and bind would be handed the wrong view.
    View root = inflater.inflate(R.layout.fragment_manage_plan, parent, false);
    // parent must be non-null whenever attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the 21 child IDs under rootView one at a time and builds the binding only when all
   * are found; the first lookup that returns null ends the search with a throw instead of a
   * partial binding.
   */
  @NonNull
  public static FragmentManagePlanBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break out of the block it still names the
    // view that was not found.
    int id;
    // Labeled block used as a single failure exit: each break skips the return at the block's end
    // and falls through to the throw below.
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

      id = R.id.broadbandSelectionLayout;
      LinearLayout broadbandSelectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (broadbandSelectionLayout == null) {
        break missingId;
      }

      id = R.id.changePlanDescription;
      AppCompatTextView changePlanDescription = ViewBindings.findChildViewById(rootView, id);
      if (changePlanDescription == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      TitleCasedCollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.compareLabelsText;
      AppCompatTextView compareLabelsText = ViewBindings.findChildViewById(rootView, id);
      if (compareLabelsText == null) {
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

      id = R.id.currentPlanDetails;
      LinearLayout currentPlanDetails = ViewBindings.findChildViewById(rootView, id);
      if (currentPlanDetails == null) {
        break missingId;
      }

      id = R.id.currentPlanDetailsText;
      TextView currentPlanDetailsText = ViewBindings.findChildViewById(rootView, id);
      if (currentPlanDetailsText == null) {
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

      id = R.id.planDataRecyclerView;
      RecyclerView planDataRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (planDataRecyclerView == null) {
        break missingId;
      }

      id = R.id.planDurationRecyclerView;
      RecyclerView planDurationRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (planDurationRecyclerView == null) {
        break missingId;
      }

      id = R.id.purchaseProductOverviewTitle;
      TextView purchaseProductOverviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (purchaseProductOverviewTitle == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.selectPlan;
      AppCompatTextView selectPlan = ViewBindings.findChildViewById(rootView, id);
      if (selectPlan == null) {
        break missingId;
      }

      id = R.id.selectedPlan;
      AppCompatButton selectedPlan = ViewBindings.findChildViewById(rootView, id);
      if (selectedPlan == null) {
        break missingId;
      }

      id = R.id.unlimitedPlanDescription;
      AppCompatTextView unlimitedPlanDescription = ViewBindings.findChildViewById(rootView, id);
      if (unlimitedPlanDescription == null) {
        break missingId;
      }

      id = R.id.yourPlan;
      AppCompatButton yourPlan = ViewBindings.findChildViewById(rootView, id);
      if (yourPlan == null) {
        break missingId;
      }

      // Reached only when all 21 lookups succeeded; the cast assumes the root itself is a
      // CoordinatorLayout and throws ClassCastException otherwise.
      return new FragmentManagePlanBinding((CoordinatorLayout) rootView, appBarLayout,
          broadbandLabelContainer, broadbandLabelLoader, broadbandSelectionLayout,
          changePlanDescription, collapsingToolbarLayout, compareLabelsText, contentView,
          continueButton, currentPlanDetails, currentPlanDetailsText, managePlanBackButton,
          paymentOptionsButton, planDataRecyclerView, planDurationRecyclerView,
          purchaseProductOverviewTitle, scrollView, selectPlan, selectedPlan,
          unlimitedPlanDescription, yourPlan);
    }
    // Turns the numeric ID into its full resource name for the message. For example, if
    // broadbandLabelLoader is absent, id still holds R.id.broadbandLabelLoader and the name comes
    // back in package:id/broadbandLabelLoader form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
