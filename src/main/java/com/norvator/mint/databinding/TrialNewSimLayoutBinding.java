/*
 * Binds the trial_new_sim_layout resource to its root ConstraintLayout, one image view and two
 * text views. inflate builds the tree and delegates to bind. bind searches under the given root
 * for each ID in turn and returns a binding only when all three are found. A missing view ends the
 * search and raises an exception naming its ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;

public final class TrialNewSimLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView trialNewSimImage;

  @NonNull
  public final AppCompatTextView trialNewSimSubtitle;

  @NonNull
  public final AppCompatTextView trialNewSimTitle;

  public TrialNewSimLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView trialNewSimImage,
      @NonNull AppCompatTextView trialNewSimSubtitle, @NonNull AppCompatTextView trialNewSimTitle) {
    this.rootView = rootView;
    this.trialNewSimImage = trialNewSimImage;
    this.trialNewSimSubtitle = trialNewSimSubtitle;
    this.trialNewSimTitle = trialNewSimTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrialNewSimLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from one; the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrialNewSimLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the top view of the layout comes back; the following branch
    // adds it when asked.
    View root = inflater.inflate(R.layout.trial_new_sim_layout, parent, false);
    if (attachToParent) {
      // A null parent here with attachToParent true would be dereferenced.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrialNewSimLayoutBinding bind(@NonNull View rootView) {
    // On the first child view that is not found, breaks out with its ID.
    int id;
    missingId: {
      // Order matters only for the error: the first absent ID among image, subtitle and title is
      // the one reported.
      id = R.id.trialNewSimImage;
      AppCompatImageView trialNewSimImage = ViewBindings.findChildViewById(rootView, id);
      if (trialNewSimImage == null) {
        break missingId;
      }

      id = R.id.trialNewSimSubtitle;
      AppCompatTextView trialNewSimSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (trialNewSimSubtitle == null) {
        break missingId;
      }

      id = R.id.trialNewSimTitle;
      AppCompatTextView trialNewSimTitle = ViewBindings.findChildViewById(rootView, id);
      if (trialNewSimTitle == null) {
        break missingId;
      }

      // The root passed to bind must itself be a ConstraintLayout, or this cast throws.
      return new TrialNewSimLayoutBinding((ConstraintLayout) rootView, trialNewSimImage,
          trialNewSimSubtitle, trialNewSimTitle);
    }
    // Yields e.g. "com.norvator.mint:id/trialNewSimTitle".
    String missingId = rootView.getResources().getResourceName(id);
    // Uses NullPointerException for a missing view, with the resource name appended to the prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
