/*
 * Holds typed references to the billing history layout: an app bar with a collapsing toolbar, back
 * button and subtitle, a swipe-to-refresh container, a nested scroll view, filter and sort
 * selection texts, a result count, a recycler view for results, an empty-result block, two
 * dividers and the containers that group them. Each inflate overload produces the root view and
 * passes it to bind, which must find all eighteen required views by ID before the holder is built.
 * A single missing view makes bind throw and name that view, so the holder is never partly filled.
 * Fields are final and stay fixed to the one view tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.norvator.mint.R;
import com.norvator.mint.customcomponents.TitleCasedCollapsingToolbarLayout;

public final class FragmentBillingHistoryBinding implements ViewBinding {
  /**
   * Outermost view; the field type matches the cast in bind, so a layout whose top element is
   * another class cannot be bound.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final AppCompatTextView billingHistorySubtitle;

  @NonNull
  public final TitleCasedCollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final LinearLayout emptyResult;

  @NonNull
  public final TextView filterSelection;

  @NonNull
  public final ConstraintLayout historyResultsContainer;

  @NonNull
  public final ConstraintLayout historyTopContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView resultCountText;

  /**
   * Typed only as View, so the layout may use any view class for this divider; the same holds for
   * sortResultDivider.
   */
  @NonNull
  public final View resultListDivider;

  @NonNull
  public final ConstraintLayout resultsLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ConstraintLayout searchControlContainer;

  @NonNull
  public final View sortResultDivider;

  @NonNull
  public final TextView sortSelection;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  /**
   * Takes the nineteen views in the same order bind finds them, root first; nothing here checks
   * them, so direct callers must pass real views.
   */
  public FragmentBillingHistoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatImageButton backButton,
      @NonNull AppCompatTextView billingHistorySubtitle,
      @NonNull TitleCasedCollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull ConstraintLayout contentView, @NonNull LinearLayout emptyResult,
      @NonNull TextView filterSelection, @NonNull ConstraintLayout historyResultsContainer,
      @NonNull ConstraintLayout historyTopContainer, @NonNull RecyclerView recyclerView,
      @NonNull TextView resultCountText, @NonNull View resultListDivider,
      @NonNull ConstraintLayout resultsLayout, @NonNull NestedScrollView scrollView,
      @NonNull ConstraintLayout searchControlContainer, @NonNull View sortResultDivider,
      @NonNull TextView sortSelection, @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.backButton = backButton;
    this.billingHistorySubtitle = billingHistorySubtitle;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.contentView = contentView;
    this.emptyResult = emptyResult;
    this.filterSelection = filterSelection;
    this.historyResultsContainer = historyResultsContainer;
    this.historyTopContainer = historyTopContainer;
    this.recyclerView = recyclerView;
    this.resultCountText = resultCountText;
    this.resultListDivider = resultListDivider;
    this.resultsLayout = resultsLayout;
    this.scrollView = scrollView;
    this.searchControlContainer = searchControlContainer;
    this.sortResultDivider = sortResultDivider;
    this.sortSelection = sortSelection;
    this.swipeContainer = swipeContainer;
  }

  /**
   * Returns the CoordinatorLayout root itself, never the parent given to inflate.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching; with no container to build layout params from, the
   * root's layout_ attributes are not applied.
   */
  @NonNull
  public static FragmentBillingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attachToRoot stays false so inflate returns
    // the layout root, which is what bind needs to cast.
    View root = inflater.inflate(R.layout.fragment_billing_history, parent, false);
    // A request to attach needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillingHistoryBinding bind(@NonNull View rootView) {
    // Updated to the next ID before each lookup, so an early break from the labeled block leaves
    // the ID that failed.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      // The generic lookup is cast to the declared type here, so a view with this ID but a
      // different class raises ClassCastException instead of the missing-ID message.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.backButton;
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.billingHistorySubtitle;
      AppCompatTextView billingHistorySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (billingHistorySubtitle == null) {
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

      id = R.id.emptyResult;
      LinearLayout emptyResult = ViewBindings.findChildViewById(rootView, id);
      if (emptyResult == null) {
        break missingId;
      }

      id = R.id.filterSelection;
      TextView filterSelection = ViewBindings.findChildViewById(rootView, id);
      if (filterSelection == null) {
        break missingId;
      }

      id = R.id.historyResultsContainer;
      ConstraintLayout historyResultsContainer = ViewBindings.findChildViewById(rootView, id);
      if (historyResultsContainer == null) {
        break missingId;
      }

      id = R.id.historyTopContainer;
      ConstraintLayout historyTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (historyTopContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // Lookups stop at the first absent view: if recyclerView is missing, id ends as
      // R.id.recyclerView and the eight views after it are never searched.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.resultCountText;
      TextView resultCountText = ViewBindings.findChildViewById(rootView, id);
      if (resultCountText == null) {
        break missingId;
      }

      id = R.id.resultListDivider;
      // Looked up as a plain View, so unlike the typed lookups it cannot fail with a class
      // mismatch, only by being absent.
      View resultListDivider = ViewBindings.findChildViewById(rootView, id);
      if (resultListDivider == null) {
        break missingId;
      }

      id = R.id.resultsLayout;
      ConstraintLayout resultsLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultsLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.searchControlContainer;
      ConstraintLayout searchControlContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchControlContainer == null) {
        break missingId;
      }

      id = R.id.sortResultDivider;
      View sortResultDivider = ViewBindings.findChildViewById(rootView, id);
      if (sortResultDivider == null) {
        break missingId;
      }

      id = R.id.sortSelection;
      TextView sortSelection = ViewBindings.findChildViewById(rootView, id);
      if (sortSelection == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      // Reached only when all eighteen views were found; a root of any class other than
      // CoordinatorLayout still fails here with ClassCastException.
      return new FragmentBillingHistoryBinding((CoordinatorLayout) rootView, appBarLayout,
          backButton, billingHistorySubtitle, collapsingToolbarLayout, contentView, emptyResult,
          filterSelection, historyResultsContainer, historyTopContainer, recyclerView,
          resultCountText, resultListDivider, resultsLayout, scrollView, searchControlContainer,
          sortResultDivider, sortSelection, swipeContainer);
    }
    // getResourceName yields the package:type/entry name of the failing ID for a readable message,
    // and only that first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
