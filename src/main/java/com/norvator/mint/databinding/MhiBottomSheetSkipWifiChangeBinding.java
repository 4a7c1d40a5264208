/*
 * Binds the mhi_bottom_sheet_skip_wifi_change layout, a LinearLayout holding gotItButton,
 * subtitleText, tertiaryButton and titleText. inflate produces the views and always finishes
 * through bind. bind looks up every child below the root in a fixed order and either throws for
 * the first one missing or returns an immutable holder of all five references.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;

/**
 * The instance has no behaviour beyond holding final view references; all lookups happen once, in
 * bind.
 */
public final class MhiBottomSheetSkipWifiChangeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton gotItButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final AppCompatButton tertiaryButton;

  @NonNull
  public final TextView titleText;

  /**
   * The arguments are assigned directly, so the caller must pass non-null views of the declared
   * types in this order.
   */
  public MhiBottomSheetSkipWifiChangeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton gotItButton, @NonNull TextView subtitleText,
      @NonNull AppCompatButton tertiaryButton, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.gotItButton = gotItButton;
    this.subtitleText = subtitleText;
    this.tertiaryButton = tertiaryButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MhiBottomSheetSkipWifiChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflate never attaches through the inflater itself. It attaches with addView only on request,
   * which throws when parent is null and attachToParent is true.
   */
  @NonNull
  public static MhiBottomSheetSkipWifiChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mhi_bottom_sheet_skip_wifi_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MhiBottomSheetSkipWifiChangeBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves the block with id still naming that view. The lookups run in the
    // written order, so the earliest missing one is reported even if several are absent.
    missingId: {
      id = R.id.gotItButton;
      AppCompatButton gotItButton = ViewBindings.findChildViewById(rootView, id);
      if (gotItButton == null) {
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

      // This line is reached only after all four children were found; the root cast throws
      // ClassCastException if it is not a LinearLayout.
      return new MhiBottomSheetSkipWifiChangeBinding((LinearLayout) rootView, gotItButton,
          subtitleText, tertiaryButton, titleText);
    }
    // The exception carries the resource name of the first id that findChildViewById could not
    // resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
