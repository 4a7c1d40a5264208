/*
 * Binds the canada_roaming_addon_item layout, a LinearLayout root holding a title and a price
 * text. inflate builds the tree and hands it to bind. bind returns a binding only when both texts
 * are found and throws otherwise.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;

@SuppressWarnings("javadoc")
public final class CanadaRoamingAddonItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView itemPrice;

  @NonNull
  public final TextView itemTitle;

  public CanadaRoamingAddonItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemPrice, @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.itemPrice = itemPrice;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CanadaRoamingAddonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CanadaRoamingAddonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that parent only supplies layout params. addView then
    // runs only when the caller asks for it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.canada_roaming_addon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CanadaRoamingAddonItemBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    // Lookups run itemPrice first, then itemTitle. A missing price is reported even if the title
    // is also missing.
    missingId: {
      id = R.id.itemPrice;
      TextView itemPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemPrice == null) {
        break missingId;
      }

      id = R.id.itemTitle;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      return new CanadaRoamingAddonItemBinding((LinearLayout) rootView, itemPrice, itemTitle);
    }
    // Example: if itemTitle is missing, id still holds R.id.itemTitle from the last assignment.
    // getResourceName turns it into a package:id/itemTitle string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
