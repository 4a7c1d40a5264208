/*
 * Wraps the plan_data_item_view layout, whose LinearLayout root holds a single AppCompatButton, in
 * a binding object. inflate builds the views and calls bind. bind checks the button exists and
 * stores it with the root for direct field access.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;

public final class PlanDataItemViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton dataButton;

  public PlanDataItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton dataButton) {
    this.rootView = rootView;
    this.dataButton = dataButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanDataItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is accepted only when attachToParent is false; otherwise addView is called on
   * null.
   */
  @NonNull
  public static PlanDataItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.plan_data_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanDataItemViewBinding bind(@NonNull View rootView) {
    // Only one lookup is made, so a thrown message always names dataButton.
    int id;
    missingId: {
      id = R.id.dataButton;
      AppCompatButton dataButton = ViewBindings.findChildViewById(rootView, id);
      if (dataButton == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root view is not a LinearLayout.
      return new PlanDataItemViewBinding((LinearLayout) rootView, dataButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
