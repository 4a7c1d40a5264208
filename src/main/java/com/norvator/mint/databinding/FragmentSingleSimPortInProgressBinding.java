/*
 * Binds six child views of the single-SIM port in-progress layout to final fields on a
 * ConstraintLayout root. inflate creates the layout and passes its root to bind, and bind can also
 * be called on a root that already exists. Lookups run in a fixed order, and the first one
 * returning null stops the process with a NullPointerException naming that id.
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

public final class FragmentSingleSimPortInProgressBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; every other field is a descendant bind located by id.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton continueButton;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout warningLayout;

  @NonNull
  public final TextView warningText;

  /**
   * Stores the views as given; the constructor itself checks nothing.
   */
  public FragmentSingleSimPortInProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton continueButton, @NonNull TextView descriptionText,
      @NonNull TextView subtitleText, @NonNull TextView titleText,
      @NonNull LinearLayout warningLayout, @NonNull TextView warningText) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.descriptionText = descriptionText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.warningLayout = warningLayout;
    this.warningText = warningText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSingleSimPortInProgressBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSingleSimPortInProgressBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when parent is non-null it only supplies layout params, and
    // attaching is done by addView below, which requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.fragment_single_sim_port_in_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSingleSimPortInProgressBinding bind(@NonNull View rootView) {
    // Assigned before every lookup so that, after a break, it holds the first id that had no
    // matching view.
    int id;
    missingId: {
      id = R.id.continueButton;
      // findChildViewById yields null when the id is not found under rootView, which ends the
      // labelled block.
      AppCompatButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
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

      id = R.id.warningLayout;
      LinearLayout warningLayout = ViewBindings.findChildViewById(rootView, id);
      if (warningLayout == null) {
        break missingId;
      }

      id = R.id.warningText;
      TextView warningText = ViewBindings.findChildViewById(rootView, id);
      if (warningText == null) {
        break missingId;
      }

      // Reached only when all six views exist; the cast throws ClassCastException if rootView is
      // not a ConstraintLayout.
      return new FragmentSingleSimPortInProgressBinding((ConstraintLayout) rootView,
          continueButton, descriptionText, subtitleText, titleText, warningLayout, warningText);
    }
    // Turns the failing numeric id into its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
