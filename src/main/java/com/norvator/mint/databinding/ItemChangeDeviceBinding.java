/*
 * Gives typed access to the views of the item_change_device layout, so callers can reach them
 * without repeated lookups. There are two ways in: inflate builds the layout and hands its root to
 * bind, or a caller passes an already inflated root straight to bind. bind finds each required
 * child by ID and builds an immutable holder. If any child is missing, it throws an exception that
 * names the missing resource.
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

public final class ItemChangeDeviceBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * This is the root view itself, not a separate child: bind casts rootView rather than looking it
   * up, so cellLayout and rootView are one object.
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
  public final AppCompatTextView stepTitle;

  public ItemChangeDeviceBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout cellLayout, @NonNull AppCompatImageView stepImage,
      @NonNull ConstraintLayout stepLayout, @NonNull AppCompatTextView stepNumber,
      @NonNull AppCompatTextView stepTitle) {
    this.rootView = rootView;
    this.cellLayout = cellLayout;
    this.stepImage = stepImage;
    this.stepLayout = stepLayout;
    this.stepNumber = stepNumber;
    this.stepTitle = stepTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChangeDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChangeDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation, but the parent still supplies layout
    // parameters. Attaching happens below, so the caller's flag decides. If attachToParent is
    // true, parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_change_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChangeDeviceBinding bind(@NonNull View rootView) {
    int id;
    // This is a labeled block. Each failed lookup breaks out while id still holds the missing ID,
    // so a single throw below covers every child.
    missingId: {
      // The root is cast before any lookup. A root that is not a FrameLayout throws
      // ClassCastException even if every child exists.
      FrameLayout cellLayout = (FrameLayout) rootView;

      id = R.id.stepImage;
      AppCompatImageView stepImage = ViewBindings.findChildViewById(rootView, id);
      if (stepImage == null) {
        break missingId;
      }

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

      id = R.id.stepTitle;
      AppCompatTextView stepTitle = ViewBindings.findChildViewById(rootView, id);
      if (stepTitle == null) {
        break missingId;
      }

      return new ItemChangeDeviceBinding((FrameLayout) rootView, cellLayout, stepImage, stepLayout,
          stepNumber, stepTitle);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into the
    // resource's name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
