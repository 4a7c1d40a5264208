/*
 * Binds the update layout: a title, a subtitle, an image, support text, a button and a linear
 * container, all held as final fields. Inflation through either overload ends in bind. bind
 * resolves the six children by id in a fixed order and constructs the object only when none is
 * missing; otherwise it throws with the name of the first missing id.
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

public final class FragmentUpdateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView callSupportText;

  /**
   * Bound from the id root_success_linear. The id is written in underscore style unlike the field
   * name, so searching the layout for the field name will not find it.
   */
  @NonNull
  public final LinearLayout rootSuccessLinear;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatImageView updateImage;

  @NonNull
  public final AppCompatButton visitPlayStoreNowButton;

  public FragmentUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView callSupportText, @NonNull LinearLayout rootSuccessLinear,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatImageView updateImage,
      @NonNull AppCompatButton visitPlayStoreNowButton) {
    this.rootView = rootView;
    this.callSupportText = callSupportText;
    this.rootSuccessLinear = rootSuccessLinear;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.updateImage = updateImage;
    this.visitPlayStoreNowButton = visitPlayStoreNowButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attach off, so the returned root is detached and carries no
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the returned view is this layout's root and not the
    // parent.
    View root = inflater.inflate(R.layout.fragment_update, parent, false);
    // Attaching requires a non-null parent; with a null parent, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break carries the missing id down to the error path.
    // Lookups stop at the first absent view.
    missingId: {
      id = R.id.callSupportText;
      AppCompatTextView callSupportText = ViewBindings.findChildViewById(rootView, id);
      if (callSupportText == null) {
        break missingId;
      }

      // The id here is root_success_linear, not the field's camel-case name.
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

      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.updateImage;
      AppCompatImageView updateImage = ViewBindings.findChildViewById(rootView, id);
      if (updateImage == null) {
        break missingId;
      }

      id = R.id.visitPlayStoreNowButton;
      AppCompatButton visitPlayStoreNowButton = ViewBindings.findChildViewById(rootView, id);
      if (visitPlayStoreNowButton == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a different root type fails with a
      // ClassCastException even though all six children were found.
      return new FragmentUpdateBinding((ConstraintLayout) rootView, callSupportText,
          rootSuccessLinear, subtitleText, titleText, updateImage, visitPlayStoreNowButton);
    }
    // For example, if updateImage is absent, id still holds R.id.updateImage, and the message ends
    // with a resource name of the form package:id/updateImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
