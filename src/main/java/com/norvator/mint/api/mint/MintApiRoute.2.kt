package com.norvator.mint.api.mint

import com.norvator.mint.R
import com.norvator.mint.keychain.UltraKeychainManager
import com.norvator.mint.viewmodels.data.DataLayerManager

/**
 * deviceFingerprintHeader is the header name used for the fingerprint, not its value. Only Login,
 * LoginUsername and RefreshToken read it; every other route ignores it.
 */
sealed class MintApiRoute(val deviceFingerprintHeader: String) {

    /**
     * Recomputed on every read: each access copies the tracer's map, then adds Accept and the
     * route's own entries, which replace any tracer entry with the same key. Changes made to the
     * returned map are not kept on the route, and a token changed in the keychain shows up on the
     * next read.
     */
    val headers: HashMap<String, String> get() = HashMap<String, String>(MintTracer.getInstance().getTracer()).also { headers ->
        headers["Accept"] = "application/json"

        // The first matching branch wins. Routes with no branch of their own fall to else and get
        // the keychain token. AutoLoginToken's branch is empty, so it sends only the tracer
        // headers and Accept, with no Authorization header.
        when (this) {

            is Login -> {
                // Sign-in routes authorize with the string resource token, not the keychain token.
                // The same holds for the forgot-password, forgot-username, password-token and
                // refresh routes below.
                headers["Authorization"] = "Bearer " + ctx.getString(R.string.originalToken)
                // The fingerprint header is added only when a fingerprint is available. On null
                // the header is left out entirely rather than sent empty.
                DataLayerManager.getInstance().getDeviceFingerprint()?.let { envFinger ->
                    headers[deviceFingerprintHeader] = envFinger
                }
                // A null verificationCode leaves out the verification-code header, so the same
                // route works both before and after a code is collected.
                verificationCode?.let { envCode ->
                    headers["verification-code"] = envCode
                }
            }
            is LoginUsername -> {
                headers["Authorization"] = "Bearer " + ctx.getString(R.string.originalToken)
                // LoginUsername builds the same headers as Login: resource token, an optional
                // fingerprint and an optional verification code.
                DataLayerManager.getInstance().getDeviceFingerprint()?.let { envFinger ->
                    headers[deviceFingerprintHeader] = envFinger
                }
                verificationCode?.let { envCode ->
                    headers["verification-code"] = envCode
                }
            }
            is LoginForgotPassword -> {
                headers["Authorization"] = "Bearer " + ctx.getString(R.string.originalToken)
            }
            is LoginForgotPasswordByUsername -> {
                headers["Authorization"] = "Bearer " + ctx.getString(R.string.originalToken)
            }
            is LoginForgotUsername -> {
                headers["Authorization"] = "Bearer " + ctx.getString(R.string.originalToken)
            }
            is LoginForgotUsernameByMsisdn -> {
                headers["Authorization"] = "Bearer " + ctx.getString(R.string.originalToken)
            }
            is RefreshToken -> {
                // RefreshToken also uses the resource token, not the keychain token, and sends the
                // fingerprint when one is present.
                headers["Authorization"] = "Bearer " + ctx.getString(R.string.originalToken)
                DataLayerManager.getInstance().getDeviceFingerprint()?.let { envFinger ->
                    headers[deviceFingerprintHeader] = envFinger
                }
            }
            is AutoLoginToken -> {
            }
            is ValidatePasswordToken -> {
                headers["Authorization"] = "Bearer " + ctx.getString(R.string.originalToken)
            }
            is ValidatePasswordTokenByUsername -> {
                headers["Authorization"] = "Bearer " + ctx.getString(R.string.originalToken)
            }
            is RegisterPushToken -> {
                // From here on, routes read the keychain token each time headers is built, so they
                // follow whatever token is currently stored.
                headers["Authorization"] = "Bearer " + UltraKeychainManager.getInstance().getToken()
            }
            is Logout -> {
                headers["Authorization"] = "Bearer " + UltraKeychainManager.getInstance().getToken()
            }
            is GetPlan -> {
                headers["Authorization"] = "Bearer " + UltraKeychainManager.getInstance().getToken()
            }
            is GetPlans -> {
                headers["Authorization"] = "Bearer " + UltraKeychainManager.getInstance().getToken()
            }
            is GetMHIPlansDiscounts -> {
                headers["Authorization"] = "Bearer " + UltraKeychainManager.getInstance().getToken()
            }
            is GetRecharge -> {
                headers["Authorization"] = "Bearer " + UltraKeychainManager.getInstance().getToken()
            }
            is GetAccount -> {
                headers["Authorization"] = "Bearer " + UltraKeychainManager.getInstance().getToken()
            }
            is GetOffer -> {
                headers["Authorization"] = "Bearer " + UltraKeychainManager.getInstance().getToken()
            }
            is GetDataUsage -> {
                headers["Authorization"] = "Bearer " + UltraKeychainManager.getInstance().getToken()
            }
            is GetRoaming -> {
                headers["Authorization"] = "Bearer " + UltraKeychainManager.getInstance().getToken()
            }
            is GetCallsHistory -> {
                headers["Authorization"] = "Bearer " + UltraKeychainManager.getInstance().getToken()
            }
            is PutInvitationAccept -> {
                headers["Authorization"] = "Bearer " + UltraKeychainManager.getInstance().getToken()
            }
            is PutInvitationCancel -> {
                headers["Authorization"] = "Bearer " + UltraKeychainManager.getInstance().getToken()
            }
            is PutInvitationReject -> {
                headers["Authorization"] = "Bearer " + UltraKeychainManager.getInstance().getToken()
            }
            is PayPalTokenization -> {
                // Falls back to the app's original token when no user token is stored
                headers["Authorization"] = "Bearer " + (UltraKeychainManager.getInstance().getToken()
                    ?: ctx.getString(R.string.originalToken))
            }
            is GetSimStatus -> {
                headers["Authorization"] = "Bearer " + UltraKeychainManager.getInstance().getToken()
            }
            is DeletePortDriveBy -> {
                headers["Authorization"] = "Bearer " + UltraKeychainManager.getInstance().getToken()
            }
            is MFAUserCreate -> {
                headers["Authorization"] = "Bearer " + UltraKeychainManager.getInstance().getToken()
            }
            is MFAUserGet -> {
                headers["Authorization"] = "Bearer " + UltraKeychainManager.getInstance().getToken()
            }
            is MFAUserDelete -> {
                headers["Authorization"] = "Bearer " + UltraKeychainManager.getInstance().getToken()
            }
            is MFAUserVerify -> {
                headers["Authorization"] = "Bearer " + UltraKeychainManager.getInstance().getToken()
            }
            is MFAUserValidateToken -> {
                headers["Authorization"] = "Bearer " + UltraKeychainManager.getInstance().getToken()
            }
            is GetUserSettings -> {
                headers["Authorization"] = "Bearer " + UltraKeychainManager.getInstance().getToken()
            }
            is PutUserSettings -> {
                headers["Authorization"] = "Bearer " + UltraKeychainManager.getInstance().getToken()
                // PutUserSettings, PutAccountLinking, PutUserPassword and the SIM replacement
                // routes add verification-code only when a code was supplied.
                verificationCode?.let { envCode ->
                    headers["verification-code"] = envCode
                }
            }
            is PutAccountLinking -> {
                headers["Authorization"] = "Bearer " + UltraKeychainManager.getInstance().getToken()
                verificationCode?.let { envCode ->
                    headers["verification-code"] = envCode
                }
            }
            is PutUserPassword -> {
                headers["Authorization"] = "Bearer " + UltraKeychainManager.getInstance().getToken()
                verificationCode?.let { envCode ->
                    headers["verification-code"] = envCode
                }
            }
            is PutUserName -> {
                headers["Authorization"] = "Bearer " + UltraKeychainManager.getInstance().getToken()
            }
            is PostSimReplacement -> {
                headers["Authorization"] = "Bearer " + UltraKeychainManager.getInstance().getToken()
                verificationCode?.let { envCode ->
                    headers["verification-code"] = envCode
                }
            }
            is PostSimReplacementActivation -> {
                headers["Authorization"] = "Bearer " + UltraKeychainManager.getInstance().getToken()
                verificationCode?.let { envCode ->
                    headers["verification-code"] = envCode
                }
            }
            is PostESimReplacement -> {
                headers["Authorization"] = "Bearer " + UltraKeychainManager.getInstance().getToken()
                verificationCode?.let { envCode ->
                    headers["verification-code"] = envCode
                }
            }
            is DeleteNumberLockStatus -> {
                headers["Authorization"] = "Bearer " + UltraKeychainManager.getInstance().getToken()
                // This route names its one-time code header x-otp-code instead of
                // verification-code, and x-otp-channel carries verificationOption. Each is added
                // only when its value is non-null, so either, both or neither may be sent.
                verificationCode?.let { envCode ->
                    headers["x-otp-code"] = envCode
                }
                // The channel header is independent of the code header: a channel can be sent
                // without a code.
                verificationOption?.let { envCode ->
                    headers["x-otp-channel"] = envCode
                }
            }
            is CheckOfferValidity -> {
                headers["Authorization"] = "Bearer " + UltraKeychainManager.getInstance().getToken()
            }
            is AcceptOffer -> {
                headers["Authorization"] = "Bearer " + UltraKeychainManager.getInstance().getToken()
            }
            is GetAcceptedOffers -> {
                headers["Authorization"] = "Bearer " + UltraKeychainManager.getInstance().getToken()
            }
            is GetMyRoamingPasses -> {
                headers["Authorization"] = "Bearer " + UltraKeychainManager.getInstance().getToken()
            }
            is GetAvailableRoamingPasses -> {
                headers["Authorization"] = "Bearer " + UltraKeychainManager.getInstance().getToken()
            }
            is PostActivateRoamingPasses -> {
                headers["Authorization"] = "Bearer " + UltraKeychainManager.getInstance().getToken()
            }
            else -> {
                // Any route not listed above, including those added later, gets the keychain token
                // here, with no fingerprint or verification headers.
                headers["Authorization"] = "Bearer " + UltraKeychainManager.getInstance().getToken()
            }
        }
    }

