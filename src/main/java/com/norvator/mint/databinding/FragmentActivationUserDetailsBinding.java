/*
 * Holds typed references to the views of the user details layout under a CoordinatorLayout root.
 * The layout has an app bar, a scroll view, input groups for first name, last name, email and
 * msisdn, terms controls, and continue and resend buttons. inflate builds
 * R.layout.fragment_activation_user_details, optionally adds it to a parent and hands the root to
 * bind. bind resolves all 38 child ids in alphabetical order of field name and stops at the first
 * one that is absent. Only when every lookup succeeds does it call the constructor. That order
 * decides which id an exception names when several are missing.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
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
 * All 39 fields are final and set once by the constructor. Every view a binding returned by bind
 * holds comes from the single hierarchy under rootView.
 */
public final class FragmentActivationUserDetailsBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AnimatedBorderView animatedBorder;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatButton buttonContinue;

  /**
   * The field type is the TitleCasedCollapsingToolbarLayout subclass, so the layout must declare
   * that exact class or a subclass under this id.
   */
  @NonNull
  public final TitleCasedCollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final AppCompatTextView cpEmailErrorText;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final AnimatedBorderView emailAnimatedBorder;

  @NonNull
  public final AnimatedBorderEditTextView emailAnimatedBorderEditText;

  @NonNull
  public final AppCompatEditText emailEditText;

  @NonNull
  public final AppCompatTextView emailErrorText;

  @NonNull
  public final AppCompatTextView emailStatus;

  @NonNull
  public final AppCompatTextView emailTitleText;

  @NonNull
  public final AppCompatTextView faqText;

  @NonNull
  public final AnimatedBorderView firstNameAnimatedBorder;

  @NonNull
  public final AnimatedBorderEditTextView firstNameAnimatedBorderEditText;

  @NonNull
  public final AppCompatEditText firstNameEditText;

  @NonNull
  public final AppCompatTextView firstNameErrorText;

  @NonNull
  public final AppCompatTextView firstNameTitleText;

  @NonNull
  public final NeedFoxHelpBarButton icchat;

  @NonNull
  public final AnimatedBorderEditTextView lastNameAnimatedBorderEditText;

  @NonNull
  public final AppCompatEditText lastNameEditText;

  @NonNull
  public final AppCompatTextView lastNameErrorText;

  @NonNull
  public final AppCompatTextView lastNameTitleText;

  /**
   * Despite its name, loaderButton is typed as a LinearLayout. Only LinearLayout and View methods
   * are available on it, and bind requires a LinearLayout under R.id.loaderButton.
   */
  @NonNull
  public final LinearLayout loaderButton;

  @NonNull
  public final AnimatedBorderView msisdnAnimatedBorder;

  @NonNull
  public final AnimatedBorderEditTextView msisdnAnimatedBorderEditText;

  /**
   * msisdnEditText is the only text input typed as PlaceholderEditText; the first name, last name
   * and email inputs are AppCompatEditText.
   */
  @NonNull
  public final PlaceholderEditText msisdnEditText;

  @NonNull
  public final AppCompatTextView msisdnErrorText;

  @NonNull
  public final AppCompatTextView msisdnTitleText;

  @NonNull
  public final AppCompatImageButton personalDetailsBackButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatButton resendVerificationEmail;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatImageButton termsButton;

  @NonNull
  public final LinearLayout termsLayout;

  @NonNull
  public final AppCompatTextView termsText;

  @NonNull
  public final AppCompatTextView validEmailAddressNote;

  /**
   * Arguments are positional and follow field order. Among them are fourteen AppCompatTextView,
   * three LinearLayout and four AnimatedBorderEditTextView parameters. Swapping two of the same
   * type still compiles and silently wires the wrong view into a field.
   */
  public FragmentActivationUserDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AnimatedBorderView animatedBorder, @NonNull AppBarLayout appBarLayout,
      @NonNull AppCompatButton buttonContinue,
      @NonNull TitleCasedCollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull LinearLayout contentView, @NonNull AppCompatTextView cpEmailErrorText,
      @NonNull AppCompatTextView descriptionText, @NonNull AnimatedBorderView emailAnimatedBorder,
      @NonNull AnimatedBorderEditTextView emailAnimatedBorderEditText,
      @NonNull AppCompatEditText emailEditText, @NonNull AppCompatTextView emailErrorText,
      @NonNull AppCompatTextView emailStatus, @NonNull AppCompatTextView emailTitleText,
      @NonNull AppCompatTextView faqText, @NonNull AnimatedBorderView firstNameAnimatedBorder,
      @NonNull AnimatedBorderEditTextView firstNameAnimatedBorderEditText,
      @NonNull AppCompatEditText firstNameEditText, @NonNull AppCompatTextView firstNameErrorText,
      @NonNull AppCompatTextView firstNameTitleText, @NonNull NeedFoxHelpBarButton icchat,
      @NonNull AnimatedBorderEditTextView lastNameAnimatedBorderEditText,
      @NonNull AppCompatEditText lastNameEditText, @NonNull AppCompatTextView lastNameErrorText,
      @NonNull AppCompatTextView lastNameTitleText, @NonNull LinearLayout loaderButton,
      @NonNull AnimatedBorderView msisdnAnimatedBorder,
      @NonNull AnimatedBorderEditTextView msisdnAnimatedBorderEditText,
      @NonNull PlaceholderEditText msisdnEditText, @NonNull AppCompatTextView msisdnErrorText,
      @NonNull AppCompatTextView msisdnTitleText,
      @NonNull AppCompatImageButton personalDetailsBackButton, @NonNull ProgressBar progressBar,
      @NonNull AppCompatButton resendVerificationEmail, @NonNull NestedScrollView scrollView,
      @NonNull AppCompatImageButton termsButton, @NonNull LinearLayout termsLayout,
      @NonNull AppCompatTextView termsText, @NonNull AppCompatTextView validEmailAddressNote) {
    // The assignments do no null checks, and @NonNull is not enforced at runtime. Only bind
    // verifies that every view exists, so code calling this constructor directly takes on that
    // duty.
    this.rootView = rootView;
    this.animatedBorder = animatedBorder;
    this.appBarLayout = appBarLayout;
    this.buttonContinue = buttonContinue;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.contentView = contentView;
    this.cpEmailErrorText = cpEmailErrorText;
    this.descriptionText = descriptionText;
    this.emailAnimatedBorder = emailAnimatedBorder;
    this.emailAnimatedBorderEditText = emailAnimatedBorderEditText;
    this.emailEditText = emailEditText;
    this.emailErrorText = emailErrorText;
    this.emailStatus = emailStatus;
    this.emailTitleText = emailTitleText;
    this.faqText = faqText;
    this.firstNameAnimatedBorder = firstNameAnimatedBorder;
    this.firstNameAnimatedBorderEditText = firstNameAnimatedBorderEditText;
    this.firstNameEditText = firstNameEditText;
    this.firstNameErrorText = firstNameErrorText;
    this.firstNameTitleText = firstNameTitleText;
    this.icchat = icchat;
    this.lastNameAnimatedBorderEditText = lastNameAnimatedBorderEditText;
    this.lastNameEditText = lastNameEditText;
    this.lastNameErrorText = lastNameErrorText;
    this.lastNameTitleText = lastNameTitleText;
    this.loaderButton = loaderButton;
    this.msisdnAnimatedBorder = msisdnAnimatedBorder;
    this.msisdnAnimatedBorderEditText = msisdnAnimatedBorderEditText;
    this.msisdnEditText = msisdnEditText;
    this.msisdnErrorText = msisdnErrorText;
    this.msisdnTitleText = msisdnTitleText;
    this.personalDetailsBackButton = personalDetailsBackButton;
    this.progressBar = progressBar;
    this.resendVerificationEmail = resendVerificationEmail;
    this.scrollView = scrollView;
    this.termsButton = termsButton;
    this.termsLayout = termsLayout;
    this.termsText = termsText;
    this.validEmailAddressNote = validEmailAddressNote;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // The return type is narrowed from View to CoordinatorLayout, so callers can use
    // coordinator-specific methods on the root without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentActivationUserDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivationUserDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself rather than
    // parent. parent only contributes layout params.
    View root = inflater.inflate(R.layout.fragment_activation_user_details, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here. Because addView runs before bind, a
      // root that bind then rejects is already in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind is the single point where presence and class of every child are checked. Both inflate
   * overloads end here, so their failures surface as the same exceptions.
   */
  @NonNull
  public static FragmentActivationUserDetailsBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    // A break from any failed lookup skips the return and falls through to the reporting code. id
    // then still carries the id whose lookup just returned null.
    missingId: {
      // findChildViewById searches only descendants of rootView, never rootView itself. If
      // rootView is not a ViewGroup, nothing can be found, so this first lookup fails and the
      // message names animatedBorder.
      id = R.id.animatedBorder;
      // The generic result is cast to the declared type at assignment. A view of an unrelated
      // class under this id throws ClassCastException here rather than breaking to the
      // missing-view report.
      AnimatedBorderView animatedBorder = ViewBindings.findChildViewById(rootView, id);
      if (animatedBorder == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      // Each direct child's whole subtree is searched, so views nested inside appBarLayout,
      // scrollView or contentView are still found by these flat lookups.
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
      // A plain collapsing toolbar under this id is not accepted; the assignment requires
      // TitleCasedCollapsingToolbarLayout or a subclass.
      TitleCasedCollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.cpEmailErrorText;
      AppCompatTextView cpEmailErrorText = ViewBindings.findChildViewById(rootView, id);
      if (cpEmailErrorText == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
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
      // If two descendants share an id, the one under the earliest direct child of rootView wins,
      // and later duplicates are never bound.
      AppCompatEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.emailErrorText;
      AppCompatTextView emailErrorText = ViewBindings.findChildViewById(rootView, id);
      if (emailErrorText == null) {
        break missingId;
      }

      id = R.id.emailStatus;
      AppCompatTextView emailStatus = ViewBindings.findChildViewById(rootView, id);
      if (emailStatus == null) {
        break missingId;
      }

      id = R.id.emailTitleText;
      AppCompatTextView emailTitleText = ViewBindings.findChildViewById(rootView, id);
      if (emailTitleText == null) {
        break missingId;
      }

      id = R.id.faqText;
      AppCompatTextView faqText = ViewBindings.findChildViewById(rootView, id);
      if (faqText == null) {
        break missingId;
      }

      id = R.id.firstNameAnimatedBorder;
      AnimatedBorderView firstNameAnimatedBorder = ViewBindings.findChildViewById(rootView, id);
      if (firstNameAnimatedBorder == null) {
        break missingId;
      }

      id = R.id.firstNameAnimatedBorderEditText;
      AnimatedBorderEditTextView firstNameAnimatedBorderEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstNameAnimatedBorderEditText == null) {
        break missingId;
      }

      id = R.id.firstNameEditText;
      AppCompatEditText firstNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstNameEditText == null) {
        break missingId;
      }

      id = R.id.firstNameErrorText;
      AppCompatTextView firstNameErrorText = ViewBindings.findChildViewById(rootView, id);
      if (firstNameErrorText == null) {
        break missingId;
      }

      id = R.id.firstNameTitleText;
      AppCompatTextView firstNameTitleText = ViewBindings.findChildViewById(rootView, id);
      if (firstNameTitleText == null) {
        break missingId;
      }

      id = R.id.icchat;
      NeedFoxHelpBarButton icchat = ViewBindings.findChildViewById(rootView, id);
      if (icchat == null) {
        break missingId;
      }

      id = R.id.lastNameAnimatedBorderEditText;
      AnimatedBorderEditTextView lastNameAnimatedBorderEditText = ViewBindings.findChildViewById(rootView, id);
      if (lastNameAnimatedBorderEditText == null) {
        break missingId;
      }

      id = R.id.lastNameEditText;
      AppCompatEditText lastNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEditText == null) {
        break missingId;
      }

      id = R.id.lastNameErrorText;
      AppCompatTextView lastNameErrorText = ViewBindings.findChildViewById(rootView, id);
      if (lastNameErrorText == null) {
        break missingId;
      }

      id = R.id.lastNameTitleText;
      AppCompatTextView lastNameTitleText = ViewBindings.findChildViewById(rootView, id);
      if (lastNameTitleText == null) {
        break missingId;
      }

      id = R.id.loaderButton;
      // The layout must supply a LinearLayout, or a subclass, under R.id.loaderButton for this
      // assignment to succeed.
      LinearLayout loaderButton = ViewBindings.findChildViewById(rootView, id);
      if (loaderButton == null) {
        break missingId;
      }

      id = R.id.msisdnAnimatedBorder;
      AnimatedBorderView msisdnAnimatedBorder = ViewBindings.findChildViewById(rootView, id);
      if (msisdnAnimatedBorder == null) {
        break missingId;
      }

      id = R.id.msisdnAnimatedBorderEditText;
      AnimatedBorderEditTextView msisdnAnimatedBorderEditText = ViewBindings.findChildViewById(rootView, id);
      if (msisdnAnimatedBorderEditText == null) {
        break missingId;
      }

      id = R.id.msisdnEditText;
      // This lookup fails with ClassCastException if the layout puts a plain AppCompatEditText
      // here instead of a PlaceholderEditText.
      PlaceholderEditText msisdnEditText = ViewBindings.findChildViewById(rootView, id);
      if (msisdnEditText == null) {
        break missingId;
      }

      id = R.id.msisdnErrorText;
      AppCompatTextView msisdnErrorText = ViewBindings.findChildViewById(rootView, id);
      if (msisdnErrorText == null) {
        break missingId;
      }

      id = R.id.msisdnTitleText;
      AppCompatTextView msisdnTitleText = ViewBindings.findChildViewById(rootView, id);
      if (msisdnTitleText == null) {
        break missingId;
      }

      id = R.id.personalDetailsBackButton;
      AppCompatImageButton personalDetailsBackButton = ViewBindings.findChildViewById(rootView, id);
      if (personalDetailsBackButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.resendVerificationEmail;
      AppCompatButton resendVerificationEmail = ViewBindings.findChildViewById(rootView, id);
      if (resendVerificationEmail == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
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

      id = R.id.validEmailAddressNote;
      AppCompatTextView validEmailAddressNote = ViewBindings.findChildViewById(rootView, id);
      if (validEmailAddressNote == null) {
        break missingId;
      }

      // Reached only after all 38 lookups return non-null views. The root must be a
      // CoordinatorLayout or this cast throws. Arguments must stay in the constructor's parameter
      // order.
      return new FragmentActivationUserDetailsBinding((CoordinatorLayout) rootView, animatedBorder,
          appBarLayout, buttonContinue, collapsingToolbarLayout, contentView, cpEmailErrorText,
          descriptionText, emailAnimatedBorder, emailAnimatedBorderEditText, emailEditText,
          emailErrorText, emailStatus, emailTitleText, faqText, firstNameAnimatedBorder,
          firstNameAnimatedBorderEditText, firstNameEditText, firstNameErrorText,
          firstNameTitleText, icchat, lastNameAnimatedBorderEditText, lastNameEditText,
          lastNameErrorText, lastNameTitleText, loaderButton, msisdnAnimatedBorder,
          msisdnAnimatedBorderEditText, msisdnEditText, msisdnErrorText, msisdnTitleText,
          personalDetailsBackButton, progressBar, resendVerificationEmail, scrollView, termsButton,
          termsLayout, termsText, validEmailAddressNote);
    }
    // Example: if both emailStatus and faqText are missing, the break happens at emailStatus, so
    // id is R.id.emailStatus. The message then ends with its package:id/emailStatus name, and
    // faqText is never checked. An id unknown to these resources makes getResourceName throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException is unchecked and propagates out of bind and through both inflate
    // overloads to whoever requested the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
