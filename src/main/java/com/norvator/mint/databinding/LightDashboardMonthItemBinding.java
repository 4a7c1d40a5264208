/*
 * Gives typed access to the light_dashboard_month_item layout: a RippleAnimatedLayout root holding
 * a promo background image, an intro-offer card, and four TextViews in each of two sets prefixed
 * selected and unselected (intro offer text, month price, month text, old price). The inflate
 * overloads inflate the layout and then call bind. bind looks up ten ids in the order the fields
 * are declared and stops at the first one that is absent. If all ten are present, it casts the
 * root and builds the binding; there is no cellLayout alias here. Callers receive the fields as
 * final references into that single view tree.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.norvator.mint.R;
import com.norvator.mint.customcomponents.RippleAnimatedLayout;

public final class LightDashboardMonthItemBinding implements ViewBinding {
  /**
   * The RippleAnimatedLayout returned by getRoot. It is cast only when the binding is constructed,
   * after every child has been found.
   */
  @NonNull
  public final RippleAnimatedLayout rootView;

  /**
   * The first id bind checks, so when it is missing it is always the one reported, whatever else
   * is also absent.
   */
  @NonNull
  public final ShapeableImageView promoImageBackground;

  /**
   * Typed as a MaterialCardView, so the view found under this id must be one; the generic lookup
   * result is assigned to this type.
   */
  @NonNull
  public final MaterialCardView selectedIntroOfferCard;

  /**
   * The selected and unselected TextViews form matching pairs, and bind checks all selected fields
   * before any unselected one.
   */
  @NonNull
  public final TextView selectedIntroOfferText;

  @NonNull
  public final TextView selectedMonthPrice;

  @NonNull
  public final TextView selectedMonthTextView;

  @NonNull
  public final TextView selectedOldPrice;

  @NonNull
  public final TextView unselectedIntroOfferText;

  @NonNull
  public final TextView unselectedMonthPrice;

  @NonNull
  public final TextView unselectedMonthTextView;

  @NonNull
  public final TextView unselectedOldPrice;

  public LightDashboardMonthItemBinding(@NonNull RippleAnimatedLayout rootView,
      @NonNull ShapeableImageView promoImageBackground,
      @NonNull MaterialCardView selectedIntroOfferCard,
      @NonNull TextView selectedIntroOfferText, @NonNull TextView selectedMonthPrice,
      @NonNull TextView selectedMonthTextView, @NonNull TextView selectedOldPrice,
      @NonNull TextView unselectedIntroOfferText, @NonNull TextView unselectedMonthPrice,
      @NonNull TextView unselectedMonthTextView, @NonNull TextView unselectedOldPrice) {
    this.rootView = rootView;
    this.promoImageBackground = promoImageBackground;
    this.selectedIntroOfferCard = selectedIntroOfferCard;
    this.selectedIntroOfferText = selectedIntroOfferText;
    this.selectedMonthPrice = selectedMonthPrice;
    this.selectedMonthTextView = selectedMonthTextView;
    this.selectedOldPrice = selectedOldPrice;
    this.unselectedIntroOfferText = unselectedIntroOfferText;
    this.unselectedMonthPrice = unselectedMonthPrice;
    this.unselectedMonthTextView = unselectedMonthTextView;
    this.unselectedOldPrice = unselectedOldPrice;
  }

  @Override
  @NonNull
  public RippleAnimatedLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LightDashboardMonthItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; useful when the caller adds the root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LightDashboardMonthItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root rather than parent, which
    // is the view bind needs; the addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.light_dashboard_month_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LightDashboardMonthItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // No cast happens before the lookups here. A root that is not a RippleAnimatedLayout
      // therefore only fails after all ten children are found.
      id = R.id.promoImageBackground;
      // id is assigned before each lookup so that breaking out leaves it naming the failed view.
      // For example, if selectedOldPrice and unselectedOldPrice are both absent, selectedOldPrice
      // is reported, because it is checked sixth.
      ShapeableImageView promoImageBackground = ViewBindings.findChildViewById(rootView, id);
      if (promoImageBackground == null) {
        break missingId;
      }

      id = R.id.selectedIntroOfferCard;
      MaterialCardView selectedIntroOfferCard = ViewBindings.findChildViewById(rootView, id);
      if (selectedIntroOfferCard == null) {
        break missingId;
      }

      id = R.id.selectedIntroOfferText;
      TextView selectedIntroOfferText = ViewBindings.findChildViewById(rootView, id);
      if (selectedIntroOfferText == null) {
        break missingId;
      }

      id = R.id.selectedMonthPrice;
      TextView selectedMonthPrice = ViewBindings.findChildViewById(rootView, id);
      if (selectedMonthPrice == null) {
        break missingId;
      }

      id = R.id.selectedMonthTextView;
      TextView selectedMonthTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectedMonthTextView == null) {
        break missingId;
      }

      id = R.id.selectedOldPrice;
      TextView selectedOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (selectedOldPrice == null) {
        break missingId;
      }

      id = R.id.unselectedIntroOfferText;
      TextView unselectedIntroOfferText = ViewBindings.findChildViewById(rootView, id);
      if (unselectedIntroOfferText == null) {
        break missingId;
      }

      id = R.id.unselectedMonthPrice;
      TextView unselectedMonthPrice = ViewBindings.findChildViewById(rootView, id);
      if (unselectedMonthPrice == null) {
        break missingId;
      }

      id = R.id.unselectedMonthTextView;
      TextView unselectedMonthTextView = ViewBindings.findChildViewById(rootView, id);
      if (unselectedMonthTextView == null) {
        break missingId;
      }

      id = R.id.unselectedOldPrice;
      TextView unselectedOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (unselectedOldPrice == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The root cast here throws ClassCastException if
      // the root is not a RippleAnimatedLayout.
      return new LightDashboardMonthItemBinding((RippleAnimatedLayout) rootView,
          promoImageBackground, selectedIntroOfferCard, selectedIntroOfferText,
          selectedMonthPrice, selectedMonthTextView, selectedOldPrice, unselectedIntroOfferText,
          unselectedMonthPrice, unselectedMonthTextView, unselectedOldPrice);
    }
    // Produces a name like "com.norvator.mint:id/promoImageBackground" so the message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
