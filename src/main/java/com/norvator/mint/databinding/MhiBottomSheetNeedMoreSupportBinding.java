/*
 * Wraps the views of the mhi_bottom_sheet_need_more_support layout in a holder with a LinearLayout
 * root and three required children. Callers either inflate the layout, which then binds, or bind
 * an existing view. Binding looks up closeButton, subtitleText and titleText in that order and
 * throws on the first one it cannot find.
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

public final class MhiBottomSheetNeedMoreSupportBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton closeButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Stores the given views without checking them; only the bind path guarantees that none is null.
   */
  public MhiBottomSheetNeedMoreSupportBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton closeButton, @NonNull TextView subtitleText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  /**
   * Returns the LinearLayout root itself, so callers can set it as a content view or add it to a
   * container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MhiBottomSheetNeedMoreSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only for its layout parameters. Attaching is done
   * separately through addView, which needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static MhiBottomSheetNeedMoreSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mhi_bottom_sheet_need_more_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MhiBottomSheetNeedMoreSupportBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so on a break it still identifies the child that was
    // not found, and that value feeds the message below.
    missingId: {
      id = R.id.closeButton;
      AppCompatButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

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

      // The cast throws ClassCastException if the given root is not a LinearLayout, even when all
      // three children were found.
      return new MhiBottomSheetNeedMoreSupportBinding((LinearLayout) rootView, closeButton,
          subtitleText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
