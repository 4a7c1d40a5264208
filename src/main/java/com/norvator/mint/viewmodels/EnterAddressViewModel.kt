/*
 * Keeps the contact, shipping, billing, zip-detection and address-verification state that order
 * screens observe as LiveData. Each validate method trims its input and checks it. It writes the
 * trimmed value to its LiveData only when the check passes, so a failing input leaves the earlier
 * value in place. processZipCode starts a reverse-geocode request and a zip-compatibility request
 * together. Their callbacks share loadingZipStatus and the shipping fields, so the order in which
 * they arrive shapes the result. verifyAddress sends the stored shipping fields to the address
 * service and reports the outcome through addressVerificationProcess and validatedAddress.
 * setupEmptyModel and the clear methods reset every field to null or false before a new order.
 */
package com.norvator.mint.viewmodels

import android.app.Application
import android.text.SpannableStringBuilder

import androidx.lifecycle.MutableLiveData

import com.norvator.mint.baseFiles.MintBasePurchaseViewModelData
import com.norvator.mint.baseFiles.ui_utils.MintHelper
import com.norvator.mint.model.AddressVerificationResult
import com.norvator.mint.tracking.TrackingManager
import com.norvator.mint.viewmodels.activation.LoadingStatus
import com.norvator.mint.viewmodels.data.SimsDataLayerManager

abstract class EnterAddressViewModel(application: Application) : MintBasePurchaseViewModelData(application) {

    // Location data - Device location
    val isZipAutoDetection = MutableLiveData<Boolean>()
    /**
     * processZipCode sets this to LOADING, and the checkZip callback sets it to SUCCESS or ERROR.
     * The reverse-geocode callback reads it.
     */
    val loadingZipStatus = MutableLiveData<LoadingStatus>()
    /**
     * Holds "unsupported_zip" once checkZip refuses a zip. clearLocationValues empties it.
     */
    val zipError = MutableLiveData<String>()
    val locationRejected = MutableLiveData<Boolean>()
    val detectedZip = MutableLiveData<String>()
    val detectedCity = MutableLiveData<String>()
    val detectedStreet = MutableLiveData<String>()
    val detectedState = MutableLiveData<String>()
    /**
     * The last zip that checkZip accepted as compatible.
     */
    val compatibilityZip = MutableLiveData<String>()
    val dealerId = MutableLiveData<String>()

    // Order data - Contact
    val firstName = MutableLiveData<String>()
    val lastName = MutableLiveData<String>()
    /**
     * Built by generateFullName from firstName and lastName, never from direct input.
     */
    val fullName = MutableLiveData<String>()
    val email = MutableLiveData<String>()
    val msisdn = MutableLiveData<String>()
    val tenure = MutableLiveData<String>()

    /**
     * This class only ever resets these flags to false.
     */
    val firstNameValidated = MutableLiveData<Boolean>()
    val lastNameValidated = MutableLiveData<Boolean>()
    val emailValidated = MutableLiveData<Boolean>()
    val msisdnValidated = MutableLiveData<Boolean>()

    // Order data - Shipping address
    val shippingAddress1 = MutableLiveData<String>()
    val shippingAddress2 = MutableLiveData<String>()
    val shippingCity = MutableLiveData<String>()
    val shippingState = MutableLiveData<String>()
    val shippingZip = MutableLiveData<String>()

    /**
     * Starts as false, so billing follows shipping until the user says otherwise.
     */
    val isBillingAddressDifferent = MutableLiveData<Boolean>()
    val isEcommBillingAddressSame = MutableLiveData<Boolean>()

    // Order data - Billing address
    val billingAddress1 = MutableLiveData<String>()
    val billingAddress2 = MutableLiveData<String>()
    val billingCity = MutableLiveData<String>()
    val billingState = MutableLiveData<String>()
    val billingZip = MutableLiveData<String>()

