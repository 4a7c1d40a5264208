/*
 * Binds dialog_flipanim: a FrameLayout root holding a LinearLayout contentView, two TextViews and
 * an ImageView ivClose. inflate inflates the layout without letting the inflater attach it,
 * optionally adds it to parent, then calls bind. bind looks up the four children by ID and
 * constructs the binding only when all are present. A missing child produces a
 * NullPointerException with its resource name, and a root that is not a FrameLayout fails at the
 * final cast.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;

public final class DialogFlipanimBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView infoTitle;

  @NonNull
  public final ImageView ivClose;

  /**
   * infoText and infoTitle share the TextView type and are matched by position, so calls must keep
   * their order as in this signature.
   */
  public DialogFlipanimBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout contentView,
      @NonNull TextView infoText, @NonNull TextView infoTitle, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.infoText = infoText;
    this.infoTitle = infoTitle;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFlipanimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFlipanimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_flipanim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFlipanimBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.infoTitle;
      TextView infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      return new DialogFlipanimBinding((FrameLayout) rootView, contentView, infoText, infoTitle,
          ivClose);
    }
    // id still holds the child that broke the block; for example, a missing ivClose yields a name
    // ending in id/ivClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
