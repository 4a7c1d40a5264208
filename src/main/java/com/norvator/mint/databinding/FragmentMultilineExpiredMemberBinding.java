/*
 * Gives typed access to the views of the fragment_multiline_expired_member layout, whose root is a
 * CoordinatorLayout holding an app bar with a collapsing toolbar, a scroll view, continue and
 * delete buttons, a progress bar and several text and container views. Either inflate overload
 * builds the hierarchy and passes its root to bind. bind looks up each required child by id in a
 * fixed order and builds the binding only if all are present. Otherwise it throws, naming the
 * first id it could not find. The finished object holds only final references to live views, and
 * getRoot hands back the top view for the caller to display.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.norvator.mint.R;
import com.norvator.mint.customcomponents.TitleCasedCollapsingToolbarLayout;

/**
 * Each field is final and set once by the constructor; when the object comes from bind, every
 * field refers to a view that was found, so callers need no null checks.
 */
public final class FragmentMultilineExpiredMemberBinding implements ViewBinding {
  /**
   * Top of the inflated hierarchy; bind gets it by casting the view it is given, so the layout's
   * root must be a CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout autoRechargeWarning;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final AppCompatButton buttonContinue;

  @NonNull
  public final LinearLayout buttonContinueLayout;

  @NonNull
  public final AppCompatButton buttonDelete;

  @NonNull
  public final TitleCasedCollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final TextView confirmationText;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final LinearLayout loaderButton;

  @NonNull
  public final TextView msisdnText;

  @NonNull
  public final LinearLayout myPlanAutoRenewalOverview;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NestedScrollView scrollView2;

  /**
   * Stores the views exactly as given and checks nothing itself; bind is the path that makes sure
   * each argument is a real child of rootView.
   */
  public FragmentMultilineExpiredMemberBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout autoRechargeWarning,
      @NonNull AppCompatImageButton backButton, @NonNull AppCompatButton buttonContinue,
      @NonNull LinearLayout buttonContinueLayout, @NonNull AppCompatButton buttonDelete,
      @NonNull TitleCasedCollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull TextView confirmationText, @NonNull LinearLayout contentView,
      @NonNull LinearLayout loaderButton, @NonNull TextView msisdnText,
      @NonNull LinearLayout myPlanAutoRenewalOverview, @NonNull TextView nicknameText,
      @NonNull ProgressBar progressBar, @NonNull NestedScrollView scrollView2) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.autoRechargeWarning = autoRechargeWarning;
    this.backButton = backButton;
    this.buttonContinue = buttonContinue;
    this.buttonContinueLayout = buttonContinueLayout;
    this.buttonDelete = buttonDelete;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.confirmationText = confirmationText;
    this.contentView = contentView;
    this.loaderButton = loaderButton;
    this.msisdnText = msisdnText;
    this.myPlanAutoRenewalOverview = myPlanAutoRenewalOverview;
    this.nicknameText = nicknameText;
    this.progressBar = progressBar;
    this.scrollView2 = scrollView2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultilineExpiredMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultilineExpiredMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because LayoutInflater returns the parent instead
    // of the new view when it attaches, and bind needs the layout's own root; the parent is still
    // used to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_multiline_expired_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attaching, so the view lookups run on the same root whether or not
    // it has a parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMultilineExpiredMemberBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // A failed lookup breaks out of this labelled block, skipping the constructor call and
    // reaching the error code below with id still holding the id that failed.
    missingId: {
      // Lookups run in this order and stop at the first miss, so if both backButton and
      // progressBar were absent, the message would name only backButton.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.autoRechargeWarning;
      LinearLayout autoRechargeWarning = ViewBindings.findChildViewById(rootView, id);
      if (autoRechargeWarning == null) {
        break missingId;
      }

      id = R.id.backButton;
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.buttonContinue;
      AppCompatButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.buttonContinueLayout;
      LinearLayout buttonContinueLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinueLayout == null) {
        break missingId;
      }

      id = R.id.buttonDelete;
      AppCompatButton buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      TitleCasedCollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.confirmationText;
      TextView confirmationText = ViewBindings.findChildViewById(rootView, id);
      if (confirmationText == null) {
        break missingId;
      }

      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.loaderButton;
      LinearLayout loaderButton = ViewBindings.findChildViewById(rootView, id);
      if (loaderButton == null) {
        break missingId;
      }

      id = R.id.msisdnText;
      TextView msisdnText = ViewBindings.findChildViewById(rootView, id);
      if (msisdnText == null) {
        break missingId;
      }

      id = R.id.myPlanAutoRenewalOverview;
      LinearLayout myPlanAutoRenewalOverview = ViewBindings.findChildViewById(rootView, id);
      if (myPlanAutoRenewalOverview == null) {
        break missingId;
      }

      id = R.id.nicknameText;
      TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      NestedScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the cast throws ClassCastException if
      // rootView is not a CoordinatorLayout.
      return new FragmentMultilineExpiredMemberBinding((CoordinatorLayout) rootView, appBarLayout,
          autoRechargeWarning, backButton, buttonContinue, buttonContinueLayout, buttonDelete,
          collapsingToolbarLayout, confirmationText, contentView, loaderButton, msisdnText,
          myPlanAutoRenewalOverview, nicknameText, progressBar, scrollView2);
    }
    // getResourceName turns the numeric id into its package:type/entry name, for example one
    // ending in id/buttonDelete, so the message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
