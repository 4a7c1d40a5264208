/*
 * Binds the activity_paypal layout, whose root is a ConstraintLayout, to a holder that keeps only
 * that root and no child views.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norvator.mint.R;

public final class ActivityPaypalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ActivityPaypalBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaypalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaypalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the inflated root, not the parent, is what bind receives.
    // With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_paypal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaypalBinding bind(@NonNull View rootView) {
    // Without this check, casting null would succeed and produce a binding whose root is null.
    // Failing here instead gives a NullPointerException whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a ConstraintLayout.
    return new ActivityPaypalBinding((ConstraintLayout) rootView);
  }
}
