/*
 * Holds typed references to the item_brand_selection layout: an image, a text and the FrameLayout
 * root. inflate builds the tree and passes it to bind, which requires carrierImage and carrierText
 * by id and then uses the root itself as cellLayout.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;

public final class ItemBrandSelectionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView carrierImage;

  @NonNull
  public final TextView carrierText;

  /**
   * Refers to the same FrameLayout as rootView; bind does not look it up by id.
   */
  @NonNull
  public final FrameLayout cellLayout;

  public ItemBrandSelectionBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView carrierImage, @NonNull TextView carrierText,
      @NonNull FrameLayout cellLayout) {
    this.rootView = rootView;
    this.carrierImage = carrierImage;
    this.carrierText = carrierText;
    this.cellLayout = cellLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrandSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrandSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as this layout's root for bind. The parent only
    // supplies layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_brand_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrandSelectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.carrierImage;
      AppCompatImageView carrierImage = ViewBindings.findChildViewById(rootView, id);
      if (carrierImage == null) {
        break missingId;
      }

      id = R.id.carrierText;
      TextView carrierText = ViewBindings.findChildViewById(rootView, id);
      if (carrierText == null) {
        break missingId;
      }

      // The cast happens only after both lookups pass, and it throws ClassCastException if the
      // root is not a FrameLayout.
      FrameLayout cellLayout = (FrameLayout) rootView;

      return new ItemBrandSelectionBinding((FrameLayout) rootView, carrierImage, carrierText,
          cellLayout);
    }
    // id holds whichever of the two lookups returned null, with carrierImage checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
