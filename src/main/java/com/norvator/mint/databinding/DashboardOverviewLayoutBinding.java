/*
 * Binds the dashboard_overview_layout XML to typed fields, so callers reach its views without
 * calling findViewById. An instance comes from inflate, which inflates the layout and passes the
 * new root to bind, or from bind called directly on a view that already holds this layout. bind
 * looks up each child ID under the root and keeps the views in locals. Only when all of them are
 * found does it pass them to the constructor, which stores them in final fields. If a child is
 * missing, the lookup stops with a NullPointerException that names that ID.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norvator.mint.R;
import com.norvator.mint.customcomponents.GaugeView;
import com.norvator.mint.customcomponents.MintTitleCasingTextView;

/**
 * Every field is final and is set once by the constructor, so an instance stays tied to the single
 * view tree it was built from; binding a new tree needs a new instance.
 */
public final class DashboardOverviewLayoutBinding implements ViewBinding {
  /**
   * The layout's top view as a ConstraintLayout; bind casts the given view to this type, so a root
   * of another type fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonViewOffer;

  @NonNull
  public final AppCompatTextView currentPlanTextView;

  /**
   * This is the same object as rootView, because bind assigns the root itself here instead of
   * looking up a child, so this field can never cause a missing-view error.
   */
  @NonNull
  public final ConstraintLayout dashboardContainer;

  @NonNull
  public final AppCompatTextView dataRemainingTextView;

  @NonNull
  public final AppCompatTextView dataRenewalTextView;

  @NonNull
  public final LottieAnimationView foxAnimationView;

  @NonNull
  public final LottieAnimationView foxPromoAnimationView;

  @NonNull
  public final AppCompatTextView internationalAmountTextView;

  @NonNull
  public final LinearLayout internationalContainer;

  @NonNull
  public final AppCompatTextView internationalTextViewLabel;

  @NonNull
  public final ConstraintLayout loadUpContainer;

  @NonNull
  public final AppCompatImageView loadUpIconImageView;

  @NonNull
  public final AppCompatTextView loadUpTextView;

  @NonNull
  public final AppCompatTextView monthTextView;

  @NonNull
  public final AppCompatTextView nameTextView;

  /**
   * This field has only the base View type, so callers get just the View API from it unless they
   * cast it.
   */
  @NonNull
  public final View notificationButton;

  @NonNull
  public final AppCompatTextView phoneNumberTextView;

  @NonNull
  public final LottieAnimationView promoAnimationView;

  @NonNull
  public final AppCompatTextView promoScrollIndicator;

  @NonNull
  public final LinearLayout promotionFeaturesView;

  /**
   * The assignment in bind casts the found view to GaugeView, so a view of a different type under
   * this ID fails at bind time with ClassCastException.
   */
  @NonNull
  public final GaugeView remainingDataGaugeView;

  @NonNull
  public final GaugeView remainingHotspotDataGaugeView;

  @NonNull
  public final AppCompatTextView remainingTextView;

  @NonNull
  public final View verticalLine;

  @NonNull
  public final AppCompatTextView walletAmountTextView;

  @NonNull
  public final LinearLayout walletContainer;

  @NonNull
  public final AppCompatTextView walletLabelTextView;

  @NonNull
  public final LottieAnimationView welcomeAnimationView;

  /**
   * As with the gauges, a view under this ID that is not a MintTitleCasingTextView fails the cast
   * inside bind.
   */
  @NonNull
  public final MintTitleCasingTextView welcomeTextView;

