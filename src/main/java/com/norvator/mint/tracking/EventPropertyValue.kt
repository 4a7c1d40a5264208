/*
 * Fixes the values that tracking code attaches to event properties, so call sites pick an entry
 * instead of typing text. Unlike EventType and EventProperty, value goes through no snake-case
 * step, so the text is the declared name exactly: camel case such as aaConfirmPurchase, or leading
 * capital as in MintHelpCenter. Renaming an entry therefore changes the text sent, and reordering
 * entries changes only their ordinals.
 */
package com.norvator.mint.tracking

/**
 * Fixed property values (screens, buttons, methods, error kinds). [value] is the text sent, the
 * entry's own name.
 */
enum class EventPropertyValue {
    /**
     * Some entries differ only in case or wording, such as invalidCVV and invalidCvv, or
     * invalidCardNumber and invalidCcNumber. They are distinct constants that give distinct texts.
     * Many flows come as CTA, Destination and Origin triples, such as mfaHelpCTA,
     * mfaHelpDestination and mfaHelpOrigin, and these are values, not keys. Names shared with
     * EventProperty, such as freeSimDelivery, paymentMethod and targetDistributor, give different
     * text on each side: freeSimDelivery here, free_sim_delivery as a key.
     */
    MintHelpCenter, aaConfirmPurchase, aaContinue, activateNowButton, activationAction,
    activationInstructionsButton, addCCDetails, addPaymentMethod, addPersDetails, address,
    allstateDeviceProtection, arrived, autoRenewal, automatic, back, brandMint, buildYourPlanCampusSIMS,
    buyINTLRoamingCredit, buyNow, callPrimary, callSupport, cancelCoverage, changePlanNowFamilyCTA,
    changePlanNowFamilyDestination, changePlanNowFamilyOrigin, chatWithBot, chatWithSupport,
    checkCoverageAutoButton, checkCoverageContinueButton, checkYourCoverage, checkYourCoverageCampusSIMS,
    checkoutDeliveryInformation, checkoutPaymentInformation, complete, confirm, confirmPurchase,
    continueLabel, continueWithESIM, continueWithPSIM, contractSelectionFamilyDestination,
    contractSelectionFamilyOrigin, contractSelectionOffFamilyCTA, contractSelectionOnFamilyCTA,
    coverageResults, creditCard, deny, disabled, eSIM, edit, email, enable2fa, enabled, fileClaim,
    finishingTouchesCampusSIMS, firstName, freeSimDelivery, googlePay, holidayStoryPopup, inComplete,
    installationCompleteCampusSIMS, invalidCVV, invalidCardNumber, invalidCcNumber, invalidCvv, invalidEmail,
    invalidExp, invalidExpiration, invalidFirstName, invalidLastName, kidPlanHardGateCTA,
    kidPlanHardGateDestination, kidPlanHardGateOrigin, kidPlanParentalConsentCTA,
    kidPlanParentalConsentDestination, kidPlanParentalConsentOrigin, kidPlanSoftGateCTA,
    kidPlanSoftGateDestination, kidPlanSoftGateInteraction, kidPlanSoftGateInteractionName,
    kidPlanSoftGateInteractionScreen, kidPlanSoftGateOrigin, kidsParentalConsent, kidsPlanAuthorization,
    kidsPlanHardGate, kidsPlanSoftGate, landingScreenCampusSIMS, lastName, learnMore,
    letsGetStartedCampusSIMS, letsInstallEsimCampusSIMS, makePayment, manual, methodESIM, methodStandard,
    mfaAuthHelpCTA, mfaAuthHelpDestination, mfaAuthHelpOrigin, mfaCancelRemovalCTA,
    mfaCancelRemovalDestination, mfaCancelRemovalOrigin, mfaHelpCTA, mfaHelpDestination, mfaHelpOrigin,
    mfaMethodContinueCTA, mfaMethodContinueDestination, mfaMethodContinueOrigin, mfaMethodCopyCTA,
    mfaMethodCopyDestination, mfaMethodCopyOrigin, mfaResendCodeCTA, mfaResendCodeDestination,
    mfaResendCodeOrigin, mfaUpdateVerifyEmailCTA, mfaUpdateVerifyEmailDestination,
    mfaUpdateVerifyEmailOrigin, mfaVerifyEmailCTA, mfaVerifyEmailDestination, mfaVerifyEmailOrigin,
    mintAdvisors, mintAdvisorsSupport, mintPhoneNumber, myPlan, newNumber, notArrived, orderConfirmation,
    orderESIMButton, orderNow, orderOptionsButton, orderOptionsESIMButton, orderOptionsPSIMButton,
    orderPSIMButton, paymentMethod, paypal, personalDetailsCampusSIMS, phoneProtectionbyAllstate,
    planSelection, plans, popupAreYouSure, popupSimOptions, purchaseComplete, pushMessages, rafCompleteCTA,
    rafDaysCTA, rafLifetimeCTA, rafNativeShare, rafPendingCTA, rafReferInfoCardDestination,
    rafReferInfoCardOrigin, rafShareInterstitial, rafShareReferralLink, selectPlanCampusSIMS,
    setNextPlanFamilyCTA, setNextPlanFamilyDestination, setNextPlanFamilyOrigin, shippingAddress,
    simSelection, sms, smsComms, targetDistributor, targetOrderPlanCTA, targetOrderPlanDestination,
    targetOrderPlanOrigin, targetSelectPlanCTA, targetSelectPlanDestination, targetSelectPlanOrigin,
    textPrimary, trialAddCardFaqCTA, trialAddCardFaqDestination, trialAddCardFaqOrigin, trialESIM,
    trialOrderConfirmationOrigin, trialStandardSIM, trialTutorialEsimCTA, trialTutorialEsimDestination,
    trialTutorialEsimOrigin, trialTutorialEsimTermsCTA, trialTutorialEsimTermsDestination,
    trialTutorialEsimTermsOrigin, trialTutorialGetPSIMCTA, trialTutorialGetPSIMDestination,
    trialTutorialGetPSIMOrigin, trialTutorialGetStartedCTA, trialTutorialGetStartedDestination,
    trialTutorialGetStartedOrigin, updateYourMailingAddress, variant3M, voiceCalls, welcomeToUSACampusSIMS,
    wereUnableToRenewYourMintech;

    /**
     * Returns the constant's declared name as is: continueLabel stays continueLabel, and eSIM
     * stays eSIM rather than e_sim.
     */
    val value: String get() = name
}
