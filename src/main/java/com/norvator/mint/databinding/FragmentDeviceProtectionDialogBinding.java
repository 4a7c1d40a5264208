/*
 * Binds the device protection dialog layout, whose root is a FrameLayout, to fields for its three
 * buttons, its close image, two text views and three linear containers. inflate builds
 * R.layout.fragment_device_protection_dialog, attaches it only when asked, and passes the root to
 * bind. bind looks up the nine children in the order of the fields and either constructs the
 * binding or throws a NullPointerException naming the first missing id.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;

public final class FragmentDeviceProtectionDialogBinding implements ViewBinding {
  /**
   * The root here is a FrameLayout, and getRoot returns it with that type, so callers get the
   * concrete class without casting.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnGotIt;

  @NonNull
  public final AppCompatButton btnProceed;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final ImageView ivDpDialogClose;

  @NonNull
  public final TextView lbGotItMessage;

  @NonNull
  public final TextView lbGotItTitle;

  @NonNull
  public final LinearLayout vwAreYouSure;

  @NonNull
  public final LinearLayout vwGotIt;

  /**
   * Stores references only and validates nothing, so code that calls it directly instead of bind
   * must itself supply views that are present.
   */
  public FragmentDeviceProtectionDialogBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnGotIt,
      @NonNull AppCompatButton btnProceed, @NonNull LinearLayout contentView,
      @NonNull ImageView ivDpDialogClose, @NonNull TextView lbGotItMessage,
      @NonNull TextView lbGotItTitle, @NonNull LinearLayout vwAreYouSure,
      @NonNull LinearLayout vwGotIt) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnGotIt = btnGotIt;
    this.btnProceed = btnProceed;
    this.contentView = contentView;
    this.ivDpDialogClose = ivDpDialogClose;
    this.lbGotItMessage = lbGotItMessage;
    this.lbGotItTitle = lbGotItTitle;
    this.vwAreYouSure = vwAreYouSure;
    this.vwGotIt = vwGotIt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceProtectionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, root layout attributes that need a parent's LayoutParams are not applied,
    // and the view is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceProtectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_device_protection_dialog, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly; the inflate call above never attaches by itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceProtectionDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id holds the missing view's id.
    int id;
    // A miss at any of the nine lookups jumps past the constructor call to the error path. For
    // instance, a missing lbGotItTitle leaves id equal to R.id.lbGotItTitle after six successful
    // lookups, and vwAreYouSure and vwGotIt are never searched.
    missingId: {
      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnGotIt;
      AppCompatButton btnGotIt = ViewBindings.findChildViewById(rootView, id);
      if (btnGotIt == null) {
        break missingId;
      }

      id = R.id.btnProceed;
      AppCompatButton btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.ivDpDialogClose;
      ImageView ivDpDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDpDialogClose == null) {
        break missingId;
      }

      id = R.id.lbGotItMessage;
      TextView lbGotItMessage = ViewBindings.findChildViewById(rootView, id);
      if (lbGotItMessage == null) {
        break missingId;
      }

      id = R.id.lbGotItTitle;
      TextView lbGotItTitle = ViewBindings.findChildViewById(rootView, id);
      if (lbGotItTitle == null) {
        break missingId;
      }

      id = R.id.vwAreYouSure;
      LinearLayout vwAreYouSure = ViewBindings.findChildViewById(rootView, id);
      if (vwAreYouSure == null) {
        break missingId;
      }

      id = R.id.vwGotIt;
      LinearLayout vwGotIt = ViewBindings.findChildViewById(rootView, id);
      if (vwGotIt == null) {
        break missingId;
      }

      // The cast to FrameLayout assumes the layout's root element type; any other type throws
      // ClassCastException.
      return new FragmentDeviceProtectionDialogBinding((FrameLayout) rootView, btnCancel, btnGotIt,
          btnProceed, contentView, ivDpDialogClose, lbGotItMessage, lbGotItTitle, vwAreYouSure,
          vwGotIt);
    }
    // Resolves the failing id to its resource name so the thrown message identifies which required
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
