/*
 * Holds typed references to the views of the fragment_orange_carrier_selection layout: an app bar,
 * a collapsing toolbar, a content view, a back button, a list, a search button and title text.
 * inflate builds the tree and passes its top view to bind. bind looks up the seven child views in
 * a fixed order and calls the constructor only once all are found. Otherwise it throws, so a
 * returned binding never holds a null field.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.norvator.mint.R;
import com.norvator.mint.customcomponents.TitleCasedCollapsingToolbarLayout;

public final class FragmentOrangeCarrierSelectionBinding implements ViewBinding {

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TitleCasedCollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ConstraintLayout contentView;

  /**
   * Top view of the layout. bind casts its argument to CoordinatorLayout, so the layout's top
   * element has to be one, or bind throws ClassCastException.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageButton orangeCarrierBackButton;

  @NonNull
  public final RecyclerView orangeCarrierRecyclerView;

  @NonNull
  public final AppCompatButton orangeCarrierSearch;

  @NonNull
  public final AppCompatTextView orangeCarrierSearchTitleText;

  /**
   * Stores the references as passed, without null checks; only instances built through bind are
   * known to have every field non-null.
   */
  public FragmentOrangeCarrierSelectionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull TitleCasedCollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull ConstraintLayout contentView,
      @NonNull AppCompatImageButton orangeCarrierBackButton,
      @NonNull RecyclerView orangeCarrierRecyclerView,
      @NonNull AppCompatButton orangeCarrierSearch,
      @NonNull AppCompatTextView orangeCarrierSearchTitleText) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.contentView = contentView;
    this.orangeCarrierBackButton = orangeCarrierBackButton;
    this.orangeCarrierRecyclerView = orangeCarrierRecyclerView;
    this.orangeCarrierSearch = orangeCarrierSearch;
    this.orangeCarrierSearchTitleText = orangeCarrierSearchTitleText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the returned tree is attached nowhere and the caller must add
   * getRoot() to a container.
   */
  @NonNull
  public static FragmentOrangeCarrierSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrangeCarrierSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that the call returns the layout's top view, not parent. If
    // attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_orange_carrier_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrangeCarrierSelectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // If, for example, orangeCarrierSearch is absent, the first five lookups pass, id is left as
    // R.id.orangeCarrierSearch, and the title text is never searched for.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      TitleCasedCollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.contentView;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.orangeCarrierBackButton;
      AppCompatImageButton orangeCarrierBackButton = ViewBindings.findChildViewById(rootView, id);
      if (orangeCarrierBackButton == null) {
        break missingId;
      }

      id = R.id.orangeCarrierRecyclerView;
      RecyclerView orangeCarrierRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (orangeCarrierRecyclerView == null) {
        break missingId;
      }

      id = R.id.orangeCarrierSearch;
      AppCompatButton orangeCarrierSearch = ViewBindings.findChildViewById(rootView, id);
      if (orangeCarrierSearch == null) {
        break missingId;
      }

      id = R.id.orangeCarrierSearchTitleText;
      AppCompatTextView orangeCarrierSearchTitleText = ViewBindings.findChildViewById(rootView, id);
      if (orangeCarrierSearchTitleText == null) {
        break missingId;
      }

      return new FragmentOrangeCarrierSelectionBinding((CoordinatorLayout) rootView, appBarLayout,
          collapsingToolbarLayout, contentView, orangeCarrierBackButton, orangeCarrierRecyclerView,
          orangeCarrierSearch, orangeCarrierSearchTitleText);
    }
    // Turns the id into a readable resource name for the message. The exception means the layout
    // and this binding do not agree on a required view id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
