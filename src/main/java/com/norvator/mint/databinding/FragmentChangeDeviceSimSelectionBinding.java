/*
 * Ties the root and twelve child views of the fragment_change_device_sim_selection layout to final
 * fields of one object. inflate builds the tree and passes its root to bind; bind searches that
 * tree for each required ID in a fixed order and builds the binding only after the last one is
 * found. Callers then use the fields directly. A layout lacking any of these IDs makes bind throw
 * a NullPointerException naming the first gap, so the layout and this class have to stay in step.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;
import com.norvator.mint.customcomponents.MintTitleCasingTextView;

public final class FragmentChangeDeviceSimSelectionBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * The capital first letter mirrors the layout IDs R.id.OrderSimDescription and
   * R.id.OrderSimTitle that bind looks up.
   */
  @NonNull
  public final TextView OrderSimDescription;

  @NonNull
  public final TextView OrderSimTitle;

  @NonNull
  public final TextView clickHereText;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final TextView getAnEsimDescription;

  @NonNull
  public final TextView getAnEsimTitle;

  @NonNull
  public final LinearLayout orderESIMLayout;

  @NonNull
  public final LinearLayout replaceEsimLayout;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final LinearLayout switchSimLayout;

  @NonNull
  public final MintTitleCasingTextView titleText;

  @NonNull
  public final LinearLayout warningLayout;

  /**
   * Parameter order matches the order bind finds the views in; the constructor stores them without
   * checks, so only bind guarantees none is null.
   */
  public FragmentChangeDeviceSimSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView OrderSimDescription, @NonNull TextView OrderSimTitle,
      @NonNull TextView clickHereText, @NonNull AppCompatImageButton closeButton,
      @NonNull TextView getAnEsimDescription, @NonNull TextView getAnEsimTitle,
      @NonNull LinearLayout orderESIMLayout, @NonNull LinearLayout replaceEsimLayout,
      @NonNull AppCompatTextView subtitleText, @NonNull LinearLayout switchSimLayout,
      @NonNull MintTitleCasingTextView titleText, @NonNull LinearLayout warningLayout) {
    this.rootView = rootView;
    this.OrderSimDescription = OrderSimDescription;
    this.OrderSimTitle = OrderSimTitle;
    this.clickHereText = clickHereText;
    this.closeButton = closeButton;
    this.getAnEsimDescription = getAnEsimDescription;
    this.getAnEsimTitle = getAnEsimTitle;
    this.orderESIMLayout = orderESIMLayout;
    this.replaceEsimLayout = replaceEsimLayout;
    this.subtitleText = subtitleText;
    this.switchSimLayout = switchSimLayout;
    this.titleText = titleText;
    this.warningLayout = warningLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeDeviceSimSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent and no attaching, so the root is left
    // detached and gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeDeviceSimSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root rather than the parent; bind must
    // receive that root to find the children under it.
    View root = inflater.inflate(R.layout.fragment_change_device_sim_selection, parent, false);
    // A true flag needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeDeviceSimSelectionBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the missing one.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return and leaving id on
    // the view that was not found, so the message below names it; no later lookup runs.
    missingId: {
      id = R.id.OrderSimDescription;
      TextView OrderSimDescription = ViewBindings.findChildViewById(rootView, id);
      if (OrderSimDescription == null) {
        break missingId;
      }

      id = R.id.OrderSimTitle;
      TextView OrderSimTitle = ViewBindings.findChildViewById(rootView, id);
      if (OrderSimTitle == null) {
        break missingId;
      }

      id = R.id.clickHereText;
      TextView clickHereText = ViewBindings.findChildViewById(rootView, id);
      if (clickHereText == null) {
        break missingId;
      }

      id = R.id.closeButton;
      AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.getAnEsimDescription;
      TextView getAnEsimDescription = ViewBindings.findChildViewById(rootView, id);
      if (getAnEsimDescription == null) {
        break missingId;
      }

      id = R.id.getAnEsimTitle;
      TextView getAnEsimTitle = ViewBindings.findChildViewById(rootView, id);
      if (getAnEsimTitle == null) {
        break missingId;
      }

      id = R.id.orderESIMLayout;
      LinearLayout orderESIMLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderESIMLayout == null) {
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

      id = R.id.warningLayout;
      LinearLayout warningLayout = ViewBindings.findChildViewById(rootView, id);
      if (warningLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException after all
      // twelve lookups have succeeded.
      return new FragmentChangeDeviceSimSelectionBinding((ConstraintLayout) rootView,
          OrderSimDescription, OrderSimTitle, clickHereText, closeButton, getAnEsimDescription,
          getAnEsimTitle, orderESIMLayout, replaceEsimLayout, subtitleText, switchSimLayout,
          titleText, warningLayout);
    }
    // With OrderSimDescription first in the order, a layout missing both it and warningLayout
    // reports only OrderSimDescription, since bind stops at the first failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
