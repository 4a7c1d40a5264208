/*
 * Binds the small fragment_info_modal_roaming_passes layout: a content container, a continue
 * button, a title and a text view under a ConstraintLayout root. inflate builds the tree and bind
 * fills the fields, stopping with an exception at the first missing view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;

public final class FragmentInfoModalRoamingPassesBinding implements ViewBinding {
  /**
   * The top-level view that bind casts and getRoot returns.
   */
  public final ConstraintLayout rootView;

  @NonNull public final LinearLayout contentView;

  @NonNull public final AppCompatButton continueButton;

  @NonNull public final TextView infoText;

  @NonNull public final TextView infoTitle;

  /**
   * Stores the views without checks; only bind verifies that each one exists.
   */
  public FragmentInfoModalRoamingPassesBinding(ConstraintLayout rootView,
      LinearLayout contentView, AppCompatButton continueButton,
      TextView infoText, TextView infoTitle) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.continueButton = continueButton;
    this.infoText = infoText;
    this.infoTitle = infoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfoModalRoamingPassesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching leave placing getRoot to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoModalRoamingPassesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the tree is attached only by the explicit check below.
    View root = inflater.inflate(R.layout.fragment_info_modal_roaming_passes, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfoModalRoamingPassesBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in field order and the first null breaks out of this block with id unchanged.
    // If contentView and continueButton are found but infoText is not, the message names infoText.
    missingId: {
      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.continueButton;
      AppCompatButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.infoTitle;
      TextView infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout's top-level view is a ConstraintLayout.
      return new FragmentInfoModalRoamingPassesBinding((ConstraintLayout) rootView, contentView,
          continueButton, infoText, infoTitle);
    }
    // getResourceName gives the full package:type/entry name of id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
