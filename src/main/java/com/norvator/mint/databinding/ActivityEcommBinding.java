/*
 * Binds the activity_ecomm layout, whose root is a CoordinatorLayout, to final typed fields for
 * its two required descendants, a FragmentContainerView and a FrameLayout. Either inflate overload
 * inflates the resource and hands the root to bind. bind casts the root, finds both children by id
 * and builds the instance, or throws a NullPointerException naming the first id it could not find.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;

public final class ActivityEcommBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Set by bind to the root view itself, so it and rootView are the same object.
   */
  @NonNull
  public final CoordinatorLayout coordinateBottomSheet;

  @NonNull
  public final FragmentContainerView sectionEcomm;

  @NonNull
  public final FrameLayout sectionEcommWrapper;

  public ActivityEcommBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinateBottomSheet,
      @NonNull FragmentContainerView sectionEcomm, @NonNull FrameLayout sectionEcommWrapper) {
    this.rootView = rootView;
    this.coordinateBottomSheet = coordinateBottomSheet;
    this.sectionEcomm = sectionEcomm;
    this.sectionEcommWrapper = sectionEcommWrapper;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEcommBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEcommBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false for the inflater, so the parent only provides LayoutParams and the
    // root is what gets returned; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ecomm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEcommBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Cast before either lookup, so a root of the wrong type fails with a ClassCastException
      // ahead of any missing-id check.
      CoordinatorLayout coordinateBottomSheet = (CoordinatorLayout) rootView;

      id = R.id.section_ecomm;
      FragmentContainerView sectionEcomm = ViewBindings.findChildViewById(rootView, id);
      if (sectionEcomm == null) {
        break missingId;
      }

      id = R.id.section_ecomm_wrapper;
      FrameLayout sectionEcommWrapper = ViewBindings.findChildViewById(rootView, id);
      if (sectionEcommWrapper == null) {
        break missingId;
      }

      return new ActivityEcommBinding((CoordinatorLayout) rootView, coordinateBottomSheet,
          sectionEcomm, sectionEcommWrapper);
    }
    // If both ids are missing, section_ecomm is named, because its lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
