/*
 * Binds the item_referral_history layout, a FrameLayout root with activity, credit, credit
 * background and date text views, to final typed fields. The inflate overloads create the layout
 * and then pass its root to bind. bind finds each child by id in a fixed order and either builds
 * the binding or throws, naming the first child it could not find.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;

public final class ItemReferralHistoryBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot. cellLayout refers to this same object, because bind
   * casts the root to fill both fields.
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

  public ItemReferralHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout cellLayout, @NonNull AppCompatTextView rafHistoryActivity,
      @NonNull AppCompatTextView rafHistoryCredit,
      @NonNull AppCompatTextView rafHistoryCreditBackground,
      @NonNull AppCompatTextView rafHistoryDate) {
    this.rootView = rootView;
    this.cellLayout = cellLayout;
    this.rafHistoryActivity = rafHistoryActivity;
    this.rafHistoryCredit = rafHistoryCredit;
    this.rafHistoryCreditBackground = rafHistoryCreditBackground;
    this.rafHistoryDate = rafHistoryDate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReferralHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for callers with no container: it inflates unparented and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReferralHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is always this layout's root, which bind
    // needs. parent still supplies LayoutParams, and the optional addView below performs the
    // attaching.
    View root = inflater.inflate(R.layout.item_referral_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReferralHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Casting first means a root that is not a FrameLayout fails with ClassCastException before
      // any lookup.
      FrameLayout cellLayout = (FrameLayout) rootView;
      id = R.id.rafHistoryActivity;
      // id is updated ahead of each lookup so the shared throw below can report whichever view was
      // missing first; later lookups are skipped once one fails.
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

      return new ItemReferralHistoryBinding((FrameLayout) rootView, cellLayout, rafHistoryActivity,
          rafHistoryCredit, rafHistoryCreditBackground, rafHistoryDate);
    }
    // Resolves the id to a name like "com.norvator.mint:id/rafHistoryDate" for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
