package com.norvator.mint.api.mint

import org.json.JSONArray
import org.json.JSONObject

/**
 * The MintApiRoute data type that lists all the available paths from the Mint API and their HTTP method types
 */
sealed class MintApiRoute {

    /**
     * HTTP Method types
     */
    enum class Method {
        GET,
        POST,
        PUT,
        DELETE;

        /**
         * This returns the bare constant name, so POST prints as "POST".
         */
        override fun toString() = name
    }

    //*********************************
    //********** User Routes **********
    //*********************************

    abstract val deviceFingerprintHeader: String

    /**
     * Each request class pairs its payload fields with a companion MintApiEndpoint. The companion
     * holds the fixed routing data: base, path, verb, and whether an authorization or device token
     * is needed. getBody below turns the payload into the request body.
     */
    class Login(
        val msisdn: String,
        val password: String,
        val mfaToken: String?,
        override val deviceFingerprintHeader: String
    ) : MintApiRoute() {

        companion object : MintApiEndpoint<Login>() {
            override val base = Routes.Resource
            override val path = "/login"
            override val method = Method.POST
            override val needsAuthorization = false
            override val needsDeviceToken = false
            override fun invoke(t: Login): MintApiRoute {
                throw Exception("Invalid value")
            }
        }

    }

    class LoginUsername(
        val username: String,
        val password: String,
        val mfaToken: String?,
        override val deviceFingerprintHeader: String
    ) : MintApiRoute() {

        companion object : MintApiEndpoint<LoginUsername>() {
            override val base = Routes.Resource
            override val path = "/login/username"
            override val method = Method.POST
            override val needsAuthorization = false
            override val needsDeviceToken = false
            override fun invoke(t: LoginUsername): MintApiRoute {
                throw Exception("Invalid value")
            }
        }

    }

    class LoginForgotPassword(
        val msisdn: String,
        override val deviceFingerprintHeader: String
    ) : MintApiRoute() {

        companion object : MintApiEndpoint<LoginForgotPassword>() {
            override val base = Routes.Resource
            override val path = "/login/forgotPassword"
            override val method = Method.POST
            override val needsAuthorization = false
            override val needsDeviceToken = false
            override fun invoke(t: LoginForgotPassword): MintApiRoute {
                throw Exception("Invalid value")
            }
        }

    }

    class LoginForgotPasswordByUsername(
        val username: String,
        override val deviceFingerprintHeader: String
    ) : MintApiRoute() {

        companion object : MintApiEndpoint<LoginForgotPasswordByUsername>() {
            override val base = Routes.Resource
            override val path = "/login/forgotPassword/username"
            override val method = Method.POST
            override val needsAuthorization = false
            override val needsDeviceToken = false
            override fun invoke(t: LoginForgotPasswordByUsername): MintApiRoute {
                throw Exception("Invalid value")
            }
        }

    }

    class LoginForgotUsername(
        val email: String,
        override val deviceFingerprintHeader: String
    ) : MintApiRoute() {

        companion object : MintApiEndpoint<LoginForgotUsername>() {
            override val base = Routes.Resource
            override val path = "/login/forgotUsername"
            override val method = Method.POST
            override val needsAuthorization = false
            override val needsDeviceToken = false
            override fun invoke(t: LoginForgotUsername): MintApiRoute {
                throw Exception("Invalid value")
            }
        }

    }

    /**
     * This route shares "/login/forgotUsername" and POST with LoginForgotUsername. The two differ
     * only in the body, which carries "msisdn" here and "email" there.
     */
    class LoginForgotUsernameByMsisdn(
        val msisdn: String,
        override val deviceFingerprintHeader: String
    ) : MintApiRoute() {

        companion object : MintApiEndpoint<LoginForgotUsernameByMsisdn>() {
            override val base = Routes.Resource
            override val path = "/login/forgotUsername"
            override val method = Method.POST
            override val needsAuthorization = false
            override val needsDeviceToken = false
            override fun invoke(t: LoginForgotUsernameByMsisdn): MintApiRoute {
                throw Exception("Invalid value")
            }
        }

    }

    class RefreshToken(
        val accountID: String,
        val refreshToken: String,
        override val deviceFingerprintHeader: String
    ) : MintApiRoute() {

        companion object : MintApiEndpoint<RefreshToken>() {
            override val base = Routes.Resource
            override val path = "/refreshOAuth"
            override val method = Method.POST
            /**
             * Unlike the login and recovery routes around it, this route is flagged as needing
             * authorization.
             */
            override val needsAuthorization = true
            override val needsDeviceToken = false
            override fun invoke(t: RefreshToken): MintApiRoute {
                throw Exception("Invalid value")
            }
        }

    }

    class AutoLoginToken(
        val autoLoginToken: String,
        override val deviceFingerprintHeader: String
    ) : MintApiRoute() {

        companion object : MintApiEndpoint<AutoLoginToken>() {
            override val base = Routes.Resource
            override val path = "/autoLogin"
            override val method = Method.POST
            override val needsAuthorization = false
            override val needsDeviceToken = false
            override fun invoke(t: AutoLoginToken): MintApiRoute {
                throw Exception("Invalid value")
            }
        }

    }

    /**
     * Logout and GetUserV2 are endpoint objects with no payload class. They are not MintApiRoute
     * instances, carry no device fingerprint and never reach getBody.
     */
    object Logout : MintApiEndpoint<Logout>() {

        override fun invoke(data: Logout): MintApiRoute {
            throw Exception("Invalid value")
        }

        override val base: String = Routes.Resource
        override val path: String = "/logout"
        override val method: Method = Method.POST
        override val needsAuthorization: Boolean = true
        override val needsDeviceToken: Boolean = false

    }

