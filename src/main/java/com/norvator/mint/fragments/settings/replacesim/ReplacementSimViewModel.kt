package com.norvator.mint.fragments.settings.replacesim

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.norvator.mint.model.CheckoutResult
import com.norvator.mint.model.CheckoutStatusResult
import com.norvator.mint.model.ShippingAddress
import com.norvator.mint.viewmodels.EnterAddressViewModel
import com.norvator.mint.viewmodels.activation.LoadingStatus
import com.norvator.mint.viewmodels.data.DataLayerManager
import com.norvator.mint.viewmodels.settings.OtpVerificationState

/**
 * State of ordering a replacement SIM: the quote, the card on file, the delivery address and the
 * order itself. The order is protected by a one-time code: the first attempt has none, the
 * backend sends one by SMS and answers OTP_VERIFICATION_403 with its verdict; the verification
 * screen hands the code back through smsVerificationCodeReceived.
 */
class ReplacementSimViewModel(application: Application) : EnterAddressViewModel(application) {

    private val dataLayer: DataLayerManager get() = DataLayerManager.getInstance()

    val checkoutResult = MutableLiveData<CheckoutResult?>()
    val areTaxesExpanded = MutableLiveData<Boolean?>(false)
    val shippingAddress = MutableLiveData<ShippingAddress?>()
    val otpVerificationState = MutableLiveData<OtpVerificationState?>()
    val smsVerificationCodeReceived = MutableLiveData<String?>()
    val processingStatus = MutableLiveData<LoadingStatus?>()
    /** Whether the order is an eSIM's (Order my eSIM: no delivery) rather than a SIM card's. */
    private var esim = false
    /** The ICCID of the eSIM once it is ordered, as the line's replacement status names it. */
    val esimIccid = MutableLiveData<String?>()

    /** Loads the price of a replacement SIM (item, taxes, fees, total). */
    fun loadCheckoutData() {
        checkoutResult.value = null
        dataLayer.getSimReplacementRecharge { checkoutResult.value = it }
    }

    /** Follows the card on file while owner lives, and loads it anew. */
    fun loadBillingData(owner: LifecycleOwner) {
        dataLayer.billing.observe(owner) { billingData.value = it }
        dataLayer.getBilling(true) { billingData.value = it }
    }

    /** Loads the delivery address on file into shippingAddress and the address fields. */
    fun loadShippingAddress() {
        dataLayer.getShippingAddress { address ->
            if (address != null) {
                shippingAddress1.value = address.address1
                shippingAddress2.value = address.address2
                shippingCity.value = address.city
                shippingState.value = address.state
                shippingZip.value = address.zip
            }
            shippingAddress.value = address
        }
    }

    /** Checks the typed address against the address service (addressVerificationProcess). */
    fun verifyAddress(address1: String, address2: String, city: String, state: String, zip: String) {
        shippingAddress1.value = address1
        shippingAddress2.value = address2
        shippingCity.value = city
        shippingState.value = state
        shippingZip.value = zip
        val current = shippingAddress.value
        shippingAddress.value = ShippingAddress(
            current?.firstName, current?.lastName, current?.email, address1, address2, city, state, zip, null, null, null
        )
        verifyAddress()
    }

    /** Pay Now: saves the delivery address, then orders without a code (the backend sends one). */
    fun confirmPurchaseNewSim(deviceData: String?) {
        esim = false
        processingStatus.value = LoadingStatus.LOADING
        val address = shippingAddress.value
        if (address == null) {
            order(null, deviceData)
            return
        }
        dataLayer.updateShippingAddress(address, { _, ok, _ ->
            if (ok) order(null, deviceData) else processingStatus.value = LoadingStatus.ERROR
        })
    }

    /** Order my eSIM: orders the eSIM without a code (the backend sends one). */
    fun orderEsim(deviceData: String?) {
        esim = true
        processingStatus.value = LoadingStatus.LOADING
        order(null, deviceData)
    }

    /** Orders again with the code the user typed. */
    fun payForNewSim(verificationCode: String?, payPalDeviceData: String?) {
        processingStatus.value = LoadingStatus.LOADING
        order(verificationCode, payPalDeviceData)
    }

    private fun order(verificationCode: String?, deviceData: String?) {
        val payment = if (billingData.value?.paymentProvider == "paypal") "paypal" else "cc"
        if (esim) {
            dataLayer.postESimReplacementRecharge(payment, verificationCode, deviceData) { result, message ->
                ordered(result, message == "OTP_VERIFICATION_403", verificationCode)
            }
        } else {
            dataLayer.payForNewSim(payment, deviceData, verificationCode) { result, _, needsCode, _ -> ordered(result, needsCode == true, verificationCode) }
        }
    }

    private fun ordered(result: CheckoutStatusResult?, needsCode: Boolean, verificationCode: String?) {
        val ordered = result != null && !result.status.equals("failed", ignoreCase = true)
        when {
            needsCode -> {
                otpVerificationState.value = OtpVerificationState.PENDING
                processingStatus.value = LoadingStatus.NOT_STARTED
            }
            ordered && esim -> dataLayer.checkSimReplacementStatus { status, _ ->
                esimIccid.value = status?.iccid
                processingStatus.value = LoadingStatus.SUCCESS
            }
            ordered -> processingStatus.value = LoadingStatus.SUCCESS
            else -> {
                // A refused code goes back to the code screen with its verdict.
                val verdict = OtpVerificationState.fromMessage(dataLayer.error.value)
                if (verificationCode != null && verdict != null) {
                    otpVerificationState.value = verdict
                    processingStatus.value = LoadingStatus.NOT_STARTED
                } else {
                    processingStatus.value = LoadingStatus.ERROR
                }
            }
        }
    }
}
