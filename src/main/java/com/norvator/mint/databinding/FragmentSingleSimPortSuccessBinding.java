/*
 * Binds seven child views of the single-SIM port success layout to final fields on a
 * ConstraintLayout root. inflate builds the layout and passes the root to bind, which looks each
 * view up by id in a fixed order and builds the binding only if every view is present. The title
 * view is read as the custom text view type imported here, so the view carrying that id in the
 * layout has to be of that class. A missing view raises a NullPointerException naming the first
 * absent id.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;
import com.norvator.mint.customcomponents.MintTitleCasingTextView;

public final class FragmentSingleSimPortSuccessBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; every other field is a view that bind found beneath it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton continueButton;

  @NonNull
  public final LinearLayout numbersLayout;

  @NonNull
  public final AppCompatTextView portNumber;

  @NonNull
  public final AppCompatTextView portNumberTitle;

  @NonNull
  public final AppCompatImageView shareButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final MintTitleCasingTextView titleText;

  /**
   * Stores the views unchanged, with no null checks; bind is the path that ensures all of them
   * exist.
   */
  public FragmentSingleSimPortSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton continueButton, @NonNull LinearLayout numbersLayout,
      @NonNull AppCompatTextView portNumber, @NonNull AppCompatTextView portNumberTitle,
      @NonNull AppCompatImageView shareButton, @NonNull TextView subtitleText,
      @NonNull MintTitleCasingTextView titleText) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.numbersLayout = numbersLayout;
    this.portNumber = portNumber;
    this.portNumberTitle = portNumberTitle;
    this.shareButton = shareButton;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSingleSimPortSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the returned root is not yet placed in any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSingleSimPortSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the view is added by hand below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_single_sim_port_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSingleSimPortSuccessBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, after a break, it identifies the first view that was not
    // found.
    int id;
    missingId: {
      id = R.id.continueButton;
      // findChildViewById returns null for an id with no matching view under rootView, which ends
      // the labelled block.
      AppCompatButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.numbersLayout;
      LinearLayout numbersLayout = ViewBindings.findChildViewById(rootView, id);
      if (numbersLayout == null) {
        break missingId;
      }

      id = R.id.portNumber;
      AppCompatTextView portNumber = ViewBindings.findChildViewById(rootView, id);
      if (portNumber == null) {
        break missingId;
      }

      id = R.id.portNumberTitle;
      AppCompatTextView portNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (portNumberTitle == null) {
        break missingId;
      }

      id = R.id.shareButton;
      AppCompatImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.titleText;
      // The lookup result is assigned to the custom type, so a view of another class under this id
      // throws ClassCastException instead of returning null.
      MintTitleCasingTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new FragmentSingleSimPortSuccessBinding((ConstraintLayout) rootView, continueButton,
          numbersLayout, portNumber, portNumberTitle, shareButton, subtitleText, titleText);
    }
    // Resolves the failing numeric id to its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