    class ValidatePasswordToken(
        val msisdn: String,
        val code: String,
        val mfaToken: String?,
        override val deviceFingerprintHeader: String
    ) : MintApiRoute() {

        companion object : MintApiEndpoint<ValidatePasswordToken>() {
            override val base = Routes.Resource
            override val path = "/password/validate"
            override val method = Method.POST
            override val needsAuthorization = false
            override val needsDeviceToken = false
            override fun invoke(t: ValidatePasswordToken): MintApiRoute {
                throw Exception("Invalid value")
            }
        }

    }

    class ValidatePasswordTokenByUsername(
        val username: String,
        val code: String,
        val mfaToken: String?,
        override val deviceFingerprintHeader: String
    ) : MintApiRoute() {

        companion object : MintApiEndpoint<ValidatePasswordTokenByUsername>() {
            override val base = Routes.Resource
            override val path = "/password/validate/username"
            override val method = Method.POST
            override val needsAuthorization = false
            override val needsDeviceToken = false
            override fun invoke(t: ValidatePasswordTokenByUsername): MintApiRoute {
                throw Exception("Invalid value")
            }
        }
    }

    class RegisterPushToken(
        val pushToken: String,
        override val deviceFingerprintHeader: String
    ) : MintApiRoute() {

        companion object : MintApiEndpoint<RegisterPushToken>() {
            override val base = Routes.Resource
            override val path = "/device/registerToken"
            override val method = Method.POST
            /**
             * This is one of the few routes flagged to need both authorization and a device token.
             * The drive-by port-in routes are the others.
             */
            override val needsDeviceToken = true
            override val needsAuthorization = true
            override fun invoke(t: RegisterPushToken): MintApiRoute {
                throw Exception("Invalid value")
            }
        }

    }

    class GetUser(
        val userID: String,
        override val deviceFingerprintHeader: String
    ) : MintApiRoute() {

        companion object : MintApiEndpoint<GetUser>() {
            override val base = Routes.Resource
            override val path = "/user"
            override val method = Method.GET
            override val needsAuthorization = true
            override val needsDeviceToken = false
            override fun invoke(t: GetUser): MintApiRoute {
                throw Exception("Invalid value")
            }
        }

    }

    object GetUserV2 : MintApiEndpoint<GetUserV2>() {

        override fun invoke(data: GetUserV2): MintApiRoute {
            throw Exception("Invalid value")
        }

        override val base: String = Routes.Resource
        override val path: String = "/user/v2"
        override val method: Method = Method.GET
        override val needsAuthorization: Boolean = true
        override val needsDeviceToken: Boolean = false
    }

    class GetLines(
        val msisdn: String,
        override val deviceFingerprintHeader: String
    ) : MintApiRoute() {

        companion object : MintApiEndpoint<GetLines>() {
            override val base = Routes.Resource
            override val path = "/loginV2/lines"
            override val method = Method.GET
            override val needsAuthorization = true
            override val needsDeviceToken = false
            override fun invoke(t: GetLines): MintApiRoute {
                throw Exception("Invalid value")
            }
        }

    }

    /**
     * amount is a Float and is sent as a JSON number. payment is required here, unlike the plan,
     * bolt-on and recharge checkouts, where it may be null.
     */
    class PostCheckoutWallet(
        val amount: Float,
        val payment: CheckoutCreditCard,
        val deviceData: String?,
        val subscriberType: String?,
        override val deviceFingerprintHeader: String
    ) : MintApiRoute() {

        companion object : MintApiEndpoint<PostCheckoutWallet>() {
            override val base = Routes.Payment
            override val path = "/wallet"
            override val method = Method.POST
            override val needsAuthorization = true
            override val needsDeviceToken = false
            override fun invoke(t: PostCheckoutWallet): MintApiRoute {
                throw Exception("Invalid value")
            }
        }

    }

    /**
     * When isSplitPayment is true, getBody ignores payment, so payment may be null in that case.
     */
    class PostCheckoutPlan(
        val productID: String,
        val payment: CheckoutCreditCard?,
        val deviceData: String?,
        val subscriberType: String?,
        val isSplitPayment: Boolean,
        override val deviceFingerprintHeader: String
    ) : MintApiRoute() {

        companion object : MintApiEndpoint<PostCheckoutPlan>() {
            override val base = Routes.Payment
            override val path = "/plan/checkout"
            override val method = Method.POST
            override val needsAuthorization = true
            override val needsDeviceToken = false
            override fun invoke(t: PostCheckoutPlan): MintApiRoute {
                throw Exception("Invalid value")
            }
        }

    }

    class PostCheckoutBoltOn(
        val productID: String,
        val payment: CheckoutCreditCard?,
        val deviceData: String?,
        val subscriberType: String?,
        val isSplitPayment: Boolean,
        override val deviceFingerprintHeader: String
    ) : MintApiRoute() {

        companion object : MintApiEndpoint<PostCheckoutBoltOn>() {
            override val base = Routes.Payment
            override val path = "/boltOn/checkout"
            override val method = Method.POST
            override val needsAuthorization = true
            override val needsDeviceToken = false
            override fun invoke(t: PostCheckoutBoltOn): MintApiRoute {
                throw Exception("Invalid value")
            }
        }

    }

    /**
     * There is no product ID. The body carries only the payment choice, device data and subscriber
     * type.
     */
    class PostCheckoutRecharge(
        val payment: CheckoutCreditCard?,
        val deviceData: String?,
        val subscriberType: String?,
        val isSplitPayment: Boolean,
        override val deviceFingerprintHeader: String
    ) : MintApiRoute() {

        companion object : MintApiEndpoint<PostCheckoutRecharge>() {
            override val base = Routes.Payment
            override val path = "/recharge/checkout"
            override val method = Method.POST
            override val needsAuthorization = true
            override val needsDeviceToken = false
            override fun invoke(t: PostCheckoutRecharge): MintApiRoute {
                throw Exception("Invalid value")
            }
        }

    }

