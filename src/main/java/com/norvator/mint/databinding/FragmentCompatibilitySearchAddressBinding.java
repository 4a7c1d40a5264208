/*
 * Binds the fragment_compatibility_search_address layout to typed view references. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up seven child views by ID
 * in a fixed order and hands them, with the root, to the constructor. The first lookup that
 * returns null ends the search and bind throws a NullPointerException naming that ID, so any
 * binding bind returns has every field set.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.norvator.mint.R;
import com.norvator.mint.customcomponents.AnimatedBorderEditTextView;
import com.norvator.mint.customcomponents.AnimatedBorderView;

public final class FragmentCompatibilitySearchAddressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView locationRecognitionAllowLocationButton;

  @NonNull
  public final FrameLayout locationRecognitionAllowLocationContainer;

  @NonNull
  public final AnimatedBorderView locationRecognitionAnimatedBorder;

  @NonNull
  public final AnimatedBorderEditTextView locationRecognitionAnimatedBorderEditText;

  @NonNull
  public final TextInputEditText locationRecognitionEditText;

  @NonNull
  public final AppCompatButton placesCancelButton;

  @NonNull
  public final RecyclerView predictionsRecyclerView;

  public FragmentCompatibilitySearchAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView locationRecognitionAllowLocationButton,
      @NonNull FrameLayout locationRecognitionAllowLocationContainer,
      @NonNull AnimatedBorderView locationRecognitionAnimatedBorder,
      @NonNull AnimatedBorderEditTextView locationRecognitionAnimatedBorderEditText,
      @NonNull TextInputEditText locationRecognitionEditText,
      @NonNull AppCompatButton placesCancelButton, @NonNull RecyclerView predictionsRecyclerView) {
    this.rootView = rootView;
    this.locationRecognitionAllowLocationButton = locationRecognitionAllowLocationButton;
    this.locationRecognitionAllowLocationContainer = locationRecognitionAllowLocationContainer;
    this.locationRecognitionAnimatedBorder = locationRecognitionAnimatedBorder;
    this.locationRecognitionAnimatedBorderEditText = locationRecognitionAnimatedBorderEditText;
    this.locationRecognitionEditText = locationRecognitionEditText;
    this.placesCancelButton = placesCancelButton;
    this.predictionsRecyclerView = predictionsRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompatibilitySearchAddressBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has nothing to build layout params from and the root's
    // layout_ attributes are dropped; the caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompatibilitySearchAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the new root rather than the parent;
    // the parent only supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.fragment_compatibility_search_address, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent or this call
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompatibilitySearchAddressBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed.
    int id;
    missingId: {
      id = R.id.locationRecognitionAllowLocationButton;
      // findChildViewById searches the root's descendants and casts the result to the variable's
      // type, so a view with this ID but an unrelated class fails with ClassCastException rather
      // than taking the missing-ID path.
      AppCompatTextView locationRecognitionAllowLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (locationRecognitionAllowLocationButton == null) {
        break missingId;
      }

      id = R.id.locationRecognitionAllowLocationContainer;
      FrameLayout locationRecognitionAllowLocationContainer = ViewBindings.findChildViewById(rootView, id);
      if (locationRecognitionAllowLocationContainer == null) {
        break missingId;
      }

      id = R.id.locationRecognitionAnimatedBorder;
      AnimatedBorderView locationRecognitionAnimatedBorder = ViewBindings.findChildViewById(rootView, id);
      if (locationRecognitionAnimatedBorder == null) {
        break missingId;
      }

      id = R.id.locationRecognitionAnimatedBorderEditText;
      AnimatedBorderEditTextView locationRecognitionAnimatedBorderEditText = ViewBindings.findChildViewById(rootView, id);
      if (locationRecognitionAnimatedBorderEditText == null) {
        break missingId;
      }

      id = R.id.locationRecognitionEditText;
      TextInputEditText locationRecognitionEditText = ViewBindings.findChildViewById(rootView, id);
      if (locationRecognitionEditText == null) {
        break missingId;
      }

      id = R.id.placesCancelButton;
      AppCompatButton placesCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (placesCancelButton == null) {
        break missingId;
      }

      id = R.id.predictionsRecyclerView;
      RecyclerView predictionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (predictionsRecyclerView == null) {
        break missingId;
      }

      // Reached only if all seven lookups succeeded; the cast still throws ClassCastException if
      // the view passed to bind is not a ConstraintLayout.
      return new FragmentCompatibilitySearchAddressBinding((ConstraintLayout) rootView,
          locationRecognitionAllowLocationButton, locationRecognitionAllowLocationContainer,
          locationRecognitionAnimatedBorder, locationRecognitionAnimatedBorderEditText,
          locationRecognitionEditText, placesCancelButton, predictionsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the package:type/entry form, so a missing cancel button yields a
    // message ending in :id/placesCancelButton.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
