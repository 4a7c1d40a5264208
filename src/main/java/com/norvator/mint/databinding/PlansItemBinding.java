/*
 * Holds typed references to the views of the plans_item layout so a caller can fill in one plan
 * cell without repeated ID lookups. Either inflate method builds the layout and hands its root to
 * bind. Bind can also be called directly on a view that is already inflated. It casts the root,
 * finds each required child by ID, and constructs the binding. The root LinearLayout is stored
 * twice, as rootView and as cellLayout, and getRoot returns it. If any required child is missing,
 * bind throws instead of returning a partly filled binding.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;

public final class PlansItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This is the same LinearLayout object as rootView, because bind passes the root for both
   * constructor arguments.
   */
  @NonNull
  public final LinearLayout cellLayout;

  @NonNull
  public final TextView costcoPlanLabel;

  @NonNull
  public final TextView dataText;

  @NonNull
  public final TextView dataTitleText;

  @NonNull
  public final TextView monthText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final AppCompatButton selectButton;

  @NonNull
  public final TextView unlimitedCapHotspot;

  @NonNull
  public final TextView unlimitedCapLTE;

  @NonNull
  public final TextView unlimitedCapTitle;

  @NonNull
  public final TextView unlimitedCapVideo;

  @NonNull
  public final LinearLayout unlimitedLayout;

  @NonNull
  public final TextView unlimitedLayoutTitle;

  @NonNull
  public final AppCompatTextView valueText;

  /**
   * The constructor stores its arguments without checking them. Going through bind is what ensures
   * that every argument is a view actually found in the layout and not null.
   */
  public PlansItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cellLayout,
      @NonNull TextView costcoPlanLabel, @NonNull TextView dataText,
      @NonNull TextView dataTitleText, @NonNull TextView monthText, @NonNull TextView priceText,
      @NonNull AppCompatButton selectButton, @NonNull TextView unlimitedCapHotspot,
      @NonNull TextView unlimitedCapLTE, @NonNull TextView unlimitedCapTitle,
      @NonNull TextView unlimitedCapVideo, @NonNull LinearLayout unlimitedLayout,
      @NonNull TextView unlimitedLayoutTitle, @NonNull AppCompatTextView valueText) {
    this.rootView = rootView;
    this.cellLayout = cellLayout;
    this.costcoPlanLabel = costcoPlanLabel;
    this.dataText = dataText;
    this.dataTitleText = dataTitleText;
    this.monthText = monthText;
    this.priceText = priceText;
    this.selectButton = selectButton;
    this.unlimitedCapHotspot = unlimitedCapHotspot;
    this.unlimitedCapLTE = unlimitedCapLTE;
    this.unlimitedCapTitle = unlimitedCapTitle;
    this.unlimitedCapVideo = unlimitedCapVideo;
    this.unlimitedLayout = unlimitedLayout;
    this.unlimitedLayoutTitle = unlimitedLayoutTitle;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlansItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no container to build layout params from,
    // and the view stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlansItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attach is always false. The inflater can then build layout params
    // from the parent while attachment is left to the next step. Parent must be non-null when
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.plans_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to LinearLayout before any lookup. A root of another type therefore fails
   * with ClassCastException before the missing-view check runs.
   */
  @NonNull
  public static PlansItemBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing ID is reported.
    LinearLayout cellLayout = (LinearLayout) rootView;

    // Holds the ID currently being looked up. After a break it still holds the ID of the view that
    // was not found, and the error message below reads it.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the return and falls
    // through to the throw. Lookups therefore run in order and stop at the first absent view. For
    // example, if the first lookup succeeds and dataText is missing, id equals R.id.dataText and
    // the later views are never searched.
    missingId: {
      id = R.id.costcoPlanLabel;
      // findChildViewById searches among the children of rootView and returns null, rather than
      // throwing, when no view has that ID.
      TextView costcoPlanLabel = ViewBindings.findChildViewById(rootView, id);
      if (costcoPlanLabel == null) {
        break missingId;
      }

      id = R.id.dataText;
      TextView dataText = ViewBindings.findChildViewById(rootView, id);
      if (dataText == null) {
        break missingId;
      }

      id = R.id.dataTitleText;
      TextView dataTitleText = ViewBindings.findChildViewById(rootView, id);
      if (dataTitleText == null) {
        break missingId;
      }

      id = R.id.monthText;
      TextView monthText = ViewBindings.findChildViewById(rootView, id);
      if (monthText == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.selectButton;
      AppCompatButton selectButton = ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }

      id = R.id.unlimitedCapHotspot;
      TextView unlimitedCapHotspot = ViewBindings.findChildViewById(rootView, id);
      if (unlimitedCapHotspot == null) {
        break missingId;
      }

      id = R.id.unlimitedCapLTE;
      TextView unlimitedCapLTE = ViewBindings.findChildViewById(rootView, id);
      if (unlimitedCapLTE == null) {
        break missingId;
      }

      id = R.id.unlimitedCapTitle;
      TextView unlimitedCapTitle = ViewBindings.findChildViewById(rootView, id);
      if (unlimitedCapTitle == null) {
        break missingId;
      }

      id = R.id.unlimitedCapVideo;
      TextView unlimitedCapVideo = ViewBindings.findChildViewById(rootView, id);
      if (unlimitedCapVideo == null) {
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

      id = R.id.valueText;
      AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The same root object fills both the rootView and the cellLayout parameters.
      return new PlansItemBinding(cellLayout, cellLayout, costcoPlanLabel, dataText,
          dataTitleText, monthText, priceText, selectButton, unlimitedCapHotspot, unlimitedCapLTE,
          unlimitedCapTitle, unlimitedCapVideo, unlimitedLayout, unlimitedLayoutTitle, valueText);
    }
    // getResourceName turns the numeric ID into its full package, type and entry name, so the
    // message names the view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, so a caller must catch that type to
    // handle a layout that lacks one of these views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
