/*
 * Binds dashboard_suspended_account_layout to five typed child views plus its ConstraintLayout
 * root. inflate inflates the layout and passes the root to bind. bind finds each child by ID in
 * field order and builds the binding only when all five exist; otherwise it throws a
 * NullPointerException that names the first missing ID.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;

/**
 * All fields are final and set once, so each instance stays tied to the one view tree it was bound
 * to.
 */
public final class DashboardSuspendedAccountLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView subtitleMessageText;

  @NonNull
  public final ImageView suspendedAccountImage;

  @NonNull
  public final TextView suspendedAccountName;

  @NonNull
  public final TextView suspendedAccountNumber;

  @NonNull
  public final AppCompatTextView titleMessageText;

  /**
   * Parameters are matched by position, and three of them are plain TextView, so swapping two
   * compiles but wires the wrong views.
   */
  public DashboardSuspendedAccountLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView subtitleMessageText, @NonNull ImageView suspendedAccountImage,
      @NonNull TextView suspendedAccountName, @NonNull TextView suspendedAccountNumber,
      @NonNull AppCompatTextView titleMessageText) {
    this.rootView = rootView;
    this.subtitleMessageText = subtitleMessageText;
    this.suspendedAccountImage = suspendedAccountImage;
    this.suspendedAccountName = suspendedAccountName;
    this.suspendedAccountNumber = suspendedAccountNumber;
    this.titleMessageText = titleMessageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardSuspendedAccountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardSuspendedAccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means inflate returns the layout root that bind expects; addView then attaches
    // it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dashboard_suspended_account_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardSuspendedAccountLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break jumps past the return to the throw below, with id left at the missing child's ID.
    missingId: {
      id = R.id.subtitleMessageText;
      TextView subtitleMessageText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleMessageText == null) {
        break missingId;
      }

      id = R.id.suspendedAccountImage;
      ImageView suspendedAccountImage = ViewBindings.findChildViewById(rootView, id);
      if (suspendedAccountImage == null) {
        break missingId;
      }

      id = R.id.suspendedAccountName;
      TextView suspendedAccountName = ViewBindings.findChildViewById(rootView, id);
      if (suspendedAccountName == null) {
        break missingId;
      }

      id = R.id.suspendedAccountNumber;
      TextView suspendedAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (suspendedAccountNumber == null) {
        break missingId;
      }

      id = R.id.titleMessageText;
      AppCompatTextView titleMessageText = ViewBindings.findChildViewById(rootView, id);
      if (titleMessageText == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; any other root fails this cast with
      // ClassCastException, but only after all five children have been found.
      return new DashboardSuspendedAccountLayoutBinding((ConstraintLayout) rootView,
          subtitleMessageText, suspendedAccountImage, suspendedAccountName, suspendedAccountNumber,
          titleMessageText);
    }
    // Example: if titleMessageText is missing, the message ends with its name in the
    // package:id/titleMessageText form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
