/*
 * Holds typed references to the views of the history_billing_item layout, mostly TextViews named
 * in label/value pairs plus three ConstraintLayouts and an ImageView. The inflate overloads build
 * the tree from the layout resource and pass it to bind. bind resolves each required view by id in
 * a fixed order and calls the constructor only after all of them are found, so an instance is
 * never built with a view missing. The fields are public and final, so callers read them directly
 * and cannot repoint them after binding.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;

public final class HistoryBillingItemBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; bind passes this same object as cellLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView amount;

  /**
   * Label and value TextViews come in pairs sharing a prefix, and bind looks up each label just
   * before its value.
   */
  @NonNull
  public final TextView baseChargeAmountLabel;

  @NonNull
  public final TextView baseChargeAmountValue;

  /**
   * Set from the root view rather than by an id lookup, so it is never a separate child of the
   * tree.
   */
  @NonNull
  public final ConstraintLayout cellLayout;

  @NonNull
  public final TextView description;

  /**
   * Found by id under the root, unlike cellLayout; itemLayout below is found the same way.
   */
  @NonNull
  public final ConstraintLayout detailsLayout;

  @NonNull
  public final ImageView itemArrow;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView recoveryFeeLabel;

  @NonNull
  public final TextView recoveryFeeValue;

  @NonNull
  public final TextView taxFeesListLabel;

  @NonNull
  public final TextView taxFeesListValue;

  @NonNull
  public final TextView taxSurchargeLabel;

  @NonNull
  public final TextView taxSurchargeValue;

  @NonNull
  public final TextView totalChargeLabel;

  @NonNull
  public final TextView totalChargeValue;

  @NonNull
  public final TextView transactionIdLabel;

  @NonNull
  public final TextView transactionIdValue;

  @NonNull
  public final TextView transactionTime;

  @NonNull
  public final TextView transactionTypeLabel;

  @NonNull
  public final TextView transactionTypeValue;

  /**
   * Only stores the views it is given and does no lookup or null check of its own; bind is the
   * path that verifies each view exists first.
   */
  public HistoryBillingItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amount,
      @NonNull TextView baseChargeAmountLabel, @NonNull TextView baseChargeAmountValue,
      @NonNull ConstraintLayout cellLayout, @NonNull TextView description,
      @NonNull ConstraintLayout detailsLayout, @NonNull ImageView itemArrow,
      @NonNull ConstraintLayout itemLayout, @NonNull TextView recoveryFeeLabel,
      @NonNull TextView recoveryFeeValue, @NonNull TextView taxFeesListLabel,
      @NonNull TextView taxFeesListValue, @NonNull TextView taxSurchargeLabel,
      @NonNull TextView taxSurchargeValue, @NonNull TextView totalChargeLabel,
      @NonNull TextView totalChargeValue, @NonNull TextView transactionIdLabel,
      @NonNull TextView transactionIdValue, @NonNull TextView transactionTime,
      @NonNull TextView transactionTypeLabel, @NonNull TextView transactionTypeValue) {
    this.rootView = rootView;
    this.amount = amount;
    this.baseChargeAmountLabel = baseChargeAmountLabel;
    this.baseChargeAmountValue = baseChargeAmountValue;
    this.cellLayout = cellLayout;
    this.description = description;
    this.detailsLayout = detailsLayout;
    this.itemArrow = itemArrow;
    this.itemLayout = itemLayout;
    this.recoveryFeeLabel = recoveryFeeLabel;
    this.recoveryFeeValue = recoveryFeeValue;
    this.taxFeesListLabel = taxFeesListLabel;
    this.taxFeesListValue = taxFeesListValue;
    this.taxSurchargeLabel = taxSurchargeLabel;
    this.taxSurchargeValue = taxSurchargeValue;
    this.totalChargeLabel = totalChargeLabel;
    this.totalChargeValue = totalChargeValue;
    this.transactionIdLabel = transactionIdLabel;
    this.transactionIdValue = transactionIdValue;
    this.transactionTime = transactionTime;
    this.transactionTypeLabel = transactionTypeLabel;
    this.transactionTypeValue = transactionTypeValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryBillingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout params from the XML are not applied and the view is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryBillingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind always receives the layout's own root, not the parent.
    // The parent, if any, only supplies layout params, and adding happens below, so attachToParent
    // true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.history_billing_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryBillingItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first view that was
    // not found.
    int id;
    // Each null result breaks out of this labelled block, skipping the return and landing on the
    // throw. The checks run in the order written, so with both amount and description absent only
    // amount is reported.
    missingId: {
      id = R.id.amount;
      // The result type is inferred from the assignment, so a view with this id of another class
      // fails with a ClassCastException here rather than returning null.
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.baseChargeAmountLabel;
      TextView baseChargeAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (baseChargeAmountLabel == null) {
        break missingId;
      }

      id = R.id.baseChargeAmountValue;
      TextView baseChargeAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (baseChargeAmountValue == null) {
        break missingId;
      }

      // The root itself is used for cellLayout instead of an id lookup. This cast throws
      // ClassCastException if the root is not a ConstraintLayout, before any later lookup runs.
      ConstraintLayout cellLayout = (ConstraintLayout) rootView;

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.detailsLayout;
      ConstraintLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.itemArrow;
      ImageView itemArrow = ViewBindings.findChildViewById(rootView, id);
      if (itemArrow == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.recoveryFeeLabel;
      TextView recoveryFeeLabel = ViewBindings.findChildViewById(rootView, id);
      if (recoveryFeeLabel == null) {
        break missingId;
      }

      id = R.id.recoveryFeeValue;
      TextView recoveryFeeValue = ViewBindings.findChildViewById(rootView, id);
      if (recoveryFeeValue == null) {
        break missingId;
      }

      id = R.id.taxFeesListLabel;
      TextView taxFeesListLabel = ViewBindings.findChildViewById(rootView, id);
      if (taxFeesListLabel == null) {
        break missingId;
      }

      id = R.id.taxFeesListValue;
      TextView taxFeesListValue = ViewBindings.findChildViewById(rootView, id);
      if (taxFeesListValue == null) {
        break missingId;
      }

      id = R.id.taxSurchargeLabel;
      TextView taxSurchargeLabel = ViewBindings.findChildViewById(rootView, id);
      if (taxSurchargeLabel == null) {
        break missingId;
      }

      id = R.id.taxSurchargeValue;
      TextView taxSurchargeValue = ViewBindings.findChildViewById(rootView, id);
      if (taxSurchargeValue == null) {
        break missingId;
      }

      id = R.id.totalChargeLabel;
      TextView totalChargeLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalChargeLabel == null) {
        break missingId;
      }

      id = R.id.totalChargeValue;
      TextView totalChargeValue = ViewBindings.findChildViewById(rootView, id);
      if (totalChargeValue == null) {
        break missingId;
      }

      id = R.id.transactionIdLabel;
      TextView transactionIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (transactionIdLabel == null) {
        break missingId;
      }

      id = R.id.transactionIdValue;
      TextView transactionIdValue = ViewBindings.findChildViewById(rootView, id);
      if (transactionIdValue == null) {
        break missingId;
      }

      id = R.id.transactionTime;
      TextView transactionTime = ViewBindings.findChildViewById(rootView, id);
      if (transactionTime == null) {
        break missingId;
      }

      id = R.id.transactionTypeLabel;
      TextView transactionTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (transactionTypeLabel == null) {
        break missingId;
      }

      id = R.id.transactionTypeValue;
      TextView transactionTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (transactionTypeValue == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so each constructor argument is non-null.
      return new HistoryBillingItemBinding((ConstraintLayout) rootView, amount,
          baseChargeAmountLabel, baseChargeAmountValue, cellLayout, description, detailsLayout,
          itemArrow, itemLayout, recoveryFeeLabel, recoveryFeeValue, taxFeesListLabel,
          taxFeesListValue, taxSurchargeLabel, taxSurchargeValue, totalChargeLabel,
          totalChargeValue, transactionIdLabel, transactionIdValue, transactionTime,
          transactionTypeLabel, transactionTypeValue);
    }
    // Turns the failed id into its full resource name, for example
    // com.norvator.mint:id/totalChargeValue, so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