    // Request method codes: 0 GET, 1 POST, 2 PUT, 3 DELETE, 7 PATCH
    val httpMethod: Int
        get() = when (this) {
            is Login, is LoginUsername, is LoginForgotPassword, is LoginForgotPasswordByUsername, is LoginForgotUsername, is LoginForgotUsernameByMsisdn, is ActivateReplacementGateway, is RefreshToken, is AutoLoginToken, is ValidatePasswordToken, is ValidatePasswordTokenByUsername, is RegisterPushToken, is Logout -> 1
            is GetAccount, is GetOffer, is GetPlan, is GetPlans, is GetMHIPlansDiscounts, is GetRecharge, is GetDataUsage, is GetRoaming, is GetCallsHistory, is GetBillingHistory, is GetFlexFamilyMember -> 0
            is PostFlexFamilyPay, is PostFlexFamilyMemberUpgrade -> 2
            is DeleteFlexFamilyMember -> 3
            is GetBilling, is GetCheckoutPlan, is GetCheckoutWallet, is GetCheckoutBoltOn -> 0
            is PostBilling -> 1
            is DeleteBilling, is DeleteDeviceProtection -> 3
            is GetDeviceProtection, is GetDeviceMakes -> 0
            is PostCheckoutRecharge, is PostCheckoutPlan, is PostCheckoutWallet, is PostCheckoutBoltOn, is PostNextPlan -> 1
            is GetPreferences -> 0
            is PostPreferences -> 1
            is GetPersonalInfo -> 0
            is PostPersonalInfo -> 1
            is GetAutoRecharge -> 0
            is PostAutoRecharge -> 1
            is GetWifiCalling -> 0
            is PostWifiCalling -> 1
            is PostCheckoutFlex, is PostCheckoutFlexOrder -> 1
            is GetNumberLockStatus -> 0
            is PostNumberLockStatus -> 1
            is DeleteNumberLockStatus -> 3
            is GetMultilineAuthorize, is GetMultilinePrimary, is GetMultilineSecondary, is GetMultilineValidate -> 0
            is PostInvitation -> 1
            is PutInvitationCancel -> 2
            is PostInvitationRemind -> 1
            is PutInvitationAccept -> 2
            is PutInvitationReject -> 2
            is GetMultilineRequestPrice, is GetMultilineCheckoutBolton, is GetMultilineCheckoutRecharge -> 0
            is PostMultilineCheckoutBolton, is PostMultilineCheckoutRecharge, is PostMultilinePlan -> 1
            is GetMultilinePlanImmediate, is GetMultilineSecondaryPlans -> 0
            is PostMultilinePlanImmediate -> 1
            is PostMultilineRequestAccept -> 2
            is PutMultilineRequestCancel -> 2
            is PostMultilineRequestCreate -> 1
            is PostMultilineRequestRemind -> 1
            is PutMultilineRequestReject -> 2
            is PostMultilineRequestRetry -> 1
            is GetMultilineMemberUsage -> 0
            is PostMultilinePromotionCreate, is PostMultilinePromotionRetry, is PostMultilinePromotionRemind -> 1
            is PutMultilinePromotionAccept, is PutMultilinePromotionCancel, is PutMultilinePromotionReject -> 2
            is DeleteMultilineFamily -> 3
            is PostMultilineFamilyLeave -> 1
            is PutMultilineMemberNickname -> 2
            is DeleteMultilineMember -> 3
            is GetPlanSummary -> 0
            is GetSimReplacement, is GetESimReplacement, is GetReplacementGateway -> 0
            is PostESimReplacement -> 1
            is GetShippingAddress, is PayPalTokenization -> 0
            is PostPayPalBilling -> 1
            is CheckSimReplacementStatus, is GetSimStatus -> 0
            is PutOrangePortDriveBy -> 2
            is DeletePortDriveBy -> 3
            is BraintreeCreditCardTokenization -> 0
            is MFAUserCreate -> 1
            is MFAUserGet -> 0
            is MFAUserDelete -> 3
            is MFAUserVerify -> 2
            is MFAUserValidateToken -> 1
            is GetUserSettings -> 0
            is PutUserSettings -> 7
            is PutUserPassword -> 7
            is PutUserName -> 7
            is CheckCompatibility -> 0
            is GetReferrals -> 0
            is GenerateReferralURL -> 0
            is GetReferralCredits -> 0
            is CheckOfferValidity -> 0
            is AcceptOffer -> 7
            is GetAcceptedOffers -> 0
            is GetAvailableRoamingPasses -> 0
            is GetMyRoamingPasses -> 0
            is PostActivateRoamingPasses -> 1
            is PollActivateRoamingPasses -> 0
            is GetStandaloneDevicesToken -> 1
            is PostBBLDetailsForPlan -> 1
            is PostEmailVerificationResend -> 1
            is PutAccountLinking -> 7
            else -> 1
        }

    /**
     * Only GetCallsHistory contributes an entry, built from limit. Every other route gets a new
     * empty map on each read.
     */
    val params: HashMap<String, String>
        get() = when (this) {
            is GetCallsHistory -> hashMapOf(limit.toString() to "limit")
            else -> HashMap<String, String>()
        }
}
