package com.norvator.mint.tracking

import android.os.Bundle
import java.util.Locale

/**
 * Helper of tracking events on Activation Funnel
 */
object ActivationFunnelTrackingManager: TrackingManager() {

    /**
     * Check if it's a Trial or Refer sim type.
     *
     * @param simType SIM type to be checked.
     * @return Whether it's a Trial or Refer type or not.
     */
    fun isTrialOrReferSim(simType: String?): Boolean {
        // TRIAL and REFER are matched in any case because both sides are uppercased, so "trial"
        // also counts. The trial eSIM value is compared exactly as given, so a differently cased
        // copy of it does not match. A null simType always gives false.
        return simType?.uppercase() == "TRIAL" || simType?.uppercase() == "REFER" || simType == EventPropertyValue.trialESIM.value
    }

    /**
     * Tracking event: [EventType.addPortInDetails]
     *
     * @param simType      Type of SIM opted.  null if event doesn't have property.
     * @param isDriveBy    Whether it's a drive-by or not.  null if event doesn't have property.
     */
    fun trackAddPortInDetails(simType: String?, isDriveBy: Boolean?, isESIM: Boolean?) {
        // The isESIM property is only ever sent as "True". Both false and null leave it null, so
        // the event cannot tell those two apart.
        logEvent(
            GenericStringKeyValueEvent(
                eventName = EventType.addPortInDetails,
                properties = hashMapOf(
                    EventProperty.isDriveBy to processIsDriveByResult(isDriveBy),
                    if (isTrialOrReferSim(simType) && isESIM == true) {
                        EventProperty.type to EventPropertyValue.trialESIM.value
                        EventProperty.isESIM to "True"
                    } else EventProperty.type to simType?.uppercase(), /* Refer - N/A */
                    if (isESIM == true) EventProperty.isESIM to "True" else EventProperty.isESIM to null,
                )
            )
        )
    }

    /**
     * A null isArrived sends a null arrivalStatus rather than either arrived or notArrived.
     */
    fun trackBeginCampusSIMSignUp(isArrived: Boolean?) {
        logEvent(
            GenericStringKeyValueEvent(
                eventName = EventType.beginCampusSIMSignUp,
                properties = hashMapOf(
                    EventProperty.arrivalStatus to
                        when(isArrived) {
                            true -> EventPropertyValue.arrived.value
                            false -> EventPropertyValue.notArrived.value
                            else -> null
                        }
                )
            )
        )
    }

    /**
     * deliveryType is passed through unchanged as activationMethod. With the default it is null.
     */
    fun trackCompleteCampusSIMSignUp(deliveryType: String? = null) {
        logEvent(
            GenericStringKeyValueEvent(
                eventName = EventType.completeCampusSIMSignUp,
                properties = hashMapOf(
                    EventProperty.activationMethod to deliveryType,
                )
            )
        )
    }

    /**
     * simType is uppercased before it is sent, so "trial" is reported as "TRIAL". A null simType
     * stays null.
     */
    fun trackCompleteSIMActivation(simType: String?) {
        logEvent(
            GenericStringKeyValueEvent(
                eventName = EventType.completeSimActivation,
                properties = hashMapOf(
                    EventProperty.type to simType?.uppercase()
                )
            )
        )
        // The activation date is recorded only after the completion event has been handed to
        // logEvent.
        UserPropertyTrackingManager.setActivationDate()
    }

    /**
     * This uses the same completeSimActivation event as trackCompleteSIMActivation. It differs
     * only in its fixed type "CAMPUS" and its activationMethod, so reports have to split on those
     * properties.
     */
    fun trackCompleteeSIMCampusActivation() {
        logEvent(
            GenericStringKeyValueEvent(
                eventName = EventType.completeSimActivation,
                properties = hashMapOf(
                    EventProperty.activationMethod to EventPropertyValue.eSIM,
                    EventProperty.type to "CAMPUS"
                )
            )
        )
        // The activation date is recorded after the event here too, matching
        // trackCompleteSIMActivation.
        UserPropertyTrackingManager.setActivationDate()
    }

