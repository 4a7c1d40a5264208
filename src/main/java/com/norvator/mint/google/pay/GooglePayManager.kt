/*
 * Holds a Google Pay readiness flag as LiveData, starting at false and handed to observers by
 * isGooglePayReady. On construction it asks the shared data layer to tokenize PayPal and passes
 * the returned token to validateClientToken. A Long extension formats a cent amount as a
 * two-decimal string.
 */
package com.norvator.mint.google.pay

import androidx.lifecycle.MutableLiveData

import com.norvator.mint.model.PayPalToken
import com.norvator.mint.viewmodels.data.SimsDataLayerManager
import java.math.BigDecimal
import java.math.RoundingMode

class GooglePayManager {

    private val googlePayReady = MutableLiveData<Boolean>(false)

    fun isGooglePayReady(): MutableLiveData<Boolean> = googlePayReady

    init {
        SimsDataLayerManager.instance.tokenizePayPal { payPalToken ->
            validateClientToken(payPalToken)
        }
    }

    suspend fun fetchCanUseGooglePay(): Boolean {
        return false
    }

    suspend fun verifyGooglePayReadiness() {
    }

    companion object {

        // The result of the check is not used; googlePayReady is never updated here
        private fun validateClientToken(payPalToken: PayPalToken?) {
            try {
                val clientToken = payPalToken!!.clientToken ?: ""
                val valid = clientToken != ""
            } catch (e: Exception) {
            }
        }
    }
}

val CENTS = BigDecimal(100)
/**
 * Dividing by 100 always ends in a finite decimal, so divide without a scale cannot throw: 12345
 * becomes "123.45" and 5 becomes "0.05".
 */
fun Long.centsToString(): String =
    BigDecimal(this).divide(CENTS).setScale(2, RoundingMode.HALF_EVEN).toString()
