/*
 * Gathers the views of the popup_toast_message layout, which has a FrameLayout root and seven
 * required children: body, title and link texts, icon and close images, a text column and a
 * ConstraintLayout background. An inflate method creates the layout and hands its root to bind.
 * Bind finds the seven children by ID and builds the binding, or throws with the name of the first
 * missing one. The root FrameLayout is exposed twice, as rootView and as topToastContainer.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;

public final class PopupToastMessageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final ImageView closeButton;

  /**
   * Bind treats this view as required like every other child and throws when the layout lacks it.
   */
  @NonNull
  public final TextView optionalLink;

  @NonNull
  public final ImageView successIcon;

  @NonNull
  public final LinearLayout textColumn;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout toastBackground;

  /**
   * This is the same FrameLayout as rootView, because bind casts the root for both.
   */
  @NonNull
  public final FrameLayout topToastContainer;

  public PopupToastMessageBinding(@NonNull FrameLayout rootView, @NonNull TextView bodyText,
      @NonNull ImageView closeButton, @NonNull TextView optionalLink,
      @NonNull ImageView successIcon, @NonNull LinearLayout textColumn,
      @NonNull TextView titleText, @NonNull ConstraintLayout toastBackground,
      @NonNull FrameLayout topToastContainer) {
    this.rootView = rootView;
    this.bodyText = bodyText;
    this.closeButton = closeButton;
    this.optionalLink = optionalLink;
    this.successIcon = successIcon;
    this.textColumn = textColumn;
    this.titleText = titleText;
    this.toastBackground = toastBackground;
    this.topToastContainer = topToastContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupToastMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupToastMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation so that addView below is the only attaching step. Parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_toast_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupToastMessageBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing ID is reported.
    int id;
    // Each failed lookup breaks out to the throw with id still holding the absent view's ID. For
    // example, if closeButton is missing, the remaining five lookups are skipped.
    missingId: {
      id = R.id.bodyText;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.optionalLink;
      TextView optionalLink = ViewBindings.findChildViewById(rootView, id);
      if (optionalLink == null) {
        break missingId;
      }

      id = R.id.successIcon;
      ImageView successIcon = ViewBindings.findChildViewById(rootView, id);
      if (successIcon == null) {
        break missingId;
      }

      id = R.id.textColumn;
      LinearLayout textColumn = ViewBindings.findChildViewById(rootView, id);
      if (textColumn == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toastBackground;
      ConstraintLayout toastBackground = ViewBindings.findChildViewById(rootView, id);
      if (toastBackground == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds. A missing child is therefore reported
      // before a wrong root type could raise ClassCastException.
      FrameLayout topToastContainer = (FrameLayout) rootView;

      // rootView is cast a second time here. Both casts yield the same object, so rootView and
      // topToastContainer refer to one view.
      return new PopupToastMessageBinding((FrameLayout) rootView, bodyText, closeButton,
          optionalLink, successIcon, textColumn, titleText, toastBackground, topToastContainer);
    }
    // The numeric ID is converted to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
