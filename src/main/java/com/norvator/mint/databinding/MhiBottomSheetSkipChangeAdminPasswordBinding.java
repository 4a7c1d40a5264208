/*
 * Binds the mhi_bottom_sheet_skip_change_admin_password layout: a LinearLayout root with two
 * buttons, closeButton and tertiaryButton, plus title and subtitle text. inflate creates the view
 * tree and hands it to bind. bind resolves the four children in alphabetical id order and returns
 * a holder whose fields are fixed from then on. A missing child stops binding with a
 * NullPointerException that names its resource id.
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

public final class MhiBottomSheetSkipChangeAdminPasswordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton closeButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final AppCompatButton tertiaryButton;

  @NonNull
  public final TextView titleText;

  /**
   * Keeps the references exactly as passed; the order of the parameters must match the call at the
   * end of bind.
   */
  public MhiBottomSheetSkipChangeAdminPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton closeButton, @NonNull TextView subtitleText,
      @NonNull AppCompatButton tertiaryButton, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.subtitleText = subtitleText;
    this.tertiaryButton = tertiaryButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent-derived layout parameters and stays
   * detached until the caller adds it.
   */
  @NonNull
  public static MhiBottomSheetSkipChangeAdminPasswordBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, lets the inflater build layout parameters for the root. The root is
   * attached by addView only when attachToParent is true, and a null parent then throws.
   */
  @NonNull
  public static MhiBottomSheetSkipChangeAdminPasswordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mhi_bottom_sheet_skip_change_admin_password, parent, false)
        ;
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MhiBottomSheetSkipChangeAdminPasswordBinding bind(@NonNull View rootView) {
    int id;
    // The lookups share one labeled block: each failure jumps past the return to the shared error
    // path with id set to the failing child.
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

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new MhiBottomSheetSkipChangeAdminPasswordBinding((LinearLayout) rootView, closeButton,
          subtitleText, tertiaryButton, titleText);
    }
    // The numeric id is turned into its full resource name so the exception message points at the
    // layout entry that lacks the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
