/*
 * Binds the fragment_orange_dbp_port_started_confirmation layout: a ConstraintLayout root with a
 * continue button, title and subtitle text, and a LinearLayout holding two number text views.
 * Inflate creates the tree and delegates to bind. Bind resolves all six children by ID and builds
 * the immutable binding through the constructor. The fields are final and set once.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;

public final class FragmentOrangeDbpPortStartedConfirmationBinding implements ViewBinding {
  /**
   * The root view given to bind, cast to ConstraintLayout; getRoot returns this same reference.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton continueButton;

  @NonNull
  public final LinearLayout numbersLayout;

  @NonNull
  public final AppCompatTextView portNumber;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatTextView trialNumber;

  /**
   * Assigns references as given; non-null is ensured only when construction goes through bind.
   */
  public FragmentOrangeDbpPortStartedConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton continueButton, @NonNull LinearLayout numbersLayout,
      @NonNull AppCompatTextView portNumber, @NonNull TextView subtitleText,
      @NonNull TextView titleText, @NonNull AppCompatTextView trialNumber) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.numbersLayout = numbersLayout;
    this.portNumber = portNumber;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.trialNumber = trialNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrangeDbpPortStartedConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, leaving attachment to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrangeDbpPortStartedConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false regardless, because attaching here would make inflate return the
    // parent and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_orange_dbp_port_started_confirmation, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrangeDbpPortStartedConfirmationBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported.
    int id;
    // The six lookups run in alphabetical ID order. If numbersLayout and trialNumber are both
    // missing, numbersLayout is reported because it is checked second and trialNumber last.
    missingId: {
      id = R.id.continueButton;
      AppCompatButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.numbersLayout;
      LinearLayout numbersLayout = ViewBindings.findChildViewById(rootView, id);
      if (numbersLayout == null) {
        break missingId;
      }

      id = R.id.portNumber;
      AppCompatTextView portNumber = ViewBindings.findChildViewById(rootView, id);
      if (portNumber == null) {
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

      id = R.id.trialNumber;
      AppCompatTextView trialNumber = ViewBindings.findChildViewById(rootView, id);
      if (trialNumber == null) {
        break missingId;
      }

      // Only reached after all six lookups returned views; the root must itself be a
      // ConstraintLayout for the cast to pass.
      return new FragmentOrangeDbpPortStartedConfirmationBinding((ConstraintLayout) rootView,
          continueButton, numbersLayout, portNumber, subtitleText, titleText, trialNumber);
    }
    // Resolves the numeric id left by the failed lookup into its package:type/name form, for
    // example com.norvator.mint:id/trialNumber, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