  /**
   * Stores the given views without checking them; bind is the path that guarantees each one is
   * non-null, so direct callers must keep that promise themselves.
   */
  public DashboardOverviewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonViewOffer, @NonNull AppCompatTextView currentPlanTextView,
      @NonNull ConstraintLayout dashboardContainer, @NonNull AppCompatTextView dataRemainingTextView,
      @NonNull AppCompatTextView dataRenewalTextView,
      @NonNull LottieAnimationView foxAnimationView,
      @NonNull LottieAnimationView foxPromoAnimationView,
      @NonNull AppCompatTextView internationalAmountTextView,
      @NonNull LinearLayout internationalContainer,
      @NonNull AppCompatTextView internationalTextViewLabel,
      @NonNull ConstraintLayout loadUpContainer, @NonNull AppCompatImageView loadUpIconImageView,
      @NonNull AppCompatTextView loadUpTextView, @NonNull AppCompatTextView monthTextView,
      @NonNull AppCompatTextView nameTextView, @NonNull View notificationButton,
      @NonNull AppCompatTextView phoneNumberTextView,
      @NonNull LottieAnimationView promoAnimationView,
      @NonNull AppCompatTextView promoScrollIndicator,
      @NonNull LinearLayout promotionFeaturesView,
      @NonNull GaugeView remainingDataGaugeView,
      @NonNull GaugeView remainingHotspotDataGaugeView,
      @NonNull AppCompatTextView remainingTextView, @NonNull View verticalLine,
      @NonNull AppCompatTextView walletAmountTextView,
      @NonNull LinearLayout walletContainer,
      @NonNull AppCompatTextView walletLabelTextView,
      @NonNull LottieAnimationView welcomeAnimationView,
      @NonNull MintTitleCasingTextView welcomeTextView) {
    // Parameters are matched only by position, and many share the AppCompatTextView type, so
    // swapping two of them in a call compiles but wires the wrong views to these fields.
    this.rootView = rootView;
    this.buttonViewOffer = buttonViewOffer;
    this.currentPlanTextView = currentPlanTextView;
    this.dashboardContainer = dashboardContainer;
    this.dataRemainingTextView = dataRemainingTextView;
    this.dataRenewalTextView = dataRenewalTextView;
    this.foxAnimationView = foxAnimationView;
    this.foxPromoAnimationView = foxPromoAnimationView;
    this.internationalAmountTextView = internationalAmountTextView;
    this.internationalContainer = internationalContainer;
    this.internationalTextViewLabel = internationalTextViewLabel;
    this.loadUpContainer = loadUpContainer;
    this.loadUpIconImageView = loadUpIconImageView;
    this.loadUpTextView = loadUpTextView;
    this.monthTextView = monthTextView;
    this.nameTextView = nameTextView;
    this.notificationButton = notificationButton;
    this.phoneNumberTextView = phoneNumberTextView;
    this.promoAnimationView = promoAnimationView;
    this.promoScrollIndicator = promoScrollIndicator;
    this.promotionFeaturesView = promotionFeaturesView;
    this.remainingDataGaugeView = remainingDataGaugeView;
    this.remainingHotspotDataGaugeView = remainingHotspotDataGaugeView;
    this.remainingTextView = remainingTextView;
    this.verticalLine = verticalLine;
    this.walletAmountTextView = walletAmountTextView;
    this.walletContainer = walletContainer;
    this.walletLabelTextView = walletLabelTextView;
    this.welcomeAnimationView = welcomeAnimationView;
    this.welcomeTextView = welcomeTextView;
  }

  /**
   * Returns the ConstraintLayout that was passed to the constructor, narrowing ViewBinding's View
   * return type so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build LayoutParams from, so the layout_ attributes
   * on the XML root are dropped; use the three-argument form when the target container is known.
   */
  @NonNull
  public static DashboardOverviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent while not attaching still lets the inflater build LayoutParams that suit
   * parent; when attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static DashboardOverviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view separately means inflate returns the layout's own root,
    // which bind needs; with true it would return parent instead.
    View root = inflater.inflate(R.layout.dashboard_overview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that holds this layout, whether just inflated or already on screen, and it
   * searches beneath rootView with ViewBindings.findChildViewById. All views are gathered before
   * the constructor runs, so no half-built binding is ever returned.
   */
  @NonNull
  public static DashboardOverviewLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw after it,
    // and id still holds the last ID tried, which is the missing one.
    missingId: {
      id = R.id.buttonViewOffer;
      AppCompatButton buttonViewOffer = ViewBindings.findChildViewById(rootView, id);
      if (buttonViewOffer == null) {
        break missingId;
      }

      id = R.id.currentPlanTextView;
      AppCompatTextView currentPlanTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentPlanTextView == null) {
        break missingId;
      }

      // The root is cast here instead of being looked up, so a root that is not a ConstraintLayout
      // fails with ClassCastException right after the first two lookups succeed.
      ConstraintLayout dashboardContainer = (ConstraintLayout) rootView;

      id = R.id.dataRemainingTextView;
      AppCompatTextView dataRemainingTextView = ViewBindings.findChildViewById(rootView, id);
      if (dataRemainingTextView == null) {
        break missingId;
      }

      id = R.id.dataRenewalTextView;
      AppCompatTextView dataRenewalTextView = ViewBindings.findChildViewById(rootView, id);
      if (dataRenewalTextView == null) {
        break missingId;
      }

      id = R.id.foxAnimationView;
      LottieAnimationView foxAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (foxAnimationView == null) {
        break missingId;
      }

      id = R.id.foxPromoAnimationView;
      LottieAnimationView foxPromoAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (foxPromoAnimationView == null) {
        break missingId;
      }

      id = R.id.internationalAmountTextView;
      AppCompatTextView internationalAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (internationalAmountTextView == null) {
        break missingId;
      }

      id = R.id.internationalContainer;
      LinearLayout internationalContainer = ViewBindings.findChildViewById(rootView, id);
      if (internationalContainer == null) {
        break missingId;
      }

      id = R.id.internationalTextViewLabel;
      AppCompatTextView internationalTextViewLabel = ViewBindings.findChildViewById(rootView, id);
      if (internationalTextViewLabel == null) {
        break missingId;
      }

      id = R.id.loadUpContainer;
      ConstraintLayout loadUpContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadUpContainer == null) {
        break missingId;
      }

      id = R.id.loadUpIconImageView;
      AppCompatImageView loadUpIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (loadUpIconImageView == null) {
        break missingId;
      }

      id = R.id.loadUpTextView;
      AppCompatTextView loadUpTextView = ViewBindings.findChildViewById(rootView, id);
      if (loadUpTextView == null) {
        break missingId;
      }

      id = R.id.monthTextView;
      AppCompatTextView monthTextView = ViewBindings.findChildViewById(rootView, id);
      if (monthTextView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      AppCompatTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.notificationButton;
      View notificationButton = ViewBindings.findChildViewById(rootView, id);
      if (notificationButton == null) {
        break missingId;
      }

      id = R.id.phoneNumberTextView;
      AppCompatTextView phoneNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTextView == null) {
        break missingId;
      }

      id = R.id.promoAnimationView;
      LottieAnimationView promoAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (promoAnimationView == null) {
        break missingId;
      }

      id = R.id.promoScrollIndicator;
      AppCompatTextView promoScrollIndicator = ViewBindings.findChildViewById(rootView, id);
      if (promoScrollIndicator == null) {
        break missingId;
      }

      id = R.id.promotionFeaturesView;
      LinearLayout promotionFeaturesView = ViewBindings.findChildViewById(rootView, id);
      if (promotionFeaturesView == null) {
        break missingId;
      }

      id = R.id.remainingDataGaugeView;
      GaugeView remainingDataGaugeView = ViewBindings.findChildViewById(rootView, id);
      if (remainingDataGaugeView == null) {
        break missingId;
      }

      id = R.id.remainingHotspotDataGaugeView;
      GaugeView remainingHotspotDataGaugeView = ViewBindings.findChildViewById(rootView, id);
      if (remainingHotspotDataGaugeView == null) {
        break missingId;
      }

      id = R.id.remainingTextView;
      AppCompatTextView remainingTextView = ViewBindings.findChildViewById(rootView, id);
      if (remainingTextView == null) {
        break missingId;
      }

      id = R.id.verticalLine;
      View verticalLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine == null) {
        break missingId;
      }

      id = R.id.walletAmountTextView;
      AppCompatTextView walletAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (walletAmountTextView == null) {
        break missingId;
      }

      id = R.id.walletContainer;
      LinearLayout walletContainer = ViewBindings.findChildViewById(rootView, id);
      if (walletContainer == null) {
        break missingId;
      }

      id = R.id.walletLabelTextView;
      AppCompatTextView walletLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (walletLabelTextView == null) {
        break missingId;
      }

      id = R.id.welcomeAnimationView;
      LottieAnimationView welcomeAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (welcomeAnimationView == null) {
        break missingId;
      }

      id = R.id.welcomeTextView;
      MintTitleCasingTextView welcomeTextView = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTextView == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view; the root is cast again for the
      // rootView field and is the same object as dashboardContainer.
      return new DashboardOverviewLayoutBinding((ConstraintLayout) rootView, buttonViewOffer,
          currentPlanTextView, dashboardContainer, dataRemainingTextView, dataRenewalTextView,
          foxAnimationView, foxPromoAnimationView, internationalAmountTextView,
          internationalContainer, internationalTextViewLabel, loadUpContainer, loadUpIconImageView,
          loadUpTextView, monthTextView, nameTextView, notificationButton, phoneNumberTextView,
          promoAnimationView, promoScrollIndicator, promotionFeaturesView, remainingDataGaugeView,
          remainingHotspotDataGaugeView, remainingTextView, verticalLine, walletAmountTextView,
          walletContainer, walletLabelTextView, welcomeAnimationView, welcomeTextView);
    }
    // Example: if loadUpTextView is absent, id still holds R.id.loadUpTextView, and
    // getResourceName turns it into the package:id/loadUpTextView form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is not caught here, so it reaches whoever called bind, or called inflate,
    // which calls bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
