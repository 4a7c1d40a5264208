/*
 * Binds the item_esim_model layout: a LinearLayout root holding one required text child named
 * carrierName. The inflate overloads create the root without attaching it, optionally add it to a
 * parent, and pass it to bind. bind finds the child, wraps it together with the root, and throws
 * an exception naming the ID when the child is absent.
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

public final class ItemEsimModelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView carrierName;

  /**
   * This is the same object as rootView. bind does no lookup for it and stores the cast root in
   * both fields.
   */
  @NonNull
  public final LinearLayout cellLayout;

  public ItemEsimModelBinding(@NonNull LinearLayout rootView,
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
  public static ItemEsimModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEsimModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout parameters. The
    // parent must be non-null when the caller asks for attachment, since addView below
    // dereferences it.
    View root = inflater.inflate(R.layout.item_esim_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEsimModelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById returns null when no view under rootView has this ID. That null sends
      // control to the throw, with id naming the absent view.
      id = R.id.carrierName;
      AppCompatTextView carrierName = ViewBindings.findChildViewById(rootView, id);
      if (carrierName == null) {
        break missingId;
      }

      // Casting happens after the lookup, so a missing carrierName is reported before any mismatch
      // in root type.
      LinearLayout cellLayout = (LinearLayout) rootView;

      return new ItemEsimModelBinding((LinearLayout) rootView, carrierName, cellLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