    val shippingAddress1Validated = MutableLiveData<Boolean>()
    val shippingAddress2Validated = MutableLiveData<Boolean>()
    val shippingCityValidated = MutableLiveData<Boolean>()
    val shippingZipValidated = MutableLiveData<Boolean>()
    val shippingStateValidated = MutableLiveData<Boolean>()
    val billingAddress1Validated = MutableLiveData<Boolean>()
    val billingAddress2Validated = MutableLiveData<Boolean>()
    val billingCityValidated = MutableLiveData<Boolean>()
    val billingZipValidated = MutableLiveData<Boolean>()
    val billingStateValidated = MutableLiveData<Boolean>()

    // Address Verification
    val addressVerificationProcess = MutableLiveData<AddressVerificationStatus>()
    /**
     * Set only in the CORRECTION case, to the service's suggested address.
     */
    val validatedAddress = MutableLiveData<AddressVerificationResult?>()

    // Location rejection
    val locationInitiallyRejected = MutableLiveData<Boolean>()


    /**
     * Open so a subclass can extend the reset. The subclass shown calls super first and then
     * resets its own flags.
     */
    open fun setupEmptyModel() {
        compatibilityZip.value = null
        firstName.value = null
        lastName.value = null
        fullName.value = null
        email.value = null
        msisdn.value = null
        tenure.value = null
        firstNameValidated.value = false
        lastNameValidated.value = false
        emailValidated.value = false
        msisdnValidated.value = false
        clearLocationValues()
        clearAddressValues()
        clearAddressValidationValues()

        firstName.value = null
        lastName.value = null
        fullName.value = null
        email.value = null
        msisdn.value = null
        firstNameValidated.value = false
        lastNameValidated.value = false
        emailValidated.value = false
        msisdnValidated.value = false
        clearLocationValues()
        clearAddressValues()
        clearAddressValidationValues()
    }

    /**
     * Also clears compatibilityZip and sets zip loading back to NOT_STARTED, so the next zip
     * lookup starts from scratch.
     */
    fun clearLocationValues() {
        isZipAutoDetection.value = false
        loadingZipStatus.value = LoadingStatus.NOT_STARTED
        zipError.value = null
        locationRejected.value = false
        detectedZip.value = null
        detectedCity.value = null
        detectedStreet.value = null
        detectedState.value = null
        compatibilityZip.value = null
        locationInitiallyRejected.value = false
    }

    /**
     * Resets both addresses and all their validated flags, and sets isBillingAddressDifferent to
     * false.
     */
    fun clearAddressValues() {
        isBillingAddressDifferent.value = false
        isEcommBillingAddressSame.value = false
        shippingAddress1.value = null
        shippingAddress2.value = null
        shippingCity.value = null
        shippingState.value = null
        shippingZip.value = null
        billingAddress1.value = null
        billingAddress2.value = null
        billingCity.value = null
        billingState.value = null
        billingZip.value = null
        shippingAddress1Validated.value = false
        shippingAddress2Validated.value = false
        shippingCityValidated.value = false
        shippingZipValidated.value = false
        shippingStateValidated.value = false
        billingAddress1Validated.value = false
        billingAddress2Validated.value = false
        billingCityValidated.value = false
        billingZipValidated.value = false
        billingStateValidated.value = false
    }

    /**
     * verifyAddress calls this first, so a suggestion from an earlier check never outlives a new
     * one.
     */
    fun clearAddressValidationValues() {
        addressVerificationProcess.value = AddressVerificationStatus.NOT_STARTED
        validatedAddress.value = null
    }

    /**
     * Rejects a name that is null, empty, or shorter than 2 characters after trimming. For
     * example, " A " becomes "A" and fails, while " Al " stores "Al" and rebuilds fullName.
     */
    fun validateFirstName(firstName: String?): Boolean {
        var trimmedFirstName = firstName?.trim()
        if (trimmedFirstName.isNullOrEmpty()) {
            return  false
        }else if (trimmedFirstName.length < 2) {
            return false
        }
        this.firstName.value = trimmedFirstName
        generateFullName()
        return true
    }

    /**
     * Follows the same rule as validateFirstName, and a passing value also rebuilds fullName.
     */
    fun validateLastName(lastName: String?): Boolean {
        var trimmedLastName = lastName?.trim()
        if (trimmedLastName.isNullOrEmpty()) {
            return  false
        }else if (trimmedLastName.length < 2) {
            return false
        }
        this.lastName.value = trimmedLastName
        generateFullName()
        return true
    }

