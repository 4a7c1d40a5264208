/*
 * Binds the reset gateway pin layout, rooted in a CoordinatorLayout, to fourteen typed child
 * references covering the app bar, scroll area, security pin input with its border, error and
 * title texts, and the save and tertiary buttons. Callers either inflate the layout, which creates
 * the views and passes the root straight to bind, or call bind on a root they already have. bind
 * resolves every child in one fixed order and constructs the binding only when all are found.
 * Otherwise it throws on the first gap, so an instance returned by bind never holds a null view.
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
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.norvator.mint.R;
import com.norvator.mint.customcomponents.AnimatedBorderEditTextView;
import com.norvator.mint.customcomponents.AnimatedBorderView;
import com.norvator.mint.customcomponents.PlaceholderEditText;

/**
 * MHI reset gateway pin
 */
public final class FragmentMhiResetGatewayPinBinding implements ViewBinding {
  /**
   * The outermost view of the layout; getRoot returns it, and it is the same view that was passed
   * to bind.
   */
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatButton buttonSave;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final AppCompatImageButton personalDetailsBackButton;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AnimatedBorderView securityPinAnimatedBorder;

  @NonNull
  public final AnimatedBorderEditTextView securityPinAnimatedBorderEditText;

  @NonNull
  public final AppCompatTextView securityPinEditButton;

  @NonNull
  public final PlaceholderEditText securityPinEditText;

  @NonNull
  public final AppCompatTextView securityPinErrorText;

  @NonNull
  public final AppCompatTextView securityPinTitleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatButton tertiaryButton;

  /**
   * Only stores the references and checks nothing, so the guarantee that each view is present
   * comes from bind.
   */
  public FragmentMhiResetGatewayPinBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatButton buttonSave,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull LinearLayout contentView,
      @NonNull AppCompatImageButton personalDetailsBackButton, @NonNull NestedScrollView scrollView,
      @NonNull AnimatedBorderView securityPinAnimatedBorder,
      @NonNull AnimatedBorderEditTextView securityPinAnimatedBorderEditText,
      @NonNull AppCompatTextView securityPinEditButton,
      @NonNull PlaceholderEditText securityPinEditText,
      @NonNull AppCompatTextView securityPinErrorText,
      @NonNull AppCompatTextView securityPinTitleText, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatButton tertiaryButton) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.buttonSave = buttonSave;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.contentView = contentView;
    this.personalDetailsBackButton = personalDetailsBackButton;
    this.scrollView = scrollView;
    this.securityPinAnimatedBorder = securityPinAnimatedBorder;
    this.securityPinAnimatedBorderEditText = securityPinAnimatedBorderEditText;
    this.securityPinEditButton = securityPinEditButton;
    this.securityPinEditText = securityPinEditText;
    this.securityPinErrorText = securityPinErrorText;
    this.securityPinTitleText = securityPinTitleText;
    this.subtitleText = subtitleText;
    this.tertiaryButton = tertiaryButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMhiResetGatewayPinBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and the caller
    // must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMhiResetGatewayPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment turned off keeps the return value as the layout root; had true
    // been passed, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_mhi_reset_gateway_pin, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMhiResetGatewayPinBinding bind(@NonNull View rootView) {
    // On the first missing child view, report its resource name.
    int id;
    // Each step assigns id before its lookup so that, on break, id still names the view that
    // failed; the checks stop there and later views are never looked up.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Example: if the layout lacks buttonSave, id equals R.id.buttonSave when the break runs, so
      // the exception message carries that resource's name and the lookups from
      // collapsingToolbarLayout onward are skipped.
      id = R.id.buttonSave;
      AppCompatButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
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

      id = R.id.securityPinAnimatedBorder;
      AnimatedBorderView securityPinAnimatedBorder = ViewBindings.findChildViewById(rootView, id);
      if (securityPinAnimatedBorder == null) {
        break missingId;
      }

      id = R.id.securityPinAnimatedBorderEditText;
      // The lookup result is assigned straight to the declared type, so a view with this id but a
      // different class fails with ClassCastException rather than reaching the null check.
      AnimatedBorderEditTextView securityPinAnimatedBorderEditText = ViewBindings.findChildViewById(rootView, id);
      if (securityPinAnimatedBorderEditText == null) {
        break missingId;
      }

      id = R.id.securityPinEditButton;
      AppCompatTextView securityPinEditButton = ViewBindings.findChildViewById(rootView, id);
      if (securityPinEditButton == null) {
        break missingId;
      }

      id = R.id.securityPinEditText;
      PlaceholderEditText securityPinEditText = ViewBindings.findChildViewById(rootView, id);
      if (securityPinEditText == null) {
        break missingId;
      }

      id = R.id.securityPinErrorText;
      AppCompatTextView securityPinErrorText = ViewBindings.findChildViewById(rootView, id);
      if (securityPinErrorText == null) {
        break missingId;
      }

      id = R.id.securityPinTitleText;
      AppCompatTextView securityPinTitleText = ViewBindings.findChildViewById(rootView, id);
      if (securityPinTitleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tertiaryButton;
      AppCompatButton tertiaryButton = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryButton == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout, so bind also requires that root type; a different
      // root class throws ClassCastException here after all lookups succeed.
      return new FragmentMhiResetGatewayPinBinding((CoordinatorLayout) rootView, appBarLayout,
          buttonSave, collapsingToolbarLayout, contentView, personalDetailsBackButton, scrollView,
          securityPinAnimatedBorder, securityPinAnimatedBorderEditText, securityPinEditButton,
          securityPinEditText, securityPinErrorText, securityPinTitleText, subtitleText,
          tertiaryButton);
    }
    // Reached only through a break; getResourceName turns the numeric id into its package, type
    // and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
