// Stand-in for the Braintree SDK's card module (com.braintreepayments.api:card v5 is not served): the card that the
// app tokenizes, its client, its result and its nonce. Tokenizing posts the card to the gateway that the client token
// names (the backend stand-in), which checks it and answers a nonce; no charge happens here.
package com.braintreepayments.api.card

import android.content.Context
import com.braintreepayments.api.core.BraintreeGateway
import org.json.JSONObject

class Card {
    var number: String? = null
    var expirationMonth: String? = null
    var expirationYear: String? = null
    var cvv: String? = null
    var merchantAccountId: String? = null
    var postalCode: String? = null
    var streetAddress: String? = null
    var extendedAddress: String? = null
    var locality: String? = null
    var region: String? = null
}

/** A tokenized card: [string] is the nonce the app's backend charges. */
class CardNonce(val string: String, val lastFour: String, val bin: String, val cardType: String)

sealed class CardResult {
    class Success(val nonce: CardNonce) : CardResult()
    class Failure(val error: Exception) : CardResult()
}

fun interface CardTokenizeCallback {
    fun onCardResult(cardResult: CardResult)
}

class CardClient(context: Context, authorization: String) {
    private val gateway = BraintreeGateway(authorization)

    fun tokenize(card: Card, callback: CardTokenizeCallback) {
        val creditCard = JSONObject().put("number", card.number).put("expirationMonth", card.expirationMonth)
            .put("expirationYear", card.expirationYear).put("cvv", card.cvv)
            .put("billingAddress", JSONObject().put("postalCode", card.postalCode).put("streetAddress", card.streetAddress)
                .put("extendedAddress", card.extendedAddress).put("locality", card.locality).put("region", card.region))
        val body = JSONObject().put("creditCard", creditCard).put("merchantAccountId", card.merchantAccountId)
        gateway.post("/payment_methods/credit_cards", body) { answer, error ->
            val nonce = answer?.optJSONArray("creditCards")?.optJSONObject(0)
            if (nonce != null) {
                val details = nonce.getJSONObject("details")
                callback.onCardResult(CardResult.Success(CardNonce(nonce.getString("nonce"), details.getString("lastFour"),
                    details.getString("bin"), details.getString("cardType"))))
            } else {
                callback.onCardResult(CardResult.Failure(error ?: IllegalStateException("No nonce in the answer")))
            }
        }
    }
}
