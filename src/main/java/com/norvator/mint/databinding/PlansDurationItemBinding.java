/*
 * Wraps one plans_duration_item view tree with typed references to its children. It uses the same
 * path as the other bindings: inflate builds the tree, and bind finds each child by id and throws,
 * naming the first missing one, if any is absent.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;

public final class PlansDurationItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView amountDueText;

  /**
   * Same object as rootView, because bind casts the root into this field instead of searching for
   * it.
   */
  @NonNull
  public final LinearLayout cellLayout;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final LinearLayout payOverTimeLayout;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final AppCompatTextView promoDurationText;

  public PlansDurationItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView amountDueText, @NonNull LinearLayout cellLayout,
      @NonNull TextView durationText, @NonNull LinearLayout payOverTimeLayout,
      @NonNull TextView priceText, @NonNull AppCompatTextView promoDurationText) {
    this.rootView = rootView;
    this.amountDueText = amountDueText;
    this.cellLayout = cellLayout;
    this.durationText = durationText;
    this.payOverTimeLayout = payOverTimeLayout;
    this.priceText = priceText;
    this.promoDurationText = promoDurationText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlansDurationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlansDurationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards so that bind gets the item's own root. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.plans_duration_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlansDurationItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.amountDueText;
      AppCompatTextView amountDueText = ViewBindings.findChildViewById(rootView, id);
      if (amountDueText == null) {
        break missingId;
      }

      // Taken by cast with no lookup, so it never reaches the missing-id path. A root that is not
      // a LinearLayout throws ClassCastException here.
      LinearLayout cellLayout = (LinearLayout) rootView;

      id = R.id.durationText;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.payOverTimeLayout;
      LinearLayout payOverTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (payOverTimeLayout == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.promoDurationText;
      AppCompatTextView promoDurationText = ViewBindings.findChildViewById(rootView, id);
      if (promoDurationText == null) {
        break missingId;
      }

      return new PlansDurationItemBinding((LinearLayout) rootView, amountDueText, cellLayout,
          durationText, payOverTimeLayout, priceText, promoDurationText);
    }
    // Reached only after a break, when id still holds the view that was not found. Its resource
    // name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
