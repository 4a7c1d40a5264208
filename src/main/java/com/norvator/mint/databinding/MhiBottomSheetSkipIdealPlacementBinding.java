/*
 * Gives typed access to the mhi_bottom_sheet_skip_ideal_placement layout, whose LinearLayout root
 * contains gotItButton, subtitleText, tertiaryButton and titleText. The inflate overloads build
 * the view tree and pass it to bind. bind checks each child in turn, reports the first absent one
 * by resource name, and otherwise wraps all five views in a holder.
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

public final class MhiBottomSheetSkipIdealPlacementBinding implements ViewBinding {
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
   * Only bind calls this with looked-up views, but the constructor itself performs no null or type
   * checks on what it receives.
   */
  public MhiBottomSheetSkipIdealPlacementBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton gotItButton, @NonNull TextView subtitleText,
      @NonNull AppCompatButton tertiaryButton, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.gotItButton = gotItButton;
    this.subtitleText = subtitleText;
    this.tertiaryButton = tertiaryButton;
    this.titleText = titleText;
  }

  /**
   * Returns the root view, typed as LinearLayout rather than View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This overload is equivalent to passing a null parent and false, so the result is unattached
   * and has no parent-based layout parameters.
   */
  @NonNull
  public static MhiBottomSheetSkipIdealPlacementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MhiBottomSheetSkipIdealPlacementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false here: attaching through the inflater would return the
    // parent instead of the inflated root, which bind needs.
    View root = inflater.inflate(R.layout.mhi_bottom_sheet_skip_ideal_placement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MhiBottomSheetSkipIdealPlacementBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id first. A null result breaks out with that id intact, so the
    // exception below names the view that was actually missing.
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

      // Casting the root to LinearLayout throws ClassCastException if bind is given a view of
      // another layout type.
      return new MhiBottomSheetSkipIdealPlacementBinding((LinearLayout) rootView, gotItButton,
          subtitleText, tertiaryButton, titleText);
    }
    // If the lookups fail, this resolves the failing id to its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
