/*
 * Turns account-management screen actions into analytics events. Most methods build a
 * GenericStringKeyValueEvent from an EventType and a hashMapOf of EventProperty keys to values,
 * then pass it to logEvent, which is inherited from TrackingManager. EventPropertyValue arguments
 * are unwrapped through .value, and a null wrapper keeps its key in the map with a null value. A
 * few methods leave a key out entirely when an optional argument is null. The ctaInteraction
 * overloads all forward to the one that takes cta and destination as strings, and two methods also
 * call other components after building their event.
 */
package com.norvator.mint.tracking

import com.norvator.mint.model.CompatibilityResult
import com.norvator.mint.model.PlanResult
import com.norvator.mint.model.ecomm.EcommPlanResult
import com.norvator.mint.viewmodels.data.OptimizelyDataManager
import java.util.Locale

/**
 * As an object this is a single shared instance that declares no fields of its own, so callers
 * invoke methods directly and no call order is required between them.
 */
object AccountManagementTrackingManager : TrackingManager() {
    /**
     * Both arguments are non-null Strings, so the action card id and screen name keys always carry
     * a value.
     */
    fun actionCardViewed(id: String, screen: String) {
        logEvent(
            GenericStringKeyValueEvent(
                EventType.actionCardViewed,
                hashMapOf(
                    EventProperty.actionCardId to id,
                    EventProperty.screenName to screen
                )
            )
        )
    }

    /**
     * Product name and ID come from the plan's name and sku. Quantity is fixed at 1 for every
     * call, and simType is taken as a raw string rather than an EventPropertyValue wrapper.
     */
    fun addToCart(
        selectedPlan: EcommPlanResult,
        pCategory: EventPropertyValue?,
        pBrand: EventPropertyValue?,
        pVariant: EventPropertyValue?,
        origin: EventPropertyValue?,
        simType: String?
    ) {
        logEvent(
            GenericStringKeyValueEvent(
                EventType.addToCart,
                hashMapOf(
                    EventProperty.productName to selectedPlan.name,
                    EventProperty.productID to selectedPlan.sku,
                    EventProperty.productCategory to pCategory?.value,
                    EventProperty.productBrand to pBrand?.value,
                    EventProperty.productVariant to pVariant?.value,
                    EventProperty.origin to origin?.value,
                    EventProperty.quantity to 1,
                    EventProperty.simType to simType
                )
            )
        )
    }

    /**
     * A null arrivalStatus still sends the arrivalStatus key, just with a null value.
     */
    fun beginCampusSIMConversion(arrivalStatus: EventPropertyValue?) {
        logEvent(
            GenericStringKeyValueEvent(
                EventType.beginCampusSIMConversion,
                hashMapOf(
                    EventProperty.arrivalStatus to arrivalStatus?.value
                )
            )
        )
    }

    /**
     * Same single-key shape as beginCampusSIMConversion, with the SIM type unwrapped through
     * .value.
     */
    fun beginCampusSIMSignUp(simType: EventPropertyValue?) {
        logEvent(
            GenericStringKeyValueEvent(
                EventType.beginCampusSIMSignUp,
                hashMapOf(
                    EventProperty.simType to simType?.value
                )
            )
        )
    }

    /**
     * Only an explicit true maps to "True". Both false and null produce "False", so a missing
     * selection cannot be told apart from an unchecked box.
     */
    fun checkboxTermsSelection(selection: Boolean?) {
        logEvent(
            GenericStringKeyValueEvent(
                EventType.checkboxTermsSelection,
                hashMapOf(
                    EventProperty.selection to if (selection == true) {
                        "True"
                    } else "False"
                )
            )
        )
    }

    /**
     * Unlike addToCart, the plan here is nullable, so product name and ID both become null when no
     * plan is given. The category is always the plans value and no category argument exists.
     * paymentMethod and shippingMethod default to null, but their keys are still sent.
     */
    fun checkout(
        selectedPlan: EcommPlanResult?,
        screen: EventPropertyValue?,
        pBrand: EventPropertyValue?,
        pVariant: EventPropertyValue?,
        simType: String?,
        paymentMethod: EventPropertyValue? = null,
        shippingMethod: String? = null
    ) {
        logEvent(
            GenericStringKeyValueEvent(
                EventType.checkout,
                hashMapOf(
                    EventProperty.aaScreen to screen?.value,
                    EventProperty.productName to selectedPlan?.name,
                    EventProperty.productID to selectedPlan?.sku,
                    EventProperty.productCategory to EventPropertyValue.plans.value,
                    EventProperty.productBrand to pBrand?.value,
                    EventProperty.productVariant to pVariant?.value,
                    EventProperty.quantity to 1,
                    EventProperty.simType to simType,
                    EventProperty.paymentMethod to paymentMethod?.value,
                    EventProperty.shippingMethod to shippingMethod
                )
            )
        )
    }

