/*
 * Wraps the views of the fragment_multiline_secondary_dashboard layout in one object with a typed
 * field per view, so callers reach them without repeated lookups. Either inflate overload inflates
 * the layout and hands its root to bind. bind looks up each required child by id, stops at the
 * first absent one with a NullPointerException naming it, and otherwise builds the binding through
 * the constructor. getRoot returns the CoordinatorLayout at the top of that layout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.norvator.mint.R;
import com.norvator.mint.customcomponents.TitleCasedCollapsingToolbarLayout;

@SuppressWarnings("unused")
public final class FragmentMultilineSecondaryDashboardBinding implements ViewBinding {
  /**
   * Top view of the inflated layout; bind casts whatever view it receives to this type, so a
   * layout whose root is not a CoordinatorLayout fails there with a ClassCastException.
   */
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final AppCompatButton buttonLeave;

  /**
   * Typed as the app's TitleCasedCollapsingToolbarLayout, so the view with this id must be of that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TitleCasedCollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final TextView confirmationText;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final ConstraintLayout familyLayout;

  @NonNull
  public final RecyclerView invitationsRecyclerView;

  @NonNull
  public final RecyclerView manageRequestRecyclerView;

  /**
   * Held as a plain View, so any view class at this id passes the lookup, unlike the narrower
   * types the other fields demand.
   */
  @NonNull
  public final View manageRequestSeparator;

  @NonNull
  public final AppCompatTextView manageRequestTitle;

  @NonNull
  public final LinearLayout noRequestOverview;

  @NonNull
  public final AppCompatTextView noRequestOverviewText;

  @NonNull
  public final AppCompatImageView primaryAvatarImage;

  @NonNull
  public final TextView requestHistory;

  public FragmentMultilineSecondaryDashboardBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatImageButton backButton,
      @NonNull AppCompatButton buttonLeave,
      @NonNull TitleCasedCollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull TextView confirmationText, @NonNull LinearLayout contentView,
      @NonNull TextView descriptionText, @NonNull TextView durationText,
      @NonNull ConstraintLayout familyLayout, @NonNull RecyclerView invitationsRecyclerView,
      @NonNull RecyclerView manageRequestRecyclerView, @NonNull View manageRequestSeparator,
      @NonNull AppCompatTextView manageRequestTitle, @NonNull LinearLayout noRequestOverview,
      @NonNull AppCompatTextView noRequestOverviewText,
      @NonNull AppCompatImageView primaryAvatarImage, @NonNull TextView requestHistory) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.backButton = backButton;
    this.buttonLeave = buttonLeave;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.confirmationText = confirmationText;
    this.contentView = contentView;
    this.descriptionText = descriptionText;
    this.durationText = durationText;
    this.familyLayout = familyLayout;
    this.invitationsRecyclerView = invitationsRecyclerView;
    this.manageRequestRecyclerView = manageRequestRecyclerView;
    this.manageRequestSeparator = manageRequestSeparator;
    this.manageRequestTitle = manageRequestTitle;
    this.noRequestOverview = noRequestOverview;
    this.noRequestOverviewText = noRequestOverviewText;
    this.primaryAvatarImage = primaryAvatarImage;
    this.requestHistory = requestHistory;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same view that inflate adds to parent when attachToParent is true.
    return rootView;
  }

  @NonNull
  public static FragmentMultilineSecondaryDashboardBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater builds no LayoutParams for the root, so layout_
    // attributes on the layout's root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultilineSecondaryDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so this call returns the layout's own root rather
    // than parent, while parent still supplies the LayoutParams; the add happens separately below.
    View root = inflater.inflate(R.layout.fragment_multiline_secondary_dashboard, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView is called on null and throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the 17 child views in a fixed order, and that order decides which id the error
   * reports: if both backButton and requestHistory are absent, the lookup stops at backButton and
   * the message names it.
   */
  @NonNull
  public static FragmentMultilineSecondaryDashboardBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id kept for the error message.
    int id;
    // The block ends in a return, so control only leaves it through a break, which leaves id
    // holding the view that was not found.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById returns its result as the declared type; a view that exists with this id
      // but has another class throws ClassCastException at this assignment instead of reaching the
      // null check.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.backButton;
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.buttonLeave;
      AppCompatButton buttonLeave = ViewBindings.findChildViewById(rootView, id);
      if (buttonLeave == null) {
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

      id = R.id.durationText;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.familyLayout;
      ConstraintLayout familyLayout = ViewBindings.findChildViewById(rootView, id);
      if (familyLayout == null) {
        break missingId;
      }

      id = R.id.invitationsRecyclerView;
      RecyclerView invitationsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (invitationsRecyclerView == null) {
        break missingId;
      }

      id = R.id.manageRequestRecyclerView;
      RecyclerView manageRequestRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (manageRequestRecyclerView == null) {
        break missingId;
      }

      id = R.id.manageRequestSeparator;
      View manageRequestSeparator = ViewBindings.findChildViewById(rootView, id);
      if (manageRequestSeparator == null) {
        break missingId;
      }

      id = R.id.manageRequestTitle;
      AppCompatTextView manageRequestTitle = ViewBindings.findChildViewById(rootView, id);
      if (manageRequestTitle == null) {
        break missingId;
      }

      id = R.id.noRequestOverview;
      LinearLayout noRequestOverview = ViewBindings.findChildViewById(rootView, id);
      if (noRequestOverview == null) {
        break missingId;
      }

      id = R.id.noRequestOverviewText;
      AppCompatTextView noRequestOverviewText = ViewBindings.findChildViewById(rootView, id);
      if (noRequestOverviewText == null) {
        break missingId;
      }

      id = R.id.primaryAvatarImage;
      AppCompatImageView primaryAvatarImage = ViewBindings.findChildViewById(rootView, id);
      if (primaryAvatarImage == null) {
        break missingId;
      }

      id = R.id.requestHistory;
      TextView requestHistory = ViewBindings.findChildViewById(rootView, id);
      if (requestHistory == null) {
        break missingId;
      }

      // Reached only after all 17 lookups succeed; the cast then fails with ClassCastException if
      // the view passed in is not a CoordinatorLayout.
      return new FragmentMultilineSecondaryDashboardBinding((CoordinatorLayout) rootView,
          appBarLayout, backButton, buttonLeave, collapsingToolbarLayout, confirmationText,
          contentView, descriptionText, durationText, familyLayout, invitationsRecyclerView,
          manageRequestRecyclerView, manageRequestSeparator, manageRequestTitle, noRequestOverview,
          noRequestOverviewText, primaryAvatarImage, requestHistory);
    }
    // Turns the numeric id into its full resource name, such as
    // "com.norvator.mint:id/buttonLeave", so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that handle a failed bind must catch NullPointerException; no binding is returned,
    // and views found before the missing one are not kept.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
