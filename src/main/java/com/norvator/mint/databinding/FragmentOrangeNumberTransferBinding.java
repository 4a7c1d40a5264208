/*
 * Holds typed references to the views of the fragment_orange_number_transfer layout, so callers
 * reach them without repeated ID lookups. Either inflate overload inflates that layout and passes
 * the root to bind. bind looks up twenty-one child views in a fixed order and stops at the first
 * absent one. On success it hands them, with the root cast to CoordinatorLayout, to a constructor
 * that only stores them. On failure it throws a NullPointerException naming the missing resource,
 * so every field of an instance built by bind is non-null. getRoot returns the stored root, and
 * nothing here changes a view's state.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.norvator.mint.R;
import com.norvator.mint.customcomponents.AnimatedBorderEditTextView;
import com.norvator.mint.customcomponents.AnimatedBorderView;
import com.norvator.mint.customcomponents.NeedFoxHelpBarButton;
import com.norvator.mint.customcomponents.PlaceholderEditText;
import com.norvator.mint.customcomponents.TitleCasedCollapsingToolbarLayout;

/**
 * Implements ViewBinding so code working with any binding can call getRoot; all fields are final
 * and set once by the constructor.
 */
public final class FragmentOrangeNumberTransferBinding implements ViewBinding {

  /**
   * The root view bind received, cast to CoordinatorLayout; getRoot returns this same object.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Typed as TitleCasedCollapsingToolbarLayout, so the layout must use that class under this ID; a
   * plain CollapsingToolbarLayout there makes bind throw ClassCastException.
   */
  @NonNull
  public final TitleCasedCollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final NeedFoxHelpBarButton icchat;

  /**
   * Declared as an AppCompatTextView rather than a button widget, so the layout may put this ID on
   * a text view.
   */
  @NonNull
  public final AppCompatTextView orangeNumberTransferAllowLocationButton;

  /**
   * A FrameLayout found by its own ID; bind does not check that
   * orangeNumberTransferAllowLocationButton sits inside it, only that both exist somewhere under
   * the root.
   */
  @NonNull
  public final FrameLayout orangeNumberTransferAllowLocationContainer;

  @NonNull
  public final AppCompatImageButton orangeNumberTransferBackButton;

  @NonNull
  public final AppCompatButton orangeNumberTransferContinueButton;

  /**
   * A separate text view from orangeNumberTransferMsisdnErrorMessage; the two IDs are looked up
   * independently and both must be present.
   */
  @NonNull
  public final AppCompatTextView orangeNumberTransferErrorMessage;

  @NonNull
  public final ProgressBar orangeNumberTransferLoadingProgressBar;

  /**
   * The Msisdn border, border edit text and edit text are three separate views with their own IDs;
   * bind does not verify any nesting between them, only that each is present with the declared
   * class.
   */
  @NonNull
  public final AnimatedBorderView orangeNumberTransferMsisdnAnimatedBorder;

  @NonNull
  public final AnimatedBorderEditTextView orangeNumberTransferMsisdnAnimatedBorderEditText;

  /**
   * Typed as the custom PlaceholderEditText, so a plain EditText under this ID fails the cast in
   * bind.
   */
  @NonNull
  public final PlaceholderEditText orangeNumberTransferMsisdnEditText;

  @NonNull
  public final AppCompatTextView orangeNumberTransferMsisdnErrorMessage;

  @NonNull
  public final AppCompatTextView orangeNumberTransferMsisdnTitleText;

  /**
   * Part of the zip group, along with orangeNumberTransferZipEditText and zipAnimatedBorder, which
   * mirrors the Msisdn group of edit text, border edit text and border view.
   */
  @NonNull
  public final AnimatedBorderEditTextView orangeNumberTransferZipAnimatedBorderEditText;

  @NonNull
  public final AppCompatTextView orangeNumberTransferZipCityText;

  @NonNull
  public final PlaceholderEditText orangeNumberTransferZipEditText;

  @NonNull
  public final AppCompatTextView orangeNumberTransferZipLabel;

  @NonNull
  public final AppCompatTextView subtitleLabel;

  @NonNull
  public final AppCompatTextView warningLabel;

  /**
   * The one zip view without the orangeNumberTransfer prefix in its ID; it is also the last lookup
   * in bind, so it is reported only when all twenty earlier views exist.
   */
  @NonNull
  public final AnimatedBorderView zipAnimatedBorder;