    /**
     * The match ignores case, so "eSIM", "esim" and "ESIM" all map to methodESIM. Any other text,
     * including an empty string, falls to methodStandard.
     */
    fun checkoutReplacementSIM(delivery: String) {
        // Locale.ROOT keeps the uppercasing independent of the device language, so locale-specific
        // case rules cannot change whether the comparison matches.
        val deliveryMethod = if (delivery.uppercase(Locale.ROOT) == "ESIM") {
            EventPropertyValue.methodESIM.value
        } else {
            EventPropertyValue.methodStandard.value
        }
        logEvent(
            GenericStringKeyValueEvent(
                EventType.checkoutReplacementSIM,
                hashMapOf(
                    EventProperty.deliveryType to deliveryMethod
                )
            )
        )
    }

    /**
     * Records a single payment label. When the PayPal flag and the Google Pay flag are both true,
     * the PayPal flag wins because the when branches are checked top to bottom.
     */
    fun choosePaymentMethod(isPaypalSelected: Boolean, isGooglePaySelected: Boolean) {
        val selectedOptions = StringBuffer("")

        // First matching branch wins: both flags false gives the credit-card label, and only one
        // label is ever appended.
        when {
            isPaypalSelected -> {
                selectedOptions.append("PayPal")
            }

            isGooglePaySelected -> {
                selectedOptions.append("Google Pay")
            }

            else -> {
                selectedOptions.append("Credit Card")
            }
        }
        logEvent(
            GenericStringKeyValueEvent(
                EventType.choosePaymentMethod,
                hashMapOf(
                    EventProperty.paymentMethod to selectedOptions.toString()
                )
            )
        )
    }

    /**
     * Logged under actionCardInteraction rather than a name matching the method. Null arguments
     * stay in the map as null values.
     */
    fun clickActionCard(destination: String?, message: String?, action: String?) {
        logEvent(
            GenericStringKeyValueEvent(
                EventType.actionCardInteraction,
                hashMapOf(
                    EventProperty.destination to destination,
                    EventProperty.message to message,
                    EventProperty.action to action
                )
            )
        )
    }

    /**
     * Logged under tapDashboardAddOn. The destination, type and status keys are always present,
     * even when their values are null.
     */
    fun clickDashboardAddOn(destination: String?, type: String?, status: String?) {
        logEvent(
            GenericStringKeyValueEvent(
                EventType.tapDashboardAddOn,
                hashMapOf(
                    EventProperty.destination to destination,
                    EventProperty.type to type,
                    EventProperty.status to status
                )
            )
        )
    }

    /**
     * Event with an empty property map; only the event type is recorded.
     */
    fun clickFAQs() {
        logEvent(GenericStringKeyValueEvent(EventType.clickFAQs, hashMapOf()))
    }

    /**
     * The type property is always the literal "Embedded", so every banner tap logged here is
     * reported as embedded whatever the caller passes.
     */
    fun clickMarketingBanner(destination: EventPropertyValue?, origin: EventPropertyValue?) {
        logEvent(
            GenericStringKeyValueEvent(
                EventType.marketingBanner,
                hashMapOf(
                    EventProperty.destination to destination?.value,
                    EventProperty.origin to origin?.value,
                    EventProperty.type to "Embedded"
                )
            )
        )
    }

    /**
     * destination and origin are both unwrapped through .value, and either may end up null.
     */
    fun clickNavigationItem(destination: EventPropertyValue?, origin: EventPropertyValue?) {
        logEvent(
            GenericStringKeyValueEvent(
                EventType.clickNavigationItem,
                hashMapOf(
                    EventProperty.destination to destination?.value,
                    EventProperty.origin to origin?.value
                )
            )
        )
    }

