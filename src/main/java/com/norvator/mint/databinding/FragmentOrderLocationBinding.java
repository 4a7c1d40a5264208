/*
 * Gives typed access to the views of the fragment_order_location layout. A caller either inflates
 * the layout with one of the two inflate methods or hands an existing tree to bind. Both paths end
 * in bind, which looks up five required children by id and passes them, with the root, to the
 * constructor. Every field is final and set once, so one instance always points at the views of
 * one tree.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;

public final class FragmentOrderLocationBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value getRoot returns; the other five fields are views found
   * beneath it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton automaticZipRecognitionButton;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final AppCompatButton manualZipButton;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  public FragmentOrderLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton automaticZipRecognitionButton,
      @NonNull AppCompatImageButton closeButton, @NonNull AppCompatButton manualZipButton,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.automaticZipRecognitionButton = automaticZipRecognitionButton;
    this.closeButton = closeButton;
    this.manualZipButton = manualZipButton;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from the root's layout
    // attributes. Attaching is left to the next step, because inflating with attach set would
    // return the parent instead of the new root.
    View root = inflater.inflate(R.layout.fragment_order_location, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, because it is used directly here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderLocationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup below sets id before it searches. Breaking out of this block therefore leaves id
    // naming the first view that was not found.
    missingId: {
      id = R.id.automaticZipRecognitionButton;
      AppCompatButton automaticZipRecognitionButton = ViewBindings.findChildViewById(rootView, id);
      if (automaticZipRecognitionButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.manualZipButton;
      AppCompatButton manualZipButton = ViewBindings.findChildViewById(rootView, id);
      if (manualZipButton == null) {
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

      // Reached only when all five views exist. The cast throws ClassCastException if the given
      // root is not a ConstraintLayout.
      return new FragmentOrderLocationBinding((ConstraintLayout) rootView,
          automaticZipRecognitionButton, closeButton, manualZipButton, subtitleText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
