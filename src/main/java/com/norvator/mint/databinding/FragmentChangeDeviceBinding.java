/*
 * Holds typed references to the root and seven child views of the fragment_change_device layout.
 * Either inflate overload builds the view tree and hands its root to bind, which finds each
 * required child by ID and passes them all to the constructor; bind can also wrap a tree inflated
 * elsewhere. A required view absent from the tree makes bind throw a NullPointerException naming
 * it, so a partly filled binding is never returned.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;
import com.norvator.mint.customcomponents.MintTitleCasingTextView;

public final class FragmentChangeDeviceBinding implements ViewBinding {
  /**
   * The view bind searched and the one getRoot returns; every child field below is a descendant of
   * it.
   */
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final TextView howToText;

  @NonNull
  public final AppCompatButton orderESIMButton;

  @NonNull
  public final LinearLayout orderESIMLayout;

  @NonNull
  public final RecyclerView stepsTable;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final MintTitleCasingTextView titleText;

  public FragmentChangeDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton closeButton, @NonNull TextView howToText,
      @NonNull AppCompatButton orderESIMButton, @NonNull LinearLayout orderESIMLayout,
      @NonNull RecyclerView stepsTable, @NonNull AppCompatTextView subtitleText,
      @NonNull MintTitleCasingTextView titleText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.howToText = howToText;
    this.orderESIMButton = orderESIMButton;
    this.orderESIMLayout = orderESIMLayout;
    this.stepsTable = stepsTable;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than the parent, which
    // is the view bind needs; a non-null parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_change_device, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeDeviceBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the missing one.
    int id;
    // A failed lookup breaks out of this block past the return, so control reaches the throw with
    // id still on that view; later views are never looked up, so only the first gap is reported.
    missingId: {
      id = R.id.closeButton;
      AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.howToText;
      TextView howToText = ViewBindings.findChildViewById(rootView, id);
      if (howToText == null) {
        break missingId;
      }

      id = R.id.orderESIMButton;
      AppCompatButton orderESIMButton = ViewBindings.findChildViewById(rootView, id);
      if (orderESIMButton == null) {
        break missingId;
      }

      id = R.id.orderESIMLayout;
      LinearLayout orderESIMLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderESIMLayout == null) {
        break missingId;
      }

      id = R.id.stepsTable;
      RecyclerView stepsTable = ViewBindings.findChildViewById(rootView, id);
      if (stepsTable == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.titleText;
      MintTitleCasingTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws a ClassCastException even
      // after every lookup has succeeded.
      return new FragmentChangeDeviceBinding((ConstraintLayout) rootView, closeButton, howToText,
          orderESIMButton, orderESIMLayout, stepsTable, subtitleText, titleText);
    }
    // getResourceName expands the ID to its full name, so a missing close button gives a message
    // ending in id/closeButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
