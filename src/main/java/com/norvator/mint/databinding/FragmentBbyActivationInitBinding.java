/*
 * Holds typed references to the views of the activation start layout: an app bar with a collapsing
 * toolbar, a back button, an input field wrapped in a bordered container with its hint, icon and
 * label texts, an image, a continue button, a loading progress bar, a separate animated border
 * view and the pinActivationLayout group. Both inflate overloads funnel into bind, which resolves
 * each of the thirteen required views by ID and either returns a complete holder or throws. The
 * root is a CoordinatorLayout, and every field is final, so a holder stays tied to the one view
 * tree it was built from.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.norvator.mint.R;
import com.norvator.mint.customcomponents.AnimatedBorderEditTextView;
import com.norvator.mint.customcomponents.AnimatedBorderView;
import com.norvator.mint.customcomponents.PlaceholderEditText;
import com.norvator.mint.customcomponents.TitleCasedCollapsingToolbarLayout;

public final class FragmentBbyActivationInitBinding implements ViewBinding {
  /**
   * Outermost view of the layout; bind casts its argument to CoordinatorLayout, so a layout rooted
   * in any other class cannot be bound.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AnimatedBorderView animatedBorder;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TitleCasedCollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final AppCompatImageButton initActivationBackButton;

  @NonNull
  public final AppCompatButton initActivationContinueButton;

  @NonNull
  public final PlaceholderEditText initActivationEditText;

  /**
   * Separate from initActivationEditText: the container and the edit text are looked up
   * independently, and both must exist for bind to succeed.
   */
  @NonNull
  public final AnimatedBorderEditTextView initActivationEditTextContainer;

  @NonNull
  public final AppCompatTextView initActivationEditTextHint;

  @NonNull
  public final AppCompatTextView initActivationEditTextIcon;

  @NonNull
  public final AppCompatTextView initActivationEditTextLabel;

  @NonNull
  public final AppCompatImageView initActivationImage;

  @NonNull
  public final ProgressBar initActivationLoadingProgressBar;

  @NonNull
  public final LinearLayout pinActivationLayout;

  /**
   * Assigns the views exactly as received; it performs no null checks itself and relies on bind to
   * have found every one.
   */
  public FragmentBbyActivationInitBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AnimatedBorderView animatedBorder, @NonNull AppBarLayout appBarLayout,
      @NonNull TitleCasedCollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull AppCompatImageButton initActivationBackButton,
      @NonNull AppCompatButton initActivationContinueButton,
      @NonNull PlaceholderEditText initActivationEditText,
      @NonNull AnimatedBorderEditTextView initActivationEditTextContainer,
      @NonNull AppCompatTextView initActivationEditTextHint,
      @NonNull AppCompatTextView initActivationEditTextIcon,
      @NonNull AppCompatTextView initActivationEditTextLabel,
      @NonNull AppCompatImageView initActivationImage,
      @NonNull ProgressBar initActivationLoadingProgressBar,
      @NonNull LinearLayout pinActivationLayout) {
    this.rootView = rootView;
    this.animatedBorder = animatedBorder;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.initActivationBackButton = initActivationBackButton;
    this.initActivationContinueButton = initActivationContinueButton;
    this.initActivationEditText = initActivationEditText;
    this.initActivationEditTextContainer = initActivationEditTextContainer;
    this.initActivationEditTextHint = initActivationEditTextHint;
    this.initActivationEditTextIcon = initActivationEditTextIcon;
    this.initActivationEditTextLabel = initActivationEditTextLabel;
    this.initActivationImage = initActivationImage;
    this.initActivationLoadingProgressBar = initActivationLoadingProgressBar;
    this.pinActivationLayout = pinActivationLayout;
  }

  /**
   * Gives back the CoordinatorLayout root, never the parent passed to inflate, even when the view
   * was attached to one.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with a null parent and no attaching, so the returned root has no parent-derived
   * layout params until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentBbyActivationInitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBbyActivationInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout root itself; when
    // attaching is asked for, it is done by hand on the next lines so bind still gets that root.
    View root = inflater.inflate(R.layout.fragment_bby_activation_init, parent, false);
    // Asking to attach requires a non-null parent, since addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBbyActivationInitBinding bind(@NonNull View rootView) {
    // Records the ID being searched before each lookup, so breaking out of the labeled block
    // leaves the failing ID in place for the error message.
    int id;
    missingId: {
      id = R.id.animatedBorder;
      AnimatedBorderView animatedBorder = ViewBindings.findChildViewById(rootView, id);
      if (animatedBorder == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      TitleCasedCollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.initActivationBackButton;
      AppCompatImageButton initActivationBackButton = ViewBindings.findChildViewById(rootView, id);
      if (initActivationBackButton == null) {
        break missingId;
      }

      id = R.id.initActivationContinueButton;
      AppCompatButton initActivationContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (initActivationContinueButton == null) {
        break missingId;
      }

      id = R.id.initActivationEditText;
      // The generic lookup's result is cast to the declared type at this assignment, so a view
      // with this ID but another class fails with ClassCastException, not the missing-view error.
      PlaceholderEditText initActivationEditText = ViewBindings.findChildViewById(rootView, id);
      if (initActivationEditText == null) {
        break missingId;
      }

      id = R.id.initActivationEditTextContainer;
      AnimatedBorderEditTextView initActivationEditTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (initActivationEditTextContainer == null) {
        break missingId;
      }

      id = R.id.initActivationEditTextHint;
      AppCompatTextView initActivationEditTextHint = ViewBindings.findChildViewById(rootView, id);
      if (initActivationEditTextHint == null) {
        break missingId;
      }

      id = R.id.initActivationEditTextIcon;
      AppCompatTextView initActivationEditTextIcon = ViewBindings.findChildViewById(rootView, id);
      if (initActivationEditTextIcon == null) {
        break missingId;
      }

      id = R.id.initActivationEditTextLabel;
      AppCompatTextView initActivationEditTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (initActivationEditTextLabel == null) {
        break missingId;
      }

      id = R.id.initActivationImage;
      AppCompatImageView initActivationImage = ViewBindings.findChildViewById(rootView, id);
      if (initActivationImage == null) {
        break missingId;
      }

      id = R.id.initActivationLoadingProgressBar;
      ProgressBar initActivationLoadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (initActivationLoadingProgressBar == null) {
        break missingId;
      }

      // Last of the thirteen checks; if only this view is absent, the twelve before it have all
      // been found and are dropped, and the message names pinActivationLayout.
      id = R.id.pinActivationLayout;
      LinearLayout pinActivationLayout = ViewBindings.findChildViewById(rootView, id);
      if (pinActivationLayout == null) {
        break missingId;
      }

      // Only reached once every lookup returned a view; the root cast is the one remaining way
      // this call can fail.
      return new FragmentBbyActivationInitBinding((CoordinatorLayout) rootView, animatedBorder,
          appBarLayout, collapsingToolbarLayout, initActivationBackButton,
          initActivationContinueButton, initActivationEditText, initActivationEditTextContainer,
          initActivationEditTextHint, initActivationEditTextIcon, initActivationEditTextLabel,
          initActivationImage, initActivationLoadingProgressBar, pinActivationLayout);
    }
    // Converts the stored ID into its package:type/entry resource name, so the exception text
    // identifies the layout entry by name instead of by a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
