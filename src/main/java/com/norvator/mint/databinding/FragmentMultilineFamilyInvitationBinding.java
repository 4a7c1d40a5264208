/*
 * Binds the view tree inflated from the fragment_multiline_family_invitation layout and exposes
 * its CoordinatorLayout root plus seventeen required descendant views as public final fields, so
 * callers can reach them without repeated lookups. The one-argument inflate delegates to the
 * three-argument inflate, which inflates the layout, optionally attaches it, and hands the root to
 * bind. bind resolves every id in a fixed order and only then calls the constructor, which just
 * stores the references. If a view is missing, or the root is not a CoordinatorLayout, bind
 * throws, so a binding built through bind never holds a null field.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.norvator.mint.R;
import com.norvator.mint.customcomponents.TitleCasedCollapsingToolbarLayout;

public final class FragmentMultilineFamilyInvitationBinding implements ViewBinding {
  /**
   * Same object that bind received, cast to CoordinatorLayout; getRoot hands it back unchanged.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout acceptanceLayout;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final AppCompatButton buttonConfirm;

  @NonNull
  public final AppCompatButton buttonDeny;

  @NonNull
  public final TitleCasedCollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final TextView confirmationText;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final LinearLayout descriptionLayout;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final LinearLayout expirationLayout;

  @NonNull
  public final TextView expirationText;

  @NonNull
  public final TextView expiredTitle;

  @NonNull
  public final LinearLayout myPlanAutoRenewalOverview;

  @NonNull
  public final TextView primaryNameText;

  @NonNull
  public final TextView primaryNumberText;

  @NonNull
  public final NestedScrollView scrollView2;

  public FragmentMultilineFamilyInvitationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout acceptanceLayout, @NonNull AppBarLayout appBarLayout,
      @NonNull AppCompatImageButton backButton, @NonNull AppCompatButton buttonConfirm,
      @NonNull AppCompatButton buttonDeny,
      @NonNull TitleCasedCollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull TextView confirmationText, @NonNull LinearLayout contentView,
      @NonNull LinearLayout descriptionLayout, @NonNull TextView descriptionText,
      @NonNull LinearLayout expirationLayout, @NonNull TextView expirationText,
      @NonNull TextView expiredTitle, @NonNull LinearLayout myPlanAutoRenewalOverview,
      @NonNull TextView primaryNameText, @NonNull TextView primaryNumberText,
      @NonNull NestedScrollView scrollView2) {
    this.rootView = rootView;
    this.acceptanceLayout = acceptanceLayout;
    this.appBarLayout = appBarLayout;
    this.backButton = backButton;
    this.buttonConfirm = buttonConfirm;
    this.buttonDeny = buttonDeny;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.confirmationText = confirmationText;
    this.contentView = contentView;
    this.descriptionLayout = descriptionLayout;
    this.descriptionText = descriptionText;
    this.expirationLayout = expirationLayout;
    this.expirationText = expirationText;
    this.expiredTitle = expiredTitle;
    this.myPlanAutoRenewalOverview = myPlanAutoRenewalOverview;
    this.primaryNameText = primaryNameText;
    this.primaryNumberText = primaryNumberText;
    this.scrollView2 = scrollView2;
  }

  /**
   * Satisfies ViewBinding with the narrower CoordinatorLayout return type, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultilineFamilyInvitationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Supplies no parent, so the root gets no parent-derived layout parameters and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultilineFamilyInvitationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when a parent is given; the parent still
    // lets the inflater build matching layout parameters for the root, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.fragment_multiline_family_invitation, parent, false);
    // Attaching needs a real parent: attachToParent true with a null parent makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception comes with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree matches the layout, not only one made by inflate; the lookups
   * search the views beneath rootView, so each id must belong to a descendant.
   */
  @NonNull
  public static FragmentMultilineFamilyInvitationBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    // Each lookup sits inside this labeled block; a full pass reaches the return, and any break
    // jumps past it to the error path with id still holding the id that failed.
    missingId: {
      // The checks run in a fixed order, so when several views are missing only the first one is
      // reported. For example, if acceptanceLayout is found but appBarLayout is not, the second
      // check breaks with id equal to R.id.appBarLayout.
      id = R.id.acceptanceLayout;
      LinearLayout acceptanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (acceptanceLayout == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.backButton;
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.buttonConfirm;
      AppCompatButton buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.buttonDeny;
      AppCompatButton buttonDeny = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeny == null) {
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

      id = R.id.descriptionLayout;
      LinearLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.expirationLayout;
      LinearLayout expirationLayout = ViewBindings.findChildViewById(rootView, id);
      if (expirationLayout == null) {
        break missingId;
      }

      id = R.id.expirationText;
      TextView expirationText = ViewBindings.findChildViewById(rootView, id);
      if (expirationText == null) {
        break missingId;
      }

      id = R.id.expiredTitle;
      TextView expiredTitle = ViewBindings.findChildViewById(rootView, id);
      if (expiredTitle == null) {
        break missingId;
      }

      id = R.id.myPlanAutoRenewalOverview;
      LinearLayout myPlanAutoRenewalOverview = ViewBindings.findChildViewById(rootView, id);
      if (myPlanAutoRenewalOverview == null) {
        break missingId;
      }

      id = R.id.primaryNameText;
      TextView primaryNameText = ViewBindings.findChildViewById(rootView, id);
      if (primaryNameText == null) {
        break missingId;
      }

      id = R.id.primaryNumberText;
      TextView primaryNumberText = ViewBindings.findChildViewById(rootView, id);
      if (primaryNumberText == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      NestedScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      // The cast runs only after all seventeen lookups succeed; a root of any other type throws
      // ClassCastException here instead of the missing-view error.
      return new FragmentMultilineFamilyInvitationBinding((CoordinatorLayout) rootView,
          acceptanceLayout, appBarLayout, backButton, buttonConfirm, buttonDeny,
          collapsingToolbarLayout, confirmationText, contentView, descriptionLayout, descriptionText,
          expirationLayout, expirationText, expiredTitle, myPlanAutoRenewalOverview,
          primaryNameText, primaryNumberText, scrollView2);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the layout id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any binding object exists, so callers never get a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
