/*
 * Evaluates feature flags with the LaunchDarkly Android client and republishes them as LiveData
 * fields for observers. initialize builds an anonymous context, starts the client, posts defaults
 * and registers one change listener per flag key. Each listener goes through a companion handler
 * that checks the key and calls a private refresher; the refresher reads the flag, parses JSON
 * values into model objects and posts the result. A snapshot posted to allFlags drives one pass
 * over all refreshers. The client, context and listeners sit in the companion, getInstance hands
 * out one shared instance, and updateAccountDetails steers which promo options are marked active.
 */
package com.norvator.mint.viewmodels.data

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.launchdarkly.sdk.ContextKind
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.FeatureFlagChangeListener
import com.launchdarkly.sdk.android.LDClient
import com.launchdarkly.sdk.android.LDConfig
import com.norvator.mint.R
import com.norvator.mint.keychain.UltraKeychainManager
import com.norvator.mint.model.OutageResult
import com.norvator.mint.model.SwitchesResult

import org.json.JSONObject


/**
 * deleteLDFlags passes this same text as a literal, so changing this value alone leaves that call
 * deleting the old key.
 */
const val KEY_HOLIDAY_PROMO_FLAG_SEEN = "holiday promo 2020 seen"

/**
 * Flag state lives in instance fields, while the client, config, context and listener fields live
 * in the companion. A refresher that reaches ldClient before initialize has run throws
 * UninitializedPropertyAccessException.
 */