    /**
     * Adds a space after the first name whenever one is set. For example, first "Al" with no last
     * name gives "Al " with a trailing space, and with both names empty the result is "".
     */
    fun generateFullName() {
        val fullName = SpannableStringBuilder("")
        if (!firstName.value.isNullOrEmpty()) {
            fullName.append(firstName.value)
            fullName.append(" ")
        }
        if (!lastName.value.isNullOrEmpty()) {
            fullName.append(lastName.value)
        }
        this.fullName.value = fullName.toString()
    }

    /**
     * The input is trimmed, then checked and stored.
     */
    fun validateEmail(email: String?): Boolean {
        var trimmedEmail = email?.trim()
        // checkEmailPattern returns false for null, so a null input fails here before anything is
        // stored.
        if (!checkEmailPattern(trimmedEmail)) {
            return false
        }
        this.email.value = trimmedEmail
        return true
    }

    fun checkEmailPattern(email: String?): Boolean {
        return Regex("^([a-zA-Z0-9_\\-\\.+]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,}|[0-9]{1,3})(\\]?)$").matches(email?.trim() ?: return false)
    }

    /**
     * The input is not trimmed, and the length must be exactly 10 characters of any kind. For
     * example, "5551234567" passes, but "555 123 4567" has 12 characters and fails.
     */
    fun validateMsisdn(msisdn: String?): Boolean {
        if (msisdn.isNullOrEmpty()) {
            return false
        }else if (msisdn.length != 10) {
            return false
        }
        this.msisdn.value = msisdn
        return true
    }

    /**
     * Required field: the only check is that it is non-empty after trimming.
     */
    fun validateShippingAddress1(address: String?): Boolean {
        var trimmedAddress = address?.trim()
        if (trimmedAddress.isNullOrEmpty()) {
            return  false
        }
        shippingAddress1.value = trimmedAddress
        return true
    }

    /**
     * Optional line. It always returns true and stores the trimmed value, even when that value is
     * null or empty.
     */
    fun validateShippingAddress2(address: String?): Boolean {
        shippingAddress2.value = address?.trim()
        return true
    }

    fun validateShippingCity(city: String?): Boolean {
        var trimmedCity = city?.trim()
        if (trimmedCity.isNullOrEmpty()) {
            return  false
        }
        shippingCity.value = trimmedCity
        return true
    }

    fun validateShippingState(state: String?): Boolean {
        var trimmedState = state?.trim()
        if (trimmedState.isNullOrEmpty()) {
            return  false
        }
        shippingState.value = trimmedState
        return true
    }

    /**
     * Requires at least 5 characters after trimming, with no upper limit and no digit check. For
     * example, "12345-6789" passes and "1234" fails.
     */
    fun validateShippingZip(zip: String?): Boolean {
        var trimmedZip = zip?.trim()
        if (trimmedZip.isNullOrEmpty()) {
            return  false
        }else if (trimmedZip.length < 5) {
            return false
        }
        shippingZip.value = trimmedZip
        return true
    }

    fun validateBillingAddress1(address: String?): Boolean {
        var trimmedAddress = address?.trim()
        if (trimmedAddress.isNullOrEmpty()) {
            return  false
        }
        billingAddress1.value = trimmedAddress
        return true
    }

    fun validateBillingAddress2(address: String?): Boolean {
        billingAddress2.value = address?.trim()
        return true
    }

    fun validateBillingCity(city: String?): Boolean {
        var trimmedCity = city?.trim()
        if (trimmedCity.isNullOrEmpty()) {
            return  false
        }
        billingCity.value = trimmedCity
        return true
    }

    fun validateBillingState(state: String?): Boolean {
        var trimmedState = state?.trim()
        if (trimmedState.isNullOrEmpty()) {
            return  false
        }
        billingState.value = trimmedState
        return true
    }

    /**
     * Follows the same 5-character minimum as the shipping zip.
     */
    fun validateBillingZip(zip: String?): Boolean {
        var trimmedZip = zip?.trim()
        if (trimmedZip.isNullOrEmpty()) {
            return false
        }else if (trimmedZip.length < 5) {
            return false
        }
        billingZip.value = trimmedZip
        return true
    }

