/*
 * Binds one inflated plan-list item layout to typed references for its root and its eleven
 * required child views. The inflate overloads inflate the layout and pass the view to bind.
 * Calling bind directly works on a view that already exists. bind looks up each child by id in a
 * fixed order and builds a holder whose fields never change afterwards. If any child is absent, it
 * throws and names the first id it could not find. The root LinearLayout is stored twice, once as
 * root and once as cellLayout.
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

public final class EcommPlansItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Same object as root: bind casts the root view once and passes it for both parameters.
   */
  @NonNull
  public final LinearLayout cellLayout;

  @NonNull
  public final TextView dataText;

  @NonNull
  public final LinearLayout innerCellLayout;

  @NonNull
  public final TextView monthIndicator;

  @NonNull
  public final TextView monthText;

  @NonNull
  public final LinearLayout offerTextLayout;

  @NonNull
  public final TextView offerTextValue;

  @NonNull
  public final TextView originalPriceText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final AppCompatTextView promoDurationText;

  @NonNull
  public final TextView saveText;

  @NonNull
  public final AppCompatTextView totalPriceText;

  /**
   * Only stores the references it is given; it does no lookups or type checks of its own.
   */
  public EcommPlansItemBinding(@NonNull LinearLayout root, @NonNull LinearLayout cellLayout,
      @NonNull TextView dataText, @NonNull LinearLayout innerCellLayout,
      @NonNull TextView monthIndicator, @NonNull TextView monthText,
      @NonNull LinearLayout offerTextLayout, @NonNull TextView offerTextValue,
      @NonNull TextView originalPriceText, @NonNull TextView priceText,
      @NonNull AppCompatTextView promoDurationText, @NonNull TextView saveText,
      @NonNull AppCompatTextView totalPriceText) {
    this.root = root;
    this.cellLayout = cellLayout;
    this.dataText = dataText;
    this.innerCellLayout = innerCellLayout;
    this.monthIndicator = monthIndicator;
    this.monthText = monthText;
    this.offerTextLayout = offerTextLayout;
    this.offerTextValue = offerTextValue;
    this.originalPriceText = originalPriceText;
    this.priceText = priceText;
    this.promoDurationText = promoDurationText;
    this.saveText = saveText;
    this.totalPriceText = totalPriceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Convenience form with no parent and no attachment, so the returned root has no container
   * layout params applied.
   */
  @NonNull
  public static EcommPlansItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EcommPlansItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the item root rather than the parent,
    // while still letting parent supply layout params; the view is then added by hand when asked.
    // If attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.ecomm_plans_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EcommPlansItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so a break out of this block leaves id holding
    // exactly the id that was missing.
    missingId: {
      // Cast happens before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any missing-id check runs.
      LinearLayout cellLayout = (LinearLayout) rootView;

      id = R.id.dataText;
      // findChildViewById searches the root's descendants, not the root itself; the result is cast
      // to the declared type, so a view of another class under this id throws ClassCastException.
      TextView dataText = ViewBindings.findChildViewById(rootView, id);
      if (dataText == null) {
        break missingId;
      }

      id = R.id.innerCellLayout;
      LinearLayout innerCellLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerCellLayout == null) {
        break missingId;
      }

      id = R.id.monthIndicator;
      TextView monthIndicator = ViewBindings.findChildViewById(rootView, id);
      if (monthIndicator == null) {
        break missingId;
      }

      id = R.id.monthText;
      TextView monthText = ViewBindings.findChildViewById(rootView, id);
      if (monthText == null) {
        break missingId;
      }

      id = R.id.offerTextLayout;
      LinearLayout offerTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (offerTextLayout == null) {
        break missingId;
      }

      id = R.id.offerTextValue;
      TextView offerTextValue = ViewBindings.findChildViewById(rootView, id);
      if (offerTextValue == null) {
        break missingId;
      }

      id = R.id.originalPriceText;
      TextView originalPriceText = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceText == null) {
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

      id = R.id.saveText;
      TextView saveText = ViewBindings.findChildViewById(rootView, id);
      if (saveText == null) {
        break missingId;
      }

      id = R.id.totalPriceText;
      AppCompatTextView totalPriceText = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceText == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned non-null views.
      return new EcommPlansItemBinding((LinearLayout) rootView, cellLayout, dataText,
          innerCellLayout, monthIndicator, monthText, offerTextLayout, offerTextValue,
          originalPriceText, priceText, promoDurationText, saveText, totalPriceText);
    }
    // Example: if dataText is found but innerCellLayout is not, the second lookup breaks with id
    // set to R.id.innerCellLayout, and the message ends in the full resource name in the form
    // package:id/innerCellLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
