/*
 * Holds typed references to the views of the two-factor SMS layout, so callers do not have to look
 * views up repeatedly. A caller either inflates the layout through one of the inflate overloads,
 * which both end in bind, or passes an already inflated tree straight to bind. bind resolves each
 * required child by id in a fixed order and builds the object only when every lookup succeeds. The
 * first absent view aborts with a NullPointerException that names its id. All fields are final and
 * set once in the constructor, and mainView refers to the same object as rootView.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.norvator.mint.R;
import com.norvator.mint.customcomponents.AnimatedBorderEditTextView;
import com.norvator.mint.customcomponents.AnimatedBorderView;
import com.norvator.mint.customcomponents.PlaceholderEditText;
import com.norvator.mint.customcomponents.TitleCasedCollapsingToolbarLayout;

/**
 * The constructor only stores its arguments and checks nothing, so the guarantee that every field
 * is non-null comes from bind.
 */
public final class FragmentTwoFactorSmsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts the incoming view to
   * CoordinatorLayout partway through its lookups, so a layout with another root type fails with a
   * ClassCastException.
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
  public final ConstraintLayout contentView;

  @NonNull
  public final AppCompatTextView lbErrorDesc;

  @NonNull
  public final LinearLayout loaderButton;

  /**
   * Same object as rootView. bind takes it from the root itself rather than through a child
   * lookup, so it can never trigger the missing-view error.
   */
  @NonNull
  public final CoordinatorLayout mainView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView resendTextButton;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final PlaceholderEditText smsConfirmationEditText;

  @NonNull
  public final AnimatedBorderEditTextView smsConfirmationEditTextContainer;

  @NonNull
  public final AppCompatTextView smsConfirmationEditTextHint;

  @NonNull
  public final AppCompatTextView smsConfirmationEditTextIcon;

  @NonNull
  public final AppCompatTextView smsConfirmationEditTextLabel;

  @NonNull
  public final AppCompatImageButton twoFactorBackButton;

  @NonNull
  public final AppCompatButton twoFactorSMSContinueButton;

  @NonNull
  public final AppCompatTextView twoFactorSubtitleLabel;

  public FragmentTwoFactorSmsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AnimatedBorderView animatedBorder, @NonNull AppBarLayout appBarLayout,
      @NonNull TitleCasedCollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull ConstraintLayout contentView, @NonNull AppCompatTextView lbErrorDesc,
      @NonNull LinearLayout loaderButton, @NonNull CoordinatorLayout mainView,
      @NonNull ProgressBar progressBar, @NonNull AppCompatTextView resendTextButton,
      @NonNull NestedScrollView scrollView,
      @NonNull PlaceholderEditText smsConfirmationEditText,
      @NonNull AnimatedBorderEditTextView smsConfirmationEditTextContainer,
      @NonNull AppCompatTextView smsConfirmationEditTextHint,
      @NonNull AppCompatTextView smsConfirmationEditTextIcon,
      @NonNull AppCompatTextView smsConfirmationEditTextLabel,
      @NonNull AppCompatImageButton twoFactorBackButton,
      @NonNull AppCompatButton twoFactorSMSContinueButton,
      @NonNull AppCompatTextView twoFactorSubtitleLabel) {
    this.rootView = rootView;
    this.animatedBorder = animatedBorder;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.contentView = contentView;
    this.lbErrorDesc = lbErrorDesc;
    this.loaderButton = loaderButton;
    this.mainView = mainView;
    this.progressBar = progressBar;
    this.resendTextButton = resendTextButton;
    this.scrollView = scrollView;
    this.smsConfirmationEditText = smsConfirmationEditText;
    this.smsConfirmationEditTextContainer = smsConfirmationEditTextContainer;
    this.smsConfirmationEditTextHint = smsConfirmationEditTextHint;
    this.smsConfirmationEditTextIcon = smsConfirmationEditTextIcon;
    this.smsConfirmationEditTextLabel = smsConfirmationEditTextLabel;
    this.twoFactorBackButton = twoFactorBackButton;
    this.twoFactorSMSContinueButton = twoFactorSMSContinueButton;
    this.twoFactorSubtitleLabel = twoFactorSubtitleLabel;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout parameters from a container
   * and ends up in no view hierarchy.
   */
  @NonNull
  public static FragmentTwoFactorSmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTwoFactorSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the inflater returns the layout's own root
    // rather than the parent. A parent, when given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_two_factor_sms, parent, false);
    // Attaching is done by hand afterwards. If attachToParent is true and parent is null, addView
    // throws a NullPointerException, so a parent must be passed whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already added to the parent before bind runs, so if a view is missing the root
    // stays attached when the exception propagates.
    return bind(root);
  }

  /**
   * Checks the required ids one after another. Before each lookup, id is set to the id being
   * looked up, so a break leaves the missing view's id in it for the error message.
   */
  @NonNull
  public static FragmentTwoFactorSmsBinding bind(@NonNull View rootView) {
    int id;
    // Any break skips the return and falls through to the error path below. The block never
    // completes normally, because its last statement returns.
    missingId: {
      id = R.id.animatedBorder;
      // findChildViewById searches only the views beneath rootView, so the root itself cannot be
      // found this way. That is why mainView is taken directly from the root further down.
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

      id = R.id.lbErrorDesc;
      AppCompatTextView lbErrorDesc = ViewBindings.findChildViewById(rootView, id);
      if (lbErrorDesc == null) {
        break missingId;
      }

      id = R.id.loaderButton;
      LinearLayout loaderButton = ViewBindings.findChildViewById(rootView, id);
      if (loaderButton == null) {
        break missingId;
      }

      // The root is used directly, so this cast throws a ClassCastException if the layout's root
      // is not a CoordinatorLayout. By this point six child lookups have already passed.
      CoordinatorLayout mainView = (CoordinatorLayout) rootView;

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

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.smsConfirmationEditText;
      PlaceholderEditText smsConfirmationEditText = ViewBindings.findChildViewById(rootView, id);
      if (smsConfirmationEditText == null) {
        break missingId;
      }

      id = R.id.smsConfirmationEditTextContainer;
      AnimatedBorderEditTextView smsConfirmationEditTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (smsConfirmationEditTextContainer == null) {
        break missingId;
      }

      id = R.id.smsConfirmationEditTextHint;
      AppCompatTextView smsConfirmationEditTextHint = ViewBindings.findChildViewById(rootView, id);
      if (smsConfirmationEditTextHint == null) {
        break missingId;
      }

      id = R.id.smsConfirmationEditTextIcon;
      AppCompatTextView smsConfirmationEditTextIcon = ViewBindings.findChildViewById(rootView, id);
      if (smsConfirmationEditTextIcon == null) {
        break missingId;
      }

      id = R.id.smsConfirmationEditTextLabel;
      AppCompatTextView smsConfirmationEditTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (smsConfirmationEditTextLabel == null) {
        break missingId;
      }

      id = R.id.twoFactorBackButton;
      AppCompatImageButton twoFactorBackButton = ViewBindings.findChildViewById(rootView, id);
      if (twoFactorBackButton == null) {
        break missingId;
      }

      id = R.id.twoFactorSMSContinueButton;
      AppCompatButton twoFactorSMSContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (twoFactorSMSContinueButton == null) {
        break missingId;
      }

      id = R.id.twoFactorSubtitleLabel;
      AppCompatTextView twoFactorSubtitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (twoFactorSubtitleLabel == null) {
        break missingId;
      }

      // Reached only when all seventeen child lookups have succeeded. The root is passed twice,
      // once as rootView and once as mainView.
      return new FragmentTwoFactorSmsBinding((CoordinatorLayout) rootView, animatedBorder,
          appBarLayout, collapsingToolbarLayout, contentView, lbErrorDesc, loaderButton, mainView,
          progressBar, resendTextButton, scrollView, smsConfirmationEditText,
          smsConfirmationEditTextContainer, smsConfirmationEditTextHint, smsConfirmationEditTextIcon,
          smsConfirmationEditTextLabel, twoFactorBackButton, twoFactorSMSContinueButton,
          twoFactorSubtitleLabel);
    }
    // Turns the failing id into its full resource name in package:id/entry form. For example, if
    // smsConfirmationEditText is absent, id still holds R.id.smsConfirmationEditText and the name
    // ends in id/smsConfirmationEditText.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported, even when several are absent. No
    // partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
