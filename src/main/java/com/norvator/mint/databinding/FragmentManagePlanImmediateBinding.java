/*
 * Binds the views of the fragment_manage_plan_immediate layout to typed public fields, so callers
 * reach them without repeated lookups. A caller either inflates the layout through one of the
 * inflate overloads, which pass the new root to bind, or calls bind directly on a root it already
 * has. bind looks up all 21 child views in a fixed order and builds the binding only when every
 * one of them is found. If any is absent, it throws instead of returning a partial binding. The
 * finished object only holds view references and has no other state.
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
 * Holds one final reference per view, set once in the constructor, so a binding instance always
 * points at the single view hierarchy it was built from.
 */
public final class FragmentManagePlanImmediateBinding implements ViewBinding {
  /**
   * Outermost view of the layout and the value getRoot returns; bind gets it by casting the View
   * it was given.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * The loader and the container are two separate fields, and bind requires both to be present.
   */
  @NonNull
  public final FrameLayout broadbandLabelContainer;

  @NonNull
  public final ProgressBar broadbandLabelLoader;

  @NonNull
  public final AppCompatButton buttonCurrentPlan;

  @NonNull
  public final AppCompatButton buttonSave;

  @NonNull
  public final AppCompatButton buttonSelectedPlan;

  @NonNull
  public final TitleCasedCollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final ConstraintLayout headerView;

  @NonNull
  public final TextView legalText;

  @NonNull
  public final AppCompatImageButton managePlanBackButton;

  @NonNull
  public final AppCompatTextView paymentOptionsButton;

  @NonNull
  public final LinearLayout purchaseProductOverview;

  @NonNull
  public final AppCompatTextView purchaseProductOverviewSubtitle;

  @NonNull
  public final AppCompatTextView purchaseProductOverviewTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout selectionLayout;

  @NonNull
  public final TextView selectionLayoutTitle;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView upgradePlanLayoutTitle;

  /**
   * Assigns each argument to its field without checking it; the non-null guarantee comes from
   * bind, so code that calls this constructor directly must supply non-null views from the same
   * hierarchy itself.
   */
  public FragmentManagePlanImmediateBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout broadbandLabelContainer,
      @NonNull ProgressBar broadbandLabelLoader, @NonNull AppCompatButton buttonCurrentPlan,
      @NonNull AppCompatButton buttonSave, @NonNull AppCompatButton buttonSelectedPlan,
      @NonNull TitleCasedCollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull ConstraintLayout contentView, @NonNull ConstraintLayout headerView,
      @NonNull TextView legalText, @NonNull AppCompatImageButton managePlanBackButton,
      @NonNull AppCompatTextView paymentOptionsButton,
      @NonNull LinearLayout purchaseProductOverview,
      @NonNull AppCompatTextView purchaseProductOverviewSubtitle,
      @NonNull AppCompatTextView purchaseProductOverviewTitle, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView scrollView, @NonNull LinearLayout selectionLayout,
      @NonNull TextView selectionLayoutTitle, @NonNull TextView subtitleText,
      @NonNull TextView upgradePlanLayoutTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.broadbandLabelContainer = broadbandLabelContainer;
    this.broadbandLabelLoader = broadbandLabelLoader;
    this.buttonCurrentPlan = buttonCurrentPlan;
    this.buttonSave = buttonSave;
    this.buttonSelectedPlan = buttonSelectedPlan;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.contentView = contentView;
    this.headerView = headerView;
    this.legalText = legalText;
    this.managePlanBackButton = managePlanBackButton;
    this.paymentOptionsButton = paymentOptionsButton;
    this.purchaseProductOverview = purchaseProductOverview;
    this.purchaseProductOverviewSubtitle = purchaseProductOverviewSubtitle;
    this.purchaseProductOverviewTitle = purchaseProductOverviewTitle;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.selectionLayout = selectionLayout;
    this.selectionLayoutTitle = selectionLayoutTitle;
    this.subtitleText = subtitleText;
    this.upgradePlanLayoutTitle = upgradePlanLayoutTitle;
  }

  /**
   * Meets the ViewBinding contract by returning the stored CoordinatorLayout, typed narrowly so
   * callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent, so the returned root is not attached anywhere and gets
   * no layout params from a parent.
   */
  @NonNull
  public static FragmentManagePlanImmediateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced below; with a
   * null parent, only false is usable.
   */
  @NonNull
  public static FragmentManagePlanImmediateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use parent to build the root's
    // layout params while leaving the actual attach to the next step.
    View root = inflater.inflate(R.layout.fragment_manage_plan_immediate, parent, false);
    if (attachToParent) {
      // Appends the root as the last child of parent, after the inflater has already given it
      // parent-specific layout params.
      parent.addView(root);
    }
    // Inflation and binding share one path, so an inflated layout that lacks a required view
    // throws here exactly as a direct bind call would.
    return bind(root);
  }

  /**
   * Either returns a fully populated binding or throws; there is no null return. rootView must be
   * a CoordinatorLayout, otherwise the cast in the final constructor call throws
   * ClassCastException.
   */
  @NonNull
  public static FragmentManagePlanImmediateBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so the first missing view can be reported.
    int id;
    // Every failed lookup breaks out of this labeled block to the shared error path below, and the
    // return statement is reached only by falling through all the checks.
    missingId: {
      // Lookups run in field order, so when several views are absent, the first one in this order
      // is the one reported.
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

      id = R.id.buttonSave;
      AppCompatButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.buttonSelectedPlan;
      AppCompatButton buttonSelectedPlan = ViewBindings.findChildViewById(rootView, id);
      if (buttonSelectedPlan == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      // findChildViewById is generic, so a view found under this ID but of a different class fails
      // with ClassCastException at this assignment, not with the missing-view error.
      TitleCasedCollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.contentView;
      // contentView and headerView share the type ConstraintLayout but are looked up by different
      // IDs, so swapping them in the layout would pass these type checks unnoticed.
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.headerView;
      ConstraintLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.legalText;
      TextView legalText = ViewBindings.findChildViewById(rootView, id);
      if (legalText == null) {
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

      id = R.id.purchaseProductOverview;
      LinearLayout purchaseProductOverview = ViewBindings.findChildViewById(rootView, id);
      if (purchaseProductOverview == null) {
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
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

      id = R.id.upgradePlanLayoutTitle;
      TextView upgradePlanLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (upgradePlanLayoutTitle == null) {
        break missingId;
      }

      // Reached only after all 21 lookups return non-null, which is what lets every field be
      // marked @NonNull.
      return new FragmentManagePlanImmediateBinding((CoordinatorLayout) rootView, appBarLayout,
          broadbandLabelContainer, broadbandLabelLoader, buttonCurrentPlan, buttonSave,
          buttonSelectedPlan, collapsingToolbarLayout, contentView, headerView, legalText,
          managePlanBackButton, paymentOptionsButton, purchaseProductOverview,
          purchaseProductOverviewSubtitle, purchaseProductOverviewTitle, recyclerView, scrollView,
          selectionLayout, selectionLayoutTitle, subtitleText, upgradePlanLayoutTitle);
    }
    // id still holds the ID of the lookup that failed. For example, if headerView is absent, the
    // lookups stop at R.id.headerView, and this resolves it to its full resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the failure as a NullPointerException whose message ends with that resource name, so
    // the missing view can be identified from the stack trace alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
