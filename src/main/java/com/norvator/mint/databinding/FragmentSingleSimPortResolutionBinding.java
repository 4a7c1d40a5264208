/*
 * Binds seven child views of the single-SIM port resolution layout to final fields on a
 * FrameLayout root. Its fields and lookup order are the same as the error binding in this package,
 * but it inflates its own layout resource, so a root from that other layout must be bound with the
 * matching class. The inflate methods create the view tree and pass its root to bind. bind either
 * returns a binding holding all seven views or throws a NullPointerException naming the first id
 * it could not find.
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

public final class FragmentSingleSimPortResolutionBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; the other fields are views found by id beneath it.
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
   * Copies the arguments into the final fields without any null checks.
   */
  public FragmentSingleSimPortResolutionBinding(@NonNull FrameLayout rootView,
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
  public static FragmentSingleSimPortResolutionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSingleSimPortResolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; parent, when given, only shapes the layout params, and
    // the addView below throws a NullPointerException if attachToParent is true while parent is
    // null.
    View root = inflater.inflate(R.layout.fragment_single_sim_port_resolution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Bind runs after attaching, so on failure the root may already be in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSingleSimPortResolutionBinding bind(@NonNull View rootView) {
    // Updated before each lookup; when a lookup fails, the break leaves it holding that failing id
    // for the error message.
    int id;
    missingId: {
      id = R.id.activateNewNumberButton;
      // A null from findChildViewById means no view with this id exists under rootView, so the
      // remaining lookups are skipped.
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

      // Reached only when all seven lookups succeeded; a root of any type other than FrameLayout
      // throws ClassCastException on this cast.
      return new FragmentSingleSimPortResolutionBinding((FrameLayout) rootView,
          activateNewNumberButton, descriptionText, numbersLayout, resolutionText,
          submitTransferButton, titleText, trialNumberText);
    }
    // Converts the id to a package:type/entry resource name so the message shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
