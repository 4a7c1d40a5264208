/*
 * Binds the bottom_sheet_activation_result layout, a LinearLayout with a title and a subtitle text
 * view. inflate creates the tree and passes its root to bind, which looks up both views. If either
 * is absent, bind throws a NullPointerException naming the first missing ID.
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

public final class BottomSheetActivationResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  public BottomSheetActivationResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetActivationResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetActivationResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, so the inflated root comes back for bind. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.bottom_sheet_activation_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetActivationResultBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // Breaking out of this block skips the return and reaches the throw, with id set to the ID
    // that failed.
    missingId: {
      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new BottomSheetActivationResultBinding((LinearLayout) rootView, subtitleText,
          titleText);
    }
    // If both views are missing, subtitleText is reported, because its lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
