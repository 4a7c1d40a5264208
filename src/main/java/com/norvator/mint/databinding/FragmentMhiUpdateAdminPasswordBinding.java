/*
 * Binds the fragment_mhi_update_admin_password layout to 28 typed final child fields plus its
 * CoordinatorLayout root, so callers reach each view without doing their own ID lookups. Both
 * inflate overloads build the view tree and hand its root to bind. Bind finds each child by ID in
 * a fixed order and passes all of them, with the root, to the constructor. The views include three
 * parallel password rows (current, new, repeat), each made of the same six kinds of view, plus
 * toolbar, scrolling and button views. Bind stops at the first ID not found and throws, so no
 * partly filled binding is ever returned.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.norvator.mint.R;
import com.norvator.mint.customcomponents.AnimatedBorderEditTextView;
import com.norvator.mint.customcomponents.AnimatedBorderView;
import com.norvator.mint.customcomponents.TitleCasedCollapsingToolbarLayout;

public final class FragmentMhiUpdateAdminPasswordBinding implements ViewBinding {
  /**
   * Top of the view tree and the value getRoot returns; bind casts whatever view it receives to
   * CoordinatorLayout, so a layout with a different root class fails with ClassCastException.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatButton buttonSave;

  /**
   * Typed as TitleCasedCollapsingToolbarLayout; the view at this ID must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TitleCasedCollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final LinearLayout contentView;

  /**
   * First of the six current-password fields: border, bordered edit text, edit button, input,
   * error text and title text. The new-password and repeat-password fields below follow the same
   * six-part pattern under their own IDs.
   */
  @NonNull
  public final AnimatedBorderView currentPasswordAnimatedBorder;

  @NonNull
  public final AnimatedBorderEditTextView currentPasswordAnimatedBorderEditText;

  @NonNull
  public final AppCompatTextView currentPasswordEditButton;

  /**
   * A plain TextInputEditText for the typed value, held separately from the
   * AnimatedBorderEditTextView above; both must exist under their own IDs.
   */
  @NonNull
  public final TextInputEditText currentPasswordEditText;

  @NonNull
  public final AppCompatTextView currentPasswordErrorText;

  @NonNull
  public final AppCompatTextView currentPasswordTitleText;

  @NonNull
  public final AppCompatTextView forgotPasswordTitleText;

  /**
   * New-password row: the same six kinds of view as the current-password row, checked in bind in
   * the same relative order.
   */
  @NonNull
  public final AnimatedBorderView newPasswordAnimatedBorder;

  @NonNull
  public final AnimatedBorderEditTextView newPasswordAnimatedBorderEditText;

  @NonNull
  public final AppCompatTextView newPasswordEditButton;

  @NonNull
  public final TextInputEditText newPasswordEditText;

  @NonNull
  public final AppCompatTextView newPasswordErrorText;

  @NonNull
  public final AppCompatTextView newPasswordTitleText;

  @NonNull
  public final AppCompatImageButton personalDetailsBackButton;

  /**
   * Repeat-password row, mirroring the new-password row field for field.
   */
  @NonNull
  public final AnimatedBorderView repeatPasswordAnimatedBorder;

  @NonNull
  public final AnimatedBorderEditTextView repeatPasswordAnimatedBorderEditText;

  @NonNull
  public final AppCompatTextView repeatPasswordEditButton;

  @NonNull
  public final TextInputEditText repeatPasswordEditText;

  @NonNull
  public final AppCompatTextView repeatPasswordErrorText;

  @NonNull
  public final AppCompatTextView repeatPasswordTitleText;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Like buttonSave, this is a separate required view; findChildViewById finds views whatever
   * their visibility, so both must be present in the layout even if one is never shown.
   */
  @NonNull
  public final AppCompatButton skipButton;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView toolbarRightButton;

  public FragmentMhiUpdateAdminPasswordBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatButton buttonSave,
      @NonNull TitleCasedCollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull LinearLayout contentView,
      @NonNull AnimatedBorderView currentPasswordAnimatedBorder,
      @NonNull AnimatedBorderEditTextView currentPasswordAnimatedBorderEditText,
      @NonNull AppCompatTextView currentPasswordEditButton,
      @NonNull TextInputEditText currentPasswordEditText,
      @NonNull AppCompatTextView currentPasswordErrorText,
      @NonNull AppCompatTextView currentPasswordTitleText,
      @NonNull AppCompatTextView forgotPasswordTitleText,
      @NonNull AnimatedBorderView newPasswordAnimatedBorder,
      @NonNull AnimatedBorderEditTextView newPasswordAnimatedBorderEditText,
      @NonNull AppCompatTextView newPasswordEditButton,
      @NonNull TextInputEditText newPasswordEditText,
      @NonNull AppCompatTextView newPasswordErrorText,
      @NonNull AppCompatTextView newPasswordTitleText,
      @NonNull AppCompatImageButton personalDetailsBackButton,
      @NonNull AnimatedBorderView repeatPasswordAnimatedBorder,
      @NonNull AnimatedBorderEditTextView repeatPasswordAnimatedBorderEditText,
      @NonNull AppCompatTextView repeatPasswordEditButton,
      @NonNull TextInputEditText repeatPasswordEditText,
      @NonNull AppCompatTextView repeatPasswordErrorText,
      @NonNull AppCompatTextView repeatPasswordTitleText, @NonNull NestedScrollView scrollView,
      @NonNull AppCompatButton skipButton, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView toolbarRightButton) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.buttonSave = buttonSave;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.contentView = contentView;
    this.currentPasswordAnimatedBorder = currentPasswordAnimatedBorder;
    this.currentPasswordAnimatedBorderEditText = currentPasswordAnimatedBorderEditText;
    this.currentPasswordEditButton = currentPasswordEditButton;
    this.currentPasswordEditText = currentPasswordEditText;
    this.currentPasswordErrorText = currentPasswordErrorText;
    this.currentPasswordTitleText = currentPasswordTitleText;
    this.forgotPasswordTitleText = forgotPasswordTitleText;
    this.newPasswordAnimatedBorder = newPasswordAnimatedBorder;
    this.newPasswordAnimatedBorderEditText = newPasswordAnimatedBorderEditText;
    this.newPasswordEditButton = newPasswordEditButton;
    this.newPasswordEditText = newPasswordEditText;
    this.newPasswordErrorText = newPasswordErrorText;
    this.newPasswordTitleText = newPasswordTitleText;
    this.personalDetailsBackButton = personalDetailsBackButton;
    this.repeatPasswordAnimatedBorder = repeatPasswordAnimatedBorder;
    this.repeatPasswordAnimatedBorderEditText = repeatPasswordAnimatedBorderEditText;
    this.repeatPasswordEditButton = repeatPasswordEditButton;
    this.repeatPasswordEditText = repeatPasswordEditText;
    this.repeatPasswordErrorText = repeatPasswordErrorText;
    this.repeatPasswordTitleText = repeatPasswordTitleText;
    this.scrollView = scrollView;
    this.skipButton = skipButton;
    this.subtitleText = subtitleText;
    this.toolbarRightButton = toolbarRightButton;
  }

  /**
   * Narrows ViewBinding's View return type to CoordinatorLayout, which Java allows as a covariant
   * override.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-generated layout params and stays
   * detached.
   */
  @NonNull
  public static FragmentMhiUpdateAdminPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMhiUpdateAdminPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the parent create the root's layout params
    // yet returns the inflated root itself; with attach true, LayoutInflater would return the
    // parent instead.
    View root = inflater.inflate(R.layout.fragment_mhi_update_admin_password, parent, false);
    // Attachment happens here instead, after inflation; a true flag with a null parent has nothing
    // to add to, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Entry point for a view tree inflated elsewhere as well as the end of both inflate overloads;
   * rootView must be this layout's root for the lookups and the cast to succeed.
   */
  @NonNull
  public static FragmentMhiUpdateAdminPasswordBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // id is updated before each lookup so that, on a break, it names exactly the view that was
      // not found.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.buttonSave;
      AppCompatButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      // findChildViewById is generic, so the declared local type decides the cast; a view of
      // another class at this ID throws ClassCastException rather than breaking to the error path.
      TitleCasedCollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.currentPasswordAnimatedBorder;
      AnimatedBorderView currentPasswordAnimatedBorder = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordAnimatedBorder == null) {
        break missingId;
      }

      id = R.id.currentPasswordAnimatedBorderEditText;
      AnimatedBorderEditTextView currentPasswordAnimatedBorderEditText = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordAnimatedBorderEditText == null) {
        break missingId;
      }

      id = R.id.currentPasswordEditButton;
      AppCompatTextView currentPasswordEditButton = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordEditButton == null) {
        break missingId;
      }

      id = R.id.currentPasswordEditText;
      TextInputEditText currentPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordEditText == null) {
        break missingId;
      }

      id = R.id.currentPasswordErrorText;
      AppCompatTextView currentPasswordErrorText = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordErrorText == null) {
        break missingId;
      }

      id = R.id.currentPasswordTitleText;
      AppCompatTextView currentPasswordTitleText = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordTitleText == null) {
        break missingId;
      }

      id = R.id.forgotPasswordTitleText;
      AppCompatTextView forgotPasswordTitleText = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordTitleText == null) {
        break missingId;
      }

      id = R.id.newPasswordAnimatedBorder;
      AnimatedBorderView newPasswordAnimatedBorder = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordAnimatedBorder == null) {
        break missingId;
      }

      id = R.id.newPasswordAnimatedBorderEditText;
      AnimatedBorderEditTextView newPasswordAnimatedBorderEditText = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordAnimatedBorderEditText == null) {
        break missingId;
      }

      id = R.id.newPasswordEditButton;
      AppCompatTextView newPasswordEditButton = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordEditButton == null) {
        break missingId;
      }

      id = R.id.newPasswordEditText;
      TextInputEditText newPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordEditText == null) {
        break missingId;
      }

      id = R.id.newPasswordErrorText;
      AppCompatTextView newPasswordErrorText = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordErrorText == null) {
        break missingId;
      }

      id = R.id.newPasswordTitleText;
      AppCompatTextView newPasswordTitleText = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordTitleText == null) {
        break missingId;
      }

      // Sits between the new and repeat rows because the lookups follow the field names'
      // alphabetical order; if both this view and a later one are missing, only this one is
      // reported.
      id = R.id.personalDetailsBackButton;
      AppCompatImageButton personalDetailsBackButton = ViewBindings.findChildViewById(rootView, id);
      if (personalDetailsBackButton == null) {
        break missingId;
      }

      id = R.id.repeatPasswordAnimatedBorder;
      AnimatedBorderView repeatPasswordAnimatedBorder = ViewBindings.findChildViewById(rootView, id);
      if (repeatPasswordAnimatedBorder == null) {
        break missingId;
      }

      id = R.id.repeatPasswordAnimatedBorderEditText;
      AnimatedBorderEditTextView repeatPasswordAnimatedBorderEditText = ViewBindings.findChildViewById(rootView, id);
      if (repeatPasswordAnimatedBorderEditText == null) {
        break missingId;
      }

      id = R.id.repeatPasswordEditButton;
      AppCompatTextView repeatPasswordEditButton = ViewBindings.findChildViewById(rootView, id);
      if (repeatPasswordEditButton == null) {
        break missingId;
      }

      id = R.id.repeatPasswordEditText;
      TextInputEditText repeatPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (repeatPasswordEditText == null) {
        break missingId;
      }

      id = R.id.repeatPasswordErrorText;
      AppCompatTextView repeatPasswordErrorText = ViewBindings.findChildViewById(rootView, id);
      if (repeatPasswordErrorText == null) {
        break missingId;
      }

      id = R.id.repeatPasswordTitleText;
      AppCompatTextView repeatPasswordTitleText = ViewBindings.findChildViewById(rootView, id);
      if (repeatPasswordTitleText == null) {
        break missingId;
      }

      // The last four lookups cover the scrolling container, the skip button, the subtitle and the
      // toolbar button; any one of them missing still aborts the whole bind.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.skipButton;
      AppCompatButton skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.toolbarRightButton;
      AppCompatTextView toolbarRightButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRightButton == null) {
        break missingId;
      }

      // Reached only after all 28 lookups found a view; the cast to CoordinatorLayout is the final
      // check and throws if the root is some other type.
      return new FragmentMhiUpdateAdminPasswordBinding((CoordinatorLayout) rootView, appBarLayout,
          buttonSave, collapsingToolbarLayout, contentView, currentPasswordAnimatedBorder,
          currentPasswordAnimatedBorderEditText, currentPasswordEditButton, currentPasswordEditText,
          currentPasswordErrorText, currentPasswordTitleText, forgotPasswordTitleText,
          newPasswordAnimatedBorder, newPasswordAnimatedBorderEditText, newPasswordEditButton,
          newPasswordEditText, newPasswordErrorText, newPasswordTitleText, personalDetailsBackButton,
          repeatPasswordAnimatedBorder, repeatPasswordAnimatedBorderEditText,
          repeatPasswordEditButton, repeatPasswordEditText, repeatPasswordErrorText,
          repeatPasswordTitleText, scrollView, skipButton, subtitleText, toolbarRightButton);
    }
    // Turns the numeric ID into its resource name, e.g. a missing skip button reports
    // R.id.skipButton in the form package:id/skipButton, which is far easier to match to the
    // layout than the number.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException fits the contract that every field is non-null; callers get it at bind
    // time rather than later, on first use of the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
