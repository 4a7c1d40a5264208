/*
 * Gives typed access to the four views of the fragment_order_compatibility_device_search layout.
 * inflate produces the root and passes it to bind. bind looks each child up by ID in order and
 * builds the binding once all are found; otherwise it throws with the first missing ID's name.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;

public final class FragmentOrderCompatibilityDeviceSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is the AppCompat SearchView. The generic lookup in bind casts to this type, so a layout
   * using the framework SearchView would fail there with ClassCastException.
   */
  @NonNull
  public final SearchView deviceFullSearch;

  @NonNull
  public final AppCompatButton deviceSearchCancelButton;

  /**
   * bind sets nothing on the list; its adapter and layout manager are left to the code using this
   * binding.
   */
  @NonNull
  public final RecyclerView deviceSearchRecyclerView;

  /**
   * An AppCompat Toolbar, which fits setSupportActionBar in AppCompatActivity rather than the
   * framework setActionBar.
   */
  @NonNull
  public final Toolbar searchToolbar;

  public FragmentOrderCompatibilityDeviceSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull SearchView deviceFullSearch, @NonNull AppCompatButton deviceSearchCancelButton,
      @NonNull RecyclerView deviceSearchRecyclerView, @NonNull Toolbar searchToolbar) {
    this.rootView = rootView;
    this.deviceFullSearch = deviceFullSearch;
    this.deviceSearchCancelButton = deviceSearchCancelButton;
    this.deviceSearchRecyclerView = deviceSearchRecyclerView;
    this.searchToolbar = searchToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderCompatibilityDeviceSearchBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no container to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderCompatibilityDeviceSearchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the return is the layout root; a non-null parent only lends its
    // layout params.
    View root = inflater.inflate(R.layout.fragment_order_compatibility_device_search, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderCompatibilityDeviceSearchBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      id = R.id.deviceFullSearch;
      SearchView deviceFullSearch = ViewBindings.findChildViewById(rootView, id);
      if (deviceFullSearch == null) {
        break missingId;
      }

      id = R.id.deviceSearchCancelButton;
      AppCompatButton deviceSearchCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (deviceSearchCancelButton == null) {
        break missingId;
      }

      id = R.id.deviceSearchRecyclerView;
      RecyclerView deviceSearchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (deviceSearchRecyclerView == null) {
        break missingId;
      }

      id = R.id.searchToolbar;
      Toolbar searchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (searchToolbar == null) {
        break missingId;
      }

      return new FragmentOrderCompatibilityDeviceSearchBinding((ConstraintLayout) rootView,
          deviceFullSearch, deviceSearchCancelButton, deviceSearchRecyclerView, searchToolbar);
    }
    // Example: if only searchToolbar is missing, three lookups succeed, id still holds
    // R.id.searchToolbar, and the message ends with a name like package:id/searchToolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