    /**
     * boltOns may be null, and the key is then left out of the body.
     */
    class PostNextPlan(
        val productID: String,
        val subscriberType: String?,
        val boltOns: Array<String>?,
        override val deviceFingerprintHeader: String
    ) : MintApiRoute() {

        companion object : MintApiEndpoint<PostNextPlan>() {
            override val base = Routes.Payment
            override val path = "/plan/next"
            override val method = Method.POST
            override val needsAuthorization = true
            override val needsDeviceToken = false
            override fun invoke(t: PostNextPlan): MintApiRoute {
                throw Exception("Invalid value")
            }
        }

    }

    /**
     * getBody reads most fields of billing with !!, so they must all be set before this route is
     * built.
     */
    class PostBilling(
        val billing: CheckoutCreditCard,
        val subscriberType: String?,
        override val deviceFingerprintHeader: String
    ) : MintApiRoute() {

        companion object : MintApiEndpoint<PostBilling>() {
            override val base = Routes.Payment
            override val path = "/payment"
            override val method = Method.POST
            override val needsAuthorization = true
            override val needsDeviceToken = false
            override fun invoke(t: PostBilling): MintApiRoute {
                throw Exception("Invalid value")
            }
        }

    }

    class PostPreferences(
        val preferences: Preferences,
        val subscriberType: String?,
        override val deviceFingerprintHeader: String
    ) : MintApiRoute() {

        companion object : MintApiEndpoint<PostPreferences>() {
            override val base = Routes.Resource
            override val path = "/user/preferences"
            override val method = Method.POST
            override val needsAuthorization = true
            override val needsDeviceToken = false
            override fun invoke(t: PostPreferences): MintApiRoute {
                throw Exception("Invalid value")
            }
        }

    }

    class PostPersonalInfo(
        val personal: Personal,
        override val deviceFingerprintHeader: String
    ) : MintApiRoute() {

        companion object : MintApiEndpoint<PostPersonalInfo>() {
            override val base = Routes.Resource
            override val path = "/user/personalInfo"
            override val method = Method.POST
            override val needsAuthorization = true
            override val needsDeviceToken = false
            override fun invoke(t: PostPersonalInfo): MintApiRoute {
                throw Exception("Invalid value")
            }
        }

    }


    class PostAutoRecharge(
        val autoRecharge: Boolean,
        val subscriberType: String?,
        override val deviceFingerprintHeader: String
    ) : MintApiRoute() {

        companion object : MintApiEndpoint<PostAutoRecharge>() {
            override val base = Routes.Payment
            override val path = "/recharge/alr"
            override val method = Method.POST
            override val needsAuthorization = true
            override val needsDeviceToken = false
            override fun invoke(t: PostAutoRecharge): MintApiRoute {
                throw Exception("Invalid value")
            }
        }

    }

    class PostWifiCalling(
        val wifiCalling: WifiCallingSend,
        override val deviceFingerprintHeader: String
    ) : MintApiRoute() {

        companion object : MintApiEndpoint<PostWifiCalling>() {
            override val base = Routes.Resource
            override val path = "/wifi"
            override val method = Method.POST
            override val needsAuthorization = true
            override val needsDeviceToken = false
            override fun invoke(t: PostWifiCalling): MintApiRoute {
                throw Exception("Invalid value")
            }
        }

    }

    class PostCheckoutFlex(
        val amount: Float,
        val accountID: String,
        override val deviceFingerprintHeader: String
    ) : MintApiRoute() {

        companion object : MintApiEndpoint<PostCheckoutFlex>() {
            override val base = Routes.Payment
            override val path = "/flex/card/payment"
            override val method = Method.POST
            override val needsAuthorization = true
            override val needsDeviceToken = false
            override fun invoke(t: PostCheckoutFlex): MintApiRoute {
                throw Exception("Invalid value")
            }
        }

    }

    class PostCheckoutFlexOrder(
        val payment: CreditCardInfo,
        override val deviceFingerprintHeader: String
    ) : MintApiRoute() {

        companion object : MintApiEndpoint<PostCheckoutFlexOrder>() {
            override val base = Routes.Payment
            override val path = "/flex/card/"
            override val method = Method.POST
            override val needsAuthorization = true
            override val needsDeviceToken = false
            override fun invoke(t: PostCheckoutFlexOrder): MintApiRoute {
                throw Exception("Invalid value")
            }
        }

    }

    class PostFlexFamilyPay(
        val pay: Boolean,
        override val deviceFingerprintHeader: String
    ) : MintApiRoute() {

        companion object : MintApiEndpoint<PostFlexFamilyPay>() {
            override val base = Routes.Resource
            override val path = "/flex/payForFamily"
            override val method = Method.POST
            override val needsAuthorization = true
            override val needsDeviceToken = false
            override fun invoke(t: PostFlexFamilyPay): MintApiRoute {
                throw Exception("Invalid value")
            }
        }

    }

    class PostInvitation(
        val nickname: String,
        val msisdn: String,
        val isTermsAccepted: Boolean,
        val subscriberType: String,
        override val deviceFingerprintHeader: String
    ) : MintApiRoute() {

        companion object : MintApiEndpoint<PostInvitation>() {
            override val base = Routes.Resource
            override val path = "/multiLine/inviteRequest"
            override val method = Method.POST
            override val needsAuthorization = true
            override val needsDeviceToken = false
            override fun invoke(t: PostInvitation): MintApiRoute {
                throw Exception("Invalid value")
            }
        }

    }

    class GetMultiLineMembers(
        val isNewPlanCognizant: Boolean,
        override val deviceFingerprintHeader: String
    ) : MintApiRoute() {

        companion object : MintApiEndpoint<GetMultiLineMembers>() {
            override val base = Routes.Resource
            override val path = "/multiline/members"
            override val method = Method.GET
            override val needsAuthorization = true
            override val needsDeviceToken = false
            override fun invoke(t: GetMultiLineMembers): MintApiRoute {
                throw Exception("Invalid value")
            }
        }

    }

