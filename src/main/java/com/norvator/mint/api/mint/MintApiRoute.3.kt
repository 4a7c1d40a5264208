package com.norvator.mint.api.mint

import android.content.Context
import com.norvator.mint.R
import com.norvator.mint.viewmodels.data.DataLayerManager

/**
 * Each subclass describes one backend call, and the base class turns it into a method code
 * (httpMethod) and a full URL (url). The fingerprint passed to every constructor is stored once
 * here as deviceFingerprintHeader, not in the subclass. Both when expressions below cover this
 * sealed hierarchy without an else branch, so a new subclass will not compile until it has a
 * branch in each.
 */
sealed class MintApiRoute(private val deviceFingerprintHeader: String?) {
    /**
     * Login and LoginUsername resolve to the same URL and method, so the request line alone does
     * not tell them apart; only the data the subclass carries differs.
     */
    class Login(deviceFingerprint: String?, val ctx: Context) : MintApiRoute(deviceFingerprint)
    class LoginUsername(deviceFingerprint: String?, private val username: String, val ctx: Context) : MintApiRoute(deviceFingerprint)
    /**
     * The forgot-password and forgot-username routes, with and without their extra argument, share
     * URLs pairwise, and their paths have no version segment.
     */
    class LoginForgotPassword(deviceFingerprint: String?, val ctx: Context) : MintApiRoute(deviceFingerprint)
    class LoginForgotPasswordByUsername(deviceFingerprint: String?, private val username: String, val ctx: Context) :
        MintApiRoute(deviceFingerprint)
    class LoginForgotUsername(deviceFingerprint: String?, val ctx: Context) : MintApiRoute(deviceFingerprint)
    class LoginForgotUsernameByMsisdn(deviceFingerprint: String?, private val msisdn: String, val ctx: Context) :
        MintApiRoute(deviceFingerprint)
    class ActivateReplacementGateway(deviceFingerprint: String?, val accountID: String, val ctx: Context) : MintApiRoute(deviceFingerprint)
    class RefreshToken(deviceFingerprint: String?, private val accountID: String, val ctx:Context) : MintApiRoute(deviceFingerprint)
    /**
     * This is the only route without a Context. Its URL is a fixed absolute string, so it never
     * reads api_url or brandValue.
     */
    class AutoLoginToken(deviceFingerprint: String?) : MintApiRoute(deviceFingerprint)
    class ValidatePasswordToken (deviceFingerprint: String?, val ctx: Context) : MintApiRoute(deviceFingerprint)
    /**
     * Unlike the other username-taking routes, username is nullable here.
     */
    class ValidatePasswordTokenByUsername (deviceFingerprint: String?, private val username: String?, val ctx: Context) : MintApiRoute(deviceFingerprint)
    class Logout(deviceFingerprint: String?, val accountID: String, val ctx: Context) : MintApiRoute(deviceFingerprint)
    class RegisterPushToken(deviceFingerprint: String?, val accountID: String, val ctx:Context) : MintApiRoute(deviceFingerprint)
    class GetAccount(deviceFingerprint: String?, val accountID: String, val ctx: Context) : MintApiRoute(deviceFingerprint)
    class GetOffer(deviceFingerprint: String?, val accountID: String, val ctx: Context) : MintApiRoute(deviceFingerprint)
    class GetPlan(deviceFingerprint: String?, val planID: String, val ctx: Context) : MintApiRoute(deviceFingerprint)
    class GetPlans(deviceFingerprint: String?, val accountID: String, val ctx: Context) : MintApiRoute(deviceFingerprint)
    /**
     * The plan IDs reach the query string through buildArrayParam under the key "planId".
     */
    class GetMHIPlansDiscounts(deviceFingerprint: String?, val plans:Array<String>, val ctx: Context) : MintApiRoute(deviceFingerprint)
    class GetRecharge(deviceFingerprint: String?, val accountID: String, val ctx: Context) : MintApiRoute(deviceFingerprint)
    class GetDataUsage(deviceFingerprint: String?, val ctx: Context) : MintApiRoute(deviceFingerprint)
    class GetRoaming(deviceFingerprint: String?, val accountID: String, val ctx: Context) : MintApiRoute(deviceFingerprint)
    /**
     * limit is always sent, and the start and end keys are always present in the query even though
     * the types allow null for both.
     */
    class GetCallsHistory(deviceFingerprint: String?, val accountID: String, val limit:Int, val start:Long?, val end:Long?, val ctx: Context) : MintApiRoute(deviceFingerprint)
    class GetBillingHistory(deviceFingerprint: String?, val accountID: String, val limit:Int, val start:Long?, val end:Long?, val ctx: Context) : MintApiRoute(deviceFingerprint)
    class GetFlexFamilyMember(deviceFingerprint: String?, val accountID: String, val memberId: String, val ctx: Context) : MintApiRoute(deviceFingerprint)
    class PostFlexFamilyPay(deviceFingerprint: String?, val accountID: String, val ctx: Context) : MintApiRoute(deviceFingerprint)
    class PostFlexFamilyMemberUpgrade(deviceFingerprint: String?, val accountID: String, val memberId: String, val ctx: Context) : MintApiRoute(deviceFingerprint)
    class DeleteFlexFamilyMember(deviceFingerprint: String?, val accountID: String, val memberId: String, val ctx: Context) : MintApiRoute(deviceFingerprint)
    class GetBilling(deviceFingerprint: String?, val accountID: String, val ctx: Context) : MintApiRoute(deviceFingerprint)
    class GetCheckoutPlan(deviceFingerprint: String?, val accountID: String, val productID: String, val ctx: Context) : MintApiRoute(deviceFingerprint)
    /**
     * amount is an Int written into the query unformatted, e.g. 25 gives
     * "checkout/wallet?amount=25".
     */
    class GetCheckoutWallet(deviceFingerprint: String?, val accountID: String, val amount: Int, val ctx: Context) : MintApiRoute(deviceFingerprint)
    class GetCheckoutBoltOn(deviceFingerprint: String?, val accountID: String, val productID: String, val ctx: Context) : MintApiRoute(deviceFingerprint)
    class PostBilling(deviceFingerprint: String?, val accountID: String, val ctx: Context) : MintApiRoute(deviceFingerprint)
    class DeleteBilling(deviceFingerprint: String?, val accountID: String, val ctx: Context) : MintApiRoute(deviceFingerprint)
    class GetDeviceProtection(deviceFingerprint: String?, val accountID: String, val ctx: Context) : MintApiRoute(deviceFingerprint)
    class GetDeviceMakes(deviceFingerprint: String?, val ctx: Context) : MintApiRoute(deviceFingerprint)
    class DeleteDeviceProtection(deviceFingerprint: String?, val accountID: String, val ctx: Context) : MintApiRoute(deviceFingerprint)
    class PostCheckoutRecharge(deviceFingerprint: String?, val accountID: String, val ctx: Context) : MintApiRoute(deviceFingerprint)
    class PostCheckoutPlan(deviceFingerprint: String?, val accountID: String, val ctx: Context) : MintApiRoute(deviceFingerprint)
    class PostCheckoutWallet(deviceFingerprint: String?, val accountID: String, val ctx: Context) : MintApiRoute(deviceFingerprint)
    class PostCheckoutBoltOn(deviceFingerprint: String?, val accountID: String, val ctx: Context) : MintApiRoute(deviceFingerprint)
    class PostNextPlan (deviceFingerprint: String?, val accountID: String, val ctx: Context) : MintApiRoute(deviceFingerprint)
    class PostCheckoutFlex (deviceFingerprint: String?, val accountID: String, val ctx: Context) : MintApiRoute(deviceFingerprint)
    class PostCheckoutFlexOrder (deviceFingerprint: String?, val accountID: String, val orderID: String, val ctx: Context) : MintApiRoute(deviceFingerprint)
    class GetPreferences(deviceFingerprint: String?, val accountID: String, val ctx: Context) : MintApiRoute(deviceFingerprint)
    class PostPreferences(deviceFingerprint: String?, val accountID: String, val ctx: Context) : MintApiRoute(deviceFingerprint)
    class GetPersonalInfo(deviceFingerprint: String?, val accountID: String, val ctx: Context) : MintApiRoute(deviceFingerprint)
    class PostPersonalInfo(deviceFingerprint: String?, val accountID: String, val ctx: Context) : MintApiRoute(deviceFingerprint)
    class GetAutoRecharge(deviceFingerprint: String?, val accountID: String, val ctx: Context) : MintApiRoute(deviceFingerprint)
    class PostAutoRecharge(deviceFingerprint: String?, val accountID: String, val ctx: Context) : MintApiRoute(deviceFingerprint)
    class GetWifiCalling(deviceFingerprint: String?, val accountID: String, val ctx: Context) : MintApiRoute(deviceFingerprint)
    class PostWifiCalling(deviceFingerprint: String?, val accountID: String, val ctx: Context) : MintApiRoute(deviceFingerprint)
    class GetMultilineAuthorize(deviceFingerprint: String?, val accountID: String, val ctx: Context) : MintApiRoute(deviceFingerprint)
    class GetMultilinePrimary(deviceFingerprint: String?, val accountID: String, val ctx: Context) : MintApiRoute(deviceFingerprint)
    /**
     * Routes taking msisdn and routes taking secondaryId fill the same position after
     * "multi-line/" in the path, so the path shape alone does not show which kind of identifier a
     * route expects.
     */
    class GetMultilineSecondary(deviceFingerprint: String?, val accountID: String, val msisdn: String, val ctx: Context) : MintApiRoute(deviceFingerprint)
    class GetMultilineValidate(deviceFingerprint: String?, val accountID: String, val msisdn: String, val ctx: Context) : MintApiRoute(deviceFingerprint)
    class PostInvitation(deviceFingerprint: String?, val accountID: String, val ctx: Context) : MintApiRoute(deviceFingerprint)
    class PutInvitationCancel(deviceFingerprint: String?, val accountID: String, val msisdn: String, val ctx: Context) : MintApiRoute(deviceFingerprint)
    class PostInvitationRemind(deviceFingerprint: String?, val accountID: String, val msisdn: String, val ctx: Context) : MintApiRoute(deviceFingerprint)
    class PutInvitationAccept(deviceFingerprint: String?, val accountID: String, val msisdn: String, val ctx: Context) : MintApiRoute(deviceFingerprint)
    class PutInvitationReject(deviceFingerprint: String?, val accountID: String, val msisdn: String, val ctx: Context) : MintApiRoute(deviceFingerprint)
    class GetMultilineRequestPrice(deviceFingerprint: String?, val accountID: String, val msisdn: String, val requestID: String, val ctx: Context) : MintApiRoute(deviceFingerprint)
    class GetMultilineCheckoutRecharge(deviceFingerprint: String?, val accountID: String, val msisdn: String, val ctx: Context) : MintApiRoute(deviceFingerprint)
    class GetMultilineCheckoutBolton(deviceFingerprint: String?, val accountID: String, val msisdn: String, val requestID: String, val ctx: Context) : MintApiRoute(deviceFingerprint)
    class GetMultilinePlanImmediate(deviceFingerprint: String?, val accountID: String, val secondaryId: String, val planID: String, val ctx: Context) : MintApiRoute(deviceFingerprint)
    class GetMultilineSecondaryPlans(deviceFingerprint: String?, val accountID: String, val secondaryId: String, val ctx: Context) : MintApiRoute(deviceFingerprint)
    class PostMultilinePlan(deviceFingerprint: String?, val accountID: String, val msisdn: String, val ctx: Context) : MintApiRoute(deviceFingerprint)
    class PostMultilinePlanImmediate(deviceFingerprint: String?, val accountID: String, val secondaryId: String, val ctx: Context) : MintApiRoute(deviceFingerprint)
    class PostMultilineCheckoutRecharge(deviceFingerprint: String?, val accountID: String, val msisdn: String, val ctx: Context) : MintApiRoute(deviceFingerprint)
    class PostMultilineCheckoutBolton(deviceFingerprint: String?, val accountID: String, val msisdn: String, val ctx: Context) : MintApiRoute(deviceFingerprint)
    class PostMultilineRequestAccept(deviceFingerprint: String?, val accountID: String, val msisdn: String, val requestID: String, val ctx: Context) : MintApiRoute(deviceFingerprint)
    class PutMultilineRequestCancel(deviceFingerprint: String?, val accountID: String, val msisdn: String, val requestID: String, val ctx: Context) : MintApiRoute(deviceFingerprint)
    class PostMultilineRequestCreate(deviceFingerprint: String?, val accountID: String, val msisdn: String, val ctx: Context) : MintApiRoute(deviceFingerprint)
    class PostMultilineRequestRemind(deviceFingerprint: String?, val accountID: String, val msisdn: String, val requestID: String, val ctx: Context) : MintApiRoute(deviceFingerprint)
    class PutMultilineRequestReject(deviceFingerprint: String?, val accountID: String, val msisdn: String, val requestID: String, val ctx: Context) : MintApiRoute(deviceFingerprint)
    class PostMultilineRequestRetry(deviceFingerprint: String?, val accountID: String, val msisdn: String, val requestID: String, val ctx: Context) : MintApiRoute(deviceFingerprint)
    class GetMultilineMemberUsage(deviceFingerprint: String?, val accountID: String, val secondaryId: String, val ctx: Context) : MintApiRoute(deviceFingerprint)
    class PostMultilinePromotionCreate(deviceFingerprint: String?, val accountID: String, val secondaryId: String, val ctx: Context) : MintApiRoute(deviceFingerprint)
    class PostMultilinePromotionRetry(deviceFingerprint: String?, val accountID: String, val secondaryId: String, val ctx: Context) : MintApiRoute(deviceFingerprint)
    class PostMultilinePromotionRemind(deviceFingerprint: String?, val accountID: String, val secondaryId: String, val ctx: Context) : MintApiRoute(deviceFingerprint)
    class PutMultilinePromotionAccept(deviceFingerprint: String?, val accountID: String, val secondaryId: String, val ctx: Context) : MintApiRoute(deviceFingerprint)
    class PutMultilinePromotionCancel(deviceFingerprint: String?, val accountID: String, val secondaryId: String, val ctx: Context) : MintApiRoute(deviceFingerprint)
    class PutMultilinePromotionReject(deviceFingerprint: String?, val accountID: String, val secondaryId: String, val ctx: Context) : MintApiRoute(deviceFingerprint)
    class DeleteMultilineFamily(deviceFingerprint: String?, val accountID: String, val ctx: Context) : MintApiRoute(deviceFingerprint)
    class PostMultilineFamilyLeave(deviceFingerprint: String?, val accountID: String, val ctx: Context) : MintApiRoute(deviceFingerprint)
    class PutMultilineMemberNickname(deviceFingerprint: String?, val accountID: String, val secondaryId: String, val ctx: Context) : MintApiRoute(deviceFingerprint)
    class DeleteMultilineMember(deviceFingerprint: String?, val accountID: String, val secondaryId: String, val ctx: Context) : MintApiRoute(deviceFingerprint)
    class GetPlanSummary(deviceFingerprint: String?, val accountID: String, val ctx: Context) : MintApiRoute(deviceFingerprint)
    class GetNumberLockStatus(deviceFingerprint: String?, val ctx: Context) : MintApiRoute(deviceFingerprint)
    class PostNumberLockStatus(deviceFingerprint: String?, val ctx: Context) : MintApiRoute(deviceFingerprint)
    class DeleteNumberLockStatus(deviceFingerprint: String?, val ctx: Context) : MintApiRoute(deviceFingerprint)
    class GetSimReplacement(deviceFingerprint: String?, val accountID: String, val ctx: Context) : MintApiRoute(deviceFingerprint)
    class GetESimReplacement(deviceFingerprint: String?, val accountID: String, val ctx: Context) : MintApiRoute(deviceFingerprint)
    class GetReplacementGateway(deviceFingerprint: String?, val accountID: String, val ctx:Context) : MintApiRoute(deviceFingerprint)
    class GetShippingAddress(deviceFingerprint: String?, val accountID: String, val ctx: Context) : MintApiRoute(deviceFingerprint)
    class PostShippingAddress(deviceFingerprint: String?, val accountID: String, val ctx: Context) : MintApiRoute(deviceFingerprint)
    /**
     * PostSimReplacement and PostESimReplacement resolve to the same v2 URL and method. Unlike the
     * two GET quotes, they carry no deliveryType in the URL.
     */
    class PostSimReplacement(deviceFingerprint: String?, val accountID: String, val ctx: Context) : MintApiRoute(deviceFingerprint)
    class PostESimReplacement(deviceFingerprint: String?, val accountID: String, val ctx: Context) : MintApiRoute(deviceFingerprint)
    class PostSimReplacementActivation(deviceFingerprint: String?, val accountID: String, val ctx: Context) : MintApiRoute(deviceFingerprint)
    class PayPalTokenization(deviceFingerprint: String?, val ctx: Context) : MintApiRoute(deviceFingerprint)
    class PostPayPalBilling(deviceFingerprint: String?, val accountID: String, val ctx: Context) : MintApiRoute(deviceFingerprint)
    class CheckSimReplacementStatus(deviceFingerprint: String?, val accountID: String, val ctx:Context): MintApiRoute(deviceFingerprint)
    class BraintreeCreditCardTokenization(deviceFingerprint: String?, val ctx: Context) : MintApiRoute(deviceFingerprint)
    class GetSimStatus(deviceFingerprint: String?, val ctx: Context) : MintApiRoute(deviceFingerprint)
    class PutOrangePortDriveBy(deviceFingerprint: String?, val accountID: String, val ctx: Context) : MintApiRoute(deviceFingerprint)
    class DeletePortDriveBy(deviceFingerprint: String?, val accountID: String, val ctx: Context) : MintApiRoute(deviceFingerprint)
    class GetUserSettings(deviceFingerprint: String?, val accountID: String, val ctx: Context) : MintApiRoute(deviceFingerprint)
    class PutUserSettings(deviceFingerprint: String?, val accountID: String, val ctx: Context) : MintApiRoute(deviceFingerprint)
    class PutAccountLinking(deviceFingerprint: String?, val ctx: Context) : MintApiRoute(deviceFingerprint)
    class PutUserPassword(deviceFingerprint: String?, val accountID: String, val ctx: Context) : MintApiRoute(deviceFingerprint)
    class PutUserName(deviceFingerprint: String?, val ctx: Context) : MintApiRoute(deviceFingerprint)
    class MFAUserCreate (deviceFingerprint: String?, val accountID: String, val ctx: Context) : MintApiRoute(deviceFingerprint)
    class MFAUserGet (deviceFingerprint: String?, val accountID: String, val ctx: Context) : MintApiRoute(deviceFingerprint)
    class MFAUserDelete (deviceFingerprint: String?, val accountID: String, val ctx: Context) : MintApiRoute(deviceFingerprint)
    class MFAUserVerify (deviceFingerprint: String?, val accountID: String, val ctx: Context) : MintApiRoute(deviceFingerprint)
    class MFAUserValidateToken (deviceFingerprint: String?, val accountID: String, val ctx: Context) : MintApiRoute(deviceFingerprint)
    class CheckCompatibility (deviceFingerprint: String?, val accountID: String, val ctx: Context) : MintApiRoute(deviceFingerprint)
    class GetReferrals(deviceFingerprint: String?, val accountID: String, val ctx: Context) : MintApiRoute(deviceFingerprint)
    class GenerateReferralURL(deviceFingerprint: String?, val accountID: String, val ctx: Context) : MintApiRoute(deviceFingerprint)
    class GetReferralCredits(deviceFingerprint: String?, val ctx: Context) : MintApiRoute(deviceFingerprint)
    class CheckOfferValidity(deviceFingerprint: String?, val accountID: String, val offerCode: String, val ctx: Context): MintApiRoute(deviceFingerprint)
    class AcceptOffer(deviceFingerprint: String?, val accountID: String, val offerCode: String, val ctx: Context): MintApiRoute(deviceFingerprint)
    class GetAcceptedOffers(deviceFingerprint: String?, val accountID: String, val ctx: Context): MintApiRoute(deviceFingerprint)
    class GetAvailableRoamingPasses(deviceFingerprint: String?, val ctx: Context): MintApiRoute(deviceFingerprint)
    class GetMyRoamingPasses(deviceFingerprint: String?, val accountID: String, val ctx: Context): MintApiRoute(deviceFingerprint)
    class PostActivateRoamingPasses(deviceFingerprint: String?, val accountID: String, val code: String, val ctx: Context): MintApiRoute(deviceFingerprint)
    class PollActivateRoamingPasses(deviceFingerprint: String?, val accountID: String, val code: String, val ctx: Context): MintApiRoute(deviceFingerprint)
    class GetStandaloneDevicesToken(deviceFingerprint: String?, val ctx: Context): MintApiRoute(deviceFingerprint)
    class PostBBLDetailsForPlan(deviceFingerprint: String?, val ctx: Context): MintApiRoute(deviceFingerprint)
    class PostEmailVerificationResend(deviceFingerprint: String?, val ctx: Context): MintApiRoute(deviceFingerprint)

