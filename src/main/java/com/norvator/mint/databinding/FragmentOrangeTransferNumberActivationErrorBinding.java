/*
 * Gives typed access to the views of the fragment_orange_transfer_number_activation_error layout.
 * Both inflate overloads create the root view and pass it to bind. bind looks up each required
 * child by ID and only then calls the constructor, so a returned binding never has an unset field;
 * if a child is absent, bind throws instead. getRoot returns the same view that bind was given.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;
import com.norvator.mint.customcomponents.NeedFoxHelpButton;

public final class FragmentOrangeTransferNumberActivationErrorBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to FrameLayout, so the layout's outer element
   * must be a FrameLayout or that cast throws ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Typed as TextView despite its name; the field type here and the lookup type in bind must
   * change together.
   */
  @NonNull
  public final TextView activateNewNumberButton;

  @NonNull
  public final NeedFoxHelpButton ctaHelp;

  @NonNull
  public final TextView reasonText;

  @NonNull
  public final TextView resolutionText;

  @NonNull
  public final AppCompatButton submitTransferButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatButton updateDetailsButton;

  public FragmentOrangeTransferNumberActivationErrorBinding(@NonNull FrameLayout rootView,
      @NonNull TextView activateNewNumberButton, @NonNull NeedFoxHelpButton ctaHelp,
      @NonNull TextView reasonText, @NonNull TextView resolutionText,
      @NonNull AppCompatButton submitTransferButton, @NonNull TextView titleText,
      @NonNull AppCompatButton updateDetailsButton) {
    this.rootView = rootView;
    this.activateNewNumberButton = activateNewNumberButton;
    this.ctaHelp = ctaHelp;
    this.reasonText = reasonText;
    this.resolutionText = resolutionText;
    this.submitTransferButton = submitTransferButton;
    this.titleText = titleText;
    this.updateDetailsButton = updateDetailsButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrangeTransferNumberActivationErrorBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrangeTransferNumberActivationErrorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the call returns the layout root itself; the parent, if any,
    // only supplies layout params, and attaching is done below.
    View root = inflater.inflate(R.layout.fragment_orange_transfer_number_activation_error, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrangeTransferNumberActivationErrorBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out of the block and is reported by its ID.
    int id;
    // Example: if reasonText is absent, the first two lookups succeed, id then holds
    // R.id.reasonText, the break skips the constructor, and the exception below names that view.
    missingId: {
      id = R.id.activateNewNumberButton;
      TextView activateNewNumberButton = ViewBindings.findChildViewById(rootView, id);
      if (activateNewNumberButton == null) {
        break missingId;
      }

      id = R.id.ctaHelp;
      NeedFoxHelpButton ctaHelp = ViewBindings.findChildViewById(rootView, id);
      if (ctaHelp == null) {
        break missingId;
      }

      id = R.id.reasonText;
      TextView reasonText = ViewBindings.findChildViewById(rootView, id);
      if (reasonText == null) {
        break missingId;
      }

      id = R.id.resolutionText;
      TextView resolutionText = ViewBindings.findChildViewById(rootView, id);
      if (resolutionText == null) {
        break missingId;
      }

      id = R.id.submitTransferButton;
      AppCompatButton submitTransferButton = ViewBindings.findChildViewById(rootView, id);
      if (submitTransferButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.updateDetailsButton;
      AppCompatButton updateDetailsButton = ViewBindings.findChildViewById(rootView, id);
      if (updateDetailsButton == null) {
        break missingId;
      }

      return new FragmentOrangeTransferNumberActivationErrorBinding((FrameLayout) rootView,
          activateNewNumberButton, ctaHelp, reasonText, resolutionText, submitTransferButton,
          titleText, updateDetailsButton);
    }
    // Turns the numeric ID into its resource name of the form package:id/name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