    /**
     * Only the destination is recorded; there is no origin key.
     */
    fun clickTabBarNavigation(destination: EventPropertyValue?) {
        logEvent(
            GenericStringKeyValueEvent(
                EventType.clickTabBarNavigation,
                hashMapOf(
                    EventProperty.destination to destination?.value
                )
            )
        )
    }

    /**
     * Property-less event, like clickFAQs.
     */
    fun closeChat() {
        logEvent(GenericStringKeyValueEvent(EventType.closeChat, hashMapOf()))
    }

    /**
     * The event type here is completedKidPlanAuthorization, which is a different name from the
     * method.
     */
    fun completedKidAuthorization() {
        logEvent(GenericStringKeyValueEvent(EventType.completedKidPlanAuthorization, hashMapOf()))
    }

    /**
     * Logs completedAllOnboardingSteps with no properties.
     */
    fun completedOnboardingSteps() {
        logEvent(GenericStringKeyValueEvent(EventType.completedAllOnboardingSteps, hashMapOf()))
    }

    /**
     * The map is unordered, so the insertion order here differs from the parameter order without
     * any effect.
     */
    fun contentInteraction(
        interaction: EventPropertyValue?,
        interactionName: EventPropertyValue?,
        interactionScreen: EventPropertyValue?
    ) {
        logEvent(
            GenericStringKeyValueEvent(
                EventType.contentInteraction,
                hashMapOf(
                    EventProperty.interaction to interaction?.value,
                    EventProperty.interactionScreen to interactionScreen?.value,
                    EventProperty.interactionName to interactionName?.value
                )
            )
        )
    }

    /**
     * Unwraps destination here but passes origin as the wrapper, because the string overload
     * unwraps origin itself. The null cta and String destination resolve to that string overload.
     */
    fun ctaInteraction(destination: EventPropertyValue?, origin: EventPropertyValue?) {
        ctaInteraction(null, destination?.value, origin)
    }

    /**
     * Uses the same two offer keys as showPushCta and interactPushCta, so the three push CTA
     * events can be matched by offer.
     */
    fun dismissPushCta(offerId: String?, offerComboId: String?) {
        logEvent(
            GenericStringKeyValueEvent(
                EventType.dismissPushCta,
                hashMapOf(
                    EventProperty.offer_combo_id to offerComboId,
                    EventProperty.offer_id to offerId
                )
            )
        )
    }

    /**
     * The only difference between the two branches is whether a destination key is present at all.
     */
    fun elementTapped(
        elementText: String?,
        elementId: String?,
        destination: String?,
        screenName: String?
    ) {
        // A null destination leaves the key out of the map instead of sending it as null, unlike
        // most methods here.
        if (destination != null) {
            logEvent(
                GenericStringKeyValueEvent(
                    EventType.elementTapped,
                    hashMapOf(
                        EventProperty.elementText to elementText,
                        EventProperty.elementId to elementId,
                        EventProperty.destination to destination,
                        EventProperty.screenName to screenName
                    )
                )
            )
        } else {
            logEvent(
                GenericStringKeyValueEvent(
                    EventType.elementTapped,
                    hashMapOf(
                        EventProperty.elementText to elementText,
                        EventProperty.elementId to elementId,
                        EventProperty.screenName to screenName
                    )
                )
            )
        }
    }

    /**
     * etype defaults to null, so callers that omit it get an error event with only message and
     * origin.
     */
    fun error(
        emessage: String?,
        eorigin: EventPropertyValue?,
        etype: EventPropertyValue? = null
    ) {
        // The errorType key is added only when etype is non-null, while a null emessage or eorigin
        // is still sent as a null value.
        if (etype != null) {
            logEvent(
                GenericStringKeyValueEvent(
                    EventType.error,
                    hashMapOf(
                        EventProperty.errorMessage to emessage,
                        EventProperty.errorOrigin to eorigin?.value,
                        EventProperty.errorType to etype.value
                    )
                )
            )
        } else {
            logEvent(
                GenericStringKeyValueEvent(
                    EventType.error,
                    hashMapOf(
                        EventProperty.errorMessage to emessage,
                        EventProperty.errorOrigin to eorigin?.value
                    )
                )
            )
        }
    }

    /**
     * Records the visible error text together with the screen it appeared on.
     */
    fun errorViewed(errorMessage: String?, screenName: String?) {
        logEvent(
            GenericStringKeyValueEvent(
                EventType.errorViewed,
                hashMapOf(
                    EventProperty.errorMessage to errorMessage,
                    EventProperty.screenName to screenName
                )
            )
        )
    }

