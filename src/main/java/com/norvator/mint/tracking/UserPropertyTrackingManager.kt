package com.norvator.mint.tracking

import com.norvator.mint.baseFiles.ui_utils.MintHelper
import com.norvator.mint.viewmodels.data.OptimizelyDataManager
import java.util.Date
import java.util.Locale

/**
 * This class and its functions set specified user properties on the currently logged in user.
 */
object UserPropertyTrackingManager : TrackingManager() {

    /**
     * A null status is sent as the string "null" rather than left out. The same holds for every
     * Boolean setter here that calls toString().
     */
    fun set2faEnabled(status: Boolean?) {
        setUserProperties(UserPropertyEvent(hashMapOf(EventProperty.mfa2faStatus to status.toString())))
    }

    fun setARStatusProperties(status: Boolean?) = setUserProperties(
        UserPropertyEvent(
            hashMapOf(EventProperty.arStatus to status.toString())
        )
    )

    /**
     * Defaults to the current time. An explicit null is passed through as a null value, not
     * replaced with now.
     */
    fun setActivationDate(date: Date? = Date()) {
        setUserProperties(UserPropertyEvent(hashMapOf(EventProperty.activationDate to date)))
    }

    fun setAddressVerificationProperties(status: Boolean?) {
        setUserProperties(
            UserPropertyEvent(
                hashMapOf(EventProperty.mailingAddressStatus to status.toString())
            )
        )
    }

    /**
     * All five UTM keys are always sent together, and any null argument goes into the map as a
     * null value.
     */
    fun setBranchAttributionProperties(
        source: String?,
        campaign: String?,
        content: String?,
        term: String?,
        medium: String?
    ) = setUserProperties(
        UserPropertyEvent(
            hashMapOf(
                EventProperty.utm_source to source,
                EventProperty.utm_campaign to campaign,
                EventProperty.utm_content to content,
                EventProperty.utm_term to term,
                EventProperty.utm_medium to medium
            )
        )
    )

    /**
     * A null id makes no call at all. This differs from the Boolean setters, which send "null".
     */
    fun setDealerId(dealerId: String?) {
        dealerId?.let {
            setUserProperties(
                UserPropertyEvent(
                    hashMapOf(EventProperty.dealerId to dealerId)
                )
            )
        }
    }

    /**
     * Only an explicit true reports "dark". Both false and null report "light".
     */
    fun setDisplaySettings(isDarkMode: Boolean?) {
        if (isDarkMode == true)
            setUserProperties(
                UserPropertyEvent(
                    hashMapOf(
                        EventProperty.display_setting to "dark"
                    )
                )
            )
        else {
            setUserProperties(
                UserPropertyEvent(
                    hashMapOf(
                        EventProperty.display_setting to "light"
                    )
                )
            )
        }
    }

    /**
     * - Parameter experience: The specific experience associated with the user.
     */
    fun setDynamicExperience(experience: String?) {
        // As in the other String setters below, a null value skips the call, so nothing is sent
        // for that key.
        experience?.let {
            setUserProperties(
                UserPropertyEvent(
                    hashMapOf(EventProperty.new_dash_dynamic_experience to experience)
                )
            )
        }
    }

    fun setEmailVerificationProperties(status: Boolean?) =
        setUserProperties(
            UserPropertyEvent(
                hashMapOf(
                    EventProperty.mfaEmailVerificationStatus to status.toString()
                )
            )
        )

    fun setFirebaseExperimentId(experimentID: String?) {
        experimentID?.let {
            setUserProperties(
                UserPropertyEvent(
                    hashMapOf(EventProperty.firebase_experiment_id to experimentID)
                )
            )
        }
    }

    fun setFirebaseInstallationId(installationID: String?) {
        installationID?.let {
            setUserProperties(
                UserPropertyEvent(
                    hashMapOf(EventProperty.firebase_installation_id to installationID)
                )
            )
        }
    }

    /**
     * The date is formatted by MintHelper.formatDate and stored through setOnce. setActivationDate
     * instead sends a raw Date.
     */
    fun setFirstTimeLogin() {
        setOnce(EventProperty.firstAppLoginDate, MintHelper.formatDate(Date()))
    }

    fun setMarketingBanner(banner: String?) {
        banner?.let {
            setUserProperties(
                UserPropertyEvent(
                    hashMapOf(EventProperty.new_dash_marketing_banner to banner)
                )
            )
        }
    }

    fun setMintFamilyUserProperties(familyId: Long?, familyMemberType: String?) {

        // familyId is sent as its string form, for example 42L becomes "42". familyMemberType is
        // sent in both branches, even when it is null.
        familyId?.let {
            setUserProperties(
                UserPropertyEvent(
                    hashMapOf(
                        EventProperty.familyId to it.toString(),
                        EventProperty.familyMemberType to familyMemberType
                    )
                )
            )
        } ?: run {
            // be sure to clear the old family values in case of no family
            setUserProperties(
                UserPropertyEvent(
                    hashMapOf(
                        EventProperty.familyId to null,
                        EventProperty.familyMemberType to familyMemberType
                    )
                )
            )
        }
    }

