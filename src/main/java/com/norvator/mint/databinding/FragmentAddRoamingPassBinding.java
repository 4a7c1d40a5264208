/*
 * Binds the views of the fragment_add_roaming_pass layout to typed final fields, so calling code
 * can reach them without repeated id lookups. Both inflate overloads build the view tree and pass
 * it to bind. bind looks up each required child id in a fixed order and, if all are found, hands
 * the views to the constructor; it casts the layout root to CoordinatorLayout. If any id is not
 * found, bind stops at that id and throws, so a layout that lacks one of these views fails at bind
 * time instead of later. Instances have no mutable state: the constructor assigns every field
 * once.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.norvator.mint.R;
import com.norvator.mint.customcomponents.MintTitleCasingTextView;
import com.norvator.mint.customcomponents.TitleCasedCollapsingToolbarLayout;

public final class FragmentAddRoamingPassBinding implements ViewBinding {
  @NonNull
  public final AppCompatButton addTopUpEmptyButton;

  @NonNull
  public final AppCompatImageView addTopUpEmptyImage;

  @NonNull
  public final AppCompatTextView addTopUpEmptyLabel;

  @NonNull
  public final View addTopUpSubtitleDivider;

  @NonNull
  public final AppCompatTextView addTopUpSubtitleLabel;

  @NonNull
  public final AppCompatTextView addTopUpTextLabel;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final LinearLayout balanceLayout;

  @NonNull
  public final AppCompatTextView canadaHeadsUpText;

  @NonNull
  public final AppCompatImageButton cancelBackButton;

  @NonNull
  public final AppCompatButton cancelPlanButton;

  @NonNull
  public final LinearLayout cancelPlanDetails;

  @NonNull
  public final AppCompatTextView cancelSubtitleLabel;

  @NonNull
  public final MintTitleCasingTextView cancelTitleLabel;

  @NonNull
  public final TitleCasedCollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final AppCompatTextView faqHelpCenterLink;

  @NonNull
  public final AppCompatTextView faqInfoLink;

  @NonNull
  public final AppCompatTextView faqSupportedCountriesLink;

  @NonNull
  public final LinearLayout faqView;

  @NonNull
  public final AppCompatTextView myPassesButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout renewSoonLayout;

  @NonNull
  public final AppCompatTextView renewSoonLayoutText;

  @NonNull
  public final AppCompatTextView roamingFAQText;

  @NonNull
  public final AppCompatTextView roamingLegalText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView statusLabel;

  @NonNull
  public final AppCompatTextView statusTitle;

  @NonNull
  public final AppCompatTextView statusValue;

  @NonNull
  public final ConstraintLayout suspendedLayout;

  /**
   * Holds the view passed to bind, cast to CoordinatorLayout; getRoot returns it, and it is the
   * view that inflate adds to a parent when asked to attach.
   */
  public final CoordinatorLayout root;

  /**
   * The parameter order must match the argument list in bind exactly. Many parameters share the
   * type AppCompatTextView, so swapping two of them would still compile but would put the wrong
   * view in each field.
   */
  public FragmentAddRoamingPassBinding(@NonNull CoordinatorLayout root,
      @NonNull AppCompatButton addTopUpEmptyButton, @NonNull AppCompatImageView addTopUpEmptyImage,
      @NonNull AppCompatTextView addTopUpEmptyLabel, @NonNull View addTopUpSubtitleDivider,
      @NonNull AppCompatTextView addTopUpSubtitleLabel,
      @NonNull AppCompatTextView addTopUpTextLabel, @NonNull AppBarLayout appBarLayout,
      @NonNull AppCompatImageButton backButton, @NonNull LinearLayout balanceLayout,
      @NonNull AppCompatTextView canadaHeadsUpText, @NonNull AppCompatImageButton cancelBackButton,
      @NonNull AppCompatButton cancelPlanButton, @NonNull LinearLayout cancelPlanDetails,
      @NonNull AppCompatTextView cancelSubtitleLabel,
      @NonNull MintTitleCasingTextView cancelTitleLabel,
      @NonNull TitleCasedCollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull AppCompatTextView faqHelpCenterLink, @NonNull AppCompatTextView faqInfoLink,
      @NonNull AppCompatTextView faqSupportedCountriesLink, @NonNull LinearLayout faqView,
      @NonNull AppCompatTextView myPassesButton, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout renewSoonLayout, @NonNull AppCompatTextView renewSoonLayoutText,
      @NonNull AppCompatTextView roamingFAQText, @NonNull AppCompatTextView roamingLegalText,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatTextView statusLabel,
      @NonNull AppCompatTextView statusTitle, @NonNull AppCompatTextView statusValue,
      @NonNull ConstraintLayout suspendedLayout) {
    this.root = root;
    this.addTopUpEmptyButton = addTopUpEmptyButton;
    this.addTopUpEmptyImage = addTopUpEmptyImage;
    this.addTopUpEmptyLabel = addTopUpEmptyLabel;
    this.addTopUpSubtitleDivider = addTopUpSubtitleDivider;
    this.addTopUpSubtitleLabel = addTopUpSubtitleLabel;
    this.addTopUpTextLabel = addTopUpTextLabel;
    this.appBarLayout = appBarLayout;
    this.backButton = backButton;
    this.balanceLayout = balanceLayout;
    this.canadaHeadsUpText = canadaHeadsUpText;
    this.cancelBackButton = cancelBackButton;
    this.cancelPlanButton = cancelPlanButton;
    this.cancelPlanDetails = cancelPlanDetails;
    this.cancelSubtitleLabel = cancelSubtitleLabel;
    this.cancelTitleLabel = cancelTitleLabel;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.faqHelpCenterLink = faqHelpCenterLink;
    this.faqInfoLink = faqInfoLink;
    this.faqSupportedCountriesLink = faqSupportedCountriesLink;
    this.faqView = faqView;
    this.myPassesButton = myPassesButton;
    this.recyclerView = recyclerView;
    this.renewSoonLayout = renewSoonLayout;
    this.renewSoonLayoutText = renewSoonLayoutText;
    this.roamingFAQText = roamingFAQText;
    this.roamingLegalText = roamingLegalText;
    this.scrollView = scrollView;
    this.statusLabel = statusLabel;
    this.statusTitle = statusTitle;
    this.statusValue = statusValue;
    this.suspendedLayout = suspendedLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // This is the ViewBinding contract method; it returns the top of the bound tree, not a child.
    return root;
  }

  @NonNull
  public static FragmentAddRoamingPassBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with no attach means the root gets no layout params from a parent and
    // is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddRoamingPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attach set to false, and the view is added by hand below.
    // When LayoutInflater attaches, it returns the parent instead of the inflated root, so this
    // keeps root pointing at the layout's own top view for bind.
    View root = inflater.inflate(R.layout.fragment_add_roaming_pass, parent, false);
    // A true attachToParent needs a non-null parent: with a null parent, the addView call throws a
    // NullPointerException after inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddRoamingPassBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id of
    // the view that was not found, which the error message below reports.
    int id;
    // Each lookup breaks out of this block as soon as a view is null, so the return inside is
    // reached only when every required view exists. The order of checks decides which id is
    // reported: if both faqView and statusLabel were absent, the message would name faqView,
    // because it is checked first.
    missingId: {
      id = R.id.addTopUpEmptyButton;
      // findChildViewById is generic and infers its type from this local. A view that has the
      // right id but an unrelated class would fail with a ClassCastException at this assignment,
      // not with the missing-view error.
      AppCompatButton addTopUpEmptyButton = ViewBindings.findChildViewById(rootView, id);
      if (addTopUpEmptyButton == null) {
        break missingId;
      }

      id = R.id.addTopUpEmptyImage;
      AppCompatImageView addTopUpEmptyImage = ViewBindings.findChildViewById(rootView, id);
      if (addTopUpEmptyImage == null) {
        break missingId;
      }

      id = R.id.addTopUpEmptyLabel;
      AppCompatTextView addTopUpEmptyLabel = ViewBindings.findChildViewById(rootView, id);
      if (addTopUpEmptyLabel == null) {
        break missingId;
      }

      id = R.id.addTopUpSubtitleDivider;
      // The divider is typed as plain View, so any view class carrying this id passes the check.
      View addTopUpSubtitleDivider = ViewBindings.findChildViewById(rootView, id);
      if (addTopUpSubtitleDivider == null) {
        break missingId;
      }

      id = R.id.addTopUpSubtitleLabel;
      AppCompatTextView addTopUpSubtitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (addTopUpSubtitleLabel == null) {
        break missingId;
      }

      id = R.id.addTopUpTextLabel;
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

      id = R.id.balanceLayout;
      LinearLayout balanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (balanceLayout == null) {
        break missingId;
      }

      id = R.id.canadaHeadsUpText;
      AppCompatTextView canadaHeadsUpText = ViewBindings.findChildViewById(rootView, id);
      if (canadaHeadsUpText == null) {
        break missingId;
      }

      id = R.id.cancelBackButton;
      AppCompatImageButton cancelBackButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelBackButton == null) {
        break missingId;
      }

      id = R.id.cancelPlanButton;
      AppCompatButton cancelPlanButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelPlanButton == null) {
        break missingId;
      }

      id = R.id.cancelPlanDetails;
      LinearLayout cancelPlanDetails = ViewBindings.findChildViewById(rootView, id);
      if (cancelPlanDetails == null) {
        break missingId;
      }

      id = R.id.cancelSubtitleLabel;
      AppCompatTextView cancelSubtitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (cancelSubtitleLabel == null) {
        break missingId;
      }

      id = R.id.cancelTitleLabel;
      // The local's type is the custom text view class, so the layout must declare that class (or
      // a subclass) for this id.
      MintTitleCasingTextView cancelTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (cancelTitleLabel == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      // As with the title label, the id must belong to the custom collapsing toolbar class, not
      // the plain library one.
      TitleCasedCollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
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

      id = R.id.faqSupportedCountriesLink;
      AppCompatTextView faqSupportedCountriesLink = ViewBindings.findChildViewById(rootView, id);
      if (faqSupportedCountriesLink == null) {
        break missingId;
      }

      id = R.id.faqView;
      LinearLayout faqView = ViewBindings.findChildViewById(rootView, id);
      if (faqView == null) {
        break missingId;
      }

      id = R.id.myPassesButton;
      AppCompatTextView myPassesButton = ViewBindings.findChildViewById(rootView, id);
      if (myPassesButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // Only the presence of the list is checked; its adapter and layout manager are not set here.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.renewSoonLayout;
      LinearLayout renewSoonLayout = ViewBindings.findChildViewById(rootView, id);
      if (renewSoonLayout == null) {
        break missingId;
      }

      id = R.id.renewSoonLayoutText;
      AppCompatTextView renewSoonLayoutText = ViewBindings.findChildViewById(rootView, id);
      if (renewSoonLayoutText == null) {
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
      // The scroll view is looked up as a child of the root like every other view. The root itself
      // is never matched by these ids, because findChildViewById searches the root's descendants.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.statusLabel;
      AppCompatTextView statusLabel = ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }

      id = R.id.statusTitle;
      AppCompatTextView statusTitle = ViewBindings.findChildViewById(rootView, id);
      if (statusTitle == null) {
        break missingId;
      }

      id = R.id.statusValue;
      AppCompatTextView statusValue = ViewBindings.findChildViewById(rootView, id);
      if (statusValue == null) {
        break missingId;
      }

      id = R.id.suspendedLayout;
      // This is the last required lookup; falling through it means all thirty-one child views were
      // found.
      ConstraintLayout suspendedLayout = ViewBindings.findChildViewById(rootView, id);
      if (suspendedLayout == null) {
        break missingId;
      }

      // The root is cast only after every child lookup has succeeded. A layout whose top view is
      // not a CoordinatorLayout would therefore throw a ClassCastException here, and only when all
      // the children are present.
      return new FragmentAddRoamingPassBinding((CoordinatorLayout) rootView, addTopUpEmptyButton,
          addTopUpEmptyImage, addTopUpEmptyLabel, addTopUpSubtitleDivider, addTopUpSubtitleLabel,
          addTopUpTextLabel, appBarLayout, backButton, balanceLayout, canadaHeadsUpText,
          cancelBackButton, cancelPlanButton, cancelPlanDetails, cancelSubtitleLabel,
          cancelTitleLabel, collapsingToolbarLayout, faqHelpCenterLink, faqInfoLink,
          faqSupportedCountriesLink, faqView, myPassesButton, recyclerView, renewSoonLayout,
          renewSoonLayoutText, roamingFAQText, roamingLegalText, scrollView, statusLabel,
          statusTitle, statusValue, suspendedLayout);
    }
    // getResourceName turns the numeric id into the readable "package:type/entry" form, so the
    // message names the view rather than showing a raw integer. This line runs only after a break,
    // when id holds the first id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than a null being returned, so callers never get a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