    /**
     * Property-less event.
     */
    fun expandChat() {
        logEvent(GenericStringKeyValueEvent(EventType.expandChat, hashMapOf()))
    }

    /**
     * Property-less event.
     */
    fun gatewayActivated() {
        logEvent(GenericStringKeyValueEvent(EventType.gatewayActivated, hashMapOf()))
    }

    /**
     * Property-less event.
     */
    fun gatewayConnected() {
        logEvent(GenericStringKeyValueEvent(EventType.gatewayConnected, hashMapOf()))
    }

    /**
     * Only an explicit true gives "Kid". Both false and null are recorded as "Adult".
     */
    fun hardGatePlanSelection(isKid: Boolean?) {
        logEvent(
            GenericStringKeyValueEvent(
                EventType.hardGatePlanSelection,
                hashMapOf(
                    EventProperty.selection to
                        if (isKid == true) {
                            "Kid"
                        } else {
                            "Adult"
                        }
                )
            )
        )
    }

    /**
     * The information key is unwrapped and screenName is passed through as a plain String.
     */
    fun informationUpdated(information: EventPropertyValue?, screenName: String?) {
        logEvent(
            GenericStringKeyValueEvent(
                EventType.informationUpdated,
                hashMapOf(
                    EventProperty.information to information?.value,
                    EventProperty.screenName to screenName
                )
            )
        )
    }

    /**
     * Property-less event.
     */
    fun initiateAuthorization() {
        logEvent(GenericStringKeyValueEvent(EventType.initiateAuthorization, hashMapOf()))
    }

    /**
     * Reads id and offerName from a PlanResult, not sku and name as the EcommPlanResult methods
     * do. A null plan sends both keys as null.
     */
    fun initiateEsimCampusPurchase(currentPlan: PlanResult?) {
        logEvent(
            GenericStringKeyValueEvent(
                EventType.eSIMCampusInitiatePurchase,
                hashMapOf(
                    EventProperty.productID to currentPlan?.id,
                    EventProperty.productName to currentPlan?.offerName
                )
            )
        )
    }

    /**
     * Same properties as initiateEsimCampusPurchase, differing only in the event type.
     */
    fun initiateTargetPurchase(currentPlan: PlanResult?) {
        logEvent(
            GenericStringKeyValueEvent(
                EventType.targetInitiatePurchase,
                hashMapOf(
                    EventProperty.productID to currentPlan?.id,
                    EventProperty.productName to currentPlan?.offerName
                )
            )
        )
    }

    /**
     * Shares its offer keys with showPushCta and dismissPushCta.
     */
    fun interactPushCta(offerId: String?, offerComboId: String?) {
        logEvent(
            GenericStringKeyValueEvent(
                EventType.interactPushCta,
                hashMapOf(
                    EventProperty.offer_combo_id to offerComboId,
                    EventProperty.offer_id to offerId
                )
            )
        )
    }

    fun logDeviceProtectionStatus(status: EventPropertyValue) {
        logEvent(
            GenericStringKeyValueEvent(
                EventType.deviceProtection,
                hashMapOf(
                    EventProperty.status to status
                )
            )
        )
    }

    /**
     * tile defaults to null, so the two-argument form sends only action and origin.
     */
    fun navigation(action: EventPropertyValue?, origin: EventPropertyValue?, tile: EventPropertyValue? = null) {
        // The tile key is included only when tile is non-null. action and origin are kept even
        // when null.
        if (tile != null) {
            logEvent(
                GenericStringKeyValueEvent(
                    EventType.navigation,
                    hashMapOf(
                        EventProperty.action to action?.value,
                        EventProperty.origin to origin?.value,
                        EventProperty.tile to tile.value
                    )
                )
            )
        } else {
            logEvent(
                GenericStringKeyValueEvent(
                    EventType.navigation,
                    hashMapOf(
                        EventProperty.action to action?.value,
                        EventProperty.origin to origin?.value
                    )
                )
            )
        }
    }

