/*
 * Binds the item_filtering_sorting_category layout: a ConstraintLayout root with a required check
 * box and text label. inflate creates the root without attaching it, adds it to the parent when
 * asked, and calls bind. bind finds both children by ID and builds the holder, or throws a
 * NullPointerException naming the first missing ID.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;

public final class ItemFilteringSortingCategoryBinding implements ViewBinding {
  /**
   * This is the root ConstraintLayout returned by getRoot. The constructor stores whatever it is
   * given, and bind passes the cast root.
   */
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox categoryCheckbox;

  @NonNull
  public final TextView categoryLabel;

  public ItemFilteringSortingCategoryBinding(ConstraintLayout rootView,
      AppCompatCheckBox categoryCheckbox, TextView categoryLabel) {
    this.rootView = rootView;
    this.categoryCheckbox = categoryCheckbox;
    this.categoryLabel = categoryLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilteringSortingCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilteringSortingCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The explicit addView below requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_filtering_sorting_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilteringSortingCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The check box is looked up before the label, so if both are absent the error names
      // categoryCheckbox.
      id = R.id.categoryCheckbox;
      AppCompatCheckBox categoryCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (categoryCheckbox == null) {
        break missingId;
      }

      id = R.id.categoryLabel;
      TextView categoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (categoryLabel == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed. A root that is not a ConstraintLayout
      // therefore throws ClassCastException only when both children exist.
      return new ItemFilteringSortingCategoryBinding((ConstraintLayout) rootView, categoryCheckbox,
          categoryLabel);
    }
    // This line is reached only through a break from the block above. It converts the saved id to
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
