/*
 * Binds the setup screen layout: a CoordinatorLayout holding an app bar, a
 * TitleCasedCollapsingToolbarLayout, a back button, a NestedScrollView, a container, an image, a
 * description label, three action buttons and a right-hand toolbar text. Views are created by
 * inflate and resolved by bind, which visits the eleven children in declaration order and returns
 * a binding only when each lookup succeeds. The first missing child ends the search and is
 * reported by resource name in a NullPointerException.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.norvator.mint.R;
import com.norvator.mint.customcomponents.TitleCasedCollapsingToolbarLayout;

/**
 * MHI setup
 */
public final class FragmentMhiSetupViewBinding implements ViewBinding {
  /**
   * The outer CoordinatorLayout; bind stores the root it was given here after casting it.
   */
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatImageButton backButton;

  /**
   * Typed as the custom toolbar layout, so callers get its own methods without casting.
   */
  @NonNull
  public final TitleCasedCollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Found by id as a child, so it is a separate view from the root rather than the root itself.
   */
  @NonNull
  public final NestedScrollView contentView;

  @NonNull
  public final AppCompatTextView descriptionLabel;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final AppCompatButton secondaryButton;

  @NonNull
  public final AppCompatButton tertiaryButton;

  @NonNull
  public final AppCompatTextView toolbarRightButton;

  /**
   * Assigns references without validation; construct through bind to get the non-null guarantee.
   */
  public FragmentMhiSetupViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatImageButton backButton,
      @NonNull TitleCasedCollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull ConstraintLayout container, @NonNull NestedScrollView contentView,
      @NonNull AppCompatTextView descriptionLabel, @NonNull AppCompatImageView image,
      @NonNull AppCompatButton primaryButton, @NonNull AppCompatButton secondaryButton,
      @NonNull AppCompatButton tertiaryButton, @NonNull AppCompatTextView toolbarRightButton) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.backButton = backButton;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.container = container;
    this.contentView = contentView;
    this.descriptionLabel = descriptionLabel;
    this.image = image;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
    this.toolbarRightButton = toolbarRightButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMhiSetupViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMhiSetupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached means the returned view is the layout root; with attachment on, inflate
    // would hand back the parent instead.
    View root = inflater.inflate(R.layout.fragment_mhi_setup_view, parent, false);
    if (attachToParent) {
      // parent is used unchecked, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMhiSetupViewBinding bind(@NonNull View rootView) {
    // On the first missing child view, report its resource name.
    int id;
    // id always holds the identifier of the lookup in progress, so a break carries the failing id
    // to the throw below.
    missingId: {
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

      id = R.id.collapsingToolbarLayout;
      // A view with this id of another class fails at this assignment with ClassCastException,
      // since the generic result is cast to TitleCasedCollapsingToolbarLayout.
      TitleCasedCollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.contentView;
      NestedScrollView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.descriptionLabel;
      AppCompatTextView descriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLabel == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Example: if primaryButton is absent, the break leaves id equal to R.id.primaryButton, the
      // three later lookups are skipped, and the message names primaryButton.
      id = R.id.primaryButton;
      AppCompatButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      AppCompatButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.tertiaryButton;
      AppCompatButton tertiaryButton = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryButton == null) {
        break missingId;
      }

      id = R.id.toolbarRightButton;
      AppCompatTextView toolbarRightButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRightButton == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout; any other class throws ClassCastException even
      // though all children were found.
      return new FragmentMhiSetupViewBinding((CoordinatorLayout) rootView, appBarLayout, backButton,
          collapsingToolbarLayout, container, contentView, descriptionLabel, image, primaryButton,
          secondaryButton, tertiaryButton, toolbarRightButton);
    }
    // Runs only after a break, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