    /**
     * The interactionName property holds the checklist item's key, or null. status is stored as a
     * Boolean, not as the "True"/"False" strings used elsewhere.
     */
    fun onboardingCheclistItemStatus(checklistItem: EventProperty?, status: Boolean) {
        logEvent(
            GenericStringKeyValueEvent(
                EventType.onboardingChecklistItem,
                hashMapOf(
                    EventProperty.interactionName to checklistItem?.key,
                    EventProperty.status to status
                )
            )
        )
    }

    /**
     * All four arguments are non-null Strings, so every key carries a value.
     */
    fun planChanged(previousPlan: String, newPlan: String, timing: String, screen: String) {
        logEvent(
            GenericStringKeyValueEvent(
                EventType.planChanged,
                hashMapOf(
                    EventProperty.previousPlan to previousPlan,
                    EventProperty.newPlan to newPlan,
                    EventProperty.planChangeTiming to timing,
                    EventProperty.screenName to screen
                )
            )
        )
    }

    /**
     * A single action key, which may be null.
     */
    fun playerAction(action: String?) {
        logEvent(
            GenericStringKeyValueEvent(
                EventType.playerAction,
                hashMapOf(
                    EventProperty.action to action
                )
            )
        )
    }

    /**
     * Same product fields as addToCart but without quantity or simType. The parameter order also
     * differs, so positional callers must follow this order.
     */
    fun productClick(
        selectedPlan: EcommPlanResult,
        pBrand: EventPropertyValue?,
        pVariant: EventPropertyValue?,
        pCategory: EventPropertyValue?,
        origin: EventPropertyValue?
    ) {
        logEvent(
            GenericStringKeyValueEvent(
                EventType.productClick,
                hashMapOf(
                    EventProperty.productName to selectedPlan.name,
                    EventProperty.productID to selectedPlan.sku,
                    EventProperty.productBrand to pBrand?.value,
                    EventProperty.productVariant to pVariant?.value,
                    EventProperty.productCategory to pCategory?.value,
                    EventProperty.origin to origin?.value
                )
            )
        )
    }

    /**
     * Basic screenView form; other overloads add properties under the same screenView event type.
     */
    fun screenView(screenViewName: EventPropertyValue?) {
        logEvent(
            GenericStringKeyValueEvent(
                EventType.screenView,
                hashMapOf(
                    EventProperty.screenViewName to screenViewName?.value
                )
            )
        )
    }

    /**
     * The screen name is fixed to landingScreenCampusSIMS, and only the dealer id varies.
     */
    fun screenViewCampusSimsLandingScreen(dealerId: String?) {
        logEvent(
            GenericStringKeyValueEvent(
                EventType.screenView,
                hashMapOf(
                    EventProperty.screenViewName to EventPropertyValue.landingScreenCampusSIMS.value,
                    EventProperty.dealerId to dealerId
                )
            )
        )
    }

    /**
     * Lists every payment option shown on the screen, unlike choosePaymentMethod, which records
     * just one.
     */
    fun screenViewPaymentMethods(
        screenViewName: EventPropertyValue?,
        isPaypalVisible: Boolean,
        isGooglePayVisible: Boolean
    ) {
        // The credit-card label is always first. Each visible wallet is appended after a comma and
        // space, so with both flags true the result is the credit-card label followed by the two
        // wallet labels.
        val selectedOptions = StringBuffer("Credit Card")

        if (isPaypalVisible) {
            selectedOptions.append(", PayPal")
        }

        if (isGooglePayVisible) {
            selectedOptions.append(", Google Pay")
        }

        logEvent(
            GenericStringKeyValueEvent(
                EventType.screenView,
                hashMapOf(
                    EventProperty.screenViewName to screenViewName?.value,
                    EventProperty.paymentOptions to selectedOptions.toString()
                )
            )
        )
    }

    /**
     * Adds the url key to the basic screenView properties; a null url is sent as null.
     */
    fun screenViewWithURL(screenViewName: EventPropertyValue?, url: String?) {
        logEvent(
            GenericStringKeyValueEvent(
                EventType.screenView,
                hashMapOf(
                    EventProperty.screenViewName to screenViewName?.value,
                    EventProperty.screenViewUrl to url
                )
            )
        )
    }

    /**
     * The value goes under planName, not currentPlan as in selectChangePlan.
     */
    fun selectActivePlanChange(currentPlan: String?) {
        logEvent(
            GenericStringKeyValueEvent(
                EventType.selectActivePlanChange,
                hashMapOf(
                    EventProperty.planName to currentPlan
                )
            )
        )
    }

