/*
 * Wraps the taxes_item view tree: a ConstraintLayout root with a LinearLayout and two text views
 * found by id. Both inflate overloads end in bind. bind returns a binding only when all three
 * children are found. Otherwise it throws for the first absent one, checking in the order
 * itemLayout, taxName, taxValue.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;

public final class TaxesItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final AppCompatTextView taxName;

  @NonNull
  public final AppCompatTextView taxValue;

  public TaxesItemBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout itemLayout,
      @NonNull AppCompatTextView taxName, @NonNull AppCompatTextView taxValue) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.taxName = taxName;
    this.taxValue = taxValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaxesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaxesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so it returns the root itself, and any attaching happens
    // below. Passing true requires a non-null parent.
    View root = inflater.inflate(R.layout.taxes_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaxesItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view.
    missingId: {
      id = R.id.itemLayout;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.taxName;
      AppCompatTextView taxName = ViewBindings.findChildViewById(rootView, id);
      if (taxName == null) {
        break missingId;
      }

      id = R.id.taxValue;
      AppCompatTextView taxValue = ViewBindings.findChildViewById(rootView, id);
      if (taxValue == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, after all
      // three children were already found.
      return new TaxesItemBinding((ConstraintLayout) rootView, itemLayout, taxName, taxValue);
    }
    // Turns the id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