    /**
     * Clears only the detected zip, city and street and the loading status. detectedState,
     * compatibilityZip and zipError keep their values.
     */
    fun resetZipDetection() {
        detectedZip.value = null
        detectedCity.value = null
        detectedStreet.value = null
        loadingZipStatus.value = LoadingStatus.NOT_STARTED
    }

    /**
     * The two requests below run independently. When addressFromEcomm is true, an accepted zip
     * leaves shippingZip and its flag unchanged.
     */
    fun processZipCode(zip: String, addressFromEcomm: Boolean = false) {
        loadingZipStatus.value = LoadingStatus.LOADING
        // If this answer arrives after checkZip has refused the zip, the shipping city and state
        // are not filled. If it arrives first, a later refusal clears them again.
        SimsDataLayerManager.getInstance().reverseGeocodeZip(zip) { result ->
            if (result != null) {
                detectedCity.value = MintHelper.createLocationString(result)
                // a zip that checkZip already refused keeps its shipping fields cleared
                if (loadingZipStatus.value != LoadingStatus.ERROR) {
                    shippingCity.value = result.placeName
                    shippingState.value = result.stateAbbreviation
                }
            }
        }
        // A compatible zip becomes compatibilityZip, sets the status to SUCCESS, and, outside the
        // ecomm case, fills and validates shippingZip.
        SimsDataLayerManager.getInstance().checkZip(zip) { compatible ->
            if (compatible) {
                compatibilityZip.value = zip
                loadingZipStatus.value = LoadingStatus.SUCCESS
                if (!addressFromEcomm) {
                    shippingZip.value = zip
                    shippingZipValidated.value = true
                }
            } else {
                zipError.value = "unsupported_zip"
                loadingZipStatus.value = LoadingStatus.ERROR
                // Clear zip detection values
                shippingZip.value = null
                shippingCity.value = null
                shippingState.value = null
                shippingCityValidated.value = false
                shippingZipValidated.value = false
                shippingStateValidated.value = false
            }
        }
    }

    fun verifyAddress() {
        clearAddressValidationValues()
        addressVerificationProcess.value = AddressVerificationStatus.LOADING
        if (shippingAddress1.value == null || shippingCity.value == null || shippingState.value == null || shippingZip.value == null) {
            addressVerificationProcess.value = AddressVerificationStatus.ERROR
        } else {
            if (shippingAddress2.value == null) {
                shippingAddress2.value = ""
            }
            SimsDataLayerManager.getInstance().verifyAddress(shippingAddress1.value!!, shippingAddress2.value, shippingCity.value!!,
                shippingState.value!!, shippingZip.value!!) { results, error ->
                if (results != null) {
                    if (results.isEmpty()) {
                        addressVerificationProcess.value = AddressVerificationStatus.NOT_FOUND
                        TrackingManager.getInstance().trackNetworkDebugEvent("Not Found")
                    } else {
                        // Only the first result counts, and every field must be exactly equal. A
                        // case difference such as "Main St" against "MAIN ST" leads to CORRECTION.
                        val verifiedResult = results[0]
                        if (shippingAddress1.value == verifiedResult.address1 &&
                            shippingAddress2.value == verifiedResult.address2 &&
                            shippingCity.value == verifiedResult.city &&
                            shippingZip.value == verifiedResult.zip &&
                            shippingState.value == verifiedResult.state) {
                            addressVerificationProcess.value = AddressVerificationStatus.VALIDATED
                            TrackingManager.getInstance().trackNetworkDebugEvent("Validated")
                        } else {
                            validatedAddress.value = verifiedResult
                            addressVerificationProcess.value = AddressVerificationStatus.CORRECTION
                            TrackingManager.getInstance().trackNetworkDebugEvent("Correction")
                        }
                    }
                } else {
                    // A null results list counts as ERROR, whatever the error argument holds.
                    addressVerificationProcess.value = AddressVerificationStatus.ERROR
                    TrackingManager.getInstance().trackNetworkDebugEvent("Error")
                }
            }
        }
    }

}
