/*
 * Gives typed access to five views of the fragment_resolution_required layout: a help button,
 * three text views and an update button. Both inflate methods end in bind, which looks up each
 * view under the given root and either returns a fully populated binding or throws an exception
 * that names the first missing ID. getRoot exposes the ConstraintLayout root.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;
import com.norvator.mint.customcomponents.NeedFoxHelpButton;

public final class FragmentResolutionRequiredBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NeedFoxHelpButton ctaHelp;

  @NonNull
  public final TextView reasonText;

  @NonNull
  public final TextView resolutionText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatButton updateDetailsButton;

  public FragmentResolutionRequiredBinding(@NonNull ConstraintLayout rootView,
      @NonNull NeedFoxHelpButton ctaHelp, @NonNull TextView reasonText,
      @NonNull TextView resolutionText, @NonNull TextView titleText,
      @NonNull AppCompatButton updateDetailsButton) {
    this.rootView = rootView;
    this.ctaHelp = ctaHelp;
    this.reasonText = reasonText;
    this.resolutionText = resolutionText;
    this.titleText = titleText;
    this.updateDetailsButton = updateDetailsButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResolutionRequiredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so that the returned view is this layout's root, which bind
   * needs, and adds it to parent by hand only when asked. Passing true with a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static FragmentResolutionRequiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_resolution_required, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in the order ctaHelp, reasonText, resolutionText, titleText, updateDetailsButton,
   * and the first null ends the search. With both reasonText and titleText absent, the error names
   * only reasonText.
   */
  @NonNull
  public static FragmentResolutionRequiredBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ctaHelp;
      // The layout must hold a NeedFoxHelpButton or a subclass under this ID, because the
      // assignment type drives the cast.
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

      return new FragmentResolutionRequiredBinding((ConstraintLayout) rootView, ctaHelp, reasonText,
          resolutionText, titleText, updateDetailsButton);
    }
    // id still holds the ID of the failed lookup here, and getResourceName turns it into a
    // readable package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
