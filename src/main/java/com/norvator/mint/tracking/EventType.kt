/*
 * Names every event the app logs and holds snakeCase, the helper that EventType, EventProperty and
 * FirebaseEventType use to turn entry names into the names they send. snakeCase inserts an
 * underscore wherever a lowercase letter or digit is followed by an uppercase letter, then
 * lowercases the whole string. Runs of capitals are not split, so eSIMCampusInitiatePurchase
 * becomes e_simcampus_initiate_purchase and checkoutReplacementSIM becomes
 * checkout_replacement_sim.
 */
package com.norvator.mint.tracking

/**
 * The events the app logs. [eventName] is the name sent to the analytics services: the entry's
 * name in snake case ("addPortInDetails" is sent as "add_port_in_details").
 */
enum class EventType {
    /**
     * Near-twins such as screenView and screenViewed, or error and errorViewed, are separate
     * events with separate names (screen_view, screen_viewed); nil is an ordinary entry sent as
     * nil.
     */
    actionCardInteraction, actionCardViewed, addFamilyMemberDetails, addPortInDetails, addToCart,
    beginCampusSIMConversion, beginCampusSIMSignUp, beginChangePrimary, checkboxTermsSelection, checkout,
    checkoutReplacementSIM, choosePaymentMethod, clickFAQs, clickNavigationItem, clickTabBarNavigation,
    closeChat, completeCampusSIMSignUp, completeFamilyAcceptance, completeFamilyCreation,
    completePrimaryAcceptance, completeSimActivation, completedAllOnboardingSteps,
    completedKidPlanAuthorization, confirmDeleteFamily, confirmLeaveFamily, confirmPhoneNumberOption,
    contentInteraction, createAccount, ctaInteraction, deviceProtection, dismissPushCta,
    eSIMCampusInitiatePurchase, elementTapped, enterAccountDetails, enterInviteCode, enterPaymentMethod,
    enterPortInSIM, enterZipCode, error, errorViewed, expandChat, familySendRequestDelete,
    familySendRequestReminder, familySendRequestRetry, gatewayActivated, gatewayConnected,
    hardGatePlanSelection, informationUpdated, initiateAuthorization, initiatePurchaseRequest,
    installPortInSIM, interactPushCta, manageFamilyMember, marketingBanner, navDebugEvent, navigation, nil,
    onboardingChecklistItem, planChanged, playerAction, portInProcessStarted, productClick, purchase,
    resolveFamilyInvitation, resolvePortInError, resolvePrimaryInvitation, resolvePurchaseRequest,
    reviewPurchaseRequest, screenView, screenViewed, selectActivePlanChange, selectAddFamilyMember,
    selectChangePlan, selectCreateFamily, selectCurrentCarrier, selectDeleteFamily, selectInviteCodeHelp,
    selectKidsPlan, selectLeaveFamily, selectNewPrimary, selectPhoneNumberOption, selectPlan,
    sendFamilyMemberInvite, sendPrimaryInvitation, sendPurchaseRequest, setAutoRenewal, setNextPlan,
    settingToggled, shareInviteCode, shareReferralLink, showPushCta, tapDashboardAddOn,
    targetInitiatePurchase, targetVerificationFlow, toastViewed, updateAccountDetails, updatedMailingAddress,
    viewFamilyInvitation, viewOrderSummary, viewPortInDashboard, viewPortInDetails, viewPortInProcessInfo,
    viewPortInSIMInfo, viewPrimaryInvitation, viewSimTutorial, viewTrialDashboard, viewTrialOverview,
    beginActivateSimFlow, changeLocation, forgotPasswordResetInit, initiateOrderFlow, mfaAuthVerificationStatus, mfaAuthenticationComplete, mfaEmailVerificationError, mfaEmailVerificationResend, mfaSelectToggle, mfaSmsVerificationStatus, mfaTwoFactorAuth, mfaViewAuthenticationCodeEntry, mfaViewAuthenticationMethods, mfaViewVerificationCodeEntry, orderPlaced, paymentError, portInError, repeatOrderDetected, reviewAction;

    /**
     * Recomputed by a regex replace on each access; an entry with no lowercase-to-uppercase step,
     * such as checkout or purchase, is sent unchanged, and mfaTwoFactorAuth becomes
     * mfa_two_factor_auth.
     */
    val eventName: String get() = snakeCase(name)
}

/** "addPortInDetails" -> "add_port_in_details"; names that are already snake case stay as they are. */
internal fun snakeCase(name: String): String =
    name.replace(Regex("([a-z0-9])([A-Z])"), "$1_$2").lowercase()
