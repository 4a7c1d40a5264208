/*
 * Gives typed access to the five child views and root of the layout fragment_maintenance.
 * Inflation produces the tree, and bind looks each child up by id in order, throwing a
 * NullPointerException with the missing id's name, or else builds the binding around a
 * ConstraintLayout root.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;

public final class FragmentMaintenanceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout callSupportText;

  @NonNull
  public final AppCompatImageView maintenanceImage;

  @NonNull
  public final LinearLayout rootSuccessLinear;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Keeps the references it is given without checking them; bind is what ensures they are
   * non-null.
   */
  public FragmentMaintenanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout callSupportText, @NonNull AppCompatImageView maintenanceImage,
      @NonNull LinearLayout rootSuccessLinear, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.callSupportText = callSupportText;
    this.maintenanceImage = maintenanceImage;
    this.rootSuccessLinear = rootSuccessLinear;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets attachToRoot false so it returns the new root, while parent, when present,
   * still shapes its layout params; attachment, which needs a non-null parent, is done separately
   * below.
   */
  @NonNull
  public static FragmentMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_maintenance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first id not found, in field order: if callSupportText is present but
   * maintenanceImage is not, id holds R.id.maintenanceImage when the block exits, and that name
   * appears in the message.
   */
  @NonNull
  public static FragmentMaintenanceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.callSupportText;
      LinearLayout callSupportText = ViewBindings.findChildViewById(rootView, id);
      if (callSupportText == null) {
        break missingId;
      }

      id = R.id.maintenanceImage;
      AppCompatImageView maintenanceImage = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceImage == null) {
        break missingId;
      }

      // The layout id is root_success_linear while the field is rootSuccessLinear, so renaming the
      // id in the layout changes this lookup, not the field.
      id = R.id.root_success_linear;
      LinearLayout rootSuccessLinear = ViewBindings.findChildViewById(rootView, id);
      if (rootSuccessLinear == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Runs only when all five lookups returned views; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentMaintenanceBinding((ConstraintLayout) rootView, callSupportText,
          maintenanceImage, rootSuccessLinear, subtitleText, titleText);
    }
    // The resource name, rather than the raw integer, makes the failure message identify which
    // view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