class LaunchDarklyManager {
    companion object {
        /**
         * Created on the first getInstance call; every later call returns this same object.
         */
        private var created: LaunchDarklyManager? = null

        /**
         * Property form of getInstance; the JvmName annotation gives its getter the name instance
         * for Java callers.
         */
        @get:JvmName("instance")
        val instance: LaunchDarklyManager get() = getInstance()

        fun getInstance(): LaunchDarklyManager {
            if (created == null) {
                created = LaunchDarklyManager()
            }
            return created!!
        }

        //TODO: check to see if we can get rid of this with any class
        // where we use this; for now using to check if the client is initialized
        fun isClientInitialized(): Boolean {
            // Reports whether initialize has assigned the shared client. The send methods check
            // this before tracking, so a call made before initialize does nothing instead of
            // throwing.
            return ::ldClient.isInitialized
        }

        /**
         * These live in the companion, so all instances share them. initialize assigns each one,
         * and registerOnFlow later replaces ldContext.
         */
        private lateinit var ldConfig: LDConfig
        private lateinit var ldClient: LDClient
        private lateinit var ldContext: LDContext

        /**
         * Each listener is kept in a field so unregisterLDListeners can pass the same object it
         * registered. Removal is by the listener object given for a key, so a freshly built lambda
         * would not match.
         */
        private lateinit var maintenanceListener: FeatureFlagChangeListener
        private lateinit var maintenanceRecoveryListener: FeatureFlagChangeListener
        private lateinit var updateListener: FeatureFlagChangeListener
        private lateinit var promotionDetailsListener: FeatureFlagChangeListener
        private lateinit var deflationDetailsListener: FeatureFlagChangeListener
        private lateinit var campusPromotionDetailsListener: FeatureFlagChangeListener
        private lateinit var acquisitionPromotionDetailsListener: FeatureFlagChangeListener
        private lateinit var b3g3ApplicablePlansListener: FeatureFlagChangeListener
        private lateinit var targetB3G3ApplicablePlansListener: FeatureFlagChangeListener
        private lateinit var sbPromoListener: FeatureFlagChangeListener
        private lateinit var ofsPilotListener: FeatureFlagChangeListener
        private lateinit var stickersListener: FeatureFlagChangeListener
        private lateinit var esimDisabledListener: FeatureFlagChangeListener
        private lateinit var esimTrialDisabledListener: FeatureFlagChangeListener
        private lateinit var paymentMethodsDisabledListener: FeatureFlagChangeListener
        private lateinit var esimPurchaseDisabledListener: FeatureFlagChangeListener
        private lateinit var freeTrialEnabledListener: FeatureFlagChangeListener
        private lateinit var ptiSettingsListener: FeatureFlagChangeListener
        private lateinit var shopTabletPlanDetailsListener: FeatureFlagChangeListener
        private lateinit var rafInterstitialSettingsListener: FeatureFlagChangeListener
        private lateinit var settingsMenuOptionsListener: FeatureFlagChangeListener
        private lateinit var umtsShutdownListener: FeatureFlagChangeListener
        private lateinit var rafPromoListener: FeatureFlagChangeListener
        private lateinit var mainPromoListener: FeatureFlagChangeListener
        private lateinit var announcementListener: FeatureFlagChangeListener
        private lateinit var portinPromoListener: FeatureFlagChangeListener
        private lateinit var tfaSettingsListener: FeatureFlagChangeListener
        private lateinit var commPreferencesLocalRulesListener: FeatureFlagChangeListener
        private lateinit var rafDashboardCtaListener: FeatureFlagChangeListener
        private lateinit var rafPagePromoListener: FeatureFlagChangeListener
        private lateinit var trialDisabledListener: FeatureFlagChangeListener
        private lateinit var apiKeysListener: FeatureFlagChangeListener
        private lateinit var appHolidayStoryListener: FeatureFlagChangeListener
        private lateinit var ecommTelesalesListener: FeatureFlagChangeListener
        private lateinit var footerUpdateListener: FeatureFlagChangeListener
        private lateinit var mhiDeepLinkListener: FeatureFlagChangeListener
        private lateinit var mhiDynamicUrlListener: FeatureFlagChangeListener
        private lateinit var enable6700MessageListener: FeatureFlagChangeListener
        private lateinit var isAccountSwitchingDisabledListener: FeatureFlagChangeListener
        private lateinit var isAccountSwitchingCTADisabledListener: FeatureFlagChangeListener
        private lateinit var versaChatListener: FeatureFlagChangeListener
        private lateinit var mhiMinternetLoginListener: FeatureFlagChangeListener
        private lateinit var redirectEcommListener: FeatureFlagChangeListener
        private lateinit var dataBucketUpgradeListener: FeatureFlagChangeListener

        /**
         * Each handler ignores any name other than the exact key its listener was registered for.
         * A key edited here must also be edited where it is registered in initialize and removed
         * in unregisterLDListeners.
         */
        fun onMaintenanceChanged(manager: LaunchDarklyManager, flagName: String?) {
            if (flagName == "app-maintenance") {
                manager.refreshMaintenance()

            }
        }
        fun onMaintenanceRecoveryChanged(manager: LaunchDarklyManager, flagName: String?) {
            if (flagName == "mint-app-maintenance-recovery-android") {
                manager.refreshMaintenanceRecovery()
            }
        }
        fun onMinimalRequiredChanged(manager: LaunchDarklyManager, flagName: String?) {
            if (flagName == "mint-android-minimal-required") {
                manager.refreshMinimalRequiredVersion()
            }
        }
        /**
         * This key, the deflation key and the campus key all lead to refreshPromotions, which
         * reads all three and picks one by precedence.
         */
        fun onPromotionsChanged(manager: LaunchDarklyManager, flagName: String?) {
            if (flagName == "promotions-2023") {
                manager.refreshPromotions()
            }
        }
        fun onDeflationPromoChanged(manager: LaunchDarklyManager, flagName: String?) {
            if (flagName == "deflation_promo_2023") {
                manager.refreshPromotions()
            }
        }
        fun onCampusPromoChanged(manager: LaunchDarklyManager, flagName: String?) {
            if (flagName == "campus-promo-android") {
                manager.refreshPromotions()
            }
        }
        /**
         * The acquisition promo has its own LiveData and refresher, outside the three-way
         * promotions precedence.
         */
        fun onAppCommercePromoChanged(manager: LaunchDarklyManager, flagName: String?) {
            if (flagName == "app-commerce-promo-2025") {
                manager.refreshAcquisitionPromotion()
            }
        }
        /**
         * The applicable-plans key and the target promotions key below feed two separate LiveData
         * fields with different model types.
         */
        fun onApplicablePlansChanged(manager: LaunchDarklyManager, flagName: String?) {
            if (flagName == "2022-applicable-plans-b3g3") {
                manager.refreshApplicableB3G3Plans()
            }
        }
        fun onTargetPromotionsChanged(manager: LaunchDarklyManager, flagName: String?) {
            if (flagName == "target-promotions-2024") {
                manager.refreshTargetB3G3Plans()
            }
        }
        fun onSinglesPromoChanged(manager: LaunchDarklyManager, flagName: String?) {
            if (flagName == "singles-30-day-promo-2023") {
                manager.refreshSbPromo()
            }
        }
        fun onOfsPilotChanged(manager: LaunchDarklyManager, flagName: String?) {
            if (flagName == "ofs_pilot_2023") {
                manager.refreshOfsPromo()
            }
        }
        fun onStickersChanged(manager: LaunchDarklyManager, flagName: String?) {
            if (flagName == "stickers") {
                manager.refreshStickers()
            }
        }
        fun onEsimDisabledChanged(manager: LaunchDarklyManager, flagName: String?) {
            if (flagName == "esim-disabled-android") {
                manager.refreshEsimDisabled()
            }
        }
        fun onEsimTrialDisabledChanged(manager: LaunchDarklyManager, flagName: String?) {
            if (flagName == "esim-trial-disabled-android") {
                manager.refreshEsimTrialDisabled()
            }
        }
        /**
         * This one key drives two LiveData fields at once through refreshPaymentMethods.
         */
        fun onPaymentMethodsChanged(manager: LaunchDarklyManager, flagName: String?) {
            if (flagName == "disable-payment-methods-android") {
                manager.refreshPaymentMethods()
            }
        }
        fun onEsimPurchaseDisabledChanged(manager: LaunchDarklyManager, flagName: String?) {
            if (flagName == "esim-app-commerce-disabled") {
                manager.refreshEsimPurchaseDisabled()
            }
        }
        fun onFreeTrialChanged(manager: LaunchDarklyManager, flagName: String?) {
            if (flagName == "free-physical-trial") {
                manager.refreshFreeTrial()
            }
        }
        fun onPhoneTradeInChanged(manager: LaunchDarklyManager, flagName: String?) {
            if (flagName == "phone-trade-in-app") {
                manager.refreshPhoneTradeIn()
            }
        }
        fun onShopTabletPlansChanged(manager: LaunchDarklyManager, flagName: String?) {
            if (flagName == "shop-tablet-plans") {
                manager.refreshShopTabletPlans()
            }
        }
        fun onRafInfoOptionChanged(manager: LaunchDarklyManager, flagName: String?) {
            if (flagName == "raf-info-option") {
                manager.refreshRafInterstitial()
            }
        }
        fun onSettingsMenuChanged(manager: LaunchDarklyManager, flagName: String?) {
            if (flagName == "settings-menu-options") {
                manager.refreshSettingsMenu()
            }
        }
        fun onUmtsShutdownChanged(manager: LaunchDarklyManager, flagName: String?) {
            if (flagName == "umts-shutdown-2022") {
                manager.refreshUmtsShutdown()
            }
        }
        /**
         * This handler and the next two share refreshRafPromo, which reads all three keys and
         * publishes only the source with the highest precedence.
         */
        fun onRafPromoVariationsChanged(manager: LaunchDarklyManager, flagName: String?) {
            if (flagName == "raf-promo-dashboard-variations") {
                manager.refreshRafPromo()
            }
        }
        fun onAllstatePromoChanged(manager: LaunchDarklyManager, flagName: String?) {
            if (flagName == "app-dashboard-allstate-promo") {
                manager.refreshRafPromo()
            }
        }
        fun onAnnouncementChanged(manager: LaunchDarklyManager, flagName: String?) {
            if (flagName == "same-and-improved-announcement") {
                manager.refreshRafPromo()
            }
        }
        fun onPortinPromoChanged(manager: LaunchDarklyManager, flagName: String?) {
            if (flagName == "app_portin_promo_credit") {
                manager.refreshPortinPromo()
            }
        }
        fun on2faAppChanged(manager: LaunchDarklyManager, flagName: String?) {
            if (flagName == "2fa-app") {
                manager.refreshTfaSettings()
            }
        }
        fun onCommPreferencesChanged(manager: LaunchDarklyManager, flagName: String?) {
            if (flagName == "comm-preferences-local-rules") {
                manager.refreshCommPreferences()
            }
        }
        fun onRafDashboardCtaChanged(manager: LaunchDarklyManager, flagName: String?) {
            if (flagName == "raf-dashboard-cta") {
                manager.refreshRafDashboardCta()
            }
        }
        fun onRafPagePromoChanged(manager: LaunchDarklyManager, flagName: String?) {
            if (flagName == "raf-page-promo-2023") {
                manager.refreshRafPagePromo()
            }
        }
        fun onTrialDisabledChanged(manager: LaunchDarklyManager, flagName: String?) {
            if (flagName == "trial-disabled") {
                manager.refreshTrialDisabled()
            }
        }
        /**
         * The android-app-places key feeds apiKeys through the public refreshApiKeys.
         */
        fun onApiKeysChanged(manager: LaunchDarklyManager, flagName: String?) {
            if (flagName == "android-app-places") {
                manager.refreshApiKeys()
            }
        }
        fun onAppHolidayStoryChanged(manager: LaunchDarklyManager, flagName: String?) {
            if (flagName == "app-holiday-story-read") {
                manager.refreshAppHolidayStory()
            }
        }
        fun onEcommTelesalesChanged(manager: LaunchDarklyManager, flagName: String?) {
            if (flagName == "app-ecomm-telesales-active") {
                manager.refreshEcommTelesales()
            }
        }
        fun onFooterUpdateChanged(manager: LaunchDarklyManager, flagName: String?) {
            if (flagName == "app-unlimited-footer-2025") {
                manager.refreshFooterUpdate()
            }
        }
        fun onMhiDeepLinkChanged(manager: LaunchDarklyManager, flagName: String?) {
            if (flagName == "apps-mhi-deep-link") {
                manager.refreshMhiDeepLink()
            }
        }
        fun onMhiDynamicUrlChanged(manager: LaunchDarklyManager, flagName: String?) {
            if (flagName == "mhi-dynamic-url") {
                manager.refreshMhiDynamicUrl()
            }
        }
        fun onMhiLoginChanged(manager: LaunchDarklyManager, flagName: String?) {
            if (flagName == "app-mhi-login-android") {
                manager.refreshMhiLogin()
            }
        }
        fun onEnable6700MessageChanged(manager: LaunchDarklyManager, flagName: String?) {
            if (flagName == "app-enable-6700-message") {
                manager.refreshEnable6700Message()
            }
        }
        fun onAccountSwitchingDisabledChanged(manager: LaunchDarklyManager, flagName: String?) {
            if (flagName == "account-switching-disabled-android") {
                manager.refreshAccountSwitchingDisabled()
            }
        }
        fun onAccountSwitchingCtaChanged(manager: LaunchDarklyManager, flagName: String?) {
            if (flagName == "account-switching-disabled-cta-android") {
                manager.refreshAccountSwitchingCta()
            }
        }
        /**
         * The refresher for this key parses an object whose one field is redirectionUrl.
         */
        fun onRedirectEcommChanged(manager: LaunchDarklyManager, flagName: String?) {
            if (flagName == "appcommerce-redirect-ecomm-android") {
                manager.refreshEcommRedirection()
            }
        }
        fun onVersaChatChanged(manager: LaunchDarklyManager, flagName: String?) {
            if (flagName == "versa-chat-android") {
                manager.refreshVersaChat()
            }
        }
        fun onDataBucketRefreshChanged(manager: LaunchDarklyManager, flagName: String?) {
            if (flagName == "mint-data-bucket-refresh-q4-2025-android") {
                manager.refreshDataBucketUpgrade()
            }
        }
        /**
         * Runs every refresher in this fixed order. Each refresher re-reads its own key from
         * ldClient at call time, so values come from the client, not from the passed map.
         * flagsObserver calls this, and LiveData runs observers on the main thread, so the
         * refreshers that assign value directly are allowed on this path.
         */
        fun onAllFlagsChanged(manager: LaunchDarklyManager, it: MutableMap<String, LDValue>) {
            manager.refreshRafPromo()
            manager.refreshRafDashboardCta()
            manager.refreshFreeTrial()
            manager.refreshPhoneTradeIn()
            manager.refreshRafInterstitial()
            manager.refreshEsimTrialDisabled()
            manager.refreshEsimPurchaseDisabled()
            manager.refreshEsimDisabled()
            manager.refreshStickers()
            manager.refreshPromotions()
            manager.refreshAcquisitionPromotion()
            manager.refreshApplicableB3G3Plans()
            manager.refreshTargetB3G3Plans()
            manager.refreshSbPromo()
            manager.refreshOfsPromo()
            manager.refreshRafPagePromo()
            manager.refreshMinimalRequiredVersion()
            manager.refreshMaintenance()
            manager.refreshMaintenanceRecovery()
            manager.refreshTfaSettings()
            manager.refreshSettingsMenu()
            manager.refreshUmtsShutdown()
            manager.refreshCommPreferences()
            manager.refreshTrialDisabled()
            manager.refreshApiKeys()
            manager.refreshAppHolidayStory()
            manager.refreshPortinPromo()
            manager.refreshPaymentMethods()
            manager.refreshEcommTelesales()
            manager.refreshFooterUpdate()
            manager.refreshMhiDeepLink()
            manager.refreshMhiDynamicUrl()
            manager.refreshEnable6700Message()
            manager.refreshMhiLogin()
            manager.refreshEcommRedirection()
            manager.refreshDataBucketUpgrade()
            manager.refreshAccountSwitchingDisabled()
            manager.refreshAccountSwitchingCta()
            manager.refreshShopTabletPlans()
            manager.refreshVersaChat()
        }
    }

