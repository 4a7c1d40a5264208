/*
 * Binds the views of the R.layout.fragment_canada_roaming layout to typed, final fields so callers
 * can reach each view directly instead of calling findViewById themselves. Control runs from
 * inflate through LayoutInflater.inflate into bind. bind looks up twenty-nine child views by id in
 * a fixed order and passes them, with the root cast to CoordinatorLayout, to the constructor. bind
 * either returns a binding whose fields are all non-null or throws, so a caller never receives a
 * partly bound object. The binding keeps no other state, and getRoot hands back the inflated root
 * view.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.norvator.mint.customcomponents.GaugeView;
import com.norvator.mint.customcomponents.TitleCasedCollapsingToolbarLayout;

/**
 * Implements ViewBinding so code that only knows the interface can still call getRoot. Every field
 * is final, so once constructed the binding always points at the same views.
 */
public final class FragmentCanadaRoamingBinding implements ViewBinding {
  /**
   * This is the layout root itself, not a child. bind casts the view it is given to
   * CoordinatorLayout, so a root of any other class fails there with ClassCastException.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatTextView addTopUpTextLabel;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final AppCompatTextView canadaTitle;

  /**
   * The layout must place this exact class, or a subclass of it, at this id. Otherwise the
   * assignment in bind throws ClassCastException instead of taking the missing-view path.
   */
  @NonNull
  public final TitleCasedCollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final AppCompatTextView dataRemainingTextView;

  @NonNull
  public final AppCompatTextView dataRenewalTextView;

  @NonNull
  public final AppCompatTextView faqHelpCenterLink;

  @NonNull
  public final AppCompatTextView faqInfoLink;

  @NonNull
  public final LinearLayout faqView;

  @NonNull
  public final AppCompatTextView howItWorksSubheading1;

  @NonNull
  public final AppCompatTextView howItWorksSubheading2;

  @NonNull
  public final AppCompatTextView howItWorksSubheading3;

  @NonNull
  public final AppCompatTextView howItWorksSubheading4;

  @NonNull
  public final AppCompatTextView howItWorksSubheadingDescription1;

  @NonNull
  public final AppCompatTextView howItWorksSubheadingDescription2;

  @NonNull
  public final AppCompatTextView howItWorksSubheadingDescription3;

  @NonNull
  public final AppCompatTextView howItWorksSubheadingDescription4;

  @NonNull
  public final AppCompatTextView howItWorksTextLabel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final GaugeView remainingDataGaugeView;

  @NonNull
  public final AppCompatTextView remainingTextView;

  @NonNull
  public final ConstraintLayout roamingDataOverview;

  @NonNull
  public final AppCompatTextView roamingFAQText;

  @NonNull
  public final AppCompatTextView roamingLegalText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout stepsView;

  /**
   * Typed as plain View, so any view class at this id is accepted.
   */
  @NonNull
  public final View subtitleDivider;

  @NonNull
  public final AppCompatTextView subtitleLabel;

