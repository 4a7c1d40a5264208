/*
 * Binds one step cell of a scroller layout: a step container plus an image, number, text and
 * title. The root is treated as the cell layout, and bind resolves the five step views in a fixed
 * order. It throws at the first missing view, naming it, so a returned binding has all six views.
 * inflate either returns the root unattached or adds it to a given parent, and both paths end in
 * bind.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;

public final class ItemRafScrollerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * bind fills this with the root view itself, so it is the same FrameLayout as rootView.
   */
  @NonNull
  public final FrameLayout cellLayout;

  @NonNull
  public final AppCompatImageView stepImage;

  @NonNull
  public final ConstraintLayout stepLayout;

  @NonNull
  public final AppCompatTextView stepNumber;

  @NonNull
  public final AppCompatTextView stepText;

  @NonNull
  public final AppCompatTextView stepTitle;

  public ItemRafScrollerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout cellLayout,
      @NonNull AppCompatImageView stepImage, @NonNull ConstraintLayout stepLayout,
      @NonNull AppCompatTextView stepNumber, @NonNull AppCompatTextView stepText,
      @NonNull AppCompatTextView stepTitle) {
    this.rootView = rootView;
    this.cellLayout = cellLayout;
    this.stepImage = stepImage;
    this.stepLayout = stepLayout;
    this.stepNumber = stepNumber;
    this.stepText = stepText;
    this.stepTitle = stepTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRafScrollerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching; the root is returned detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRafScrollerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters; attachToParent triggers the addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_raf_scroller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRafScrollerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // A root that is not a FrameLayout throws ClassCastException here, before any step view is
      // looked up.
      FrameLayout cellLayout = (FrameLayout) rootView;

      id = R.id.stepImage;
      AppCompatImageView stepImage = ViewBindings.findChildViewById(rootView, id);
      if (stepImage == null) {
        break missingId;
      }

      // stepLayout is found after stepImage, so a layout missing both reports stepImage.
      id = R.id.stepLayout;
      ConstraintLayout stepLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepLayout == null) {
        break missingId;
      }

      id = R.id.stepNumber;
      AppCompatTextView stepNumber = ViewBindings.findChildViewById(rootView, id);
      if (stepNumber == null) {
        break missingId;
      }

      id = R.id.stepText;
      AppCompatTextView stepText = ViewBindings.findChildViewById(rootView, id);
      if (stepText == null) {
        break missingId;
      }

      id = R.id.stepTitle;
      AppCompatTextView stepTitle = ViewBindings.findChildViewById(rootView, id);
      if (stepTitle == null) {
        break missingId;
      }

      return new ItemRafScrollerBinding((FrameLayout) rootView, cellLayout, stepImage, stepLayout,
          stepNumber, stepText, stepTitle);
    }
    // The break leaves id at the failed lookup, and getResourceName turns it into a name like
    // package:id/stepTitle for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
