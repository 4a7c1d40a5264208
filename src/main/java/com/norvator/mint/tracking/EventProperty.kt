/*
 * Lists the property keys attached to tracked events and turns each into the text key sent with
 * its value. key is derived from the entry name by snakeCase from EventType.kt, so renaming an
 * entry changes the key the analytics side receives. Entries already in snake case, such as
 * firebase_experiment_id or utm_source, pass through unchanged.
 */
package com.norvator.mint.tracking

/**
 * The property keys of events and user properties. [key] is the name sent with the value, in
 * snake case like the event names.
 */
enum class EventProperty {
    /**
     * Runs of capitals are not split: aaScreen becomes aa_screen, isESIM becomes is_esim,
     * currentPlanID becomes current_plan_id, and target5GCoverageCompatibility becomes
     * target5_gcoverage_compatibility, because the digit 5 counts as lowercase before G while G
     * before C gets no underscore.
     */
    CTA, aaScreen, accountCredit, action, actionCardId, activationDate, activationMethod, activity, arStatus,
    arrivalStatus, currentCarrier, currentMonthOfPlan, currentPlan, currentPlanID, currentPlanName,
    cycleEndDate, daysLeft, daysRemainingInCycle, dealerId, deliveryType, destination, display_setting,
    elementId, elementText, errorMessage, errorOrigin, errorType, familyId, familyMemberType,
    familyRequestPrice, familyRequestType, firebase_experiment_id, firebase_installation_id,
    firstAppLoginDate, fragment, grossAddDate, information, inputMethod, interaction, interactionName,
    interactionScreen, isCancel, isDriveBy, isESIM, isKid, isKidLikely, isPortin, isSuccessful, itemUpdated,
    mailingAddressStatus, manageFamilyMemberAction, manageFamilyMemberCurrentPlan, manageFamilyMemberPayType,
    manageFamilyMemberPlanChangeStatus, manageFamilyMemberProduct, manageFamilyMemberType, message,
    mfa2faStatus, mfaEmailVerificationStatus, msisdn, newPlan, new_dash_dynamic_experience,
    new_dash_marketing_banner, nextPlan, nextPlanID, nextPlanName, offer_combo_id, offer_id,
    optimizely_experiment_experience, origin, paymentMethod, paymentOptions, planChangeTiming, planDuration,
    planExpirationDate, planName, previousPlan, productBrand, productCategory, productID, productName,
    productVariant, promoStatus, quantity, requester, resolution, screenName, screenViewName, screenViewUrl,
    selection, setting, shippingMethod, simType, status, stepNumber, subscriberStatus, subtotal,
    target5GCoverageCompatibility, target5GDeviceCompatibility, targetAverageCoverageScore,
    targetDeviceCompatibility, targetDeviceName, targetDistributor, targetZip, taxesAndFees, tile,
    timeRemaining, toastMessage, totalPrice, trialType, type, utm_campaign, utm_content, utm_medium,
    utm_source, utm_term, viewStatus, wifiAddressStatus,
    freeSimDelivery, iccid, isSingleSim, orderId, planId, zip;

    /**
     * Recomputed on each read; daysRemainingInCycle gives days_remaining_in_cycle, and CTA, with
     * no lowercase-to-uppercase step, gives cta.
     */
    val key: String get() = snakeCase(name)
}