    /**
     * Each LiveData field is written only by its refresher or by initialize's defaults. Fields
     * created without a value return null from a read of value until their first post lands.
     */
    var isMaintenance = MutableLiveData<Boolean>()
    var isMaintenanceRecovery = MutableLiveData<Boolean>()
    var outageResult = MutableLiveData<OutageResult>()
    var isOrderAllowedInMaintenance = MutableLiveData<Boolean>()
    var isUpdateRequired = MutableLiveData<Boolean>()
    var promotionDetails = MutableLiveData<PromotionDetails>()
    var campusPromotionDetails = MutableLiveData<PromotionDetails>()
    var acquisitionPromotionDetails = MutableLiveData<PromotionDetails>()
    var applicableB3G3Plans = MutableLiveData<PromotionDetails>()
    var targetB3G3Plans = MutableLiveData<TargetPromotionDetails>()
    var stickers = MutableLiveData<StickerDetails>()
    var isEsimDisabled = MutableLiveData<Boolean>()
    var isEsimTrialDisabled = MutableLiveData<Boolean>()
    var isEsimPurchaseDisabled = MutableLiveData<Boolean>()
    var isFreeTrialEnabled = MutableLiveData<Boolean>()
    var phoneTradeInDetails = MutableLiveData<PhoneTradeInDetails>()
    var shopTabletPlans = MutableLiveData<ShopTabletPlanDetails>()
    var rafInterstitialDetails = MutableLiveData<RafInterstitialDetails>()
    var isTrialDisabled = MutableLiveData<Boolean>()
    var tfaSettings = MutableLiveData<App2FA>()
    /**
     * These nine switches and ecommStandaloneDeviceUrl are all set together by refreshSettingsMenu
     * from one JSON flag.
     */
    var isSimActionsDisabled = MutableLiveData<Boolean>()
    var isRafActionsDisabled = MutableLiveData<Boolean>()
    var isDataActionsDisabled = MutableLiveData<Boolean>()
    var isRoamingActionsDisabled = MutableLiveData<Boolean>()
    var isWalletActionsDisabled = MutableLiveData<Boolean>()
    var isMintechActionsDisabled = MutableLiveData<Boolean>()
    var isRoamingPassActionsDisabled = MutableLiveData<Boolean>()
    var isDevicePurchaseDisabled = MutableLiveData<Boolean>()
    var isNumberLockEnabled = MutableLiveData<Boolean>()
    var umtsShutdown = MutableLiveData<UmtsShutdownOptions>()
    var rafPromo = MutableLiveData<RafPromoDetails>()
    var rafDashboardCta = MutableLiveData<RafDashboardCta>()
    var test = MutableLiveData<String>()
    var isCommPreferencesLocalRules = MutableLiveData<Boolean>()
    var sbPromoDetails = MutableLiveData<SbPromoDetails>()
    var ofsDetails = MutableLiveData<OFSPromoDetails>()
    var rafPagePromoDetails = MutableLiveData<RafPagePromoDetails>()
    var apiKeys = MutableLiveData<ApiKeyDetails>()
    var appHolidayStory = MutableLiveData<AppHolidayStoryDetails>()
    var portinPromoDetails = MutableLiveData<PortinPromoDetails>()
    /**
     * Starts false and becomes true only when the payment-methods flag lists this method.
     * refreshPaymentMethods writes this field and the next one with setValue.
     */
    var isPaypalDisabled = MutableLiveData(false)
    var isGooglePayDisabled = MutableLiveData(false)
    var isEcommTelesalesAvailable = MutableLiveData<Boolean>()
    /**
     * This field and the other false-initialized ones below return false from a read of value
     * before their first refresh, not null.
     */
    var isFooterUpdateAvailable = MutableLiveData(false)
    var isMhiDeepLinkAvailable = MutableLiveData(false)
    var mhiDynamicUrl = MutableLiveData<MhiDynamicUrlDetails>(null)
    var is6700MessageEnabled = MutableLiveData(false)
    val isMhiMinternetLoginEnabled = MutableLiveData(false)
    var ecommRedirectionUrl = MutableLiveData<EcommRedirectionUrlDetails>(null)
    /**
     * Set by refreshSettingsMenu from the same JSON as the action switches. It is null when that
     * flag is missing or fails to parse.
     */
    val ecommStandaloneDeviceUrl = MutableLiveData<String>()
    var isDataBucketUpgradeEnabled = MutableLiveData<Boolean>()
    var isAccountSwitchingDisabled = MutableLiveData(false)
    var isAccountSwitchingCTADisabled = MutableLiveData(false)
    val versaChatUrl = MutableLiveData<String>()

    /**
     * Holds the snapshot from ldClient.allFlags(). Its only job here is to trigger flagsObserver,
     * which runs one full refresh pass.
     */
    private val allFlags = MutableLiveData<MutableMap<String, LDValue>>()
    /**
     * Stays null until updateAccountDetails runs. While it is null, applyPromoRules skips every
     * section, so none of its rule marking happens before then.
     */
    var currentPlanId: String? = null
    /**
     * Starts false rather than null, so at startup only currentPlanId holds back rule marking.
     */
    private var isPrimaryAccount: Boolean? = false
    /**
     * Only a true value selects the kid variation in processPromoValues; false and null both keep
     * the main promo.
     */
    private var isKidAccount: Boolean? = false
    /**
     * Created once so the same observer object can be removed in unregisterLDListeners. It
     * forwards each snapshot to onAllFlagsChanged.
     */
    private var flagsObserver: Observer<MutableMap<String, LDValue>> = Observer { onAllFlagsChanged(this@LaunchDarklyManager, it) }