    class PutInvitationCancel(
        val multiLineInviteId: String,
        override val deviceFingerprintHeader: String
    ) : MintApiRoute() {

        companion object : MintApiEndpoint<PutInvitationCancel>() {
            override val base = Routes.Resource
            override val path = "/multiLine/inviteCancel"
            override val method = Method.PUT
            override val needsAuthorization = true
            override val needsDeviceToken = false
            override fun invoke(t: PutInvitationCancel): MintApiRoute {
                throw Exception("Invalid value")
            }
        }

    }

    class PutInvitationAccept(
        val invitationCode: String,
        override val deviceFingerprintHeader: String
    ) : MintApiRoute() {

        companion object : MintApiEndpoint<PutInvitationAccept>() {
            override val base = Routes.Resource
            override val path = "/multiLine/inviteAccept"
            override val method = Method.PUT
            override val needsAuthorization = true
            override val needsDeviceToken = false
            override fun invoke(t: PutInvitationAccept): MintApiRoute {
                throw Exception("Invalid value")
            }
        }

    }

    class PostMultilineCheckoutBolton(
        val requestID: String,
        val deviceData: String?,
        override val deviceFingerprintHeader: String
    ) : MintApiRoute() {

        companion object : MintApiEndpoint<PostMultilineCheckoutBolton>() {
            override val base = Routes.Payment
            override val path = "/multiline/boltOn/checkout"
            override val method = Method.POST
            override val needsAuthorization = true
            override val needsDeviceToken = false
            override fun invoke(t: PostMultilineCheckoutBolton): MintApiRoute {
                throw Exception("Invalid value")
            }
        }

    }

    class PostMultilineCheckoutRecharge(
        val deviceData: String?,
        override val deviceFingerprintHeader: String
    ) : MintApiRoute() {

        companion object : MintApiEndpoint<PostMultilineCheckoutRecharge>() {
            override val base = Routes.Payment
            override val path = "/multiline/recharge/checkout"
            override val method = Method.POST
            override val needsAuthorization = true
            override val needsDeviceToken = false
            override fun invoke(t: PostMultilineCheckoutRecharge): MintApiRoute {
                throw Exception("Invalid value")
            }
        }

    }

    class PostMultilinePlan(
        val planID: String,
        override val deviceFingerprintHeader: String
    ) : MintApiRoute() {

        companion object : MintApiEndpoint<PostMultilinePlan>() {
            override val base = Routes.Payment
            override val path = "/multiline/plan"
            override val method = Method.POST
            override val needsAuthorization = true
            override val needsDeviceToken = false
            override fun invoke(t: PostMultilinePlan): MintApiRoute {
                throw Exception("Invalid value")
            }
        }

    }

    class PostMultilinePlanImmediate(
        val planID: String,
        val deviceData: String?,
        override val deviceFingerprintHeader: String
    ) : MintApiRoute() {

        companion object : MintApiEndpoint<PostMultilinePlanImmediate>() {
            override val base = Routes.Payment
            override val path = "/multiline/plan/immediate"
            override val method = Method.POST
            override val needsAuthorization = true
            override val needsDeviceToken = false
            override fun invoke(t: PostMultilinePlanImmediate): MintApiRoute {
                throw Exception("Invalid value")
            }
        }

    }

    class GetSimReplacementHistory(
        val filterByState: String?,
        override val deviceFingerprintHeader: String
    ) : MintApiRoute() {

        companion object : MintApiEndpoint<GetSimReplacementHistory>() {
            override val base = Routes.Store
            override val path = "/simOrder"
            override val method = Method.GET
            override val needsAuthorization = true
            override val needsDeviceToken = false

            override fun invoke(t: GetSimReplacementHistory): MintApiRoute {
                throw Exception("Invalid value")
            }
        }

    }

    class GetSimReplacementStatus(
        val orderId: String,
        override val deviceFingerprintHeader: String
    ) : MintApiRoute() {

        companion object : MintApiEndpoint<GetSimReplacementStatus>() {
            override val base = Routes.Store
            override val path = "/simOrder/status"
            override val method = Method.GET
            override val needsAuthorization = true
            override val needsDeviceToken = false

            override fun invoke(t: GetSimReplacementStatus): MintApiRoute {
                throw Exception("Invalid value")
            }
        }

    }

    /**
     * iccid is a Long, so it is sent as a JSON number and not a quoted string.
     */
    class PostSimReplacementActivation(
        val iccid: Long,
        override val deviceFingerprintHeader: String
    ) : MintApiRoute() {

        companion object : MintApiEndpoint<PostSimReplacementActivation>() {
            override val base = Routes.Store
            override val path = "/simOrder/activation"
            override val method = Method.POST
            override val needsAuthorization = true
            override val needsDeviceToken = false

            override fun invoke(t: PostSimReplacementActivation): MintApiRoute {
                throw Exception("Invalid value")
            }
        }

    }

    //*********************************
    //********* PayPal Routes *********
    //*********************************

    class PostPayPalBilling(
        val firstName: String,
        val lastName: String,
        val token: String,
        val zip: String,
        val email: String?,
        val address1: String?,
        val address2: String?,
        val state: String?,
        val city: String?,
        val subscriberType: String?,
        override val deviceFingerprintHeader: String
    ) : MintApiRoute() {

        companion object : MintApiEndpoint<PostPayPalBilling>() {
            override val base = Routes.PayPal
            override val path = "/payment"
            override val method = Method.POST
            override val needsAuthorization = true
            override val needsDeviceToken = false

            override fun invoke(t: PostPayPalBilling): MintApiRoute {
                throw Exception("Invalid value")
            }
        }

    }

    class GetOrangePortDriveBy(
        val zip: String,
        override val deviceFingerprintHeader: String
    ) : MintApiRoute() {

        companion object : MintApiEndpoint<GetOrangePortDriveBy>() {
            override val base = Routes.PortIn
            override val path = "/driveby"
            override val method = Method.GET
            override val needsAuthorization = true
            override val needsDeviceToken = true

            override fun invoke(t: GetOrangePortDriveBy): MintApiRoute {
                throw Exception("Invalid value")
            }
        }

    }

