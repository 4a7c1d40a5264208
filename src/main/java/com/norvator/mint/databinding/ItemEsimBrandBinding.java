/*
 * Binds the item_esim_brand layout, whose LinearLayout root has one required text child,
 * carrierName. inflate creates the root without attaching it, adds it to the parent only when
 * asked, and then calls bind. bind finds carrierName and builds the holder, or throws a
 * NullPointerException naming the missing ID.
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

public final class ItemEsimBrandBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView carrierName;

  /**
   * This is the root LinearLayout itself, not a child: bind passes the cast root for both this
   * field and rootView.
   */
  @NonNull
  public final LinearLayout cellLayout;

  public ItemEsimBrandBinding(@NonNull LinearLayout rootView,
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
  public static ItemEsimBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEsimBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent set to true needs a non-null parent, because addView is called on it with no
    // check.
    View root = inflater.inflate(R.layout.item_esim_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEsimBrandBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup searches below rootView by ID. If it fails, the block is left with id set to
      // carrierName's ID for the error message.
      id = R.id.carrierName;
      AppCompatTextView carrierName = ViewBindings.findChildViewById(rootView, id);
      if (carrierName == null) {
        break missingId;
      }

      // The cast runs only after carrierName is found. So when the child is missing, the
      // NullPointerException is reported even if the root also has the wrong type.
      LinearLayout cellLayout = (LinearLayout) rootView;

      return new ItemEsimBrandBinding((LinearLayout) rootView, carrierName, cellLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
