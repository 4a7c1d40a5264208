/*
 * Binds a tags screen's views, made up of an app bar, a custom collapsing toolbar, a back button,
 * a content container and a scroll view, to final fields. inflate builds the tree and defers to
 * bind. bind looks up five child IDs in order and throws naming the first one that is missing. The
 * root is kept only as rootView, because contentView here is a separate child.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.norvator.mint.R;
import com.norvator.mint.customcomponents.TitleCasedCollapsingToolbarLayout;

public final class FragmentTagsBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout2;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final TitleCasedCollapsingToolbarLayout collapsingToolbarLayout2;

  /**
   * Unlike the other bindings in this package, this is a LinearLayout found by its own ID, not the
   * root.
   */
  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final NestedScrollView scrollView;

  public FragmentTagsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout2, @NonNull AppCompatImageButton backButton,
      @NonNull TitleCasedCollapsingToolbarLayout collapsingToolbarLayout2,
      @NonNull LinearLayout contentView, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.appBarLayout2 = appBarLayout2;
    this.backButton = backButton;
    this.collapsingToolbarLayout2 = collapsingToolbarLayout2;
    this.contentView = contentView;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. The explicit addView handles it, so passing true with a
    // null parent fails there with NullPointerException.
    View root = inflater.inflate(R.layout.fragment_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTagsBinding bind(@NonNull View rootView) {
    int id;
    // id records the ID being sought before each search, so breaking out leaves it pointing at the
    // missing view and skips the remaining lookups.
    missingId: {
      id = R.id.appBarLayout2;
      AppBarLayout appBarLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout2 == null) {
        break missingId;
      }

      id = R.id.backButton;
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout2;
      TitleCasedCollapsingToolbarLayout collapsingToolbarLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout2 == null) {
        break missingId;
      }

      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root is cast only here, after all five lookups succeed, so a non-CoordinatorLayout
      // root throws ClassCastException at construction.
      return new FragmentTagsBinding((CoordinatorLayout) rootView, appBarLayout2, backButton,
          collapsingToolbarLayout2, contentView, scrollView);
    }
    // Reached only via break. getResourceName renders the ID as a readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
