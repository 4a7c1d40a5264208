/*
 * Holds the views of the pager_dashboard_item layout: a GaugeView and two text views under a
 * ConstraintLayout root. An inflate overload builds the view tree and hands the root to bind,
 * which resolves each child by id. Callers then use the final public fields instead of repeated id
 * lookups.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;
import com.norvator.mint.customcomponents.GaugeView;

public final class PagerDashboardItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final GaugeView dataGaugeView;

  @NonNull
  public final AppCompatTextView dataRemainingTextView;

  @NonNull
  public final AppCompatTextView remainingTextView;

  public PagerDashboardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull GaugeView dataGaugeView, @NonNull AppCompatTextView dataRemainingTextView,
      @NonNull AppCompatTextView remainingTextView) {
    this.rootView = rootView;
    this.dataGaugeView = dataGaugeView;
    this.dataRemainingTextView = dataRemainingTextView;
    this.remainingTextView = remainingTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerDashboardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent is dereferenced in addView and must not be null. With false,
   * the root is returned detached, ready for the caller to add later, as a pager adapter would.
   */
  @NonNull
  public static PagerDashboardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view manually gives the same result as letting the
    // inflater attach it. The returned root is then always the item's own root, never the parent.
    View root = inflater.inflate(R.layout.pager_dashboard_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerDashboardItemBinding bind(@NonNull View rootView) {
    // The labelled block turns any failed lookup into a single exit, where id still identifies the
    // view that was not found.
    int id;
    missingId: {
      id = R.id.dataGaugeView;
      GaugeView dataGaugeView = ViewBindings.findChildViewById(rootView, id);
      if (dataGaugeView == null) {
        break missingId;
      }

      id = R.id.dataRemainingTextView;
      AppCompatTextView dataRemainingTextView = ViewBindings.findChildViewById(rootView, id);
      if (dataRemainingTextView == null) {
        break missingId;
      }

      id = R.id.remainingTextView;
      AppCompatTextView remainingTextView = ViewBindings.findChildViewById(rootView, id);
      if (remainingTextView == null) {
        break missingId;
      }

      return new PagerDashboardItemBinding((ConstraintLayout) rootView, dataGaugeView,
          dataRemainingTextView, remainingTextView);
    }
    // Only a null lookup reaches this line; the id's resource name is looked up and put in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
