/*
 * Holds typed references to the views of the history_calls_item layout, whose root is a
 * LinearLayout. Either inflate overload builds the tree and hands it to bind. bind finds the eight
 * id-based child views in order, takes the root as cellLayout, and constructs the holder only when
 * all are present; otherwise it throws naming the first missing id.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;

public final class HistoryCallsItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView callTime;

  /**
   * Same object as rootView, because bind assigns the root to both instead of looking this one up.
   */
  @NonNull
  public final LinearLayout cellLayout;

  @NonNull
  public final TextView country;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final TextView duration;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final TextView pricePerMin;

  @NonNull
  public final TextView priceTotal;

  public HistoryCallsItemBinding(@NonNull LinearLayout rootView, @NonNull TextView callTime,
      @NonNull LinearLayout cellLayout, @NonNull TextView country,
      @NonNull LinearLayout detailsLayout, @NonNull TextView duration,
      @NonNull LinearLayout itemLayout, @NonNull TextView phoneNumber,
      @NonNull TextView pricePerMin, @NonNull TextView priceTotal) {
    this.rootView = rootView;
    this.callTime = callTime;
    this.cellLayout = cellLayout;
    this.country = country;
    this.detailsLayout = detailsLayout;
    this.duration = duration;
    this.itemLayout = itemLayout;
    this.phoneNumber = phoneNumber;
    this.pricePerMin = pricePerMin;
    this.priceTotal = priceTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryCallsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryCallsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind sees the item's own root rather than the parent; with
    // attachToParent true the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.history_calls_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryCallsItemBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block, past the return, with id still set to that
    // lookup's id.
    missingId: {
      id = R.id.callTime;
      TextView callTime = ViewBindings.findChildViewById(rootView, id);
      if (callTime == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a LinearLayout;
      // this happens after callTime is checked but before the other lookups.
      LinearLayout cellLayout = (LinearLayout) rootView;

      id = R.id.country;
      TextView country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.detailsLayout;
      // The declared type decides the cast of the found view, so a detailsLayout of another class
      // throws ClassCastException rather than reaching the null check.
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.phoneNumber;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.pricePerMin;
      TextView pricePerMin = ViewBindings.findChildViewById(rootView, id);
      if (pricePerMin == null) {
        break missingId;
      }

      id = R.id.priceTotal;
      TextView priceTotal = ViewBindings.findChildViewById(rootView, id);
      if (priceTotal == null) {
        break missingId;
      }

      return new HistoryCallsItemBinding((LinearLayout) rootView, callTime, cellLayout, country,
          detailsLayout, duration, itemLayout, phoneNumber, pricePerMin, priceTotal);
    }
    // Builds a message such as "Missing required view with ID: com.norvator.mint:id/priceTotal"
    // from the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