    class PutOrangePortDriveBy(
        val zip: String,
        val msisdn: String,
        val account: String,
        val password: String?,
        val portInCarrierId: String,
        override val deviceFingerprintHeader: String
    ) : MintApiRoute() {

        companion object : MintApiEndpoint<PutOrangePortDriveBy>() {
            override val base = Routes.PortIn
            override val path = "/driveby"
            override val method = Method.PUT
            override val needsAuthorization = true
            override val needsDeviceToken = true

            override fun invoke(t: PutOrangePortDriveBy): MintApiRoute {
                throw Exception("Invalid value")
            }
        }

    }

    /**
     * This route is sent as POST despite its name and carries a fixed body listing the usage
     * types.
     */
    class GetDataUsage(override val deviceFingerprintHeader: String) : MintApiRoute() {

        companion object : MintApiEndpoint<GetDataUsage>() {
            override val base = Routes.Update

            override fun invoke(t: GetDataUsage): MintApiRoute {
                throw Exception("Invalid value")
            }

            override val path = "/data/usage"
            override val method = Method.POST
            override val needsAuthorization = true
            override val needsDeviceToken = false
        }

    }

    /**
     * The body is fixed, so the route takes no input beyond the fingerprint header.
     */
    class PostNumberLockStatus(override val deviceFingerprintHeader: String) : MintApiRoute() {

        companion object : MintApiEndpoint<PostNumberLockStatus>() {
            override val base = Routes.Update
            override val path = "/number/lockStatus"

            override fun invoke(t: PostNumberLockStatus): MintApiRoute {
                throw Exception("Invalid value")
            }

            override val method = Method.POST
            override val needsAuthorization = true
            override val needsDeviceToken = false
        }

    }

    //**********************************
    //*********** BBL Routes ***********
    //**********************************
    class PostBBLDetailsForPlan(val planID: String, override val deviceFingerprintHeader: String) :
        MintApiRoute() {

        companion object : MintApiEndpoint<PostBBLDetailsForPlan>() {
            override val base = Routes.Resource
            override val path = "/bbl/detailsForPlan"
            override val method = Method.POST
            /**
             * Like the login routes, this one is flagged to go out without authorization.
             */
            override val needsAuthorization = false
            override val needsDeviceToken = false

            override fun invoke(t: PostBBLDetailsForPlan): MintApiRoute {
                throw Exception("Invalid value")
            }
        }

    }

    /**
     * Builds a query fragment. With key "id", one value "a" gives "id=a", values "a" and "b" give
     * "id[]=a&id[]=b", and an empty array gives "". The key and values are appended as given, with
     * no URL encoding.
     */
    fun buildArrayParam(key: String, values: Array<String>): String {
        val buffer = StringBuffer()
        if (!values.isEmpty()) {
            if (values.size == 1) {
                buffer.append(key + "=" + values[0])
            } else {
                buffer.append(key + "[]=" + values[0])
                for (i in 1 until values.size) {
                    buffer.append("&" + key + "[]=" + values[i])
                }
            }
        }
        return buffer.toString()
    }

    /**
     * Maps null to an empty string and any other value to its decimal text, so 42L gives "42".
     */
    fun Long?.nullableLongToString(): String {
        return this?.toString() ?: ""
    }

