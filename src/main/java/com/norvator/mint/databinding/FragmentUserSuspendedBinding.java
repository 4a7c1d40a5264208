/*
 * Binds the user-suspended layout, holding a button, two image views, two text views and a linear
 * container. Either inflate overload inflates the layout and hands the root to bind. bind finds
 * the six children by id in order and throws a NullPointerException naming the first one that is
 * absent.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;

public final class FragmentUserSuspendedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final TextView maintenanceText;

  @NonNull
  public final TextView maintenanceText2;

  /**
   * Bound from the id root_success_linear, the same id the update layout uses. Lookups only search
   * beneath this binding's own root, so the two never mix.
   */
  @NonNull
  public final LinearLayout rootSuccessLinear;

  public FragmentUserSuspendedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton button, @NonNull ImageView imageView, @NonNull ImageView imageView4,
      @NonNull TextView maintenanceText, @NonNull TextView maintenanceText2,
      @NonNull LinearLayout rootSuccessLinear) {
    this.rootView = rootView;
    this.button = button;
    this.imageView = imageView;
    this.imageView4 = imageView4;
    this.maintenanceText = maintenanceText;
    this.maintenanceText2 = maintenanceText2;
    this.rootSuccessLinear = rootSuccessLinear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserSuspendedBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserSuspendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the call returns the layout root, and any parent is used
    // only for layout parameters.
    View root = inflater.inflate(R.layout.fragment_user_suspended, parent, false);
    // Callers that ask to attach must pass a non-null parent, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserSuspendedBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in declaration order. A break leaves id holding the id that was not found,
    // so the error names exactly that view.
    missingId: {
      id = R.id.button;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.maintenanceText;
      TextView maintenanceText = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceText == null) {
        break missingId;
      }

      id = R.id.maintenanceText2;
      TextView maintenanceText2 = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceText2 == null) {
        break missingId;
      }

      id = R.id.root_success_linear;
      LinearLayout rootSuccessLinear = ViewBindings.findChildViewById(rootView, id);
      if (rootSuccessLinear == null) {
        break missingId;
      }

      // Reached only when all six children exist. The root is cast to ConstraintLayout here and
      // throws a ClassCastException if its type differs.
      return new FragmentUserSuspendedBinding((ConstraintLayout) rootView, button, imageView,
          imageView4, maintenanceText, maintenanceText2, rootSuccessLinear);
    }
    // For example, if imageView4 is missing, the lookups for button and imageView pass and the
    // message ends with a name of the form package:id/imageView4.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