    /**
     * Int code compared against the GET, POST, PUT and DELETE constants. url reads it to decide
     * whether to append subscriberType, so changing a route to or from GET also changes its URL.
     */
    private val httpMethod: Int
        get() {
            // A route's name prefix does not always match its method. PayPalTokenization,
            // BraintreeCreditCardTokenization, CheckOfferValidity, GenerateReferralURL and
            // PollActivateRoamingPasses are GET, while AutoLoginToken, CheckCompatibility and the
            // MFA create and verify routes are POST.
            return (when (this) {
                is Login -> {
                    POST
                }
                is LoginUsername -> {
                    POST
                }
                is LoginForgotPassword -> {
                    POST
                }
                is LoginForgotPasswordByUsername -> {
                    POST
                }
                is LoginForgotUsername -> {
                    POST
                }
                is LoginForgotUsernameByMsisdn -> {
                    POST
                }
                is ActivateReplacementGateway -> {
                    POST
                }
                is RefreshToken -> {
                    POST
                }
                is AutoLoginToken -> {
                    POST
                }
                is ValidatePasswordToken -> {
                    POST
                }
                is ValidatePasswordTokenByUsername -> {
                    POST
                }
                is Logout -> {
                    POST
                }
                is RegisterPushToken -> {
                   POST
                }
                is GetAccount -> {
                    GET
                }
                is GetOffer -> {
                    GET
                }
                is GetPlan -> {
                    GET
                }
                is GetPlans -> {
                    GET
                }
                is GetMHIPlansDiscounts -> {
                    GET
                }
                is GetRecharge -> {
                    GET
                }
                is GetDataUsage -> {
                    GET
                }
                is GetRoaming -> {
                    GET
                }
                is GetCallsHistory -> {
                    GET
                }
                is GetBillingHistory -> {
                    GET
                }
                is GetFlexFamilyMember -> {
                    GET
                }
                is PostFlexFamilyPay -> {
                    POST
                }
                is PostFlexFamilyMemberUpgrade -> {
                    POST
                }
                is DeleteFlexFamilyMember -> {
                    DELETE
                }
                is GetBilling -> {
                    GET
                }
                is GetCheckoutPlan -> {
                    GET
                }
                is GetCheckoutWallet -> {
                    GET
                }
                is GetCheckoutBoltOn -> {
                    GET
                }
                is PostBilling -> {
                    POST
                }
                is DeleteBilling -> {
                    DELETE
                }
                is GetDeviceProtection -> {
                    GET
                }
                is GetDeviceMakes -> {
                    GET
                }
                is DeleteDeviceProtection -> {
                    DELETE
                }
                is PostCheckoutRecharge -> {
                    POST
                }
                is PostCheckoutPlan -> {
                    POST
                }
                is PostCheckoutWallet -> {
                    POST
                }
                is PostCheckoutBoltOn -> {
                    POST
                }
                is PostNextPlan -> {
                    POST
                }
                is PostCheckoutFlex -> {
                    POST
                }
                is PostCheckoutFlexOrder -> {
                    POST
                }
                is GetPreferences -> {
                    GET
                }
                is PostPreferences -> {
                    POST
                }
                is GetPersonalInfo -> {
                    GET
                }
                is PostPersonalInfo -> {
                    POST
                }
                is GetAutoRecharge -> {
                    GET
                }
                is PostAutoRecharge -> {
                    POST
                }
                is GetWifiCalling -> {
                    GET
                }
                is PostWifiCalling -> {
                    POST
                }
                is GetMultilineAuthorize -> {
                    GET
                }
                is GetMultilinePrimary -> {
                    GET
                }
                is GetMultilineSecondary -> {
                    GET
                }
                is GetMultilineValidate -> {
                    GET
                }
                is PostInvitation -> {
                    POST
                }
                is PutInvitationCancel -> {
                    PUT
                }
                is PostInvitationRemind -> {
                    POST
                }
                is PutInvitationAccept -> {
                    PUT
                }
                is PutInvitationReject -> {
                    PUT
                }
                is GetMultilineRequestPrice -> {
                    GET
                }
                is GetMultilineCheckoutRecharge -> {
                    GET
                }
                is GetMultilineCheckoutBolton -> {
                    GET
                }
                is GetMultilinePlanImmediate -> {
                    GET
                }
                is GetMultilineSecondaryPlans -> {
                    GET
                }
                is PostMultilinePlan -> {
                    POST
                }
                is PostMultilinePlanImmediate -> {
                    POST
                }
                is PostMultilineCheckoutRecharge -> {
                    POST
                }
                is PostMultilineCheckoutBolton -> {
                    POST
                }
                is PostMultilineRequestAccept -> {
                    POST
                }
                is PutMultilineRequestCancel -> {
                    PUT
                }
                is PostMultilineRequestCreate -> {
                    POST
                }
                is PostMultilineRequestRemind -> {
                    POST
                }
                is PutMultilineRequestReject -> {
                    PUT
                }
                is PostMultilineRequestRetry -> {
                    POST
                }
                is GetMultilineMemberUsage -> {
                    GET
                }
                is PostMultilinePromotionCreate -> {
                    POST
                }
                is PostMultilinePromotionRetry -> {
                    POST
                }
                is PostMultilinePromotionRemind -> {
                    POST
                }
                is PutMultilinePromotionAccept -> {
                    PUT
                }
                is PutMultilinePromotionCancel -> {
                    PUT
                }
                is PutMultilinePromotionReject -> {
                    PUT
                }
                is DeleteMultilineFamily -> {
                    DELETE
                }
                is PostMultilineFamilyLeave -> {
                    POST
                }
                is PutMultilineMemberNickname -> {
                    PUT
                }
                is DeleteMultilineMember -> {
                    DELETE
                }
                is GetPlanSummary -> {
                    GET
                }
                is GetNumberLockStatus -> {
                    GET
                }
                is PostNumberLockStatus -> {
                    POST
                }
                is DeleteNumberLockStatus -> {
                    DELETE
                }
                is GetSimReplacement -> {
                    GET
                }
                is GetESimReplacement -> {
                    GET
                }
                is GetReplacementGateway  -> {
                    GET
                }
                is GetShippingAddress -> {
                    GET
                }
                is PostShippingAddress -> {
                    POST
                }
                is PostSimReplacement -> {
                    POST
                }
                is PostESimReplacement -> {
                    POST
                }
                is PostSimReplacementActivation -> {
                    POST
                }
                is PayPalTokenization -> {
                    // Because this token request is a GET, its URL also gets subscriberType
                    // whenever one is set.
                    GET
                }
                is PostPayPalBilling -> {
                    POST
                }
                is CheckSimReplacementStatus-> {
                    GET
                }
                is BraintreeCreditCardTokenization -> {
                    GET
                }
                is GetSimStatus -> {
                    GET
                }
                is PutOrangePortDriveBy -> {
                    PUT
                }
                is DeletePortDriveBy -> {
                    DELETE
                }
                is GetUserSettings -> {
                    GET
                }
                is PutUserSettings -> {
                    PUT
                }
                is PutAccountLinking -> {
                    PUT
                }
                is PutUserPassword -> {
                    PUT
                }
                is PutUserName -> {
                    PUT
                }
                is MFAUserCreate -> {
                    POST
                }
                is MFAUserGet -> {
                    GET
                }
                is MFAUserDelete -> {
                    DELETE
                }
                is MFAUserVerify -> {
                    // MFAUserCreate and MFAUserVerify are both POST on the same URL, so method
                    // plus URL does not tell them apart.
                    POST
                }
                is MFAUserValidateToken -> {
                    POST
                }
                is CheckCompatibility -> {
                    POST
                }
                is GetReferrals -> {
                    GET
                }
                is GenerateReferralURL -> {
                    GET
                }
                is GetReferralCredits -> {
                    GET
                }
                is CheckOfferValidity -> {
                    GET
                }
                is AcceptOffer -> {
                    POST
                }
                is GetAcceptedOffers -> {
                    GET
                }
                is GetAvailableRoamingPasses -> {
                    GET
                }
                is GetMyRoamingPasses -> {
                    GET
                }
                is PostActivateRoamingPasses -> {
                    POST
                }
                is PollActivateRoamingPasses -> {
                    // Polling uses GET on the pass path without the trailing "/activate" that
                    // PostActivateRoamingPasses posts to.
                    GET
                }
                is GetStandaloneDevicesToken -> {
                    GET
                }
                is PostBBLDetailsForPlan -> {
                    POST
                }
                is PostEmailVerificationResend -> {
                    POST
                }
            })
        }

