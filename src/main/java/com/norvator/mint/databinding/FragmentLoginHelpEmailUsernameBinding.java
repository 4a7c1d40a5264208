/*
 * Binds the views of the fragment_login_help_email_username layout, whose root is a
 * CoordinatorLayout, into typed non-null fields. The two inflate methods inflate that layout and
 * pass its root to bind, and bind can also be called on an existing root. bind looks up thirteen
 * children by ID in a fixed order and throws with the resource name of the first one absent. Only
 * after that does it run the constructor, which stores the references without further checks.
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
import com.norvator.mint.customcomponents.TitleCasedCollapsingToolbarLayout;

/**
 * Unlike the code validation binding, no field aliases the root: the CoordinatorLayout is held
 * only as rootView, and every other field comes from an ID lookup.
 */
public final class FragmentLoginHelpEmailUsernameBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatButton buttonContinue;

  @NonNull
  public final TitleCasedCollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final AnimatedBorderView emailAnimatedBorder;

  @NonNull
  public final AnimatedBorderEditTextView emailAnimatedBorderEditText;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final AppCompatTextView emailErrorText;

  @NonNull
  public final AppCompatTextView emailTitleText;

  @NonNull
  public final AppCompatImageButton emailUsernameBackButton;

  @NonNull
  public final LinearLayout loaderButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView subtitleText;

  /**
   * Stores the fourteen references as given; it relies on bind having rejected every null lookup.
   */
  public FragmentLoginHelpEmailUsernameBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatButton buttonContinue,
      @NonNull TitleCasedCollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull ConstraintLayout contentContainer, @NonNull AnimatedBorderView emailAnimatedBorder,
      @NonNull AnimatedBorderEditTextView emailAnimatedBorderEditText,
      @NonNull TextInputEditText emailEditText, @NonNull AppCompatTextView emailErrorText,
      @NonNull AppCompatTextView emailTitleText,
      @NonNull AppCompatImageButton emailUsernameBackButton, @NonNull LinearLayout loaderButton,
      @NonNull ProgressBar progressBar, @NonNull AppCompatTextView subtitleText) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.buttonContinue = buttonContinue;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.contentContainer = contentContainer;
    this.emailAnimatedBorder = emailAnimatedBorder;
    this.emailAnimatedBorderEditText = emailAnimatedBorderEditText;
    this.emailEditText = emailEditText;
    this.emailErrorText = emailErrorText;
    this.emailTitleText = emailTitleText;
    this.emailUsernameBackButton = emailUsernameBackButton;
    this.loaderButton = loaderButton;
    this.progressBar = progressBar;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginHelpEmailUsernameBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false, so the returned
    // root is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginHelpEmailUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with the attach flag false lets the inflater derive layout parameters from
    // it; the root is added to parent only in the step below.
    View root = inflater.inflate(R.layout.fragment_login_help_email_username, parent, false);
    // parent must be non-null when attachToParent is true; inflate(inflater, null, true) throws a
    // NullPointerException at addView before any view is bound.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child in the order shown and stops at the first missing one; for example, with
   * both emailEditText and subtitleText absent, only emailEditText is reported.
   */
  @NonNull
  public static FragmentLoginHelpEmailUsernameBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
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
      // The inferred type must match the view's real class; a view with this ID but another type
      // throws ClassCastException rather than the missing-view error.
      TitleCasedCollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.emailAnimatedBorder;
      AnimatedBorderView emailAnimatedBorder = ViewBindings.findChildViewById(rootView, id);
      if (emailAnimatedBorder == null) {
        break missingId;
      }

      id = R.id.emailAnimatedBorderEditText;
      AnimatedBorderEditTextView emailAnimatedBorderEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailAnimatedBorderEditText == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      TextInputEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.emailErrorText;
      AppCompatTextView emailErrorText = ViewBindings.findChildViewById(rootView, id);
      if (emailErrorText == null) {
        break missingId;
      }

      id = R.id.emailTitleText;
      AppCompatTextView emailTitleText = ViewBindings.findChildViewById(rootView, id);
      if (emailTitleText == null) {
        break missingId;
      }

      id = R.id.emailUsernameBackButton;
      AppCompatImageButton emailUsernameBackButton = ViewBindings.findChildViewById(rootView, id);
      if (emailUsernameBackButton == null) {
        break missingId;
      }

      id = R.id.loaderButton;
      LinearLayout loaderButton = ViewBindings.findChildViewById(rootView, id);
      if (loaderButton == null) {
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

      // The root is cast to CoordinatorLayout only here, after all thirteen lookups succeed, so a
      // missing child is reported before a root of the wrong type would be.
      return new FragmentLoginHelpEmailUsernameBinding((CoordinatorLayout) rootView, appBarLayout,
          buttonContinue, collapsingToolbarLayout, contentContainer, emailAnimatedBorder,
          emailAnimatedBorderEditText, emailEditText, emailErrorText, emailTitleText,
          emailUsernameBackButton, loaderButton, progressBar, subtitleText);
    }
    // id still holds the ID of the view that failed, and its resource name goes into the
    // NullPointerException message; no binding is returned in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
