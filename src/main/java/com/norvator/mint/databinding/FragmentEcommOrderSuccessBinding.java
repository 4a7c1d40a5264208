/*
 * Wraps one inflated layout resource as a set of typed view references. Both inflate overloads
 * turn the layout into a view tree and then call bind. bind looks up 33 required descendants by id
 * and passes them, with the root, to the constructor, which stores them in final fields. Callers
 * can then reach each view without their own findViewById calls. A missing view fails the whole
 * bind with a NullPointerException naming the first absent id, and a root that is not a
 * CoordinatorLayout fails with a ClassCastException.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.norvator.mint.R;
import com.norvator.mint.customcomponents.TitleCasedCollapsingToolbarLayout;

/**
 * Implements the androidx ViewBinding contract, whose only method is getRoot. Each instance holds
 * only view references and no other state, so keeping a binding keeps its whole view tree
 * reachable.
 */
public final class FragmentEcommOrderSuccessBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to CoordinatorLayout. The other 33 fields are all found among
   * its descendants.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Looked up first in bind, so when the layout lacks it the exception names this id even if later
   * views are also missing.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatButton buttonContinue;

  /**
   * Declared with the project's own toolbar subclass, so the layout must use that class or a
   * subclass for this id. The generic return of findChildViewById lets a mismatch surface as a
   * ClassCastException at the assignment in bind.
   */
  @NonNull
  public final TitleCasedCollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final AppCompatTextView orderIdNumber;

  @NonNull
  public final AppCompatTextView promoText;

  @NonNull
  public final AppCompatTextView promoTitle;

  /**
   * The three billing text views and the three shipping text views are each found by their own id,
   * so swapping two ids in the layout swaps which view a caller writes to, with no error.
   */
  @NonNull
  public final AppCompatTextView purchaseBillingAddressOverviewCity;

  @NonNull
  public final AppCompatTextView purchaseBillingAddressOverviewName;

  @NonNull
  public final AppCompatTextView purchaseBillingAddressOverviewStreet;

  /**
   * This container and the text fields beside it are found separately from the root. bind does not
   * check that the texts sit inside the container, only that each exists somewhere below the root.
   */
  @NonNull
  public final LinearLayout purchasePaymentOverview;

  @NonNull
  public final AppCompatTextView purchasePaymentOverviewSubtitle;

  @NonNull
  public final AppCompatTextView purchasePaymentOverviewTitle;

  @NonNull
  public final AppCompatTextView purchasePaymentTitle;

  @NonNull
  public final AppCompatTextView purchasePersonalEmail;

  @NonNull
  public final AppCompatTextView purchasePersonalName;

  @NonNull
  public final LinearLayout purchasePersonalOverview;

  @NonNull
  public final AppCompatTextView purchasePersonalTitle;

  /**
   * The one image button among the fields; its declared type is the type bind's lookup result is
   * cast to, unlike buttonContinue, which is an AppCompatButton.
   */
  @NonNull
  public final AppCompatImageButton purchaseProductCollapsedBackButton;

  @NonNull
  public final LinearLayout purchaseProductOverview;

  @NonNull
  public final AppCompatTextView purchaseProductOverviewData;

  @NonNull
  public final AppCompatTextView purchaseProductOverviewMinutes;

  @NonNull
  public final AppCompatTextView purchaseProductOverviewPromoCallout;

  @NonNull
  public final AppCompatTextView purchaseProductOverviewSms;

  @NonNull
  public final AppCompatTextView purchaseProductOverviewTitle;

  @NonNull
  public final LinearLayout purchaseShippingAddressOverview;

  @NonNull
  public final AppCompatTextView purchaseShippingAddressOverviewCity;

  @NonNull
  public final AppCompatTextView purchaseShippingAddressOverviewName;

  @NonNull
  public final AppCompatTextView purchaseShippingAddressOverviewStreet;

  @NonNull
  public final AppCompatTextView purchaseShippingAddressTitle;

  @NonNull
  public final AppCompatTextView purchaseSummaryDeliveryOverviewText;

  @NonNull
  public final LinearLayout shippingPromoLayout;

  /**
   * Last field and last lookup in bind. A layout missing only this view still runs all 32 earlier
   * lookups before failing.
   */
  @NonNull
  public final AppCompatTextView simTypeLabel;

  public FragmentEcommOrderSuccessBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatButton buttonContinue,
      @NonNull TitleCasedCollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull LinearLayout contentView, @NonNull AppCompatTextView orderIdNumber,
      @NonNull AppCompatTextView promoText, @NonNull AppCompatTextView promoTitle,
      @NonNull AppCompatTextView purchaseBillingAddressOverviewCity,
      @NonNull AppCompatTextView purchaseBillingAddressOverviewName,
      @NonNull AppCompatTextView purchaseBillingAddressOverviewStreet,
      @NonNull LinearLayout purchasePaymentOverview,
      @NonNull AppCompatTextView purchasePaymentOverviewSubtitle,
      @NonNull AppCompatTextView purchasePaymentOverviewTitle,
      @NonNull AppCompatTextView purchasePaymentTitle,
      @NonNull AppCompatTextView purchasePersonalEmail,
      @NonNull AppCompatTextView purchasePersonalName,
      @NonNull LinearLayout purchasePersonalOverview,
      @NonNull AppCompatTextView purchasePersonalTitle,
      @NonNull AppCompatImageButton purchaseProductCollapsedBackButton,
      @NonNull LinearLayout purchaseProductOverview,
      @NonNull AppCompatTextView purchaseProductOverviewData,
      @NonNull AppCompatTextView purchaseProductOverviewMinutes,
      @NonNull AppCompatTextView purchaseProductOverviewPromoCallout,
      @NonNull AppCompatTextView purchaseProductOverviewSms,
      @NonNull AppCompatTextView purchaseProductOverviewTitle,
      @NonNull LinearLayout purchaseShippingAddressOverview,
      @NonNull AppCompatTextView purchaseShippingAddressOverviewCity,
      @NonNull AppCompatTextView purchaseShippingAddressOverviewName,
      @NonNull AppCompatTextView purchaseShippingAddressOverviewStreet,
      @NonNull AppCompatTextView purchaseShippingAddressTitle,
      @NonNull AppCompatTextView purchaseSummaryDeliveryOverviewText,
      @NonNull LinearLayout shippingPromoLayout, @NonNull AppCompatTextView simTypeLabel) {
    // Only references are stored; the views themselves are not copied or altered, so changes made
    // through these fields show on screen directly.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.buttonContinue = buttonContinue;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.contentView = contentView;
    this.orderIdNumber = orderIdNumber;
    this.promoText = promoText;
    this.promoTitle = promoTitle;
    this.purchaseBillingAddressOverviewCity = purchaseBillingAddressOverviewCity;
    this.purchaseBillingAddressOverviewName = purchaseBillingAddressOverviewName;
    this.purchaseBillingAddressOverviewStreet = purchaseBillingAddressOverviewStreet;
    this.purchasePaymentOverview = purchasePaymentOverview;
    this.purchasePaymentOverviewSubtitle = purchasePaymentOverviewSubtitle;
    this.purchasePaymentOverviewTitle = purchasePaymentOverviewTitle;
    this.purchasePaymentTitle = purchasePaymentTitle;
    this.purchasePersonalEmail = purchasePersonalEmail;
    this.purchasePersonalName = purchasePersonalName;
    this.purchasePersonalOverview = purchasePersonalOverview;
    this.purchasePersonalTitle = purchasePersonalTitle;
    this.purchaseProductCollapsedBackButton = purchaseProductCollapsedBackButton;
    this.purchaseProductOverview = purchaseProductOverview;
    this.purchaseProductOverviewData = purchaseProductOverviewData;
    this.purchaseProductOverviewMinutes = purchaseProductOverviewMinutes;
    this.purchaseProductOverviewPromoCallout = purchaseProductOverviewPromoCallout;
    this.purchaseProductOverviewSms = purchaseProductOverviewSms;
    this.purchaseProductOverviewTitle = purchaseProductOverviewTitle;
    this.purchaseShippingAddressOverview = purchaseShippingAddressOverview;
    this.purchaseShippingAddressOverviewCity = purchaseShippingAddressOverviewCity;
    this.purchaseShippingAddressOverviewName = purchaseShippingAddressOverviewName;
    this.purchaseShippingAddressOverviewStreet = purchaseShippingAddressOverviewStreet;
    this.purchaseShippingAddressTitle = purchaseShippingAddressTitle;
    this.purchaseSummaryDeliveryOverviewText = purchaseSummaryDeliveryOverviewText;
    this.shippingPromoLayout = shippingPromoLayout;
    this.simTypeLabel = simTypeLabel;
  }

  /**
   * Covariant return: it narrows the View type declared by ViewBinding to CoordinatorLayout, so
   * callers get the concrete root type without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEcommOrderSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to build layout params from, so the layout
    // attributes on the XML root are not turned into params. Nothing is attached anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent may be true only when parent is non-null, since addView is then called on it.
   * parent is otherwise used only by the inflater to build the root's layout params.
   */
  @NonNull
  public static FragmentEcommOrderSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, because with true it returns the parent rather than the
    // inflated root, and bind needs the root. The parent still supplies layout params for the
    // root.
    View root = inflater.inflate(R.layout.fragment_ecomm_order_success, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, gives the same tree as letting the inflater attach, while
      // keeping root in hand for bind.
      parent.addView(root);
    }
    // Binding runs after any attach. If a required view is missing, the root has already been
    // added to parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Works on any already-inflated view, such as a fragment's view. rootView must be a
   * CoordinatorLayout containing all 33 ids below it, or this throws instead of returning. Each
   * call builds a new binding, so repeated calls on one view give separate objects that share the
   * same views.
   */
  @NonNull
  public static FragmentEcommOrderSuccessBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its resource name is reported.
    int id;
    // A labeled block gives every failed lookup a single exit without nesting. id is declared
    // outside the block so its last value survives the break.
    missingId: {
      // id is set before each lookup, not after, so at a break it still holds the view that was
      // not found.
      id = R.id.appBarLayout;
      // findChildViewById searches the children of rootView and their descendants and returns null
      // when nothing matches. It never matches rootView itself.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.buttonContinue;
      AppCompatButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      TitleCasedCollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      // Lookup order decides which id is reported when several are missing. For a layout lacking
      // both orderIdNumber and promoText, the first four checks pass, id becomes orderIdNumber,
      // that lookup returns null and the block breaks. Only orderIdNumber is named, and promoText
      // is never looked up.
      id = R.id.orderIdNumber;
      AppCompatTextView orderIdNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderIdNumber == null) {
        break missingId;
      }

      id = R.id.promoText;
      AppCompatTextView promoText = ViewBindings.findChildViewById(rootView, id);
      if (promoText == null) {
        break missingId;
      }

      id = R.id.promoTitle;
      AppCompatTextView promoTitle = ViewBindings.findChildViewById(rootView, id);
      if (promoTitle == null) {
        break missingId;
      }

      id = R.id.purchaseBillingAddressOverviewCity;
      AppCompatTextView purchaseBillingAddressOverviewCity = ViewBindings.findChildViewById(rootView, id);
      if (purchaseBillingAddressOverviewCity == null) {
        break missingId;
      }

      id = R.id.purchaseBillingAddressOverviewName;
      AppCompatTextView purchaseBillingAddressOverviewName = ViewBindings.findChildViewById(rootView, id);
      if (purchaseBillingAddressOverviewName == null) {
        break missingId;
      }

      id = R.id.purchaseBillingAddressOverviewStreet;
      AppCompatTextView purchaseBillingAddressOverviewStreet = ViewBindings.findChildViewById(rootView, id);
      if (purchaseBillingAddressOverviewStreet == null) {
        break missingId;
      }

      id = R.id.purchasePaymentOverview;
      LinearLayout purchasePaymentOverview = ViewBindings.findChildViewById(rootView, id);
      if (purchasePaymentOverview == null) {
        break missingId;
      }

      id = R.id.purchasePaymentOverviewSubtitle;
      AppCompatTextView purchasePaymentOverviewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (purchasePaymentOverviewSubtitle == null) {
        break missingId;
      }

      id = R.id.purchasePaymentOverviewTitle;
      AppCompatTextView purchasePaymentOverviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (purchasePaymentOverviewTitle == null) {
        break missingId;
      }

      id = R.id.purchasePaymentTitle;
      AppCompatTextView purchasePaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (purchasePaymentTitle == null) {
        break missingId;
      }

      id = R.id.purchasePersonalEmail;
      AppCompatTextView purchasePersonalEmail = ViewBindings.findChildViewById(rootView, id);
      if (purchasePersonalEmail == null) {
        break missingId;
      }

      id = R.id.purchasePersonalName;
      AppCompatTextView purchasePersonalName = ViewBindings.findChildViewById(rootView, id);
      if (purchasePersonalName == null) {
        break missingId;
      }

      id = R.id.purchasePersonalOverview;
      LinearLayout purchasePersonalOverview = ViewBindings.findChildViewById(rootView, id);
      if (purchasePersonalOverview == null) {
        break missingId;
      }

      id = R.id.purchasePersonalTitle;
      AppCompatTextView purchasePersonalTitle = ViewBindings.findChildViewById(rootView, id);
      if (purchasePersonalTitle == null) {
        break missingId;
      }

      id = R.id.purchaseProductCollapsedBackButton;
      AppCompatImageButton purchaseProductCollapsedBackButton = ViewBindings.findChildViewById(rootView, id);
      if (purchaseProductCollapsedBackButton == null) {
        break missingId;
      }

      id = R.id.purchaseProductOverview;
      LinearLayout purchaseProductOverview = ViewBindings.findChildViewById(rootView, id);
      if (purchaseProductOverview == null) {
        break missingId;
      }

      id = R.id.purchaseProductOverviewData;
      AppCompatTextView purchaseProductOverviewData = ViewBindings.findChildViewById(rootView, id);
      if (purchaseProductOverviewData == null) {
        break missingId;
      }

      id = R.id.purchaseProductOverviewMinutes;
      AppCompatTextView purchaseProductOverviewMinutes = ViewBindings.findChildViewById(rootView, id);
      if (purchaseProductOverviewMinutes == null) {
        break missingId;
      }

      id = R.id.purchaseProductOverviewPromoCallout;
      AppCompatTextView purchaseProductOverviewPromoCallout = ViewBindings.findChildViewById(rootView, id);
      if (purchaseProductOverviewPromoCallout == null) {
        break missingId;
      }

      id = R.id.purchaseProductOverviewSms;
      AppCompatTextView purchaseProductOverviewSms = ViewBindings.findChildViewById(rootView, id);
      if (purchaseProductOverviewSms == null) {
        break missingId;
      }

      id = R.id.purchaseProductOverviewTitle;
      AppCompatTextView purchaseProductOverviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (purchaseProductOverviewTitle == null) {
        break missingId;
      }

      id = R.id.purchaseShippingAddressOverview;
      LinearLayout purchaseShippingAddressOverview = ViewBindings.findChildViewById(rootView, id);
      if (purchaseShippingAddressOverview == null) {
        break missingId;
      }

      id = R.id.purchaseShippingAddressOverviewCity;
      AppCompatTextView purchaseShippingAddressOverviewCity = ViewBindings.findChildViewById(rootView, id);
      if (purchaseShippingAddressOverviewCity == null) {
        break missingId;
      }

      id = R.id.purchaseShippingAddressOverviewName;
      AppCompatTextView purchaseShippingAddressOverviewName = ViewBindings.findChildViewById(rootView, id);
      if (purchaseShippingAddressOverviewName == null) {
        break missingId;
      }

      id = R.id.purchaseShippingAddressOverviewStreet;
      AppCompatTextView purchaseShippingAddressOverviewStreet = ViewBindings.findChildViewById(rootView, id);
      if (purchaseShippingAddressOverviewStreet == null) {
        break missingId;
      }

      id = R.id.purchaseShippingAddressTitle;
      AppCompatTextView purchaseShippingAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (purchaseShippingAddressTitle == null) {
        break missingId;
      }

      id = R.id.purchaseSummaryDeliveryOverviewText;
      AppCompatTextView purchaseSummaryDeliveryOverviewText = ViewBindings.findChildViewById(rootView, id);
      if (purchaseSummaryDeliveryOverviewText == null) {
        break missingId;
      }

      id = R.id.shippingPromoLayout;
      LinearLayout shippingPromoLayout = ViewBindings.findChildViewById(rootView, id);
      if (shippingPromoLayout == null) {
        break missingId;
      }

      id = R.id.simTypeLabel;
      AppCompatTextView simTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (simTypeLabel == null) {
        break missingId;
      }

      // Reached only when all 33 lookups returned views. The cast is checked at runtime, so a root
      // of another type throws ClassCastException here rather than the NullPointerException below.
      return new FragmentEcommOrderSuccessBinding((CoordinatorLayout) rootView, appBarLayout,
          buttonContinue, collapsingToolbarLayout, contentView, orderIdNumber, promoText,
          promoTitle, purchaseBillingAddressOverviewCity, purchaseBillingAddressOverviewName,
          purchaseBillingAddressOverviewStreet, purchasePaymentOverview,
          purchasePaymentOverviewSubtitle, purchasePaymentOverviewTitle, purchasePaymentTitle,
          purchasePersonalEmail, purchasePersonalName, purchasePersonalOverview,
          purchasePersonalTitle, purchaseProductCollapsedBackButton, purchaseProductOverview,
          purchaseProductOverviewData, purchaseProductOverviewMinutes,
          purchaseProductOverviewPromoCallout, purchaseProductOverviewSms,
          purchaseProductOverviewTitle, purchaseShippingAddressOverview,
          purchaseShippingAddressOverviewCity, purchaseShippingAddressOverviewName,
          purchaseShippingAddressOverviewStreet, purchaseShippingAddressTitle,
          purchaseSummaryDeliveryOverviewText, shippingPromoLayout, simTypeLabel);
    }
    // Only reached through a break, so id holds the first lookup that came back null.
    // getResourceName gives the full "package:id/entry" form, for example
    // "com.norvator.mint:id/appBarLayout".
    String missingId = rootView.getResources().getResourceName(id);
    // The resolved name is appended to a fixed prefix. For example, with buttonContinue absent,
    // the appBarLayout check passes, id holds R.id.buttonContinue, and the message ends in
    // "id/buttonContinue".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
