/*
 * Binds the fragment_esim_compatibility_device_search layout, rooted in a CoordinatorLayout, to
 * six typed child views, among them the project's own TitleCasedCollapsingToolbarLayout and a
 * RecyclerView. Both inflate methods end in bind, which looks up each child by ID in a fixed order
 * and throws on the first one it cannot find. As a result, a holder exists only when the layout
 * contains every required view.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.norvator.mint.R;
import com.norvator.mint.customcomponents.TitleCasedCollapsingToolbarLayout;

public final class FragmentEsimCompatibilityDeviceSearchBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final TitleCasedCollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final RecyclerView deviceSearchRecyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Takes the views as given without null checks; bind is the path that guarantees each one was
   * found.
   */
  public FragmentEsimCompatibilityDeviceSearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatImageButton backButton,
      @NonNull TitleCasedCollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull ConstraintLayout contentView, @NonNull RecyclerView deviceSearchRecyclerView,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.backButton = backButton;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.contentView = contentView;
    this.deviceSearchRecyclerView = deviceSearchRecyclerView;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root unattached, so it carries no container-specific
   * layout params.
   */
  @NonNull
  public static FragmentEsimCompatibilityDeviceSearchBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent. The view is inflated unattached and then added
   * with addView, so bind receives the layout root rather than the parent.
   */
  @NonNull
  public static FragmentEsimCompatibilityDeviceSearchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_esim_compatibility_device_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEsimCompatibilityDeviceSearchBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its ID.
    int id;
    // id is updated before every lookup, so on a break it names the failing view. If contentView
    // and scrollView are both missing, contentView is reported because it is checked first.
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
      // The custom toolbar type is enforced only by the cast at assignment. A view of another
      // class under this ID raises ClassCastException, not the missing-view error.
      TitleCasedCollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.contentView;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.deviceSearchRecyclerView;
      RecyclerView deviceSearchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (deviceSearchRecyclerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Casting the root to CoordinatorLayout means any other class of view passed to bind fails
      // here.
      return new FragmentEsimCompatibilityDeviceSearchBinding((CoordinatorLayout) rootView,
          appBarLayout, backButton, collapsingToolbarLayout, contentView, deviceSearchRecyclerView,
          scrollView);
    }
    // Reports the failing view by its resource name rather than its numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
