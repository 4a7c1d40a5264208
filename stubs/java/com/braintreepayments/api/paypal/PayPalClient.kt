// Stand-in for the Braintree SDK's PayPal module (com.braintreepayments.api:paypal v5 is not served): a vault request
// for the PayPal account, its client and the account nonce. There is no PayPal sign-in page here: the client asks the
// gateway that the client token names (the backend stand-in) to approve the request; it answers with the payer's
// nonce, name, e-mail and addresses, or refuses (unpaid), which the callback gets as a failure.
package com.braintreepayments.api.paypal

import android.content.Context
import com.braintreepayments.api.core.BraintreeGateway
import com.braintreepayments.api.core.PostalAddress
import org.json.JSONObject

class PayPalVaultRequest(val hasUserLocationConsent: Boolean)

class PayPalAccountNonce(
    val string: String,
    val email: String?,
    val firstName: String?,
    val lastName: String?,
    val phone: String?,
    val billingAddress: PostalAddress,
    val shippingAddress: PostalAddress,
)

sealed class PayPalResult {
    class Success(val nonce: PayPalAccountNonce) : PayPalResult()
    class Failure(val error: Exception) : PayPalResult()
}

fun interface PayPalTokenizeCallback {
    fun onPayPalResult(result: PayPalResult)
}

class PayPalClient(context: Context, authorization: String) {
    private val gateway = BraintreeGateway(authorization)

    fun tokenize(request: PayPalVaultRequest, callback: PayPalTokenizeCallback) {
        gateway.post("/paypal_accounts", JSONObject().put("locationConsent", request.hasUserLocationConsent)) { answer, error ->
            val account = answer?.optJSONArray("paypalAccounts")?.optJSONObject(0)
            if (account != null) {
                val payer = account.getJSONObject("details").getJSONObject("payerInfo")
                callback.onPayPalResult(PayPalResult.Success(PayPalAccountNonce(account.getString("nonce"),
                    payer.optString("email").ifEmpty { null }, payer.optString("firstName").ifEmpty { null },
                    payer.optString("lastName").ifEmpty { null }, payer.optString("phone").ifEmpty { null },
                    PostalAddress.from(payer.optJSONObject("billingAddress")), PostalAddress.from(payer.optJSONObject("shippingAddress")))))
            } else {
                callback.onPayPalResult(PayPalResult.Failure(error ?: IllegalStateException("No account in the answer")))
            }
        }
    }
}
