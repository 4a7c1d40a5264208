/*
 * Turns family-plan and multi-line user actions into analytics events. Each method picks one
 * EventType and builds a map from EventProperty keys to nullable strings out of its arguments. It
 * wraps both in a GenericStringKeyValueEvent and passes that to logEvent, which is inherited from
 * TrackingManager. As an object, it is one shared instance that holds no state of its own, so its
 * methods can be called in any order. Booleans and enum values are turned into strings before
 * logging, and setAutoRenewal hands its work to AccountManagementTrackingManager instead of
 * logging an event here.
 */
package com.norvator.mint.tracking

import java.util.Locale

/// Logs family management related tracking events.
object MultiLineTrackingManager : TrackingManager() {

    /**
     * Records the outcome of adding a family member's details, with the outcome written as a
     * capitalised boolean string.
     */
    fun addFamilyMemberDetails(isSuccessful: Boolean?) {
        val eventType = EventType.addFamilyMemberDetails
        // The boolean is printed and its first letter upper-cased, so true becomes "True" and
        // false becomes "False". A null argument still puts the isSuccessful key into the map,
        // with a null value.
        val properties = hashMapOf(
            EventProperty.isSuccessful to isSuccessful?.toString()?.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() }
        )

        logEvent(GenericStringKeyValueEvent(eventType, properties))
    }

    fun beginChangePrimary() {
        val eventType = EventType.beginChangePrimary
        // An event with no properties still gets an empty map. The explicit type arguments are
        // needed because an empty hashMapOf has nothing to infer them from.
        val properties = hashMapOf<EventProperty, String?>()

        logEvent(GenericStringKeyValueEvent(eventType, properties))
    }

    /**
     * timeRemaining is logged exactly as the caller formatted it. No parsing or unit conversion
     * happens here.
     */
    fun completeFamilyAcceptance(timeRemaining: String?) {
        val eventType = EventType.completeFamilyAcceptance
        val properties = hashMapOf(
            EventProperty.timeRemaining to timeRemaining
        )

        logEvent(GenericStringKeyValueEvent(eventType, properties))
    }

    fun completeFamilyCreation() {
        val eventType = EventType.completeFamilyCreation
        val properties = hashMapOf<EventProperty, String?>()

        logEvent(GenericStringKeyValueEvent(eventType, properties))
    }

    /**
     * Mirrors completeFamilyAcceptance but logs it under the primary-acceptance event type.
     */
    fun completePrimaryAcceptance(timeRemaining: String?) {
        val eventType = EventType.completePrimaryAcceptance
        val properties = hashMapOf(
            EventProperty.timeRemaining to timeRemaining
        )

        logEvent(GenericStringKeyValueEvent(eventType, properties))
    }

    fun confirmDeleteFamily(isConfirm: Boolean?) {
        val eventType = EventType.confirmDeleteFamily
        val properties = hashMapOf(
            EventProperty.resolution to when (isConfirm) {
                true -> EventPropertyValue.confirm
                false -> EventPropertyValue.deny
                null -> null
            }
        )

        logEvent(GenericStringKeyValueEvent(eventType, properties))
    }

    /**
     * The two flags are mapped separately, so either one can be null while the other is still
     * recorded.
     */
    fun confirmLeaveFamily(isConfirm: Boolean?, isPrimary: Boolean?) {
        val eventType = EventType.confirmLeaveFamily
        val properties = hashMapOf(
            EventProperty.resolution to when (isConfirm) {
                true -> EventPropertyValue.confirm
                false -> EventPropertyValue.deny
                null -> null
            },
            EventProperty.manageFamilyMemberType to when (isPrimary) {
                true -> "Primary"
                false -> "Secondary"
                null -> null
            }
        )

        logEvent(GenericStringKeyValueEvent(eventType, properties))
    }

    fun enterInviteCode(isSuccessful: Boolean?) {
        val eventType = EventType.enterInviteCode
        val properties = hashMapOf(
            EventProperty.isSuccessful to isSuccessful?.toString()?.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() }
        )

        logEvent(GenericStringKeyValueEvent(eventType, properties))
    }

    /**
     * Product id and name are logged as given, and either may be null.
     */
    fun initiatePurchaseRequest(productId: String?, productName: String?) {
        val eventType = EventType.initiatePurchaseRequest
        val properties = hashMapOf(
            EventProperty.productID to productId,
            EventProperty.productName to productName
        )

        logEvent(GenericStringKeyValueEvent(eventType, properties))
    }

    fun selectAddFamilyMember() {
        val eventType = EventType.selectAddFamilyMember
        val properties = hashMapOf<EventProperty, String?>()

        logEvent(GenericStringKeyValueEvent(eventType, properties))
    }

    /**
     * action is the only argument that cannot be null. The last three default to null, so a call
     * with just action and productID still puts all five keys into the map, three of them with
     * null values.
     */
    fun manageFamilyMember(action: String, productID: String?, currentPlan: String? = null, planStatus: String? = null, payType: String? = null) {
        val eventType = EventType.manageFamilyMember
        val properties = hashMapOf(
            EventProperty.manageFamilyMemberAction to action,
            EventProperty.manageFamilyMemberProduct to productID,
            EventProperty.manageFamilyMemberCurrentPlan to currentPlan,
            EventProperty.manageFamilyMemberPlanChangeStatus to planStatus,
            EventProperty.manageFamilyMemberPayType to payType
        )

        logEvent(GenericStringKeyValueEvent(eventType, properties))
    }

    /**
     * The resolution enum is logged through its value string, and a null resolution gives a null
     * value.
     */
    fun resolveFamilyInvitation(resolution: EventPropertyValue?, timeRemaining: String?) {
        val eventType = EventType.resolveFamilyInvitation
        val properties = hashMapOf(
            EventProperty.resolution to resolution?.value,
            EventProperty.timeRemaining to timeRemaining
        )

        logEvent(GenericStringKeyValueEvent(eventType, properties))
    }

    /**
     * Same shape as resolveFamilyInvitation, but sent under the primary-invitation event type.
     */
    fun resolvePrimaryInvitation(resolution: EventPropertyValue?, timeRemaining: String?) {
        val eventType = EventType.resolvePrimaryInvitation
        val properties = hashMapOf(
            EventProperty.resolution to resolution?.value,
            EventProperty.timeRemaining to timeRemaining
        )

        logEvent(GenericStringKeyValueEvent(eventType, properties))
    }

    /**
     * Combines the fields of reviewPurchaseRequest with the resolution value, so the review and
     * resolve events can be matched on product and requester.
     */
    fun resolvePurchaseRequest(productId: String?, productName: String?, requester: String?, timeRemaining: String?, resolution: EventPropertyValue?) {
        val eventType = EventType.resolvePurchaseRequest
        val properties = hashMapOf(
            EventProperty.productID to productId,
            EventProperty.productName to productName,
            EventProperty.requester to requester,
            EventProperty.timeRemaining to timeRemaining,
            EventProperty.resolution to resolution?.value
        )

        logEvent(GenericStringKeyValueEvent(eventType, properties))
    }

    fun reviewPurchaseRequest(productId: String?, productName: String?, requester: String?, timeRemaining: String?) {
        val eventType = EventType.reviewPurchaseRequest
        val properties = hashMapOf(
            EventProperty.productID to productId,
            EventProperty.productName to productName,
            EventProperty.requester to requester,
            EventProperty.timeRemaining to timeRemaining
        )

        logEvent(GenericStringKeyValueEvent(eventType, properties))
    }

    fun selectCreateFamily() {
        val eventType = EventType.selectCreateFamily
        val properties = hashMapOf<EventProperty, String?>()

        logEvent(GenericStringKeyValueEvent(eventType, properties))
    }

    fun selectDeleteFamily() {
        val eventType = EventType.selectDeleteFamily
        val properties = hashMapOf<EventProperty, String?>()

        logEvent(GenericStringKeyValueEvent(eventType, properties))
    }

    /**
     * Only the resolution is logged, as the enum's value string.
     */
    fun selectInviteCodeHelp(resolution: EventPropertyValue?) {
        val eventType = EventType.selectInviteCodeHelp
        val properties = hashMapOf(
            EventProperty.resolution to resolution?.value
        )

        logEvent(GenericStringKeyValueEvent(eventType, properties))
    }

    fun selectLeaveFamily() {
        val eventType = EventType.selectLeaveFamily
        val properties = hashMapOf<EventProperty, String?>()

        logEvent(GenericStringKeyValueEvent(eventType, properties))
    }

    fun selectNewPrimary() {
        val eventType = EventType.selectNewPrimary
        val properties = hashMapOf<EventProperty, String?>()

        logEvent(GenericStringKeyValueEvent(eventType, properties))
    }

    /**
     * sendDeleteReminder, sendPurchaseReminder and sendPurchaseRetry build identical maps of
     * request type and price. They differ only in event type, and this one uses
     * familySendRequestDelete.
     */
    fun sendDeleteReminder(requestType: String, price: String?) {
        val eventType = EventType.familySendRequestDelete
        val properties = hashMapOf(
            EventProperty.familyRequestType to requestType,
            EventProperty.familyRequestPrice to price
        )

        logEvent(GenericStringKeyValueEvent(eventType, properties))
    }

    fun sendFamilyMemberInvite() {
        val eventType = EventType.sendFamilyMemberInvite
        val properties = hashMapOf<EventProperty, String?>()

        logEvent(GenericStringKeyValueEvent(eventType, properties))
    }

    fun sendPrimaryInvitation() {
        val eventType = EventType.sendPrimaryInvitation
        val properties = hashMapOf<EventProperty, String?>()

        logEvent(GenericStringKeyValueEvent(eventType, properties))
    }

    /**
     * Logged under familySendRequestReminder, with the same keys as sendDeleteReminder.
     */
    fun sendPurchaseReminder(requestType: String, price: String?) {
        val eventType = EventType.familySendRequestReminder
        val properties = hashMapOf(
            EventProperty.familyRequestType to requestType,
            EventProperty.familyRequestPrice to price
        )


        logEvent(GenericStringKeyValueEvent(eventType, properties))
    }

    fun sendPurchaseRequest(productId: String?, productName: String?) {
        val eventType = EventType.sendPurchaseRequest
        val properties = hashMapOf(
            EventProperty.productID to productId,
            EventProperty.productName to productName
        )

        logEvent(GenericStringKeyValueEvent(eventType, properties))
    }

    /**
     * Logged under familySendRequestRetry, with the same keys as sendDeleteReminder.
     */
    fun sendPurchaseRetry(requestType: String, price: String?) {
        val eventType = EventType.familySendRequestRetry
        val properties = hashMapOf(
            EventProperty.familyRequestType to requestType,
            EventProperty.familyRequestPrice to price
        )

        logEvent(GenericStringKeyValueEvent(eventType, properties))
    }

    fun setAutoRenewal(arEnabled: Boolean?, origin: EventPropertyValue?) {
        // Only an explicit true counts as enabled. Both false and null give disabled, so an
        // unknown auto-renewal state is reported as off.
        val arStatus = if (arEnabled == true) EventPropertyValue.enabled else EventPropertyValue.disabled

        // No event is built in this object. The enabled or disabled value and the origin go to
        // AccountManagementTrackingManager, which decides what gets logged.
        AccountManagementTrackingManager.setAutoRenewal(arStatus, origin)
    }

    fun shareInviteCode() {
        val eventType = EventType.shareInviteCode
        val properties = hashMapOf<EventProperty, String?>()

        logEvent(GenericStringKeyValueEvent(eventType, properties))
    }

    fun viewFamilyInvitation() {
        val eventType = EventType.viewFamilyInvitation
        val properties = hashMapOf<EventProperty, String?>()

        logEvent(GenericStringKeyValueEvent(eventType, properties))
    }

    fun viewPrimaryInvitation() {
        val eventType = EventType.viewPrimaryInvitation
        val properties = hashMapOf<EventProperty, String?>()

        logEvent(GenericStringKeyValueEvent(eventType, properties))
    }
}
