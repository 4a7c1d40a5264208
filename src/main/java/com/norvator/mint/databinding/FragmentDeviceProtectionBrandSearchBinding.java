/*
 * Binds the brand search fragment layout's five required child views, plus its CoordinatorLayout
 * root, to typed fields. inflate inflates R.layout.fragment_device_protection_brand_search,
 * attaches it to the parent only on request, and delegates to bind. bind finds each child by id in
 * a fixed order and throws a NullPointerException naming the first one that is missing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.norvator.mint.R;
import com.norvator.mint.customcomponents.TitleCasedCollapsingToolbarLayout;

public final class FragmentDeviceProtectionBrandSearchBinding implements ViewBinding {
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

  /**
   * This class sets no adapter or layout manager on the list; it only holds the reference found by
   * bind.
   */
  @NonNull
  public final RecyclerView deviceProtectionBrandRecyclerView;

  public FragmentDeviceProtectionBrandSearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatImageButton backButton,
      @NonNull TitleCasedCollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull ConstraintLayout contentView,
      @NonNull RecyclerView deviceProtectionBrandRecyclerView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.backButton = backButton;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.contentView = contentView;
    this.deviceProtectionBrandRecyclerView = deviceProtectionBrandRecyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceProtectionBrandSearchBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceProtectionBrandSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned root is the inflated view and the parent only
    // supplies layout params; attaching happens below when requested, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_device_protection_brand_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceProtectionBrandSearchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id holds the missing view's id.
    int id;
    // Any null lookup breaks out with id set to that view's id. For example, if only the
    // RecyclerView is missing, the first four lookups pass and the message names
    // R.id.deviceProtectionBrandRecyclerView.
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
      TitleCasedCollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.contentView;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.deviceProtectionBrandRecyclerView;
      RecyclerView deviceProtectionBrandRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (deviceProtectionBrandRecyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CoordinatorLayout; another root type fails with
      // ClassCastException rather than the missing-view error.
      return new FragmentDeviceProtectionBrandSearchBinding((CoordinatorLayout) rootView,
          appBarLayout, backButton, collapsingToolbarLayout, contentView,
          deviceProtectionBrandRecyclerView);
    }
    // Resolves the failing numeric id to its resource name so the thrown message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
