/*
 * Gives typed access to the views of one inflated layout, so callers can reach them without
 * repeated lookups. The two inflate methods turn the layout resource into a view tree and pass it
 * to bind. bind looks up each required child by id, stops at the first one that is absent and
 * throws an exception naming it. Otherwise it passes every found view and the root into the
 * constructor. The resulting object only stores these references in final fields, and getRoot
 * exposes the top view; each inflate or bind call returns a new instance.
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
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.norvator.mint.R;
import com.norvator.mint.customcomponents.AnimatedBorderEditTextView;
import com.norvator.mint.customcomponents.AnimatedBorderView;

/**
 * Implements the ViewBinding contract, whose single method getRoot returns the layout's top view;
 * the class is final and has no setters, so its set of views is fixed once constructed.
 */
public final class FragmentMhiWifiSettingsPasswordBinding implements ViewBinding {
  /**
   * Top of the inflated tree; it is not found by id but cast from the view handed to bind, so that
   * view must be a CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatButton buttonSave;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final AppCompatTextView forgotPasswordTitleText;

  /**
   * The network name, new password and repeat password fields each come as a set sharing a name
   * prefix: a border view, a bordered edit text, an edit button, a text input, an error text and a
   * title text, with the network name set also carrying a description text.
   */
  @NonNull
  public final AnimatedBorderView networkNameAnimatedBorder;

  @NonNull
  public final AnimatedBorderEditTextView networkNameAnimatedBorderEditText;

  @NonNull
  public final AppCompatTextView networkNameDescriptionText;

  @NonNull
  public final AppCompatTextView networkNameEditButton;

  @NonNull
  public final TextInputEditText networkNameEditText;

  @NonNull
  public final AppCompatTextView networkNameErrorText;

  @NonNull
  public final AppCompatTextView networkNameTitleText;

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

  @NonNull
  public final AppCompatTextView toolbarRightButton;

