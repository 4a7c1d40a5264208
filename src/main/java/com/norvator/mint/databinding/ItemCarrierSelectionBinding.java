/*
 * Holds typed references to the item_carrier_selection layout: one AppCompatImageView under a
 * FrameLayout root that also serves as cellLayout. inflate builds the tree and passes it to bind,
 * which requires carrierImage by id and otherwise throws with that id's resource name.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;

public final class ItemCarrierSelectionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView carrierImage;

  /**
   * Same FrameLayout as rootView, because bind assigns the root to both.
   */
  @NonNull
  public final FrameLayout cellLayout;

  public ItemCarrierSelectionBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView carrierImage, @NonNull FrameLayout cellLayout) {
    this.rootView = rootView;
    this.carrierImage = carrierImage;
    this.cellLayout = cellLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarrierSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarrierSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind sees this layout's root. The parent only supplies layout
    // params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_carrier_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarrierSelectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.carrierImage;
      AppCompatImageView carrierImage = ViewBindings.findChildViewById(rootView, id);
      if (carrierImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a FrameLayout.
      FrameLayout cellLayout = (FrameLayout) rootView;

      return new ItemCarrierSelectionBinding((FrameLayout) rootView, carrierImage, cellLayout);
    }
    // Only carrierImage is looked up, so the message can only name that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