  public FragmentCanadaRoamingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatTextView addTopUpTextLabel, @NonNull AppBarLayout appBarLayout,
      @NonNull AppCompatImageButton backButton, @NonNull AppCompatTextView canadaTitle,
      @NonNull TitleCasedCollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull AppCompatTextView dataRemainingTextView,
      @NonNull AppCompatTextView dataRenewalTextView,
      @NonNull AppCompatTextView faqHelpCenterLink, @NonNull AppCompatTextView faqInfoLink,
      @NonNull LinearLayout faqView, @NonNull AppCompatTextView howItWorksSubheading1,
      @NonNull AppCompatTextView howItWorksSubheading2,
      @NonNull AppCompatTextView howItWorksSubheading3,
      @NonNull AppCompatTextView howItWorksSubheading4,
      @NonNull AppCompatTextView howItWorksSubheadingDescription1,
      @NonNull AppCompatTextView howItWorksSubheadingDescription2,
      @NonNull AppCompatTextView howItWorksSubheadingDescription3,
      @NonNull AppCompatTextView howItWorksSubheadingDescription4,
      @NonNull AppCompatTextView howItWorksTextLabel, @NonNull RecyclerView recyclerView,
      @NonNull GaugeView remainingDataGaugeView, @NonNull AppCompatTextView remainingTextView,
      @NonNull ConstraintLayout roamingDataOverview, @NonNull AppCompatTextView roamingFAQText,
      @NonNull AppCompatTextView roamingLegalText, @NonNull NestedScrollView scrollView,
      @NonNull LinearLayout stepsView, @NonNull View subtitleDivider,
      @NonNull AppCompatTextView subtitleLabel) {
    this.rootView = rootView;
    this.addTopUpTextLabel = addTopUpTextLabel;
    this.appBarLayout = appBarLayout;
    this.backButton = backButton;
    this.canadaTitle = canadaTitle;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.dataRemainingTextView = dataRemainingTextView;
    this.dataRenewalTextView = dataRenewalTextView;
    this.faqHelpCenterLink = faqHelpCenterLink;
    this.faqInfoLink = faqInfoLink;
    this.faqView = faqView;
    this.howItWorksSubheading1 = howItWorksSubheading1;
    this.howItWorksSubheading2 = howItWorksSubheading2;
    this.howItWorksSubheading3 = howItWorksSubheading3;
    this.howItWorksSubheading4 = howItWorksSubheading4;
    this.howItWorksSubheadingDescription1 = howItWorksSubheadingDescription1;
    this.howItWorksSubheadingDescription2 = howItWorksSubheadingDescription2;
    this.howItWorksSubheadingDescription3 = howItWorksSubheadingDescription3;
    this.howItWorksSubheadingDescription4 = howItWorksSubheadingDescription4;
    this.howItWorksTextLabel = howItWorksTextLabel;
    this.recyclerView = recyclerView;
    this.remainingDataGaugeView = remainingDataGaugeView;
    this.remainingTextView = remainingTextView;
    this.roamingDataOverview = roamingDataOverview;
    this.roamingFAQText = roamingFAQText;
    this.roamingLegalText = roamingLegalText;
    this.scrollView = scrollView;
    this.stepsView = stepsView;
    this.subtitleDivider = subtitleDivider;
    this.subtitleLabel = subtitleLabel;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same instance on every call; nothing is inflated or looked up here.
    return rootView;
  }

  @NonNull
  public static FragmentCanadaRoamingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_* attributes have no parent to build LayoutParams
    // against, and nothing is attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCanadaRoamingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build LayoutParams of the parent's type from the root's
    // XML attributes. false for attachToRoot makes inflate return the layout root itself rather
    // than parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.fragment_canada_roaming, parent, false);
    // Attaching is done by hand after inflating. parent must be non-null whenever attachToParent
    // is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception comes after root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCanadaRoamingBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It is declared outside the labeled block so the code
    // after the block can still read which lookup failed.
    int id;
    // Any failed lookup breaks out of this block and skips the return. Control only falls past the
    // block when a required view is missing.
    missingId: {
      id = R.id.addTopUpTextLabel;
      // findChildViewById searches below rootView, not rootView itself, and yields null when no
      // view carries the id. The result is assigned to the declared type, so a view of another
      // class at the id throws ClassCastException here rather than producing null.
      AppCompatTextView addTopUpTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (addTopUpTextLabel == null) {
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

      id = R.id.canadaTitle;
      AppCompatTextView canadaTitle = ViewBindings.findChildViewById(rootView, id);
      if (canadaTitle == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      // A plain CollapsingToolbarLayout at this id would not satisfy this type and would fail the
      // assignment.
      TitleCasedCollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.dataRemainingTextView;
      AppCompatTextView dataRemainingTextView = ViewBindings.findChildViewById(rootView, id);
      if (dataRemainingTextView == null) {
        break missingId;
      }

      id = R.id.dataRenewalTextView;
      AppCompatTextView dataRenewalTextView = ViewBindings.findChildViewById(rootView, id);
      if (dataRenewalTextView == null) {
        break missingId;
      }

      id = R.id.faqHelpCenterLink;
      AppCompatTextView faqHelpCenterLink = ViewBindings.findChildViewById(rootView, id);
      if (faqHelpCenterLink == null) {
        break missingId;
      }

      id = R.id.faqInfoLink;
      AppCompatTextView faqInfoLink = ViewBindings.findChildViewById(rootView, id);
      if (faqInfoLink == null) {
        break missingId;
      }

      id = R.id.faqView;
      LinearLayout faqView = ViewBindings.findChildViewById(rootView, id);
      if (faqView == null) {
        break missingId;
      }

      id = R.id.howItWorksSubheading1;
      AppCompatTextView howItWorksSubheading1 = ViewBindings.findChildViewById(rootView, id);
      if (howItWorksSubheading1 == null) {
        break missingId;
      }

      id = R.id.howItWorksSubheading2;
      AppCompatTextView howItWorksSubheading2 = ViewBindings.findChildViewById(rootView, id);
      if (howItWorksSubheading2 == null) {
        break missingId;
      }

      id = R.id.howItWorksSubheading3;
      AppCompatTextView howItWorksSubheading3 = ViewBindings.findChildViewById(rootView, id);
      if (howItWorksSubheading3 == null) {
        break missingId;
      }

      id = R.id.howItWorksSubheading4;
      AppCompatTextView howItWorksSubheading4 = ViewBindings.findChildViewById(rootView, id);
      if (howItWorksSubheading4 == null) {
        break missingId;
      }

      id = R.id.howItWorksSubheadingDescription1;
      AppCompatTextView howItWorksSubheadingDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (howItWorksSubheadingDescription1 == null) {
        break missingId;
      }

      id = R.id.howItWorksSubheadingDescription2;
      AppCompatTextView howItWorksSubheadingDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (howItWorksSubheadingDescription2 == null) {
        break missingId;
      }

      id = R.id.howItWorksSubheadingDescription3;
      AppCompatTextView howItWorksSubheadingDescription3 = ViewBindings.findChildViewById(rootView, id);
      if (howItWorksSubheadingDescription3 == null) {
        break missingId;
      }

      id = R.id.howItWorksSubheadingDescription4;
      AppCompatTextView howItWorksSubheadingDescription4 = ViewBindings.findChildViewById(rootView, id);
      if (howItWorksSubheadingDescription4 == null) {
        break missingId;
      }

      id = R.id.howItWorksTextLabel;
      AppCompatTextView howItWorksTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (howItWorksTextLabel == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.remainingDataGaugeView;
      // The view at this id must be a GaugeView for the assignment to succeed.
      GaugeView remainingDataGaugeView = ViewBindings.findChildViewById(rootView, id);
      if (remainingDataGaugeView == null) {
        break missingId;
      }

      id = R.id.remainingTextView;
      AppCompatTextView remainingTextView = ViewBindings.findChildViewById(rootView, id);
      if (remainingTextView == null) {
        break missingId;
      }

      id = R.id.roamingDataOverview;
      ConstraintLayout roamingDataOverview = ViewBindings.findChildViewById(rootView, id);
      if (roamingDataOverview == null) {
        break missingId;
      }

      id = R.id.roamingFAQText;
      AppCompatTextView roamingFAQText = ViewBindings.findChildViewById(rootView, id);
      if (roamingFAQText == null) {
        break missingId;
      }

      id = R.id.roamingLegalText;
      AppCompatTextView roamingLegalText = ViewBindings.findChildViewById(rootView, id);
      if (roamingLegalText == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.stepsView;
      LinearLayout stepsView = ViewBindings.findChildViewById(rootView, id);
      if (stepsView == null) {
        break missingId;
      }

      id = R.id.subtitleDivider;
      View subtitleDivider = ViewBindings.findChildViewById(rootView, id);
      if (subtitleDivider == null) {
        break missingId;
      }

      // This is the last lookup; only when it also succeeds does control reach the constructor
      // with all twenty-nine views.
      id = R.id.subtitleLabel;
      AppCompatTextView subtitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLabel == null) {
        break missingId;
      }

      // The cast is unchecked until run time, and only the root is cast here; every child was
      // already typed by its own assignment above.
      return new FragmentCanadaRoamingBinding((CoordinatorLayout) rootView, addTopUpTextLabel,
          appBarLayout, backButton, canadaTitle, collapsingToolbarLayout, dataRemainingTextView,
          dataRenewalTextView, faqHelpCenterLink, faqInfoLink, faqView, howItWorksSubheading1,
          howItWorksSubheading2, howItWorksSubheading3, howItWorksSubheading4,
          howItWorksSubheadingDescription1, howItWorksSubheadingDescription2,
          howItWorksSubheadingDescription3, howItWorksSubheadingDescription4, howItWorksTextLabel,
          recyclerView, remainingDataGaugeView, remainingTextView, roamingDataOverview,
          roamingFAQText, roamingLegalText, scrollView, stepsView, subtitleDivider, subtitleLabel);
    }
    // Reached only through a break, while id still holds the failing lookup; getResourceName turns
    // it into a readable "package:type/entry" name. Example: if backButton and canadaTitle are
    // both absent, the backButton check breaks first, so the message names backButton's id and
    // canadaTitle is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of inflate and bind never need a null check
    // on the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
