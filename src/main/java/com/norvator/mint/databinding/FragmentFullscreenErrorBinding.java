/*
 * Wraps the fragment_fullscreen_error layout, a ConstraintLayout root with a continue button, an
 * image, a linear container and title and subtitle text views, as typed final fields. inflate
 * builds the tree and passes it to bind. bind checks five children by id. It takes the root itself
 * for successRoot and builds the binding only if every lookup succeeded.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;

public final class FragmentFullscreenErrorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonContinue;

  @NonNull
  public final AppCompatImageView maintenanceImage;

  @NonNull
  public final LinearLayout rootSuccessLinear;

  @NonNull
  public final AppCompatTextView subtitleText;

  /**
   * Holds the same object as rootView, because bind fills both from the root view.
   */
  @NonNull
  public final ConstraintLayout successRoot;

  @NonNull
  public final AppCompatTextView titleText;

  public FragmentFullscreenErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonContinue, @NonNull AppCompatImageView maintenanceImage,
      @NonNull LinearLayout rootSuccessLinear, @NonNull AppCompatTextView subtitleText,
      @NonNull ConstraintLayout successRoot, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.maintenanceImage = maintenanceImage;
    this.rootSuccessLinear = rootSuccessLinear;
    this.subtitleText = subtitleText;
    this.successRoot = successRoot;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFullscreenErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFullscreenErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, then added to parent only on request, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_fullscreen_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFullscreenErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is recorded before its lookup, so a break leaves id naming the first child that
      // was not found.
      id = R.id.buttonContinue;
      AppCompatButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.maintenanceImage;
      AppCompatImageView maintenanceImage = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceImage == null) {
        break missingId;
      }

      id = R.id.root_success_linear;
      LinearLayout rootSuccessLinear = ViewBindings.findChildViewById(rootView, id);
      if (rootSuccessLinear == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Not a lookup: the root view is reused and cast, so this cannot break out, and id is still
      // R.id.subtitleText until the next step.
      ConstraintLayout successRoot = (ConstraintLayout) rootView;

      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field, giving the constructor two references
      // to one view.
      return new FragmentFullscreenErrorBinding((ConstraintLayout) rootView, buttonContinue,
          maintenanceImage, rootSuccessLinear, subtitleText, successRoot, titleText);
    }
    // Reached only from a break; e.g. if maintenanceImage is missing, getResourceName turns
    // R.id.maintenanceImage into a package:id/maintenanceImage name that ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
