/*
 * Binds the bottom_sheet_activation layout, a LinearLayout with a title, subtitle, image, select
 * button and cancel text. inflate creates the tree and bind resolves the five children in a fixed
 * order. If one is absent, bind throws a NullPointerException naming the first missing ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;
import com.norvator.mint.customcomponents.MintTitleCasingTextView;

/**
 * All five child references are non-null once bind has built the object.
 */
public final class BottomSheetActivationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AppCompatButton selectButton;

  @NonNull
  public final TextView subtitleText;

  /**
   * Uses the app's own MintTitleCasingTextView type. The view in the layout under R.id.titleText
   * must therefore be that class, or the assignment from the lookup fails with a
   * ClassCastException.
   */
  @NonNull
  public final MintTitleCasingTextView titleText;

  public BottomSheetActivationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelButton, @NonNull ImageView imageView,
      @NonNull AppCompatButton selectButton, @NonNull TextView subtitleText,
      @NonNull MintTitleCasingTextView titleText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.imageView = imageView;
    this.selectButton = selectButton;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetActivationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is the sheet's root. The caller's parent
    // only supplies layout params, and a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_activation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetActivationBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // A null lookup breaks out of the block past the return, leaving id set to the view that was
    // not found.
    missingId: {
      // Checked first, so a layout missing both cancelButton and titleText reports cancelButton.
      id = R.id.cancelButton;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.selectButton;
      AppCompatButton selectButton = ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.titleText;
      MintTitleCasingTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout; this runs only after all five
      // lookups succeed.
      return new BottomSheetActivationBinding((LinearLayout) rootView, cancelButton, imageView,
          selectButton, subtitleText, titleText);
    }
    // Gives the full resource name in package:type/entry form. A missing selectButton, for
    // example, yields a message ending in ":id/selectButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
