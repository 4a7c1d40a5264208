/*
 * Gives typed access to the eleven required child views of the fragment_campus_trial layout, whose
 * root is a CoordinatorLayout. inflate builds the tree from that layout, optionally adds it to a
 * parent, and passes the root to bind. bind looks up each view in field order and constructs the
 * binding only once all of them are found. The first view that cannot be found stops the lookups
 * and is reported by resource name in a NullPointerException.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.norvator.mint.R;
import com.norvator.mint.customcomponents.TitleCasedCollapsingToolbarLayout;

public final class FragmentCampusTrialBinding implements ViewBinding {
  /**
   * bind casts the root to CoordinatorLayout after the lookups, so this layout's top view must be
   * that class or a subclass.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatImageView campusWelcomeImage;

  /**
   * Declared as the project's TitleCasedCollapsingToolbarLayout, so the view at this id must be
   * that class for the assignment in bind to succeed.
   */
  @NonNull
  public final TitleCasedCollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final TextView rafButton;

  @NonNull
  public final LinearLayout trialActivationButton;

  @NonNull
  public final AppCompatButton trialCopyButton;

  @NonNull
  public final TextView trialNumberText;

  @NonNull
  public final TextView trialPlanText;

  @NonNull
  public final TextView trialPlanTitle;

  @NonNull
  public final ProgressBar trialProgressBar;

  /**
   * Stores references only. The eleven views must arrive in field order, which bind supplies.
   */
  public FragmentCampusTrialBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatImageView campusWelcomeImage,
      @NonNull TitleCasedCollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull LinearLayout contentView, @NonNull TextView rafButton,
      @NonNull LinearLayout trialActivationButton, @NonNull AppCompatButton trialCopyButton,
      @NonNull TextView trialNumberText, @NonNull TextView trialPlanText,
      @NonNull TextView trialPlanTitle, @NonNull ProgressBar trialProgressBar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.campusWelcomeImage = campusWelcomeImage;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.contentView = contentView;
    this.rafButton = rafButton;
    this.trialActivationButton = trialActivationButton;
    this.trialCopyButton = trialCopyButton;
    this.trialNumberText = trialNumberText;
    this.trialPlanText = trialPlanText;
    this.trialPlanTitle = trialPlanTitle;
    this.trialProgressBar = trialProgressBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCampusTrialBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCampusTrialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, and any requested attachment is done by the addView call below, so
    // root stays this layout's top view.
    View root = inflater.inflate(R.layout.fragment_campus_trial, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCampusTrialBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then holds the missing view's id.
    int id;
    missingId: {
      // The order of these checks decides which id is reported. With appBarLayout and
      // campusWelcomeImage present but collapsingToolbarLayout missing, id is left at
      // R.id.collapsingToolbarLayout when the break happens.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.campusWelcomeImage;
      AppCompatImageView campusWelcomeImage = ViewBindings.findChildViewById(rootView, id);
      if (campusWelcomeImage == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      TitleCasedCollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.rafButton;
      TextView rafButton = ViewBindings.findChildViewById(rootView, id);
      if (rafButton == null) {
        break missingId;
      }

      id = R.id.trialActivationButton;
      LinearLayout trialActivationButton = ViewBindings.findChildViewById(rootView, id);
      if (trialActivationButton == null) {
        break missingId;
      }

      id = R.id.trialCopyButton;
      AppCompatButton trialCopyButton = ViewBindings.findChildViewById(rootView, id);
      if (trialCopyButton == null) {
        break missingId;
      }

      id = R.id.trialNumberText;
      TextView trialNumberText = ViewBindings.findChildViewById(rootView, id);
      if (trialNumberText == null) {
        break missingId;
      }

      id = R.id.trialPlanText;
      TextView trialPlanText = ViewBindings.findChildViewById(rootView, id);
      if (trialPlanText == null) {
        break missingId;
      }

      id = R.id.trialPlanTitle;
      TextView trialPlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (trialPlanTitle == null) {
        break missingId;
      }

      id = R.id.trialProgressBar;
      ProgressBar trialProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (trialProgressBar == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. Several arguments share the TextView or
      // LinearLayout types, so the compiler does not check their order against the constructor.
      return new FragmentCampusTrialBinding((CoordinatorLayout) rootView, appBarLayout,
          campusWelcomeImage, collapsingToolbarLayout, contentView, rafButton,
          trialActivationButton, trialCopyButton, trialNumberText, trialPlanText, trialPlanTitle,
          trialProgressBar);
    }
    // id here is always the last value written before the break, so the name describes the first
    // view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