    /**
     * Must run on the main thread, because observeForever below checks for it. Builds the config
     * from a mobile key resource and an anonymous context. It then starts the client, which blocks
     * the caller for at most three seconds while the first flag values load. Listeners are
     * registered only after the defaults are posted.
     */
    fun initialize(application: Application, isNewIdentification: Boolean = true) {
        //Creates the config for LD with the Env from the build
        ldConfig = LDConfig
            .Builder(LDConfig.Builder.AutoEnvAttributes.Enabled)
            .mobileKey(application.getString(R.string.MobileKeyLD))
            .build()
        //Creates the user context for the flags
        ldContext = LDContext
                .builder("mint-android")
                .anonymous(true)
                .build()
        //Initializes LD
        ldClient = LDClient.init(application, ldConfig, ldContext, 3)

        // Set default values in case they are not set upon first app open
        isMaintenance.postValue(null)
        // postValue hands each default to the main thread, so these land after initialize returns.
        // A refresher's later post to the same field replaces them, and fields not listed here
        // stay without a value until their refresher runs.
        outageResult.postValue(null)
        isUpdateRequired.postValue(false)
        // Starts true, the same fallback refreshEsimDisabled uses when the flag can't be
        // evaluated.
        isEsimDisabled.postValue(true)
        isFreeTrialEnabled.postValue(false)
        phoneTradeInDetails.postValue(null)
        shopTabletPlans.postValue(null)
        rafInterstitialDetails.postValue(null)
        isTrialDisabled.postValue(false)
        isSimActionsDisabled.postValue(false)
        rafPromo.postValue(null)
        tfaSettings.postValue(null)
        isCommPreferencesLocalRules.postValue(false)
        rafDashboardCta.postValue(null)
        sbPromoDetails.postValue(null)
        // Stays null until handleOutageResponse posts true or false.
        isOrderAllowedInMaintenance.postValue(null)
        ofsDetails.postValue(null)
        rafPagePromoDetails.postValue(null)
        apiKeys.postValue(null)
        isMhiDeepLinkAvailable.postValue(false)
        mhiDynamicUrl.postValue(null)
        //Variation of flag handler (from Observer)
        // Set up feature flag listeners
        allFlags.postValue(ldClient.allFlags())
        // The snapshot was posted just above, so the observer first fires when that post reaches
        // the main thread and runs one refresh of every flag. observeForever isn't tied to a
        // lifecycle, so the observer stays until unregisterLDListeners removes it.
        allFlags.observeForever(flagsObserver)

        // Each registration pairs one key with a lambda that calls its handler with this instance.
        // The key given here and the handler's key check must match, or changes are ignored.
        maintenanceListener = FeatureFlagChangeListener { flagName -> onMaintenanceChanged(this, flagName) }
        ldClient.registerFeatureFlagListener("app-maintenance", maintenanceListener)

        maintenanceRecoveryListener = FeatureFlagChangeListener { flagName -> onMaintenanceRecoveryChanged(this, flagName) }
        ldClient.registerFeatureFlagListener("mint-app-maintenance-recovery-android", maintenanceRecoveryListener)

        updateListener = FeatureFlagChangeListener { flagName -> onMinimalRequiredChanged(this, flagName) }
        ldClient.registerFeatureFlagListener("mint-android-minimal-required", updateListener)

        promotionDetailsListener = FeatureFlagChangeListener { flagName -> onPromotionsChanged(this, flagName) }
        ldClient.registerFeatureFlagListener("promotions-2023", promotionDetailsListener)

        deflationDetailsListener = FeatureFlagChangeListener { flagName -> onDeflationPromoChanged(this, flagName) }
        ldClient.registerFeatureFlagListener("deflation_promo_2023", deflationDetailsListener)

        campusPromotionDetailsListener = FeatureFlagChangeListener { flagName -> onCampusPromoChanged(this, flagName) }
        ldClient.registerFeatureFlagListener("campus-promo-android", campusPromotionDetailsListener)

        acquisitionPromotionDetailsListener = FeatureFlagChangeListener { flagName -> onAppCommercePromoChanged(this, flagName) }
        ldClient.registerFeatureFlagListener("app-commerce-promo-2025", acquisitionPromotionDetailsListener)

        b3g3ApplicablePlansListener = FeatureFlagChangeListener { flagName -> onApplicablePlansChanged(this, flagName) }
        ldClient.registerFeatureFlagListener("2022-applicable-plans-b3g3", b3g3ApplicablePlansListener)

        targetB3G3ApplicablePlansListener = FeatureFlagChangeListener { flagName -> onTargetPromotionsChanged(this, flagName) }
        ldClient.registerFeatureFlagListener("target-promotions-2024", targetB3G3ApplicablePlansListener)

            sbPromoListener = FeatureFlagChangeListener { flagName -> onSinglesPromoChanged(this, flagName) }
            ldClient.registerFeatureFlagListener("singles-30-day-promo-2023", sbPromoListener)

            ofsPilotListener = FeatureFlagChangeListener { flagName -> onOfsPilotChanged(this, flagName) }
            ldClient.registerFeatureFlagListener("ofs_pilot_2023", ofsPilotListener)

            stickersListener = FeatureFlagChangeListener { flagName -> onStickersChanged(this, flagName) }
            ldClient.registerFeatureFlagListener("stickers", stickersListener)

            esimDisabledListener = FeatureFlagChangeListener { flagName -> onEsimDisabledChanged(this, flagName) }
            ldClient.registerFeatureFlagListener("esim-disabled-android", esimDisabledListener)

            esimTrialDisabledListener = FeatureFlagChangeListener { flagName -> onEsimTrialDisabledChanged(this, flagName) }
            ldClient.registerFeatureFlagListener("esim-trial-disabled-android", esimTrialDisabledListener)

            paymentMethodsDisabledListener = FeatureFlagChangeListener { flagName -> onPaymentMethodsChanged(this, flagName) }
            ldClient.registerFeatureFlagListener("disable-payment-methods-android", paymentMethodsDisabledListener)

            esimPurchaseDisabledListener = FeatureFlagChangeListener { flagName -> onEsimPurchaseDisabledChanged(this, flagName) }
            ldClient.registerFeatureFlagListener("esim-app-commerce-disabled", esimPurchaseDisabledListener)

            freeTrialEnabledListener = FeatureFlagChangeListener { flagName -> onFreeTrialChanged(this, flagName) }
            ldClient.registerFeatureFlagListener("free-physical-trial", freeTrialEnabledListener)

            ptiSettingsListener = FeatureFlagChangeListener { flagName -> onPhoneTradeInChanged(this, flagName) }
            ldClient.registerFeatureFlagListener("phone-trade-in-app", ptiSettingsListener)

            shopTabletPlanDetailsListener = FeatureFlagChangeListener { flagName -> onShopTabletPlansChanged(this, flagName) }
            ldClient.registerFeatureFlagListener("shop-tablet-plans", shopTabletPlanDetailsListener)

            rafInterstitialSettingsListener = FeatureFlagChangeListener { flagName -> onRafInfoOptionChanged(this, flagName) }
            ldClient.registerFeatureFlagListener("raf-info-option", rafInterstitialSettingsListener)

            settingsMenuOptionsListener = FeatureFlagChangeListener { flagName -> onSettingsMenuChanged(this, flagName) }
            ldClient.registerFeatureFlagListener("settings-menu-options", settingsMenuOptionsListener)

            umtsShutdownListener = FeatureFlagChangeListener { flagName -> onUmtsShutdownChanged(this, flagName) }
            ldClient.registerFeatureFlagListener("umts-shutdown-2022", umtsShutdownListener)

            rafPromoListener = FeatureFlagChangeListener { flagName -> onRafPromoVariationsChanged(this, flagName) }
            ldClient.registerFeatureFlagListener("raf-promo-dashboard-variations", rafPromoListener)

            mainPromoListener = FeatureFlagChangeListener { flagName -> onAllstatePromoChanged(this, flagName) }
            ldClient.registerFeatureFlagListener("app-dashboard-allstate-promo", mainPromoListener)

            announcementListener = FeatureFlagChangeListener { flagName -> onAnnouncementChanged(this, flagName) }
            ldClient.registerFeatureFlagListener("same-and-improved-announcement", announcementListener)

            portinPromoListener = FeatureFlagChangeListener { flagName -> onPortinPromoChanged(this, flagName) }
            ldClient.registerFeatureFlagListener("app_portin_promo_credit", portinPromoListener)

            tfaSettingsListener = FeatureFlagChangeListener { flagName -> on2faAppChanged(this, flagName) }
            ldClient.registerFeatureFlagListener("2fa-app", tfaSettingsListener)

            commPreferencesLocalRulesListener = FeatureFlagChangeListener { flagName -> onCommPreferencesChanged(this, flagName) }
            ldClient.registerFeatureFlagListener("comm-preferences-local-rules", commPreferencesLocalRulesListener)

            rafDashboardCtaListener = FeatureFlagChangeListener { flagName -> onRafDashboardCtaChanged(this, flagName) }
            ldClient.registerFeatureFlagListener("raf-dashboard-cta", rafDashboardCtaListener)

            rafPagePromoListener = FeatureFlagChangeListener { flagName -> onRafPagePromoChanged(this, flagName) }
            ldClient.registerFeatureFlagListener("raf-page-promo-2023", rafPagePromoListener)

            trialDisabledListener = FeatureFlagChangeListener { flagName -> onTrialDisabledChanged(this, flagName) }
            ldClient.registerFeatureFlagListener("trial-disabled", trialDisabledListener)

            apiKeysListener = FeatureFlagChangeListener { flagName -> onApiKeysChanged(this, flagName) }
            ldClient.registerFeatureFlagListener("android-app-places", apiKeysListener)

            appHolidayStoryListener = FeatureFlagChangeListener { flagName -> onAppHolidayStoryChanged(this, flagName) }
            ldClient.registerFeatureFlagListener("app-holiday-story-read", appHolidayStoryListener)

            ecommTelesalesListener = FeatureFlagChangeListener { flagName -> onEcommTelesalesChanged(this, flagName)}
            ldClient.registerFeatureFlagListener("app-ecomm-telesales-active", ecommTelesalesListener)
            
            footerUpdateListener = FeatureFlagChangeListener { flagName -> onFooterUpdateChanged(this, flagName)}
            ldClient.registerFeatureFlagListener("app-unlimited-footer-2025", footerUpdateListener)

            mhiDeepLinkListener = FeatureFlagChangeListener { flagName -> onMhiDeepLinkChanged(this, flagName)}
            ldClient.registerFeatureFlagListener("apps-mhi-deep-link", mhiDeepLinkListener)

            mhiDynamicUrlListener = FeatureFlagChangeListener { flagName -> onMhiDynamicUrlChanged(this, flagName)}
            ldClient.registerFeatureFlagListener("mhi-dynamic-url", mhiDynamicUrlListener)

            enable6700MessageListener = FeatureFlagChangeListener { flagName -> onEnable6700MessageChanged(this, flagName)}
            ldClient.registerFeatureFlagListener("app-enable-6700-message", enable6700MessageListener)

            isAccountSwitchingDisabledListener = FeatureFlagChangeListener { flagName -> onAccountSwitchingDisabledChanged(this, flagName)}
            ldClient.registerFeatureFlagListener("account-switching-disabled-android", isAccountSwitchingDisabledListener)

            isAccountSwitchingCTADisabledListener = FeatureFlagChangeListener { flagName -> onAccountSwitchingCtaChanged(this, flagName)}
            ldClient.registerFeatureFlagListener("account-switching-disabled-cta-android", isAccountSwitchingCTADisabledListener)

            versaChatListener = FeatureFlagChangeListener { flagName -> onVersaChatChanged(this, flagName)}
            ldClient.registerFeatureFlagListener("versa-chat-android", versaChatListener)
            
            mhiMinternetLoginListener = FeatureFlagChangeListener { flagName -> onMhiLoginChanged(this, flagName)}
            ldClient.registerFeatureFlagListener("app-mhi-login-android", mhiMinternetLoginListener)

            redirectEcommListener = FeatureFlagChangeListener { flagName -> onRedirectEcommChanged(this, flagName)}
            ldClient.registerFeatureFlagListener("appcommerce-redirect-ecomm-android", redirectEcommListener)

            dataBucketUpgradeListener = FeatureFlagChangeListener { flagName -> onDataBucketRefreshChanged(this, flagName)}
            ldClient.registerFeatureFlagListener("mint-data-bucket-refresh-q4-2025-android", dataBucketUpgradeListener)
    }

    /**
     * Removes the stored marker whose key text equals KEY_HOLIDAY_PROMO_FLAG_SEEN.
     */
    fun deleteLDFlags() {
        UltraKeychainManager.getInstance().deleteLDFlag("holiday promo 2020 seen")
    }

    /**
     * Returns false both for a missing key and when the keychain throws, so callers can't tell
     * those cases from a stored false.
     */
    fun getUserPropertyBool(key: String): Boolean {
        /**
         * Pull keychain for user_property flags
         * @param key is the flag key
         * @return boolean with the value
         */
        return try {
            UltraKeychainManager.getInstance().getLDBoolFlag(key) ?: false
        }
        catch (e: Exception) {
            false
        }
    }

    /**
     * A stored -1 reads the same as a missing key or a keychain error.
     */
    fun getUserPropertyInt(key: String): Int {
        /**
         * Pull keychain for user_property flags
         * @param key is the flag key
         * @return int with the value, or -1 if it is missing
         */
        return try {
            UltraKeychainManager.getInstance().getLDIntFlag(key) ?: -1
        }
        catch (e: Exception) {
            -1
        }
    }

    /**
     * Decides from the outage switches whether an esim order may go ahead during maintenance. An
     * empty list posts false. A switch named ESIM_DEFERRED_ORDERS with enabled == true posts true,
     * and anything else posts false. Example: one switch ESIM_DEFERRED_ORDERS with enabled false
     * finds no match and posts false. outageResult itself isn't written here.
     */
    fun handleOutageResponse(result: OutageResult?) {
        // With a null result or null switches this test is null, not true, so control goes to the
        // else branch. There find also gives null, and false is posted.
        if (result?.switches?.isEmpty() == true) {
            // No switches to check; can not place esim order
            isOrderAllowedInMaintenance.postValue(false)
            return
        } else {
            // Check service switches; can place esim order if deferred orders are enabled
            val deferredOrdersSwitch = result?.switches?.find { switch ->
                switch.switchName == "ESIM_DEFERRED_ORDERS" && switch.enabled == true
            }
            if (deferredOrdersSwitch != null) {
                isOrderAllowedInMaintenance.postValue(true)
                return
            } else {
                isOrderAllowedInMaintenance.postValue(false)
                return
            }
        }
    }

