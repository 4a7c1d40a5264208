/*
 * Binds the views of the plan-card layout to typed final fields, so callers can reach the card,
 * price texts, promo labels, month title and selection image without repeated lookups. Either
 * inflate overload builds the view tree and hands its root to bind. bind resolves each required
 * child by id, casts the root for the two root-typed fields, and calls the constructor only after
 * every lookup has succeeded. Any absent child stops binding with a NullPointerException naming
 * that id, so an instance returned by bind has every child field set.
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

public final class MhiPlansItemBinding implements ViewBinding {
  /**
   * Holds the root object that getRoot returns; bind fills it by casting the view it was given.
   */
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CardView cellContent;

  @NonNull
  public final ConstraintLayout cellContentLayout;

  /**
   * bind sets this from the cast root rather than from an id lookup, so it is the same
   * ConstraintLayout object as rootLayout.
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
  public final TextView promoCardTag;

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
   * Only stores the references and does no lookups or null checks, so a caller using it directly
   * must supply every view itself.
   */
  public MhiPlansItemBinding(ConstraintLayout rootLayout, CardView cellContent,
      ConstraintLayout cellContentLayout, ConstraintLayout cellLayout,
      LinearLayout currentPlanBackground, TextView priceFullText, LinearLayout priceLayout,
      TextView priceOriginalText, TextView priceRealText, TextView promoCardTag,
      TextView promoPlaceholder, ImageView selectedImage, TextView titleMonthsLabel,
      TextView titleMonthsValue, TextView unlimitedCallout) {
    this.rootLayout = rootLayout;
    this.cellContent = cellContent;
    this.cellContentLayout = cellContentLayout;
    this.cellLayout = cellLayout;
    this.currentPlanBackground = currentPlanBackground;
    this.priceFullText = priceFullText;
    this.priceLayout = priceLayout;
    this.priceOriginalText = priceOriginalText;
    this.priceRealText = priceRealText;
    this.promoCardTag = promoCardTag;
    this.promoPlaceholder = promoPlaceholder;
    this.selectedImage = selectedImage;
    this.titleMonthsLabel = titleMonthsLabel;
    this.titleMonthsValue = titleMonthsValue;
    this.unlimitedCallout = unlimitedCallout;
  }

  /**
   * Returns the same object as cellLayout, because bind fills both from the one root view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent, so the root element's layout params have no container to be built
   * for, and the view stays detached until a caller adds it.
   */
  @NonNull
  public static MhiPlansItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MhiPlansItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater create layout params for the
    // root from that parent, while the next step decides whether to attach it.
    View root = inflater.inflate(R.layout.mhi_plans_item, parent, false);
    // Attaching needs a non-null parent; the single-argument overload always passes false, so it
    // never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that holds these ids, such as a list item view inflated elsewhere, not
   * only on one inflated by this class.
   */
  @NonNull
  public static MhiPlansItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    // Each step stores its id before it checks the result, so the break leaves behind the id that
    // failed. Example: if priceOriginalText and unlimitedCallout are both absent, the check for
    // priceOriginalText breaks first and unlimitedCallout is never searched for.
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

      // The root is cast rather than searched for, so a root that is not a ConstraintLayout throws
      // ClassCastException here, once the first two lookups have passed.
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

      id = R.id.promoCardTag;
      TextView promoCardTag = ViewBindings.findChildViewById(rootView, id);
      if (promoCardTag == null) {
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

      // The same cast root goes in twice, as rootLayout and as cellLayout, matching the earlier
      // cast.
      return new MhiPlansItemBinding((ConstraintLayout) rootView, cellContent, cellContentLayout,
          cellLayout, currentPlanBackground, priceFullText, priceLayout, priceOriginalText,
          priceRealText, promoCardTag, promoPlaceholder, selectedImage, titleMonthsLabel,
          titleMonthsValue, unlimitedCallout);
    }
    // getResourceName returns the full package:type/entry form, e.g.
    // "com.norvator.mint:id/priceRealText". Only the first absent view in lookup order is
    // reported, even if several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing is dereferenced, so code that
    // handles a failed bind must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
