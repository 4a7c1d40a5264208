/*
 * Gives typed access to the views of the fragment_order_replacement_sim_selection layout: a
 * ConstraintLayout root, a close button, two text views and two LinearLayout rows. inflate
 * produces the tree, and bind resolves the five children by id before the constructor stores them.
 * A binding made through these factory methods therefore never has a null field.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;
import com.norvator.mint.customcomponents.MintTitleCasingTextView;

public final class FragmentOrderReplacementSimSelectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final LinearLayout replaceEsimLayout;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final LinearLayout switchSimLayout;

  /**
   * Typed as the app's MintTitleCasingTextView, so the view at this id must be that class or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final MintTitleCasingTextView titleText;

  public FragmentOrderReplacementSimSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton closeButton, @NonNull LinearLayout replaceEsimLayout,
      @NonNull AppCompatTextView subtitleText, @NonNull LinearLayout switchSimLayout,
      @NonNull MintTitleCasingTextView titleText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.replaceEsimLayout = replaceEsimLayout;
    this.subtitleText = subtitleText;
    this.switchSimLayout = switchSimLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderReplacementSimSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderReplacementSimSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params based on the
    // parent. It also returns the root itself rather than the parent.
    View root = inflater.inflate(R.layout.fragment_order_replacement_sim_selection, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderReplacementSimSelectionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. The first one that returns null breaks out with id still set to
    // it, and the rest are skipped. For example, if replaceEsimLayout were absent, closeButton
    // would pass, the break would carry R.id.replaceEsimLayout, and the message would name that
    // id.
    missingId: {
      id = R.id.closeButton;
      AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.replaceEsimLayout;
      LinearLayout replaceEsimLayout = ViewBindings.findChildViewById(rootView, id);
      if (replaceEsimLayout == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.switchSimLayout;
      LinearLayout switchSimLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchSimLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      MintTitleCasingTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new FragmentOrderReplacementSimSelectionBinding((ConstraintLayout) rootView,
          closeButton, replaceEsimLayout, subtitleText, switchSimLayout, titleText);
    }
    // getResourceName turns the int id back into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
