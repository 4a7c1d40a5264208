/*
 * Holds direct references to the root ConstraintLayout and six child views of the
 * trial_expired_layout resource, so callers can reach them without their own lookups. Callers
 * either call inflate, which builds the view tree and hands it to bind, or call bind on a tree
 * they already have. bind looks up each child by ID in a fixed order and builds an instance only
 * when all six are found. Otherwise it throws with the resource name of the first ID it could not
 * find, so an instance built by bind never holds a null view.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;
import com.norvator.mint.customcomponents.MintTitleCasingTextView;

/**
 * Holds nothing but final view references, so an instance keeps pointing at the same views for as
 * long as it lives.
 */
public final class TrialExpiredLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView expiredSubtitleText;

  @NonNull
  public final TextView expiredTrialLabelText;

  @NonNull
  public final MintTitleCasingTextView expiredWelcomeTextView;

  @NonNull
  public final AppCompatImageView foxExpiredImageView;

  @NonNull
  public final AppCompatTextView leftButtonExpiredBodyText;

  /**
   * Typed as plain View, so bind accepts whatever view class carries this ID in the layout.
   */
  @NonNull
  public final View upgradeToFullPlanButton;

  public TrialExpiredLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView expiredSubtitleText, @NonNull TextView expiredTrialLabelText,
      @NonNull MintTitleCasingTextView expiredWelcomeTextView,
      @NonNull AppCompatImageView foxExpiredImageView,
      @NonNull AppCompatTextView leftButtonExpiredBodyText,
      @NonNull View upgradeToFullPlanButton) {
    this.rootView = rootView;
    this.expiredSubtitleText = expiredSubtitleText;
    this.expiredTrialLabelText = expiredTrialLabelText;
    this.expiredWelcomeTextView = expiredWelcomeTextView;
    this.foxExpiredImageView = foxExpiredImageView;
    this.leftButtonExpiredBodyText = leftButtonExpiredBodyText;
    this.upgradeToFullPlanButton = upgradeToFullPlanButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrialExpiredLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a parent and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrialExpiredLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent only supplies layout params and the
    // returned View is the layout's own root; the addView below does any attaching.
    View root = inflater.inflate(R.layout.trial_expired_layout, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which therefore needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrialExpiredLayoutBinding bind(@NonNull View rootView) {
    // On the first child view that is not found, breaks out with its ID.
    int id;
    missingId: {
      // Lookups run in field order; if, say, the fourth view is absent, the first three pass and
      // id still holds the fourth ID when the break leaves the block.
      id = R.id.expiredSubtitleText;
      TextView expiredSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (expiredSubtitleText == null) {
        break missingId;
      }

      id = R.id.expiredTrialLabelText;
      TextView expiredTrialLabelText = ViewBindings.findChildViewById(rootView, id);
      if (expiredTrialLabelText == null) {
        break missingId;
      }

      id = R.id.expiredWelcomeTextView;
      MintTitleCasingTextView expiredWelcomeTextView = ViewBindings.findChildViewById(rootView, id);
      if (expiredWelcomeTextView == null) {
        break missingId;
      }

      id = R.id.foxExpiredImageView;
      AppCompatImageView foxExpiredImageView = ViewBindings.findChildViewById(rootView, id);
      if (foxExpiredImageView == null) {
        break missingId;
      }

      id = R.id.leftButtonExpiredBodyText;
      AppCompatTextView leftButtonExpiredBodyText = ViewBindings.findChildViewById(rootView, id);
      if (leftButtonExpiredBodyText == null) {
        break missingId;
      }

      id = R.id.upgradeToFullPlanButton;
      View upgradeToFullPlanButton = ViewBindings.findChildViewById(rootView, id);
      if (upgradeToFullPlanButton == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; any other View type fails this cast with
      // ClassCastException even when all six children were found.
      return new TrialExpiredLayoutBinding((ConstraintLayout) rootView, expiredSubtitleText,
          expiredTrialLabelText, expiredWelcomeTextView, foxExpiredImageView,
          leftButtonExpiredBodyText, upgradeToFullPlanButton);
    }
    // Gives the full name, e.g. "com.norvator.mint:id/foxExpiredImageView", for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so callers that catch by type must catch
    // that class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