  /**
   * Stores each argument unchanged and performs no checks, so the non-null guarantee on the fields
   * rests on callers; bind is the only path in this class that calls it, and only after every
   * lookup returned a view.
   */
  public FragmentMhiWifiSettingsPasswordBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatButton buttonSave,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull LinearLayout contentView,
      @NonNull AppCompatTextView forgotPasswordTitleText,
      @NonNull AnimatedBorderView networkNameAnimatedBorder,
      @NonNull AnimatedBorderEditTextView networkNameAnimatedBorderEditText,
      @NonNull AppCompatTextView networkNameDescriptionText,
      @NonNull AppCompatTextView networkNameEditButton, @NonNull TextInputEditText networkNameEditText,
      @NonNull AppCompatTextView networkNameErrorText, @NonNull AppCompatTextView networkNameTitleText,
      @NonNull AnimatedBorderView newPasswordAnimatedBorder,
      @NonNull AnimatedBorderEditTextView newPasswordAnimatedBorderEditText,
      @NonNull AppCompatTextView newPasswordEditButton, @NonNull TextInputEditText newPasswordEditText,
      @NonNull AppCompatTextView newPasswordErrorText, @NonNull AppCompatTextView newPasswordTitleText,
      @NonNull AppCompatImageButton personalDetailsBackButton,
      @NonNull AnimatedBorderView repeatPasswordAnimatedBorder,
      @NonNull AnimatedBorderEditTextView repeatPasswordAnimatedBorderEditText,
      @NonNull AppCompatTextView repeatPasswordEditButton,
      @NonNull TextInputEditText repeatPasswordEditText,
      @NonNull AppCompatTextView repeatPasswordErrorText,
      @NonNull AppCompatTextView repeatPasswordTitleText, @NonNull NestedScrollView scrollView,
      @NonNull AppCompatTextView toolbarRightButton) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.buttonSave = buttonSave;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.contentView = contentView;
    this.forgotPasswordTitleText = forgotPasswordTitleText;
    this.networkNameAnimatedBorder = networkNameAnimatedBorder;
    this.networkNameAnimatedBorderEditText = networkNameAnimatedBorderEditText;
    this.networkNameDescriptionText = networkNameDescriptionText;
    this.networkNameEditButton = networkNameEditButton;
    this.networkNameEditText = networkNameEditText;
    this.networkNameErrorText = networkNameErrorText;
    this.networkNameTitleText = networkNameTitleText;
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
    this.toolbarRightButton = toolbarRightButton;
  }

  /**
   * Narrows the return type from View, as declared by ViewBinding, to CoordinatorLayout, so
   * callers get the layout type without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree: with a null parent the inflater has no layout params to apply to the
   * root, and nothing is attached, so the caller adds the returned root wherever it is needed.
   */
  @NonNull
  public static FragmentMhiWifiSettingsPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, optionally attaches, then binds; callers passing attachToParent as true must also
   * pass a non-null parent, since the parent is then used directly.
   */
  @NonNull
  public static FragmentMhiWifiSettingsPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent fixed at false returns the layout's own root rather than the
    // parent, while still letting a non-null parent supply the root's layout params; bind needs
    // that root to be the layout's CoordinatorLayout.
    View root = inflater.inflate(R.layout.fragment_mhi_wifi_settings_password, parent, false);
    // Attaching by hand here keeps the binding wrapped around the layout root instead of the
    // parent that the inflater would return when attaching itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds a binding from an existing tree, for example one the caller inflated by other means;
   * every listed child must exist below rootView, and rootView itself must be a CoordinatorLayout.
   */
  @NonNull
  public static FragmentMhiWifiSettingsPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The block ends in a return, so control reaches the code after it only through a break, and
    // at that point id holds the first id whose lookup came back null.
    missingId: {
      // Lookups run in the fixed order below and stop at the first miss; for example, if both
      // buttonSave and scrollView are absent, id is left at R.id.buttonSave and only that name
      // appears in the exception.
      id = R.id.appBarLayout;
      // findChildViewById searches the descendants of rootView, and the null check after each call
      // turns a missing view into a jump out of the block rather than a null field.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.buttonSave;
      // The view's expected class comes from the declared local type, so a view with this id but
      // of another class fails with a class cast exception rather than taking the missing-id path.
      AppCompatButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.forgotPasswordTitleText;
      AppCompatTextView forgotPasswordTitleText = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordTitleText == null) {
        break missingId;
      }

      id = R.id.networkNameAnimatedBorder;
      AnimatedBorderView networkNameAnimatedBorder = ViewBindings.findChildViewById(rootView, id);
      if (networkNameAnimatedBorder == null) {
        break missingId;
      }

      id = R.id.networkNameAnimatedBorderEditText;
      AnimatedBorderEditTextView networkNameAnimatedBorderEditText = ViewBindings.findChildViewById(rootView, id);
      if (networkNameAnimatedBorderEditText == null) {
        break missingId;
      }

      id = R.id.networkNameDescriptionText;
      AppCompatTextView networkNameDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (networkNameDescriptionText == null) {
        break missingId;
      }

      id = R.id.networkNameEditButton;
      AppCompatTextView networkNameEditButton = ViewBindings.findChildViewById(rootView, id);
      if (networkNameEditButton == null) {
        break missingId;
      }

      id = R.id.networkNameEditText;
      TextInputEditText networkNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (networkNameEditText == null) {
        break missingId;
      }

      id = R.id.networkNameErrorText;
      AppCompatTextView networkNameErrorText = ViewBindings.findChildViewById(rootView, id);
      if (networkNameErrorText == null) {
        break missingId;
      }

      id = R.id.networkNameTitleText;
      AppCompatTextView networkNameTitleText = ViewBindings.findChildViewById(rootView, id);
      if (networkNameTitleText == null) {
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

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbarRightButton;
      AppCompatTextView toolbarRightButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRightButton == null) {
        break missingId;
      }

      // All 27 lookups succeeded; rootView is cast only now, so a root of another type surfaces as
      // a ClassCastException rather than through the missing-id message.
      return new FragmentMhiWifiSettingsPasswordBinding((CoordinatorLayout) rootView, appBarLayout,
          buttonSave, collapsingToolbarLayout, contentView, forgotPasswordTitleText,
          networkNameAnimatedBorder, networkNameAnimatedBorderEditText, networkNameDescriptionText,
          networkNameEditButton, networkNameEditText, networkNameErrorText, networkNameTitleText,
          newPasswordAnimatedBorder, newPasswordAnimatedBorderEditText, newPasswordEditButton,
          newPasswordEditText, newPasswordErrorText, newPasswordTitleText, personalDetailsBackButton,
          repeatPasswordAnimatedBorder, repeatPasswordAnimatedBorderEditText,
          repeatPasswordEditButton, repeatPasswordEditText, repeatPasswordErrorText,
          repeatPasswordTitleText, scrollView, toolbarRightButton);
    }
    // This turns the numeric id into its full resource name, for example
    // "com.norvator.mint:id/buttonSave", so the message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Appends the resource name to the message, so a layout lacking one of the required ids fails
    // at bind time instead of later, when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
