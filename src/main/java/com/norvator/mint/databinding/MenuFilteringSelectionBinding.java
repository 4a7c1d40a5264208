/*
 * Binds the menu_filtering_selection layout, a ConstraintLayout root that contains a background
 * view, a bottom sheet container, a RecyclerView list, a title, a continue button and a reset
 * text. The inflate overloads create the layout and then call bind. bind finds each child by id in
 * a fixed order, with the root cast partway through, and either builds the binding or throws
 * naming the first missing view. filteringMenuScreen and rootView end up as the same object.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;

public final class MenuFilteringSelectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so any view type carrying this id satisfies the lookup.
   */
  @NonNull
  public final View backgroundWindow;

  @NonNull
  public final ConstraintLayout bottomSheetContainer;

  @NonNull
  public final RecyclerView bottomSheetList;

  @NonNull
  public final TextView bottomSheetTitle;

  @NonNull
  public final AppCompatButton continueButton;

  /**
   * Not a child: bind fills it by casting the root, so it is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout filteringMenuScreen;

  @NonNull
  public final TextView resetText;

  public MenuFilteringSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundWindow, @NonNull ConstraintLayout bottomSheetContainer,
      @NonNull RecyclerView bottomSheetList, @NonNull TextView bottomSheetTitle,
      @NonNull AppCompatButton continueButton, @NonNull ConstraintLayout filteringMenuScreen,
      @NonNull TextView resetText) {
    this.rootView = rootView;
    this.backgroundWindow = backgroundWindow;
    this.bottomSheetContainer = bottomSheetContainer;
    this.bottomSheetList = bottomSheetList;
    this.bottomSheetTitle = bottomSheetTitle;
    this.continueButton = continueButton;
    this.filteringMenuScreen = filteringMenuScreen;
    this.resetText = resetText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuFilteringSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the root gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuFilteringSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return this layout's root, which bind requires; parent
    // only shapes its LayoutParams, and the optional addView attaches it afterwards.
    View root = inflater.inflate(R.layout.menu_filtering_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuFilteringSelectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is written only when a lookup fails, yet every break is preceded by an assignment, so
      // id is always set when the throw runs.
      View backgroundWindow = ViewBindings.findChildViewById(rootView, R.id.backgroundWindow);
      if (backgroundWindow == null) {
        id = R.id.backgroundWindow;
        break missingId;
      }

      ConstraintLayout bottomSheetContainer = ViewBindings.findChildViewById(rootView, R.id.bottomSheetContainer);
      if (bottomSheetContainer == null) {
        id = R.id.bottomSheetContainer;
        break missingId;
      }

      RecyclerView bottomSheetList = ViewBindings.findChildViewById(rootView, R.id.bottomSheetList);
      if (bottomSheetList == null) {
        id = R.id.bottomSheetList;
        break missingId;
      }

      TextView bottomSheetTitle = ViewBindings.findChildViewById(rootView, R.id.bottomSheetTitle);
      if (bottomSheetTitle == null) {
        id = R.id.bottomSheetTitle;
        break missingId;
      }

      AppCompatButton continueButton = ViewBindings.findChildViewById(rootView, R.id.continueButton);
      if (continueButton == null) {
        id = R.id.continueButton;
        break missingId;
      }

      // The root cast sits between the continueButton and resetText lookups. A root that is not a
      // ConstraintLayout therefore throws ClassCastException before resetText is checked, though
      // after the first five children are found.
      ConstraintLayout filteringMenuScreen = (ConstraintLayout) rootView;

      TextView resetText = ViewBindings.findChildViewById(rootView, R.id.resetText);
      if (resetText == null) {
        id = R.id.resetText;
        break missingId;
      }

      // The root is cast again here; since filteringMenuScreen came from the same cast, both
      // fields reference one view.
      return new MenuFilteringSelectionBinding((ConstraintLayout) rootView, backgroundWindow,
          bottomSheetContainer, bottomSheetList, bottomSheetTitle, continueButton,
          filteringMenuScreen, resetText);
    }
    // Converts the id to a name such as "com.norvator.mint:id/resetText" for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
