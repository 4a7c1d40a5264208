/*
 * Gives callers typed references to the views of the fragment_device_purchase_webview layout,
 * built by bind either from a root inflated elsewhere or through the inflate overloads. bind looks
 * up three child views by ID and uses the root itself as contentView, so rootView and contentView
 * refer to one ConstraintLayout. A missing child aborts with a NullPointerException naming its
 * resource.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;

public final class FragmentDevicePurchaseWebviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton backButton;

  /**
   * Not looked up by ID, because bind stores the root here. Anything done to it through this field
   * also affects the view getRoot returns.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final WebView referralBanner;

  @NonNull
  public final Toolbar toolbarSettings;

  public FragmentDevicePurchaseWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton backButton, @NonNull ConstraintLayout contentView,
      @NonNull WebView referralBanner, @NonNull Toolbar toolbarSettings) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.contentView = contentView;
    this.referralBanner = referralBanner;
    this.toolbarSettings = toolbarSettings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevicePurchaseWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevicePurchaseWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be generated. Attaching happens on the next
    // lines and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_device_purchase_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevicePurchaseWebviewBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.backButton;
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // The root doubles as contentView, so it needs no lookup or null check, and id keeps the
      // backButton ID across this step.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      id = R.id.referralBanner;
      WebView referralBanner = ViewBindings.findChildViewById(rootView, id);
      if (referralBanner == null) {
        break missingId;
      }

      id = R.id.toolbarSettings;
      Toolbar toolbarSettings = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSettings == null) {
        break missingId;
      }

      return new FragmentDevicePurchaseWebviewBinding((ConstraintLayout) rootView, backButton,
          contentView, referralBanner, toolbarSettings);
    }
    // id holds whichever of backButton, referralBanner or toolbarSettings was looked up last, and
    // that one is the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