    /**
     * daysLeft is stored as an Int, or null, not as a string.
     */
    fun selectChangePlan(currentPlan: String?, daysLeft: Int?) {
        logEvent(
            GenericStringKeyValueEvent(
                EventType.selectChangePlan,
                hashMapOf(
                    EventProperty.currentPlan to currentPlan,
                    EventProperty.daysLeft to daysLeft
                )
            )
        )
    }

    /**
     * Same True/False mapping as checkboxTermsSelection: null is reported as "False".
     */
    fun selectKidPlan(selection: Boolean?) {
        logEvent(
            GenericStringKeyValueEvent(
                EventType.selectKidsPlan,
                hashMapOf(
                    EventProperty.selection to if (selection == true) {
                        "True"
                    } else "False"
                )
            )
        )
    }

    /**
     * Logs the event first and then forwards the same status string elsewhere.
     */
    fun setAutoRenewal(arStatus: EventPropertyValue?, origin: EventPropertyValue?) {
        logEvent(
            GenericStringKeyValueEvent(
                EventType.setAutoRenewal,
                hashMapOf(
                    EventProperty.arStatus to arStatus?.value,
                    EventProperty.origin to origin?.value
                )
            )
        )
        // Receives the unwrapped status, so a null arStatus passes null to OptimizelyDataManager.
        OptimizelyDataManager.setAutoRenewal(arStatus?.value)
    }

    /**
     * Shares the currentPlan and daysLeft keys with selectChangePlan and adds nextPlan.
     */
    fun setNextPlan(nextPlan: String?, currentPlan: String?, daysLeft: Int?) {
        logEvent(
            GenericStringKeyValueEvent(
                EventType.setNextPlan,
                hashMapOf(
                    EventProperty.nextPlan to nextPlan,
                    EventProperty.currentPlan to currentPlan,
                    EventProperty.daysLeft to daysLeft
                )
            )
        )
    }

    /**
     * setting is unwrapped, while status and screenName are taken as plain strings.
     */
    fun settingToggled(setting: EventPropertyValue?, status: String?, screenName: String?) {
        logEvent(
            GenericStringKeyValueEvent(
                EventType.settingToggled,
                hashMapOf(
                    EventProperty.setting to setting?.value,
                    EventProperty.status to status,
                    EventProperty.screenName to screenName
                )
            )
        )
    }

    /**
     * Property-less event.
     */
    fun shareReferralLink() {
        logEvent(GenericStringKeyValueEvent(EventType.shareReferralLink, hashMapOf()))
    }

    /**
     * Same offer keys as dismissPushCta and interactPushCta.
     */
    fun showPushCta(offerId: String?, offerComboId: String?) {
        logEvent(
            GenericStringKeyValueEvent(
                EventType.showPushCta,
                hashMapOf(
                    EventProperty.offer_combo_id to offerComboId,
                    EventProperty.offer_id to offerId
                )
            )
        )
    }

    /**
     * Pairs the toast text with the screen it was shown on.
     */
    fun toastViewed(toastMessage: String?, screenName: String?) {
        logEvent(
            GenericStringKeyValueEvent(
                EventType.toastViewed,
                hashMapOf(
                    EventProperty.toastMessage to toastMessage,
                    EventProperty.screenName to screenName
                )
            )
        )
    }

    /**
     * One itemUpdated key, unwrapped from the wrapper.
     */
    fun updateAccountDetails(itemUpdated: EventPropertyValue?) {
        logEvent(
            GenericStringKeyValueEvent(
                EventType.updateAccountDetails,
                hashMapOf(
                    EventProperty.itemUpdated to itemUpdated?.value
                )
            )
        )
    }

    /**
     * Property-less event.
     */
    fun updatedMailingAddress() {
        logEvent(GenericStringKeyValueEvent(EventType.updatedMailingAddress, hashMapOf()))
    }

