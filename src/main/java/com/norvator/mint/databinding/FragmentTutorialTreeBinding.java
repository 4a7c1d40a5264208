/*
 * Binds the fragment_tutorial_tree layout, a ConstraintLayout root holding one AppCompatButton and
 * one appcompat Toolbar. It fails with a NullPointerException naming the id when either child is
 * absent.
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

public final class FragmentTutorialTreeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonNext3;

  @NonNull
  public final Toolbar toolbarTutorial3;

  public FragmentTutorialTreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonNext3, @NonNull Toolbar toolbarTutorial3) {
    this.rootView = rootView;
    this.buttonNext3 = buttonNext3;
    this.toolbarTutorial3 = toolbarTutorial3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTutorialTreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialTreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to inflate regardless of attachToParent, so the returned view is always the
    // layout root. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_tutorial_tree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorialTreeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonNext3;
      AppCompatButton buttonNext3 = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext3 == null) {
        break missingId;
      }

      // Checked after buttonNext3, so when both views are absent the error names buttonNext3.
      id = R.id.toolbarTutorial3;
      // This Toolbar is the androidx.appcompat class, so a platform android.widget.Toolbar under
      // this id would fail the assignment with ClassCastException.
      Toolbar toolbarTutorial3 = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTutorial3 == null) {
        break missingId;
      }

      return new FragmentTutorialTreeBinding((ConstraintLayout) rootView, buttonNext3,
          toolbarTutorial3);
    }
    // id holds whichever of the two lookups failed first, and its resource name forms the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
