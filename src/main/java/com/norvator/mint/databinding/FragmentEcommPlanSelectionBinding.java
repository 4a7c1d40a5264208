/*
 * Gives typed, non-null access to the views of the fragment_ecomm_plan_selection layout. Callers
 * either inflate the layout through one of the two inflate overloads or pass an already inflated
 * root to bind. Both paths end in bind, which looks up every required child by id and throws if
 * any is absent. The resulting object holds only final references fixed at construction, so each
 * field points at the same view for the binding's whole life, and getRoot hands back the
 * CoordinatorLayout at the top of the hierarchy.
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
 * Each public field matches one id in the layout, and the field's declared class is the type that
 * lookup is cast to, so the layout must use that class or a subclass for each id.
 */
public final class FragmentEcommPlanSelectionBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept so getRoot can return the exact instance that bind received.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final FrameLayout broadbandLabelContainer;

  @NonNull
  public final ProgressBar broadbandLabelLoader;

  @NonNull
  public final AppCompatTextView broadbandLabelText;

  @NonNull
  public final TitleCasedCollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final NestedScrollView contentView;

  @NonNull
  public final AppCompatButton continueButton;

  @NonNull
  public final AppCompatTextView faqText;

  @NonNull
  public final AppCompatTextView monthPlanText;

  @NonNull
  public final LinearLayout offerBanner;

  @NonNull
  public final TextView offerBannerButton;

  @NonNull
  public final TextView offerBannerHeader;

  @NonNull
  public final TextView offerBannerText;

  @NonNull
  public final AppCompatTextView promoMonthPlanText;

  /**
   * A separate RecyclerView from targetPlanSelectionTable with its own id, so the two lists are
   * set up independently.
   */
  @NonNull
  public final RecyclerView promoPlanSelectionTable;

  @NonNull
  public final ConstraintLayout rvContainer;

  @NonNull
  public final AppCompatTextView targetPlanSelectionFooterLabel;

  @NonNull
  public final AppCompatTextView targetPlanSelectionSubtitleLabel;

  @NonNull
  public final RecyclerView targetPlanSelectionTable;

  @NonNull
  public final LinearLayout telesalesLayout;

  @NonNull
  public final TextView telesalesLink;

  /**
   * Stores the views as given without any check; bind is the path that guarantees each one was
   * found under the same root, so a direct caller must pass views from that one hierarchy to keep
   * the fields consistent.
   */
  public FragmentEcommPlanSelectionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatImageButton backButton,
      @NonNull FrameLayout broadbandLabelContainer, @NonNull ProgressBar broadbandLabelLoader,
      @NonNull AppCompatTextView broadbandLabelText,
      @NonNull TitleCasedCollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull NestedScrollView contentView, @NonNull AppCompatButton continueButton,
      @NonNull AppCompatTextView faqText, @NonNull AppCompatTextView monthPlanText,
      @NonNull LinearLayout offerBanner, @NonNull TextView offerBannerButton,
      @NonNull TextView offerBannerHeader, @NonNull TextView offerBannerText,
      @NonNull AppCompatTextView promoMonthPlanText,
      @NonNull RecyclerView promoPlanSelectionTable, @NonNull ConstraintLayout rvContainer,
      @NonNull AppCompatTextView targetPlanSelectionFooterLabel,
      @NonNull AppCompatTextView targetPlanSelectionSubtitleLabel,
      @NonNull RecyclerView targetPlanSelectionTable, @NonNull LinearLayout telesalesLayout,
      @NonNull TextView telesalesLink) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.backButton = backButton;
    this.broadbandLabelContainer = broadbandLabelContainer;
    this.broadbandLabelLoader = broadbandLabelLoader;
    this.broadbandLabelText = broadbandLabelText;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.contentView = contentView;
    this.continueButton = continueButton;
    this.faqText = faqText;
    this.monthPlanText = monthPlanText;
    this.offerBanner = offerBanner;
    this.offerBannerButton = offerBannerButton;
    this.offerBannerHeader = offerBannerHeader;
    this.offerBannerText = offerBannerText;
    this.promoMonthPlanText = promoMonthPlanText;
    this.promoPlanSelectionTable = promoPlanSelectionTable;
    this.rvContainer = rvContainer;
    this.targetPlanSelectionFooterLabel = targetPlanSelectionFooterLabel;
    this.targetPlanSelectionSubtitleLabel = targetPlanSelectionSubtitleLabel;
    this.targetPlanSelectionTable = targetPlanSelectionTable;
    this.telesalesLayout = telesalesLayout;
    this.telesalesLink = telesalesLink;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEcommPlanSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // detached; use the three-argument form when the container's layout params matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEcommPlanSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for the root, while false keeps the
    // inflater from attaching it, so attachment happens only through the explicit addView below
    // and bind always runs on the same root.
    View root = inflater.inflate(R.layout.fragment_ecomm_plan_selection, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEcommPlanSelectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in alphabetical order of id name and the success path returns from inside the
    // block, so code after the block runs only after a break, and only the first missing view in
    // that order is reported even if several are absent.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches the views under rootView and returns null when none has the id;
      // its result is cast to the declared type, so a view of another class under this id raises
      // ClassCastException here instead of reaching the null check.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // For example, if the layout lacks backButton, the appBarLayout lookup passes, id is set to
      // R.id.backButton, this lookup returns null, and the break leaves id holding that value for
      // the error message.
      id = R.id.backButton;
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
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

      id = R.id.broadbandLabelText;
      AppCompatTextView broadbandLabelText = ViewBindings.findChildViewById(rootView, id);
      if (broadbandLabelText == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      // The cast target is the app's custom collapsing toolbar class, so the layout must declare
      // this id with that class or a subclass of it.
      TitleCasedCollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      // In this layout contentView must be a NestedScrollView; the same id name can carry a
      // different view type in other layouts.
      id = R.id.contentView;
      NestedScrollView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.continueButton;
      AppCompatButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.faqText;
      AppCompatTextView faqText = ViewBindings.findChildViewById(rootView, id);
      if (faqText == null) {
        break missingId;
      }

      id = R.id.monthPlanText;
      AppCompatTextView monthPlanText = ViewBindings.findChildViewById(rootView, id);
      if (monthPlanText == null) {
        break missingId;
      }

      id = R.id.offerBanner;
      LinearLayout offerBanner = ViewBindings.findChildViewById(rootView, id);
      if (offerBanner == null) {
        break missingId;
      }

      id = R.id.offerBannerButton;
      TextView offerBannerButton = ViewBindings.findChildViewById(rootView, id);
      if (offerBannerButton == null) {
        break missingId;
      }

      id = R.id.offerBannerHeader;
      TextView offerBannerHeader = ViewBindings.findChildViewById(rootView, id);
      if (offerBannerHeader == null) {
        break missingId;
      }

      id = R.id.offerBannerText;
      TextView offerBannerText = ViewBindings.findChildViewById(rootView, id);
      if (offerBannerText == null) {
        break missingId;
      }

      id = R.id.promoMonthPlanText;
      AppCompatTextView promoMonthPlanText = ViewBindings.findChildViewById(rootView, id);
      if (promoMonthPlanText == null) {
        break missingId;
      }

      id = R.id.promoPlanSelectionTable;
      RecyclerView promoPlanSelectionTable = ViewBindings.findChildViewById(rootView, id);
      if (promoPlanSelectionTable == null) {
        break missingId;
      }

      id = R.id.rvContainer;
      ConstraintLayout rvContainer = ViewBindings.findChildViewById(rootView, id);
      if (rvContainer == null) {
        break missingId;
      }

      id = R.id.targetPlanSelectionFooterLabel;
      AppCompatTextView targetPlanSelectionFooterLabel = ViewBindings.findChildViewById(rootView, id);
      if (targetPlanSelectionFooterLabel == null) {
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

      id = R.id.telesalesLayout;
      LinearLayout telesalesLayout = ViewBindings.findChildViewById(rootView, id);
      if (telesalesLayout == null) {
        break missingId;
      }

      id = R.id.telesalesLink;
      TextView telesalesLink = ViewBindings.findChildViewById(rootView, id);
      if (telesalesLink == null) {
        break missingId;
      }

      // Reached only after all 22 lookups succeed; rootView is cast to CoordinatorLayout, so bind
      // requires the root itself to be a CoordinatorLayout and throws ClassCastException
      // otherwise.
      return new FragmentEcommPlanSelectionBinding((CoordinatorLayout) rootView, appBarLayout,
          backButton, broadbandLabelContainer, broadbandLabelLoader, broadbandLabelText,
          collapsingToolbarLayout, contentView, continueButton, faqText, monthPlanText, offerBanner,
          offerBannerButton, offerBannerHeader, offerBannerText, promoMonthPlanText,
          promoPlanSelectionTable, rvContainer, targetPlanSelectionFooterLabel,
          targetPlanSelectionSubtitleLabel, targetPlanSelectionTable, telesalesLayout, telesalesLink);
    }
    // After a break, id names the view that was not found, and getResourceName turns that integer
    // into its full resource name ending in the id's entry, such as id/backButton, which is
    // readable in a crash log.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partially bound object, so
    // every field of a returned binding is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
