/*
 * Gives typed access to the views of the fragment_order_compatibility_device_initial layout. The
 * inflate overloads build the root and pass it to bind. bind requires all six children to be
 * present before calling the constructor, and otherwise throws naming the first absent ID. The
 * binding sets no listeners or text; it only hands the found views to its user through final
 * fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;

public final class FragmentOrderCompatibilityDeviceInitialBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind's cast requires the layout's outer element to be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton checkAutomaticallyButton;

  /**
   * An image button, unlike the text buttons around it, so it is looked up and stored as
   * AppCompatImageButton; both places must change if the layout element changes type.
   */
  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final AppCompatButton enterIMEIButton;

  @NonNull
  public final AppCompatButton manualSelectionButton;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  public FragmentOrderCompatibilityDeviceInitialBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton checkAutomaticallyButton,
      @NonNull AppCompatImageButton closeButton, @NonNull AppCompatButton enterIMEIButton,
      @NonNull AppCompatButton manualSelectionButton, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.checkAutomaticallyButton = checkAutomaticallyButton;
    this.closeButton = closeButton;
    this.enterIMEIButton = enterIMEIButton;
    this.manualSelectionButton = manualSelectionButton;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderCompatibilityDeviceInitialBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no container, leaving the root detached and without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderCompatibilityDeviceInitialBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach, so the result is always the layout root; attaching, when
    // asked, happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_order_compatibility_device_initial, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderCompatibilityDeviceInitialBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out of the block and is reported by its ID.
    int id;
    // Example: if manualSelectionButton is absent, the first three lookups succeed, the fourth
    // breaks out with id set to R.id.manualSelectionButton, and subtitleText and titleText are
    // never fetched.
    missingId: {
      id = R.id.checkAutomaticallyButton;
      AppCompatButton checkAutomaticallyButton = ViewBindings.findChildViewById(rootView, id);
      if (checkAutomaticallyButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.enterIMEIButton;
      AppCompatButton enterIMEIButton = ViewBindings.findChildViewById(rootView, id);
      if (enterIMEIButton == null) {
        break missingId;
      }

      id = R.id.manualSelectionButton;
      AppCompatButton manualSelectionButton = ViewBindings.findChildViewById(rootView, id);
      if (manualSelectionButton == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Every argument was checked non-null above; the cast fails with ClassCastException if
      // rootView is some other view type.
      return new FragmentOrderCompatibilityDeviceInitialBinding((ConstraintLayout) rootView,
          checkAutomaticallyButton, closeButton, enterIMEIButton, manualSelectionButton,
          subtitleText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
