/*
 * Binds the trial_initial_layout resource. inflate builds its view tree and passes it to bind,
 * which looks up the single child trialInitialScreenSubtitle and wraps it together with the root
 * ConstraintLayout. If that child is absent, bind throws, naming its ID.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;

public final class TrialInitialLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView trialInitialScreenSubtitle;

  public TrialInitialLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView trialInitialScreenSubtitle) {
    this.rootView = rootView;
    this.trialInitialScreenSubtitle = trialInitialScreenSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrialInitialLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout params are not applied and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrialInitialLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root itself; attaching, when asked for, is done by the
    // addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.trial_initial_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrialInitialLayoutBinding bind(@NonNull View rootView) {
    // On the first child view that is not found, breaks out with its ID.
    int id;
    missingId: {
      // With only one child to find, the exception can only ever name this ID.
      id = R.id.trialInitialScreenSubtitle;
      AppCompatTextView trialInitialScreenSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (trialInitialScreenSubtitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout.
      return new TrialInitialLayoutBinding((ConstraintLayout) rootView, trialInitialScreenSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Message is the fixed prefix followed by the full resource name of the missing ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