    /**
     * Turns the route's payload into a JSON string and returns its bytes. Types with no branch,
     * including every GET route shown, fall through to the else branch and return a zero-length
     * array. Bodies start from a HashMap, so key order in the JSON is not fixed. Optional values
     * are added only when non-null, so missing fields are left out rather than sent as JSON null.
     */
    fun getBody(): ByteArray {
        var result = ""
        when (this) {
            is Login -> {
                val content = hashMapOf<String, Any>("msisdn" to msisdn, "password" to password)
                // The key is left out entirely when there is no MFA token, so a login without one
                // sends only the two credentials.
                mfaToken?.let { content.put("mfaToken", it) }
                result = JSONObject(content).toString()
            }
            is LoginUsername -> {
                val content = hashMapOf<String, Any>("username" to username, "password" to password)
                mfaToken?.let { content.put("mfaToken", it) }
                result = JSONObject(content).toString()
            }
            is LoginForgotPassword -> {
                val content = hashMapOf<String, Any>("msisdn" to msisdn)
                result = JSONObject(content).toString()
            }
            is LoginForgotPasswordByUsername -> {
                val content = hashMapOf<String, Any>("username" to username)
                result = JSONObject(content).toString()
            }
            is LoginForgotUsername -> {
                val content = hashMapOf<String, Any>("email" to email)
                result = JSONObject(content).toString()
            }
            is LoginForgotUsernameByMsisdn -> {
                val content = hashMapOf<String, Any>("msisdn" to msisdn)
                result = JSONObject(content).toString()
            }
            is RefreshToken -> {
                // The account ID is sent under the key "id".
                val content = hashMapOf<String, Any>("id" to accountID, "refreshToken" to refreshToken)
                result = JSONObject(content).toString()
            }
            is AutoLoginToken -> {
                val content = hashMapOf<String, Any>("autoLoginToken" to autoLoginToken)
                result = JSONObject(content).toString()
            }
            is ValidatePasswordToken -> {
                val content =  hashMapOf<String, Any>("msisdn" to msisdn, "code" to code)
                mfaToken?.let { content.put("mfaToken", it) }
                result = JSONObject(content).toString()
            }
            is ValidatePasswordTokenByUsername -> {
                val content = hashMapOf<String, Any>("username" to username, "code" to code)
                mfaToken?.let { content.put("mfaToken", it) }
                result = JSONObject(content).toString()
            }
            is RegisterPushToken -> {
                // The platform is always sent as "android" next to the push token.
                val content = hashMapOf<String, Any>("deviceToken" to pushToken, "device" to "android")
                result = JSONObject(content).toString()
            }
            is PostCheckoutWallet -> {
                val content = hashMapOf<String, Any>("amount" to amount, "payment" to payment)
                deviceData?.let { content.put("deviceData", it) }
                subscriberType?.let { content.put("subscriberType", it) }
                result = JSONObject(content).toString()
            }
            is PostCheckoutPlan -> {
                // The product ID goes under "ID" here. PostNextPlan uses "id" for the same kind of
                // value.
                val content = hashMapOf<String, Any>("ID" to productID)
                deviceData?.let { content.put("deviceData", it) }
                // payment is nullable, so it is added with JSONObject.put and not through the
                // HashMap<String, Any>, which cannot hold null. Putting a null value leaves the
                // key out, so a null payment with isSplitPayment false sends no "payment" key at
                // all.
                val contentJson = JSONObject(content)
                // A split payment sends a fixed "payments" list of "cc" and "wallet" and ignores
                // the payment field. A single payment sends "payment" and no "payments" key.
                if (isSplitPayment) {
                    val arrayList = arrayListOf("cc", "wallet")
                    contentJson.put("payments", JSONArray(arrayList))
                }
                else{
                    contentJson.put("payment", payment)
                }
                subscriberType?.let { contentJson.put("subscriberType", it) }
                result = contentJson.toString()
            }
            is PostCheckoutBoltOn -> {
                val content = hashMapOf<String, Any>("ID" to productID)
                deviceData?.let { content.put("deviceData", it) }
                val contentJson = JSONObject(content)
                if (isSplitPayment) {
                    val arrayList = arrayListOf("cc", "wallet")
                    contentJson.put("payments", JSONArray(arrayList))
                }
                else {
                    contentJson.put("payment", payment)
                }
                subscriberType?.let { contentJson.put("subscriberType", it) }
                result = contentJson.toString()
            }
            is PostCheckoutRecharge -> {
                val content = hashMapOf<String, Any>()
                deviceData?.let { content.put("deviceData", it) }
                val contentJson = JSONObject(content)
                if (isSplitPayment) {
                    val arrayList = arrayListOf("cc", "wallet")
                    contentJson.put("payments", JSONArray(arrayList))
                }
                else {
                    contentJson.put("payment", payment)
                }
                subscriberType?.let { contentJson.put("subscriberType", it) }
                result = contentJson.toString()
            }
            is PostNextPlan -> {
                val content = hashMapOf<String, Any>("id" to productID)
                // boltOns is turned into a string before it goes into the map, so bolt-ons "a" and
                // "b" are sent as "boltOns":"[\"a\",\"b\"]", a string, and not as a JSON array.
                boltOns?.let { content.put("boltOns", JSONArray(it).toString()) }
                subscriberType?.let { content.put("subscriberType", it) }
                result = JSONObject(content).toString()
            }
            is PostBilling -> {
                val expContent = hashMapOf<String, Any>()
                // The month is zero-padded to two digits, so 3 is sent as "03" while 11 stays
                // "11". The year is sent as given.
                if (this.billing.exp!!.month < 10) {
                    expContent.put("month", "0" + this.billing.exp!!.month)
                }
                else{
                    expContent.put("month", this.billing.exp!!.month.toString())
                }
                expContent.put("year", this.billing.exp!!.year.toString())

                val billingContent = hashMapOf<String, Any>()
                // Every billing field read here with !!, and billing.exp above, must be non-null,
                // or building the body throws NullPointerException before any request is made.
                billingContent.put("bin", this.billing.bin!!)
                billingContent.put("cvv", this.billing.cvv!!)
                billingContent.put("firstName", this.billing.firstName!!)
                billingContent.put("lastName", this.billing.lastName!!)
                billingContent.put("lastFour", this.billing.lastFour!!)
                billingContent.put("processorId", this.billing.processorId!!)
                // paypageRegistrationId goes out under the key "token".
                billingContent.put("token", this.billing.paypageRegistrationId!!)
                billingContent.put("zip", this.billing.zip!!)
                // exp goes into the body as a string that holds JSON, such as
                // "exp":"{\"month\":\"03\",...}", and not as a nested object. The preference and
                // Flex bodies below nest real objects and arrays instead.
                billingContent.put("exp", JSONObject(expContent).toString())
                this.subscriberType?.let { billingContent.put("subscriberType", it) }
                result = JSONObject(billingContent).toString()
            }
            is PostPreferences -> {
                val content = hashMapOf<String, Any>()
                // Each marketing channel is written only when it is non-null. If
                // marketingPreferences is present but every channel is null,
                // "marketingPreferences" is still sent, as {}.
                if(this.preferences.marketingPreferences != null) {
                    val marketingPrefsContent = hashMapOf<String, Any>()
                    if (this.preferences.marketingPreferences!!.smsMethod != null)
                        marketingPrefsContent.put("smsMethod", this.preferences.marketingPreferences!!.smsMethod!!)
                    if (this.preferences.marketingPreferences!!.emailMethod != null)
                        marketingPrefsContent.put(
                            "emailMethod",
                            this.preferences.marketingPreferences!!.emailMethod!!
                        )
                    if (this.preferences.marketingPreferences!!.voiceMethod != null)
                        marketingPrefsContent.put(
                            "voiceMethod",
                            this.preferences.marketingPreferences!!.voiceMethod!!
                        )
                    if (this.preferences.marketingPreferences!!.pushMethod != null)
                        marketingPrefsContent.put(
                            "pushMethod",
                            this.preferences.marketingPreferences!!.pushMethod!!
                        )
                    content.put("marketingPreferences", JSONObject(marketingPrefsContent))
                }
                // The email subscription status is nested under "subscriptions", not sent at the
                // top level.
                if(this.preferences.emailSubscriptionStatus != null) {
                    val emailContent = hashMapOf<String, Any>()
                    emailContent.put(
                        "emailSubscriptionStatus",
                        this.preferences.emailSubscriptionStatus!!
                    )
                    content.put("subscriptions", JSONObject(emailContent))
                }
                val contentJSON = JSONObject(content)
                this.subscriberType?.let { contentJSON.put("subscriberType", it) }
                result = contentJSON.toString()
            }
            is PostPersonalInfo -> {
                val content = hashMapOf<String, Any>()
                // An empty first name, last name or email is treated like null and left out.
                // password is sent whenever it is non-null, even when empty.
                this.personal.firstName?.let { if(it.isNotEmpty()) content.put("firstName", it) }
                this.personal.lastName?.let { if(it.isNotEmpty()) content.put("lastName", it) }
                this.personal.email?.let { if(it.isNotEmpty()) content.put("email", it) }
                this.personal.password?.let { content.put("password", it) }
                result = JSONObject(content).toString()
            }
            is PostAutoRecharge -> {
                val content = hashMapOf<String, Any>("autoRecharge" to this.autoRecharge)
                this.subscriberType?.let { content.put("subscriberType", it) }
                result = JSONObject(content).toString()
            }
            is PostWifiCalling -> {
                // address1, city, state and zip must be non-null, or this throws
                // NullPointerException. address2 is dropped when it is null or empty.
                val content = hashMapOf<String, Any>("address1" to wifiCalling.address1!!, "city" to wifiCalling.city!!, "state" to wifiCalling.state!!, "zip" to wifiCalling.zip!!)
                wifiCalling.address2?.let { if(it.isNotEmpty()) content.put("address2", it) }
                // subscriberType is always "PHONE" here and takes no caller value.
                content.put("subscriberType", "PHONE")
                val wifiContent = JSONObject(content)
                wifiContent.put("enabled", wifiCalling.enabled)
                result = wifiContent.toString()
            }
            is PostCheckoutFlex -> {
                // The single item is wrapped in a one-element array. For example, amount 10.5 and
                // accountID "x" give
                // {"items":[{"amount":10.5,"type":"planCredit","customerId":"x"}]}, with key order
                // inside the item not fixed.
                val item = hashMapOf<String, Any>("amount" to this.amount, "type" to "planCredit", "customerId" to accountID)
                val items = Array(1){item}
                val content = hashMapOf<String, Any>("items" to items)
                result = JSONObject(content).toString()
            }
            is PostCheckoutFlexOrder -> {
                val content = hashMapOf<String, Any>("payment" to payment)
                result = JSONObject(content).toString()
            }
            is PostFlexFamilyPay -> {
                val content = hashMapOf<String, Any>("payForFamily" to pay)
                result = JSONObject(content).toString()
            }
            is PostInvitation -> {
                // termsAccepted is sent as the string "true" or "false" here. The promotion create
                // and accept bodies send a JSON boolean under the same key. subscriberType is
                // fixed to "PHONE".
                val content = hashMapOf<String, Any>("nickName" to nickname, "msisdn" to msisdn, "termsAccepted" to isTermsAccepted.toString(), "subscriberType" to "PHONE")
                result = JSONObject(content).toString()
            }
            is PutInvitationCancel -> {
                val content = JSONObject()
                content.put("inviteId", multiLineInviteId)
                content.put("subscriberType", "PHONE")
                result = content.toString()
            }
            is PutInvitationAccept -> {
                val content = hashMapOf<String, Any>("inviteCode" to invitationCode, "subscriberType" to "PHONE")
                result = JSONObject(content).toString()
            }
            is PostMultilineCheckoutBolton -> {
                // Every multiline body sets subscriberType to "PHONE" rather than a
                // caller-supplied value.
                val content = hashMapOf<String, Any>("ID" to requestID)
                deviceData?.let { content.put("deviceData", it) }
                content.put("subscriberType", "PHONE")
                result = JSONObject(content).toString()
            }
            is PostMultilineCheckoutRecharge -> {
                val content = hashMapOf<String, Any>()
                deviceData?.let { content.put("deviceData", it) }
                content.put("subscriberType", "PHONE")
                result = JSONObject(content).toString()
            }
            is PostMultilinePlan -> {
                val content = hashMapOf<String, Any>("id" to planID, "subscriberType" to "PHONE")
                result = JSONObject(content).toString()
            }
            is PostMultilinePlanImmediate -> {
                val content = hashMapOf<String, Any>("ID" to planID)
                deviceData?.let { content.put("deviceData", it) }
                content.put("subscriberType", "PHONE")
                result = JSONObject(content).toString()
            }
            is PostMultilineRequestCreate -> {
                val content = hashMapOf<String, Any>("productId" to productID, "subscriberType" to "PHONE")
                result = JSONObject(content).toString()
            }
            is PutMultilineRequestReject -> {
                val content = hashMapOf<String, Any>("requestId" to requestID, "subscriberType" to "PHONE")
                result = JSONObject(content).toString()
            }
            is PostMultilineRequestAccept -> {
                val contentJson = JSONObject()
                deviceData?.let { contentJson.put("deviceData", it) }
                contentJson.put("subscriberType", "PHONE")
                result = contentJson.toString()
            }
            is PutMultilineMemberNickname -> {
                val content = hashMapOf<String, Any>("nickName" to nickname, "subscriberType" to "PHONE")
                result = JSONObject(content).toString()
            }
            is PostMultilinePromotionCreate -> {
                val contentJson = JSONObject()
                // termsAccepted is a JSON boolean here, not a string.
                contentJson.put("termsAccepted", isTermsAccepted)
                contentJson.put("subscriberType", "PHONE")
                result = contentJson.toString()
            }
            is PutMultilinePromotionAccept -> {
                val contentJson = JSONObject()
                contentJson.put("termsAccepted", isTermsAccepted)
                contentJson.put("subscriberType", "PHONE")
                result = contentJson.toString()
            }
            is PutMultilinePromotionCancel -> {
                val content = hashMapOf<String, Any>("requestId" to requestId, "subscriberType" to "PHONE")
                result = JSONObject(content).toString()
            }
            is PostMultilinePromotionRetry -> {
                // termsAccepted is a string here, as in PostInvitation.
                val content = hashMapOf<String, Any>("requestId" to requestId, "termsAccepted" to isTermsAccepted.toString(), "subscriberType" to "PHONE")
                result = JSONObject(content).toString()
            }
            is PostMultilinePromotionRemind -> {
                val content = hashMapOf<String, Any>("requestId" to requestId, "termsAccepted" to isTermsAccepted.toString(), "subscriberType" to "PHONE")
                result = JSONObject(content).toString()
            }
            is PostSimReplacement -> {
                val content = hashMapOf("payment" to payment, "deviceData" to deviceData)
                val contentJson = JSONObject(content)
                subscriberType?.let { contentJson.put("subscriberType", it) }
                result = contentJson.toString()
            }
            is PostESimReplacement -> {
                val content = hashMapOf("deliveryType" to "ESIM", "payment" to payment, "deviceData" to deviceData)
                val contentJson = JSONObject(content)
                subscriberType?.let { contentJson.put("subscriberType", it) }
                result = contentJson.toString()
            }
            is PostShippingAddress -> {
                val content = hashMapOf("address1" to address.address1, "address2" to address.address2, "city" to address.city, "state" to address.state, "zip" to address.zip)
                val contentJson = JSONObject(content)
                address.firstName?.let { contentJson.put("firstName", it) }
                address.lastName?.let { contentJson.put("lastName", it) }
                address.email?.let { contentJson.put("email", it) }
                subscriberType?.let { contentJson.put("subscriberType", it) }
                result = contentJson.toString()
            }
            is PostSimReplacementActivation -> {
                val content = hashMapOf("iccid" to iccid)
                result = JSONObject(content).toString()
            }
            is PostPayPalBilling -> {
                // processorId is always "paypal" for this route.
                val content = hashMapOf("processorId" to "paypal")
                val contentJson = JSONObject(content)
                firstName?.let { contentJson.put("firstName", it) }
                lastName?.let { contentJson.put("lastName", it) }
                token?.let { contentJson.put("token", it) }
                email?.let { contentJson.put("email", it) }
                address1?.let { contentJson.put("address1", it) }
                address2?.let { contentJson.put("address2", it) }
                city?.let { contentJson.put("city", it) }
                address2?.let { contentJson.put("address2", it) }
                state?.let { contentJson.put("zip", zip) }
                subscriberType?.let { contentJson.put("subscriberType", it) }
                result = contentJson.toString()
                return result.toByteArray()
            }
            is PutOrangePortDriveBy -> {
                val driveByContent = hashMapOf<String, Any?>("zip" to zip, "portInMSISDN" to msisdn, "accountNumber" to account, "password" to password, "portInCarrierId" to portInCarrierId)
                result = JSONObject(driveByContent).toString()
                return result.toByteArray()
            }
            is MFAUserCreate -> {
                val content = hashMapOf<String, Any>("userVerificationCode" to userVerificationCode)
                result =JSONObject(content).toString()
            }
            is MFAUserValidateToken -> {
                val content = hashMapOf<String, Any>("mfaToken" to token)
                result = JSONObject(content).toString()
            }
            is MFAUserVerify -> {
                val content = hashMapOf<String, Any>("mfaToken" to token)
                result = JSONObject(content).toString()
            }
            is PutUserSettings -> {
                val content = hashMapOf<String, Any>()
                firstName?.let { if(firstName.isNotEmpty()) content.put("firstName", it) }
                lastName?.let { if(it.isNotEmpty()) content.put("lastName", it)}
                email?.let { if(it.isNotEmpty()) content.put("email", it) }
                password?.let { if(it.isNotEmpty()) content.put("password", it) }
                // Both flags are sent as the strings "true" or "false", not as JSON booleans.
                // isSmsPaymentEnabled goes out under a key with a different name from the
                // property.
                enableMfa?.let { content.put("enableMfa", it.toString())}
                isSmsPaymentEnabled?.let { content.put("enable6700Purchases", it.toString())}
                subscriberType?.let { content.put("subscriberType", it) }
                result = JSONObject(content).toString()

            }
            is PutAccountLinking -> {
                val content = hashMapOf<String, Any>()
                subscriberType?.let { content.put("subscriberType", it) }
                val contentJson = JSONObject(content)
                // The one subscriptionMsisdn is sent as a one-element array under
                // "subscriptionMsisdns".
                val arrayOfStrings = arrayListOf(subscriptionMsisdn)
                contentJson.put("subscriptionMsisdns", JSONArray(arrayOfStrings))
                result = contentJson.toString()
            }
            is PutUserPassword -> {
                val content = hashMapOf<String, Any>()
                password?.let { if(it.isNotEmpty()) content.put("password", it) }
                // subscriberType is always written here, and "creds" is always the boolean true.
                content.put("subscriberType", subscriberType)
                enableMfa?.let { content.put("enableMfa", it.toString()) }
                val contentJson = JSONObject(content)
                contentJson.put("creds", true)
                result = contentJson.toString()
            }
            is PutUserName -> {
                val content = hashMapOf<String, Any?>("username" to userName)
                subscriberType?.let { content.put("subscriberType", it) }
                result = JSONObject(content).toString()
            }
            is GetDataUsage -> {
                // The list of types is fixed, so the body is always
                // {"types":["data","usage","roaming"]}.
                val content = hashMapOf<String, Any>("types" to arrayOf("data","usage", "roaming"))
                result = JSONObject(content).toString()
                return result.toByteArray()
            }
            is PostNumberLockStatus -> {
                val content = hashMapOf<String, Any>("lockReason" to "MANUAL_USER")
                // canUnlock is the string "true", not a boolean, and lockReason is always
                // "MANUAL_USER".
                content.put("canUnlock", "true")
                result = JSONObject(content).toString()
            }
            is PostBBLDetailsForPlan -> {
                val content = hashMapOf<String, Any>()
                // The single plan ID is sent as a one-element "productIds" array.
                content.put("productIds", arrayOf(planID))
                result = JSONObject(content).toString()
            }
            else -> {
            }

        }
        // toByteArray with no charset argument encodes as UTF-8.
        return result.toByteArray()
    }
}
