/*
 * Binds seven child views of the single-SIM port error layout to final fields on a FrameLayout
 * root. The two inflate methods create the layout and hand its root to bind. bind looks each view
 * up by id in declaration order and either builds the binding from all of them or throws a
 * NullPointerException naming the first id it could not find. The field set matches the resolution
 * binding in this package, but each class inflates its own layout resource.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;

public final class FragmentSingleSimPortErrorBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; every other field is a view found by id beneath it.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatButton activateNewNumberButton;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final LinearLayout numbersLayout;

  @NonNull
  public final AppCompatTextView resolutionText;

  @NonNull
  public final AppCompatButton submitTransferButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatTextView trialNumberText;

  /**
   * Assigns the views without checking them; bind is the path that ensures none is null.
   */
  public FragmentSingleSimPortErrorBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton activateNewNumberButton,
      @NonNull AppCompatTextView descriptionText, @NonNull LinearLayout numbersLayout,
      @NonNull AppCompatTextView resolutionText, @NonNull AppCompatButton submitTransferButton,
      @NonNull TextView titleText, @NonNull AppCompatTextView trialNumberText) {
    this.rootView = rootView;
    this.activateNewNumberButton = activateNewNumberButton;
    this.descriptionText = descriptionText;
    this.numbersLayout = numbersLayout;
    this.resolutionText = resolutionText;
    this.submitTransferButton = submitTransferButton;
    this.titleText = titleText;
    this.trialNumberText = trialNumberText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSingleSimPortErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller decides later where the root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSingleSimPortErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the view is added by hand below, and a true
    // flag with a null parent fails in addView with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_single_sim_port_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Called after any attaching, so a failed lookup leaves root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSingleSimPortErrorBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it identifies exactly the first missing view.
    int id;
    missingId: {
      id = R.id.activateNewNumberButton;
      // A null result from findChildViewById means no view with this id exists under rootView, and
      // the labelled block is left at once.
      AppCompatButton activateNewNumberButton = ViewBindings.findChildViewById(rootView, id);
      if (activateNewNumberButton == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.numbersLayout;
      LinearLayout numbersLayout = ViewBindings.findChildViewById(rootView, id);
      if (numbersLayout == null) {
        break missingId;
      }

      id = R.id.resolutionText;
      AppCompatTextView resolutionText = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.trialNumberText;
      AppCompatTextView trialNumberText = ViewBindings.findChildViewById(rootView, id);
      if (trialNumberText == null) {
        break missingId;
      }

      // Runs only when all seven lookups succeeded; a root that is not a FrameLayout throws
      // ClassCastException here.
      return new FragmentSingleSimPortErrorBinding((FrameLayout) rootView, activateNewNumberButton,
          descriptionText, numbersLayout, resolutionText, submitTransferButton, titleText,
          trialNumberText);
    }
    // Converts the failing id to its package:type/entry resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
