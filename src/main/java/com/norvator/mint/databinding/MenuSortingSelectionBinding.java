/*
 * Holds typed references to the views of the menu_sorting_selection layout, so callers reach them
 * without their own id lookups. Both inflate overloads end in bind. bind finds each required child
 * by id in a fixed order and fails with the resource name of the first one absent; otherwise it
 * builds the holder. The root must be a ConstraintLayout, because rootView and filteringMenuScreen
 * both come from casting it.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;

public final class MenuSortingSelectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Each field is final and set once in the constructor, so a binding keeps pointing at the views
   * it was built from for its whole life.
   */
  @NonNull
  public final View backgroundWindow;

  @NonNull
  public final ConstraintLayout bottomSheetContainer;

  @NonNull
  public final RecyclerView bottomSheetList;

  @NonNull
  public final TextView bottomSheetTitle;

  /**
   * This is the same object as rootView; bind fills both from the one cast root.
   */
  @NonNull
  public final ConstraintLayout filteringMenuScreen;

  public MenuSortingSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundWindow, @NonNull ConstraintLayout bottomSheetContainer,
      @NonNull RecyclerView bottomSheetList, @NonNull TextView bottomSheetTitle,
      @NonNull ConstraintLayout filteringMenuScreen) {
    this.rootView = rootView;
    this.backgroundWindow = backgroundWindow;
    this.bottomSheetContainer = bottomSheetContainer;
    this.bottomSheetList = bottomSheetList;
    this.bottomSheetTitle = bottomSheetTitle;
    this.filteringMenuScreen = filteringMenuScreen;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use layout-specific
   * methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuSortingSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false, so the parent only supplies layout parameters, and the view is
   * added afterwards only when asked. Passing true with a null parent fails at addView.
   */
  @NonNull
  public static MenuSortingSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_sorting_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuSortingSelectionBinding bind(@NonNull View rootView) {
    int id;
    // If a lookup fails, the break leaves id holding the id just searched, so the error names
    // exactly that view. On success the block returns from inside and never reaches the throw.
    missingId: {
      id = R.id.backgroundWindow;
      View backgroundWindow = ViewBindings.findChildViewById(rootView, id);
      if (backgroundWindow == null) {
        break missingId;
      }

      id = R.id.bottomSheetContainer;
      ConstraintLayout bottomSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetContainer == null) {
        break missingId;
      }

      id = R.id.bottomSheetList;
      RecyclerView bottomSheetList = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetList == null) {
        break missingId;
      }

      id = R.id.bottomSheetTitle;
      TextView bottomSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTitle == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root is taken by cast rather than
      // looked up, and no id check guards it.
      ConstraintLayout filteringMenuScreen = (ConstraintLayout) rootView;

      return new MenuSortingSelectionBinding((ConstraintLayout) rootView, backgroundWindow,
          bottomSheetContainer, bottomSheetList, bottomSheetTitle, filteringMenuScreen);
    }
    // getResourceName turns the numeric id into its package:type/entry name, giving a message such
    // as "Missing required view with ID: <package>:id/bottomSheetTitle" when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
