/*
 * Wraps the fragment_help_needed layout as typed final fields, under a CoordinatorLayout root
 * instead of a ConstraintLayout. The children are an app bar with a collapsing toolbar, a nested
 * scroll view, a ConstraintLayout content area, two label-and-container pairs, a back button and a
 * continue button. inflate builds the tree and passes it to bind. bind resolves all ten children
 * by id in a fixed order and builds the binding only when none is missing.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.norvator.mint.R;
import com.norvator.mint.customcomponents.TitleCasedCollapsingToolbarLayout;

/**
 * The fields cover each child bind resolves, and rootView is typed as CoordinatorLayout because
 * that is what bind casts the root to.
 */
public final class FragmentHelpNeededBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatButton buttonContinue;

  @NonNull
  public final TitleCasedCollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final TextView forgotPasswordLabel;

  @NonNull
  public final LinearLayout forgotPasswordLayout;

  @NonNull
  public final TextView forgotUsernameLabel;

  @NonNull
  public final LinearLayout forgotUsernameLayout;

  @NonNull
  public final AppCompatImageButton helpNeededBackButton;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Stores the eleven references without checks; bind is the path that guarantees each argument
   * was found under rootView.
   */
  public FragmentHelpNeededBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatButton buttonContinue,
      @NonNull TitleCasedCollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull ConstraintLayout contentView, @NonNull TextView forgotPasswordLabel,
      @NonNull LinearLayout forgotPasswordLayout, @NonNull TextView forgotUsernameLabel,
      @NonNull LinearLayout forgotUsernameLayout,
      @NonNull AppCompatImageButton helpNeededBackButton, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.buttonContinue = buttonContinue;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.contentView = contentView;
    this.forgotPasswordLabel = forgotPasswordLabel;
    this.forgotPasswordLayout = forgotPasswordLayout;
    this.forgotUsernameLabel = forgotUsernameLabel;
    this.forgotUsernameLayout = forgotUsernameLayout;
    this.helpNeededBackButton = helpNeededBackButton;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the CoordinatorLayout type rather than plain View, so callers get the root's
    // concrete type without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentHelpNeededBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpNeededBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent only when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_help_needed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpNeededBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups follow the fields' order and id is assigned before each one, so the error path
      // reports the first of the ten that is absent.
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
      // The lookup is typed to the custom toolbar layout class, so the view with this id must be
      // of that class or a subclass.
      TitleCasedCollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.contentView;
      // contentView is a ConstraintLayout here, a different type from the root, so only this id
      // decides which view is bound.
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.forgotPasswordLabel;
      TextView forgotPasswordLabel = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordLabel == null) {
        break missingId;
      }

      id = R.id.forgotPasswordLayout;
      LinearLayout forgotPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordLayout == null) {
        break missingId;
      }

      id = R.id.forgotUsernameLabel;
      TextView forgotUsernameLabel = ViewBindings.findChildViewById(rootView, id);
      if (forgotUsernameLabel == null) {
        break missingId;
      }

      id = R.id.forgotUsernameLayout;
      LinearLayout forgotUsernameLayout = ViewBindings.findChildViewById(rootView, id);
      if (forgotUsernameLayout == null) {
        break missingId;
      }

      id = R.id.helpNeededBackButton;
      AppCompatImageButton helpNeededBackButton = ViewBindings.findChildViewById(rootView, id);
      if (helpNeededBackButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout; a root of another type throws
      // ClassCastException after all ten lookups have succeeded.
      return new FragmentHelpNeededBinding((CoordinatorLayout) rootView, appBarLayout, buttonContinue,
          collapsingToolbarLayout, contentView, forgotPasswordLabel, forgotPasswordLayout,
          forgotUsernameLabel, forgotUsernameLayout, helpNeededBackButton, scrollView);
    }
    // Reached only through a break; e.g. if scrollView is missing, id is R.id.scrollView and the
    // message ends with its package:id/scrollView resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
