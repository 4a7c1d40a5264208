/*
 * Binds the promos_item layout, which has a ConstraintLayout root with a discount name text, a
 * discount value text and a LinearLayout. An inflate method builds the layout and hands the root
 * to bind. Bind finds the three children by ID in that order and returns the binding, or throws
 * naming the first one that is absent.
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

public final class PromosItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView discountName;

  @NonNull
  public final AppCompatTextView discountValue;

  @NonNull
  public final LinearLayout itemLayout;

  public PromosItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView discountName, @NonNull AppCompatTextView discountValue,
      @NonNull LinearLayout itemLayout) {
    this.rootView = rootView;
    this.discountName = discountName;
    this.discountValue = discountValue;
    this.itemLayout = itemLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromosItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromosItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. When attachToParent is true, parent must be
    // non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.promos_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromosItemBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing ID is reported.
    int id;
    // A failed lookup breaks from this block to the throw below, with id still set to the missing
    // view. For example, if discountValue is absent, id equals R.id.discountValue and itemLayout
    // is never searched.
    missingId: {
      id = R.id.discountName;
      AppCompatTextView discountName = ViewBindings.findChildViewById(rootView, id);
      if (discountName == null) {
        break missingId;
      }

      id = R.id.discountValue;
      AppCompatTextView discountValue = ViewBindings.findChildViewById(rootView, id);
      if (discountValue == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      // The root cast happens only here, after all lookups. A missing child is therefore reported
      // before a root that is not a ConstraintLayout would fail the cast.
      return new PromosItemBinding((ConstraintLayout) rootView, discountName, discountValue,
          itemLayout);
    }
    // getResourceName turns the ID into its full name so the message shows which child was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
