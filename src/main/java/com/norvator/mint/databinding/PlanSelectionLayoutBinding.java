/*
 * Holds typed references to the views of the plan_selection layout so callers can use them without
 * repeated id lookups. Either inflate overload builds the view tree and hands its root to bind,
 * which finds each required child by id in a fixed order and passes them all to the constructor. A
 * caller that already has an inflated tree can call bind directly. Every field is final and set
 * once in the constructor, and getRoot returns the outer LinearLayout that contains all the other
 * views. If any required view cannot be found, no binding is created and bind throws instead.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;
import com.norvator.mint.customcomponents.RecyclerViewPositionIndicator;
import com.norvator.mint.customcomponents.RippleAnimatedLayout;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; an instance keeps no
 * state beyond the view references it is given.
 */
public final class PlanSelectionLayoutBinding implements ViewBinding {
  /**
   * Outer view of the layout; bind casts its argument into this field, so it is the same object as
   * planSelectionContainer.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout broadbandLabelContainer;

  @NonNull
  public final ProgressBar broadbandLabelLoader;

  @NonNull
  public final AppCompatButton buttonContinue;

  @NonNull
  public final AppCompatTextView dataItemSelectedTitle;

  @NonNull
  public final AppCompatTextView dataItemUnselectedTitle;

  @NonNull
  public final LinearLayout dividerList;

  @NonNull
  public final AppCompatTextView jumpOrderButton;

  @NonNull
  public final LinearLayout jumpOrderLayout;

  @NonNull
  public final AppCompatTextView jumpSignInButton;

  @NonNull
  public final RecyclerView monthSelection;

  @NonNull
  public final LinearLayout monthSelectionLayout;

  @NonNull
  public final RecyclerViewPositionIndicator monthSelectionPointer;

  @NonNull
  public final AppCompatTextView planDescriptionText;

  @NonNull
  public final AppCompatTextView planHolidayBubblePromoText;

  @NonNull
  public final AppCompatTextView planHolidayPromoText;

  @NonNull
  public final AppCompatTextView planIntroOfferText;

  @NonNull
  public final AppCompatTextView planPriceContinued;

  @NonNull
  public final AppCompatTextView planPriceText;

  @NonNull
  public final AppCompatTextView planRegularPriceText;

  @NonNull
  public final RecyclerView planSelection;

  /**
   * Not a separate child: bind assigns the root itself here, so changing this view's visibility or
   * layout params affects the whole inflated tree.
   */
  @NonNull
  public final LinearLayout planSelectionContainer;

  @NonNull
  public final AppCompatTextView planTotalPriceText;

  @NonNull
  public final AppCompatImageView promoDialogImage;

  @NonNull
  public final AppCompatImageView promoImageBackground;

  @NonNull
  public final RelativeLayout promoImageBackgroundLayout;

  @NonNull
  public final CardView selectedPlanCard;

  @NonNull
  public final AppCompatTextView selectionDescription;

  @NonNull
  public final AppCompatTextView selectionTitle;

  @NonNull
  public final AppCompatTextView unlimitedCapHotspot;

  @NonNull
  public final AppCompatTextView unlimitedCapLTE;

  @NonNull
  public final AppCompatTextView unlimitedCapVideo;

  @NonNull
  public final AppCompatTextView unlimitedDataDeprioritization;

  @NonNull
  public final LinearLayout unlimitedLayout;

  @NonNull
  public final AppCompatTextView unlimitedLayoutTitle;

  /**
   * A project-specific layout class that bind requires like every other child, so a layout without
   * this id fails to bind.
   */
  @NonNull
  public final RippleAnimatedLayout unlimitedPlanSelection;