    /**
     * A null compatibilityResult still sends every key, with the two 5G flags as "False" and the
     * other fields null except zip and the fixed distributor.
     */
    fun viewTargetCompatibilityResult(compatibilityResult: CompatibilityResult?, zip: String?) {
        logEvent(
            GenericStringKeyValueEvent(
                EventType.targetVerificationFlow,
                hashMapOf(
                    EventProperty.targetZip to zip,
                    EventProperty.targetDeviceName to compatibilityResult?.device?.name,
                    EventProperty.targetDeviceCompatibility to
                        compatibilityResult?.device?.compatibility?.lowercase(Locale.ROOT),
                    EventProperty.target5GDeviceCompatibility to
                        if (compatibilityResult?.device?.compatibility5G == true) {
                            "True"
                        } else {
                            "False"
                        },
                    EventProperty.target5GCoverageCompatibility to
                        if (compatibilityResult?.result5G == true) {
                            "True"
                        } else {
                            "False"
                        },
                    EventProperty.targetAverageCoverageScore to compatibilityResult?.result,
                    EventProperty.targetDistributor to "Target"
                )
            )
        )
    }

    /**
     * Unwraps cta and destination and forwards to the string overload. Because no tile is passed,
     * only distributor can add an extra key.
     */
    fun ctaInteraction(
        cta: EventPropertyValue?,
        destination: EventPropertyValue?,
        origin: EventPropertyValue?,
        distributor: String? = null
    ) {
        ctaInteraction(cta?.value, destination?.value, origin, distributor)
    }

    /**
     * tile has no default but follows the defaulted distributor, so callers must supply all five
     * arguments or name tile explicitly. Its value is unwrapped before forwarding.
     */
    fun ctaInteraction(
        cta: EventPropertyValue?,
        destination: EventPropertyValue?,
        origin: EventPropertyValue?,
        distributor: String? = null,
        tile: EventPropertyValue?
    ) {
        ctaInteraction(cta?.value, destination?.value, origin, distributor, tile?.value)
    }

    /**
     * A literal null destination would match both two-argument overloads, so callers need a typed
     * value to pick this one.
     */
    fun ctaInteraction(destination: String?, origin: EventPropertyValue?) {
        ctaInteraction(null, destination, origin)
    }

    /**
     * Track a CTA interaction
     * @param cta
     * @param destination
     * @param origin
     */
    fun ctaInteraction(
        cta: String?,
        destination: String?,
        origin: EventPropertyValue?,
        distributor: String? = null,
        tile: String? = null
    ) {
        // Every overload ends here. distributor is checked before tile, so if both are set only
        // distributor is sent, and with neither set only CTA, destination and origin are sent.
        if (distributor != null) {
            logEvent(
                GenericStringKeyValueEvent(
                    EventType.ctaInteraction,
                    hashMapOf(
                        EventProperty.CTA to cta,
                        EventProperty.destination to destination,
                        EventProperty.origin to origin?.value,
                        EventProperty.targetDistributor to distributor
                    )
                )
            )
        } else if (tile != null) {
            logEvent(
                GenericStringKeyValueEvent(
                    EventType.ctaInteraction,
                    hashMapOf(
                        EventProperty.CTA to cta,
                        EventProperty.destination to destination,
                        EventProperty.origin to origin?.value,
                        EventProperty.tile to tile
                    )
                )
            )
        } else {
            logEvent(
                GenericStringKeyValueEvent(
                    EventType.ctaInteraction,
                    hashMapOf(
                        EventProperty.CTA to cta,
                        EventProperty.destination to destination,
                        EventProperty.origin to origin?.value
                    )
                )
            )
        }
    }

    /**
     * The stepNumber property holds the stepsCompleted string unchanged.
     */
    fun screenView(screenViewName: EventPropertyValue?, stepsCompleted: String) {
        logEvent(
            GenericStringKeyValueEvent(
                EventType.screenView,
                hashMapOf(
                    EventProperty.screenViewName to screenViewName?.value,
                    EventProperty.stepNumber to stepsCompleted
                )
            )
        )
    }

    /**
     * Log screen name event
     * @param activity
     * @param fragment
     */
    fun screenView(activity: String, fragment: String) {
        // amplitudeEngagement is skipped when null, and otherwise gets the fragment name before
        // the event is built. This event uses screenViewed, not screenView, and the combined name
        // for "Main" and "Home" is "Main - Home".
        amplitudeEngagement?.screen(fragment)

        logEvent(
            GenericStringKeyValueEvent(
                EventType.screenViewed,
                hashMapOf(
                    EventProperty.activity to activity,
                    EventProperty.fragment to fragment,
                    EventProperty.screenViewName to "$activity - $fragment"
                )
            )
        )
    }
}
