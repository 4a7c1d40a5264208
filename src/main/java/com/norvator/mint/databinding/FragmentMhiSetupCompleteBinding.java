/*
 * Wraps the setup complete layout, whose CoordinatorLayout root contains a container, an image and
 * three text labels for the title, description and network signal. Inflation routes through bind,
 * which checks the five children in a fixed order. It constructs the binding only if every one is
 * present and otherwise throws with the name of the first missing id.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;

/**
 * MHI setup complete
 */
public final class FragmentMhiSetupCompleteBinding implements ViewBinding {
  /**
   * Returned by getRoot; when built through bind it is the view bind received, cast to
   * CoordinatorLayout.
   */
  public final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView descriptionLabel;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView networkSignalLabel;

  @NonNull
  public final AppCompatTextView titleLabel;

  public FragmentMhiSetupCompleteBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout container, @NonNull AppCompatTextView descriptionLabel,
      @NonNull AppCompatImageView image, @NonNull AppCompatTextView networkSignalLabel,
      @NonNull AppCompatTextView titleLabel) {
    this.rootView = rootView;
    this.container = container;
    this.descriptionLabel = descriptionLabel;
    this.image = image;
    this.networkSignalLabel = networkSignalLabel;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMhiSetupCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMhiSetupCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the code below so that the layout root, not the parent, is what bind
    // receives.
    View root = inflater.inflate(R.layout.fragment_mhi_setup_complete, parent, false);
    if (attachToParent) {
      // Dereferences parent, so passing attachToParent true with a null parent throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMhiSetupCompleteBinding bind(@NonNull View rootView) {
    // On the first missing child view, report its resource name.
    int id;
    // A break from any check skips the return and lands on the throw, with id holding the value of
    // the failed lookup.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.descriptionLabel;
      AppCompatTextView descriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLabel == null) {
        break missingId;
      }

      // Example: with container and descriptionLabel found but image absent, the exception names
      // image, and networkSignalLabel and titleLabel are never looked up.
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.networkSignalLabel;
      AppCompatTextView networkSignalLabel = ViewBindings.findChildViewById(rootView, id);
      if (networkSignalLabel == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      AppCompatTextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // Requires the root to be a CoordinatorLayout; otherwise this cast throws
      // ClassCastException.
      return new FragmentMhiSetupCompleteBinding((CoordinatorLayout) rootView, container,
          descriptionLabel, image, networkSignalLabel, titleLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
