/*
 * Wraps an inflated fragment_tutorial_two layout in an object holding its ConstraintLayout root, a
 * button and a toolbar as final fields. The inflate overloads build the view tree and pass it to
 * bind, which looks up each child by id and throws with the name of the first one missing.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;

public final class FragmentTutorialTwoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonNext2;

  @NonNull
  public final Toolbar toolbarTutorial2;

  public FragmentTutorialTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonNext2, @NonNull Toolbar toolbarTutorial2) {
    this.rootView = rootView;
    this.buttonNext2 = buttonNext2;
    this.toolbarTutorial2 = toolbarTutorial2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTutorialTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView below, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tutorial_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorialTwoBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so after a break it names the first missing view.
    missingId: {
      id = R.id.buttonNext2;
      AppCompatButton buttonNext2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext2 == null) {
        break missingId;
      }

      id = R.id.toolbarTutorial2;
      Toolbar toolbarTutorial2 = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTutorial2 == null) {
        break missingId;
      }

      return new FragmentTutorialTwoBinding((ConstraintLayout) rootView, buttonNext2,
          toolbarTutorial2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
