/*
 * Wraps the item_sorting_selection layout, a ConstraintLayout root with a single RadioButton, in a
 * typed binding. Both inflate overloads end in bind, which finds the button by id or throws naming
 * its resource.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;

public final class ItemSortingSelectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The only child view looked up; bind fails if it is absent.
   */
  @NonNull
  public final RadioButton sortCategory;

  public ItemSortingSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton sortCategory) {
    this.rootView = rootView;
    this.sortCategory = sortCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSortingSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSortingSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root comes back for bind; the addView below handles
    // attaching.
    View root = inflater.inflate(R.layout.item_sorting_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSortingSelectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Unlike the other bindings, id is assigned only once the lookup fails. It is still
      // definitely set on the sole path that reaches the throw.
      RadioButton sortCategory = ViewBindings.findChildViewById(rootView, R.id.sortCategory);
      if (sortCategory == null) {
        id = R.id.sortCategory;
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after the
      // button has been found.
      return new ItemSortingSelectionBinding((ConstraintLayout) rootView, sortCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
