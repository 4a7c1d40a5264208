/*
 * Binds the views of the success-screen layout to typed final fields, so callers can reach them
 * without doing their own lookups. Both inflate overloads build the view tree and pass it to bind.
 * bind finds each required child by ID in a fixed order and stops at the first one that is absent.
 * The root is reused as successRoot rather than looked up.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;

public final class FragmentSuccessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView labelAmplitude;

  @NonNull
  public final TextView labelFirebase;

  @NonNull
  public final TextView labelVersion;

  @NonNull
  public final LinearLayout rootSuccessLinear;

  @NonNull
  public final AppCompatButton successButton;

  /**
   * The same object as rootView, because bind fills it by casting the root instead of searching
   * for a child.
   */
  @NonNull
  public final ConstraintLayout successRoot;

  @NonNull
  public final TextView successTitle;

  public FragmentSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull TextView labelAmplitude,
      @NonNull TextView labelFirebase, @NonNull TextView labelVersion,
      @NonNull LinearLayout rootSuccessLinear, @NonNull AppCompatButton successButton,
      @NonNull ConstraintLayout successRoot, @NonNull TextView successTitle) {
    this.rootView = rootView;
    this.labelAmplitude = labelAmplitude;
    this.labelFirebase = labelFirebase;
    this.labelVersion = labelVersion;
    this.rootSuccessLinear = rootSuccessLinear;
    this.successButton = successButton;
    this.successRoot = successRoot;
    this.successTitle = successTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater take layout parameters from it
    // without adding the view. The addView below does the attaching, so a true flag with a null
    // parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first
    // missing view. For example, if labelFirebase is absent, the labelVersion and later lookups
    // never run and the exception names labelFirebase.
    missingId: {
      id = R.id.labelAmplitude;
      TextView labelAmplitude = ViewBindings.findChildViewById(rootView, id);
      if (labelAmplitude == null) {
        break missingId;
      }

      id = R.id.labelFirebase;
      TextView labelFirebase = ViewBindings.findChildViewById(rootView, id);
      if (labelFirebase == null) {
        break missingId;
      }

      id = R.id.labelVersion;
      TextView labelVersion = ViewBindings.findChildViewById(rootView, id);
      if (labelVersion == null) {
        break missingId;
      }

      id = R.id.root_success_linear;
      LinearLayout rootSuccessLinear = ViewBindings.findChildViewById(rootView, id);
      if (rootSuccessLinear == null) {
        break missingId;
      }

      id = R.id.successButton;
      AppCompatButton successButton = ViewBindings.findChildViewById(rootView, id);
      if (successButton == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException before
      // the success_title lookup.
      ConstraintLayout successRoot = (ConstraintLayout) rootView;

      id = R.id.success_title;
      TextView successTitle = ViewBindings.findChildViewById(rootView, id);
      if (successTitle == null) {
        break missingId;
      }

      return new FragmentSuccessBinding((ConstraintLayout) rootView, labelAmplitude, labelFirebase,
          labelVersion, rootSuccessLinear, successButton, successRoot, successTitle);
    }
    // Reached only through a break. getResourceName turns the numeric ID into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
