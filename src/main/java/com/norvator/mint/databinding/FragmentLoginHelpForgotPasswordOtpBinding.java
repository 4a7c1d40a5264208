/*
 * Binds the layout resource fragment_login_help_forgot_password_otp to eighteen typed view
 * references held in final fields. The static inflate overloads build the view tree and hand it to
 * bind. bind looks up each required child by id and aborts at the first absent one with an
 * exception that carries the id's resource name. Only when every lookup succeeds is the
 * constructor called, with the root cast to CoordinatorLayout, so a binding created by bind has no
 * null view fields.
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
import com.norvator.mint.R;
import com.norvator.mint.customcomponents.AnimatedBorderEditTextView;
import com.norvator.mint.customcomponents.AnimatedBorderView;
import com.norvator.mint.customcomponents.PlaceholderEditText;
import com.norvator.mint.customcomponents.TitleCasedCollapsingToolbarLayout;

public final class FragmentLoginHelpForgotPasswordOtpBinding implements ViewBinding {
  /**
   * Same object getRoot returns; bind sets it by casting its argument, which throws
   * ClassCastException if the layout root is not a CoordinatorLayout.
   */
  public final CoordinatorLayout rootView;

  /**
   * All view fields below rely on bind's null checks; the constructor is public and checks nothing
   * itself.
   */
  @NonNull
  public final AnimatedBorderView animatedBorder;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TitleCasedCollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final AppCompatButton continueButton;

  @NonNull
  public final AppCompatImageButton forgotPasswordOtpBackButton;

  @NonNull
  public final LinearLayout loaderButton;

  @NonNull
  public final AnimatedBorderEditTextView otpCodeAnimatedBorderEditText;

  @NonNull
  public final PlaceholderEditText otpCodeEditText;

  @NonNull
  public final AppCompatTextView otpCodeTitleText;

  @NonNull
  public final AppCompatTextView otpErrorText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView resendTextButton;

  @NonNull
  public final AppCompatTextView subtitleText;

  /**
   * The four bullet-point fields are separate lookups; bind checks them in id-name order Four,
   * One, Three, Two, which is also the order in which an absent one is reported.
   */
  @NonNull
  public final AppCompatTextView tvBulletPointFour;

  @NonNull
  public final AppCompatTextView tvBulletPointOne;

  @NonNull
  public final AppCompatTextView tvBulletPointThree;

  @NonNull
  public final AppCompatTextView tvBulletPointTwo;

  /**
   * Plain field assignment with no checks. Eight parameters are AppCompatTextView, including the
   * four bullet points, so their positions must match bind's argument list exactly; a swap
   * compiles and silently binds the wrong text.
   */
  public FragmentLoginHelpForgotPasswordOtpBinding(CoordinatorLayout rootView,
      AnimatedBorderView animatedBorder, AppBarLayout appBarLayout,
      TitleCasedCollapsingToolbarLayout collapsingToolbarLayout,
      ConstraintLayout contentView, AppCompatButton continueButton,
      AppCompatImageButton forgotPasswordOtpBackButton,
      LinearLayout loaderButton,
      AnimatedBorderEditTextView otpCodeAnimatedBorderEditText,
      PlaceholderEditText otpCodeEditText, AppCompatTextView otpCodeTitleText,
      AppCompatTextView otpErrorText, ProgressBar progressBar,
      AppCompatTextView resendTextButton, AppCompatTextView subtitleText,
      AppCompatTextView tvBulletPointFour, AppCompatTextView tvBulletPointOne,
      AppCompatTextView tvBulletPointThree, AppCompatTextView tvBulletPointTwo) {
    this.rootView = rootView;
    this.animatedBorder = animatedBorder;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.contentView = contentView;
    this.continueButton = continueButton;
    this.forgotPasswordOtpBackButton = forgotPasswordOtpBackButton;
    this.loaderButton = loaderButton;
    this.otpCodeAnimatedBorderEditText = otpCodeAnimatedBorderEditText;
    this.otpCodeEditText = otpCodeEditText;
    this.otpCodeTitleText = otpCodeTitleText;
    this.otpErrorText = otpErrorText;
    this.progressBar = progressBar;
    this.resendTextButton = resendTextButton;
    this.subtitleText = subtitleText;
    this.tvBulletPointFour = tvBulletPointFour;
    this.tvBulletPointOne = tvBulletPointOne;
    this.tvBulletPointThree = tvBulletPointThree;
    this.tvBulletPointTwo = tvBulletPointTwo;
  }

  /**
   * Returns the root stored by the constructor; no lookup happens here.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment.
   */
  @NonNull
  public static FragmentLoginHelpForgotPasswordOtpBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginHelpForgotPasswordOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's root, which bind
    // requires; passing parent only lets its layout params be applied.
    View root = inflater.inflate(R.layout.fragment_login_help_forgot_password_otp, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookup and null checks are delegated to bind, so inflate throws the same exception for an
    // absent view that bind does.
    return bind(root);
  }

  @NonNull
  public static FragmentLoginHelpForgotPasswordOtpBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block and updated before every lookup, so the throw after the block
    // reports the id of the failed lookup.
    int id;
    // Breaking out of this block is the only way to reach the throw; a run without a miss ends at
    // the return inside it.
    missingId: {
      // Example: if otpErrorText were absent, the ten lookups before it pass, id is left at
      // otpErrorText, and no later lookup runs.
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

      id = R.id.contentView;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.continueButton;
      AppCompatButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.forgotPasswordOtpBackButton;
      AppCompatImageButton forgotPasswordOtpBackButton = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordOtpBackButton == null) {
        break missingId;
      }

      id = R.id.loaderButton;
      LinearLayout loaderButton = ViewBindings.findChildViewById(rootView, id);
      if (loaderButton == null) {
        break missingId;
      }

      id = R.id.otpCodeAnimatedBorderEditText;
      AnimatedBorderEditTextView otpCodeAnimatedBorderEditText = ViewBindings.findChildViewById(rootView, id);
      if (otpCodeAnimatedBorderEditText == null) {
        break missingId;
      }

      id = R.id.otpCodeEditText;
      PlaceholderEditText otpCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (otpCodeEditText == null) {
        break missingId;
      }

      id = R.id.otpCodeTitleText;
      AppCompatTextView otpCodeTitleText = ViewBindings.findChildViewById(rootView, id);
      if (otpCodeTitleText == null) {
        break missingId;
      }

      id = R.id.otpErrorText;
      AppCompatTextView otpErrorText = ViewBindings.findChildViewById(rootView, id);
      if (otpErrorText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.resendTextButton;
      AppCompatTextView resendTextButton = ViewBindings.findChildViewById(rootView, id);
      if (resendTextButton == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tvBulletPointFour;
      AppCompatTextView tvBulletPointFour = ViewBindings.findChildViewById(rootView, id);
      if (tvBulletPointFour == null) {
        break missingId;
      }

      id = R.id.tvBulletPointOne;
      AppCompatTextView tvBulletPointOne = ViewBindings.findChildViewById(rootView, id);
      if (tvBulletPointOne == null) {
        break missingId;
      }

      id = R.id.tvBulletPointThree;
      AppCompatTextView tvBulletPointThree = ViewBindings.findChildViewById(rootView, id);
      if (tvBulletPointThree == null) {
        break missingId;
      }

      id = R.id.tvBulletPointTwo;
      AppCompatTextView tvBulletPointTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvBulletPointTwo == null) {
        break missingId;
      }

      // Reached only after all eighteen views are found; the cast is the last point where bind can
      // fail.
      return new FragmentLoginHelpForgotPasswordOtpBinding((CoordinatorLayout) rootView,
          animatedBorder, appBarLayout, collapsingToolbarLayout, contentView, continueButton,
          forgotPasswordOtpBackButton, loaderButton, otpCodeAnimatedBorderEditText, otpCodeEditText,
          otpCodeTitleText, otpErrorText, progressBar, resendTextButton, subtitleText,
          tvBulletPointFour, tvBulletPointOne, tvBulletPointThree, tvBulletPointTwo);
    }
    // Converts the numeric id to its package:type/entry resource name, so the message identifies
    // the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
