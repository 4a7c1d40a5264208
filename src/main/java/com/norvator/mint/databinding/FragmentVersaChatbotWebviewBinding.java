/*
 * Binds a layout that holds a back button, a toolbar, a WebView and a linear container, and also
 * exposes the root itself as contentView. Both inflate overloads end in bind. bind looks up four
 * children by id, takes contentView directly from the root, and throws with the name of the first
 * missing id.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;

public final class FragmentVersaChatbotWebviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton backButton;

  /**
   * Same object as rootView. No lookup is made for it, so it cannot cause the missing-view error.
   */
  @NonNull
  public final ConstraintLayout contentView;

  /**
   * The only WebView in the binding, found under the id referralBanner.
   */
  @NonNull
  public final WebView referralBanner;

  @NonNull
  public final LinearLayout rootSuccessLinear;

  @NonNull
  public final Toolbar toolbarSettings;

  public FragmentVersaChatbotWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton backButton, @NonNull ConstraintLayout contentView,
      @NonNull WebView referralBanner, @NonNull LinearLayout rootSuccessLinear,
      @NonNull Toolbar toolbarSettings) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.contentView = contentView;
    this.referralBanner = referralBanner;
    this.rootSuccessLinear = rootSuccessLinear;
    this.toolbarSettings = toolbarSettings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVersaChatbotWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVersaChatbotWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the result is this layout's root and not the parent.
    View root = inflater.inflate(R.layout.fragment_versa_chatbot_webview, parent, false);
    // Attaching needs a non-null parent; a null one makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVersaChatbotWebviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backButton;
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, because findChildViewById looks only beneath
      // the root. This cast throws a ClassCastException if the root is not a ConstraintLayout, and
      // it runs after backButton has been found.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      id = R.id.referralBanner;
      WebView referralBanner = ViewBindings.findChildViewById(rootView, id);
      if (referralBanner == null) {
        break missingId;
      }

      id = R.id.root_success_linear;
      LinearLayout rootSuccessLinear = ViewBindings.findChildViewById(rootView, id);
      if (rootSuccessLinear == null) {
        break missingId;
      }

      id = R.id.toolbarSettings;
      Toolbar toolbarSettings = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSettings == null) {
        break missingId;
      }

      // The root is passed both as rootView and as contentView. This is reached only after all
      // four lookups succeed.
      return new FragmentVersaChatbotWebviewBinding((ConstraintLayout) rootView, backButton,
          contentView, referralBanner, rootSuccessLinear, toolbarSettings);
    }
    // For example, if toolbarSettings is absent, id still holds R.id.toolbarSettings, and the
    // message ends with a name of the form package:id/toolbarSettings.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