    /**
     * Tracking event: confirm_phone_number_option
     *
     * @param simType      Type of SIM opted.  null if event doesn't have property.
     * @param isPortin     Whether it's a port-in number or not.  null if event doesn't have property.
     * @param isDriveBy    Whether it's a drive-by or not.  null if event doesn't have property.
     */
    fun trackConfirmPhoneNumberOption(simType: String?, isPortin: Boolean?, isDriveBy: Boolean?, isESIM: Boolean?) {
        // isPortin is sent as "True" or "False" by capitalising Boolean.toString() with
        // Locale.ROOT, so the result never depends on the device locale. A null isPortin stays
        // null.
        logEvent(
            GenericStringKeyValueEvent(
                eventName = EventType.confirmPhoneNumberOption,
                properties = hashMapOf(
                    EventProperty.isPortin to isPortin?.toString()?.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() },
                    EventProperty.isDriveBy to processIsDriveByResult(isDriveBy),
                    if (isTrialOrReferSim(simType) && isESIM == true) {
                        EventProperty.type to EventPropertyValue.trialESIM.value
                        EventProperty.isESIM to "True"
                    } else EventProperty.type to simType?.uppercase(), /* Refer - N/A */
                    if (isESIM == true) EventProperty.isESIM to "True" else EventProperty.isESIM to null,
                )
            )
        )
    }

    /**
     * Tracking event: create_account
     *
     * @param simType      Type of SIM opted.  null if event doesn't have property.
     * @param isPortin     Whether it's a port-in number or not.  null if event doesn't have property.
     * @param isDriveBy    Whether it's a drive-by or not.  null if event doesn't have property.
     */
    fun trackCreateAccount(simType: String?, isPortin: Boolean?, isDriveBy: Boolean?, isESIM: Boolean?) {
        logEvent(
            GenericStringKeyValueEvent(
                eventName = EventType.createAccount,
                properties = hashMapOf(
                    EventProperty.isPortin to isPortin?.toString()?.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() },
                    EventProperty.isDriveBy to processIsDriveByResult(isDriveBy),
                    if (isTrialOrReferSim(simType) && isESIM == true) {
                        EventProperty.type to EventPropertyValue.trialESIM.value
                        EventProperty.isESIM to "True"
                    } else EventProperty.type to simType?.uppercase(), /* Refer - N/A */
                    if (isESIM == true) EventProperty.isESIM to "True" else EventProperty.isESIM to null,
                )
            )
        )
    }

    /**
     * Tracking event: enter_account_details
     *
     * @param simType      Type of SIM opted.  null if event doesn't have property.
     * @param isPortin     Whether it's a port-in number or not.  null if event doesn't have property.
     * @param isDriveBy    Whether it's a drive-by or not.  null if event doesn't have property.
     */
    fun trackEnterAccountDetails(simType: String?, isPortin: Boolean?, isDriveBy: Boolean?, isESIM: Boolean?) {
        // The "eSIM" check is case-sensitive. A value such as "esim" does not match and is
        // uppercased like any other type. Unlike the other funnel events, this one never maps
        // trial or refer SIMs through isTrialOrReferSim.
        logEvent(
            GenericStringKeyValueEvent(
                eventName = EventType.enterAccountDetails,
                properties = hashMapOf(
                    EventProperty.isPortin to isPortin?.toString()?.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() },
                    EventProperty.isDriveBy to processIsDriveByResult(isDriveBy),
                    // SIM types containing "eSIM" keep their original case
                    EventProperty.type to if (simType?.contains("eSIM") == true) simType else simType?.uppercase(),
                    if (isESIM == true) EventProperty.isESIM to "True" else EventProperty.isESIM to null,
                )
            )
        )
    }

    /**
     * Tracking event: enter_payment_method
     *
     * @param simType      Type of SIM opted.  null if event doesn't have property.
     * @param isPortin     Whether it's a port-in number or not.  null if event doesn't have property.
     * @param isDriveBy    Whether it's a drive-by or not.  null if event doesn't have property.
     */
    fun trackEnterPaymentMethod(
        simType: String?,
            isPortin: Boolean?,
            isDriveBy: Boolean?,
            isESIM: Boolean?,
        isKid: Boolean? = null
    ) {
        // isKid defaults to null for callers that do not pass it. It is sent only as "True"; false
        // and null both leave it null.
        logEvent(
            GenericStringKeyValueEvent(
                eventName = EventType.enterPaymentMethod,
                properties = hashMapOf(
                    EventProperty.isPortin to isPortin?.toString()?.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() },
                    EventProperty.isDriveBy to processIsDriveByResult(isDriveBy),
                    if (isTrialOrReferSim(simType) && isESIM == true) {
                        EventProperty.type to EventPropertyValue.trialESIM.value
                        EventProperty.isESIM to "True"
                    } else EventProperty.type to simType?.uppercase(), /* Refer - N/A */
                    if (isESIM == true) EventProperty.isESIM to "True" else EventProperty.isESIM to null,
                    if (isKid == true) EventProperty.isKid to "True" else EventProperty.isKid to null
                )
            )
        )
    }

    /**
     * Tracking event: enter_zip_code
     *
     * @param simType      Type of SIM opted.  null if event doesn't have property.
     * @param isAuto       Whether zip code is retrieved automatically or not.  null if event doesn't have property.
     * @param isPortin     Whether it's a port-in number or not.  null if event doesn't have property.
     * @param isDriveBy    Whether it's a drive-by or not.  null if event doesn't have property.
     */
    fun trackEnterZipCode(simType: String?, isPortin: Boolean?, isDriveBy: Boolean?, isAuto: Boolean?, isESIM: Boolean?) {
        // isAuto maps true to automatic, false to manual and null to a null inputMethod.
        logEvent(
            GenericStringKeyValueEvent(
                eventName = EventType.enterZipCode,
                properties = hashMapOf(
                    EventProperty.isPortin to isPortin?.toString()?.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() },
                    EventProperty.isDriveBy to processIsDriveByResult(isDriveBy),
                    EventProperty.inputMethod to
                        when(isAuto) {
                            true -> EventPropertyValue.automatic.value
                            false -> EventPropertyValue.manual.value
                            else -> null
                        },
                    if (isTrialOrReferSim(simType) && isESIM == true) {
                        EventProperty.type to EventPropertyValue.trialESIM.value
                        EventProperty.isESIM to "True"
                    } else EventProperty.type to simType?.uppercase(), /* Refer - N/A */
                    if (isESIM == true) EventProperty.isESIM to "True" else EventProperty.isESIM to null,
                )
            )
        )

        // This second event goes straight to Firebase, in addition to the event from logEvent
        // above, and carries an empty Bundle. It fires only on an exact match of simType with the
        // trial eSIM value. isESIM is not checked, and isTrialOrReferSim's case-insensitive
        // matching does not apply.
        if (simType == EventPropertyValue.trialESIM.value) {
            // The Firebase event name comes from FirebaseEventType, not EventType, so it is kept
            // separate from the funnel event names.
            firebaseAnalytics.logEvent(FirebaseEventType.trialEnterZip.eventName, Bundle())
        }

    }

    /**
     * Tracking event: install_port _in_sim
     *
     * @param simType      Type of SIM opted.  null if event doesn't have property.
     * @param isNow        true -> `now`, false -> `later`
     */
    fun trackInstallPortInSIM(simType: String?, isESIM: Boolean?, isNow: Boolean) {
        // isNow is non-null, so status is always either "Now" or "Later" and never null.
        logEvent(
            GenericStringKeyValueEvent(
                eventName = EventType.installPortInSIM,
                properties = hashMapOf(
                    if (isTrialOrReferSim(simType) && isESIM == true) EventProperty.type to EventPropertyValue.trialESIM.value else EventProperty.type to simType?.uppercase(), /* Refer - N/A */
                    if (isESIM == true) EventProperty.isESIM to "True" else EventProperty.isESIM to null,
                    if(isNow) EventProperty.status to "Now" else EventProperty.status to "Later",
                )
            )
        )
    }

    /**
     * Tracking event: port_in_process_started
     *
     * @param simType      Type of SIM opted.  null if event doesn't have property.
     * @param isESIM       Whether it's eSIM or not
     */
    fun trackPortInProcessStarted(simType: String?, isESIM: Boolean?) {
        // type is the trial eSIM value only when the SIM is trial or refer and isESIM is true.
        // Otherwise it is the uppercased simType, or null.
        logEvent(
            GenericStringKeyValueEvent(
                eventName = EventType.portInProcessStarted,
                properties = hashMapOf(
                    if (isTrialOrReferSim(simType) && isESIM == true) EventProperty.type to EventPropertyValue.trialESIM.value else EventProperty.type to simType?.uppercase(), /* Refer - N/A */
                    if (isESIM == true) EventProperty.isESIM to "True" else EventProperty.isESIM to null,
                )
            )
        )
    }

    /**
     * Tracking event: enter_port_in_sim
     *
     * @param simType
     */
    fun trackPortInSIM(simType: String?, isESIM: Boolean?) {
        logEvent(
            GenericStringKeyValueEvent(
                eventName = EventType.enterPortInSIM,
                properties = hashMapOf(
                    if (isTrialOrReferSim(simType) && isESIM == true) {
                        EventProperty.type to EventPropertyValue.trialESIM.value
                        EventProperty.isESIM to "True"
                    } else EventProperty.type to simType?.uppercase(), /* Refer - N/A */
                    if (isESIM == true) EventProperty.isESIM to "True" else EventProperty.isESIM to null,
                )
            )
        )
    }

    /**
     * Tracking event: resolve_port_in_error
     *
     * @param resolution          resolution selected
     * @param isCancel            Whether returned to Select SIM Choice page
     */
    fun trackResolvePortInError(resolution: EventPropertyValue?, isCancel: Boolean = false, simType: String?, isESIM: Boolean?) {
        // The isCancel property is only added when isCancel is true, and then it is always "True".
        // When isCancel is false, including the default, the event carries no isCancel key at all.
        if (isCancel) {
            // resolution is sent as its value, or null when no resolution was chosen.
            logEvent(
                GenericStringKeyValueEvent(
                    eventName = EventType.resolvePortInError,
                    properties = hashMapOf(
                        EventProperty.resolution to resolution?.value,
                        EventProperty.isCancel to isCancel.toString().replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() },
                        if (isTrialOrReferSim(simType) && isESIM == true) {
                            EventProperty.type to EventPropertyValue.trialESIM.value
                            EventProperty.isESIM to "True"
                        } else EventProperty.type to simType?.uppercase(), /* Refer - N/A */
                        if (isESIM == true) EventProperty.isESIM to "True" else EventProperty.isESIM to null,
                    )
                )
            )
        } else {
            // This is the same event as the cancel branch, but without the isCancel entry.
            logEvent(
                GenericStringKeyValueEvent(
                    eventName = EventType.resolvePortInError,
                    properties = hashMapOf(
                        EventProperty.resolution to resolution?.value,
                        if (isTrialOrReferSim(simType) && isESIM == true) {
                            EventProperty.type to EventPropertyValue.trialESIM.value
                            EventProperty.isESIM to "True"
                        } else EventProperty.type to simType?.uppercase(), /* Refer - N/A */
                        if (isESIM == true) EventProperty.isESIM to "True" else EventProperty.isESIM to null,
                    )
                )
            )
        }
    }

    /**
     * Tracking event: select_current_carrier
     *
     * @param simType      Type of SIM opted.  null if event doesn't have property.
     * @param carrier      Carrier selected
     * @param isDriveBy    Whether it's a drive-by or not.  null if event doesn't have property.
     */
    fun trackSelectCurrentCarrier(simType: String?, carrier: String?, isDriveBy: Boolean?, isESIM: Boolean?) {
        // carrier is passed through unchanged, including null.
        logEvent(
            GenericStringKeyValueEvent(
                eventName = EventType.selectCurrentCarrier,
                properties = hashMapOf(
                    EventProperty.currentCarrier to carrier,
                    EventProperty.isDriveBy to processIsDriveByResult(isDriveBy),
                    if (isTrialOrReferSim(simType) && isESIM == true) {
                        EventProperty.type to EventPropertyValue.trialESIM.value
                        EventProperty.isESIM to "True"
                    } else EventProperty.type to simType?.uppercase(), /* Refer - N/A */
                    if (isESIM == true) EventProperty.isESIM to "True" else EventProperty.isESIM to null,
                )
            )
        )
    }

    /**
     * Tracking event: select_phone_number_option
     *
     * @param simType      Type of SIM opted.  null if event doesn't have property.
     * @param isPortin     Whether it's a port-in number or not.  null if event doesn't have property.
     * @param isDriveBy    Whether it's a drive-by or not.  null if event doesn't have property.
     */
    fun trackSelectPhoneNumberOption(simType: String?, isPortin: Boolean?, isDriveBy: Boolean?, isESIM: Boolean?, isKid: Boolean?) {
        // isKid has no default here, so every caller must pass it. It is sent only as "True",
        // otherwise null.
        logEvent(
            GenericStringKeyValueEvent(
                eventName = EventType.selectPhoneNumberOption,
                properties = hashMapOf(
                    EventProperty.isPortin to isPortin?.toString()?.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() },
                    EventProperty.isDriveBy to processIsDriveByResult(isDriveBy),
                    if (isTrialOrReferSim(simType) && isESIM == true) {
                        EventProperty.type to EventPropertyValue.trialESIM.value
                        EventProperty.isESIM to "True"
                    } else EventProperty.type to simType?.uppercase(), /* Refer - N/A */
                    if (isESIM == true) EventProperty.isESIM to "True" else EventProperty.isESIM to null,
                    if (isKid == true) EventProperty.isKid to "True" else EventProperty.isKid to null,
                )
            )
        )
    }

    /**
     * Tracking event: [EventType.selectPlan]
     *
     * @param simType      Type of SIM opted.  null if event doesn't have property.
     * @param productId
     * @param productName
     */
    fun trackSelectPlan(simType: String?, productId: String?, productName: String?, isESIM: Boolean?) {
        // productId and productName are passed through unchanged, with no case change.
        logEvent(
            GenericStringKeyValueEvent(
                eventName = EventType.selectPlan,
                properties = hashMapOf(
                    EventProperty.productName to productName,
                    EventProperty.productID to productId,
                    if (isTrialOrReferSim(simType) && isESIM == true) {
                        EventProperty.type to EventPropertyValue.trialESIM.value
                        EventProperty.isESIM to "True"
                    } else EventProperty.type to simType?.uppercase(), /* Refer - N/A */
                    if (isESIM == true) EventProperty.isESIM to "True" else EventProperty.isESIM to null,
                )
            )
        )
    }

    fun trackViewOrderSummary(simType: String?, isESIM: Boolean?) {
        // productName depends only on isESIM: true gives "Trial - eSIM", false gives "START KIT"
        // and null gives null.
        logEvent(
            GenericStringKeyValueEvent(
                eventName = EventType.viewOrderSummary,
                properties = hashMapOf(
                    EventProperty.productName to
                        when(isESIM) {
                            true -> "Trial - eSIM"
                            false -> "START KIT"
                            else -> null
                        }
                )
            )
        )
    }

    /**
     * Tracking event: port_in_dashboard
     *
     * @param simType      Type of SIM opted.  null if event doesn't have property.
     */
    fun trackViewPortInDashboard(simType: String?, isESIM: Boolean?) {
        // This uses the same type rule as the other port-in events: the trial eSIM value only for
        // a trial or refer eSIM, otherwise the uppercased simType.
        logEvent(
            GenericStringKeyValueEvent(
                eventName = EventType.viewPortInDashboard,
                properties = hashMapOf(
                    if (isTrialOrReferSim(simType) && isESIM == true) EventProperty.type to EventPropertyValue.trialESIM.value else EventProperty.type to simType?.uppercase(), /* Refer - N/A */
                    if (isESIM == true) EventProperty.isESIM to "True" else EventProperty.isESIM to null,
                )
            )
        )
    }

    /**
     * Tracking event: port_in_details
     *
     * @param simType      Type of SIM opted.  null if event doesn't have property.
     */
    fun trackViewPortInDetails(simType: String?, isESIM: Boolean?) {
        logEvent(
            GenericStringKeyValueEvent(
                eventName = EventType.viewPortInDetails,
                properties = hashMapOf(
                    if (isTrialOrReferSim(simType) && isESIM == true) EventProperty.type to EventPropertyValue.trialESIM.value else EventProperty.type to simType?.uppercase(), /* Refer - N/A */
                    if (isESIM == true) EventProperty.isESIM to "True" else EventProperty.isESIM to null,
                )
            )
        )
    }

    /**
     * Tracking event: port_in_process_info
     */
    fun trackViewPortProcessInfo() {
        // The event is sent with an empty property map.
        logEvent(
            GenericStringKeyValueEvent(
                eventName = EventType.viewPortInProcessInfo,
                properties = hashMapOf()
            )
        )
    }

    /**
     * Tracking event: [EventType.viewPortInSIMInfo]
     */
    fun trackViewPortSIMInfo() {
        // The event is sent with an empty property map.
        logEvent(
            GenericStringKeyValueEvent(
                eventName = EventType.viewPortInSIMInfo,
                properties = hashMapOf()
            )
        )
    }

    /**
     * Tracking event: view_sim_tutorial
     *
     * @param simType      Type of SIM opted.  null if event doesn't have property.
     * @param isPortin     Whether it's a port-in number or not.  null if event doesn't have property.
     * @param isDriveBy    Whether it's a drive-by or not.  null if event doesn't have property.
     */
    fun trackViewSimTutorial(simType: String?, isPortin: Boolean?, isDriveBy: Boolean?, status: EventPropertyValue?) {
        // type is always the uppercased simType here, with no trial eSIM mapping and no isESIM
        // property. status is sent as its value, or null.
        logEvent(
            GenericStringKeyValueEvent(
                eventName = EventType.viewSimTutorial,
                properties = hashMapOf(
                    EventProperty.type to simType?.uppercase(),
                    EventProperty.isPortin to isPortin?.toString()?.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() },
                    EventProperty.isDriveBy to processIsDriveByResult(isDriveBy),
                    EventProperty.viewStatus to status?.value
                )
            )
        )
    }

    /**
     * Tracking event: view_trial_dashboard
     *
     * @param isESIM          Type of SIM opted is eSIM or not.  null if event doesn't have property.
     * @param duration        Duration in Days.
     */
    fun trackViewTrialDashboard(isESIM: Boolean?, duration: Int?) {
        // A null isESIM is treated like false, so type is always set, either to the trial eSIM
        // value or to "TRIAL". duration is in days and becomes a label, for example 7 gives
        // "7-Day". A null duration leaves trialType null.
        logEvent(
            GenericStringKeyValueEvent(
                eventName = EventType.viewTrialDashboard,
                properties = hashMapOf(
                    if (isESIM == true) EventProperty.type to EventPropertyValue.trialESIM.value else EventProperty.type to "TRIAL",
                    if (duration != null) EventProperty.trialType to duration.toString() + "-Day" else EventProperty.trialType to null
                )
            )
        )
    }

    /**
     * Tracking event: view_trial_overview
     *
     * @param status    ACTIVE and NOT_ACTIVE status
     * @param isESIM    Type of SIM opted is eSIM or not
     */
    fun trackViewTrialOverview(status: EventPropertyValue, isESIM: Boolean) {
        // Both parameters are non-null, so viewStatus and type are always present. type is the
        // trial eSIM value for eSIM and otherwise "TRIAL".
        logEvent(
            GenericStringKeyValueEvent(
                eventName = EventType.viewTrialOverview,
                properties = hashMapOf(
                    EventProperty.viewStatus to status.value,
                    EventProperty.type to if (isESIM) EventPropertyValue.trialESIM.value else "TRIAL"
                )
            )
        )
    }

}
