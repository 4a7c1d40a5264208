/*
 * Binds the views of one onboarding task row: an arrow image, a check mark, the task name and
 * description texts and their layouts. The inflate overloads build the row and pass its root to
 * bind. bind checks the children by id one at a time and casts the root twice: once for cellLayout
 * partway through, and once for the field getRoot returns. A missing child ends binding with a
 * NullPointerException naming its id.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;

public final class OnboardingStepsBinding implements ViewBinding {
  /**
   * The root FrameLayout, cast from the view given to bind; it is the same object as cellLayout.
   */
  public final FrameLayout rootLayout;

  @NonNull
  public final AppCompatImageView arrowButton;

  /**
   * Not looked up by id but taken from the cast root, so it aliases rootLayout.
   */
  @NonNull
  public final FrameLayout cellLayout;

  @NonNull
  public final AppCompatImageView checkMark;

  @NonNull
  public final AppCompatTextView taskDescription;

  @NonNull
  public final ConstraintLayout taskLayout;

  @NonNull
  public final AppCompatTextView taskName;

  @NonNull
  public final LinearLayout textLayout;

  public OnboardingStepsBinding(FrameLayout rootLayout, AppCompatImageView arrowButton,
      FrameLayout cellLayout, AppCompatImageView checkMark, AppCompatTextView taskDescription,
      ConstraintLayout taskLayout, AppCompatTextView taskName, LinearLayout textLayout) {
    this.rootLayout = rootLayout;
    this.arrowButton = arrowButton;
    this.cellLayout = cellLayout;
    this.checkMark = checkMark;
    this.taskDescription = taskDescription;
    this.taskLayout = taskLayout;
    this.taskName = taskName;
    this.textLayout = textLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static OnboardingStepsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent only for layout params; attachment follows only when
    // attachToParent is true, and then the parent must not be null.
    View root = inflater.inflate(R.layout.onboarding_steps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingStepsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    // Lookup order decides which failure is seen first. Example: a root with no arrowButton breaks
    // out before the root cast runs, so a missing arrowButton is reported ahead of a wrong root
    // type.
    missingId: {
      id = R.id.arrowButton;
      AppCompatImageView arrowButton = ViewBindings.findChildViewById(rootView, id);
      if (arrowButton == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, but only after
      // arrowButton has been found.
      FrameLayout cellLayout = (FrameLayout) rootView;

      id = R.id.checkMark;
      AppCompatImageView checkMark = ViewBindings.findChildViewById(rootView, id);
      if (checkMark == null) {
        break missingId;
      }

      id = R.id.taskDescription;
      AppCompatTextView taskDescription = ViewBindings.findChildViewById(rootView, id);
      if (taskDescription == null) {
        break missingId;
      }

      id = R.id.taskLayout;
      ConstraintLayout taskLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskLayout == null) {
        break missingId;
      }

      id = R.id.taskName;
      AppCompatTextView taskName = ViewBindings.findChildViewById(rootView, id);
      if (taskName == null) {
        break missingId;
      }

      id = R.id.textLayout;
      LinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      // Both FrameLayout arguments come from rootView, so rootLayout and cellLayout refer to the
      // same view.
      return new OnboardingStepsBinding((FrameLayout) rootView, arrowButton, cellLayout, checkMark,
          taskDescription, taskLayout, taskName, textLayout);
    }
    // Reports only the first absent id in lookup order, e.g. "com.norvator.mint:id/checkMark".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by a break, when id holds the last id that was tried.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
