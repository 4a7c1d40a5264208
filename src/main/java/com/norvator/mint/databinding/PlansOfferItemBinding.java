/*
 * Binds the views of the plans_offer_item layout into one holder with final fields. Besides price,
 * data and unlimited-plan texts, this layout has an old-value text and a bottom LinearLayout. The
 * inflate methods create the layout and pass its root to bind. Bind looks up each required child
 * by ID in a fixed order and constructs the binding, or throws an exception that names the first
 * missing view. The root LinearLayout is passed in as both rootView and cellLayout, and getRoot
 * returns it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;

public final class PlansOfferItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * This is the same object as rootView, because bind supplies the root for both.
   */
  @NonNull
  public final LinearLayout cellLayout;

  @NonNull
  public final TextView dataText;

  @NonNull
  public final TextView dataTitleText;

  @NonNull
  public final TextView monthText;

  @NonNull
  public final AppCompatTextView oldValueText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final AppCompatButton selectButton;

  @NonNull
  public final TextView unlimitedCapHotspot;

  @NonNull
  public final LinearLayout unlimitedLayout;

  @NonNull
  public final TextView unlimitedLayoutText;

  @NonNull
  public final TextView unlimitedLayoutTitle;

  @NonNull
  public final AppCompatTextView valueText;

  /**
   * The constructor stores its arguments without checks. Bind is the path that verifies each view
   * was found before calling it.
   */
  public PlansOfferItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomLayout,
      @NonNull LinearLayout cellLayout, @NonNull TextView dataText,
      @NonNull TextView dataTitleText, @NonNull TextView monthText,
      @NonNull AppCompatTextView oldValueText, @NonNull TextView priceText,
      @NonNull AppCompatButton selectButton, @NonNull TextView unlimitedCapHotspot,
      @NonNull LinearLayout unlimitedLayout, @NonNull TextView unlimitedLayoutText,
      @NonNull TextView unlimitedLayoutTitle, @NonNull AppCompatTextView valueText) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.cellLayout = cellLayout;
    this.dataText = dataText;
    this.dataTitleText = dataTitleText;
    this.monthText = monthText;
    this.oldValueText = oldValueText;
    this.priceText = priceText;
    this.selectButton = selectButton;
    this.unlimitedCapHotspot = unlimitedCapHotspot;
    this.unlimitedLayout = unlimitedLayout;
    this.unlimitedLayoutText = unlimitedLayoutText;
    this.unlimitedLayoutTitle = unlimitedLayoutTitle;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlansOfferItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlansOfferItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that attaching happens in the next step. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.plans_offer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast only after bottomLayout is found. A root of another type without a
   * bottomLayout child reports the missing view, while a root that has that child fails with
   * ClassCastException.
   */
  @NonNull
  public static PlansOfferItemBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing ID is reported.
    int id;
    // Any failed lookup breaks to the throw below, with id left at the view that was not found, so
    // later IDs are never searched.
    missingId: {
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // Because this cast sits inside the block after the first lookup, a missing bottomLayout
      // breaks out before the cast runs.
      LinearLayout cellLayout = (LinearLayout) rootView;

      id = R.id.dataText;
      TextView dataText = ViewBindings.findChildViewById(rootView, id);
      if (dataText == null) {
        break missingId;
      }

      id = R.id.dataTitleText;
      TextView dataTitleText = ViewBindings.findChildViewById(rootView, id);
      if (dataTitleText == null) {
        break missingId;
      }

      id = R.id.monthText;
      TextView monthText = ViewBindings.findChildViewById(rootView, id);
      if (monthText == null) {
        break missingId;
      }

      id = R.id.oldValueText;
      // The generic lookup is cast to the declared type when assigned. A view of an incompatible
      // class carrying this ID fails with ClassCastException rather than the missing-view message.
      AppCompatTextView oldValueText = ViewBindings.findChildViewById(rootView, id);
      if (oldValueText == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.selectButton;
      AppCompatButton selectButton = ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }

      id = R.id.unlimitedCapHotspot;
      TextView unlimitedCapHotspot = ViewBindings.findChildViewById(rootView, id);
      if (unlimitedCapHotspot == null) {
        break missingId;
      }

      id = R.id.unlimitedLayout;
      LinearLayout unlimitedLayout = ViewBindings.findChildViewById(rootView, id);
      if (unlimitedLayout == null) {
        break missingId;
      }

      id = R.id.unlimitedLayoutText;
      TextView unlimitedLayoutText = ViewBindings.findChildViewById(rootView, id);
      if (unlimitedLayoutText == null) {
        break missingId;
      }

      id = R.id.unlimitedLayoutTitle;
      TextView unlimitedLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (unlimitedLayoutTitle == null) {
        break missingId;
      }

      id = R.id.valueText;
      AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The root is passed twice: first as rootView, then again as cellLayout after bottomLayout,
      // following the parameter order.
      return new PlansOfferItemBinding(cellLayout, bottomLayout, cellLayout, dataText,
          dataTitleText, monthText, oldValueText, priceText, selectButton, unlimitedCapHotspot,
          unlimitedLayout, unlimitedLayoutText, unlimitedLayoutTitle, valueText);
    }
    // The ID is resolved to its full resource name so the exception identifies the absent view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
