/*
 * Binds the views of the fragment_settings_referral_webview layout to typed fields. Either inflate
 * overload builds the tree and passes its root to bind. bind looks up four child views by id and
 * reuses the root itself as contentView. It throws, naming the first missing view, instead of
 * returning a partial binding.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;

public final class FragmentSettingsReferralWebviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton backButton;

  /**
   * Holds the same object as rootView; bind assigns both from the root rather than finding a
   * separate view by id.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final WebView referralBanner;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final Toolbar toolbarSettings;

  public FragmentSettingsReferralWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton backButton, @NonNull ConstraintLayout contentView,
      @NonNull WebView referralBanner, @NonNull SwipeRefreshLayout swiperefresh,
      @NonNull Toolbar toolbarSettings) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.contentView = contentView;
    this.referralBanner = referralBanner;
    this.swiperefresh = swiperefresh;
    this.toolbarSettings = toolbarSettings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsReferralWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsReferralWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below so that the result is the layout root, not parent;
    // parent is still passed so the inflater can make layout params for the root.
    View root = inflater.inflate(R.layout.fragment_settings_referral_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsReferralWebviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run in this order, and id keeps the id of the latest lookup so the throw below can
      // name whichever view was missing first.
      id = R.id.backButton;
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // The root view itself serves as the content view.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      id = R.id.referralBanner;
      WebView referralBanner = ViewBindings.findChildViewById(rootView, id);
      if (referralBanner == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      SwipeRefreshLayout swiperefresh = ViewBindings.findChildViewById(rootView, id);
      if (swiperefresh == null) {
        break missingId;
      }

      id = R.id.toolbarSettings;
      Toolbar toolbarSettings = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSettings == null) {
        break missingId;
      }

      // rootView was already cast once for contentView, so a root that is not a ConstraintLayout
      // would have thrown ClassCastException earlier, right after backButton was found.
      return new FragmentSettingsReferralWebviewBinding((ConstraintLayout) rootView, backButton,
          contentView, referralBanner, swiperefresh, toolbarSettings);
    }
    // Only reached through a break. If swiperefresh is missing, id is R.id.swiperefresh here, and
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
