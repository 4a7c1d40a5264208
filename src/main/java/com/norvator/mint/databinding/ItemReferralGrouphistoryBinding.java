/*
 * Gives typed access to the views of the item_referral_grouphistory layout: a FrameLayout root
 * holding five text views (activity, credit, credit background, date, name) and a LinearLayout.
 * Both inflate overloads create the layout and then hand its root to bind, and bind can also be
 * called on a view tree built elsewhere. bind looks up every required child by id and passes them
 * to the constructor; if any is absent it throws instead. All fields are final and set once in the
 * constructor, so a binding keeps pointing at the tree it was built from.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;

public final class ItemReferralGrouphistoryBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; cellLayout holds this same object, because bind casts
   * the root itself to produce it.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout cellLayout;

  @NonNull
  public final AppCompatTextView rafHistoryActivity;

  @NonNull
  public final AppCompatTextView rafHistoryCredit;

  @NonNull
  public final AppCompatTextView rafHistoryCreditBackground;

  @NonNull
  public final AppCompatTextView rafHistoryDate;

  @NonNull
  public final AppCompatTextView tfName;

  @NonNull
  public final LinearLayout vwNameDate;

  public ItemReferralGrouphistoryBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout cellLayout, @NonNull AppCompatTextView rafHistoryActivity,
      @NonNull AppCompatTextView rafHistoryCredit,
      @NonNull AppCompatTextView rafHistoryCreditBackground,
      @NonNull AppCompatTextView rafHistoryDate, @NonNull AppCompatTextView tfName,
      @NonNull LinearLayout vwNameDate) {
    this.rootView = rootView;
    this.cellLayout = cellLayout;
    this.rafHistoryActivity = rafHistoryActivity;
    this.rafHistoryCredit = rafHistoryCredit;
    this.rafHistoryCreditBackground = rafHistoryCreditBackground;
    this.rafHistoryDate = rafHistoryDate;
    this.tfName = tfName;
    this.vwNameDate = vwNameDate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReferralGrouphistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReferralGrouphistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's LayoutParams from
    // parent but skip attaching. The call therefore returns the layout's own root, not the parent,
    // and bind gets the view it expects; any attaching happens in the step below.
    View root = inflater.inflate(R.layout.item_referral_grouphistory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReferralGrouphistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root itself serves as the cell layout. If the view passed in is not a FrameLayout,
      // this cast throws ClassCastException before any child lookup runs.
      FrameLayout cellLayout = (FrameLayout) rootView;
      id = R.id.rafHistoryActivity;
      // Lookups run in field order, and id is set before each one so that a null result can leave
      // the block with id already naming that view. If both rafHistoryCredit and tfName are
      // missing, only rafHistoryCredit is reported.
      AppCompatTextView rafHistoryActivity = ViewBindings.findChildViewById(rootView, id);
      if (rafHistoryActivity == null) {
        break missingId;
      }

      id = R.id.rafHistoryCredit;
      AppCompatTextView rafHistoryCredit = ViewBindings.findChildViewById(rootView, id);
      if (rafHistoryCredit == null) {
        break missingId;
      }

      id = R.id.rafHistoryCreditBackground;
      AppCompatTextView rafHistoryCreditBackground = ViewBindings.findChildViewById(rootView, id);
      if (rafHistoryCreditBackground == null) {
        break missingId;
      }

      id = R.id.rafHistoryDate;
      AppCompatTextView rafHistoryDate = ViewBindings.findChildViewById(rootView, id);
      if (rafHistoryDate == null) {
        break missingId;
      }

      id = R.id.tfName;
      AppCompatTextView tfName = ViewBindings.findChildViewById(rootView, id);
      if (tfName == null) {
        break missingId;
      }

      id = R.id.vwNameDate;
      LinearLayout vwNameDate = ViewBindings.findChildViewById(rootView, id);
      if (vwNameDate == null) {
        break missingId;
      }

      return new ItemReferralGrouphistoryBinding((FrameLayout) rootView, cellLayout,
          rafHistoryActivity, rafHistoryCredit, rafHistoryCreditBackground, rafHistoryDate, tfName,
          vwNameDate);
    }
    // Converts the numeric id into its full resource name, in the form package:id/entry such as
    // "com.norvator.mint:id/tfName", so the exception message names the view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
