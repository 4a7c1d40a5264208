/*
 * Binds the layout resource fragment_login_help_forgot_password to twenty typed view references,
 * so callers reach each widget without repeated lookups. Control runs inflate, then bind, then the
 * constructor: inflate builds the view tree, bind finds each required child by id, and only when
 * all twenty are present does it wrap them with the CoordinatorLayout root. A layout that lacks
 * any of the ids fails inside bind with an exception naming that id, so a binding obtained through
 * bind never holds a null view. All fields are final, so one binding always describes one inflated
 * tree.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.norvator.mint.R;
import com.norvator.mint.customcomponents.AnimatedBorderEditTextView;
import com.norvator.mint.customcomponents.AnimatedBorderView;
import com.norvator.mint.customcomponents.PlaceholderEditText;
import com.norvator.mint.customcomponents.TitleCasedCollapsingToolbarLayout;

public final class FragmentLoginHelpForgotPasswordBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns; bind casts the supplied view to
   * CoordinatorLayout only after all lookups pass, so a root of another type fails there with a
   * ClassCastException.
   */
  public final CoordinatorLayout rootView;

  /**
   * Each view field is filled from a lookup that bind has already checked for null; the public
   * constructor performs no checks, so code calling it directly must pass non-null views to keep
   * these annotations true.
   */
  @NonNull
  public final AnimatedBorderView animatedBorder;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatButton buttonContinue;

  @NonNull
  public final TitleCasedCollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final AppCompatImageButton forgotPasswordBackButton;

  @NonNull
  public final LinearLayout loaderButton;

  @NonNull
  public final AppCompatTextView midInputText;

  @NonNull
  public final AnimatedBorderEditTextView msisdnAnimatedBorderEditText;

  @NonNull
  public final PlaceholderEditText msisdnEditText;

  @NonNull
  public final AppCompatTextView msisdnErrorText;

  @NonNull
  public final AppCompatTextView msisdnNoteText;

  @NonNull
  public final AppCompatTextView msisdnTitleText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AnimatedBorderView usernameAnimatedBorder;

  @NonNull
  public final AnimatedBorderEditTextView usernameAnimatedBorderEditText;

  @NonNull
  public final TextInputEditText usernameEditText;

  @NonNull
  public final AppCompatTextView usernameErrorText;

  @NonNull
  public final AppCompatTextView usernameTitleText;

  /**
   * Stores each argument in the field of the same name and does nothing more. Several parameters
   * share a type: midInputText, msisdnErrorText, msisdnNoteText and msisdnTitleText are all
   * AppCompatTextView, for example. Swapping two of them here or in bind would still compile and
   * wire the wrong widget.
   */
  public FragmentLoginHelpForgotPasswordBinding(CoordinatorLayout rootView,
      AnimatedBorderView animatedBorder, AppBarLayout appBarLayout,
      AppCompatButton buttonContinue,
      TitleCasedCollapsingToolbarLayout collapsingToolbarLayout,
      ConstraintLayout contentView,
      AppCompatImageButton forgotPasswordBackButton, LinearLayout loaderButton,
      AppCompatTextView midInputText,
      AnimatedBorderEditTextView msisdnAnimatedBorderEditText,
      PlaceholderEditText msisdnEditText, AppCompatTextView msisdnErrorText,
      AppCompatTextView msisdnNoteText, AppCompatTextView msisdnTitleText,
      ProgressBar progressBar, AppCompatTextView subtitleText,
      AnimatedBorderView usernameAnimatedBorder,
      AnimatedBorderEditTextView usernameAnimatedBorderEditText,
      TextInputEditText usernameEditText, AppCompatTextView usernameErrorText,
      AppCompatTextView usernameTitleText) {
    this.rootView = rootView;
    this.animatedBorder = animatedBorder;
    this.appBarLayout = appBarLayout;
    this.buttonContinue = buttonContinue;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.contentView = contentView;
    this.forgotPasswordBackButton = forgotPasswordBackButton;
    this.loaderButton = loaderButton;
    this.midInputText = midInputText;
    this.msisdnAnimatedBorderEditText = msisdnAnimatedBorderEditText;
    this.msisdnEditText = msisdnEditText;
    this.msisdnErrorText = msisdnErrorText;
    this.msisdnNoteText = msisdnNoteText;
    this.msisdnTitleText = msisdnTitleText;
    this.progressBar = progressBar;
    this.subtitleText = subtitleText;
    this.usernameAnimatedBorder = usernameAnimatedBorder;
    this.usernameAnimatedBorderEditText = usernameAnimatedBorderEditText;
    this.usernameEditText = usernameEditText;
    this.usernameErrorText = usernameErrorText;
    this.usernameTitleText = usernameTitleText;
  }

  /**
   * Returns the same view that was passed to bind; every other field is a view found beneath it by
   * id.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the layout root gets no layout params from a
   * container.
   */
  @NonNull
  public static FragmentLoginHelpForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginHelpForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater returns the layout's own root rather
    // than parent; with true it would return parent, and bind would then search and cast the wrong
    // view. A given parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_login_help_forgot_password, parent, false);
    // Attaching is done separately after inflation; parent must be non-null whenever
    // attachToParent is true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Id checking happens only in bind, so inflate fails with the same exception when the layout
    // lacks a required view.
    return bind(root);
  }

  @NonNull
  public static FragmentLoginHelpForgotPasswordBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it survives the break; it is set to the sought id
    // before each lookup, so after a break it holds exactly the id that was not found.
    int id;
    // The labeled block acts as a forward jump: any failed lookup breaks out past the return and
    // falls through to the throw below, and the block is left normally only by returning.
    missingId: {
      // Lookups run in alphabetical order of id name and stop at the first miss, so if both
      // msisdnEditText and progressBar were absent, the error would name only msisdnEditText.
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

      id = R.id.buttonContinue;
      AppCompatButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      TitleCasedCollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.contentView;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.forgotPasswordBackButton;
      AppCompatImageButton forgotPasswordBackButton = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordBackButton == null) {
        break missingId;
      }

      id = R.id.loaderButton;
      LinearLayout loaderButton = ViewBindings.findChildViewById(rootView, id);
      if (loaderButton == null) {
        break missingId;
      }

      id = R.id.midInputText;
      AppCompatTextView midInputText = ViewBindings.findChildViewById(rootView, id);
      if (midInputText == null) {
        break missingId;
      }

      id = R.id.msisdnAnimatedBorderEditText;
      AnimatedBorderEditTextView msisdnAnimatedBorderEditText = ViewBindings.findChildViewById(rootView, id);
      if (msisdnAnimatedBorderEditText == null) {
        break missingId;
      }

      id = R.id.msisdnEditText;
      PlaceholderEditText msisdnEditText = ViewBindings.findChildViewById(rootView, id);
      if (msisdnEditText == null) {
        break missingId;
      }

      id = R.id.msisdnErrorText;
      AppCompatTextView msisdnErrorText = ViewBindings.findChildViewById(rootView, id);
      if (msisdnErrorText == null) {
        break missingId;
      }

      id = R.id.msisdnNoteText;
      AppCompatTextView msisdnNoteText = ViewBindings.findChildViewById(rootView, id);
      if (msisdnNoteText == null) {
        break missingId;
      }

      id = R.id.msisdnTitleText;
      AppCompatTextView msisdnTitleText = ViewBindings.findChildViewById(rootView, id);
      if (msisdnTitleText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.usernameAnimatedBorder;
      AnimatedBorderView usernameAnimatedBorder = ViewBindings.findChildViewById(rootView, id);
      if (usernameAnimatedBorder == null) {
        break missingId;
      }

      id = R.id.usernameAnimatedBorderEditText;
      AnimatedBorderEditTextView usernameAnimatedBorderEditText = ViewBindings.findChildViewById(rootView, id);
      if (usernameAnimatedBorderEditText == null) {
        break missingId;
      }

      id = R.id.usernameEditText;
      TextInputEditText usernameEditText = ViewBindings.findChildViewById(rootView, id);
      if (usernameEditText == null) {
        break missingId;
      }

      id = R.id.usernameErrorText;
      AppCompatTextView usernameErrorText = ViewBindings.findChildViewById(rootView, id);
      if (usernameErrorText == null) {
        break missingId;
      }

      id = R.id.usernameTitleText;
      AppCompatTextView usernameTitleText = ViewBindings.findChildViewById(rootView, id);
      if (usernameTitleText == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null; the arguments follow the
      // constructor's parameter order.
      return new FragmentLoginHelpForgotPasswordBinding((CoordinatorLayout) rootView,
          animatedBorder, appBarLayout, buttonContinue, collapsingToolbarLayout, contentView,
          forgotPasswordBackButton, loaderButton, midInputText, msisdnAnimatedBorderEditText,
          msisdnEditText, msisdnErrorText, msisdnNoteText, msisdnTitleText, progressBar,
          subtitleText, usernameAnimatedBorder, usernameAnimatedBorderEditText, usernameEditText,
          usernameErrorText, usernameTitleText);
    }
    // getResourceName turns the int id into readable text of the form package:type/entry, for
    // example ending in id/progressBar, so the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
