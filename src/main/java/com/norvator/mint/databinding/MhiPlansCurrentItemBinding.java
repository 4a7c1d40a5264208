/*
 * Binds the mhi_plans_current_item layout: a ConstraintLayout root with thirteen typed view
 * references, which makes it the largest holder here. Inflation and binding follow the same path
 * as the other bindings: inflate builds the tree, and bind resolves each child by id in a fixed
 * order. bind throws a NullPointerException naming the first id it cannot find. cellLayout is not
 * looked up at all; it is the root itself, so it and rootView always refer to the same object.
 * Every other field is a descendant of the root, found through findChildViewById.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;

/**
 * Only the root and the thirteen fields below belong to an instance. Once bind returns, every
 * field is non-null, and none can be reassigned.
 */
public final class MhiPlansCurrentItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cellContent;

  @NonNull
  public final ConstraintLayout cellContentLayout;

  /**
   * Set by casting the root rather than by an id lookup, so this field is identical to rootView.
   */
  @NonNull
  public final ConstraintLayout cellLayout;

  @NonNull
  public final LinearLayout currentPlanBackground;

  @NonNull
  public final TextView priceFullText;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final TextView priceOriginalText;

  @NonNull
  public final TextView priceRealText;

  @NonNull
  public final TextView promoPlaceholder;

  @NonNull
  public final ImageView selectedImage;

  @NonNull
  public final TextView titleMonthsLabel;

  @NonNull
  public final TextView titleMonthsValue;

  @NonNull
  public final TextView unlimitedCallout;

  /**
   * The fourteen parameters follow the field order, and bind passes them in exactly that order.
   * Two swapped arguments of the same type, such as two TextViews, would compile but bind the
   * wrong views.
   */
  public MhiPlansCurrentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cellContent, @NonNull ConstraintLayout cellContentLayout,
      @NonNull ConstraintLayout cellLayout, @NonNull LinearLayout currentPlanBackground,
      @NonNull TextView priceFullText, @NonNull LinearLayout priceLayout,
      @NonNull TextView priceOriginalText, @NonNull TextView priceRealText,
      @NonNull TextView promoPlaceholder, @NonNull ImageView selectedImage,
      @NonNull TextView titleMonthsLabel, @NonNull TextView titleMonthsValue,
      @NonNull TextView unlimitedCallout) {
    this.rootView = rootView;
    this.cellContent = cellContent;
    this.cellContentLayout = cellContentLayout;
    this.cellLayout = cellLayout;
    this.currentPlanBackground = currentPlanBackground;
    this.priceFullText = priceFullText;
    this.priceLayout = priceLayout;
    this.priceOriginalText = priceOriginalText;
    this.priceRealText = priceRealText;
    this.promoPlaceholder = promoPlaceholder;
    this.selectedImage = selectedImage;
    this.titleMonthsLabel = titleMonthsLabel;
    this.titleMonthsValue = titleMonthsValue;
    this.unlimitedCallout = unlimitedCallout;
  }

  /**
   * Returns the ConstraintLayout root, which is also the object held in cellLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached item with no parent layout parameters; the caller must add it to a
   * container itself.
   */
  @NonNull
  public static MhiPlansCurrentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent lets the inflater build the root's layout parameters. Attaching happens only through
   * addView afterwards, so a null parent with attachToParent true throws.
   */
  @NonNull
  public static MhiPlansCurrentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because it would then return the parent, not the item
    // root that bind expects.
    View root = inflater.inflate(R.layout.mhi_plans_current_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind can take any already-inflated view from this layout. It requires the root to be a
   * ConstraintLayout and all twelve looked-up children to be present below it.
   */
  @NonNull
  public static MhiPlansCurrentItemBinding bind(@NonNull View rootView) {
    // id stays assigned to the most recent lookup, so it always names the failing child when
    // control leaves the block.
    int id;
    // Twelve lookups share this block. The first null result breaks out, so later children are not
    // searched and only that first missing id is reported.
    missingId: {
      id = R.id.cellContent;
      CardView cellContent = ViewBindings.findChildViewById(rootView, id);
      if (cellContent == null) {
        break missingId;
      }

      id = R.id.cellContentLayout;
      ConstraintLayout cellContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (cellContentLayout == null) {
        break missingId;
      }

      // This step has no id and cannot fail, so it sits between lookups without changing which
      // child is reported as missing. A non-ConstraintLayout root throws ClassCastException here.
      ConstraintLayout cellLayout = (ConstraintLayout) rootView;

      id = R.id.currentPlanBackground;
      LinearLayout currentPlanBackground = ViewBindings.findChildViewById(rootView, id);
      if (currentPlanBackground == null) {
        break missingId;
      }

      id = R.id.priceFullText;
      TextView priceFullText = ViewBindings.findChildViewById(rootView, id);
      if (priceFullText == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.priceOriginalText;
      TextView priceOriginalText = ViewBindings.findChildViewById(rootView, id);
      if (priceOriginalText == null) {
        break missingId;
      }

      id = R.id.priceRealText;
      TextView priceRealText = ViewBindings.findChildViewById(rootView, id);
      if (priceRealText == null) {
        break missingId;
      }

      id = R.id.promoPlaceholder;
      TextView promoPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (promoPlaceholder == null) {
        break missingId;
      }

      id = R.id.selectedImage;
      ImageView selectedImage = ViewBindings.findChildViewById(rootView, id);
      if (selectedImage == null) {
        break missingId;
      }

      id = R.id.titleMonthsLabel;
      TextView titleMonthsLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleMonthsLabel == null) {
        break missingId;
      }

      id = R.id.titleMonthsValue;
      TextView titleMonthsValue = ViewBindings.findChildViewById(rootView, id);
      if (titleMonthsValue == null) {
        break missingId;
      }

      id = R.id.unlimitedCallout;
      TextView unlimitedCallout = ViewBindings.findChildViewById(rootView, id);
      if (unlimitedCallout == null) {
        break missingId;
      }

      // The root is cast a second time for rootView. Both casts yield the same object, so the
      // rootView and cellLayout fields compare equal by reference.
      return new MhiPlansCurrentItemBinding((ConstraintLayout) rootView, cellContent,
          cellContentLayout, cellLayout, currentPlanBackground, priceFullText, priceLayout,
          priceOriginalText, priceRealText, promoPlaceholder, selectedImage, titleMonthsLabel,
          titleMonthsValue, unlimitedCallout);
    }
    // The numeric id is converted to its resource name, for example
    // "<package>:id/unlimitedCallout" when that is the first child not found, and put into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