    /**
     * Rebuilt on every read. The resource strings and DataLayerManager.instance.subType are read
     * again each time, so two reads can differ if subType changes in between. Most routes follow
     * api_url + "/v1/" or "/v2/" + brandValue + path. The version segment is not uniform, so keep
     * each branch's segment exactly as written.
     */
    val url: String
        get() {
            // This local shadows the property inside the getter and holds the URL before
            // subscriberType is added. Branches with their own query put their "?" here, and the
            // GET step below relies on it to choose "&". Example: GetAccount with accountID "123"
            // gives "<api_url>/v1/<brandValue>/account/123". Path values are inserted by string
            // templates with no percent-encoding, so IDs, msisdns and codes must already be valid
            // path text.
            var url = when (this) {
                is Login -> {
                    this.ctx.getString(R.string.api_url)+"/v1/"+this.ctx.getString(R.string.brandValue)+"/login"
                }
                is LoginUsername -> {
                    this.ctx.getString(R.string.api_url) + "/v1/" +this.ctx.getString(R.string.brandValue)+"/login"
                }
                is LoginForgotPassword -> {
                    // These routes have no version segment, only a single "/" between api_url and
                    // brandValue. The same holds for the username-recovery, usage, lock, user,
                    // referral-credit, plan-pricing and email-verification paths.
                    this.ctx.getString(R.string.api_url) + "/"+this.ctx.getString(R.string.brandValue)+"/password/reset-code"
                }
                is LoginForgotPasswordByUsername -> {
                    this.ctx.getString(R.string.api_url) + "/"+this.ctx.getString(R.string.brandValue)+"/password/reset-code"
                }
                is LoginForgotUsername -> {
                    this.ctx.getString(R.string.api_url) + "/"+this.ctx.getString(R.string.brandValue)+"/username/recover"
                }
                is LoginForgotUsernameByMsisdn -> {
                    this.ctx.getString(R.string.api_url) + "/"+this.ctx.getString(R.string.brandValue)+"/username/recover"
                }
                is ActivateReplacementGateway -> {
                    // Same URL as GetReplacementGateway; the two differ only by method (POST here,
                    // GET there).
                    this.ctx.getString(R.string.api_url)+"/v1/"+this.ctx.getString(R.string.brandValue)+"/account/$accountID/replacement/internet"
                }
                is RefreshToken -> {
                    this.ctx.getString(R.string.api_url)+"/v1/"+this.ctx.getString(R.string.brandValue)+"/refresh"
                }
                is AutoLoginToken -> {
                    "https://my.carrier.example/api/token"
                }
                is ValidatePasswordToken -> {
                    this.ctx.getString(R.string.api_url) + "/"+this.ctx.getString(R.string.brandValue)+"/password/reset-code/validate"
                }
                is ValidatePasswordTokenByUsername -> {
                    this.ctx.getString(R.string.api_url) + "/"+this.ctx.getString(R.string.brandValue)+"/password/reset-code/validate"
                }
                is Logout -> {
                    this.ctx.getString(R.string.api_url) + "/v1/"+this.ctx.getString(R.string.brandValue)+"/account/$accountID/logout"
                }
                is RegisterPushToken -> {
                    this.ctx.getString(R.string.api_url) + "/v1/"+this.ctx.getString(R.string.brandValue)+"/account/$accountID/device-register"
                }
                is GetAccount -> {
                    this.ctx.getString(R.string.api_url)+"/v1/"+this.ctx.getString(R.string.brandValue)+"/account/$accountID"
                }
                is GetOffer -> {
                    this.ctx.getString(R.string.api_url)+"/v1/"+this.ctx.getString(R.string.brandValue)+"/account/$accountID/offers"
                }
                is GetPlan -> {
                    this.ctx.getString(R.string.api_url)+"/v1/"+this.ctx.getString(R.string.brandValue)+"/plans/$planID"
                }
                is GetPlans -> {
                    this.ctx.getString(R.string.api_url)+"/v1/"+this.ctx.getString(R.string.brandValue)+"/account/$accountID/plans"
                }
                is GetMHIPlansDiscounts -> {
                    // This URL carries its own query, so a GET with subType set appends
                    // "&subscriberType=..." after the planId parameters.
                    this.ctx.getString(R.string.api_url)+"/"+this.ctx.getString(R.string.brandValue) +"/plan/pricing?${buildArrayParam("planId",plans)}"
                }
                is GetRecharge -> {
                    this.ctx.getString(R.string.api_url)+"/v1/"+this.ctx.getString(R.string.brandValue)+"/account/$accountID/checkout/recharge"
                }
                is GetDataUsage -> {
                    this.ctx.getString(R.string.api_url)+"/"+this.ctx.getString(R.string.brandValue)+"/usage"
                }
                is GetRoaming -> {
                    this.ctx.getString(R.string.api_url)+"/v1/"+this.ctx.getString(R.string.brandValue)+"/account/$accountID/roaming"
                }
                is GetCallsHistory -> {
                    // Interpolating a nullable Long directly would write the text "null" into the
                    // query, so start and end go through nullableLongToString first.
                    val subStartDate = start.nullableLongToString()
                    val subEndDate = end.nullableLongToString()
                    // Example with limit 20:
                    // ".../account/<accountID>/calls?limit=20&start=<s>&end=<e>". Because this is
                    // a GET, "&subscriberType=<subType>" follows when subType is set.
                    this.ctx.getString(R.string.api_url) + "/v1/"+this.ctx.getString(R.string.brandValue)+"/account/$accountID/calls?limit=$limit&start=${subStartDate}&end=${subEndDate}"
                }
                is GetBillingHistory -> {
                    val subStartDate = start.nullableLongToString()
                    val subEndDate = end.nullableLongToString()
                    // Same query shape as the calls history, including the always-present start
                    // and end keys.
                    this.ctx.getString(R.string.api_url)+"/v1/"+this.ctx.getString(R.string.brandValue)+"/account/$accountID/billing/history?limit=$limit&start=${subStartDate}&end=${subEndDate}"
                }
                is GetFlexFamilyMember -> {
                    // GetFlexFamilyMember and DeleteFlexFamilyMember share this member path; only
                    // the method distinguishes them.
                    this.ctx.getString(R.string.api_url)+"/v1/"+this.ctx.getString(R.string.brandValue)+"/account/$accountID/family/${memberId}"
                }
                is PostFlexFamilyPay -> {
                    this.ctx.getString(R.string.api_url)+"/v1/"+this.ctx.getString(R.string.brandValue)+"/account/$accountID/family/auto-pay"
                }
                is PostFlexFamilyMemberUpgrade -> {
                    this.ctx.getString(R.string.api_url)+"/v1/"+this.ctx.getString(R.string.brandValue)+"/account/$accountID/family/${memberId}/parent"
                }
                is DeleteFlexFamilyMember -> {
                    this.ctx.getString(R.string.api_url)+"/v1/"+this.ctx.getString(R.string.brandValue)+"/account/$accountID/family/${memberId}"
                }
                is GetBilling -> {
                    this.ctx.getString(R.string.api_url)+"/v1/"+this.ctx.getString(R.string.brandValue)+"/account/$accountID/billing"
                }
                is GetCheckoutPlan -> {
                    // productID goes in the query as "ID", not in the path; e.g. productID "P1"
                    // gives ".../checkout/plan?ID=P1". PostCheckoutPlan posts to the same path
                    // without a query.
                    this.ctx.getString(R.string.api_url)+"/v1/"+this.ctx.getString(R.string.brandValue)+"/account/$accountID/checkout/plan?ID=${productID}"
                }
                is GetCheckoutWallet -> {
                    this.ctx.getString(R.string.api_url)+"/v1/"+this.ctx.getString(R.string.brandValue)+"/account/$accountID/checkout/wallet?amount=${amount}"
                }
                is GetCheckoutBoltOn -> {
                    // Same "ID" query pattern as the plan checkout; PostCheckoutBoltOn posts to
                    // the bare path.
                    this.ctx.getString(R.string.api_url)+"/v1/"+this.ctx.getString(R.string.brandValue)+"/account/$accountID/checkout/boltOn?ID=${productID}"
                }
                is PostBilling -> {
                    // GetBilling, PostBilling, DeleteBilling and PostPayPalBilling all resolve to
                    // this ".../billing" path. PostBilling and PostPayPalBilling share both method
                    // and URL, so the request line does not separate them.
                    this.ctx.getString(R.string.api_url)+"/v1/"+this.ctx.getString(R.string.brandValue)+"/account/$accountID/billing"
                }
                is DeleteBilling -> {
                    this.ctx.getString(R.string.api_url)+"/v1/"+this.ctx.getString(R.string.brandValue)+"/account/$accountID/billing"
                }
                is GetDeviceProtection -> {
                    this.ctx.getString(R.string.api_url)+"/v1/"+this.ctx.getString(R.string.brandValue)+"/account/$accountID/device-protection"
                }
                is GetDeviceMakes -> {
                    this.ctx.getString(R.string.api_url)+"/v1/"+this.ctx.getString(R.string.brandValue)+"/device-protection/device-makes"
                }
                is DeleteDeviceProtection -> {
                    this.ctx.getString(R.string.api_url)+"/v1/"+this.ctx.getString(R.string.brandValue)+"/account/$accountID/device-protection"
                }
                is PostCheckoutRecharge -> {
                    this.ctx.getString(R.string.api_url)+"/v1/"+this.ctx.getString(R.string.brandValue)+"/account/$accountID/checkout/recharge"
                }
                is PostCheckoutPlan -> {
                    this.ctx.getString(R.string.api_url)+"/v1/"+this.ctx.getString(R.string.brandValue)+"/account/$accountID/checkout/plan"
                }
                is PostCheckoutWallet -> {
                    this.ctx.getString(R.string.api_url)+"/v1/"+this.ctx.getString(R.string.brandValue)+"/account/$accountID/checkout/wallet"
                }
                is PostCheckoutBoltOn -> {
                    this.ctx.getString(R.string.api_url)+"/v1/"+this.ctx.getString(R.string.brandValue)+"/account/$accountID/checkout/boltOn"
                }
                is PostNextPlan -> {
                    // PostNextPlan posts to the same ".../plans" path that GetPlans reads.
                    this.ctx.getString(R.string.api_url)+"/v1/"+this.ctx.getString(R.string.brandValue)+"/account/$accountID/plans"
                }
                is PostCheckoutFlex -> {
                    this.ctx.getString(R.string.api_url)+"/v1/"+this.ctx.getString(R.string.brandValue)+"/account/$accountID/checkout/order"
                }
                is PostCheckoutFlexOrder -> {
                    this.ctx.getString(R.string.api_url)+"/v1/"+this.ctx.getString(R.string.brandValue)+"/account/$accountID/checkout/order/${orderID}"
                }
                is GetPreferences -> {
                    // Preferences use "/v2/" for both the read and the write, unlike most account
                    // routes.
                    this.ctx.getString(R.string.api_url)+"/v2/"+this.ctx.getString(R.string.brandValue)+"/account/$accountID/preferences"
                }
                is PostPreferences -> {
                    this.ctx.getString(R.string.api_url)+"/v2/"+this.ctx.getString(R.string.brandValue)+"/account/$accountID/preferences"
                }
                is GetPersonalInfo -> {
                    this.ctx.getString(R.string.api_url)+"/v1/"+this.ctx.getString(R.string.brandValue)+"/account/$accountID/info"
                }
                is PostPersonalInfo -> {
                    this.ctx.getString(R.string.api_url)+"/v1/"+this.ctx.getString(R.string.brandValue)+"/account/$accountID/info"
                }
                is GetAutoRecharge -> {
                    this.ctx.getString(R.string.api_url)+"/v1/"+this.ctx.getString(R.string.brandValue)+"/account/$accountID/auto-recharge"
                }
                is PostAutoRecharge -> {
                    this.ctx.getString(R.string.api_url)+"/v1/"+this.ctx.getString(R.string.brandValue)+"/account/$accountID/auto-recharge"
                }
                is GetWifiCalling -> {
                    this.ctx.getString(R.string.api_url)+"/v1/"+this.ctx.getString(R.string.brandValue)+"/account/$accountID/wifi-calling"
                }
                is PostWifiCalling -> {
                    this.ctx.getString(R.string.api_url)+"/v1/"+this.ctx.getString(R.string.brandValue)+"/account/$accountID/wifi-calling"
                }
                is GetMultilineAuthorize -> {
                    this.ctx.getString(R.string.api_url) + "/v1/" + this.ctx.getString(R.string.brandValue) + "/account/$accountID/multi-line/authorize"
                }
                is GetMultilinePrimary -> {
                    this.ctx.getString(R.string.api_url) + "/v1/" + this.ctx.getString(R.string.brandValue) + "/account/$accountID/multi-line"
                }
                is GetMultilineSecondary -> {
                    this.ctx.getString(R.string.api_url) + "/v1/" + this.ctx.getString(R.string.brandValue) + "/account/$accountID/multi-line/$msisdn"
                }
                is GetMultilineValidate -> {
                    // Here msisdn is a query parameter, while the other multi-line routes put it
                    // in the path. The route is a GET, so the subscriberType separator becomes
                    // "&".
                    this.ctx.getString(R.string.api_url) + "/v1/" + this.ctx.getString(R.string.brandValue) + "/account/$accountID/multi-line/invitation/validate?msisdn=$msisdn"
                }
                is PostInvitation  -> {
                    this.ctx.getString(R.string.api_url) + "/v1/" + this.ctx.getString(R.string.brandValue) + "/account/$accountID/multi-line/invitation"
                }
                is PutInvitationCancel -> {
                    this.ctx.getString(R.string.api_url) + "/v1/" + this.ctx.getString(R.string.brandValue) + "/account/$accountID/multi-line/$msisdn/invitation/cancel"
                }
                is PostInvitationRemind  -> {
                    this.ctx.getString(R.string.api_url) + "/v1/" + this.ctx.getString(R.string.brandValue) + "/account/$accountID/multi-line/$msisdn/invitation/remind"
                }
                is PutInvitationAccept -> {
                    this.ctx.getString(R.string.api_url) + "/v1/" + this.ctx.getString(R.string.brandValue) + "/account/$accountID/multi-line/$msisdn/invitation/accept"
                }
                is PutInvitationReject -> {
                    this.ctx.getString(R.string.api_url) + "/v1/" + this.ctx.getString(R.string.brandValue) + "/account/$accountID/multi-line/$msisdn/invitation/reject"
                }
                is GetMultilineRequestPrice -> {
                    // GetMultilineRequestPrice reads the request path that the accept, cancel,
                    // remind, reject and retry routes extend with an action segment.
                    this.ctx.getString(R.string.api_url) + "/v1/" + this.ctx.getString(R.string.brandValue) + "/account/$accountID/multi-line/$msisdn/requests/${requestID}"
                }
                is GetMultilineCheckoutRecharge -> {
                    this.ctx.getString(R.string.api_url) + "/v1/" + this.ctx.getString(R.string.brandValue) + "/account/$accountID/multi-line/$msisdn/checkout/recharge"
                }
                is GetMultilineCheckoutBolton -> {
                    // requestID is sent as the "ID" query parameter of the bolt-on checkout, not
                    // as a path segment.
                    this.ctx.getString(R.string.api_url) + "/v1/" + this.ctx.getString(R.string.brandValue) + "/account/$accountID/multi-line/$msisdn/checkout/boltOn?ID=${requestID}"
                }
                is GetMultilinePlanImmediate -> {
                    // planID is sent as "ID"; PostMultilinePlanImmediate posts to the same path
                    // without the query.
                    this.ctx.getString(R.string.api_url) + "/v1/" + this.ctx.getString(R.string.brandValue) + "/account/$accountID/multi-line/$secondaryId/checkout/immediate?ID=${planID}"
                }
                is GetMultilineSecondaryPlans -> {
                    this.ctx.getString(R.string.api_url) + "/v1/" + this.ctx.getString(R.string.brandValue) + "/account/$accountID/multi-line/${secondaryId}/plans"
                }
                is PostMultilinePlan -> {
                    // PostMultilinePlan keys the plans path by msisdn, while
                    // GetMultilineSecondaryPlans keys the same shape by secondaryId.
                    this.ctx.getString(R.string.api_url) + "/v1/" + this.ctx.getString(R.string.brandValue) + "/account/$accountID/multi-line/${msisdn}/plans"
                }
                is PostMultilinePlanImmediate -> {
                    this.ctx.getString(R.string.api_url) + "/v1/" + this.ctx.getString(R.string.brandValue) + "/account/$accountID/multi-line/${secondaryId}/checkout/immediate"
                }
                is PostMultilineCheckoutRecharge -> {
                    this.ctx.getString(R.string.api_url) + "/v1/" + this.ctx.getString(R.string.brandValue) + "/account/$accountID/multi-line/${msisdn}/checkout/recharge"
                }
                is PostMultilineCheckoutBolton -> {
                    this.ctx.getString(R.string.api_url) + "/v1/" + this.ctx.getString(R.string.brandValue) + "/account/$accountID/multi-line/${msisdn}/checkout/boltOn"
                }
                is PostMultilineRequestAccept -> {
                    this.ctx.getString(R.string.api_url) + "/v1/" + this.ctx.getString(R.string.brandValue) + "/account/$accountID/multi-line/${msisdn}/requests/${requestID}/accept"
                }
                is PutMultilineRequestCancel -> {
                    this.ctx.getString(R.string.api_url) + "/v1/" + this.ctx.getString(R.string.brandValue) + "/account/$accountID/multi-line/${msisdn}/requests/${requestID}/cancel"
                }
                is PostMultilineRequestCreate -> {
                    this.ctx.getString(R.string.api_url) + "/v1/" + this.ctx.getString(R.string.brandValue) + "/account/$accountID/multi-line/${msisdn}/requests"
                }
                is PostMultilineRequestRemind -> {
                    this.ctx.getString(R.string.api_url) + "/v1/" + this.ctx.getString(R.string.brandValue) + "/account/$accountID/multi-line/${msisdn}/requests/${requestID}/remind"
                }
                is PutMultilineRequestReject -> {
                    this.ctx.getString(R.string.api_url) + "/v1/" + this.ctx.getString(R.string.brandValue) + "/account/$accountID/multi-line/${msisdn}/requests/${requestID}/reject"
                }
                is PostMultilineRequestRetry -> {
                    this.ctx.getString(R.string.api_url) + "/v1/" + this.ctx.getString(R.string.brandValue) + "/account/$accountID/multi-line/${msisdn}/requests/${requestID}/retry"
                }
                is GetMultilineMemberUsage -> {
                    this.ctx.getString(R.string.api_url) + "/v1/" + this.ctx.getString(R.string.brandValue) + "/account/$accountID/multi-line/$secondaryId/usage"
                }
                is PostMultilinePromotionCreate -> {
                    // The promotion routes all key the path by secondaryId and add an action
                    // segment after "/promotion", except create, which posts to the bare promotion
                    // path.
                    this.ctx.getString(R.string.api_url) + "/v1/" + this.ctx.getString(R.string.brandValue) + "/account/${accountID}/multi-line/${secondaryId}/promotion"
                }
                is PostMultilinePromotionRetry -> {
                    this.ctx.getString(R.string.api_url) + "/v1/" + this.ctx.getString(R.string.brandValue) + "/account/${accountID}/multi-line/${secondaryId}/promotion/retry"
                }
                is PostMultilinePromotionRemind -> {
                    this.ctx.getString(R.string.api_url) + "/v1/" + this.ctx.getString(R.string.brandValue) + "/account/${accountID}/multi-line/${secondaryId}/promotion/remind"
                }
                is PutMultilinePromotionAccept -> {
                    this.ctx.getString(R.string.api_url) + "/v1/" + this.ctx.getString(R.string.brandValue) + "/account/${accountID}/multi-line/${secondaryId}/promotion/accept"
                }
                is PutMultilinePromotionCancel -> {
                    this.ctx.getString(R.string.api_url) + "/v1/" + this.ctx.getString(R.string.brandValue) + "/account/${accountID}/multi-line/${secondaryId}/promotion/cancel"
                }
                is PutMultilinePromotionReject -> {
                    this.ctx.getString(R.string.api_url) + "/v1/" + this.ctx.getString(R.string.brandValue) + "/account/${accountID}/multi-line/${secondaryId}/promotion/reject"
                }
                is DeleteMultilineFamily -> {
                    // DeleteMultilineFamily targets the same ".../multi-line" path that
                    // GetMultilinePrimary reads.
                    this.ctx.getString(R.string.api_url) + "/v1/" + this.ctx.getString(R.string.brandValue) + "/account/${accountID}/multi-line"
                }
                is PostMultilineFamilyLeave -> {
                    this.ctx.getString(R.string.api_url) + "/v1/" + this.ctx.getString(R.string.brandValue) + "/account/${accountID}/multi-line/leave"
                }
                is PutMultilineMemberNickname -> {
                    this.ctx.getString(R.string.api_url) + "/v1/" + this.ctx.getString(R.string.brandValue) + "/account/${accountID}/multi-line/${secondaryId}/nickname"
                }
                is DeleteMultilineMember -> {
                    this.ctx.getString(R.string.api_url) + "/v1/" + this.ctx.getString(R.string.brandValue) + "/account/${accountID}/multi-line/${secondaryId}"
                }
                is GetPlanSummary -> {
                    ctx.getString(R.string.api_url)+"/v1/"+ctx.getString(R.string.brandValue)+"/account/$accountID/summary"
                }
                is GetNumberLockStatus -> {
                    // The three lock routes share one unversioned URL with no account ID and
                    // differ only by method.
                    ctx.getString(R.string.api_url)+"/"+ctx.getString(R.string.brandValue) +"/lock"
                }
                is PostNumberLockStatus -> {
                    ctx.getString(R.string.api_url)+"/"+ctx.getString(R.string.brandValue) +"/lock"
                }
                is DeleteNumberLockStatus -> {
                    ctx.getString(R.string.api_url)+"/"+ctx.getString(R.string.brandValue) +"/lock"
                }
                is GetSimReplacement -> {
                    // The physical and eSIM quotes share this path and differ only in
                    // deliveryType. With subType set the result is e.g.
                    // "...replacement?deliveryType=ESIM&subscriberType=<subType>".
                    ctx.getString(R.string.api_url) + "/v1/"+ctx.getString(R.string.brandValue)+"/account/$accountID/checkout/replacement?deliveryType=PHYSICAL"
                }
                is GetESimReplacement -> {
                    ctx.getString(R.string.api_url) + "/v1/"+ctx.getString(R.string.brandValue)+"/account/$accountID/checkout/replacement?deliveryType=ESIM"
                }
                is GetReplacementGateway -> {
                    ctx.getString(R.string.api_url)+"/v1/"+ctx.getString(R.string.brandValue)+"/account/$accountID/replacement/internet"
                }
                is GetShippingAddress -> {
                    ctx.getString(R.string.api_url) + "/v1/"+ctx.getString(R.string.brandValue)+"/account/$accountID/shipping"
                }
                is PostShippingAddress -> {
                    ctx.getString(R.string.api_url) + "/v1/"+ctx.getString(R.string.brandValue)+"/account/$accountID/shipping"
                }
                is PostSimReplacement -> {
                    // Both replacement posts use "/v2/", while the quote GETs for the same path
                    // use "/v1/".
                    ctx.getString(R.string.api_url) + "/v2/"+ctx.getString(R.string.brandValue)+"/account/$accountID/checkout/replacement"
                }
                is PostESimReplacement -> {
                    ctx.getString(R.string.api_url) + "/v2/"+ctx.getString(R.string.brandValue)+"/account/$accountID/checkout/replacement"
                }
                is PostSimReplacementActivation -> {
                    // The activation path sits under "replacement/", next to the
                    // "replacement/internet" gateway path, not under "checkout/".
                    ctx.getString(R.string.api_url)+"/v1/"+ctx.getString(R.string.brandValue)+"/account/$accountID/replacement/activate"
                }
                is PayPalTokenization -> {
                    ctx.getString(R.string.api_url) + "/v1/"+ctx.getString(R.string.brandValue)+"/paypal/client-token"
                }
                is PostPayPalBilling -> {
                    ctx.getString(R.string.api_url)+"/v1/"+ctx.getString(R.string.brandValue)+"/account/$accountID/billing"
                }
                is CheckSimReplacementStatus -> {
                    ctx.getString(R.string.api_url)+"/v1/"+ctx.getString(R.string.brandValue)+"/account/$accountID/sim"
                }
                is BraintreeCreditCardTokenization -> {
                    ctx.getString(R.string.api_url) + "/v1/"+ctx.getString(R.string.brandValue)+"/braintree/client-token"
                }
                is GetSimStatus -> {
                    ctx.getString(R.string.api_url) + "/v1/"+ctx.getString(R.string.brandValue)+"/sim-status"
                }
                is PutOrangePortDriveBy -> {
                    // PutOrangePortDriveBy and DeletePortDriveBy share this path and differ only
                    // by method.
                    ctx.getString(R.string.api_url)+"/v1/"+ctx.getString(R.string.brandValue)+"/account/$accountID/drive-by-port-in"
                }
                is DeletePortDriveBy -> {
                    ctx.getString(R.string.api_url)+"/v1/"+ctx.getString(R.string.brandValue)+"/account/$accountID/drive-by-port-in"
                }
                is GetUserSettings -> {
                    // Settings are read from "/v2/", but PutUserSettings and PutUserPassword both
                    // write to the "/v1/" settings path, so the versions must be changed
                    // independently.
                    ctx.getString(R.string.api_url)+"/v2/"+ctx.getString(R.string.brandValue)+"/account/$accountID/settings"
                }
                is PutUserSettings -> {
                    ctx.getString(R.string.api_url)+"/v1/"+ctx.getString(R.string.brandValue)+"/account/$accountID/settings"
                }
                is PutAccountLinking -> {
                    // PutAccountLinking and PutUserName are both PUT on the same unversioned
                    // ".../user" URL.
                    ctx.getString(R.string.api_url) + "/"+ctx.getString(R.string.brandValue)+"/user"
                }
                is PutUserPassword -> {
                    ctx.getString(R.string.api_url)+"/v1/"+ctx.getString(R.string.brandValue)+"/account/$accountID/settings"
                }
                is PutUserName -> {
                    ctx.getString(R.string.api_url) + "/"+ctx.getString(R.string.brandValue)+"/user"
                }
                is MFAUserCreate  -> {
                    // Create, get, delete and verify all use ".../settings/mfa"; only token
                    // validation adds "/token".
                    ctx.getString(R.string.api_url)+"/v1/"+ctx.getString(R.string.brandValue)+"/account/$accountID/settings/mfa"
                }
                is MFAUserGet  -> {
                    ctx.getString(R.string.api_url)+"/v1/"+ctx.getString(R.string.brandValue)+"/account/$accountID/settings/mfa"
                }
                is MFAUserDelete  -> {
                    ctx.getString(R.string.api_url)+"/v1/"+ctx.getString(R.string.brandValue)+"/account/$accountID/settings/mfa"
                }
                is MFAUserVerify  -> {
                    ctx.getString(R.string.api_url)+"/v1/"+ctx.getString(R.string.brandValue)+"/account/$accountID/settings/mfa"
                }
                is MFAUserValidateToken -> {
                    ctx.getString(R.string.api_url)+"/v1/"+ctx.getString(R.string.brandValue)+"/account/$accountID/settings/mfa/token"
                }
                is CheckCompatibility -> {
                    ctx.getString(R.string.api_url)+"/v1/"+ctx.getString(R.string.brandValue)+"/account/$accountID/device/check"
                }
                is GetReferrals  -> {
                    ctx.getString(R.string.api_url) + "/v1/"+ctx.getString(R.string.brandValue)+"/account/${accountID}/refer-a-friend"
                }
                is GenerateReferralURL -> {
                    // GenerateReferralURL uses "/v2/", while GetReferrals uses "/v1/" under the
                    // same refer-a-friend prefix.
                    ctx.getString(R.string.api_url) + "/v2/"+ctx.getString(R.string.brandValue)+"/account/${accountID}/refer-a-friend/referral/message"
                }
                is GetReferralCredits -> {
                    ctx.getString(R.string.api_url) + "/"+ctx.getString(R.string.brandValue)+"/refer-a-friend/renewal-credit"
                }
                is CheckOfferValidity-> {
                    // CheckOfferValidity (GET) and AcceptOffer (POST) share this path, so only the
                    // GET picks up subscriberType.
                    ctx.getString(R.string.api_url) + "/v1/"+ctx.getString(R.string.brandValue)+"/account/${accountID}/offers/${offerCode}"
                }
                is AcceptOffer -> {
                    ctx.getString(R.string.api_url) + "/v1/"+ctx.getString(R.string.brandValue)+"/account/${accountID}/offers/${offerCode}"
                }
                is GetAcceptedOffers -> {
                    // This URL has its own query, so subscriberType is joined with "&" when
                    // present.
                    ctx.getString(R.string.api_url) + "/v1/"+ctx.getString(R.string.brandValue)+"/account/${accountID}/offers?type=accepted"
                }
                is GetAvailableRoamingPasses -> {
                    ctx.getString(R.string.api_url) + "/v1/"+ctx.getString(R.string.brandValue)+"/products/international-roaming-pass"
                }
                is GetMyRoamingPasses -> {
                    ctx.getString(R.string.api_url) + "/v1/"+ctx.getString(R.string.brandValue)+"/account/${accountID}/international-roaming-pass"
                }
                is PostActivateRoamingPasses -> {
                    // PostActivateRoamingPasses and PollActivateRoamingPasses both put code in the
                    // path; the POST adds "/activate".
                    ctx.getString(R.string.api_url) + "/v1/"+ctx.getString(R.string.brandValue)+"/account/${accountID}/international-roaming-pass/${code}/activate"
                }
                is PollActivateRoamingPasses-> {
                    ctx.getString(R.string.api_url) + "/v1/"+ctx.getString(R.string.brandValue)+"/account/${accountID}/international-roaming-pass/${code}"
                }
                is GetStandaloneDevicesToken -> {
                    ctx.getString(R.string.api_url) + "/v1/"+ctx.getString(R.string.brandValue)+"/standalone-devices/token/create"
                }
                is PostBBLDetailsForPlan -> {
                    // The only branch built on ecomm_api_url, and it has no brandValue segment.
                    // Because it is a POST, it never gets subscriberType.
                    ctx.getString(R.string.ecomm_api_url)+"/v1/bbl/get"
                }
                is PostEmailVerificationResend -> {
                    ctx.getString(R.string.api_url) + "/"+ctx.getString(R.string.brandValue)+"/account/email-verification/resend"
                }
            }
            // The builder starts from the base URL. Only the GET step below appends to it, so for
            // every other method the result equals the base URL unchanged.
            val finalUrlBuilder = StringBuilder(url)

            // GET requests carry the subscriber type as an extra query parameter
            if (httpMethod == GET) {
                // When subType is null nothing is appended, not even a separator.
                DataLayerManager.instance.subType?.let {
                    // Any "?" in the base URL counts. "...offers?type=accepted" becomes
                    // "...offers?type=accepted&subscriberType=<subType>", while "...account/123"
                    // becomes "...account/123?subscriberType=<subType>".
                    if(url.contains("?")){
                        finalUrlBuilder.append("&")
                    }else{
                        finalUrlBuilder.append("?")
                    }
                    // The value is read from DataLayerManager.instance again here and written
                    // without URL encoding.
                    finalUrlBuilder.append("subscriberType=${DataLayerManager.instance.subType}")
                }
            }

            return finalUrlBuilder.toString()
        }

}
