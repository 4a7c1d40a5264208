/*
 * Binds the views of a plan summary row to typed final fields: name, data, cost and recharge
 * texts, add-on and long description texts, the value text, a details button and the three linear
 * layouts that hold them. The inflate overloads create the tree from the row layout and pass its
 * root to bind. bind looks up each child by id in a fixed order, stops at the first one missing,
 * and only then casts the root for the constructor. getRoot hands back that cast root.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;

public final class MyPlanItemBinding implements ViewBinding {
  /**
   * Filled by bind with the view it was given, cast to ConstraintLayout; getRoot returns it.
   */
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView activeAddOnsText;

  @NonNull
  public final LinearLayout descriptionLayout;

  @NonNull
  public final AppCompatButton detailsButton;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView longDescriptionText;

  @NonNull
  public final LinearLayout plan;

  @NonNull
  public final TextView planCostText;

  @NonNull
  public final TextView planDataText;

  @NonNull
  public final TextView planNameText;

  @NonNull
  public final TextView planRechargeText;

  @NonNull
  public final TextView valueText;

  /**
   * Stores the references as given with no checks; only bind guarantees that all of them are
   * present.
   */
  public MyPlanItemBinding(ConstraintLayout rootLayout, TextView activeAddOnsText,
      LinearLayout descriptionLayout, AppCompatButton detailsButton, LinearLayout itemLayout,
      TextView longDescriptionText, LinearLayout plan, TextView planCostText, TextView planDataText,
      TextView planNameText, TextView planRechargeText, TextView valueText) {
    this.rootLayout = rootLayout;
    this.activeAddOnsText = activeAddOnsText;
    this.descriptionLayout = descriptionLayout;
    this.detailsButton = detailsButton;
    this.itemLayout = itemLayout;
    this.longDescriptionText = longDescriptionText;
    this.plan = plan;
    this.planCostText = planCostText;
    this.planDataText = planDataText;
    this.planNameText = planNameText;
    this.planRechargeText = planRechargeText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Delegates with a null parent and no attachment, so the returned root has no parent-derived
   * layout params.
   */
  @NonNull
  public static MyPlanItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyPlanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the parent is used only for layout params; attaching is
    // handled below.
    View root = inflater.inflate(R.layout.my_plan_item, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root from any source; every child id below must exist in its tree or binding fails.
   */
  @NonNull
  public static MyPlanItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    // Eleven lookups run in order. Example: with only itemLayout and valueText absent, the break
    // happens at itemLayout, so the error names itemLayout and the later lookups are skipped.
    missingId: {
      id = R.id.activeAddOnsText;
      TextView activeAddOnsText = ViewBindings.findChildViewById(rootView, id);
      if (activeAddOnsText == null) {
        break missingId;
      }

      id = R.id.descriptionLayout;
      LinearLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.detailsButton;
      AppCompatButton detailsButton = ViewBindings.findChildViewById(rootView, id);
      if (detailsButton == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.longDescriptionText;
      TextView longDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (longDescriptionText == null) {
        break missingId;
      }

      id = R.id.plan;
      LinearLayout plan = ViewBindings.findChildViewById(rootView, id);
      if (plan == null) {
        break missingId;
      }

      id = R.id.planCostText;
      TextView planCostText = ViewBindings.findChildViewById(rootView, id);
      if (planCostText == null) {
        break missingId;
      }

      id = R.id.planDataText;
      TextView planDataText = ViewBindings.findChildViewById(rootView, id);
      if (planDataText == null) {
        break missingId;
      }

      id = R.id.planNameText;
      TextView planNameText = ViewBindings.findChildViewById(rootView, id);
      if (planNameText == null) {
        break missingId;
      }

      id = R.id.planRechargeText;
      TextView planRechargeText = ViewBindings.findChildViewById(rootView, id);
      if (planRechargeText == null) {
        break missingId;
      }

      id = R.id.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // This cast is the only check on the root type, so a root that is not a ConstraintLayout
      // passes every lookup and then fails with ClassCastException here.
      return new MyPlanItemBinding((ConstraintLayout) rootView, activeAddOnsText, descriptionLayout,
          detailsButton, itemLayout, longDescriptionText, plan, planCostText, planDataText,
          planNameText, planRechargeText, valueText);
    }
    // Names the first missing view in lookup order, e.g. "com.norvator.mint:id/detailsButton".
    // Any later missing views go unreported.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, not a resource or state exception, so callers must catch
    // that type to handle a layout without these ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
