/*
 * Holds typed references to the views of the purchase web view layout so callers avoid repeated
 * lookups. inflate builds the layout and hands the root to bind, which looks up each required
 * child by id and either constructs the binding or throws, naming the first id it could not find.
 * The root itself serves as both rootView and contentView, so an instance built by bind has those
 * two fields pointing at the same object.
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

/**
 * MHI purchase
 */
public final class FragmentMhiPurchaseWebviewBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final WebView referralBanner;

  @NonNull
  public final Toolbar toolbarSettings;

  public FragmentMhiPurchaseWebviewBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentMhiPurchaseWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMhiPurchaseWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachment means the parent only supplies layout parameters and the
    // returned view is the layout root rather than the parent; attaching is then done by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_mhi_purchase_webview, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMhiPurchaseWebviewBinding bind(@NonNull View rootView) {
    // On the first missing child view, report its resource name.
    int id;
    missingId: {
      id = R.id.backButton;
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so bind requires a ConstraintLayout root and
      // throws ClassCastException on any other view type.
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

      return new FragmentMhiPurchaseWebviewBinding((ConstraintLayout) rootView, backButton,
          contentView, referralBanner, toolbarSettings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
