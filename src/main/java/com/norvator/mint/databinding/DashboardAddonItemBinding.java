/*
 * Binds the dashboard_addon_item layout: an icon, a status text and a title under a LinearLayout
 * root. The inflate overloads feed the new tree into bind. bind resolves each child by id and
 * either returns a complete binding or throws with the name of the first id it did not find.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;

@SuppressWarnings("javadoc")
public final class DashboardAddonItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Plain ImageView, so any ImageView subclass using this id in the layout is accepted.
   */
  @NonNull
  public final ImageView addOnIcon;

  @NonNull
  public final TextView addOnStatus;

  @NonNull
  public final TextView addOnTitle;

  public DashboardAddonItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView addOnIcon,
      @NonNull TextView addOnStatus, @NonNull TextView addOnTitle) {
    this.rootView = rootView;
    this.addOnIcon = addOnIcon;
    this.addOnStatus = addOnStatus;
    this.addOnTitle = addOnTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardAddonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardAddonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dashboard_addon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardAddonItemBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.addOnIcon;
      ImageView addOnIcon = ViewBindings.findChildViewById(rootView, id);
      if (addOnIcon == null) {
        break missingId;
      }

      id = R.id.addOnStatus;
      TextView addOnStatus = ViewBindings.findChildViewById(rootView, id);
      if (addOnStatus == null) {
        break missingId;
      }

      id = R.id.addOnTitle;
      TextView addOnTitle = ViewBindings.findChildViewById(rootView, id);
      if (addOnTitle == null) {
        break missingId;
      }

      // Reached only after all three lookups succeeded. The cast throws ClassCastException if the
      // root of the given tree is not a LinearLayout.
      return new DashboardAddonItemBinding((LinearLayout) rootView, addOnIcon, addOnStatus,
          addOnTitle);
    }
    // Example: with addOnIcon present but addOnStatus absent, the block exits with id =
    // R.id.addOnStatus and addOnTitle is never checked. The thrown message names addOnStatus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
