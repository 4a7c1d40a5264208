/*
 * Wraps the target_plans_item view tree, whose root is a LinearLayout. The tree holds text views,
 * a button, a nested LinearLayout, and a progress bar inside a frame. Callers reach it through
 * either inflate overload, and both end in bind. bind looks up twelve children in declaration
 * order, stops at the first one that is absent, and throws with that child's resource name. The
 * root is stored twice, as rootView and as cellLayout, so both fields refer to one LinearLayout.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;

public final class TargetPlansItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout broadbandLabelContainer;

  @NonNull
  public final ProgressBar broadbandLabelLoader;

  /**
   * This is the same object as rootView: bind casts the root instead of looking up a child with
   * this id.
   */
  @NonNull
  public final LinearLayout cellLayout;

  @NonNull
  public final TextView dataText;

  @NonNull
  public final TextView monthText;

  @NonNull
  public final TextView pricePromoText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final AppCompatTextView promoDurationText;

  @NonNull
  public final AppCompatButton selectButton;

  @NonNull
  public final AppCompatTextView totalPriceText;

  @NonNull
  public final TextView unlimitedCapTitle;

  @NonNull
  public final LinearLayout unlimitedLayout;

  @NonNull
  public final TextView unlimitedLayoutTitle;

  /**
   * Assigns each argument without checks. Only bind confirms that every view exists and passes the
   * root as cellLayout.
   */
  public TargetPlansItemBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout broadbandLabelContainer, @NonNull ProgressBar broadbandLabelLoader,
      @NonNull LinearLayout cellLayout, @NonNull TextView dataText, @NonNull TextView monthText,
      @NonNull TextView pricePromoText, @NonNull TextView priceText,
      @NonNull AppCompatTextView promoDurationText, @NonNull AppCompatButton selectButton,
      @NonNull AppCompatTextView totalPriceText, @NonNull TextView unlimitedCapTitle,
      @NonNull LinearLayout unlimitedLayout, @NonNull TextView unlimitedLayoutTitle) {
    this.rootView = rootView;
    this.broadbandLabelContainer = broadbandLabelContainer;
    this.broadbandLabelLoader = broadbandLabelLoader;
    this.cellLayout = cellLayout;
    this.dataText = dataText;
    this.monthText = monthText;
    this.pricePromoText = pricePromoText;
    this.priceText = priceText;
    this.promoDurationText = promoDurationText;
    this.selectButton = selectButton;
    this.totalPriceText = totalPriceText;
    this.unlimitedCapTitle = unlimitedCapTitle;
    this.unlimitedLayout = unlimitedLayout;
    this.unlimitedLayoutTitle = unlimitedLayoutTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TargetPlansItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree. The caller must add getRoot() to a container before it shows.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TargetPlansItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns the layout root. parent only supplies
    // layout params. attachToParent true with a null parent throws a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.target_plans_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TargetPlansItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // id is updated before every lookup, so a break leaves it naming the failed view. For example,
    // if monthText is absent, the break happens with id equal to R.id.monthText, and the lookups
    // after it never run.
    missingId: {
      id = R.id.broadbandLabelContainer;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // child with the right id but a different class fails with ClassCastException, not the
      // missing-view message.
      FrameLayout broadbandLabelContainer = ViewBindings.findChildViewById(rootView, id);
      if (broadbandLabelContainer == null) {
        break missingId;
      }

      id = R.id.broadbandLabelLoader;
      ProgressBar broadbandLabelLoader = ViewBindings.findChildViewById(rootView, id);
      if (broadbandLabelLoader == null) {
        break missingId;
      }

      // The root is cast, not looked up. If it is not a LinearLayout, the result is a
      // ClassCastException, and later children are never checked.
      LinearLayout cellLayout = (LinearLayout) rootView;

      id = R.id.dataText;
      TextView dataText = ViewBindings.findChildViewById(rootView, id);
      if (dataText == null) {
        break missingId;
      }

      id = R.id.monthText;
      TextView monthText = ViewBindings.findChildViewById(rootView, id);
      if (monthText == null) {
        break missingId;
      }

      id = R.id.pricePromoText;
      TextView pricePromoText = ViewBindings.findChildViewById(rootView, id);
      if (pricePromoText == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.promoDurationText;
      AppCompatTextView promoDurationText = ViewBindings.findChildViewById(rootView, id);
      if (promoDurationText == null) {
        break missingId;
      }

      id = R.id.selectButton;
      AppCompatButton selectButton = ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }

      id = R.id.totalPriceText;
      AppCompatTextView totalPriceText = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceText == null) {
        break missingId;
      }

      id = R.id.unlimitedCapTitle;
      TextView unlimitedCapTitle = ViewBindings.findChildViewById(rootView, id);
      if (unlimitedCapTitle == null) {
        break missingId;
      }

      id = R.id.unlimitedLayout;
      LinearLayout unlimitedLayout = ViewBindings.findChildViewById(rootView, id);
      if (unlimitedLayout == null) {
        break missingId;
      }

      id = R.id.unlimitedLayoutTitle;
      TextView unlimitedLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (unlimitedLayoutTitle == null) {
        break missingId;
      }

      return new TargetPlansItemBinding((LinearLayout) rootView, broadbandLabelContainer,
          broadbandLabelLoader, cellLayout, dataText, monthText, pricePromoText, priceText,
          promoDurationText, selectButton, totalPriceText, unlimitedCapTitle, unlimitedLayout,
          unlimitedLayoutTitle);
    }
    // Reached only through a break. The full resource name, such as package:id/monthText, turns
    // the integer id into a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
