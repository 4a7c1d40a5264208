/*
 * Gives typed access to the views of the layout fragment_login_update_password, replacing per-view
 * lookups with public final fields. The inflate overloads create the tree from that layout and
 * pass its root to bind, which resolves seventeen child views by id in a fixed order and forwards
 * them with the root to the constructor. bind also accepts a tree inflated elsewhere, as long as
 * its root is a CoordinatorLayout that holds each of those ids. When any id is absent, binding
 * stops at it and throws a NullPointerException carrying its resource name, so a binding from bind
 * or inflate never contains a null view.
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

public final class FragmentLoginUpdatePasswordBinding implements ViewBinding {
  /**
   * Holds the root passed to bind after the cast to CoordinatorLayout; getRoot hands back this
   * same object.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AnimatedBorderView animatedBorder;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatButton buttonLogin;

  @NonNull
  public final TitleCasedCollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final AppCompatTextView errorText;

  @NonNull
  public final AppCompatImageView forgotPasswordSuccessImage;

  @NonNull
  public final AppCompatTextView forgotPasswordSuccessText;

  @NonNull
  public final AppCompatTextView kidsWarningText;

  @NonNull
  public final LinearLayout loaderButton;

  @NonNull
  public final AppCompatImageButton loginBackButton;

  /**
   * Bound by its own id, distinct from msisdnEditText below, so the two are separate views in the
   * tree.
   */
  @NonNull
  public final AnimatedBorderEditTextView msisdnAnimatedBorderEditText;

  @NonNull
  public final PlaceholderEditText msisdnEditText;

  @NonNull
  public final AppCompatTextView msisdnTitleText;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The field name follows the layout id scrollView2 looked up in bind; renaming the id in the
   * layout requires the lookup and this field to change together.
   */
  @NonNull
  public final NestedScrollView scrollView2;

  @NonNull
  public final AppCompatTextView securityWarningText;

  @NonNull
  public final AppCompatTextView subtitleText;

  /**
   * Assigns every argument to its field unchecked; only bind guarantees that none are null, so
   * direct callers must supply real views themselves.
   */
  public FragmentLoginUpdatePasswordBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AnimatedBorderView animatedBorder, @NonNull AppBarLayout appBarLayout,
      @NonNull AppCompatButton buttonLogin,
      @NonNull TitleCasedCollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull AppCompatTextView errorText,
      @NonNull AppCompatImageView forgotPasswordSuccessImage,
      @NonNull AppCompatTextView forgotPasswordSuccessText,
      @NonNull AppCompatTextView kidsWarningText, @NonNull LinearLayout loaderButton,
      @NonNull AppCompatImageButton loginBackButton,
      @NonNull AnimatedBorderEditTextView msisdnAnimatedBorderEditText,
      @NonNull PlaceholderEditText msisdnEditText, @NonNull AppCompatTextView msisdnTitleText,
      @NonNull ProgressBar progressBar, @NonNull NestedScrollView scrollView2,
      @NonNull AppCompatTextView securityWarningText, @NonNull AppCompatTextView subtitleText) {
    this.rootView = rootView;
    this.animatedBorder = animatedBorder;
    this.appBarLayout = appBarLayout;
    this.buttonLogin = buttonLogin;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.errorText = errorText;
    this.forgotPasswordSuccessImage = forgotPasswordSuccessImage;
    this.forgotPasswordSuccessText = forgotPasswordSuccessText;
    this.kidsWarningText = kidsWarningText;
    this.loaderButton = loaderButton;
    this.loginBackButton = loginBackButton;
    this.msisdnAnimatedBorderEditText = msisdnAnimatedBorderEditText;
    this.msisdnEditText = msisdnEditText;
    this.msisdnTitleText = msisdnTitleText;
    this.progressBar = progressBar;
    this.scrollView2 = scrollView2;
    this.securityWarningText = securityWarningText;
    this.subtitleText = subtitleText;
  }

  /**
   * Gives back the stored root without inflating or looking anything up, so every call returns the
   * same instance.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, which means the root's layout params are not taken from any container; pick
   * the three-argument overload when a parent's params matter.
   */
  @NonNull
  public static FragmentLoginUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated root, not parent, yet still uses a
    // non-null parent to generate the root's layout params.
    View root = inflater.inflate(R.layout.fragment_login_update_password, parent, false);
    // The only place the root is attached; a true flag needs a non-null parent or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches the freshly inflated tree, so this binding refers only to views created by
    // this call.
    return bind(root);
  }

  /**
   * Resolves the seventeen views in field order and gives up at the first missing one. Example:
   * with animatedBorder through errorText present but forgotPasswordSuccessImage absent, the sixth
   * lookup yields null, id stays R.id.forgotPasswordSuccessImage, and that id is the one reported.
   */
  @NonNull
  public static FragmentLoginUpdatePasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup jumps to the end of this block, bypassing construction and landing on
    // the error code with id intact.
    missingId: {
      // Setting id ahead of each lookup keeps it pointing at whichever view failed when the block
      // is left early.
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

      id = R.id.buttonLogin;
      AppCompatButton buttonLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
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

      id = R.id.forgotPasswordSuccessText;
      AppCompatTextView forgotPasswordSuccessText = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordSuccessText == null) {
        break missingId;
      }

      id = R.id.kidsWarningText;
      AppCompatTextView kidsWarningText = ViewBindings.findChildViewById(rootView, id);
      if (kidsWarningText == null) {
        break missingId;
      }

      id = R.id.loaderButton;
      LinearLayout loaderButton = ViewBindings.findChildViewById(rootView, id);
      if (loaderButton == null) {
        break missingId;
      }

      id = R.id.loginBackButton;
      AppCompatImageButton loginBackButton = ViewBindings.findChildViewById(rootView, id);
      if (loginBackButton == null) {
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

      id = R.id.securityWarningText;
      AppCompatTextView securityWarningText = ViewBindings.findChildViewById(rootView, id);
      if (securityWarningText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Only reached after all lookups succeed; casting a root that is not a CoordinatorLayout
      // raises ClassCastException here.
      return new FragmentLoginUpdatePasswordBinding((CoordinatorLayout) rootView, animatedBorder,
          appBarLayout, buttonLogin, collapsingToolbarLayout, errorText, forgotPasswordSuccessImage,
          forgotPasswordSuccessText, kidsWarningText, loaderButton, loginBackButton,
          msisdnAnimatedBorderEditText, msisdnEditText, msisdnTitleText, progressBar, scrollView2,
          securityWarningText, subtitleText);
    }
    // Converts the failing numeric id to its resource name so the exception text points at the
    // exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
