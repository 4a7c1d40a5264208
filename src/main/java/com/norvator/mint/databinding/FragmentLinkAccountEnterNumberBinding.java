/*
 * Binds the fragment_link_account_enter_number layout, rooted in a CoordinatorLayout, to seventeen
 * typed child fields. Among them are an app bar with a collapsing toolbar, a scroll view, the
 * msisdn entry views, a send-code button, a progress bar, and error and warning texts. The two
 * inflate overloads build the view tree and hand its root to bind. bind finds every child by id in
 * a fixed order and either returns a fully populated binding or throws a NullPointerException
 * naming the first id not found. The binding keeps no state beyond these final references, and
 * each bind call builds a new object from the root it is given.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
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

public final class FragmentLinkAccountEnterNumberBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; the cast in bind is what ensures it is a
   * CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AnimatedBorderView animatedBorder;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final AppCompatButton buttonSendCode;

  /**
   * This field is typed as TitleCasedCollapsingToolbarLayout, so the layout must declare that
   * class for this id, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final TitleCasedCollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final AppCompatTextView errorText;

  @NonNull
  public final AppCompatImageView forgotPasswordSuccessImage;

  @NonNull
  public final LinearLayout loaderButton;

  @NonNull
  public final AnimatedBorderEditTextView msisdnAnimatedBorderEditText;

  @NonNull
  public final PlaceholderEditText msisdnEditText;

  @NonNull
  public final AppCompatTextView msisdnTitleText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NestedScrollView scrollView2;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView warningText1;

  @NonNull
  public final AppCompatTextView warningText2;

  @NonNull
  public final AppCompatTextView warningText3;

  public FragmentLinkAccountEnterNumberBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AnimatedBorderView animatedBorder, @NonNull AppBarLayout appBarLayout,
      @NonNull AppCompatImageButton backButton, @NonNull AppCompatButton buttonSendCode,
      @NonNull TitleCasedCollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull AppCompatTextView errorText,
      @NonNull AppCompatImageView forgotPasswordSuccessImage, @NonNull LinearLayout loaderButton,
      @NonNull AnimatedBorderEditTextView msisdnAnimatedBorderEditText,
      @NonNull PlaceholderEditText msisdnEditText, @NonNull AppCompatTextView msisdnTitleText,
      @NonNull ProgressBar progressBar, @NonNull NestedScrollView scrollView2,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView warningText1,
      @NonNull AppCompatTextView warningText2, @NonNull AppCompatTextView warningText3) {
    this.rootView = rootView;
    this.animatedBorder = animatedBorder;
    this.appBarLayout = appBarLayout;
    this.backButton = backButton;
    this.buttonSendCode = buttonSendCode;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.errorText = errorText;
    this.forgotPasswordSuccessImage = forgotPasswordSuccessImage;
    this.loaderButton = loaderButton;
    this.msisdnAnimatedBorderEditText = msisdnAnimatedBorderEditText;
    this.msisdnEditText = msisdnEditText;
    this.msisdnTitleText = msisdnTitleText;
    this.progressBar = progressBar;
    this.scrollView2 = scrollView2;
    this.subtitleText = subtitleText;
    this.warningText1 = warningText1;
    this.warningText2 = warningText2;
    this.warningText3 = warningText3;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLinkAccountEnterNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build layout params for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLinkAccountEnterNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns this layout's root and not the parent;
    // attaching is left to addView, which runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_link_account_enter_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLinkAccountEnterNumberBinding bind(@NonNull View rootView) {
    int id;
    // Each id is written before its lookup, so after a break id names the view that failed. The
    // order matters only for the message: with errorText and warningText3 both absent, errorText
    // is reported because its check comes first.
    missingId: {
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

      id = R.id.backButton;
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.buttonSendCode;
      AppCompatButton buttonSendCode = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendCode == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      // findChildViewById is generic and returns whatever view carries the id; the declared
      // variable type adds a runtime cast, so a view of another class under this id throws
      // ClassCastException instead of taking the missing-id path.
      TitleCasedCollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.errorText;
      AppCompatTextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.forgotPasswordSuccessImage;
      AppCompatImageView forgotPasswordSuccessImage = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordSuccessImage == null) {
        break missingId;
      }

      id = R.id.loaderButton;
      LinearLayout loaderButton = ViewBindings.findChildViewById(rootView, id);
      if (loaderButton == null) {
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

      id = R.id.scrollView2;
      NestedScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.warningText1;
      AppCompatTextView warningText1 = ViewBindings.findChildViewById(rootView, id);
      if (warningText1 == null) {
        break missingId;
      }

      id = R.id.warningText2;
      AppCompatTextView warningText2 = ViewBindings.findChildViewById(rootView, id);
      if (warningText2 == null) {
        break missingId;
      }

      id = R.id.warningText3;
      AppCompatTextView warningText3 = ViewBindings.findChildViewById(rootView, id);
      if (warningText3 == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null; the CoordinatorLayout cast
      // requires the layout's top view to be that class.
      return new FragmentLinkAccountEnterNumberBinding((CoordinatorLayout) rootView, animatedBorder,
          appBarLayout, backButton, buttonSendCode, collapsingToolbarLayout, errorText,
          forgotPasswordSuccessImage, loaderButton, msisdnAnimatedBorderEditText, msisdnEditText,
          msisdnTitleText, progressBar, scrollView2, subtitleText, warningText1, warningText2,
          warningText3);
    }
    // This runs only after a break, so id holds a resource that was looked up and not found. The
    // message reads, for example, "Missing required view with ID:
    // com.norvator.mint:id/errorText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