    /**
     * This function sets the user properties that should be available to all other tracking managers.
     *
     * - Parameters:
     *   - msisdn: The mobile station international subscriber directory (phone number).
     *   - arStatus: The auto renew status of the subscriber.
     *   - subscriberStatus: The state of the account.
     *   - currentPlanID: The id of the users current plan.
     *   - currentPlanName: The name of the users current plan.
     *   - daysRemainingInCycle: The number of days left in the current billing cycle.
     *   - currentMonthOfPlan: The month of plan they are currently on
     *   - planDuration: The duration of the current plan.
     *   - planExpirationDate: The expiration date of the current plan they are on.
     *   - cycleEndDate: The end date of the current cycle.
     *   - grossAddDate: The date the subscriber was initially activated on.
     *   - nextPlanID: The ID of the plan to be applied to the subscriber after the current plan expires.
     *   - nextPlanName: The name of the plan to be applied to the subscriber after the current plan expires.
     *   - deliveryMethod: The delivery type of the subscriber (ESIM, SIM Card)
     *   - promoStatus: The promo status, set separately when present.
     */

    @Suppress("LongParameterList")
    fun setMintUserProperties(
        msisdn: String?,
        arStatus: String?,
        subscriberStatus: String?,
        currentPlanID: String?,
        currentPlanName: String?,
        daysRemainingInCycle: Long?,
        currentMonthOfPlan: Int?,
        planDuration: Int?,
        planExpirationDate: String?,
        cycleEndDate: String?,
        grossAddDate: String?,
        nextPlanID: String?,
        nextPlanName: String?,
        deliveryMethod: String?,
        promoStatus: String? = null
    ) {
        val methodStandard = EventPropertyValue.methodStandard.value
        val methodESIM = EventPropertyValue.methodESIM.value
        // The comparison ignores case and uses Locale.ROOT, so "esim" and "eSIM" both map to
        // methodESIM. A Turkish locale would uppercase "i" to a dotted capital and miss the match.
        // Null or any other value maps to methodStandard.
        val activationMethod = if (deliveryMethod?.uppercase(
                Locale.ROOT
            ) == "ESIM"
        ) methodESIM else methodStandard

        // The auto-renewal status also goes to OptimizelyDataManager, separately from the property
        // map below.
        OptimizelyDataManager.setAutoRenewal(arStatus)

        // Null arguments stay in the map as keys with null values. promoStatus is not part of this
        // map.
        setUserProperties(
            UserPropertyEvent(
                hashMapOf(
                    EventProperty.msisdn to msisdn,
                    EventProperty.arStatus to arStatus,
                    EventProperty.subscriberStatus to subscriberStatus,
                    EventProperty.currentPlanID to currentPlanID,
                    EventProperty.currentPlanName to currentPlanName,
                    EventProperty.daysRemainingInCycle to daysRemainingInCycle,
                    EventProperty.currentMonthOfPlan to currentMonthOfPlan,
                    EventProperty.planDuration to planDuration,
                    EventProperty.planExpirationDate to planExpirationDate,
                    EventProperty.cycleEndDate to cycleEndDate,
                    EventProperty.nextPlanID to nextPlanID,
                    EventProperty.nextPlanName to nextPlanName,
                    EventProperty.activationMethod to activationMethod,
                    EventProperty.grossAddDate to grossAddDate
                )
            )
        )

        // promoStatus is sent in its own call, and only when it is non-null, so the default never
        // sends a null promoStatus.
        promoStatus?.let {
            setUserProperties(
                UserPropertyEvent(
                    hashMapOf(
                        EventProperty.promoStatus to promoStatus
                    )
                )
            )
        }
        // This writes directly to Firebase Analytics under a literal key. A null month becomes the
        // string "null".
        firebaseAnalytics.setUserProperty("currentMonthOfPlan", currentMonthOfPlan.toString())
    }

    fun setOptimizelyExperiment(experiment: String?) {
        experiment?.let {
            setUserProperties(
                UserPropertyEvent(
                    hashMapOf(
                        EventProperty.optimizely_experiment_experience to experiment
                    )
                )
            )
        }
    }

    /**
     * Sends the string "True" with a capital T, not the lowercase "true" produced by
     * Boolean.toString() in the status setters.
     */
    fun setUserIsKid() {
        setUserProperties(UserPropertyEvent(hashMapOf(EventProperty.isKid to "True")))
    }

    fun setUserIsKidLikely() {
        setUserProperties(UserPropertyEvent(hashMapOf(EventProperty.isKidLikely to "True")))
    }

    fun setWifiAddressProperties(status: Boolean?) = setUserProperties(
        UserPropertyEvent(
            hashMapOf(EventProperty.wifiAddressStatus to status.toString())
        )
    )

    fun setTrial30UserProperties(
        isEsim: Boolean,
        isStart: Boolean,
        isActivated: Boolean? = null,
        isOrdered: Boolean? = null
    ) {
    }
}
