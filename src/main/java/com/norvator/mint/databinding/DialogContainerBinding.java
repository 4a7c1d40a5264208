/*
 * Binds dialog_container, whose root FrameLayout is also its only bound view, so rootView and
 * ctaContainer are the same object. inflate inflates the layout and passes the root to bind, which
 * checks it for null and casts it; no child lookup happens, so no missing-ID error can arise.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvator.mint.R;

public final class DialogContainerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout ctaContainer;

  public DialogContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout ctaContainer) {
    this.rootView = rootView;
    this.ctaContainer = ctaContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContainerBinding bind(@NonNull View rootView) {
    // The explicit check is needed because @NonNull alone does not stop a null argument at
    // runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Both arguments are the same cast root, and a root that is not a FrameLayout throws
    // ClassCastException here.
    return new DialogContainerBinding((FrameLayout) rootView, (FrameLayout) rootView);
  }
}
