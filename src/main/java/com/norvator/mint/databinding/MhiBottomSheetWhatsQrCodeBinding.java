/*
 * Provides typed references to the mhi_bottom_sheet_whats_qr_code layout: a LinearLayout root with
 * gotItButton, imageView, subtitleText, tertiaryButton and titleText. Inflating either way ends in
 * bind. bind resolves the five children below the root one after another and stops at the first
 * absent id with a NullPointerException naming it. When all five are found, the references are
 * frozen in a new holder.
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

public final class MhiBottomSheetWhatsQrCodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton gotItButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final AppCompatButton tertiaryButton;

  @NonNull
  public final TextView titleText;

  /**
   * Order matters: the parameters line up with the arguments bind passes, and the fields are
   * final, so they cannot be reassigned later.
   */
  public MhiBottomSheetWhatsQrCodeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton gotItButton, @NonNull ImageView imageView,
      @NonNull TextView subtitleText, @NonNull AppCompatButton tertiaryButton,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.gotItButton = gotItButton;
    this.imageView = imageView;
    this.subtitleText = subtitleText;
    this.tertiaryButton = tertiaryButton;
    this.titleText = titleText;
  }

  /**
   * Gives back the LinearLayout root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for an unattached inflation with no parent.
   */
  @NonNull
  public static MhiBottomSheetWhatsQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is optional for inflation, but required when attachToParent is true, since addView is
   * called on it directly.
   */
  @NonNull
  public static MhiBottomSheetWhatsQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root, which bind requires, while still
    // using the parent's layout parameters.
    View root = inflater.inflate(R.layout.mhi_bottom_sheet_whats_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MhiBottomSheetWhatsQrCodeBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the child currently being looked up. Breaking out of this block skips the return,
    // and the shared error path reports that id.
    missingId: {
      id = R.id.gotItButton;
      AppCompatButton gotItButton = ViewBindings.findChildViewById(rootView, id);
      if (gotItButton == null) {
        break missingId;
      }

      // imageView is checked between gotItButton and subtitleText, so if both imageView and a
      // later child are missing, imageView is the one reported.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tertiaryButton;
      AppCompatButton tertiaryButton = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast, not looked up, because findChildViewById only searches its descendants.
      // The cast throws ClassCastException for a non-LinearLayout root.
      return new MhiBottomSheetWhatsQrCodeBinding((LinearLayout) rootView, gotItButton, imageView,
          subtitleText, tertiaryButton, titleText);
    }
    // This is the single failure exit for all five lookups; the id's resource name makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
