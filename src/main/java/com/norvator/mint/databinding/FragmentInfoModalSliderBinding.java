/*
 * Binds the fragment_info_modal_slider layout, whose ConstraintLayout root holds a content
 * container, a continue button, a NeedFoxHelpButton, a title, a text view and a RecyclerView.
 * inflate builds the detached tree and optionally attaches it, then bind finds all six children in
 * field order. A missing child makes bind throw with its name, so no instance ever holds only some
 * of these views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;
import com.norvator.mint.customcomponents.NeedFoxHelpButton;

public final class FragmentInfoModalSliderBinding implements ViewBinding {
  /**
   * The top-level view, filled by a cast in bind and returned by getRoot.
   */
  public final ConstraintLayout rootView;

  @NonNull public final LinearLayout contentView;

  @NonNull public final AppCompatButton continueButton;

  @NonNull public final NeedFoxHelpButton ctaHelp;

  @NonNull public final TextView infoText;

  @NonNull public final TextView infoTitle;

  /**
   * bind only finds this RecyclerView and sets no adapter on it; the caller supplies one before it
   * can show rows.
   */
  @NonNull public final RecyclerView stepsTable;

  /**
   * Keeps the references as passed and checks none; bind is where their presence is verified.
   */
  public FragmentInfoModalSliderBinding(ConstraintLayout rootView,
      LinearLayout contentView, AppCompatButton continueButton,
      NeedFoxHelpButton ctaHelp, TextView infoText, TextView infoTitle,
      RecyclerView stepsTable) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.continueButton = continueButton;
    this.ctaHelp = ctaHelp;
    this.infoText = infoText;
    this.infoTitle = infoTitle;
    this.stepsTable = stepsTable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfoModalSliderBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither a parent nor attaching, so the caller adds getRoot to the hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoModalSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false gives the root layout params for parent's type while
    // leaving attaching to the check below.
    View root = inflater.inflate(R.layout.fragment_info_modal_slider, parent, false);
    // parent must not be null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfoModalSliderBinding bind(@NonNull View rootView) {
    int id;
    // The first id not found stays in id and control jumps past the return to the throw. With
    // ctaHelp missing, the lookups for infoText, infoTitle and stepsTable never run and the
    // message names ctaHelp.
    missingId: {
      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.continueButton;
      AppCompatButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.ctaHelp;
      // The view with this id must be a NeedFoxHelpButton, or this assignment throws
      // ClassCastException.
      NeedFoxHelpButton ctaHelp = ViewBindings.findChildViewById(rootView, id);
      if (ctaHelp == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.infoTitle;
      TextView infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      id = R.id.stepsTable;
      RecyclerView stepsTable = ViewBindings.findChildViewById(rootView, id);
      if (stepsTable == null) {
        break missingId;
      }

      // Requires the layout's top-level view to be a ConstraintLayout, or ClassCastException is
      // thrown here.
      return new FragmentInfoModalSliderBinding((ConstraintLayout) rootView, contentView,
          continueButton, ctaHelp, infoText, infoTitle, stepsTable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