    /**
     * Resets activeForUser on every option, then sets it for any of three cases: a family rule
     * when isPrimary, a plan rule whose applicablePlans holds planId, or a device-protection rule.
     * Returns whether any option was set. Example: options [family, plan with [p1]], isPrimary
     * false, planId p1: family stays false, plan becomes true, result true. A null array returns
     * false.
     */
    fun markActiveOptions(options: Array<AlternativeValue>?, isPrimary: Boolean, planId: String): Boolean {
        var wasAdded = false
        options?.forEach { option ->
            option.activeForUser = false
            // The three checks aren't exclusive, and matching is by exact, case-sensitive string.
            // Any other rule text leaves the option false.
            if (option.rule == "family" && isPrimary) {
                option.activeForUser = true
                wasAdded = true
            }
            if (option.rule == "plan" && option.applicablePlans?.contains(planId) == true) {
                option.activeForUser = true
                wasAdded = true
            }

            // Applies whatever the account or plan, so an array holding a device-protection option
            // always returns true.
            if (option.rule == "device-protection") {
                option.activeForUser = true
                wasAdded = true
            }
        }
        return wasAdded
    }

    /**
     * Runs the same marking on three sections: promo top content, promo action and cta action. A
     * section is processed only when it is non-empty and both isPrimaryAccount and currentPlanId
     * are set. Options are changed in place, and afterwards the promo is posted unless the held
     * value already has an equal promo and cta.
     */
    private fun applyPromoRules(promo: RafPromoDetails?) {
        //process the top_content section
        if (!promo?.promo?.topContent.isNullOrEmpty() && isPrimaryAccount != null && currentPlanId != null) {
            // The default is the first option with a null rule, and the options passed for marking
            // are those with a non-empty rule. An option whose rule is an empty string is neither,
            // so this method never activates it.
            var defaultValue = promo?.promo?.topContent?.firstOrNull { it ->
                it.rule == null
            }
            var applicableValues = promo?.promo?.topContent?.filter {
                it.rule.isNullOrEmpty() == false
            }
            //mark the active options and the default if necessary
            if (!markActiveOptions(applicableValues?.toTypedArray(), isPrimary = isPrimaryAccount!!, planId = currentPlanId!!)) {
                // The default turns on only when no rule matched; if the section has no null-rule
                // option, nothing is active. Example: [null-rule X, plan rule for p2] with planId
                // p1 marks nothing, so X becomes active.
                defaultValue?.activeForUser = true
            }
        }

        //process the action_content section
        if (!promo?.promo?.action.isNullOrEmpty() && isPrimaryAccount != null && currentPlanId != null) {
            val defaultValue = promo?.promo?.action?.firstOrNull { it ->
                it.rule == null
            }
            val applicableValues = promo?.promo?.action?.filter {
                it.rule.isNullOrEmpty() == false
            }
            //mark the active options and the default if necessary
            if (!markActiveOptions(applicableValues?.toTypedArray(), isPrimary = isPrimaryAccount!!, planId = currentPlanId!!)) {
                defaultValue?.activeForUser = true
            }
        }

        //process the cta_action section
        if (!promo?.cta?.action.isNullOrEmpty() && isPrimaryAccount != null && currentPlanId != null) {
            val defaultValue = promo?.cta?.action?.firstOrNull { it ->
                it.rule == null
            }
            val applicableValues = promo?.cta?.action?.filter {
                it.rule.isNullOrEmpty() == false
            }
            //mark the active options and the default if necessary
            if (!markActiveOptions(applicableValues?.toTypedArray(), isPrimary = isPrimaryAccount!!, planId = currentPlanId!!)) {
                defaultValue?.activeForUser = true
            }
        }

        // Compares by equals and skips the post when both the promo and the cta equal the held
        // ones.
        if (rafPromo.value?.promo == promo?.promo &&
            rafPromo.value?.cta == promo?.cta
        ) {
            return
        }

        postRafPromo(promo)
    }

    /**
     * Single write path to rafPromo, used by the promo refresher, the rule marking and the
     * announcement path.
     */
    private fun postRafPromo(p: RafPromoDetails?) {
        rafPromo.postValue(p)
    }

    /**
     * Converts an announcement into RafPromoDetails. It posts only when the conversion gives a
     * non-null cta that differs from the held cta. The account rule marking isn't applied on this
     * path.
     */
    private fun applyAnnouncementPromo(promo: AnnouncementPromo) {
        val details = RafPromoDetails.createFromAnnouncement(promo)
        //TODO: is this the correct check?
        if (details?.cta == null) {
            return
        }

        if (rafPromo.value?.cta == details?.cta) {
            return
        }

        postRafPromo(details)
    }

    /**
     * Uses the kid variation only for a kid account whose promo carries one; otherwise the rules
     * run on the promo itself. For a null promo, null is posted unless the held value's promo and
     * cta are both null already.
     */
    fun processPromoValues(promo: RafPromoDetails?) {
        // A kid account without a kidVariation falls through to the main promo rather than getting
        // nothing.
        if (isKidAccount != true || promo?.kidVariation == null) {
            applyPromoRules(promo)
            return
        }

        // The kid variation is itself a RafPromoDetails, so its sections get the same marking and
        // the same equality check against the held promo.
        applyPromoRules(promo?.kidVariation)
    }
    /**
     * Falls back to false when the flag can't be evaluated and posts only when the result differs
     * from the held value. A post still pending isn't yet visible to this comparison.
     */
    private fun refreshMaintenance() {
        val value = ldClient.boolVariation("app-maintenance", false)

        if (value != isMaintenance.value) {
            isMaintenance.postValue(value)
        }
    }
    private fun refreshMaintenanceRecovery() {
        val value = ldClient.boolVariation("mint-app-maintenance-recovery-android", false)

        if (value != isMaintenanceRecovery.value) {
            isMaintenanceRecovery.postValue(value)
        }
    }
    //TODO: Remove App Update and remove?
    private fun refreshMinimalRequiredVersion() {
        val newValue = ldClient.stringVariation("mint-android-minimal-required", "")

        when {
            newValue == null -> return
            // Compares the version strings as text, character by character, not as numbers.
            // Example: "2.4.0" and "2.3.36" first differ at the third character, where 4 > 3, so
            // an update is required. "2.3.1" has 1 < 3 at the fifth character, so false is posted.
            newValue > "2.3.36" -> isUpdateRequired.postValue(true)
            else -> isUpdateRequired.postValue(false)
        }
    }
    /**
     * Reads three JSON flags and publishes by precedence. A non-empty campus value goes to
     * campusPromotionDetails and clears promotionDetails. Otherwise a non-empty deflation value,
     * or failing that the base promotions value, goes to both fields. With all three empty, both
     * fields become null. Example: campus empty, deflation set: both fields get the parsed
     * deflation value.
     */
    private fun refreshPromotions() {
        val json = ldClient.jsonValueVariation("promotions-2023", null)
        val defJson = ldClient.jsonValueVariation("deflation_promo_2023", null)
        val campusJson = ldClient.jsonValueVariation("campus-promo-android", null)

        // A value counts as empty when it is null, JSON null or has size 0. LDValue.size() is 0
        // for anything that isn't an array or object, so a plain string or number also counts as
        // empty.
        when {
            (campusJson == null || campusJson.isNull || campusJson.size() == 0) -> {
                when {
                    (defJson == null || defJson.isNull || defJson.size() == 0) -> {
                        when {
                            (json == null || json.isNull || json.size() == 0) -> {
                                // Both fields are posted null here on each refresh, without
                                // checking what they hold.
                                promotionDetails.postValue(null)
                                campusPromotionDetails.postValue(null)
                            }
                            else -> {
                                // The flag must hold a JSON object. An array value passes the
                                // empty check but makes the JSONObject constructor throw.
                                val newValue = PromotionDetails.create(JSONObject(json.toJsonString()))
                                when (newValue) {
                                    // A when with a subject matches by equals, so each field is
                                    // posted only when its held value doesn't equal the new one.
                                    // The two fields are checked separately.
                                    promotionDetails.value -> {}
                                    else -> promotionDetails.postValue(newValue)
                                }
                                when (newValue) {
                                    campusPromotionDetails.value -> {}
                                    else -> campusPromotionDetails.postValue(newValue)
                                }
                            }
                        }
                    }
                    else -> {
                        // The deflation value outranks the base promotions value and is written to
                        // both fields.
                        val newDefValue = PromotionDetails.create(JSONObject(defJson.toJsonString()))
                        when (newDefValue) {
                            promotionDetails.value -> {}
                            else -> promotionDetails.postValue(newDefValue)
                        }
                        when (newDefValue) {
                            campusPromotionDetails.value -> {}
                            else -> campusPromotionDetails.postValue(newDefValue)
                        }
                    }
                }
            }
            else -> {
                // Both posts happen only when the campus value changes; if it equals the held one,
                // promotionDetails is left as it is.
                val newValue =
                    PromotionDetails.create(JSONObject(campusJson.toJsonString()))
                when (newValue) {
                    campusPromotionDetails.value -> {}
                    else -> {
                        campusPromotionDetails.postValue(newValue)
                        promotionDetails.postValue(null)
                    }
                }
            }
        }
    }

