/*
 * Binds the light_dashboard_data_item layout, whose root is a RippleAnimatedLayout holding
 * separate selected and unselected title TextViews. The inflate overloads produce the root and
 * pass it to bind. bind checks the two titles in order and either builds the binding or throws,
 * naming the first one it could not find.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;
import com.norvator.mint.customcomponents.RippleAnimatedLayout;

public final class LightDashboardDataItemBinding implements ViewBinding {
  @NonNull
  public final RippleAnimatedLayout rootView;

  /**
   * The same object as rootView, obtained by casting the root in bind; it is exposed under a
   * second name.
   */
  @NonNull
  public final RippleAnimatedLayout cellLayout;

  @NonNull
  public final TextView dataItemSelectedTitle;

  @NonNull
  public final TextView dataItemUnselectedTitle;

  public LightDashboardDataItemBinding(@NonNull RippleAnimatedLayout rootView,
      @NonNull RippleAnimatedLayout cellLayout, @NonNull TextView dataItemSelectedTitle,
      @NonNull TextView dataItemUnselectedTitle) {
    this.rootView = rootView;
    this.cellLayout = cellLayout;
    this.dataItemSelectedTitle = dataItemSelectedTitle;
    this.dataItemUnselectedTitle = dataItemUnselectedTitle;
  }

  @Override
  @NonNull
  public RippleAnimatedLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LightDashboardDataItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, leaving the root detached and without parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LightDashboardDataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns this layout's root even when parent is given.
    // That root is what bind needs; attaching happens in the step below.
    View root = inflater.inflate(R.layout.light_dashboard_data_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LightDashboardDataItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Requires the root to be a RippleAnimatedLayout; any other type throws ClassCastException
      // here, before either title is looked up.
      RippleAnimatedLayout cellLayout = (RippleAnimatedLayout) rootView;
      id = R.id.dataItemSelectedTitle;
      // Both titles must exist. If both are missing, dataItemSelectedTitle is reported, because it
      // is checked first.
      TextView dataItemSelectedTitle = ViewBindings.findChildViewById(rootView, id);
      if (dataItemSelectedTitle == null) {
        break missingId;
      }

      id = R.id.dataItemUnselectedTitle;
      TextView dataItemUnselectedTitle = ViewBindings.findChildViewById(rootView, id);
      if (dataItemUnselectedTitle == null) {
        break missingId;
      }

      return new LightDashboardDataItemBinding((RippleAnimatedLayout) rootView, cellLayout,
          dataItemSelectedTitle, dataItemUnselectedTitle);
    }
    // Yields a name such as "com.norvator.mint:id/dataItemUnselectedTitle" for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
