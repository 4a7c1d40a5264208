/*
 * Inflates the fragment_mhi_wifi_scanner layout, or accepts a root inflated elsewhere, and keeps
 * it with eleven child views in final typed fields. Both inflate overloads lead to bind, which
 * finds every required view in a fixed order before calling the constructor, so a binding produced
 * by bind holds no null field. Nothing is shared or mutable: the fields are set once, and getRoot
 * returns the CoordinatorLayout given to bind. A layout lacking any listed id makes bind throw
 * with that id's resource name.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.norvator.mint.R;
import com.norvator.mint.customcomponents.TitleCasedCollapsingToolbarLayout;

public final class FragmentMhiWifiScannerBinding implements ViewBinding {
  /**
   * The view bind was given, cast to this type; getRoot returns it unchanged.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout authButtonLayout;

  @NonNull
  public final LinearLayout clientsLayout;

  @NonNull
  public final TitleCasedCollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final AppCompatButton connectButton;

  @NonNull
  public final LinearLayout connectButtonLayout;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final TextView networksValue;

  @NonNull
  public final AppCompatImageButton personalDetailsBackButton;

  @NonNull
  public final AppCompatButton scanButton;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Only assigns the arguments; unlike bind it does not check for null, so views supplied directly
   * are stored as they are.
   */
  public FragmentMhiWifiScannerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout authButtonLayout,
      @NonNull LinearLayout clientsLayout,
      @NonNull TitleCasedCollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull AppCompatButton connectButton, @NonNull LinearLayout connectButtonLayout,
      @NonNull LinearLayout contentView, @NonNull TextView networksValue,
      @NonNull AppCompatImageButton personalDetailsBackButton,
      @NonNull AppCompatButton scanButton, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.authButtonLayout = authButtonLayout;
    this.clientsLayout = clientsLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.connectButton = connectButton;
    this.connectButtonLayout = connectButtonLayout;
    this.contentView = contentView;
    this.networksValue = networksValue;
    this.personalDetailsBackButton = personalDetailsBackButton;
    this.scanButton = scanButton;
    this.scrollView = scrollView;
  }

  /**
   * Returns the same root object passed to bind, never a copy.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the root has no parent-generated layout params until it is added
   * somewhere.
   */
  @NonNull
  public static FragmentMhiWifiScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMhiWifiScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because with true the inflater would return the parent rather than
    // the new root, which bind needs; the parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_mhi_wifi_scanner, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every id checked below must exist under rootView; since the checks run top to bottom, with
   * both clientsLayout and scanButton absent the exception names clientsLayout.
   */
  @NonNull
  public static FragmentMhiWifiScannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Setting id before each lookup keeps it equal to the id that failed when a break leaves the
      // block.
      id = R.id.appBarLayout;
      // A null result from findChildViewById means no view with this id exists under rootView.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.authButtonLayout;
      LinearLayout authButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (authButtonLayout == null) {
        break missingId;
      }

      id = R.id.clientsLayout;
      LinearLayout clientsLayout = ViewBindings.findChildViewById(rootView, id);
      if (clientsLayout == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      TitleCasedCollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.connectButton;
      AppCompatButton connectButton = ViewBindings.findChildViewById(rootView, id);
      if (connectButton == null) {
        break missingId;
      }

      id = R.id.connectButtonLayout;
      LinearLayout connectButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (connectButtonLayout == null) {
        break missingId;
      }

      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.networksValue;
      TextView networksValue = ViewBindings.findChildViewById(rootView, id);
      if (networksValue == null) {
        break missingId;
      }

      id = R.id.personalDetailsBackButton;
      AppCompatImageButton personalDetailsBackButton = ViewBindings.findChildViewById(rootView, id);
      if (personalDetailsBackButton == null) {
        break missingId;
      }

      id = R.id.scanButton;
      AppCompatButton scanButton = ViewBindings.findChildViewById(rootView, id);
      if (scanButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast still throws ClassCastException if
      // the root is not a CoordinatorLayout.
      return new FragmentMhiWifiScannerBinding((CoordinatorLayout) rootView, appBarLayout,
          authButtonLayout, clientsLayout, collapsingToolbarLayout, connectButton,
          connectButtonLayout, contentView, networksValue, personalDetailsBackButton, scanButton,
          scrollView);
    }
    // Runs only after a break; the resource name of the failing id makes the message readable
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException rather than a dedicated type, so that is the type to
    // catch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