    private fun refreshAcquisitionPromotion() {
        val json = ldClient.jsonValueVariation("app-commerce-promo-2025", null)
        when {
            (json == null || json.isNull || json.size() == 0) -> {
                // Posts null only when a value is held, so repeated refreshes of an empty flag
                // post nothing.
                if (acquisitionPromotionDetails.value != null) {
                    acquisitionPromotionDetails.postValue(null)
                }
            }
            else -> {
                val newValue =
                    PromotionDetails.create(JSONObject(json.toJsonString()))
                when (newValue) {
                    acquisitionPromotionDetails.value -> {}
                    else -> acquisitionPromotionDetails.postValue(newValue)
                }
            }
        }
    }
    /**
     * Has no size or equality check: an empty object is still parsed and posted, and every refresh
     * posts again whether or not the value changed.
     */
    private fun refreshApplicableB3G3Plans() {
        val value = ldClient.jsonValueVariation("2022-applicable-plans-b3g3", null)
        when {
            value == null || value.isNull -> applicableB3G3Plans.postValue(null)
            else -> applicableB3G3Plans.postValue(PromotionDetails.create(JSONObject(value.toJsonString())))
        }
    }

    /**
     * Same shape as the applicable-plans refresher, but the value is parsed as
     * TargetPromotionDetails.
     */
    private fun refreshTargetB3G3Plans() {
        val targetB3G3Value = ldClient.jsonValueVariation("target-promotions-2024", null)
        when {
            targetB3G3Value == null || targetB3G3Value.isNull -> targetB3G3Plans.postValue(null)
            else -> targetB3G3Plans.postValue(TargetPromotionDetails.create(JSONObject(targetB3G3Value.toJsonString())))
        }
    }

    /**
     * size() can't be negative, so <= 0 acts as == 0. This refresher posts on every call, even
     * when the parsed value is unchanged.
     */
    private fun refreshSbPromo() {
        val value = ldClient.jsonValueVariation("singles-30-day-promo-2023", null)
        when {
            (value == null || value.isNull || value.size() <= 0) -> sbPromoDetails.postValue(null)
            else -> {
                val newValue = SbPromoDetails.create(JSONObject(value.toJsonString()))
                sbPromoDetails.postValue(newValue)
            }
        }
    }

    private fun refreshOfsPromo() {
        val value = ldClient.jsonValueVariation("ofs_pilot_2023", null)
        when {
            (value == null || value.isNull || value.size() <= 0) -> ofsDetails.postValue(null)
            else -> {
                val item = OFSPromoDetails.create(JSONObject(value.toJsonString()))
                ofsDetails.postValue(item)
            }
        }
    }

    /**
     * An empty flag leaves stickers untouched, so the last posted set stays visible.
     */
    private fun refreshStickers() {
        val jObj = ldClient.jsonValueVariation("stickers", null)
        when {
            (jObj == null || jObj.isNull || jObj.size() <= 0) -> {}
            else -> {
                val item = StickerDetails.create(JSONObject(jObj.toJsonString()))
                // A null result or an empty items list reads as empty here, so nothing is posted
                // in either case.
                if (!item?.items.isNullOrEmpty()) {
                    stickers.postValue(item)
                }
            }
        }
    }

    /**
     * Falls back to true when the flag can't be evaluated, matching the initial value posted in
     * initialize. Posts on every call.
     */
    private fun refreshEsimDisabled() {
        val value = ldClient.boolVariation("esim-disabled-android", true)
        isEsimDisabled.postValue(value)
    }

    /**
     * Same fallback of true, but this field gets no initial value in initialize.
     */
    private fun refreshEsimTrialDisabled() {
        val value = ldClient.boolVariation("esim-trial-disabled-android", true)
        isEsimTrialDisabled.postValue(value)
    }

    /**
     * Assigns with setValue, which LiveData allows only on the main thread and which notifies
     * observers before returning. Each field becomes true only if the disablePaymentMethods array
     * holds its exact, case-sensitive literal. Example: an array with only the first literal sets
     * the first field true and the second false.
     */
    private fun refreshPaymentMethods() {
        val disablePaymentMethodsValue =
            ldClient.jsonValueVariation("disable-payment-methods-android", null)
        when {
            (disablePaymentMethodsValue == null
                    || disablePaymentMethodsValue.isNull
                    || disablePaymentMethodsValue.size() == 0
                    )
            -> {
                // Clearing both switches means a removed or empty flag re-enables both methods.
                isPaypalDisabled.value = false
                isGooglePayDisabled.value = false
                return
            }
            else -> {
                val disabledPaymentMethods =
                    DisabledPaymentMethods.create(JSONObject(disablePaymentMethodsValue.toJsonString()))
                // A parse failure gives null, so both fields end up false, the same as for an
                // empty flag.
                isPaypalDisabled.value =
                    disabledPaymentMethods?.disablePaymentMethods?.contains("Paypal") == true
                isGooglePayDisabled.value =
                    disabledPaymentMethods?.disablePaymentMethods?.contains("GooglePay") == true
                return
            }
        }
    }

    /**
     * Falls back to true, like the other eSIM switches, and posts on every call.
     */
    private fun refreshEsimPurchaseDisabled() {
        val value = ldClient.boolVariation("esim-app-commerce-disabled", true)
        isEsimPurchaseDisabled.postValue(value)
    }

    /**
     * Falls back to false and posts on every call.
     */
    private fun refreshFreeTrial() {
        val value = ldClient.boolVariation("free-physical-trial", false)
        isFreeTrialEnabled.postValue(value)
    }

    /**
     * Posts null for an empty flag and the parsed details otherwise, with no equality check.
     */
    private fun refreshPhoneTradeIn() {
        val value = ldClient.jsonValueVariation("phone-trade-in-app", null)
        when {
            (value == null || value.isNull || value.size() <= 0) -> phoneTradeInDetails.postValue(
                null
            )
            else -> {
                val newValue = PhoneTradeInDetails.create(JSONObject(value.toJsonString()))
                phoneTradeInDetails.postValue(newValue)
            }
        }
    }

    /**
     * Same empty handling as the trade-in refresher; it posts on every call without comparing.
     */
    private fun refreshRafInterstitial() {
        val value = ldClient.jsonValueVariation("raf-info-option", null)
        when {
            (value == null || value.isNull || value.size() <= 0) -> rafInterstitialDetails.postValue(
                null
            )
            else -> {
                val newValue = RafInterstitialDetails.create(JSONObject(value.toJsonString()))
                rafInterstitialDetails.postValue(newValue)
            }
        }
    }

    /**
     * Posts null for an empty flag. A non-empty value is posted only when it differs from the held
     * one.
     */
    private fun refreshUmtsShutdown() {
        val value = ldClient.jsonValueVariation("umts-shutdown-2022", null)
        when {
            (value == null || value.isNull || value.size() <= 0) -> umtsShutdown.postValue(null)
            else -> {
                val newValue = UmtsShutdownOptions.create(JSONObject(value.toJsonString()))
                if (newValue != umtsShutdown.value) {
                    umtsShutdown.postValue(newValue)
                }
            }
        }
    }

    /**
     * Uses setValue like the other direct assignments, so it must run on the main thread. The flag
     * falls back to false.
     */
    private fun refreshEcommTelesales() {
        val value = ldClient.boolVariation("app-ecomm-telesales-active", false)
        isEcommTelesalesAvailable.value = value
    }

    private fun refreshFooterUpdate() {
        val value = ldClient.boolVariation("app-unlimited-footer-2025", false)
        isFooterUpdateAvailable.value = value
    }

    private fun refreshMhiDeepLink() {
        val value = ldClient.boolVariation("apps-mhi-deep-link", false)
        isMhiDeepLinkAvailable.value = value
    }

    /**
     * An empty flag posts null. A non-empty one is parsed by MhiDynamicUrlDetails.create, which
     * returns null when parsing fails.
     */
    private fun refreshMhiDynamicUrl() {
        val urlString = ldClient.jsonValueVariation("mhi-dynamic-url", null)
        when {
            (urlString == null || urlString.isNull || urlString.size() == 0) -> mhiDynamicUrl.postValue(null)
            else -> {
                val urlValues = MhiDynamicUrlDetails.create(JSONObject(urlString.toJsonString()))
                if (urlValues != mhiDynamicUrl.value) {
                    mhiDynamicUrl.postValue(urlValues)
                }
            }
        }
    }

    private fun refreshMhiLogin() {
        val value = ldClient.boolVariation("app-mhi-login-android", false)
        isMhiMinternetLoginEnabled.value = value
    }

    private fun refreshEnable6700Message() {
        val value = ldClient.boolVariation("app-enable-6700-message", false)
        is6700MessageEnabled.value = value
    }

