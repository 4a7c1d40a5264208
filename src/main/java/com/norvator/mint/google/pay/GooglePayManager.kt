package com.norvator.mint.google.pay

import androidx.lifecycle.MutableLiveData

import com.norvator.mint.model.PayPalToken
import com.norvator.mint.viewmodels.data.SimsDataLayerManager

class GooglePayManager {

    /**
     * Starts false, so readiness reads as not ready until something posts true.
     */
    private val googlePayReady = MutableLiveData<Boolean>(false)

    /**
     * Returns the live instance itself, so anything holding it can both observe and set it.
     */
    fun isGooglePayReady(): MutableLiveData<Boolean> = googlePayReady

    init {
        // Each new manager starts a PayPal tokenization request as soon as it is constructed.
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
                // A null token throws here and is caught below; a missing client token counts as
                // empty.
                val clientToken = payPalToken!!.clientToken ?: ""
                val valid = clientToken != ""
            } catch (e: Exception) {
            }
        }
    }
}
