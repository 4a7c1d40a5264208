/*
 * Holds typed references to the root of the fragment_campus_plan_selection layout and to the
 * thirty child views with ids that it must contain, so callers read fields instead of repeating
 * lookups. Both inflate overloads build the view tree from that layout, optionally add it to a
 * parent, and hand its root to bind. bind looks up each required view in a fixed order and passes
 * them with the root to the constructor. If any lookup fails, bind stops at the first gap and
 * throws with that view's resource name, so bind returns a binding only once every view is found.
 * getRoot then exposes the root ConstraintLayout.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;
import com.norvator.mint.customcomponents.RecyclerViewPositionIndicator;
import com.norvator.mint.customcomponents.RippleAnimatedLayout;

/**
 * Implements ViewBinding so code that only knows that interface can still reach the root through
 * getRoot. Every field is final and set once by the constructor, so a binding never changes which
 * view objects it points at.
 */
public final class FragmentCampusPlanSelectionBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind receives it as a plain View and casts it to ConstraintLayout
   * only after all child lookups succeed, so a layout whose top view is another class fails with a
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final FrameLayout broadbandLabelContainer;

  @NonNull
  public final ProgressBar broadbandLabelLoader;

  @NonNull
  public final AppCompatButton campusButtonContinue;

  @NonNull
  public final TextView campusPlanDescriptionText;

  @NonNull
  public final AppCompatTextView campusPlanHolidayBubblePromoText;

  @NonNull
  public final TextView campusPlanHolidayPromoText;

  @NonNull
  public final TextView campusPlanIntroOfferText;

  @NonNull
  public final TextView campusPlanMonthText;

  @NonNull
  public final TextView campusPlanPriceText;

  @NonNull
  public final TextView campusPlanRegularPriceText;

  @NonNull
  public final TextView campusPlanTotalPriceText;

  @NonNull
  public final AppCompatImageView campusSimsLogo;

  @NonNull
  public final TextView dataItemSelectedTitle;

  @NonNull
  public final TextView dataItemUnselectedTitle;

  @NonNull
  public final LinearLayout dividerList;

  @NonNull
  public final RecyclerView monthSelection;

  @NonNull
  public final RecyclerViewPositionIndicator monthSelectionPointer;

  @NonNull
  public final RecyclerView planSelection;

  @NonNull
  public final AppCompatImageView promoCampusImageBackground;

  @NonNull
  public final AppCompatImageView promoDialogImage;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView unlimitedCapHotspot;

  @NonNull
  public final TextView unlimitedCapVideo;

  @NonNull
  public final LinearLayout unlimitedLayout;

  @NonNull
  public final TextView unlimitedLayoutTitle;

  @NonNull
  public final RippleAnimatedLayout unlimitedPlanSelection;

  @NonNull
  public final TextView videoStreamingMessage;

  /**
   * Only stores the references it is given. It performs no lookups or checks, so views passed out
   * of order or taken from another tree are not detected here.
   */
  public FragmentCampusPlanSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton backButton, @NonNull FrameLayout broadbandLabelContainer,
      @NonNull ProgressBar broadbandLabelLoader, @NonNull AppCompatButton campusButtonContinue,
      @NonNull TextView campusPlanDescriptionText,
      @NonNull AppCompatTextView campusPlanHolidayBubblePromoText,
      @NonNull TextView campusPlanHolidayPromoText, @NonNull TextView campusPlanIntroOfferText,
      @NonNull TextView campusPlanMonthText, @NonNull TextView campusPlanPriceText,
      @NonNull TextView campusPlanRegularPriceText, @NonNull TextView campusPlanTotalPriceText,
      @NonNull AppCompatImageView campusSimsLogo, @NonNull TextView dataItemSelectedTitle,
      @NonNull TextView dataItemUnselectedTitle, @NonNull LinearLayout dividerList,
      @NonNull RecyclerView monthSelection,
      @NonNull RecyclerViewPositionIndicator monthSelectionPointer,
      @NonNull RecyclerView planSelection, @NonNull AppCompatImageView promoCampusImageBackground,
      @NonNull AppCompatImageView promoDialogImage, @NonNull ScrollView scrollView2,
      @NonNull TextView subTitle, @NonNull TextView title, @NonNull TextView unlimitedCapHotspot,
      @NonNull TextView unlimitedCapVideo, @NonNull LinearLayout unlimitedLayout,
      @NonNull TextView unlimitedLayoutTitle,
      @NonNull RippleAnimatedLayout unlimitedPlanSelection,
      @NonNull TextView videoStreamingMessage) {
    // Plain assignments with no side effects; each parameter lands in the field of the same name.
    this.rootView = rootView;
    this.backButton = backButton;
    this.broadbandLabelContainer = broadbandLabelContainer;
    this.broadbandLabelLoader = broadbandLabelLoader;
    this.campusButtonContinue = campusButtonContinue;
    this.campusPlanDescriptionText = campusPlanDescriptionText;
    this.campusPlanHolidayBubblePromoText = campusPlanHolidayBubblePromoText;
    this.campusPlanHolidayPromoText = campusPlanHolidayPromoText;
    this.campusPlanIntroOfferText = campusPlanIntroOfferText;
    this.campusPlanMonthText = campusPlanMonthText;
    this.campusPlanPriceText = campusPlanPriceText;
    this.campusPlanRegularPriceText = campusPlanRegularPriceText;
    this.campusPlanTotalPriceText = campusPlanTotalPriceText;
    this.campusSimsLogo = campusSimsLogo;
    this.dataItemSelectedTitle = dataItemSelectedTitle;
    this.dataItemUnselectedTitle = dataItemUnselectedTitle;
    this.dividerList = dividerList;
    this.monthSelection = monthSelection;
    this.monthSelectionPointer = monthSelectionPointer;
    this.planSelection = planSelection;
    this.promoCampusImageBackground = promoCampusImageBackground;
    this.promoDialogImage = promoDialogImage;
    this.scrollView2 = scrollView2;
    this.subTitle = subTitle;
    this.title = title;
    this.unlimitedCapHotspot = unlimitedCapHotspot;
    this.unlimitedCapVideo = unlimitedCapVideo;
    this.unlimitedLayout = unlimitedLayout;
    this.unlimitedLayoutTitle = unlimitedLayoutTitle;
    this.unlimitedPlanSelection = unlimitedPlanSelection;
    this.videoStreamingMessage = videoStreamingMessage;
  }

  /**
   * Returns the stored rootView field itself, the same view bind was given, so adding it to a
   * container adds the inflated tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against any
   * container. Use the three-argument form when a parent is known.
   */
  @NonNull
  public static FragmentCampusPlanSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because the method then
   * calls parent.addView on it.
   */
  @NonNull
  public static FragmentCampusPlanSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching. The parent only supplies layout
    // parameters, and inflate returns the layout's own top view rather than the parent.
    View root = inflater.inflate(R.layout.fragment_campus_plan_selection, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps root pointing at the new layout's top view, which bind needs as
      // its starting point.
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with root
    // already added to parent.
    return bind(root);
  }

  /**
   * rootView must be this layout's top-level view, since bind searches beneath it and later casts
   * and stores it as the ConstraintLayout root.
   */
  @NonNull
  public static FragmentCampusPlanSelectionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then holds the missing view's id.
    int id;
    // Labels and local variables live in separate namespaces in Java, so this block label and the
    // String declared after the block can both be called missingId.
    missingId: {
      // id is written before each lookup so that on a break it names exactly the view that was not
      // found. Checks run top to bottom and stop at the first gap. If backButton exists but
      // broadbandLabelContainer does not, the message names broadbandLabelContainer and no later
      // view is checked.
      id = R.id.backButton;
      // The lookup's return type is inferred from the variable, so a view of an unrelated class at
      // this id raises ClassCastException on this line instead of the missing-view error.
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.broadbandLabelContainer;
      FrameLayout broadbandLabelContainer = ViewBindings.findChildViewById(rootView, id);
      if (broadbandLabelContainer == null) {
        break missingId;
      }

      id = R.id.broadbandLabelLoader;
      ProgressBar broadbandLabelLoader = ViewBindings.findChildViewById(rootView, id);
      if (broadbandLabelLoader == null) {
        break missingId;
      }

      id = R.id.campusButtonContinue;
      AppCompatButton campusButtonContinue = ViewBindings.findChildViewById(rootView, id);
      if (campusButtonContinue == null) {
        break missingId;
      }

      id = R.id.campusPlanDescriptionText;
      TextView campusPlanDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (campusPlanDescriptionText == null) {
        break missingId;
      }

      id = R.id.campusPlanHolidayBubblePromoText;
      AppCompatTextView campusPlanHolidayBubblePromoText = ViewBindings.findChildViewById(rootView, id);
      if (campusPlanHolidayBubblePromoText == null) {
        break missingId;
      }

      id = R.id.campusPlanHolidayPromoText;
      TextView campusPlanHolidayPromoText = ViewBindings.findChildViewById(rootView, id);
      if (campusPlanHolidayPromoText == null) {
        break missingId;
      }

      id = R.id.campusPlanIntroOfferText;
      TextView campusPlanIntroOfferText = ViewBindings.findChildViewById(rootView, id);
      if (campusPlanIntroOfferText == null) {
        break missingId;
      }

      id = R.id.campusPlanMonthText;
      TextView campusPlanMonthText = ViewBindings.findChildViewById(rootView, id);
      if (campusPlanMonthText == null) {
        break missingId;
      }

      id = R.id.campusPlanPriceText;
      TextView campusPlanPriceText = ViewBindings.findChildViewById(rootView, id);
      if (campusPlanPriceText == null) {
        break missingId;
      }

      id = R.id.campusPlanRegularPriceText;
      TextView campusPlanRegularPriceText = ViewBindings.findChildViewById(rootView, id);
      if (campusPlanRegularPriceText == null) {
        break missingId;
      }

      id = R.id.campusPlanTotalPriceText;
      TextView campusPlanTotalPriceText = ViewBindings.findChildViewById(rootView, id);
      if (campusPlanTotalPriceText == null) {
        break missingId;
      }

      id = R.id.campusSimsLogo;
      AppCompatImageView campusSimsLogo = ViewBindings.findChildViewById(rootView, id);
      if (campusSimsLogo == null) {
        break missingId;
      }

      id = R.id.dataItemSelectedTitle;
      TextView dataItemSelectedTitle = ViewBindings.findChildViewById(rootView, id);
      if (dataItemSelectedTitle == null) {
        break missingId;
      }

      id = R.id.dataItemUnselectedTitle;
      TextView dataItemUnselectedTitle = ViewBindings.findChildViewById(rootView, id);
      if (dataItemUnselectedTitle == null) {
        break missingId;
      }

      id = R.id.dividerList;
      LinearLayout dividerList = ViewBindings.findChildViewById(rootView, id);
      if (dividerList == null) {
        break missingId;
      }

      id = R.id.monthSelection;
      RecyclerView monthSelection = ViewBindings.findChildViewById(rootView, id);
      if (monthSelection == null) {
        break missingId;
      }

      id = R.id.monthSelectionPointer;
      RecyclerViewPositionIndicator monthSelectionPointer = ViewBindings.findChildViewById(rootView, id);
      if (monthSelectionPointer == null) {
        break missingId;
      }

      id = R.id.planSelection;
      RecyclerView planSelection = ViewBindings.findChildViewById(rootView, id);
      if (planSelection == null) {
        break missingId;
      }

      id = R.id.promoCampusImageBackground;
      AppCompatImageView promoCampusImageBackground = ViewBindings.findChildViewById(rootView, id);
      if (promoCampusImageBackground == null) {
        break missingId;
      }

      id = R.id.promoDialogImage;
      AppCompatImageView promoDialogImage = ViewBindings.findChildViewById(rootView, id);
      if (promoDialogImage == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.unlimitedCapHotspot;
      TextView unlimitedCapHotspot = ViewBindings.findChildViewById(rootView, id);
      if (unlimitedCapHotspot == null) {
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

      id = R.id.unlimitedPlanSelection;
      RippleAnimatedLayout unlimitedPlanSelection = ViewBindings.findChildViewById(rootView, id);
      if (unlimitedPlanSelection == null) {
        break missingId;
      }

      id = R.id.videoStreamingMessage;
      TextView videoStreamingMessage = ViewBindings.findChildViewById(rootView, id);
      if (videoStreamingMessage == null) {
        break missingId;
      }

      // Reached only when all thirty lookups returned non-null. The arguments must stay in
      // constructor order, and since most of them are TextView, swapping two still compiles but
      // binds the wrong views.
      return new FragmentCampusPlanSelectionBinding((ConstraintLayout) rootView, backButton,
          broadbandLabelContainer, broadbandLabelLoader, campusButtonContinue,
          campusPlanDescriptionText, campusPlanHolidayBubblePromoText, campusPlanHolidayPromoText,
          campusPlanIntroOfferText, campusPlanMonthText, campusPlanPriceText,
          campusPlanRegularPriceText, campusPlanTotalPriceText, campusSimsLogo,
          dataItemSelectedTitle, dataItemUnselectedTitle, dividerList, monthSelection,
          monthSelectionPointer, planSelection, promoCampusImageBackground, promoDialogImage,
          scrollView2, subTitle, title, unlimitedCapHotspot, unlimitedCapVideo, unlimitedLayout,
          unlimitedLayoutTitle, unlimitedPlanSelection, videoStreamingMessage);
    }
    // Reached only through a break. getResourceName turns the integer id into its full package,
    // type and entry name, so the message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as a NullPointerException, so code that catches that type around bind or inflate will
    // also catch this case; no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
