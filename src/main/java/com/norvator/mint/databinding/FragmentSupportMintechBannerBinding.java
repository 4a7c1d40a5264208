/*
 * Binds the views of a collapsing-header support banner layout, including an app bar, toolbar,
 * scroll view and several text views, to final fields. inflate creates the tree from a fixed
 * layout resource and passes it to bind. bind resolves ten child IDs in order and throws on the
 * first one it cannot find. The root CoordinatorLayout is stored twice, as rootView and as
 * contentView, so both fields refer to one object.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.norvator.mint.R;

public final class FragmentSupportMintechBannerBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  /**
   * Not a child lookup. bind assigns the root itself here, so this always equals rootView.
   */
  @NonNull
  public final CoordinatorLayout contentView;

  @NonNull
  public final AppCompatTextView disclaimerText;

  @NonNull
  public final AppCompatTextView headerText;

  @NonNull
  public final LinearLayout productOverview;

  @NonNull
  public final AppCompatTextView productOverviewSubtitle;

  @NonNull
  public final AppCompatTextView productOverviewTitle;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView subtitleText;

  /**
   * Assigns arguments directly with no validation. Only bind guarantees that each view was
   * actually found, so other callers must pass a correct non-null view for every parameter.
   */
  public FragmentSupportMintechBannerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatImageButton backButton,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull CoordinatorLayout contentView, @NonNull AppCompatTextView disclaimerText,
      @NonNull AppCompatTextView headerText, @NonNull LinearLayout productOverview,
      @NonNull AppCompatTextView productOverviewSubtitle,
      @NonNull AppCompatTextView productOverviewTitle, @NonNull NestedScrollView scrollView,
      @NonNull AppCompatTextView subtitleText) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.backButton = backButton;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.contentView = contentView;
    this.disclaimerText = disclaimerText;
    this.headerText = headerText;
    this.productOverview = productOverview;
    this.productOverviewSubtitle = productOverviewSubtitle;
    this.productOverviewTitle = productOverviewTitle;
    this.scrollView = scrollView;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupportMintechBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. The resulting root carries no layout
    // parameters from a container until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupportMintechBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so layout parameters can be built for the root. The
    // inflater never attaches; the conditional addView below does, and it throws if the flag is
    // true but the parent is null.
    View root = inflater.inflate(R.layout.fragment_support_mintech_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupportMintechBannerBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as a single exit for every failed lookup. Because id is set just
    // before each search, its value at the break is the missing view's ID, and none of the later
    // lookups run.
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
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      // If the inflated root is not a CoordinatorLayout, this cast throws ClassCastException after
      // the first three lookups have passed.
      CoordinatorLayout contentView = (CoordinatorLayout) rootView;

      id = R.id.disclaimerText;
      AppCompatTextView disclaimerText = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerText == null) {
        break missingId;
      }

      id = R.id.headerText;
      AppCompatTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.productOverview;
      LinearLayout productOverview = ViewBindings.findChildViewById(rootView, id);
      if (productOverview == null) {
        break missingId;
      }

      id = R.id.productOverviewSubtitle;
      AppCompatTextView productOverviewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (productOverviewSubtitle == null) {
        break missingId;
      }

      id = R.id.productOverviewTitle;
      AppCompatTextView productOverviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (productOverviewTitle == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // All ten lookups succeeded, so every constructor argument is non-null.
      return new FragmentSupportMintechBannerBinding((CoordinatorLayout) rootView, appBarLayout,
          backButton, collapsingToolbarLayout, contentView, disclaimerText, headerText,
          productOverview, productOverviewSubtitle, productOverviewTitle, scrollView, subtitleText);
    }
    // Runs only after a break. The numeric ID is converted to its package:type/entry resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
