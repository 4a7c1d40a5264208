/*
 * Holds typed references to the views of the fragment_multiline_primary_dashboard layout, so
 * callers reach them as fields instead of looking each one up by id. Either inflate overload
 * builds the view tree and hands its root to bind. bind finds each required child by id under that
 * root, then passes them, with the root cast to CoordinatorLayout, to the constructor. The binding
 * keeps no state beyond these final references, set once at construction. A missing child stops
 * bind with an exception, so any binding it returns has all twenty-one child fields filled.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.norvator.mint.R;
import com.norvator.mint.customcomponents.TitleCasedCollapsingToolbarLayout;

/**
 * Implementing ViewBinding lets generic code reach the layout root through getRoot without knowing
 * this layout's fields.
 */
public final class FragmentMultilinePrimaryDashboardBinding implements ViewBinding {
  /**
   * bind casts whatever root view it is given to CoordinatorLayout before it is stored here.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final TitleCasedCollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final TextView confirmationText;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ConstraintLayout familyLayout;

  @NonNull
  public final RecyclerView historyRecyclerView;

  @NonNull
  public final View historySeparator;

  @NonNull
  public final AppCompatTextView historyTitle;

  @NonNull
  public final TextView limitText;

  @NonNull
  public final RecyclerView membersRecyclerView;

  @NonNull
  public final AppCompatImageButton moreButton;

  @NonNull
  public final AppCompatTextView myFamilyTitle;

  @NonNull
  public final AppCompatTextView newRequestCounter;

  @NonNull
  public final LinearLayout newRequestOverview;

  @NonNull
  public final AppCompatImageView newRequestOverviewExpandImage;

  @NonNull
  public final AppCompatTextView newRequestOverviewTitle;

  @NonNull
  public final AppCompatImageView primaryAvatarImage;

  @NonNull
  public final RecyclerView requestsRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  /**
   * Only stores the references in parameter order and checks nothing itself; the non-null
   * guarantee comes from bind, which is the path both inflate overloads take.
   */
  public FragmentMultilinePrimaryDashboardBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatImageButton backButton,
      @NonNull TitleCasedCollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull TextView confirmationText, @NonNull LinearLayout contentView,
      @NonNull TextView descriptionText, @NonNull ConstraintLayout familyLayout,
      @NonNull RecyclerView historyRecyclerView, @NonNull View historySeparator,
      @NonNull AppCompatTextView historyTitle, @NonNull TextView limitText,
      @NonNull RecyclerView membersRecyclerView, @NonNull AppCompatImageButton moreButton,
      @NonNull AppCompatTextView myFamilyTitle, @NonNull AppCompatTextView newRequestCounter,
      @NonNull LinearLayout newRequestOverview,
      @NonNull AppCompatImageView newRequestOverviewExpandImage,
      @NonNull AppCompatTextView newRequestOverviewTitle,
      @NonNull AppCompatImageView primaryAvatarImage, @NonNull RecyclerView requestsRecyclerView,
      @NonNull SwipeRefreshLayout swiperefresh) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.backButton = backButton;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.confirmationText = confirmationText;
    this.contentView = contentView;
    this.descriptionText = descriptionText;
    this.familyLayout = familyLayout;
    this.historyRecyclerView = historyRecyclerView;
    this.historySeparator = historySeparator;
    this.historyTitle = historyTitle;
    this.limitText = limitText;
    this.membersRecyclerView = membersRecyclerView;
    this.moreButton = moreButton;
    this.myFamilyTitle = myFamilyTitle;
    this.newRequestCounter = newRequestCounter;
    this.newRequestOverview = newRequestOverview;
    this.newRequestOverviewExpandImage = newRequestOverviewExpandImage;
    this.newRequestOverviewTitle = newRequestOverviewTitle;
    this.primaryAvatarImage = primaryAvatarImage;
    this.requestsRecyclerView = requestsRecyclerView;
    this.swiperefresh = swiperefresh;
  }

  /**
   * Returns the same object bind received, not a child or a copy.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container and is attached to
   * nothing.
   */
  @NonNull
  public static FragmentMultilinePrimaryDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultilinePrimaryDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent supply layout params for the
    // root, while attaching is left to the step below.
    View root = inflater.inflate(R.layout.fragment_multiline_primary_dashboard, parent, false);
    // When attachToParent is true, parent must not be null, since addView is then called on it.
    // The root is attached before bind runs, so it is already in the parent if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree already inflated from this layout. rootView must be a CoordinatorLayout,
   * or the cast before the constructor throws ClassCastException; that cast runs only after all
   * twenty-one lookups succeed.
   */
  @NonNull
  public static FragmentMultilinePrimaryDashboardBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves its id in "id".
    int id;
    // The labeled block gives the lookups one shared exit. A break skips the return and lands on
    // the error path, so only a run where every lookup finds its view reaches the constructor.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById is generic, so its result is checked against the declared local type at
      // this assignment. A view with this id but an unrelated class fails here with
      // ClassCastException instead of yielding null.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.backButton;
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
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

      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.familyLayout;
      ConstraintLayout familyLayout = ViewBindings.findChildViewById(rootView, id);
      if (familyLayout == null) {
        break missingId;
      }

      id = R.id.historyRecyclerView;
      RecyclerView historyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (historyRecyclerView == null) {
        break missingId;
      }

      id = R.id.historySeparator;
      // Declared as plain View, so a view of any class with this id passes the check.
      View historySeparator = ViewBindings.findChildViewById(rootView, id);
      if (historySeparator == null) {
        break missingId;
      }

      id = R.id.historyTitle;
      AppCompatTextView historyTitle = ViewBindings.findChildViewById(rootView, id);
      if (historyTitle == null) {
        break missingId;
      }

      id = R.id.limitText;
      TextView limitText = ViewBindings.findChildViewById(rootView, id);
      if (limitText == null) {
        break missingId;
      }

      id = R.id.membersRecyclerView;
      RecyclerView membersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (membersRecyclerView == null) {
        break missingId;
      }

      // The checks run in a fixed order, so when several views are missing the message names only
      // the first. With both backButton and moreButton absent, the error reports backButton.
      id = R.id.moreButton;
      AppCompatImageButton moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.myFamilyTitle;
      AppCompatTextView myFamilyTitle = ViewBindings.findChildViewById(rootView, id);
      if (myFamilyTitle == null) {
        break missingId;
      }

      id = R.id.newRequestCounter;
      AppCompatTextView newRequestCounter = ViewBindings.findChildViewById(rootView, id);
      if (newRequestCounter == null) {
        break missingId;
      }

      id = R.id.newRequestOverview;
      LinearLayout newRequestOverview = ViewBindings.findChildViewById(rootView, id);
      if (newRequestOverview == null) {
        break missingId;
      }

      id = R.id.newRequestOverviewExpandImage;
      AppCompatImageView newRequestOverviewExpandImage = ViewBindings.findChildViewById(rootView, id);
      if (newRequestOverviewExpandImage == null) {
        break missingId;
      }

      id = R.id.newRequestOverviewTitle;
      AppCompatTextView newRequestOverviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (newRequestOverviewTitle == null) {
        break missingId;
      }

      id = R.id.primaryAvatarImage;
      AppCompatImageView primaryAvatarImage = ViewBindings.findChildViewById(rootView, id);
      if (primaryAvatarImage == null) {
        break missingId;
      }

      id = R.id.requestsRecyclerView;
      RecyclerView requestsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (requestsRecyclerView == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      SwipeRefreshLayout swiperefresh = ViewBindings.findChildViewById(rootView, id);
      if (swiperefresh == null) {
        break missingId;
      }

      // Every local is non-null by this point. Arguments must follow the constructor's parameter
      // order: the three RecyclerView arguments share a type, so a swap would compile but bind the
      // wrong lists.
      return new FragmentMultilinePrimaryDashboardBinding((CoordinatorLayout) rootView, appBarLayout,
          backButton, collapsingToolbarLayout, confirmationText, contentView, descriptionText,
          familyLayout, historyRecyclerView, historySeparator, historyTitle, limitText,
          membersRecyclerView, moreButton, myFamilyTitle, newRequestCounter, newRequestOverview,
          newRequestOverviewExpandImage, newRequestOverviewTitle, primaryAvatarImage,
          requestsRecyclerView, swiperefresh);
    }
    // The name has the form package:type/entry, for example "com.norvator.mint:id/appBarLayout"
    // when the app bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never holds a partly bound object. The
    // message is the fixed prefix followed by the resource name built above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
