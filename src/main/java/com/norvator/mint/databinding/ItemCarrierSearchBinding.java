/*
 * Holds typed references to the item_carrier_search layout: one AppCompatTextView and the
 * LinearLayout root, which also serves as cellLayout. inflate builds the tree and passes it to
 * bind, which requires carrierName by id before building the holder.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;

public final class ItemCarrierSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView carrierName;

  /**
   * Same object as rootView, set from the root rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout cellLayout;

  public ItemCarrierSearchBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView carrierName, @NonNull LinearLayout cellLayout) {
    this.rootView = rootView;
    this.carrierName = carrierName;
    this.cellLayout = cellLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarrierSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarrierSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives this layout's root; with attachToParent true, a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.item_carrier_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarrierSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.carrierName;
      // The assignment's type drives the cast, so a view with this id that is not an
      // AppCompatTextView throws ClassCastException.
      AppCompatTextView carrierName = ViewBindings.findChildViewById(rootView, id);
      if (carrierName == null) {
        break missingId;
      }

      LinearLayout cellLayout = (LinearLayout) rootView;

      return new ItemCarrierSearchBinding((LinearLayout) rootView, carrierName, cellLayout);
    }
    // Only carrierName is looked up, so the message always names com.norvator.mint:id/carrierName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