  /**
   * Assigns every argument to its field unchanged, with no lookups or null checks; bind is the
   * path that confirms every view exists, so a direct caller must pass non-null views from one
   * inflated layout.
   */
  public FragmentOrangeNumberTransferBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull TitleCasedCollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull NeedFoxHelpBarButton icchat,
      @NonNull AppCompatTextView orangeNumberTransferAllowLocationButton,
      @NonNull FrameLayout orangeNumberTransferAllowLocationContainer,
      @NonNull AppCompatImageButton orangeNumberTransferBackButton,
      @NonNull AppCompatButton orangeNumberTransferContinueButton,
      @NonNull AppCompatTextView orangeNumberTransferErrorMessage,
      @NonNull ProgressBar orangeNumberTransferLoadingProgressBar,
      @NonNull AnimatedBorderView orangeNumberTransferMsisdnAnimatedBorder,
      @NonNull AnimatedBorderEditTextView orangeNumberTransferMsisdnAnimatedBorderEditText,
      @NonNull PlaceholderEditText orangeNumberTransferMsisdnEditText,
      @NonNull AppCompatTextView orangeNumberTransferMsisdnErrorMessage,
      @NonNull AppCompatTextView orangeNumberTransferMsisdnTitleText,
      @NonNull AnimatedBorderEditTextView orangeNumberTransferZipAnimatedBorderEditText,
      @NonNull AppCompatTextView orangeNumberTransferZipCityText,
      @NonNull PlaceholderEditText orangeNumberTransferZipEditText,
      @NonNull AppCompatTextView orangeNumberTransferZipLabel,
      @NonNull AppCompatTextView subtitleLabel, @NonNull AppCompatTextView warningLabel,
      @NonNull AnimatedBorderView zipAnimatedBorder) {
    this.rootLayout = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.icchat = icchat;
    this.orangeNumberTransferAllowLocationButton = orangeNumberTransferAllowLocationButton;
    this.orangeNumberTransferAllowLocationContainer = orangeNumberTransferAllowLocationContainer;
    this.orangeNumberTransferBackButton = orangeNumberTransferBackButton;
    this.orangeNumberTransferContinueButton = orangeNumberTransferContinueButton;
    this.orangeNumberTransferErrorMessage = orangeNumberTransferErrorMessage;
    this.orangeNumberTransferLoadingProgressBar = orangeNumberTransferLoadingProgressBar;
    this.orangeNumberTransferMsisdnAnimatedBorder = orangeNumberTransferMsisdnAnimatedBorder;
    this.orangeNumberTransferMsisdnAnimatedBorderEditText = orangeNumberTransferMsisdnAnimatedBorderEditText;
    this.orangeNumberTransferMsisdnEditText = orangeNumberTransferMsisdnEditText;
    this.orangeNumberTransferMsisdnErrorMessage = orangeNumberTransferMsisdnErrorMessage;
    this.orangeNumberTransferMsisdnTitleText = orangeNumberTransferMsisdnTitleText;
    this.orangeNumberTransferZipAnimatedBorderEditText = orangeNumberTransferZipAnimatedBorderEditText;
    this.orangeNumberTransferZipCityText = orangeNumberTransferZipCityText;
    this.orangeNumberTransferZipEditText = orangeNumberTransferZipEditText;
    this.orangeNumberTransferZipLabel = orangeNumberTransferZipLabel;
    this.subtitleLabel = subtitleLabel;
    this.warningLabel = warningLabel;
    this.zipAnimatedBorder = zipAnimatedBorder;
  }

  /**
   * Returns the stored root without re-reading the view tree, so every call yields the same
   * CoordinatorLayout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent, so the root's XML layout parameters are not resolved against a
   * container and the view stays detached until the caller adds it.
   */
  @NonNull
  public static FragmentOrangeNumberTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrangeNumberTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that parent only supplies layout parameters and the returned view is
    // the layout's own root; attachment, if wanted, happens in the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_orange_number_transfer, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws a NullPointerException
    // despite the @Nullable marking.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root created from this layout, not only one from inflate, as long as it is a
   * CoordinatorLayout holding all twenty-one required IDs.
   */
  @NonNull
  public static FragmentOrangeNumberTransferBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, and the first null wins; if both orangeNumberTransferZipLabel
      // and subtitleLabel are absent, the break happens with id equal to
      // R.id.orangeNumberTransferZipLabel and subtitleLabel is never searched.
      id = R.id.appBarLayout;
      // The declared type of each local drives the cast inside findChildViewById, so a view of
      // another class under the same ID throws ClassCastException here rather than producing the
      // missing-view message.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      TitleCasedCollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.icchat;
      NeedFoxHelpBarButton icchat = ViewBindings.findChildViewById(rootView, id);
      if (icchat == null) {
        break missingId;
      }

      id = R.id.orangeNumberTransferAllowLocationButton;
      AppCompatTextView orangeNumberTransferAllowLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (orangeNumberTransferAllowLocationButton == null) {
        break missingId;
      }

      id = R.id.orangeNumberTransferAllowLocationContainer;
      FrameLayout orangeNumberTransferAllowLocationContainer = ViewBindings.findChildViewById(rootView, id);
      if (orangeNumberTransferAllowLocationContainer == null) {
        break missingId;
      }

      id = R.id.orangeNumberTransferBackButton;
      AppCompatImageButton orangeNumberTransferBackButton = ViewBindings.findChildViewById(rootView, id);
      if (orangeNumberTransferBackButton == null) {
        break missingId;
      }

      id = R.id.orangeNumberTransferContinueButton;
      AppCompatButton orangeNumberTransferContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (orangeNumberTransferContinueButton == null) {
        break missingId;
      }

      id = R.id.orangeNumberTransferErrorMessage;
      AppCompatTextView orangeNumberTransferErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (orangeNumberTransferErrorMessage == null) {
        break missingId;
      }

      id = R.id.orangeNumberTransferLoadingProgressBar;
      ProgressBar orangeNumberTransferLoadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (orangeNumberTransferLoadingProgressBar == null) {
        break missingId;
      }

      // Each ID is assigned to id before its search, which is what lets the code after the block
      // know which lookup failed without any extra bookkeeping.
      id = R.id.orangeNumberTransferMsisdnAnimatedBorder;
      AnimatedBorderView orangeNumberTransferMsisdnAnimatedBorder = ViewBindings.findChildViewById(rootView, id);
      if (orangeNumberTransferMsisdnAnimatedBorder == null) {
        break missingId;
      }

      id = R.id.orangeNumberTransferMsisdnAnimatedBorderEditText;
      AnimatedBorderEditTextView orangeNumberTransferMsisdnAnimatedBorderEditText = ViewBindings.findChildViewById(rootView, id);
      if (orangeNumberTransferMsisdnAnimatedBorderEditText == null) {
        break missingId;
      }

      id = R.id.orangeNumberTransferMsisdnEditText;
      PlaceholderEditText orangeNumberTransferMsisdnEditText = ViewBindings.findChildViewById(rootView, id);
      if (orangeNumberTransferMsisdnEditText == null) {
        break missingId;
      }

      id = R.id.orangeNumberTransferMsisdnErrorMessage;
      AppCompatTextView orangeNumberTransferMsisdnErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (orangeNumberTransferMsisdnErrorMessage == null) {
        break missingId;
      }

      id = R.id.orangeNumberTransferMsisdnTitleText;
      AppCompatTextView orangeNumberTransferMsisdnTitleText = ViewBindings.findChildViewById(rootView, id);
      if (orangeNumberTransferMsisdnTitleText == null) {
        break missingId;
      }

      id = R.id.orangeNumberTransferZipAnimatedBorderEditText;
      AnimatedBorderEditTextView orangeNumberTransferZipAnimatedBorderEditText = ViewBindings.findChildViewById(rootView, id);
      if (orangeNumberTransferZipAnimatedBorderEditText == null) {
        break missingId;
      }

      id = R.id.orangeNumberTransferZipCityText;
      AppCompatTextView orangeNumberTransferZipCityText = ViewBindings.findChildViewById(rootView, id);
      if (orangeNumberTransferZipCityText == null) {
        break missingId;
      }

      id = R.id.orangeNumberTransferZipEditText;
      PlaceholderEditText orangeNumberTransferZipEditText = ViewBindings.findChildViewById(rootView, id);
      if (orangeNumberTransferZipEditText == null) {
        break missingId;
      }

      id = R.id.orangeNumberTransferZipLabel;
      AppCompatTextView orangeNumberTransferZipLabel = ViewBindings.findChildViewById(rootView, id);
      if (orangeNumberTransferZipLabel == null) {
        break missingId;
      }

      id = R.id.subtitleLabel;
      AppCompatTextView subtitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLabel == null) {
        break missingId;
      }

      id = R.id.warningLabel;
      AppCompatTextView warningLabel = ViewBindings.findChildViewById(rootView, id);
      if (warningLabel == null) {
        break missingId;
      }

      id = R.id.zipAnimatedBorder;
      AnimatedBorderView zipAnimatedBorder = ViewBindings.findChildViewById(rootView, id);
      if (zipAnimatedBorder == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the CoordinatorLayout cast of the root comes
      // last, so a root of another class passes all twenty-one lookups before failing with
      // ClassCastException.
      return new FragmentOrangeNumberTransferBinding((CoordinatorLayout) rootView, appBarLayout,
          collapsingToolbarLayout, icchat, orangeNumberTransferAllowLocationButton,
          orangeNumberTransferAllowLocationContainer, orangeNumberTransferBackButton,
          orangeNumberTransferContinueButton, orangeNumberTransferErrorMessage,
          orangeNumberTransferLoadingProgressBar, orangeNumberTransferMsisdnAnimatedBorder,
          orangeNumberTransferMsisdnAnimatedBorderEditText, orangeNumberTransferMsisdnEditText,
          orangeNumberTransferMsisdnErrorMessage, orangeNumberTransferMsisdnTitleText,
          orangeNumberTransferZipAnimatedBorderEditText, orangeNumberTransferZipCityText,
          orangeNumberTransferZipEditText, orangeNumberTransferZipLabel, subtitleLabel, warningLabel,
          zipAnimatedBorder);
    }
    // getResourceName turns the stored id into its package:type/entry name, so a missing
    // zipAnimatedBorder yields a message ending in id/zipAnimatedBorder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
