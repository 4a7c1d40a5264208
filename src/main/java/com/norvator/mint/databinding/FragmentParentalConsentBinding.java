/*
 * Gives typed, non-null references to the views of the fragment_parental_consent layout, so a
 * screen can reach its checkbox, continue button, labels, progress bar and toolbar without doing
 * its own lookups. The static inflate overloads build the view tree and pass it to bind, which
 * finds each of the fifteen child views by id in a fixed order and then calls the constructor with
 * them; bind can also be used on a tree inflated elsewhere. A binding is only built when every one
 * of those views exists, and the first missing one stops bind with an exception that names it.
 * After that the fields never change, and getRoot returns the same CoordinatorLayout each time.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
import com.norvator.mint.customcomponents.NeedFoxHelpBarButton;
import com.norvator.mint.customcomponents.TitleCasedCollapsingToolbarLayout;

/**
 * Holds one final field for each required view plus the root, all set once by the constructor and
 * shared by reference, so callers change the views themselves rather than the binding.
 */
public final class FragmentParentalConsentBinding implements ViewBinding {
  /**
   * Top of the layout; bind casts the view it is given to CoordinatorLayout, so the layout's
   * outermost element has to be one for binding to succeed.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout checkboxContainer;

  @NonNull
  public final CheckBox ckbParentConsents;

  @NonNull
  public final TitleCasedCollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final AppCompatButton continueButton;

  @NonNull
  public final NeedFoxHelpBarButton icchat;

  @NonNull
  public final LinearLayout loaderButton;

  @NonNull
  public final AppCompatTextView orangeParentalConsentAddressLabel;

  @NonNull
  public final AppCompatImageButton orangeParentalConsentBackButton;

  @NonNull
  public final AppCompatTextView orangeParentalConsentEmailLabel;

  @NonNull
  public final AppCompatTextView orangeParentalConsentPhoneLabel;

  @NonNull
  public final AppCompatTextView orangeParentalConsentPolicyLabel;

  @NonNull
  public final AppCompatTextView orangeParentalConsentSubtitleLabel;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView tvParentConsentsDisclaimer;

  public FragmentParentalConsentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout checkboxContainer,
      @NonNull CheckBox ckbParentConsents,
      @NonNull TitleCasedCollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull AppCompatButton continueButton, @NonNull NeedFoxHelpBarButton icchat,
      @NonNull LinearLayout loaderButton,
      @NonNull AppCompatTextView orangeParentalConsentAddressLabel,
      @NonNull AppCompatImageButton orangeParentalConsentBackButton,
      @NonNull AppCompatTextView orangeParentalConsentEmailLabel,
      @NonNull AppCompatTextView orangeParentalConsentPhoneLabel,
      @NonNull AppCompatTextView orangeParentalConsentPolicyLabel,
      @NonNull AppCompatTextView orangeParentalConsentSubtitleLabel,
      @NonNull ProgressBar progressBar, @NonNull AppCompatTextView tvParentConsentsDisclaimer) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.checkboxContainer = checkboxContainer;
    this.ckbParentConsents = ckbParentConsents;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.continueButton = continueButton;
    this.icchat = icchat;
    this.loaderButton = loaderButton;
    this.orangeParentalConsentAddressLabel = orangeParentalConsentAddressLabel;
    this.orangeParentalConsentBackButton = orangeParentalConsentBackButton;
    this.orangeParentalConsentEmailLabel = orangeParentalConsentEmailLabel;
    this.orangeParentalConsentPhoneLabel = orangeParentalConsentPhoneLabel;
    this.orangeParentalConsentPolicyLabel = orangeParentalConsentPolicyLabel;
    this.orangeParentalConsentSubtitleLabel = orangeParentalConsentSubtitleLabel;
    this.progressBar = progressBar;
    this.tvParentConsentsDisclaimer = tvParentConsentsDisclaimer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Fulfils ViewBinding, letting generic code reach the top view without knowing this class; it
    // is the same object that was passed to bind.
    return rootView;
  }

  @NonNull
  public static FragmentParentalConsentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere; the caller has to add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParentalConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout attributes become layout params for that container,
    // while the literal false makes the inflater return the layout root itself instead of
    // attaching it.
    View root = inflater.inflate(R.layout.fragment_parental_consent, parent, false);
    // Attaching is done here by hand instead; parent must be non-null whenever attachToParent is
    // true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so when a view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentParentalConsentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each lookup below leaves this block on its first null; the return inside runs only when all
    // fifteen succeed, so reaching the code after the block means id names a missing view.
    // Example: if appBarLayout exists but checkboxContainer does not, id is R.id.checkboxContainer
    // at the break and the later lookups are skipped.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches the views under rootView, not rootView itself, and yields null
      // when none of them carries the id.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.checkboxContainer;
      ConstraintLayout checkboxContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkboxContainer == null) {
        break missingId;
      }

      id = R.id.ckbParentConsents;
      CheckBox ckbParentConsents = ViewBindings.findChildViewById(rootView, id);
      if (ckbParentConsents == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      TitleCasedCollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.continueButton;
      AppCompatButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.icchat;
      NeedFoxHelpBarButton icchat = ViewBindings.findChildViewById(rootView, id);
      if (icchat == null) {
        break missingId;
      }

      id = R.id.loaderButton;
      LinearLayout loaderButton = ViewBindings.findChildViewById(rootView, id);
      if (loaderButton == null) {
        break missingId;
      }

      id = R.id.orangeParentalConsentAddressLabel;
      AppCompatTextView orangeParentalConsentAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (orangeParentalConsentAddressLabel == null) {
        break missingId;
      }

      id = R.id.orangeParentalConsentBackButton;
      AppCompatImageButton orangeParentalConsentBackButton = ViewBindings.findChildViewById(rootView, id);
      if (orangeParentalConsentBackButton == null) {
        break missingId;
      }

      id = R.id.orangeParentalConsentEmailLabel;
      AppCompatTextView orangeParentalConsentEmailLabel = ViewBindings.findChildViewById(rootView, id);
      if (orangeParentalConsentEmailLabel == null) {
        break missingId;
      }

      id = R.id.orangeParentalConsentPhoneLabel;
      AppCompatTextView orangeParentalConsentPhoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (orangeParentalConsentPhoneLabel == null) {
        break missingId;
      }

      id = R.id.orangeParentalConsentPolicyLabel;
      AppCompatTextView orangeParentalConsentPolicyLabel = ViewBindings.findChildViewById(rootView, id);
      if (orangeParentalConsentPolicyLabel == null) {
        break missingId;
      }

      id = R.id.orangeParentalConsentSubtitleLabel;
      AppCompatTextView orangeParentalConsentSubtitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (orangeParentalConsentSubtitleLabel == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvParentConsentsDisclaimer;
      AppCompatTextView tvParentConsentsDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvParentConsentsDisclaimer == null) {
        break missingId;
      }

      // The cast throws ClassCastException, not the missing-view error, when the root is some
      // other kind of view.
      return new FragmentParentalConsentBinding((CoordinatorLayout) rootView, appBarLayout,
          checkboxContainer, ckbParentConsents, collapsingToolbarLayout, continueButton, icchat,
          loaderButton, orangeParentalConsentAddressLabel, orangeParentalConsentBackButton,
          orangeParentalConsentEmailLabel, orangeParentalConsentPhoneLabel,
          orangeParentalConsentPolicyLabel, orangeParentalConsentSubtitleLabel, progressBar,
          tvParentConsentsDisclaimer);
    }
    // Gives the qualified name, e.g. "com.norvator.mint:id/progressBar", so the error names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals that the layout lacks a required view; no binding is returned in that case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