    /**
     * Publishes one of three promo sources by precedence: a non-empty announcement wins, then the
     * second dashboard flag, then raf-promo-dashboard-variations. Null is posted only when all
     * three are empty and a value is held. Example: announcement empty, second flag set: its
     * parsed details go through processPromoValues.
     */
    private fun refreshRafPromo() {
        val json = ldClient.jsonValueVariation("raf-promo-dashboard-variations", null)
        val allStateJson = ldClient.jsonValueVariation("app-dashboard-allstate-promo", null)
        val announcementJson = ldClient.jsonValueVariation("same-and-improved-announcement", null)

        when {
            (announcementJson == null || announcementJson.isNull || announcementJson.size() == 0) -> {
                when {
                    (allStateJson == null || allStateJson.isNull || allStateJson.size() == 0) -> {
                        when {
                            (json == null || json.isNull || json.size() == 0) -> {
                                // Skips posting null again when nothing is held.
                                if (rafPromo.value != null) {
                                    postRafPromo(null)
                                }
                            }
                            else -> {
                                // The comparison happens before the rules are applied. When the
                                // promo and cta equal the held ones the method returns, so the
                                // account-based marking isn't redone for an unchanged flag.
                                val newValue = RafPromoDetails.create(JSONObject(json.toJsonString()))
                                when {
                                    // check to see if we have already posted the value
                                    (newValue?.promo == rafPromo.value?.promo) && (newValue?.cta == rafPromo.value?.cta) -> return
                                    else -> {
                                        processPromoValues(newValue)
                                    }
                                }
                            }
                        }
                    }
                    else -> {
                        val newValue = RafPromoDetails.create(JSONObject(allStateJson.toJsonString()))
                        when {
                            // check to see if we have already posted the value
                            (newValue?.promo == rafPromo.value?.promo) && (newValue?.cta == rafPromo.value?.cta) -> return
                            else -> {
                                processPromoValues(newValue)
                            }
                        }
                    }
                }
            }
            else -> {
                // A parse that gives null leaves rafPromo unchanged; otherwise
                // applyAnnouncementPromo decides whether to post.
                val promo = AnnouncementPromo.create(JSONObject(announcementJson.toJsonString()))

                promo?.let {
                    applyAnnouncementPromo(it)
                }
            }
        }
    }

    /**
     * Posts null for an empty flag; otherwise it posts the parsed value only when it differs from
     * the held one.
     */
    private fun refreshRafDashboardCta() {
        val json = ldClient.jsonValueVariation("raf-dashboard-cta", null)
        when {
            (json == null || json.isNull || json.size() == 0) -> rafDashboardCta.postValue(null)
            else -> {
                val newValue = RafDashboardCta.create(JSONObject(json.toJsonString()))
                if (newValue != rafDashboardCta.value) {
                    rafDashboardCta.postValue(newValue)
                }
            }
        }

    }

    /**
     * Falls back to false and posts on every call.
     */
    private fun refreshCommPreferences() {
        val localRules = ldClient.boolVariation("comm-preferences-local-rules", false)
        isCommPreferencesLocalRules.postValue(localRules)
    }

    /**
     * Sets the nine action switches and the standalone device URL from one JSON flag. Each switch
     * is true only when its parsed field is exactly true, so a missing field or a null parse
     * result posts false.
     */
    private fun refreshSettingsMenu() {
        val value = ldClient.jsonValueVariation("settings-menu-options", null)
        try {
            // Only a null value reaches the first branch. A JSON null or any value that isn't an
            // object fails in the JSONObject constructor, and the catch then posts its fallback
            // values.
            when {
                (value?.toJsonString() == null) -> {
                    isSimActionsDisabled.postValue(false)
                    isDataActionsDisabled.postValue(false)
                    isRafActionsDisabled.postValue(false)
                    isWalletActionsDisabled.postValue(false)
                    isRoamingActionsDisabled.postValue(false)
                    isMintechActionsDisabled.postValue(false)
                    isRoamingPassActionsDisabled.postValue(false)
                    isDevicePurchaseDisabled.postValue(false)
                    isNumberLockEnabled.postValue(false)
                    ecommStandaloneDeviceUrl.postValue(null)
                }
                else -> {
                    val newValue = SettingsMenuOptions.create(JSONObject(value.toJsonString()))
                    isSimActionsDisabled.postValue(newValue?.sim_actions_disabled == true)
                    isDataActionsDisabled.postValue(newValue?.addon_data_disabled == true)
                    isRafActionsDisabled.postValue(newValue?.raf_disabled == true)
                    isWalletActionsDisabled.postValue(newValue?.addon_wallet_disabled == true)
                    isRoamingActionsDisabled.postValue(newValue?.addon_roaming_disabled == true)
                    isMintechActionsDisabled.postValue(newValue?.addon_mintech_disabled == true)
                    isRoamingPassActionsDisabled.postValue(newValue?.roamingPassesDisabled == true)
                    isDevicePurchaseDisabled.postValue(newValue?.device_purchase_disabled == true)
                    isNumberLockEnabled.postValue(newValue?.number_lock_enabled == true)
                    // May be null when the parsed options carry no URL or the parse returned null.
                    ecommStandaloneDeviceUrl.postValue(newValue?.ecomm_standalone_device_url)

                }
            }
        } catch (e: Exception) {
            isSimActionsDisabled.postValue(false)
            isDataActionsDisabled.postValue(false)
            isRafActionsDisabled.postValue(false)
            isWalletActionsDisabled.postValue(false)
            isRoamingActionsDisabled.postValue(false)
            isMintechActionsDisabled.postValue(false)
            isRoamingPassActionsDisabled.postValue(false)
            isDevicePurchaseDisabled.postValue(false)
            ecommStandaloneDeviceUrl.postValue(null)
        }
    }

    /**
     * Posts null for an empty flag; otherwise it posts only a value that differs from the held
     * one.
     */
    private fun refreshRafPagePromo() {
        val value = ldClient.jsonValueVariation("raf-page-promo-2023", null)
        when {
            (value == null || value.isNull || value.size() == 0) -> rafPagePromoDetails.postValue(
                null
            )
            else -> {
                val newValue = RafPagePromoDetails.create(JSONObject(value.toJsonString()))
                if (newValue != rafPagePromoDetails.value) {
                    rafPagePromoDetails.postValue(newValue)
                }
            }
        }
    }

    /**
     * Falls back to false and posts on every call.
     */
    private fun refreshTrialDisabled() {
        val value = ldClient.boolVariation("trial-disabled", false)
        isTrialDisabled.postValue(value)
    }

    /**
     * Direct assignment, so this refresher and the CTA refresher below need the main thread. Both
     * fall back to false.
     */
    private fun refreshAccountSwitchingDisabled() {
        val value = ldClient.boolVariation("account-switching-disabled-android", false)
        isAccountSwitchingDisabled.value = value
    }

    private fun refreshAccountSwitchingCta() {
        val value = ldClient.boolVariation("account-switching-disabled-cta-android", false)
        isAccountSwitchingCTADisabled.value = value
    }

    /**
     * Compares only the URL string. A parsed value whose url equals the held one posts nothing,
     * and a parse without a url posts null.
     */
    private fun refreshVersaChat() {
        val json = ldClient.jsonValueVariation("versa-chat-android", null)
        when {
            (json == null || json.isNull || json.size() == 0) -> versaChatUrl.postValue(null)
            else -> {
                val chat = VersaChat.create(JSONObject(json.toJsonString()))
                if (chat?.url != versaChatUrl.value) {
                    versaChatUrl.postValue(chat?.url)
                }
            }
        }
    }

    /**
     * Posts on every call, with no equality check.
     */
    private fun refreshShopTabletPlans() {
        val value = ldClient.jsonValueVariation("shop-tablet-plans", null)
        when {
            (value == null || value.isNull || value.size() <= 0) -> shopTabletPlans.postValue(null)
            else -> {
                val newValue = ShopTabletPlanDetails.create(JSONObject(value.toJsonString()))
                shopTabletPlans.postValue(newValue)
            }
        }
    }

    /**
     * Public, unlike most refreshers, so code outside the listener and snapshot paths can call it.
     * It posts null for an empty flag and otherwise only a changed value.
     */
    fun refreshApiKeys() {
        val json = ldClient.jsonValueVariation("android-app-places", null)
        when {
            (json == null || json.isNull || json.size() == 0) -> apiKeys.postValue(null)
            else -> {
                val apiKeyDetails = ApiKeyDetails.create(JSONObject(json.toJsonString()))
                if (apiKeyDetails != apiKeys.value) {
                    apiKeys.postValue(apiKeyDetails)
                }
            }

        }
    }

    /**
     * Public like refreshApiKeys, with the same empty and equality handling.
     */
    fun refreshAppHolidayStory() {
        val value = ldClient.jsonValueVariation("app-holiday-story-read", null)
        when {
            (value == null || value.isNull || value.size() == 0) -> appHolidayStory.postValue(null)
            else -> {
                val holidayStoryDetails =
                    AppHolidayStoryDetails.create(JSONObject(value.toJsonString()))
                if (holidayStoryDetails != appHolidayStory.value) {
                    appHolidayStory.postValue(holidayStoryDetails)
                }
            }
        }
    }

    /**
     * Tests for emptiness only by key count. keys() has no entries for a null or non-object value,
     * so those also post null.
     */
    private fun refreshTfaSettings() {
        val value = ldClient.jsonValueVariation("2fa-app", null)
        when {
            (value == null || value.keys().count() == 0)
            -> tfaSettings.postValue(null)

            else -> {
                // Posts only when the parsed settings differ from the held ones.
                val newValue = App2FA.create(JSONObject(value.toJsonString()))
                if (newValue != tfaSettings.value) {
                    tfaSettings.postValue(newValue)
                }
            }
        }
    }

    /**
     * Posts null for an empty flag; otherwise it posts only a value that differs from the held
     * one.
     */
    private fun refreshPortinPromo() {
        val value = ldClient.jsonValueVariation("app_portin_promo_credit", null)
        when {
            (value == null || value.isNull || value.size() == 0) -> portinPromoDetails.postValue(
                null
            )
            else -> {
                val newValue = PortinPromoDetails.create(JSONObject(value.toJsonString()))
                if (newValue != portinPromoDetails.value) {
                    portinPromoDetails.postValue(newValue)
                }
            }
        }
    }

