/*
 * Binds the settings screen layout to typed, final fields, so callers can reach each view without
 * making their own findViewById calls. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or calls bind directly on a view tree it already holds.
 * bind walks a fixed list of ids in order and stops at the first id that has no matching
 * descendant. It turns that id into a NullPointerException that names it. The constructor runs
 * only when every lookup succeeds, so a finished instance never holds a null view, and the
 * references it holds never change afterwards.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;
import com.norvator.mint.customcomponents.MintTitleCasingTextView;

/**
 * The constructor only stores references and does no lookup or check of its own. An instance built
 * by hand from views of some other tree would therefore have fields that do not belong to
 * getRoot(); bind is the path that guarantees they match.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot. bind casts the view it is given to
   * CoordinatorLayout, so a layout whose root is any other type fails with a ClassCastException
   * before any instance exists.
   */
  public final CoordinatorLayout rootView;

  /**
   * Each field is filled from the view whose R.id entry has the same name, as bind shows,
   * including this capitalised one. Renaming an id in the layout therefore requires the matching
   * lookup in bind to change with it.
   */
  @NonNull
  public final TextView NumberLockNewLabel;

  /**
   * Typed as AppCompatTextView rather than the custom text view used by most fields. The lookup
   * result is cast to this type, so a view under this id that is not an AppCompatTextView fails in
   * bind.
   */
  @NonNull
  public final AppCompatTextView accountMsisdn;

  @NonNull
  public final AppCompatTextView accountTypeHeader;

  @NonNull
  public final MintTitleCasingTextView activateSim;

  @NonNull
  public final MintTitleCasingTextView addRoaming;

  /**
   * A LinearLayout that is looked up separately from the addRoaming text view. The binding records
   * no parent–child link between the two, only that both ids must exist.
   */
  @NonNull
  public final LinearLayout addRoamingLayout;

  @NonNull
  public final MintTitleCasingTextView buyAllstate;

  @NonNull
  public final MintTitleCasingTextView buyData;

  @NonNull
  public final MintTitleCasingTextView buyNewDevice;

  @NonNull
  public final MintTitleCasingTextView buyWallet;

  @NonNull
  public final MintTitleCasingTextView callHistory;

  @NonNull
  public final MintTitleCasingTextView changeDevice;

  @NonNull
  public final MintTitleCasingTextView changePassword;

  /**
   * A ConstraintLayout looked up by id, like mhiCommPreferences and wifiCall. Its status and label
   * text views are bound as separate fields.
   */
  @NonNull
  public final ConstraintLayout colorTheme;

  @NonNull
  public final MintTitleCasingTextView colorThemeStatus;

  @NonNull
  public final MintTitleCasingTextView colorThemeTextView;

  @NonNull
  public final MintTitleCasingTextView commPrefStatus;

  /**
   * Not found by id: bind fills it with the same root view it casts for rootView, so after bind,
   * contentView and rootView refer to one object and a change made through either affects the same
   * view.
   */
  @NonNull
  public final CoordinatorLayout contentView;

  @NonNull
  public final AppCompatTextView custName;

  @NonNull
  public final MintTitleCasingTextView eula;

  @NonNull
  public final MintTitleCasingTextView logout;

  @NonNull
  public final LinearLayout mhiActivateReplacement;

  @NonNull
  public final MintTitleCasingTextView mhiActivateReplacementTextView;

  @NonNull
  public final MintTitleCasingTextView mhiChangePassword;

  @NonNull
  public final MintTitleCasingTextView mhiColorTheme;

  @NonNull
  public final ConstraintLayout mhiCommPreferences;

  @NonNull
  public final MintTitleCasingTextView mhiCommPreferencesTextView;

  @NonNull
  public final MintTitleCasingTextView mhiEula;

  /**
   * The only image view in the binding. It is looked up and cast to AppCompatImageView like the
   * text views, so the same missing-id and wrong-type failures apply.
   */
  @NonNull
  public final AppCompatImageView mhiHeader;

  @NonNull
  public final LinearLayout mhiHelpCenter;

  @NonNull
  public final MintTitleCasingTextView mhiHelpCenterTextView;

  /**
   * The mhi-prefixed views and their unprefixed counterparts are all required at once. A layout
   * that leaves out either group fails bind, whichever group is shown on screen.
   */
  @NonNull
  public final LinearLayout mhiLayout;

  @NonNull
  public final MintTitleCasingTextView mhiLogout;

  @NonNull
  public final MintTitleCasingTextView mhiPaymentMethod;

  @NonNull
  public final MintTitleCasingTextView mhiPersonalInformation;

  @NonNull
  public final MintTitleCasingTextView mhiPlanTC;

  @NonNull
  public final MintTitleCasingTextView mhiPrivacyPolicy;

  /**
   * The binding only hands over this RecyclerView reference; no adapter is attached anywhere in
   * this class.
   */
  @NonNull
  public final RecyclerView mhiRvServiceItems;

  /**
   * One of two NestedScrollView fields; settingsScrollView is the other. bind requires both to be
   * present in the same tree.
   */
  @NonNull
  public final NestedScrollView mhiSettingsScrollView;

  @NonNull
  public final MintTitleCasingTextView mhiSetupSupport;

  @NonNull
  public final MintTitleCasingTextView mhiTransactionHistory;

  @NonNull
  public final MintTitleCasingTextView mhiUpdateAdminPass;

  @NonNull
  public final AppCompatTextView mhiUsername;

  @NonNull
  public final MintTitleCasingTextView mhiWifiSettings;

  @NonNull
  public final MintTitleCasingTextView mintCanadaRoaming;

  @NonNull
  public final MintTitleCasingTextView myMintFamily;

  @NonNull
  public final MintTitleCasingTextView orderSim;

  @NonNull
  public final MintTitleCasingTextView paymentMethod;

  @NonNull
  public final MintTitleCasingTextView personalInformation;

  @NonNull
  public final LinearLayout phoneTradeIn;

  @NonNull
  public final MintTitleCasingTextView phoneTradeInTextView;

  @NonNull
  public final MintTitleCasingTextView planTC;

  @NonNull
  public final MintTitleCasingTextView privacyPolicy;

  @NonNull
  public final MintTitleCasingTextView promoPreferences;

  @NonNull
  public final MintTitleCasingTextView referAFriend;

  /**
   * Second RecyclerView, separate from mhiRvServiceItems. As with that one, this class attaches no
   * adapter.
   */
  @NonNull
  public final RecyclerView rvServiceItems;

  @NonNull
  public final LinearLayout set2FA;

  /**
   * A plain TextView, like NumberLockNewLabel, setShopTabletPlansNewLabel, textView11 and
   * wifiCallStatus. Any TextView subclass under the id passes the cast.
   */
  @NonNull
  public final TextView set2FANewLabel;

  @NonNull
  public final MintTitleCasingTextView set2FATextView;

  @NonNull
  public final LinearLayout setNumberLock;

  @NonNull
  public final MintTitleCasingTextView setNumberLockTextView;

  @NonNull
  public final TextView setShopTabletPlansNewLabel;

  @NonNull
  public final NestedScrollView settingsScrollView;

  @NonNull
  public final LinearLayout shopTabletPlans;

  @NonNull
  public final MintTitleCasingTextView shopTabletPlansTextView;

  @NonNull
  public final MintTitleCasingTextView tags;

  /**
   * Bound from R.id.textView11 exactly as named. Nothing in this class gives it a role beyond that
   * lookup.
   */
  @NonNull
  public final TextView textView11;

  @NonNull
  public final MintTitleCasingTextView transactionHistory;

  @NonNull
  public final ConstraintLayout wifiCall;

  @NonNull
  public final TextView wifiCallStatus;

  /**
   * Last field, bound from the id of the same name in the last lookup in bind.
   */
  @NonNull
  public final MintTitleCasingTextView wifiCallTextCiew;

  public FragmentSettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView NumberLockNewLabel, @NonNull AppCompatTextView accountMsisdn,
      @NonNull AppCompatTextView accountTypeHeader, @NonNull MintTitleCasingTextView activateSim,
      @NonNull MintTitleCasingTextView addRoaming, @NonNull LinearLayout addRoamingLayout,
      @NonNull MintTitleCasingTextView buyAllstate, @NonNull MintTitleCasingTextView buyData,
      @NonNull MintTitleCasingTextView buyNewDevice, @NonNull MintTitleCasingTextView buyWallet,
      @NonNull MintTitleCasingTextView callHistory, @NonNull MintTitleCasingTextView changeDevice,
      @NonNull MintTitleCasingTextView changePassword, @NonNull ConstraintLayout colorTheme,
      @NonNull MintTitleCasingTextView colorThemeStatus,
      @NonNull MintTitleCasingTextView colorThemeTextView,
      @NonNull MintTitleCasingTextView commPrefStatus, @NonNull CoordinatorLayout contentView,
      @NonNull AppCompatTextView custName, @NonNull MintTitleCasingTextView eula,
      @NonNull MintTitleCasingTextView logout, @NonNull LinearLayout mhiActivateReplacement,
      @NonNull MintTitleCasingTextView mhiActivateReplacementTextView,
      @NonNull MintTitleCasingTextView mhiChangePassword,
      @NonNull MintTitleCasingTextView mhiColorTheme,
      @NonNull ConstraintLayout mhiCommPreferences,
      @NonNull MintTitleCasingTextView mhiCommPreferencesTextView,
      @NonNull MintTitleCasingTextView mhiEula, @NonNull AppCompatImageView mhiHeader,
      @NonNull LinearLayout mhiHelpCenter, @NonNull MintTitleCasingTextView mhiHelpCenterTextView,
      @NonNull LinearLayout mhiLayout, @NonNull MintTitleCasingTextView mhiLogout,
      @NonNull MintTitleCasingTextView mhiPaymentMethod,
      @NonNull MintTitleCasingTextView mhiPersonalInformation,
      @NonNull MintTitleCasingTextView mhiPlanTC,
      @NonNull MintTitleCasingTextView mhiPrivacyPolicy,
      @NonNull RecyclerView mhiRvServiceItems, @NonNull NestedScrollView mhiSettingsScrollView,
      @NonNull MintTitleCasingTextView mhiSetupSupport,
      @NonNull MintTitleCasingTextView mhiTransactionHistory,
      @NonNull MintTitleCasingTextView mhiUpdateAdminPass,
      @NonNull AppCompatTextView mhiUsername,
      @NonNull MintTitleCasingTextView mhiWifiSettings,
      @NonNull MintTitleCasingTextView mintCanadaRoaming,
      @NonNull MintTitleCasingTextView myMintFamily, @NonNull MintTitleCasingTextView orderSim,
      @NonNull MintTitleCasingTextView paymentMethod,
      @NonNull MintTitleCasingTextView personalInformation, @NonNull LinearLayout phoneTradeIn,
      @NonNull MintTitleCasingTextView phoneTradeInTextView,
      @NonNull MintTitleCasingTextView planTC, @NonNull MintTitleCasingTextView privacyPolicy,
      @NonNull MintTitleCasingTextView promoPreferences,
      @NonNull MintTitleCasingTextView referAFriend, @NonNull RecyclerView rvServiceItems,
      @NonNull LinearLayout set2FA, @NonNull TextView set2FANewLabel,
      @NonNull MintTitleCasingTextView set2FATextView, @NonNull LinearLayout setNumberLock,
      @NonNull MintTitleCasingTextView setNumberLockTextView,
      @NonNull TextView setShopTabletPlansNewLabel,
      @NonNull NestedScrollView settingsScrollView, @NonNull LinearLayout shopTabletPlans,
      @NonNull MintTitleCasingTextView shopTabletPlansTextView,
      @NonNull MintTitleCasingTextView tags, @NonNull TextView textView11,
      @NonNull MintTitleCasingTextView transactionHistory, @NonNull ConstraintLayout wifiCall,
      @NonNull TextView wifiCallStatus, @NonNull MintTitleCasingTextView wifiCallTextCiew) {
    // Stored first; getRoot returns this value unchanged for the life of the instance.
    this.rootView = rootView;
    this.NumberLockNewLabel = NumberLockNewLabel;
    this.accountMsisdn = accountMsisdn;
    this.accountTypeHeader = accountTypeHeader;
    this.activateSim = activateSim;
    this.addRoaming = addRoaming;
    this.addRoamingLayout = addRoamingLayout;
    this.buyAllstate = buyAllstate;
    this.buyData = buyData;
    this.buyNewDevice = buyNewDevice;
    this.buyWallet = buyWallet;
    this.callHistory = callHistory;
    this.changeDevice = changeDevice;
    this.changePassword = changePassword;
    this.colorTheme = colorTheme;
    this.colorThemeStatus = colorThemeStatus;
    this.colorThemeTextView = colorThemeTextView;
    this.commPrefStatus = commPrefStatus;
    // When called from bind, this receives the same reference as rootView, not a separate child
    // view.
    this.contentView = contentView;
    this.custName = custName;
    this.eula = eula;
    this.logout = logout;
    this.mhiActivateReplacement = mhiActivateReplacement;
    this.mhiActivateReplacementTextView = mhiActivateReplacementTextView;
    this.mhiChangePassword = mhiChangePassword;
    this.mhiColorTheme = mhiColorTheme;
    this.mhiCommPreferences = mhiCommPreferences;
    this.mhiCommPreferencesTextView = mhiCommPreferencesTextView;
    this.mhiEula = mhiEula;
    this.mhiHeader = mhiHeader;
    this.mhiHelpCenter = mhiHelpCenter;
    this.mhiHelpCenterTextView = mhiHelpCenterTextView;
    this.mhiLayout = mhiLayout;
    this.mhiLogout = mhiLogout;
    this.mhiPaymentMethod = mhiPaymentMethod;
    this.mhiPersonalInformation = mhiPersonalInformation;
    this.mhiPlanTC = mhiPlanTC;
    this.mhiPrivacyPolicy = mhiPrivacyPolicy;
    this.mhiRvServiceItems = mhiRvServiceItems;
    this.mhiSettingsScrollView = mhiSettingsScrollView;
    this.mhiSetupSupport = mhiSetupSupport;
    this.mhiTransactionHistory = mhiTransactionHistory;
    this.mhiUpdateAdminPass = mhiUpdateAdminPass;
    this.mhiUsername = mhiUsername;
    this.mhiWifiSettings = mhiWifiSettings;
    this.mintCanadaRoaming = mintCanadaRoaming;
    this.myMintFamily = myMintFamily;
    this.orderSim = orderSim;
    this.paymentMethod = paymentMethod;
    this.personalInformation = personalInformation;
    this.phoneTradeIn = phoneTradeIn;
    this.phoneTradeInTextView = phoneTradeInTextView;
    this.planTC = planTC;
    this.privacyPolicy = privacyPolicy;
    this.promoPreferences = promoPreferences;
    this.referAFriend = referAFriend;
    this.rvServiceItems = rvServiceItems;
    this.set2FA = set2FA;
    this.set2FANewLabel = set2FANewLabel;
    this.set2FATextView = set2FATextView;
    this.setNumberLock = setNumberLock;
    this.setNumberLockTextView = setNumberLockTextView;
    this.setShopTabletPlansNewLabel = setShopTabletPlansNewLabel;
    this.settingsScrollView = settingsScrollView;
    this.shopTabletPlans = shopTabletPlans;
    this.shopTabletPlansTextView = shopTabletPlansTextView;
    this.tags = tags;
    // Plain field copy; the constructor keeps no other state and does nothing besides these
    // assignments.
    this.textView11 = textView11;
    this.transactionHistory = transactionHistory;
    this.wifiCall = wifiCall;
    this.wifiCallStatus = wifiCallStatus;
    // Final assignment; after this, every field is set and none can be reassigned, because all are
    // final.
    this.wifiCallTextCiew = wifiCallTextCiew;
  }

  /**
   * Returns the stored root. The covariant CoordinatorLayout return type lets callers use
   * coordinator-specific methods without a cast, and after bind it is the same object as
   * contentView.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching. With no parent, LayoutInflater creates no
   * LayoutParams for the root, so layout_ attributes on the root element of fragment_settings have
   * no effect until the view is added somewhere.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because the attach step
   * calls parent.addView directly. When parent is given but attachToParent is false, parent only
   * supplies LayoutParams and the returned root stays detached.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when the caller asked to attach. With true, LayoutInflater
    // returns parent instead of the inflated root, and bind would then cast and search the parent
    // rather than the settings layout.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // Attaching is done by hand so that root is still the layout's own top view when it reaches
    // bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if an id is missing, the root is already inside parent when
    // the exception is thrown.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a CoordinatorLayout containing every required id, whether
   * freshly inflated or obtained earlier. Each call does a full lookup pass and returns a new
   * instance; nothing is cached between calls.
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one ends the lookup with an exception.
    int id;
    // A break leaves this labelled block and jumps to the error code after it. That code reads id,
    // which still holds the id of the lookup that failed because id is assigned before every
    // lookup.
    missingId: {
      // Setting id before the lookup is what lets the error path name the right view. A lookup
      // that skipped this assignment would be reported under the previous id.
      id = R.id.NumberLockNewLabel;
      // findChildViewById is generic and the target type comes from this local variable. A view of
      // the wrong class under this id therefore throws ClassCastException at this assignment,
      // before the null check is reached.
      TextView NumberLockNewLabel = ViewBindings.findChildViewById(rootView, id);
      if (NumberLockNewLabel == null) {
        break missingId;
      }

      // Example: if accountMsisdn is absent, the lookup returns null and the break leaves the
      // block with id equal to R.id.accountMsisdn. The exception message then ends with that id's
      // resource name, in the package:id/accountMsisdn form.
      id = R.id.accountMsisdn;
      AppCompatTextView accountMsisdn = ViewBindings.findChildViewById(rootView, id);
      if (accountMsisdn == null) {
        break missingId;
      }

      id = R.id.accountTypeHeader;
      AppCompatTextView accountTypeHeader = ViewBindings.findChildViewById(rootView, id);
      if (accountTypeHeader == null) {
        break missingId;
      }

      id = R.id.activateSim;
      MintTitleCasingTextView activateSim = ViewBindings.findChildViewById(rootView, id);
      if (activateSim == null) {
        break missingId;
      }

      id = R.id.addRoaming;
      MintTitleCasingTextView addRoaming = ViewBindings.findChildViewById(rootView, id);
      if (addRoaming == null) {
        break missingId;
      }

      id = R.id.addRoamingLayout;
      LinearLayout addRoamingLayout = ViewBindings.findChildViewById(rootView, id);
      if (addRoamingLayout == null) {
        break missingId;
      }

      id = R.id.buyAllstate;
      MintTitleCasingTextView buyAllstate = ViewBindings.findChildViewById(rootView, id);
      if (buyAllstate == null) {
        break missingId;
      }

      id = R.id.buyData;
      MintTitleCasingTextView buyData = ViewBindings.findChildViewById(rootView, id);
      if (buyData == null) {
        break missingId;
      }

      id = R.id.buyNewDevice;
      MintTitleCasingTextView buyNewDevice = ViewBindings.findChildViewById(rootView, id);
      if (buyNewDevice == null) {
        break missingId;
      }

      id = R.id.buyWallet;
      MintTitleCasingTextView buyWallet = ViewBindings.findChildViewById(rootView, id);
      if (buyWallet == null) {
        break missingId;
      }

      id = R.id.callHistory;
      MintTitleCasingTextView callHistory = ViewBindings.findChildViewById(rootView, id);
      if (callHistory == null) {
        break missingId;
      }

      id = R.id.changeDevice;
      MintTitleCasingTextView changeDevice = ViewBindings.findChildViewById(rootView, id);
      if (changeDevice == null) {
        break missingId;
      }

      id = R.id.changePassword;
      MintTitleCasingTextView changePassword = ViewBindings.findChildViewById(rootView, id);
      if (changePassword == null) {
        break missingId;
      }

      // The first ConstraintLayout lookup. Its text views are looked up by their own ids right
      // after it, not through this container.
      id = R.id.colorTheme;
      ConstraintLayout colorTheme = ViewBindings.findChildViewById(rootView, id);
      if (colorTheme == null) {
        break missingId;
      }

      id = R.id.colorThemeStatus;
      MintTitleCasingTextView colorThemeStatus = ViewBindings.findChildViewById(rootView, id);
      if (colorThemeStatus == null) {
        break missingId;
      }

      id = R.id.colorThemeTextView;
      MintTitleCasingTextView colorThemeTextView = ViewBindings.findChildViewById(rootView, id);
      if (colorThemeTextView == null) {
        break missingId;
      }

      id = R.id.commPrefStatus;
      MintTitleCasingTextView commPrefStatus = ViewBindings.findChildViewById(rootView, id);
      if (commPrefStatus == null) {
        break missingId;
      }

      // No lookup and no null check: the root itself is reused. If rootView is not a
      // CoordinatorLayout, this cast throws ClassCastException even though every earlier lookup
      // succeeded.
      CoordinatorLayout contentView = (CoordinatorLayout) rootView;

      id = R.id.custName;
      AppCompatTextView custName = ViewBindings.findChildViewById(rootView, id);
      if (custName == null) {
        break missingId;
      }

      id = R.id.eula;
      MintTitleCasingTextView eula = ViewBindings.findChildViewById(rootView, id);
      if (eula == null) {
        break missingId;
      }

      id = R.id.logout;
      MintTitleCasingTextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.mhiActivateReplacement;
      LinearLayout mhiActivateReplacement = ViewBindings.findChildViewById(rootView, id);
      if (mhiActivateReplacement == null) {
        break missingId;
      }

      id = R.id.mhiActivateReplacementTextView;
      MintTitleCasingTextView mhiActivateReplacementTextView = ViewBindings.findChildViewById(rootView, id);
      if (mhiActivateReplacementTextView == null) {
        break missingId;
      }

      id = R.id.mhiChangePassword;
      MintTitleCasingTextView mhiChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (mhiChangePassword == null) {
        break missingId;
      }

      id = R.id.mhiColorTheme;
      MintTitleCasingTextView mhiColorTheme = ViewBindings.findChildViewById(rootView, id);
      if (mhiColorTheme == null) {
        break missingId;
      }

      id = R.id.mhiCommPreferences;
      ConstraintLayout mhiCommPreferences = ViewBindings.findChildViewById(rootView, id);
      if (mhiCommPreferences == null) {
        break missingId;
      }

      id = R.id.mhiCommPreferencesTextView;
      MintTitleCasingTextView mhiCommPreferencesTextView = ViewBindings.findChildViewById(rootView, id);
      if (mhiCommPreferencesTextView == null) {
        break missingId;
      }

      id = R.id.mhiEula;
      MintTitleCasingTextView mhiEula = ViewBindings.findChildViewById(rootView, id);
      if (mhiEula == null) {
        break missingId;
      }

      // The image view lookup follows the same pattern. A missing id ends the pass here, and none
      // of the later ids are checked.
      id = R.id.mhiHeader;
      AppCompatImageView mhiHeader = ViewBindings.findChildViewById(rootView, id);
      if (mhiHeader == null) {
        break missingId;
      }

      id = R.id.mhiHelpCenter;
      LinearLayout mhiHelpCenter = ViewBindings.findChildViewById(rootView, id);
      if (mhiHelpCenter == null) {
        break missingId;
      }

      id = R.id.mhiHelpCenterTextView;
      MintTitleCasingTextView mhiHelpCenterTextView = ViewBindings.findChildViewById(rootView, id);
      if (mhiHelpCenterTextView == null) {
        break missingId;
      }

      id = R.id.mhiLayout;
      LinearLayout mhiLayout = ViewBindings.findChildViewById(rootView, id);
      if (mhiLayout == null) {
        break missingId;
      }

      id = R.id.mhiLogout;
      MintTitleCasingTextView mhiLogout = ViewBindings.findChildViewById(rootView, id);
      if (mhiLogout == null) {
        break missingId;
      }

      id = R.id.mhiPaymentMethod;
      MintTitleCasingTextView mhiPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (mhiPaymentMethod == null) {
        break missingId;
      }

      id = R.id.mhiPersonalInformation;
      MintTitleCasingTextView mhiPersonalInformation = ViewBindings.findChildViewById(rootView, id);
      if (mhiPersonalInformation == null) {
        break missingId;
      }

      id = R.id.mhiPlanTC;
      MintTitleCasingTextView mhiPlanTC = ViewBindings.findChildViewById(rootView, id);
      if (mhiPlanTC == null) {
        break missingId;
      }

      id = R.id.mhiPrivacyPolicy;
      MintTitleCasingTextView mhiPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (mhiPrivacyPolicy == null) {
        break missingId;
      }

      // The lookup checks only that a RecyclerView with this id exists; its contents and adapter
      // are left untouched.
      id = R.id.mhiRvServiceItems;
      RecyclerView mhiRvServiceItems = ViewBindings.findChildViewById(rootView, id);
      if (mhiRvServiceItems == null) {
        break missingId;
      }

      // Both scroll views must be present; this one and settingsScrollView are checked
      // independently.
      id = R.id.mhiSettingsScrollView;
      NestedScrollView mhiSettingsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mhiSettingsScrollView == null) {
        break missingId;
      }

      id = R.id.mhiSetupSupport;
      MintTitleCasingTextView mhiSetupSupport = ViewBindings.findChildViewById(rootView, id);
      if (mhiSetupSupport == null) {
        break missingId;
      }

      id = R.id.mhiTransactionHistory;
      MintTitleCasingTextView mhiTransactionHistory = ViewBindings.findChildViewById(rootView, id);
      if (mhiTransactionHistory == null) {
        break missingId;
      }

      id = R.id.mhiUpdateAdminPass;
      MintTitleCasingTextView mhiUpdateAdminPass = ViewBindings.findChildViewById(rootView, id);
      if (mhiUpdateAdminPass == null) {
        break missingId;
      }

      id = R.id.mhiUsername;
      AppCompatTextView mhiUsername = ViewBindings.findChildViewById(rootView, id);
      if (mhiUsername == null) {
        break missingId;
      }

      id = R.id.mhiWifiSettings;
      MintTitleCasingTextView mhiWifiSettings = ViewBindings.findChildViewById(rootView, id);
      if (mhiWifiSettings == null) {
        break missingId;
      }

      id = R.id.mintCanadaRoaming;
      MintTitleCasingTextView mintCanadaRoaming = ViewBindings.findChildViewById(rootView, id);
      if (mintCanadaRoaming == null) {
        break missingId;
      }

      id = R.id.myMintFamily;
      MintTitleCasingTextView myMintFamily = ViewBindings.findChildViewById(rootView, id);
      if (myMintFamily == null) {
        break missingId;
      }

      id = R.id.orderSim;
      MintTitleCasingTextView orderSim = ViewBindings.findChildViewById(rootView, id);
      if (orderSim == null) {
        break missingId;
      }

      id = R.id.paymentMethod;
      MintTitleCasingTextView paymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethod == null) {
        break missingId;
      }

      id = R.id.personalInformation;
      MintTitleCasingTextView personalInformation = ViewBindings.findChildViewById(rootView, id);
      if (personalInformation == null) {
        break missingId;
      }

      id = R.id.phoneTradeIn;
      LinearLayout phoneTradeIn = ViewBindings.findChildViewById(rootView, id);
      if (phoneTradeIn == null) {
        break missingId;
      }

      id = R.id.phoneTradeInTextView;
      MintTitleCasingTextView phoneTradeInTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneTradeInTextView == null) {
        break missingId;
      }

      id = R.id.planTC;
      MintTitleCasingTextView planTC = ViewBindings.findChildViewById(rootView, id);
      if (planTC == null) {
        break missingId;
      }

      id = R.id.privacyPolicy;
      MintTitleCasingTextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.promoPreferences;
      MintTitleCasingTextView promoPreferences = ViewBindings.findChildViewById(rootView, id);
      if (promoPreferences == null) {
        break missingId;
      }

      id = R.id.referAFriend;
      MintTitleCasingTextView referAFriend = ViewBindings.findChildViewById(rootView, id);
      if (referAFriend == null) {
        break missingId;
      }

      id = R.id.rvServiceItems;
      RecyclerView rvServiceItems = ViewBindings.findChildViewById(rootView, id);
      if (rvServiceItems == null) {
        break missingId;
      }

      // The container and its set2FANewLabel and set2FATextView are three separate required
      // lookups. A missing label fails bind just as a missing container does.
      id = R.id.set2FA;
      LinearLayout set2FA = ViewBindings.findChildViewById(rootView, id);
      if (set2FA == null) {
        break missingId;
      }

      id = R.id.set2FANewLabel;
      TextView set2FANewLabel = ViewBindings.findChildViewById(rootView, id);
      if (set2FANewLabel == null) {
        break missingId;
      }

      id = R.id.set2FATextView;
      MintTitleCasingTextView set2FATextView = ViewBindings.findChildViewById(rootView, id);
      if (set2FATextView == null) {
        break missingId;
      }

      id = R.id.setNumberLock;
      LinearLayout setNumberLock = ViewBindings.findChildViewById(rootView, id);
      if (setNumberLock == null) {
        break missingId;
      }

      id = R.id.setNumberLockTextView;
      MintTitleCasingTextView setNumberLockTextView = ViewBindings.findChildViewById(rootView, id);
      if (setNumberLockTextView == null) {
        break missingId;
      }

      id = R.id.setShopTabletPlansNewLabel;
      TextView setShopTabletPlansNewLabel = ViewBindings.findChildViewById(rootView, id);
      if (setShopTabletPlansNewLabel == null) {
        break missingId;
      }

      id = R.id.settingsScrollView;
      NestedScrollView settingsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (settingsScrollView == null) {
        break missingId;
      }

      id = R.id.shopTabletPlans;
      LinearLayout shopTabletPlans = ViewBindings.findChildViewById(rootView, id);
      if (shopTabletPlans == null) {
        break missingId;
      }

      id = R.id.shopTabletPlansTextView;
      MintTitleCasingTextView shopTabletPlansTextView = ViewBindings.findChildViewById(rootView, id);
      if (shopTabletPlansTextView == null) {
        break missingId;
      }

      id = R.id.tags;
      MintTitleCasingTextView tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      // Looked up as a plain TextView, so any TextView subclass under this id is accepted.
      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.transactionHistory;
      MintTitleCasingTextView transactionHistory = ViewBindings.findChildViewById(rootView, id);
      if (transactionHistory == null) {
        break missingId;
      }

      id = R.id.wifiCall;
      ConstraintLayout wifiCall = ViewBindings.findChildViewById(rootView, id);
      if (wifiCall == null) {
        break missingId;
      }

      id = R.id.wifiCallStatus;
      TextView wifiCallStatus = ViewBindings.findChildViewById(rootView, id);
      if (wifiCallStatus == null) {
        break missingId;
      }

      // The last lookup. Passing this check means every required id was found, and the method's
      // only return follows.
      id = R.id.wifiCallTextCiew;
      MintTitleCasingTextView wifiCallTextCiew = ViewBindings.findChildViewById(rootView, id);
      if (wifiCallTextCiew == null) {
        break missingId;
      }

      // Passes the root twice, once cast for rootView and once as the already cast contentView, so
      // both fields hold the same object. The argument order must match the constructor's
      // parameter order exactly, because many neighbouring parameters share a type.
      return new FragmentSettingsBinding((CoordinatorLayout) rootView, NumberLockNewLabel,
          accountMsisdn, accountTypeHeader, activateSim, addRoaming, addRoamingLayout, buyAllstate,
          buyData, buyNewDevice, buyWallet, callHistory, changeDevice, changePassword, colorTheme,
          colorThemeStatus, colorThemeTextView, commPrefStatus, contentView, custName, eula, logout,
          mhiActivateReplacement, mhiActivateReplacementTextView, mhiChangePassword, mhiColorTheme,
          mhiCommPreferences, mhiCommPreferencesTextView, mhiEula, mhiHeader, mhiHelpCenter,
          mhiHelpCenterTextView, mhiLayout, mhiLogout, mhiPaymentMethod, mhiPersonalInformation,
          mhiPlanTC, mhiPrivacyPolicy, mhiRvServiceItems, mhiSettingsScrollView, mhiSetupSupport,
          mhiTransactionHistory, mhiUpdateAdminPass, mhiUsername, mhiWifiSettings, mintCanadaRoaming,
          myMintFamily, orderSim, paymentMethod, personalInformation, phoneTradeIn,
          phoneTradeInTextView, planTC, privacyPolicy, promoPreferences, referAFriend,
          rvServiceItems, set2FA, set2FANewLabel, set2FATextView, setNumberLock,
          setNumberLockTextView, setShopTabletPlansNewLabel, settingsScrollView, shopTabletPlans,
          shopTabletPlansTextView, tags, textView11, transactionHistory, wifiCall, wifiCallStatus,
          wifiCallTextCiew);
    }
    // Reached only through a break, with id holding the first id whose lookup returned null.
    // getResourceName turns it into the package:type/entry form, and it throws
    // Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying the resource name, not as a null
    // field, so the cause shows in the stack trace at bind time rather than at a later use of the
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
