/*
 * Gives screen code typed references to the views of the fragment_mhi_enter_admin_password layout.
 * inflate builds the tree and passes its root to bind, which finds 19 child ids in alphabetical
 * order. bind hands the found views, with the root cast to CoordinatorLayout, to the constructor.
 * The first id it cannot find ends the search with a NullPointerException naming that id, so bind
 * returns a binding only when all 19 exist.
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

/**
 * Fields are public, final and set once, one per child id; callers read them directly, and a new
 * tree needs a fresh binding.
 */
public final class FragmentMhiEnterAdminPasswordBinding implements ViewBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatTextView buttonInfo;

  @NonNull
  public final AppCompatButton buttonSave;

  @NonNull
  public final TitleCasedCollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final LinearLayout contentView;

  /**
   * Two of the app's own component types, AnimatedBorderView and AnimatedBorderEditTextView, are
   * bound here. The views at these ids must be those classes, or bind fails with
   * ClassCastException at its typed assignment.
   */
  @NonNull
  public final AnimatedBorderView passwordAnimatedBorder;

  @NonNull
  public final AnimatedBorderEditTextView passwordAnimatedBorderEditText;

  @NonNull
  public final AppCompatTextView passwordEditButton;

  /**
   * A separate view from passwordAnimatedBorderEditText, with its own id and lookup; bind requires
   * both to be present.
   */
  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final AppCompatTextView passwordErrorText;

  @NonNull
  public final AppCompatTextView passwordTitleText;

  @NonNull
  public final AppCompatImageButton personalDetailsBackButton;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatImageButton termsButton;

  @NonNull
  public final LinearLayout termsLayout;

  @NonNull
  public final AppCompatTextView termsText;

  @NonNull
  public final AppCompatTextView toolbarRightButton;

  @NonNull
  public final AppCompatTextView validationText;

  /**
   * Copies the 20 references without checks. The argument order has to match the call at the end
   * of bind, because eight arguments share the AppCompatTextView type and swapping two would still
   * compile.
   */
  public FragmentMhiEnterAdminPasswordBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatTextView buttonInfo,
      @NonNull AppCompatButton buttonSave,
      @NonNull TitleCasedCollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull LinearLayout contentView, @NonNull AnimatedBorderView passwordAnimatedBorder,
      @NonNull AnimatedBorderEditTextView passwordAnimatedBorderEditText,
      @NonNull AppCompatTextView passwordEditButton, @NonNull TextInputEditText passwordEditText,
      @NonNull AppCompatTextView passwordErrorText, @NonNull AppCompatTextView passwordTitleText,
      @NonNull AppCompatImageButton personalDetailsBackButton,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatImageButton termsButton, @NonNull LinearLayout termsLayout,
      @NonNull AppCompatTextView termsText, @NonNull AppCompatTextView toolbarRightButton,
      @NonNull AppCompatTextView validationText) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.buttonInfo = buttonInfo;
    this.buttonSave = buttonSave;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.contentView = contentView;
    this.passwordAnimatedBorder = passwordAnimatedBorder;
    this.passwordAnimatedBorderEditText = passwordAnimatedBorderEditText;
    this.passwordEditButton = passwordEditButton;
    this.passwordEditText = passwordEditText;
    this.passwordErrorText = passwordErrorText;
    this.passwordTitleText = passwordTitleText;
    this.personalDetailsBackButton = personalDetailsBackButton;
    this.scrollView = scrollView;
    this.subtitleText = subtitleText;
    this.termsButton = termsButton;
    this.termsLayout = termsLayout;
    this.termsText = termsText;
    this.toolbarRightButton = toolbarRightButton;
    this.validationText = validationText;
  }

  /**
   * Hands back the CoordinatorLayout that is also exposed as the public rootView field.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Inflates detached with no container, so the root carries no parent layout parameters until the
   * caller adds it.
   */
  @NonNull
  public static FragmentMhiEnterAdminPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to the inflater only for layout parameters, with attach false so the returned
   * view is the layout root that bind expects. When attachToParent is true, parent must be
   * non-null because addView is then called on it.
   */
  @NonNull
  public static FragmentMhiEnterAdminPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mhi_enter_admin_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing id makes bind throw after the root may already have been added to parent.
    return bind(root);
  }

  /**
   * Works on any tree with a CoordinatorLayout root and these 19 ids. The ids are looked up only
   * inside rootView, so names shared with other layouts, such as personalDetailsBackButton, do not
   * clash.
   */
  @NonNull
  public static FragmentMhiEnterAdminPasswordBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check skips the return and reaches the single throw, with id still holding
    // the id that failed.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.buttonInfo;
      AppCompatTextView buttonInfo = ViewBindings.findChildViewById(rootView, id);
      if (buttonInfo == null) {
        break missingId;
      }

      id = R.id.buttonSave;
      AppCompatButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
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

      // Custom-type lookups work like the rest: the generic call returns the view typed for the
      // local, and null still means absent.
      id = R.id.passwordAnimatedBorder;
      AnimatedBorderView passwordAnimatedBorder = ViewBindings.findChildViewById(rootView, id);
      if (passwordAnimatedBorder == null) {
        break missingId;
      }

      id = R.id.passwordAnimatedBorderEditText;
      AnimatedBorderEditTextView passwordAnimatedBorderEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordAnimatedBorderEditText == null) {
        break missingId;
      }

      id = R.id.passwordEditButton;
      AppCompatTextView passwordEditButton = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditButton == null) {
        break missingId;
      }

      id = R.id.passwordEditText;
      TextInputEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.passwordErrorText;
      AppCompatTextView passwordErrorText = ViewBindings.findChildViewById(rootView, id);
      if (passwordErrorText == null) {
        break missingId;
      }

      id = R.id.passwordTitleText;
      AppCompatTextView passwordTitleText = ViewBindings.findChildViewById(rootView, id);
      if (passwordTitleText == null) {
        break missingId;
      }

      id = R.id.personalDetailsBackButton;
      AppCompatImageButton personalDetailsBackButton = ViewBindings.findChildViewById(rootView, id);
      if (personalDetailsBackButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.termsButton;
      AppCompatImageButton termsButton = ViewBindings.findChildViewById(rootView, id);
      if (termsButton == null) {
        break missingId;
      }

      id = R.id.termsLayout;
      LinearLayout termsLayout = ViewBindings.findChildViewById(rootView, id);
      if (termsLayout == null) {
        break missingId;
      }

      id = R.id.termsText;
      AppCompatTextView termsText = ViewBindings.findChildViewById(rootView, id);
      if (termsText == null) {
        break missingId;
      }

      id = R.id.toolbarRightButton;
      AppCompatTextView toolbarRightButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRightButton == null) {
        break missingId;
      }

      // Example: if all 18 earlier views exist but this one does not, the break leaves id equal to
      // R.id.validationText and the message names validationText. With several missing, only the
      // first in this order is reported.
      id = R.id.validationText;
      AppCompatTextView validationText = ViewBindings.findChildViewById(rootView, id);
      if (validationText == null) {
        break missingId;
      }

      // Only here is the root's class checked, by the cast; a root that is not a CoordinatorLayout
      // throws ClassCastException after every lookup has passed.
      return new FragmentMhiEnterAdminPasswordBinding((CoordinatorLayout) rootView, appBarLayout,
          buttonInfo, buttonSave, collapsingToolbarLayout, contentView, passwordAnimatedBorder,
          passwordAnimatedBorderEditText, passwordEditButton, passwordEditText, passwordErrorText,
          passwordTitleText, personalDetailsBackButton, scrollView, subtitleText, termsButton,
          termsLayout, termsText, toolbarRightButton, validationText);
    }
    // Converts the numeric id into its resource name, for example
    // "com.norvator.mint:id/validationText", for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException carrying the joined prefix and resource name, so that is
    // the type a caller must catch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
