/*
 * Inflates the fragment_plan_purchase layout and keeps a typed, final reference to each identified
 * view in it, so callers can reach those views without their own findViewById calls. Both inflate
 * overloads inflate the layout and then pass the root to bind. bind looks up every required child
 * by id in a fixed order and passes the results to the constructor. The first id that cannot be
 * found stops the lookups and raises a NullPointerException naming that id, so bind never returns
 * a partly filled binding. The root must be a CoordinatorLayout, and it is stored twice, as
 * rootView and as fullView.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.norvator.mint.R;
import com.norvator.mint.customcomponents.TitleCasedCollapsingToolbarLayout;

/**
 * The binding only stores references. It sets no text, listeners, adapters, checked states or
 * visibility, so all of that stays with the caller. Until the caller changes them, views show
 * whatever the layout XML gives them. Holding a binding keeps every referenced view reachable.
 */
public final class FragmentPlanPurchaseBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns. bind passes this same object here
   * and as fullView, so when the binding is built through bind the two fields always hold one
   * view.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton addPaymentButton;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Shares the AppCompatButton type with addPaymentButton. Only parameter position in the
   * constructor keeps the two from being swapped.
   */
  @NonNull
  public final AppCompatButton buttonContinue;

  /**
   * Typed as the app's own TitleCasedCollapsingToolbarLayout. The view with this id in the XML
   * must be that class or a subclass, or the implicit cast in bind throws ClassCastException.
   */
  @NonNull
  public final TitleCasedCollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final LinearLayout contentView;

  /**
   * Only the RecyclerView reference is held here. No adapter or layout manager is attached in this
   * class, so the caller must supply both before the list shows anything.
   */
  @NonNull
  public final RecyclerView discountView;

  /**
   * Not looked up by id. bind casts the root view itself into this field, so it is a second
   * reference to rootView, not a separate child.
   */
  @NonNull
  public final CoordinatorLayout fullView;

  @NonNull
  public final LinearLayout noPaymentLayout;

  /**
   * Typed as plain TextView, where most text fields here are AppCompatTextView. The cast in bind
   * accepts any TextView subclass under this id.
   */
  @NonNull
  public final TextView noPaymentText;

  @NonNull
  public final AppCompatTextView orderSummaryTitle;

  @NonNull
  public final LinearLayout partialWalletLayout;

  @NonNull
  public final AppCompatTextView partialWalletLayoutWarning;

  /**
   * The only SwitchCompat in the binding. A view of another switch class under this id would fail
   * the cast in bind, because android.widget.Switch is not a SwitchCompat.
   */
  @NonNull
  public final SwitchCompat partialWalletSwitch;

  @NonNull
  public final AppCompatTextView partialWalletTitle;

  @NonNull
  public final AppCompatTextView partialWalletValue;

  @NonNull
  public final LinearLayout purchasePaymentCard;

  @NonNull
  public final AppCompatTextView purchasePaymentCardExpiration;

  @NonNull
  public final AppCompatImageButton purchasePaymentCardSelection;

  @NonNull
  public final AppCompatTextView purchasePaymentCardTitle;

  @NonNull
  public final AppCompatTextView purchasePaymentEditButton;

  @NonNull
  public final LinearLayout purchasePaymentOverview;

  /**
   * Stored as a ProgressBar reference only. This class never shows or hides it, so its starting
   * visibility comes from the XML.
   */
  @NonNull
  public final ProgressBar purchasePaymentOverviewLoader;

  @NonNull
  public final LinearLayout purchasePaymentPayPal;

  @NonNull
  public final AppCompatImageButton purchasePaymentPayPalSelection;

  @NonNull
  public final AppCompatTextView purchasePaymentPayPalSubtitle;

  @NonNull
  public final AppCompatTextView purchasePaymentPayPalTitle;

  @NonNull
  public final AppCompatTextView purchasePaymentTitle;

  @NonNull
  public final LinearLayout purchasePaymentWallet;

  @NonNull
  public final AppCompatImageButton purchasePaymentWalletSelection;

  @NonNull
  public final AppCompatTextView purchasePaymentWalletSubtitle;

  @NonNull
  public final AppCompatTextView purchasePaymentWalletTitle;

  @NonNull
  public final AppCompatImageButton purchaseProductCollapsedBackButton;

  @NonNull
  public final AppCompatTextView purchaseProductOverviewEditImage;

  @NonNull
  public final AppCompatTextView purchaseProductOverviewPrice;

  @NonNull
  public final AppCompatTextView purchaseProductOverviewSubtitle;

  @NonNull
  public final AppCompatTextView purchaseProductOverviewTitle;

  @NonNull
  public final LinearLayout purchaseSummaryOverview;

  @NonNull
  public final ProgressBar purchaseSummaryOverviewLoader;

  @NonNull
  public final LinearLayout purchaseSummaryOverviewPlanCost;

  @NonNull
  public final AppCompatTextView purchaseSummaryOverviewPlanCostTitle;

  @NonNull
  public final AppCompatTextView purchaseSummaryOverviewPlanCostValue;

  @NonNull
  public final LinearLayout purchaseSummaryOverviewRecovery;

  @NonNull
  public final AppCompatTextView purchaseSummaryOverviewRecoveryTitle;

  @NonNull
  public final AppCompatTextView purchaseSummaryOverviewRecoveryValue;

  @NonNull
  public final LinearLayout purchaseSummaryOverviewRenewalBalance;

  @NonNull
  public final AppCompatTextView purchaseSummaryOverviewRenewalBalanceTitle;

  @NonNull
  public final AppCompatTextView purchaseSummaryOverviewRenewalBalanceValue;

  /**
   * This summary group has a container field and a value field but no title field, unlike the
   * neighbouring groups. Only the ids looked up in bind are required.
   */
  @NonNull
  public final LinearLayout purchaseSummaryOverviewStarterKitCredit;

  @NonNull
  public final AppCompatTextView purchaseSummaryOverviewStarterKitCreditValue;

  @NonNull
  public final LinearLayout purchaseSummaryOverviewTotal;

  @NonNull
  public final LinearLayout purchaseSummaryOverviewTotalTax;

  @NonNull
  public final AppCompatTextView purchaseSummaryOverviewTotalTaxTitle;

  @NonNull
  public final AppCompatTextView purchaseSummaryOverviewTotalTaxValue;

  @NonNull
  public final AppCompatTextView purchaseSummaryOverviewTotalValue;

  @NonNull
  public final LinearLayout purchaseSummaryOverviewWalletBalance;

  @NonNull
  public final AppCompatTextView purchaseSummaryOverviewWalletBalanceTitle;

  @NonNull
  public final AppCompatTextView purchaseSummaryOverviewWalletBalanceValue;

  @NonNull
  public final AppCompatTextView renewSoonLabel;

  /**
   * The second RecyclerView, with the same rule as discountView: the caller attaches the adapter
   * and layout manager. The two share a type, so swapping their constructor positions would still
   * compile.
   */
  @NonNull
  public final RecyclerView taxView;

  /**
   * Stores each argument in the field of the same name without checking it. The parameter order
   * must match the argument list in bind exactly. Many parameters share the AppCompatTextView or
   * LinearLayout type, so swapping two would still compile but put the wrong view in each field.
   */
  public FragmentPlanPurchaseBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton addPaymentButton, @NonNull AppBarLayout appBarLayout,
      @NonNull AppCompatButton buttonContinue,
      @NonNull TitleCasedCollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull LinearLayout contentView, @NonNull RecyclerView discountView,
      @NonNull CoordinatorLayout fullView, @NonNull LinearLayout noPaymentLayout,
      @NonNull TextView noPaymentText, @NonNull AppCompatTextView orderSummaryTitle,
      @NonNull LinearLayout partialWalletLayout,
      @NonNull AppCompatTextView partialWalletLayoutWarning,
      @NonNull SwitchCompat partialWalletSwitch, @NonNull AppCompatTextView partialWalletTitle,
      @NonNull AppCompatTextView partialWalletValue, @NonNull LinearLayout purchasePaymentCard,
      @NonNull AppCompatTextView purchasePaymentCardExpiration,
      @NonNull AppCompatImageButton purchasePaymentCardSelection,
      @NonNull AppCompatTextView purchasePaymentCardTitle,
      @NonNull AppCompatTextView purchasePaymentEditButton,
      @NonNull LinearLayout purchasePaymentOverview,
      @NonNull ProgressBar purchasePaymentOverviewLoader,
      @NonNull LinearLayout purchasePaymentPayPal,
      @NonNull AppCompatImageButton purchasePaymentPayPalSelection,
      @NonNull AppCompatTextView purchasePaymentPayPalSubtitle,
      @NonNull AppCompatTextView purchasePaymentPayPalTitle,
      @NonNull AppCompatTextView purchasePaymentTitle, @NonNull LinearLayout purchasePaymentWallet,
      @NonNull AppCompatImageButton purchasePaymentWalletSelection,
      @NonNull AppCompatTextView purchasePaymentWalletSubtitle,
      @NonNull AppCompatTextView purchasePaymentWalletTitle,
      @NonNull AppCompatImageButton purchaseProductCollapsedBackButton,
      @NonNull AppCompatTextView purchaseProductOverviewEditImage,
      @NonNull AppCompatTextView purchaseProductOverviewPrice,
      @NonNull AppCompatTextView purchaseProductOverviewSubtitle,
      @NonNull AppCompatTextView purchaseProductOverviewTitle,
      @NonNull LinearLayout purchaseSummaryOverview,
      @NonNull ProgressBar purchaseSummaryOverviewLoader,
      @NonNull LinearLayout purchaseSummaryOverviewPlanCost,
      @NonNull AppCompatTextView purchaseSummaryOverviewPlanCostTitle,
      @NonNull AppCompatTextView purchaseSummaryOverviewPlanCostValue,
      @NonNull LinearLayout purchaseSummaryOverviewRecovery,
      @NonNull AppCompatTextView purchaseSummaryOverviewRecoveryTitle,
      @NonNull AppCompatTextView purchaseSummaryOverviewRecoveryValue,
      @NonNull LinearLayout purchaseSummaryOverviewRenewalBalance,
      @NonNull AppCompatTextView purchaseSummaryOverviewRenewalBalanceTitle,
      @NonNull AppCompatTextView purchaseSummaryOverviewRenewalBalanceValue,
      @NonNull LinearLayout purchaseSummaryOverviewStarterKitCredit,
      @NonNull AppCompatTextView purchaseSummaryOverviewStarterKitCreditValue,
      @NonNull LinearLayout purchaseSummaryOverviewTotal,
      @NonNull LinearLayout purchaseSummaryOverviewTotalTax,
      @NonNull AppCompatTextView purchaseSummaryOverviewTotalTaxTitle,
      @NonNull AppCompatTextView purchaseSummaryOverviewTotalTaxValue,
      @NonNull AppCompatTextView purchaseSummaryOverviewTotalValue,
      @NonNull LinearLayout purchaseSummaryOverviewWalletBalance,
      @NonNull AppCompatTextView purchaseSummaryOverviewWalletBalanceTitle,
      @NonNull AppCompatTextView purchaseSummaryOverviewWalletBalanceValue,
      @NonNull AppCompatTextView renewSoonLabel, @NonNull RecyclerView taxView) {
    // One assignment per field. Each final field must be assigned here or the class does not
    // compile. Adding a view therefore means adding a field, a parameter, an assignment, a lookup
    // in bind and an argument in bind's return.
    this.rootView = rootView;
    this.addPaymentButton = addPaymentButton;
    this.appBarLayout = appBarLayout;
    this.buttonContinue = buttonContinue;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.contentView = contentView;
    this.discountView = discountView;
    this.fullView = fullView;
    this.noPaymentLayout = noPaymentLayout;
    this.noPaymentText = noPaymentText;
    this.orderSummaryTitle = orderSummaryTitle;
    this.partialWalletLayout = partialWalletLayout;
    this.partialWalletLayoutWarning = partialWalletLayoutWarning;
    this.partialWalletSwitch = partialWalletSwitch;
    this.partialWalletTitle = partialWalletTitle;
    this.partialWalletValue = partialWalletValue;
    this.purchasePaymentCard = purchasePaymentCard;
    this.purchasePaymentCardExpiration = purchasePaymentCardExpiration;
    this.purchasePaymentCardSelection = purchasePaymentCardSelection;
    this.purchasePaymentCardTitle = purchasePaymentCardTitle;
    this.purchasePaymentEditButton = purchasePaymentEditButton;
    this.purchasePaymentOverview = purchasePaymentOverview;
    this.purchasePaymentOverviewLoader = purchasePaymentOverviewLoader;
    this.purchasePaymentPayPal = purchasePaymentPayPal;
    this.purchasePaymentPayPalSelection = purchasePaymentPayPalSelection;
    this.purchasePaymentPayPalSubtitle = purchasePaymentPayPalSubtitle;
    this.purchasePaymentPayPalTitle = purchasePaymentPayPalTitle;
    this.purchasePaymentTitle = purchasePaymentTitle;
    this.purchasePaymentWallet = purchasePaymentWallet;
    this.purchasePaymentWalletSelection = purchasePaymentWalletSelection;
    this.purchasePaymentWalletSubtitle = purchasePaymentWalletSubtitle;
    this.purchasePaymentWalletTitle = purchasePaymentWalletTitle;
    this.purchaseProductCollapsedBackButton = purchaseProductCollapsedBackButton;
    this.purchaseProductOverviewEditImage = purchaseProductOverviewEditImage;
    this.purchaseProductOverviewPrice = purchaseProductOverviewPrice;
    this.purchaseProductOverviewSubtitle = purchaseProductOverviewSubtitle;
    this.purchaseProductOverviewTitle = purchaseProductOverviewTitle;
    this.purchaseSummaryOverview = purchaseSummaryOverview;
    this.purchaseSummaryOverviewLoader = purchaseSummaryOverviewLoader;
    this.purchaseSummaryOverviewPlanCost = purchaseSummaryOverviewPlanCost;
    this.purchaseSummaryOverviewPlanCostTitle = purchaseSummaryOverviewPlanCostTitle;
    this.purchaseSummaryOverviewPlanCostValue = purchaseSummaryOverviewPlanCostValue;
    this.purchaseSummaryOverviewRecovery = purchaseSummaryOverviewRecovery;
    this.purchaseSummaryOverviewRecoveryTitle = purchaseSummaryOverviewRecoveryTitle;
    this.purchaseSummaryOverviewRecoveryValue = purchaseSummaryOverviewRecoveryValue;
    this.purchaseSummaryOverviewRenewalBalance = purchaseSummaryOverviewRenewalBalance;
    this.purchaseSummaryOverviewRenewalBalanceTitle = purchaseSummaryOverviewRenewalBalanceTitle;
    this.purchaseSummaryOverviewRenewalBalanceValue = purchaseSummaryOverviewRenewalBalanceValue;
    this.purchaseSummaryOverviewStarterKitCredit = purchaseSummaryOverviewStarterKitCredit;
    this.purchaseSummaryOverviewStarterKitCreditValue = purchaseSummaryOverviewStarterKitCreditValue;
    this.purchaseSummaryOverviewTotal = purchaseSummaryOverviewTotal;
    this.purchaseSummaryOverviewTotalTax = purchaseSummaryOverviewTotalTax;
    this.purchaseSummaryOverviewTotalTaxTitle = purchaseSummaryOverviewTotalTaxTitle;
    this.purchaseSummaryOverviewTotalTaxValue = purchaseSummaryOverviewTotalTaxValue;
    this.purchaseSummaryOverviewTotalValue = purchaseSummaryOverviewTotalValue;
    this.purchaseSummaryOverviewWalletBalance = purchaseSummaryOverviewWalletBalance;
    this.purchaseSummaryOverviewWalletBalanceTitle = purchaseSummaryOverviewWalletBalanceTitle;
    this.purchaseSummaryOverviewWalletBalanceValue = purchaseSummaryOverviewWalletBalanceValue;
    this.renewSoonLabel = renewSoonLabel;
    this.taxView = taxView;
  }

  /**
   * Satisfies ViewBinding by returning the inflated root. The narrower CoordinatorLayout return
   * type lets callers use it as one without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach. With a null parent, LayoutInflater ignores the
   * layout_ attributes on the root element, so the root has no layout params until something adds
   * it to a parent.
   */
  @NonNull
  public static FragmentPlanPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, attaches it to parent if asked, and then runs the id lookups in bind on
   * the root.
   */
  @NonNull
  public static FragmentPlanPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root. Attachment is
    // false here and done by hand below, so the View returned is the layout root itself. With
    // attachToRoot true, the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_plan_purchase, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. The root is added before bind runs, so if an id is missing the exception is thrown
    // after the root is already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any exception from a missing or mistyped child surfaces from this call, after inflation has
    // already succeeded.
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout, not only one from inflate. The root must be a
   * CoordinatorLayout. The fullView cast throws ClassCastException otherwise, and it runs only
   * after the six lookups before it have succeeded.
   */
  @NonNull
  public static FragmentPlanPurchaseBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error can name the missing view.
    int id;
    // Labeled block. Each failed lookup breaks out of it and skips the return, so control reaches
    // the throw below with id holding the id that failed. The label has the same name as the
    // String local after the block. Java keeps labels and variables in separate namespaces, so the
    // two do not clash.
    missingId: {
      // Lookups run in the same order as the constructor parameters, and the first missing id ends
      // the search. When several views are missing, only the earliest in this order is reported.
      // For example, if both partialWalletSwitch and taxView are absent, the error names
      // partialWalletSwitch.
      id = R.id.addPaymentButton;
      // ViewBindings.findChildViewById searches the descendants of rootView and returns null when
      // nothing has the id. Its generic result is cast to the local's declared type at this
      // assignment. A view with the right id but an incompatible class therefore throws
      // ClassCastException instead of breaking to the missing-id error.
      AppCompatButton addPaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (addPaymentButton == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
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
      // The implicit cast here is to the custom toolbar class, so the XML tag for this id must
      // name that class or a subclass.
      TitleCasedCollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.discountView;
      RecyclerView discountView = ViewBindings.findChildViewById(rootView, id);
      if (discountView == null) {
        break missingId;
      }

      // No lookup here: the root itself is cast, not searched, so this step never takes the
      // missing-id path. A root that is not a CoordinatorLayout throws ClassCastException instead.
      CoordinatorLayout fullView = (CoordinatorLayout) rootView;

      id = R.id.noPaymentLayout;
      LinearLayout noPaymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (noPaymentLayout == null) {
        break missingId;
      }

      id = R.id.noPaymentText;
      TextView noPaymentText = ViewBindings.findChildViewById(rootView, id);
      if (noPaymentText == null) {
        break missingId;
      }

      id = R.id.orderSummaryTitle;
      AppCompatTextView orderSummaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderSummaryTitle == null) {
        break missingId;
      }

      id = R.id.partialWalletLayout;
      LinearLayout partialWalletLayout = ViewBindings.findChildViewById(rootView, id);
      if (partialWalletLayout == null) {
        break missingId;
      }

      id = R.id.partialWalletLayoutWarning;
      AppCompatTextView partialWalletLayoutWarning = ViewBindings.findChildViewById(rootView, id);
      if (partialWalletLayoutWarning == null) {
        break missingId;
      }

      id = R.id.partialWalletSwitch;
      // The local's type, SwitchCompat, decides the cast. Changing the widget in the XML means
      // changing this type, the field and the constructor parameter together.
      SwitchCompat partialWalletSwitch = ViewBindings.findChildViewById(rootView, id);
      if (partialWalletSwitch == null) {
        break missingId;
      }

      id = R.id.partialWalletTitle;
      AppCompatTextView partialWalletTitle = ViewBindings.findChildViewById(rootView, id);
      if (partialWalletTitle == null) {
        break missingId;
      }

      id = R.id.partialWalletValue;
      AppCompatTextView partialWalletValue = ViewBindings.findChildViewById(rootView, id);
      if (partialWalletValue == null) {
        break missingId;
      }

      id = R.id.purchasePaymentCard;
      LinearLayout purchasePaymentCard = ViewBindings.findChildViewById(rootView, id);
      if (purchasePaymentCard == null) {
        break missingId;
      }

      id = R.id.purchasePaymentCardExpiration;
      AppCompatTextView purchasePaymentCardExpiration = ViewBindings.findChildViewById(rootView, id);
      if (purchasePaymentCardExpiration == null) {
        break missingId;
      }

      id = R.id.purchasePaymentCardSelection;
      AppCompatImageButton purchasePaymentCardSelection = ViewBindings.findChildViewById(rootView, id);
      if (purchasePaymentCardSelection == null) {
        break missingId;
      }

      id = R.id.purchasePaymentCardTitle;
      AppCompatTextView purchasePaymentCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (purchasePaymentCardTitle == null) {
        break missingId;
      }

      id = R.id.purchasePaymentEditButton;
      AppCompatTextView purchasePaymentEditButton = ViewBindings.findChildViewById(rootView, id);
      if (purchasePaymentEditButton == null) {
        break missingId;
      }

      id = R.id.purchasePaymentOverview;
      LinearLayout purchasePaymentOverview = ViewBindings.findChildViewById(rootView, id);
      if (purchasePaymentOverview == null) {
        break missingId;
      }

      id = R.id.purchasePaymentOverviewLoader;
      ProgressBar purchasePaymentOverviewLoader = ViewBindings.findChildViewById(rootView, id);
      if (purchasePaymentOverviewLoader == null) {
        break missingId;
      }

      id = R.id.purchasePaymentPayPal;
      LinearLayout purchasePaymentPayPal = ViewBindings.findChildViewById(rootView, id);
      if (purchasePaymentPayPal == null) {
        break missingId;
      }

      id = R.id.purchasePaymentPayPalSelection;
      AppCompatImageButton purchasePaymentPayPalSelection = ViewBindings.findChildViewById(rootView, id);
      if (purchasePaymentPayPalSelection == null) {
        break missingId;
      }

      id = R.id.purchasePaymentPayPalSubtitle;
      AppCompatTextView purchasePaymentPayPalSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (purchasePaymentPayPalSubtitle == null) {
        break missingId;
      }

      id = R.id.purchasePaymentPayPalTitle;
      AppCompatTextView purchasePaymentPayPalTitle = ViewBindings.findChildViewById(rootView, id);
      if (purchasePaymentPayPalTitle == null) {
        break missingId;
      }

      id = R.id.purchasePaymentTitle;
      AppCompatTextView purchasePaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (purchasePaymentTitle == null) {
        break missingId;
      }

      id = R.id.purchasePaymentWallet;
      LinearLayout purchasePaymentWallet = ViewBindings.findChildViewById(rootView, id);
      if (purchasePaymentWallet == null) {
        break missingId;
      }

      id = R.id.purchasePaymentWalletSelection;
      AppCompatImageButton purchasePaymentWalletSelection = ViewBindings.findChildViewById(rootView, id);
      if (purchasePaymentWalletSelection == null) {
        break missingId;
      }

      id = R.id.purchasePaymentWalletSubtitle;
      AppCompatTextView purchasePaymentWalletSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (purchasePaymentWalletSubtitle == null) {
        break missingId;
      }

      id = R.id.purchasePaymentWalletTitle;
      AppCompatTextView purchasePaymentWalletTitle = ViewBindings.findChildViewById(rootView, id);
      if (purchasePaymentWalletTitle == null) {
        break missingId;
      }

      id = R.id.purchaseProductCollapsedBackButton;
      AppCompatImageButton purchaseProductCollapsedBackButton = ViewBindings.findChildViewById(rootView, id);
      if (purchaseProductCollapsedBackButton == null) {
        break missingId;
      }

      id = R.id.purchaseProductOverviewEditImage;
      AppCompatTextView purchaseProductOverviewEditImage = ViewBindings.findChildViewById(rootView, id);
      if (purchaseProductOverviewEditImage == null) {
        break missingId;
      }

      id = R.id.purchaseProductOverviewPrice;
      AppCompatTextView purchaseProductOverviewPrice = ViewBindings.findChildViewById(rootView, id);
      if (purchaseProductOverviewPrice == null) {
        break missingId;
      }

      id = R.id.purchaseProductOverviewSubtitle;
      AppCompatTextView purchaseProductOverviewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (purchaseProductOverviewSubtitle == null) {
        break missingId;
      }

      id = R.id.purchaseProductOverviewTitle;
      AppCompatTextView purchaseProductOverviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (purchaseProductOverviewTitle == null) {
        break missingId;
      }

      // Each summary view is looked up from rootView, not from a neighbouring LinearLayout. If an
      // id appeared more than once in the layout, the first match found by the search would be the
      // one bound.
      id = R.id.purchaseSummaryOverview;
      LinearLayout purchaseSummaryOverview = ViewBindings.findChildViewById(rootView, id);
      if (purchaseSummaryOverview == null) {
        break missingId;
      }

      id = R.id.purchaseSummaryOverviewLoader;
      ProgressBar purchaseSummaryOverviewLoader = ViewBindings.findChildViewById(rootView, id);
      if (purchaseSummaryOverviewLoader == null) {
        break missingId;
      }

      id = R.id.purchaseSummaryOverviewPlanCost;
      LinearLayout purchaseSummaryOverviewPlanCost = ViewBindings.findChildViewById(rootView, id);
      if (purchaseSummaryOverviewPlanCost == null) {
        break missingId;
      }

      id = R.id.purchaseSummaryOverviewPlanCostTitle;
      AppCompatTextView purchaseSummaryOverviewPlanCostTitle = ViewBindings.findChildViewById(rootView, id);
      if (purchaseSummaryOverviewPlanCostTitle == null) {
        break missingId;
      }

      id = R.id.purchaseSummaryOverviewPlanCostValue;
      AppCompatTextView purchaseSummaryOverviewPlanCostValue = ViewBindings.findChildViewById(rootView, id);
      if (purchaseSummaryOverviewPlanCostValue == null) {
        break missingId;
      }

      id = R.id.purchaseSummaryOverviewRecovery;
      LinearLayout purchaseSummaryOverviewRecovery = ViewBindings.findChildViewById(rootView, id);
      if (purchaseSummaryOverviewRecovery == null) {
        break missingId;
      }

      id = R.id.purchaseSummaryOverviewRecoveryTitle;
      AppCompatTextView purchaseSummaryOverviewRecoveryTitle = ViewBindings.findChildViewById(rootView, id);
      if (purchaseSummaryOverviewRecoveryTitle == null) {
        break missingId;
      }

      id = R.id.purchaseSummaryOverviewRecoveryValue;
      AppCompatTextView purchaseSummaryOverviewRecoveryValue = ViewBindings.findChildViewById(rootView, id);
      if (purchaseSummaryOverviewRecoveryValue == null) {
        break missingId;
      }

      id = R.id.purchaseSummaryOverviewRenewalBalance;
      LinearLayout purchaseSummaryOverviewRenewalBalance = ViewBindings.findChildViewById(rootView, id);
      if (purchaseSummaryOverviewRenewalBalance == null) {
        break missingId;
      }

      id = R.id.purchaseSummaryOverviewRenewalBalanceTitle;
      AppCompatTextView purchaseSummaryOverviewRenewalBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (purchaseSummaryOverviewRenewalBalanceTitle == null) {
        break missingId;
      }

      id = R.id.purchaseSummaryOverviewRenewalBalanceValue;
      AppCompatTextView purchaseSummaryOverviewRenewalBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (purchaseSummaryOverviewRenewalBalanceValue == null) {
        break missingId;
      }

      // Only a container and a value are required for this group, not a title. That is why the
      // constructor has one fewer parameter here than for the groups around it.
      id = R.id.purchaseSummaryOverviewStarterKitCredit;
      LinearLayout purchaseSummaryOverviewStarterKitCredit = ViewBindings.findChildViewById(rootView, id);
      if (purchaseSummaryOverviewStarterKitCredit == null) {
        break missingId;
      }

      id = R.id.purchaseSummaryOverviewStarterKitCreditValue;
      AppCompatTextView purchaseSummaryOverviewStarterKitCreditValue = ViewBindings.findChildViewById(rootView, id);
      if (purchaseSummaryOverviewStarterKitCreditValue == null) {
        break missingId;
      }

      id = R.id.purchaseSummaryOverviewTotal;
      LinearLayout purchaseSummaryOverviewTotal = ViewBindings.findChildViewById(rootView, id);
      if (purchaseSummaryOverviewTotal == null) {
        break missingId;
      }

      id = R.id.purchaseSummaryOverviewTotalTax;
      LinearLayout purchaseSummaryOverviewTotalTax = ViewBindings.findChildViewById(rootView, id);
      if (purchaseSummaryOverviewTotalTax == null) {
        break missingId;
      }

      id = R.id.purchaseSummaryOverviewTotalTaxTitle;
      AppCompatTextView purchaseSummaryOverviewTotalTaxTitle = ViewBindings.findChildViewById(rootView, id);
      if (purchaseSummaryOverviewTotalTaxTitle == null) {
        break missingId;
      }

      id = R.id.purchaseSummaryOverviewTotalTaxValue;
      AppCompatTextView purchaseSummaryOverviewTotalTaxValue = ViewBindings.findChildViewById(rootView, id);
      if (purchaseSummaryOverviewTotalTaxValue == null) {
        break missingId;
      }

      id = R.id.purchaseSummaryOverviewTotalValue;
      AppCompatTextView purchaseSummaryOverviewTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (purchaseSummaryOverviewTotalValue == null) {
        break missingId;
      }

      id = R.id.purchaseSummaryOverviewWalletBalance;
      LinearLayout purchaseSummaryOverviewWalletBalance = ViewBindings.findChildViewById(rootView, id);
      if (purchaseSummaryOverviewWalletBalance == null) {
        break missingId;
      }

      id = R.id.purchaseSummaryOverviewWalletBalanceTitle;
      AppCompatTextView purchaseSummaryOverviewWalletBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (purchaseSummaryOverviewWalletBalanceTitle == null) {
        break missingId;
      }

      id = R.id.purchaseSummaryOverviewWalletBalanceValue;
      AppCompatTextView purchaseSummaryOverviewWalletBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (purchaseSummaryOverviewWalletBalanceValue == null) {
        break missingId;
      }

      id = R.id.renewSoonLabel;
      AppCompatTextView renewSoonLabel = ViewBindings.findChildViewById(rootView, id);
      if (renewSoonLabel == null) {
        break missingId;
      }

      // The last lookup. Reaching the return below means every required id was found and had a
      // compatible type.
      id = R.id.taxView;
      RecyclerView taxView = ViewBindings.findChildViewById(rootView, id);
      if (taxView == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter. It is the same object already stored in
      // fullView, so both fields point at one view.
      return new FragmentPlanPurchaseBinding((CoordinatorLayout) rootView, addPaymentButton,
          appBarLayout, buttonContinue, collapsingToolbarLayout, contentView, discountView,
          fullView, noPaymentLayout, noPaymentText, orderSummaryTitle, partialWalletLayout,
          partialWalletLayoutWarning, partialWalletSwitch, partialWalletTitle, partialWalletValue,
          purchasePaymentCard, purchasePaymentCardExpiration, purchasePaymentCardSelection,
          purchasePaymentCardTitle, purchasePaymentEditButton, purchasePaymentOverview,
          purchasePaymentOverviewLoader, purchasePaymentPayPal, purchasePaymentPayPalSelection,
          purchasePaymentPayPalSubtitle, purchasePaymentPayPalTitle, purchasePaymentTitle,
          purchasePaymentWallet, purchasePaymentWalletSelection, purchasePaymentWalletSubtitle,
          purchasePaymentWalletTitle, purchaseProductCollapsedBackButton,
          purchaseProductOverviewEditImage, purchaseProductOverviewPrice,
          purchaseProductOverviewSubtitle, purchaseProductOverviewTitle, purchaseSummaryOverview,
          purchaseSummaryOverviewLoader, purchaseSummaryOverviewPlanCost,
          purchaseSummaryOverviewPlanCostTitle, purchaseSummaryOverviewPlanCostValue,
          purchaseSummaryOverviewRecovery, purchaseSummaryOverviewRecoveryTitle,
          purchaseSummaryOverviewRecoveryValue, purchaseSummaryOverviewRenewalBalance,
          purchaseSummaryOverviewRenewalBalanceTitle, purchaseSummaryOverviewRenewalBalanceValue,
          purchaseSummaryOverviewStarterKitCredit, purchaseSummaryOverviewStarterKitCreditValue,
          purchaseSummaryOverviewTotal, purchaseSummaryOverviewTotalTax,
          purchaseSummaryOverviewTotalTaxTitle, purchaseSummaryOverviewTotalTaxValue,
          purchaseSummaryOverviewTotalValue, purchaseSummaryOverviewWalletBalance,
          purchaseSummaryOverviewWalletBalanceTitle, purchaseSummaryOverviewWalletBalanceValue,
          renewSoonLabel, taxView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, in the form package:type/entry, so the message names the view instead of a number. It
    // throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException even though nothing was dereferenced. Callers that
    // catch failures from bind or inflate should expect this type for a missing view, and
    // ClassCastException for a mistyped one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