  public PlanSelectionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout broadbandLabelContainer, @NonNull ProgressBar broadbandLabelLoader,
      @NonNull AppCompatButton buttonContinue, @NonNull AppCompatTextView dataItemSelectedTitle,
      @NonNull AppCompatTextView dataItemUnselectedTitle, @NonNull LinearLayout dividerList,
      @NonNull AppCompatTextView jumpOrderButton, @NonNull LinearLayout jumpOrderLayout,
      @NonNull AppCompatTextView jumpSignInButton, @NonNull RecyclerView monthSelection,
      @NonNull LinearLayout monthSelectionLayout,
      @NonNull RecyclerViewPositionIndicator monthSelectionPointer,
      @NonNull AppCompatTextView planDescriptionText,
      @NonNull AppCompatTextView planHolidayBubblePromoText,
      @NonNull AppCompatTextView planHolidayPromoText,
      @NonNull AppCompatTextView planIntroOfferText,
      @NonNull AppCompatTextView planPriceContinued, @NonNull AppCompatTextView planPriceText,
      @NonNull AppCompatTextView planRegularPriceText, @NonNull RecyclerView planSelection,
      @NonNull LinearLayout planSelectionContainer,
      @NonNull AppCompatTextView planTotalPriceText, @NonNull AppCompatImageView promoDialogImage,
      @NonNull AppCompatImageView promoImageBackground,
      @NonNull RelativeLayout promoImageBackgroundLayout, @NonNull CardView selectedPlanCard,
      @NonNull AppCompatTextView selectionDescription,
      @NonNull AppCompatTextView selectionTitle,
      @NonNull AppCompatTextView unlimitedCapHotspot, @NonNull AppCompatTextView unlimitedCapLTE,
      @NonNull AppCompatTextView unlimitedCapVideo,
      @NonNull AppCompatTextView unlimitedDataDeprioritization,
      @NonNull LinearLayout unlimitedLayout, @NonNull AppCompatTextView unlimitedLayoutTitle,
      @NonNull RippleAnimatedLayout unlimitedPlanSelection) {
    this.rootView = rootView;
    this.broadbandLabelContainer = broadbandLabelContainer;
    this.broadbandLabelLoader = broadbandLabelLoader;
    this.buttonContinue = buttonContinue;
    this.dataItemSelectedTitle = dataItemSelectedTitle;
    this.dataItemUnselectedTitle = dataItemUnselectedTitle;
    this.dividerList = dividerList;
    this.jumpOrderButton = jumpOrderButton;
    this.jumpOrderLayout = jumpOrderLayout;
    this.jumpSignInButton = jumpSignInButton;
    this.monthSelection = monthSelection;
    this.monthSelectionLayout = monthSelectionLayout;
    this.monthSelectionPointer = monthSelectionPointer;
    this.planDescriptionText = planDescriptionText;
    this.planHolidayBubblePromoText = planHolidayBubblePromoText;
    this.planHolidayPromoText = planHolidayPromoText;
    this.planIntroOfferText = planIntroOfferText;
    this.planPriceContinued = planPriceContinued;
    this.planPriceText = planPriceText;
    this.planRegularPriceText = planRegularPriceText;
    this.planSelection = planSelection;
    this.planSelectionContainer = planSelectionContainer;
    this.planTotalPriceText = planTotalPriceText;
    this.promoDialogImage = promoDialogImage;
    this.promoImageBackground = promoImageBackground;
    this.promoImageBackgroundLayout = promoImageBackgroundLayout;
    this.selectedPlanCard = selectedPlanCard;
    this.selectionDescription = selectionDescription;
    this.selectionTitle = selectionTitle;
    this.unlimitedCapHotspot = unlimitedCapHotspot;
    this.unlimitedCapLTE = unlimitedCapLTE;
    this.unlimitedCapVideo = unlimitedCapVideo;
    this.unlimitedDataDeprioritization = unlimitedDataDeprioritization;
    this.unlimitedLayout = unlimitedLayout;
    this.unlimitedLayoutTitle = unlimitedLayoutTitle;
    this.unlimitedPlanSelection = unlimitedPlanSelection;
  }

  /**
   * Returns the LinearLayout that bind cast from its argument, which is also the object held in
   * planSelectionContainer.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes from the XML are not resolved
   * against any container, and the tree is left detached until the caller adds getRoot to a
   * hierarchy.
   */
  @NonNull
  public static PlanSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here and attaches by hand afterwards, so bind always receives the layout's own
    // root rather than the parent that an attaching inflate would return. Parent is still passed
    // so the root gets layout params generated by it.
    View root = inflater.inflate(R.layout.plan_selection_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced on the next
    // line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanSelectionLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up. Each step assigns it before the lookup, so after a
    // break it names exactly the view that was not found.
    int id;
    // Labeled block that serves as the single exit for every failed lookup. Any break skips the
    // construction below and falls through to the exception, so if several views are absent, the
    // first one in this order is the one reported.
    missingId: {
      id = R.id.broadbandLabelContainer;
      // The generic result is cast to the declared type on assignment. A view that has this id but
      // a different class therefore fails with ClassCastException, not with the missing-id error.
      FrameLayout broadbandLabelContainer = ViewBindings.findChildViewById(rootView, id);
      if (broadbandLabelContainer == null) {
        break missingId;
      }

      id = R.id.broadbandLabelLoader;
      ProgressBar broadbandLabelLoader = ViewBindings.findChildViewById(rootView, id);
      if (broadbandLabelLoader == null) {
        break missingId;
      }

      id = R.id.buttonContinue;
      AppCompatButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.dataItemSelectedTitle;
      AppCompatTextView dataItemSelectedTitle = ViewBindings.findChildViewById(rootView, id);
      if (dataItemSelectedTitle == null) {
        break missingId;
      }

      id = R.id.dataItemUnselectedTitle;
      AppCompatTextView dataItemUnselectedTitle = ViewBindings.findChildViewById(rootView, id);
      if (dataItemUnselectedTitle == null) {
        break missingId;
      }

      id = R.id.dividerList;
      LinearLayout dividerList = ViewBindings.findChildViewById(rootView, id);
      if (dividerList == null) {
        break missingId;
      }

      id = R.id.jumpOrderButton;
      AppCompatTextView jumpOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (jumpOrderButton == null) {
        break missingId;
      }

      id = R.id.jumpOrderLayout;
      LinearLayout jumpOrderLayout = ViewBindings.findChildViewById(rootView, id);
      if (jumpOrderLayout == null) {
        break missingId;
      }

      id = R.id.jumpSignInButton;
      AppCompatTextView jumpSignInButton = ViewBindings.findChildViewById(rootView, id);
      if (jumpSignInButton == null) {
        break missingId;
      }

      id = R.id.monthSelection;
      RecyclerView monthSelection = ViewBindings.findChildViewById(rootView, id);
      if (monthSelection == null) {
        break missingId;
      }

      id = R.id.monthSelectionLayout;
      LinearLayout monthSelectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (monthSelectionLayout == null) {
        break missingId;
      }

      id = R.id.monthSelectionPointer;
      RecyclerViewPositionIndicator monthSelectionPointer = ViewBindings.findChildViewById(rootView, id);
      if (monthSelectionPointer == null) {
        break missingId;
      }

      id = R.id.planDescriptionText;
      AppCompatTextView planDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (planDescriptionText == null) {
        break missingId;
      }

      id = R.id.planHolidayBubblePromoText;
      AppCompatTextView planHolidayBubblePromoText = ViewBindings.findChildViewById(rootView, id);
      if (planHolidayBubblePromoText == null) {
        break missingId;
      }

      id = R.id.planHolidayPromoText;
      AppCompatTextView planHolidayPromoText = ViewBindings.findChildViewById(rootView, id);
      if (planHolidayPromoText == null) {
        break missingId;
      }

      id = R.id.planIntroOfferText;
      AppCompatTextView planIntroOfferText = ViewBindings.findChildViewById(rootView, id);
      if (planIntroOfferText == null) {
        break missingId;
      }

      id = R.id.planPriceContinued;
      AppCompatTextView planPriceContinued = ViewBindings.findChildViewById(rootView, id);
      if (planPriceContinued == null) {
        break missingId;
      }

      id = R.id.planPriceText;
      AppCompatTextView planPriceText = ViewBindings.findChildViewById(rootView, id);
      if (planPriceText == null) {
        break missingId;
      }

      id = R.id.planRegularPriceText;
      AppCompatTextView planRegularPriceText = ViewBindings.findChildViewById(rootView, id);
      if (planRegularPriceText == null) {
        break missingId;
      }

      id = R.id.planSelection;
      RecyclerView planSelection = ViewBindings.findChildViewById(rootView, id);
      if (planSelection == null) {
        break missingId;
      }

      // The container is the root itself, taken by cast with no lookup and no null check, so it
      // can never trigger the missing-id path. A root that is not a LinearLayout fails here with
      // ClassCastException.
      LinearLayout planSelectionContainer = (LinearLayout) rootView;

      id = R.id.planTotalPriceText;
      AppCompatTextView planTotalPriceText = ViewBindings.findChildViewById(rootView, id);
      if (planTotalPriceText == null) {
        break missingId;
      }

      id = R.id.promoDialogImage;
      AppCompatImageView promoDialogImage = ViewBindings.findChildViewById(rootView, id);
      if (promoDialogImage == null) {
        break missingId;
      }

      id = R.id.promoImageBackground;
      AppCompatImageView promoImageBackground = ViewBindings.findChildViewById(rootView, id);
      if (promoImageBackground == null) {
        break missingId;
      }

      id = R.id.promoImageBackgroundLayout;
      RelativeLayout promoImageBackgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (promoImageBackgroundLayout == null) {
        break missingId;
      }

      id = R.id.selectedPlanCard;
      CardView selectedPlanCard = ViewBindings.findChildViewById(rootView, id);
      if (selectedPlanCard == null) {
        break missingId;
      }

      id = R.id.selectionDescription;
      AppCompatTextView selectionDescription = ViewBindings.findChildViewById(rootView, id);
      if (selectionDescription == null) {
        break missingId;
      }

      id = R.id.selectionTitle;
      AppCompatTextView selectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectionTitle == null) {
        break missingId;
      }

      id = R.id.unlimitedCapHotspot;
      AppCompatTextView unlimitedCapHotspot = ViewBindings.findChildViewById(rootView, id);
      if (unlimitedCapHotspot == null) {
        break missingId;
      }

      id = R.id.unlimitedCapLTE;
      AppCompatTextView unlimitedCapLTE = ViewBindings.findChildViewById(rootView, id);
      if (unlimitedCapLTE == null) {
        break missingId;
      }

      id = R.id.unlimitedCapVideo;
      AppCompatTextView unlimitedCapVideo = ViewBindings.findChildViewById(rootView, id);
      if (unlimitedCapVideo == null) {
        break missingId;
      }

      id = R.id.unlimitedDataDeprioritization;
      AppCompatTextView unlimitedDataDeprioritization = ViewBindings.findChildViewById(rootView, id);
      if (unlimitedDataDeprioritization == null) {
        break missingId;
      }

      id = R.id.unlimitedLayout;
      LinearLayout unlimitedLayout = ViewBindings.findChildViewById(rootView, id);
      if (unlimitedLayout == null) {
        break missingId;
      }

      id = R.id.unlimitedLayoutTitle;
      AppCompatTextView unlimitedLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (unlimitedLayoutTitle == null) {
        break missingId;
      }

      // Last required lookup. A new field needs its own step inside this block and a constructor
      // argument in the matching position, or it will never be resolved.
      id = R.id.unlimitedPlanSelection;
      RippleAnimatedLayout unlimitedPlanSelection = ViewBindings.findChildViewById(rootView, id);
      if (unlimitedPlanSelection == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. rootView is cast again for the root field,
      // which gives the same object as planSelectionContainer.
      return new PlanSelectionLayoutBinding((LinearLayout) rootView, broadbandLabelContainer,
          broadbandLabelLoader, buttonContinue, dataItemSelectedTitle, dataItemUnselectedTitle,
          dividerList, jumpOrderButton, jumpOrderLayout, jumpSignInButton, monthSelection,
          monthSelectionLayout, monthSelectionPointer, planDescriptionText,
          planHolidayBubblePromoText, planHolidayPromoText, planIntroOfferText, planPriceContinued,
          planPriceText, planRegularPriceText, planSelection, planSelectionContainer,
          planTotalPriceText, promoDialogImage, promoImageBackground, promoImageBackgroundLayout,
          selectedPlanCard, selectionDescription, selectionTitle, unlimitedCapHotspot,
          unlimitedCapLTE, unlimitedCapVideo, unlimitedDataDeprioritization, unlimitedLayout,
          unlimitedLayoutTitle, unlimitedPlanSelection);
    }
    // Turns the numeric id into its full package:type/entry resource name for the message. This
    // line runs only after a break, so id always holds the failing view.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if selectionTitle is absent but every earlier view is present, each earlier
    // check passes, id is left as R.id.selectionTitle, and the message ends with that id's
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