    /**
     * Posts null for an empty flag. Otherwise it parses through EcommRedirectionUrlDetails.create,
     * which returns null on a parse failure.
     */
    private fun refreshEcommRedirection() {
        val value = ldClient.jsonValueVariation("appcommerce-redirect-ecomm-android", null)
        when {
            (value == null || value.isNull || value.size() == 0) -> ecommRedirectionUrl.postValue(null)
            else -> {
                val newValue = EcommRedirectionUrlDetails.create(JSONObject(value.toJsonString()))
                if (newValue != ecommRedirectionUrl.value) {
                    ecommRedirectionUrl.postValue(newValue)
                }
            }
        }
    }

    /**
     * Unlike most boolean flags here, this one falls back to true. It posts only when the value
     * differs from the held one.
     */
    private fun refreshDataBucketUpgrade() {
        val value = ldClient.boolVariation("mint-data-bucket-refresh-q4-2025-android", true)
        if (value != isDataBucketUpgradeEnabled.value) {
            isDataBucketUpgradeEnabled.postValue(value)
        }
    }

    /**
     * Replaces the shared context with a multi-context: a user-kind context keyed by amplitudeID
     * plus a flow-kind context keyed trial or acquisition. It then identifies and flushes. The
     * context is replaced before the try, so registerOnLogin reuses it even if the client call
     * throws.
     */
    fun registerOnFlow(amplitudeID: String, isTrial: Boolean = false) {
        if (isTrial) {
            ldContext = LDContext.createMulti(
                LDContext.create(amplitudeID),
                LDContext.create(ContextKind.of("flow"), "trial"))
        }
        else {
            ldContext = LDContext.createMulti(
                LDContext.create(amplitudeID),
                LDContext.create(ContextKind.of("flow"), "acquisition"))
        }

        try {
            // identify switches the client to the new context, so later evaluations use it. If
            // initialize never ran, the uninitialized client throws
            // UninitializedPropertyAccessException, which is caught and printed.
            ldClient.identify(ldContext)
            // flush sends queued analytics events now rather than at the next scheduled send.
            ldClient.flush()
        }
        catch (exception: UninitializedPropertyAccessException) {
            exception.printStackTrace()
        }
        catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Re-identifies with whichever context is current: the anonymous one from initialize or the
     * last one from registerOnFlow. Any exception is swallowed, including one from a client or
     * context not yet set.
     */
    fun registerOnLogin() {
        try {
            ldClient.identify(ldContext)
            ldClient.flush()
        }
        catch (e: Exception) {
        }
    }

    fun sendConversionEvent(isTrial: Boolean = false) {
        // The event data is an object with the single boolean isTrial.
        val conversionData = LDValue.buildObject()
            .put("isTrial", isTrial)
            .build()
        // Without an assigned client nothing is sent and the call returns quietly.
        if (isClientInitialized()) {
            ldClient.trackData("purchase", conversionData)
        }
    }

    fun sendConversionTelesalesEvent() {
        // Same guard as sendConversionEvent; the telesales event carries no data.
        if (isClientInitialized()) {
            ldClient.trackData("call_telesales", null)
        }
    }

    /**
     * Keychain failures are swallowed, so a failed write looks the same as a successful one to the
     * caller.
     */
    fun setUserPropertyBool(key: String, value: Boolean) {
        /**
         * Set LD-type user_property flags in the keychain
         * @param key is the flag key
         * @param value is the Boolean value
         * @return nothing
         */
        try {
            UltraKeychainManager.getInstance().setLDBoolFlag(key, value)
        }
        catch (e: Exception) {}
    }

    /**
     * Same swallow-on-failure handling as the Boolean setter.
     */
    fun setUserPropertyInt(key: String, value: Int) {
        /**
         * Set LD-type user_property flags in the keychain
         * @param key is the flag key
         * @param value is the Int value
         * @return nothing
         */
        try {
            UltraKeychainManager.getInstance().setLDIntFlag(key, value)
        }
        catch (e: Exception) {}
    }

    fun setUserPropertyString(key: String, value: String) {
        /**
         * Set LD-type user_property string flags in the keychain
         * @param key is the flag key
         * @param value is the String value
         * @return nothing
         */
        try {
            UltraKeychainManager.getInstance().setLDStringFlag(key, value)
        }
        catch (e: Exception) {}
    }

    /**
     * Unregisters listeners key by key, removes the snapshot observer and closes the client. If
     * initialize never ran, the first access throws and the catch ends the method with nothing
     * unregistered or closed.
     */
    fun unregisterLDListeners() {
        try {
            ldClient.unregisterFeatureFlagListener("app-maintenance", maintenanceListener)
            ldClient.unregisterFeatureFlagListener(
                "mint-app-maintenance-recovery-android",
                maintenanceRecoveryListener
            )
            ldClient.unregisterFeatureFlagListener(
                "mint-android-minimal-required",
                updateListener
            )
            ldClient.unregisterFeatureFlagListener("promotions-2023", promotionDetailsListener)
            ldClient.unregisterFeatureFlagListener("deflation_promo_2023", deflationDetailsListener)
            ldClient.unregisterFeatureFlagListener(
                "campus-promo-android",
                campusPromotionDetailsListener
            )
            ldClient.unregisterFeatureFlagListener(
                "app-commerce-promo-2025",
                acquisitionPromotionDetailsListener
            )
            ldClient.unregisterFeatureFlagListener(
                "2022-applicable-plans-b3g3",
                b3g3ApplicablePlansListener
            )
            ldClient.unregisterFeatureFlagListener(
                "target-promotions-2024",
                targetB3G3ApplicablePlansListener
            )
            ldClient.unregisterFeatureFlagListener("stickers", stickersListener)
            ldClient.unregisterFeatureFlagListener("esim-disabled-android", esimDisabledListener)
            ldClient.unregisterFeatureFlagListener(
                "esim-trial-disabled-android",
                esimTrialDisabledListener
            )
            ldClient.unregisterFeatureFlagListener(
                "esim-app-commerce-disabled",
                esimPurchaseDisabledListener
            )
            ldClient.unregisterFeatureFlagListener(
                "disable-payment-methods-android",
                paymentMethodsDisabledListener
            )
            ldClient.unregisterFeatureFlagListener(
                "raf-promo-dashboard-variations",
                rafPromoListener
            )
            ldClient.unregisterFeatureFlagListener("app-dashboard-allstate-promo", mainPromoListener)
            ldClient.unregisterFeatureFlagListener("same-and-improved-announcement", announcementListener)
            ldClient.unregisterFeatureFlagListener("app_portin_promo_credit", portinPromoListener)
            ldClient.unregisterFeatureFlagListener("2fa-app", tfaSettingsListener)
            ldClient.unregisterFeatureFlagListener("phone-trade-in-app", ptiSettingsListener)
            ldClient.unregisterFeatureFlagListener("raf-info-option", rafInterstitialSettingsListener)
            ldClient.unregisterFeatureFlagListener("raf-dashboard-cta", rafDashboardCtaListener)
            ldClient.unregisterFeatureFlagListener(
                "settings-menu-options",
                settingsMenuOptionsListener
            )
            ldClient.unregisterFeatureFlagListener("umts-shutdown-2022", umtsShutdownListener)
            ldClient.unregisterFeatureFlagListener("trial-disabled", trialDisabledListener)
            ldClient.unregisterFeatureFlagListener("android-app-places", apiKeysListener)
            ldClient.unregisterFeatureFlagListener("app-holiday-story-read", appHolidayStoryListener)
            ldClient.unregisterFeatureFlagListener("app-ecomm-telesales-active", ecommTelesalesListener)
            ldClient.unregisterFeatureFlagListener("app-unlimited-footer-2025", footerUpdateListener)
            ldClient.unregisterFeatureFlagListener("apps-mhi-deep-link", mhiDeepLinkListener)
            ldClient.unregisterFeatureFlagListener("mhi-dynamic-url", mhiDynamicUrlListener)
            ldClient.unregisterFeatureFlagListener(
                "app-enable-6700-message",
                enable6700MessageListener
            )
            ldClient.unregisterFeatureFlagListener(
                "app-mhi-login-android",
                mhiMinternetLoginListener
            )
            ldClient.unregisterFeatureFlagListener(
                "appcommerce-redirect-ecomm-android",
                redirectEcommListener
            )
            ldClient.unregisterFeatureFlagListener(
                "mint-data-bucket-refresh-q4-2025-android",
                dataBucketUpgradeListener
            )
            ldClient.unregisterFeatureFlagListener(
                "account-switching-disabled-android",
                isAccountSwitchingDisabledListener
            )
            ldClient.unregisterFeatureFlagListener(
                "account-switching-disabled-cta-android",
                isAccountSwitchingCTADisabledListener
            )
            ldClient.unregisterFeatureFlagListener(
                "shop-tablet-plans",
                shopTabletPlanDetailsListener
            )
            ldClient.unregisterFeatureFlagListener(
                "versa-chat-android",
                versaChatListener
            )
            // removeObserver must run on the main thread. If it throws, the catch also skips close
            // below.
            allFlags.removeObserver(flagsObserver)
            // ldClient stays assigned after close, so isClientInitialized still returns true.
            ldClient.close()
        }
        catch (e: Exception) {
        }
    }

    /**
     * Stores the account details the promo rules depend on, then reruns the rules on the held
     * promo. activeForUser then reflects the new plan, primary and kid state.
     */
    fun updateAccountDetails(planId: String, isPrimary: Boolean, isKid: Boolean) {
        currentPlanId = planId
        isPrimaryAccount = isPrimary
        isKidAccount = isKid

        processPromoValues(rafPromo.value)
    }
}
