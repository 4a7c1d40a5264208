/*
 * Binds the fragment_esim_install_successful layout, rooted in a ConstraintLayout, to nine typed
 * child views, including a RecyclerView and an image button. Both inflate methods hand the
 * inflated root to bind. bind checks every child by ID in a fixed order and throws a
 * NullPointerException naming the first absent one. Only when all nine exist does it build the
 * holder, whose final fields then keep those references.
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
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;

public final class FragmentEsimInstallSuccessfulBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton continueButton;

  /**
   * Typed as TextView, so any TextView subclass that carries this ID passes the lookup.
   */
  @NonNull
  public final TextView msisdnText;

  @NonNull
  public final AppCompatTextView productTitleTextView;

  @NonNull
  public final AppCompatImageButton shareButton;

  @NonNull
  public final RecyclerView stepsTable;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout warningLayout;

  @NonNull
  public final TextView warningTitle;

  /**
   * Assigns each argument unchecked; bind is what guarantees that none of them is null.
   */
  public FragmentEsimInstallSuccessfulBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton continueButton, @NonNull TextView msisdnText,
      @NonNull AppCompatTextView productTitleTextView, @NonNull AppCompatImageButton shareButton,
      @NonNull RecyclerView stepsTable, @NonNull TextView subtitleText, @NonNull TextView titleText,
      @NonNull LinearLayout warningLayout, @NonNull TextView warningTitle) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.msisdnText = msisdnText;
    this.productTitleTextView = productTitleTextView;
    this.shareButton = shareButton;
    this.stepsTable = stepsTable;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.warningLayout = warningLayout;
    this.warningTitle = warningTitle;
  }

  /**
   * Returns the root ConstraintLayout itself, the same object that bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the inflated root without a parent and unattached.
   */
  @NonNull
  public static FragmentEsimInstallSuccessfulBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because the root is added with
   * parent.addView.
   */
  @NonNull
  public static FragmentEsimInstallSuccessfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs; with
    // true, the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_esim_install_successful, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEsimInstallSuccessfulBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its ID.
    int id;
    // Each step records its ID before the lookup, so a break leaves id on the failed view. If
    // shareButton and warningTitle are both absent, shareButton is reported.
    missingId: {
      id = R.id.continueButton;
      AppCompatButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.msisdnText;
      TextView msisdnText = ViewBindings.findChildViewById(rootView, id);
      if (msisdnText == null) {
        break missingId;
      }

      id = R.id.productTitleTextView;
      AppCompatTextView productTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (productTitleTextView == null) {
        break missingId;
      }

      id = R.id.shareButton;
      AppCompatImageButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.stepsTable;
      // Only the RecyclerView itself is bound here; nothing in this class sets an adapter or
      // layout manager on it.
      RecyclerView stepsTable = ViewBindings.findChildViewById(rootView, id);
      if (stepsTable == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.warningLayout;
      LinearLayout warningLayout = ViewBindings.findChildViewById(rootView, id);
      if (warningLayout == null) {
        break missingId;
      }

      id = R.id.warningTitle;
      TextView warningTitle = ViewBindings.findChildViewById(rootView, id);
      if (warningTitle == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, otherwise this cast throws ClassCastException after
      // the child checks have passed.
      return new FragmentEsimInstallSuccessfulBinding((ConstraintLayout) rootView, continueButton,
          msisdnText, productTitleTextView, shareButton, stepsTable, subtitleText, titleText,
          warningLayout, warningTitle);
    }
    // The resource name of the missing ID goes into the exception message, so the absent view is
    // identified by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
