/*
 * Forwards plan, price and checkout requests to an EcommApiClient and reports failures through
 * shared LiveData before each completion runs. getInstance hands out one shared object. setContext
 * must run before any request, because apiClient is created there. A null result from the client
 * counts as a failure: its message, or a fixed fallback when blank, goes to error, and then the
 * completion gets the same null.
 */
package com.norvator.mint.viewmodels.data

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.norvator.mint.api.ecomm.EcommApiClient
import com.norvator.mint.model.EcommCheckoutResult
import com.norvator.mint.model.EcommPurchaseResult
import com.norvator.mint.model.ecomm.EcommPlanResult
import com.norvator.mint.viewmodels.activation.LnErrorStatus

class EcommDataLayerManager  {

    /**
     * Unassigned until setContext runs, so a request made earlier throws
     * UninitializedPropertyAccessException. Each setContext call replaces the client.
     */
    lateinit var apiClient : EcommApiClient
    /**
     * Posted only by reportError when unAuthorized is true. Every call in this class passes false,
     * so from here only error changes.
     */
    var authenticationFailed: MutableLiveData<Boolean> = MutableLiveData()
    var error: MutableLiveData<String> = MutableLiveData()

    companion object {
        private var instance: EcommDataLayerManager? = null
        // Creates the shared object on the first call; every later call returns that same one.
        fun getInstance(): EcommDataLayerManager {
            if(instance == null) {
                instance = EcommDataLayerManager()
            }
            return instance!!
        }

    }

    /**
     * A null plans array means failure. The error is posted before completion runs, and a blank
     * message falls back to a fixed text.
     */
    fun getEcommPlans(completion : (plans : Array<EcommPlanResult>?) -> Unit) {
        apiClient.getPlans { plans, errorMessage ->
            if (plans == null) {
                reportError(errorMessage.ifBlank { "Getting plans - failed" }, false)
            }
            completion(plans)
        }
    }
    /**
     * Same failure handling as getEcommPlans, but it uses the client's getPlans12 request.
     */
    fun getEcommPlans12(completion : (plans : Array<EcommPlanResult>?) -> Unit) {
        apiClient.getPlans12 { plans, errorMessage ->
            if (plans == null) {
                reportError(errorMessage.ifBlank { "Getting plans - failed" }, false)
            }
            completion(plans)
        }
    }

    /**
     * Routes a failure to exactly one of the two LiveData fields, chosen by unAuthorized.
     */
    private fun reportError(errorMessage: String, unAuthorized: Boolean) {
        if (unAuthorized) {
            authenticationFailed.postValue(true)
        } else {
            try {
                // postValue works on any thread and publishes the message once, on the main thread.
                error.postValue(errorMessage)
            } catch(e: IllegalStateException) { }

        }
    }

    /**
     * A null checkout result counts as failure: the message, or the fixed fallback when blank, is
     * posted before the completion receives the null.
     */
    fun postPriceCalculation(productSKU: String, zip: String, completion: (EcommCheckoutResult?) -> Unit) {
        apiClient.postPriceCalculation(productSKU, zip) { checkoutResult, errorMessage ->
            if (checkoutResult == null) {
                reportError(errorMessage.ifBlank { "Getting plans - failed" }, false)
            }
            completion(checkoutResult)
        }
    }
    /**
     * Passes every field to the client unchanged and in the same order; msisdn and orderId default
     * to null.
     */
    fun postPurchaseCheckout(
         firstName: String,
         lastName: String,
         email: String,
         msisdn: String? = null,
         billingAddress1: String,
         billingAddress2: String?,
         billingCity: String,
         billingState: String,
         billingZipCode: String,
         shippingAddress1: String,
         shippingAddress2: String?,
         shippingCity: String,
         shippingState: String,
         shippingZipCode: String,
         ccToken: String,
         paymentProvider: String,
         productId: String,
         sku: String,
         isEsim: Boolean,
         isRegularShipping: Boolean,
         orderId: String? = null,
         lnSessionId: String?,
         deviceData: String?,
        completion: (EcommPurchaseResult?, String?, LnErrorStatus) -> Unit
    ) {
        apiClient.postPurchaseCheckout(
            firstName,
            lastName,
            email,
            msisdn,
            billingAddress1,
            billingAddress2,
            billingCity,
            billingState,
            billingZipCode,
            shippingAddress1,
            shippingAddress2,
            shippingCity,
            shippingState,
            shippingZipCode,
            ccToken,
            paymentProvider,
            productId,
            sku,
            isEsim,
            isRegularShipping,
            orderId,
            lnSessionId,
            deviceData
        ) { purchaseResult, errorMessage, deeplinkUrl, errorCode ->
            if (purchaseResult == null) {
                reportError(errorMessage.ifBlank { "Getting plans - failed" }, false)
            }
            // Only code 403 maps to REJECT; any other code, including one that arrives with a null
            // result, gives NO_ERROR. Example: a null result with code 500 posts the error text
            // and then completes with NO_ERROR. The deeplink URL is passed through as received.
            completion(purchaseResult, deeplinkUrl, if (errorCode == 403) LnErrorStatus.REJECT else LnErrorStatus.NO_ERROR) }
    }

    /**
     * Builds a new client from the given context and replaces any earlier one. Call this before
     * any request.
     */
    fun setContext(context : Context) {
        apiClient = EcommApiClient(context)
    }
}
