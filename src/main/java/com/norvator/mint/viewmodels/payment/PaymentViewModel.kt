/*
 * Holds the state of the payment screens and turns card input into tokenized billing records that
 * are sent to the server. The UI passes raw input to the validate methods, which store accepted
 * values in the edited LiveData fields. A save method then fetches a Braintree client token from a
 * data-layer manager, builds a Card from those values, tokenizes it with CardClient and hands the
 * nonce to a handle*Nonce method. That method turns the nonce into a BillingInfo through
 * buildBillingInfo and either keeps it in LiveData or posts it, reporting progress through
 * isSaving, isSaved, processingKidsPlan and error. Existing billing flows the other way:
 * askForBillingInfo or loadBillingData fetch it, updateBillingInfo publishes it, and
 * toBillingModel formats the masked display strings.
 */
package com.norvator.mint.viewmodels.payment

import android.app.Application

import androidx.fragment.app.Fragment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope

import com.braintreepayments.api.card.Card
import com.braintreepayments.api.card.CardClient
import com.braintreepayments.api.card.CardNonce
import com.braintreepayments.api.card.CardResult
import com.braintreepayments.api.datacollector.DataCollector
import com.braintreepayments.api.datacollector.DataCollectorRequest
import com.braintreepayments.api.datacollector.DataCollectorResult
import com.braintreepayments.api.paypal.PayPalAccountNonce
import com.norvator.mint.MainApplication
import com.norvator.mint.fragments.payment.AddPaymentFragment
import com.norvator.mint.google.pay.GooglePayManager
import com.norvator.mint.model.AccountResult
import com.norvator.mint.model.BillingInfo
import com.norvator.mint.model.BillingResult
import com.norvator.mint.model.Expiration
import com.norvator.mint.tracking.EventPropertyValue
import com.norvator.mint.tracking.TrackingManager
import com.norvator.mint.viewmodels.activation.LoadingStatus
import com.norvator.mint.viewmodels.activation.Luhn
import com.norvator.mint.viewmodels.data.DataLayerManager
import com.norvator.mint.viewmodels.data.SimsDataLayerManager

import java.util.Calendar

import kotlinx.coroutines.launch

import timber.log.Timber

//
// PaymentViewModel
//
// This viewmodel is used in the payment flow. It collects the payment information
// and processes the payment and basic billing address collected.
//
class PaymentViewModel(application: Application) : AndroidViewModel(application) {

    //
    // Instance to allow monitoring of account changes to allow ui to update with current account
    // setting state
    //
    private lateinit var owner: LifecycleOwner

    /**
     * Created with the view model; init starts its readiness check in viewModelScope, so that
     * check is cancelled when the view model is cleared.
     */
    val googlePayManager = GooglePayManager()

    //
    // Variable to keep track of whether the user is activating state.
    //
    var isActivating = MutableLiveData<Boolean?>()

    //
    // Variable to keep track of whether the user is editing the payment information within the
    // application.
    //
    var isEditing = MutableLiveData<Boolean?>()

    //
    // Variable to keep track of whether payment information is loaded for user account.
    //
    var isEmpty = MutableLiveData<Boolean?>()

    //
    // Variable to keep track of whether the application is making asynchronous call to
    // server to get or set payment information.
    //
    var isLoading = MutableLiveData<Boolean?>()

    //
    // Variable to keep track of whether the user is ordering a new phone number.
    //
    var isOrderFlow = MutableLiveData<Boolean?>()

    //
    // Live data object for the user billing information from server.
    //
    val billingInfo = MutableLiveData<BillingResult?>()

    //
    // Live data object for the user billing information from server populated for display in UI.
    //
    val billingModel = MutableLiveData<BillingModel?>()

    //
    // Enum structure to contain field value type
    //
    val billingOption = MutableLiveData<BillingDialogOption?>()

    //
    // Live data object for newly posted and edited credit card.
    //
    val editedCreditCard = MutableLiveData<String?>()

    //
    // Live data object for newly posted and edited month of credit card expiration.
    //
    val editedExpirationMonth = MutableLiveData<String?>()

    //
    // Live data object for newly posted and edited year of credit card expiration.
    //
    val editedExpirationYear = MutableLiveData<String?>()

    //
    // Live data object for newly posted and edited zipcode of credit card.
    //
    val editedZip = MutableLiveData<String?>()

    //
    // Live data object for newly posted and edited cvv of credit card.
    //
    val editedCvv = MutableLiveData<String?>()

    //
    // Live data object for first line of shipping address of credit card.
    //
    val shippingAddress1 = MutableLiveData<String?>()

    //
    // Live data object for second line of shipping address of credit card.
    //
    val shippingAddress2 = MutableLiveData<String?>()

    //
    // Live data object for city of shipping address of credit card.
    //
    val shippingCity = MutableLiveData<String?>()

    //
    // Live data object for state of shipping address of credit card.
    //
    val shippingState = MutableLiveData<String?>()

    //
    // Live data object for zipcode of shipping address of credit card.
    //
    val shippingZip = MutableLiveData<String?>()

    //
    // Live data objects for validation of various credit card elements.
    //
    val creditCartValidated = MutableLiveData<Boolean?>()
    /**
     * Together with creditCartValidated, these four flags gate savePayment through isFormValid.
     * Each must be exactly true, so a null left by resetFields counts as not validated.
     */
    val expirationValidated = MutableLiveData<Boolean?>()
    val zipValidated = MutableLiveData<Boolean?>()
    val cvvValidated = MutableLiveData<Boolean?>()

    //
    // Live data objects containing detected text on screen for various credit card elements
    //
    val detectedCreditCard = MutableLiveData<String?>()
    /**
     * The detected values are cleared by resetDetectedCreditCardFields and are not read anywhere
     * in this class, so card data reaches the save methods only through the edited fields.
     */
    val detectedExpirationMonth = MutableLiveData<String?>()
    val detectedExpirationYear = MutableLiveData<String?>()
    val detectedCvv = MutableLiveData<String?>()

    //
    // Live data object to post error message.
    //
    val error = MutableLiveData<String?>()

    //
    // Live data object for if lifecycle application is saving card information. Used to set
    // progress bar in UI.
    //
    val isSaving = MutableLiveData<Boolean?>()

    //
    // Live data object for if lifecycle application has saved card information.
    //
    val isSaved = MutableLiveData<Boolean?>()

    //
    // Live data object for if current card is amex. This determines cvv length as the amex
    // card has a longer cvv.
    //
    val isAmex = MutableLiveData<Boolean?>()

    //
    // Live data object for expiration card error message.
    //
    val expirationValidatedMessage = MutableLiveData<String?>()

    //
    // Live data object for campus account billing information object. This contains the
    // tokenized bin, last four, and token.
    //
    val campusBillingInfo = MutableLiveData<BillingInfo?>()

    //
    // Live data object for e-commerce billing information object. This contains the
    // tokenized bin, last four, and token.
    //
    val ecommBillingInfo = MutableLiveData<BillingInfo?>()

    //
    // Live data object for account information object. This is used to get first name and
    // last name.
    //
    private var account = MutableLiveData<AccountResult?>()

    //
    // Live data objects containing user first and last name and zip.
    //
    val activationFirstName = MutableLiveData<String?>()
    /**
     * These are the fallbacks that buildBillingInfo and buildPayPalBillingInfo use when the loaded
     * account has no name; init sets all three to null.
     */
    val activationLastName = MutableLiveData<String?>()
    val activationZip = MutableLiveData<String?>()

    //
    // Live data objects for paypal.
    //
    val isPayPalLoaded = MutableLiveData<Boolean?>()
    /**
     * Within this class, isPayPalLoaded, isPayPalSaving, isPayPalSaved, payPalToken and
     * payPalEmail are only reset to false or null, by resetFields.
     */
    val isPayPalSaving = MutableLiveData<Boolean?>()
    val isPayPalSaved = MutableLiveData<Boolean?>()
    val payPalToken = MutableLiveData<String?>()
    val payPalEmail = MutableLiveData<String?>()
    /**
     * Filled asynchronously by getDeviceData when device data collection succeeds, and cleared by
     * resetFields.
     */
    val payPalDeviceData = MutableLiveData<String>()
    /**
     * Starts at false and is not changed anywhere in this class.
     */
    val isReadyToPayGoogle = MutableLiveData<Boolean>(false)

    // Live data for the payment method
    val selectedPaymentType = MutableLiveData<PaymentMethodOption?>()

    // Live data for the kids plan payment processing status.
    val processingKidsPlan = MutableLiveData<LoadingStatus?>()

    /**
     * Starts in activation mode with editing off, so savePayment takes the SimsDataLayerManager
     * route until askForBillingInfo changes isActivating.
     */
    init {
        isEditing.value = false
        isActivating.value = true
        isOrderFlow.value = false
        activationFirstName.value = null
        activationLastName.value = null
        activationZip.value = null
        shippingAddress1.value = null
        shippingAddress2.value = null
        shippingCity.value = null
        shippingState.value = null
        shippingZip.value = null
        // The readiness check is launched without being awaited, so construction finishes before
        // the check completes.
        viewModelScope.launch {
            googlePayManager.verifyGooglePayReadiness()
        }
        // Kids-plan status starts as null, not NOT_STARTED; resetFields is what moves it to
        // NOT_STARTED.
        processingKidsPlan.value = null
    }

    // Observers created
    private val accountObserver = Observer { result: AccountResult? ->
        if (result != null) {
            // The account is kept so that buildBillingInfo can take the cardholder name from it.
            // getBilling then loads the stored billing, and updateBillingInfo publishes either
            // that card or an empty editable form. A null account is ignored and leaves isLoading
            // unchanged.
            account.postValue(result)
            DataLayerManager.instance.getBilling(false) { billingResult: BillingResult? ->
                updateBillingInfo(billingResult)
            }
        }
    }
    /**
     * Used during activation, and no billing request is made here. A non-null trial account clears
     * any card on screen and opens an empty form in edit mode, while isLoading is cleared even
     * when the result is null.
     */
    private val trialAccountObserver = Observer { result: AccountResult? ->
        if (result != null) {
            account.postValue(result)
            billingModel.postValue(null)
            billingInfo.postValue(null)
            isEditing.postValue(true)
            isEmpty.postValue(true)
        }
        // LiveData delivers observer callbacks on the main thread, which is what allows setValue
        // here next to the postValue calls. The posted values land after isLoading has already
        // turned false.
        isLoading.value = false
    }

    // this function builds the paypal billing payload for paypal - used in the paypal processing
    fun buildPayPalBillingInfo(payPalNonce: PayPalAccountNonce): BillingInfo {
        // Mirrors buildBillingInfo for a PayPal nonce, with the same name and expiry rules. It
        // sets no bin or last four, sets method to "paypal" and puts the nonce string in
        // paypageRegistrationId.
        val billingInfo = BillingInfo()

        Timber.w("*** bt first: ${activationFirstName.value}")
        Timber.w("*** bt last: ${activationLastName.value}")
        Timber.w("*** bt email: ${activationZip.value}")

        // populate first name, last name, postal code
        if (account.value?.firstName != null) {
            // The first name comes from the loaded account, then from the activation name, and
            // otherwise is an empty string, so it is never null here.
            billingInfo.firstName = account.value!!.firstName
        } else if (activationFirstName.value != null) {
            billingInfo.firstName = activationFirstName.value
        } else {
            billingInfo.firstName = ""
        }
        if (account.value?.lastName != null) {
            billingInfo.lastName = account.value!!.lastName
        } else if (activationFirstName.value != null) {
            billingInfo.lastName = activationLastName.value
        } else {
            billingInfo.lastName = ""
        }
        billingInfo.processorId = "braintree"
        // The zip comes from the validated edited zip, then from the activation zip, and otherwise
        // is an empty string.
        if (editedZip.value != null) {
            billingInfo.zip = editedZip.value
        } else if (activationZip.value != null) {
            billingInfo.zip = activationZip.value
        } else {
            billingInfo.zip = ""
        }
        // The CVV is copied exactly as validated; it is null if validateCvv never accepted a
        // value.
        billingInfo.cvv = editedCvv.value
        // Expiration needs both parts. validateExpiration stores two-digit strings, so "09" and
        // "27" become Expiration(9, 27) after toInt, and a missing part sends exp as null.
        if (editedExpirationMonth.value != null && editedExpirationYear.value != null) {
            billingInfo.exp = Expiration(editedExpirationMonth.value!!.toInt(), editedExpirationYear.value!!.toInt())
        } else {
            billingInfo.exp = null
        }
        billingInfo.paypageRegistrationId = payPalNonce.string
        billingInfo.method = "paypal"
        return billingInfo
    }

    /**
     * Each flag must be exactly true, so null (never validated, or reset) fails just as false
     * does. Only savePayment calls this check; the other save methods do not.
     */
    private fun isFormValid(): Boolean {
        return creditCartValidated.value == true && cvvValidated.value == true && zipValidated.value == true && expirationValidated.value == true
    }

    // this function handles the tokenized card and performs campus billing processing.
    private fun handleCardNonce(paymentMethodNonce: CardNonce?, unauth: Boolean, error: Exception?) {
        // Shared by the activation route of savePayment, savePaymentCampus and savePaymentOrder. A
        // null nonce is treated as a tokenization failure. Otherwise the BillingInfo is stored in
        // campusBillingInfo before the order-flow check, so it is kept on both branches.
        Timber.w("*** BT tokenization success")
        paymentMethodNonce?.let { cardNonce ->
            Timber.w("*** BT tokenization nonce: ${cardNonce.string}")

            // create the server billing information object
            val billingInfo = buildBillingInfo(cardNonce)

            // store the campus billing information
            campusBillingInfo.value = billingInfo
            // In the order flow nothing is sent to the server: the card counts as saved as soon as
            // it is tokenized and stored in campusBillingInfo.
            if (isOrderFlow.value == true) {
                isSaving.value = false
                isSaved.value = true
                Timber.w("*** bt is saved - order")
            } else {
                // post to the server the billing information
                if (unauth) {
                    // unauth selects postBillingNonAcc instead of postBilling; both callbacks
                    // handle the result the same way.
                    SimsDataLayerManager.instance.postBillingNonAcc(billingInfo) { result ->
                        if (!result) {
                            this.error.value = "Error in saving credit card"
                        } else {
                            // On success the displayed billing is rebuilt locally from what was
                            // sent rather than re-read from the server. The zip string is parsed
                            // to a Long (0 when null), and lastFour and exp are copied over.
                            var zip = 0L
                            if (billingInfo.zip != null) {
                                zip = billingInfo.zip!!.toLong()
                            }
                            val last4 = billingInfo.lastFour ?: ""
                            val billingResult = BillingResult(zip, last4, "cc", false, false, null, null, null, null, null, null, null)
                            billingResult.exp = billingInfo.exp
                            this.billingInfo.value = billingResult
                        }
                        // Saving ends on either outcome. isSaved mirrors the server result, so on
                        // failure observers see false together with the error message.
                        isSaving.value = false
                        isSaved.value = result
                        Timber.w("*** bt is saved $result")
                    }
                } else {
                    SimsDataLayerManager.instance.postBilling(billingInfo) { result ->
                        if (!result) {
                            this.error.value = "Error in saving credit card"
                        } else {
                            var zip = 0L
                            if (billingInfo.zip != null) {
                                zip = billingInfo.zip!!.toLong()
                            }
                            val last4 = billingInfo.lastFour ?: ""
                            val billingResult = BillingResult(zip, last4, "cc", false, false, null, null, null, null, null, null, null)
                            billingResult.exp = billingInfo.exp
                            this.billingInfo.value = billingResult
                        }
                        isSaving.value = false
                        isSaved.value = result
                        Timber.w("*** bt is saved $result")
                    }
                }
            }
        } ?: run {
            // The Failure error is only logged; the user sees the fixed tokenizing message
            // instead.
            Timber.w("*** BT tokenization error: ${error?.localizedMessage}")
            isSaving.value = false
            isSaved.value = false
            this.error.value = "Error in tokenizing credit card"
        }
    }

    // this function submits a nonce of a tokenized card to the server
    private fun handleCardNonceForBilling(
        paymentMethodNonce: CardNonce?,
        error: Exception?,
    ) {
        // Used by savePayment outside activation. Unlike handleCardNonce, it has no order-flow or
        // unauth branch, posts through DataLayerManager and leaves campusBillingInfo untouched.
        if (paymentMethodNonce != null) {
            Timber.w("*** BT tokenization success")
            Timber.w("*** BT tokenization nonce: ${paymentMethodNonce.string}")

            // create the server billing information object
            val billingInfo = buildBillingInfo(paymentMethodNonce)

            // post to the server the billing information
            DataLayerManager.instance.postBilling(billingInfo) { result: Boolean, errorMessage: String ->
                if (!result) {
                    this.error.value = "Error in saving credit card"
                    // The server's message goes only to tracking; the error shown to the user
                    // stays the fixed text above.
                    TrackingManager.instance.paymentMethodError(errorMessage, EventPropertyValue.addPaymentMethod)
                } else {
                    // Same local rebuild as in handleCardNonce, so the screen shows the new card's
                    // last four and expiry without another fetch.
                    var zip = 0L
                    if (billingInfo.zip != null) {
                        zip = billingInfo.zip!!.toLong()
                    }
                    val last4 = billingInfo.lastFour ?: ""
                    val billingResult = BillingResult(zip, last4, "cc", false, false, null, null, null, null, null, null, null)
                    billingResult.exp = billingInfo.exp
                    // update the billing info with the most recent billing object
                    this.billingInfo.value = billingResult
                }
                isSaving.value = false
                isSaved.value = result
            }
        } else {
            // Reached when CardResult.Failure passed a null nonce; the exception is logged and
            // both saving flags end false.
            Timber.w("*** BT tokenization error: ${error?.localizedMessage}")
            isSaving.value = false
            isSaved.value = false
            this.error.value = "Error in tokenizing credit card"
        }
    }

    // this function handles tokenized card from braintree processing and stores it for e-commerce
    private fun handleEcommNonce(
        paymentMethodNonce: CardNonce?,
        error: Exception?,
    ) {
        // The e-commerce path only tokenizes. The BillingInfo is kept in ecommBillingInfo and
        // nothing is posted, so isSaved true here means tokenized, not stored on the server.
        Timber.w("*** BT tokenization success")
        paymentMethodNonce?.let { cardNonce ->
            Timber.w("*** BT tokenization nonce: ${cardNonce.string}")

            // create the server billing information object
            val billingInfo = buildBillingInfo(cardNonce)

            // save ecommerce variable
            ecommBillingInfo.value = billingInfo

            // Saving ends immediately, because no server call follows.
            isSaving.value = false
            isSaved.value = true
            Timber.w("*** bt is tokenized - ecomm")
        } ?: run {
            Timber.w("*** BT tokenization error: ${error?.localizedMessage}")
            isSaving.value = false
            isSaved.value = false
            this.error.value = "Error in tokenizing credit card"
        }
    }

    /**
     * Reports progress only through processingKidsPlan and never touches isSaving or isSaved. A
     * null nonce sets ERROR plus the tokenizing error text.
     */
    private fun handleKidsPlanNonce(
        paymentMethodNonce: CardNonce?,
        error: Exception?,
    ) {
        Timber.w("*** BT tokenization success")
        paymentMethodNonce?.let { cardNonce ->
            Timber.w("*** BT tokenization nonce: ${cardNonce.string}")

            // create the server billing information object
            val billingInfo = buildBillingInfo(cardNonce)

            // store the campus billing information
            campusBillingInfo.value = billingInfo
            if (isOrderFlow.value == true) {
                processingKidsPlan.value = LoadingStatus.ERROR
                Timber.w("*** bt is saved - order")
            } else {
                // post to the server the billing information
                SimsDataLayerManager.instance.postKidsCheckout(billingInfo) { result ->
                    if (!result) {
                        this.error.value = "Error in saving credit card"
                        processingKidsPlan.value = LoadingStatus.ERROR
                    } else {
                        // SUCCESS or ERROR follows the Boolean from the checkout callback; the
                        // error text is set only on failure.
                        processingKidsPlan.value = LoadingStatus.SUCCESS
                    }
                    Timber.w("*** bt is saved $result")
                }
                var zip = 0L
                if (billingInfo.zip != null) {
                    zip = billingInfo.zip!!.toLong()
                }
                val last4 = billingInfo.lastFour ?: ""
                val billingResult = BillingResult(zip, last4, "cc", false, false, null, null, null, null, null, null, null)
                billingResult.exp = billingInfo.exp
                // update the billing info with the most recent billing object
                this.billingInfo.value = billingResult
            }
        } ?: run {
            Timber.w("*** BT tokenization error: ${error?.localizedMessage}")
            processingKidsPlan.value = LoadingStatus.ERROR
            this.error.value = "Error in tokenizing credit card"
        }
    }

    /**
     * Receives billing fetched by accountObserver and by loadBillingData. A result shows the
     * stored card read-only, with isEditing and isEmpty false and a formatted BillingModel. Null
     * opens an empty form in edit mode. toBillingModel runs here, so a non-PayPal result must
     * carry exp.
     */
    private fun updateBillingInfo(billingResult: BillingResult?) {
        // get credit card information from server
        if (billingResult != null) {
            // post to the credit card information to the information form
            billingInfo.postValue(billingResult)
            billingModel.postValue(toBillingModel(billingResult))
            isEditing.postValue(false)
            isEmpty.postValue(false)
        } else {
            // post clean sheet of credit card information for user to input their own information
            billingModel.postValue(null)
            billingInfo.postValue(null)
            isEditing.postValue(true)
            isEmpty.postValue(true)
        }
        // isLoading is set synchronously while the other fields are posted, so it turns false
        // before the posted billing values arrive. This setValue also has to run on the main
        // thread.
        isLoading.value = false
    }

    /**
     * Picks the data source by flow: during activation it watches the trial account, otherwise the
     * main account. Removing before adding keeps repeated calls from registering the same observer
     * twice. observeForever keeps the observer active without a lifecycle, so only resetFields
     * detaches it.
     */
    fun askForBillingInfo(isInActivation: Boolean) {
        isLoading.value = true
        isActivating.value = isInActivation
        if (isInActivation) {
            SimsDataLayerManager.instance.getTrialAccount().removeObserver(trialAccountObserver)
            SimsDataLayerManager.instance.getTrialAccount().observeForever(trialAccountObserver)
        } else {
            DataLayerManager.instance.account.removeObserver(accountObserver)
            DataLayerManager.instance.account.observeForever(accountObserver)
        }
    }

    /**
     * Before taking the new fragment as owner, removes every observer the previous owner
     * registered on the account LiveData; the isInitialized check skips this on the first call.
     * Observers added with observeForever in askForBillingInfo have no owner and are not affected.
     */
    fun attach(fragment: AddPaymentFragment) {
        if (::owner.isInitialized) {
            DataLayerManager.instance.account?.removeObservers(owner)
        }
        owner = fragment
    }

    // this collects the braintree DeviceData for paypal processing.
    fun getDeviceData(fragment: Fragment? = null) {
        // Does nothing without a fragment, although the fragment is not used further. A client
        // token is fetched, then a DataCollector gathers device data, and only a Success with
        // non-null data is published. Every failure is swallowed, so payPalDeviceData keeps its
        // previous value and no error is shown.
        fragment?.let {
            try {
                DataLayerManager.instance.tokenizeBraintreeCreditCard { tokenization ->
                    tokenization?.let { token ->
                        try {
                            val dataCollector = DataCollector(MainApplication.applicationContext(), token)
                            val dataCollectorRequest = DataCollectorRequest(false)
                            // The collection callback runs later, and nothing checks the fragment
                            // again at that point.
                            dataCollector.collectDeviceData(MainApplication.applicationContext(), dataCollectorRequest) { result ->
                                if (result is DataCollectorResult.Success) {
                                    result.deviceData?.let { deviceData ->
                                        Timber.w("^^ braintree device data: $result.deviceData")
                                        payPalDeviceData.postValue(deviceData)
                                        payPalDeviceData.value = deviceData
                                    }
                                }
                            }
                        } catch (ex: Exception) {
                            // device data collection failures are ignored
                        }
                    }
                }
            } catch (ex: Exception) {
                // device data collection failures are ignored
            }
        }
    }

    /**
     * Fetches billing directly, without waiting for an account. Unlike askForBillingInfo it does
     * not set isLoading to true first, though updateBillingInfo still sets it to false.
     */
    fun loadBillingData() {
        DataLayerManager.instance.getBilling(true) { result ->
            updateBillingInfo(result)
        }
    }

    /**
     * PayPal counterpart of handleEcommNonce: the BillingInfo is only stored in ecommBillingInfo.
     * A null nonce does nothing, leaving the saving flags and error unchanged.
     */
    fun processBraintreePaypalEcomm(paymentMethodNonce: PayPalAccountNonce?) {
        Timber.w("*** BT tokenization success")
        paymentMethodNonce?.let { payPalNonce ->
            Timber.w("*** BT tokenization nonce: ${payPalNonce.string}")

            // create the server billing information object
            val billingInfo = buildPayPalBillingInfo(payPalNonce)

            // save ecommerce variable
            ecommBillingInfo.value = billingInfo

            Timber.w("*** bt is tokenized - ecomm")
        }
    }

    /**
     * Clears the accepted card input but leaves the validation flags as they are, so isFormValid
     * results do not change here.
     */
    fun resetCreditCardFields() {
        editedCreditCard.value = null
        editedExpirationMonth.value = null
        editedExpirationYear.value = null
        editedZip.value = null
        editedCvv.value = null
    }

    /**
     * Also called from resetFields; affects only the detected values, never the edited ones.
     */
    fun resetDetectedCreditCardFields() {
        detectedCreditCard.value = null
        detectedExpirationMonth.value = null
        detectedExpirationYear.value = null
        detectedCvv.value = null
    }

    /**
     * Returns the flow state to its starting point. It does not clear the edited card values,
     * shipping fields, billingInfo or billingModel. It detaches both forever-observers and sets
     * isAmex to false, a value validateCvv needs because it reads isAmex with !!.
     */
    fun resetFields() {
        // reset the dialog metadata for entering billing metadata
        isEditing.value = false
        isLoading.value = false
        isSaved.value = false
        isSaving.value = false
        isActivating.value = true
        DataLayerManager.instance.account?.removeObserver(accountObserver)
        SimsDataLayerManager.instance.getTrialAccount().removeObserver(trialAccountObserver)
        creditCartValidated.value = null
        expirationValidated.value = null
        zipValidated.value = null
        cvvValidated.value = null
        campusBillingInfo.value = null
        ecommBillingInfo.value = null
        error.value = null
        isAmex.value = false
        expirationValidatedMessage.value = null

        // reset the detected fields
        resetDetectedCreditCardFields()

        // reset paypal fields
        isPayPalLoaded.value = false
        isPayPalSaving.value = false
        isPayPalSaved.value = false
        payPalToken.value = null
        payPalEmail.value = null
        payPalDeviceData.value = null
        // ERROR is kept across a reset; every other status, including null and SUCCESS, becomes
        // NOT_STARTED.
        if (processingKidsPlan.value != LoadingStatus.ERROR) processingKidsPlan.value = LoadingStatus.NOT_STARTED
    }

    /**
     * Returns silently when isFormValid fails, without touching isSaving or error. Otherwise
     * isActivating picks the route: outside activation the token comes from DataLayerManager and
     * the nonce goes to handleCardNonceForBilling; during activation it comes from
     * SimsDataLayerManager and goes to handleCardNonce with unauth false.
     */
    fun savePayment(fragment: Fragment? = null) {
        if (!isFormValid()) return

        isSaving.value = true
        if (isActivating.value != true) {
            // The callback's guard requires a client token, a fragment still added, and a non-null
            // card number and CVV, so the !! reads below cannot fail. In any other case saving
            // ends with the tokenizing error.
            DataLayerManager.instance.tokenizeBraintreeCreditCard { tokenization ->
                if (tokenization != null && fragment != null && fragment.isAdded && editedCreditCard.value != null && editedCvv.value != null) {
                    // Built only for the log: month "09" and year "27" give "09/2027".
                    val expiration = editedExpirationMonth.value + "/" + "20" + editedExpirationYear.value
                    Timber.w("*** BT tokenization card: **** ${editedCreditCard.value?.takeLast(4)}")
                    Timber.w("*** BT tokenization exp: $expiration")
                    Timber.w("*** BT tokenization exp: ***")

                    // braintree code to tokenize credit card
                    val card = Card()
                    card.number = editedCreditCard.value!!
                    // validateExpiration stores a two-digit year, so "20" is prepended and "27" is
                    // sent as "2027".
                    card.expirationYear = "20" + editedExpirationYear.value
                    card.expirationMonth = editedExpirationMonth.value.toString()
                    card.cvv = editedCvv.value!!
                    card.merchantAccountId = "mint_app"
                    card.postalCode = editedZip.value
                    // An IllegalStateException from creating the client or starting tokenization
                    // ends saving quietly: no error message is set, unlike the guard failure
                    // below.
                    try {
                        val cardClient = CardClient(MainApplication.applicationContext(), tokenization)
                        // The result arrives later in this callback. Success and Failure go
                        // through the same handler; Failure passes a null nonce so that the
                        // handler's failure branch runs.
                        cardClient.tokenize(card) { cardResult ->
                            when (cardResult) {
                                is CardResult.Success -> {
                                    handleCardNonceForBilling(cardResult.nonce, null)
                                }
                                is CardResult.Failure -> {
                                    handleCardNonceForBilling(null, cardResult.error)
                                }
                            }
                        }
                        Timber.w("*** BT tokenization sent")
                    } catch (e: IllegalStateException) {
                        isSaving.value = false
                        isSaved.value = false
                    }
                } else {
                    isSaving.value = false
                    isSaved.value = false
                    error.value = "Error in tokenizing credit card"
                }
            }
        } else {
            // Activation route: same guard and card building as above, but the token comes from
            // SimsDataLayerManager and the nonce goes to handleCardNonce, which also checks
            // isOrderFlow.
            SimsDataLayerManager.instance.tokenizeBraintreeCreditCard { tokenization ->
                if (tokenization != null && fragment != null && fragment.isAdded && editedCreditCard.value != null && editedCvv.value != null) {
                    val expiration = editedExpirationMonth.value + "/" + "20" + editedExpirationYear.value
                    Timber.w("*** BT tokenization card: **** ${editedCreditCard.value?.takeLast(4)}")
                    Timber.w("*** BT tokenization exp: $expiration")
                    Timber.w("*** BT tokenization exp: ***")

                    // braintree code to tokenize credit card
                    val card = Card()
                    card.number = editedCreditCard.value!!
                    card.expirationYear = "20" + editedExpirationYear.value
                    card.expirationMonth = editedExpirationMonth.value.toString()
                    card.cvv = editedCvv.value!!
                    card.merchantAccountId = "mint_app"
                    card.postalCode = editedZip.value
                    try {
                        val cardClient = CardClient(MainApplication.applicationContext(), tokenization)
                        cardClient.tokenize(card) { cardResult ->
                            when (cardResult) {
                                is CardResult.Success -> {
                                    handleCardNonce(cardResult.nonce, false, null)
                                }
                                is CardResult.Failure -> {
                                    handleCardNonce(null, false, cardResult.error)
                                }
                            }
                        }
                    } catch (e: IllegalStateException) {
                        isSaving.value = false
                        isSaved.value = false
                    }
                } else {
                    isSaving.value = false
                    isSaved.value = false
                    error.value = "Error in tokenizing credit card"
                }
            }
        }
    }

    /**
     * Works like the activation route of savePayment, but without the isFormValid check and with
     * the shipping address added to the Card. unauth is passed through to handleCardNonce, where
     * it chooses postBillingNonAcc over postBilling.
     */
    fun savePaymentCampus(
        fragment: Fragment? = null,
        unauth: Boolean = false,
        function: ((BillingInfo?) -> Unit?)?,
    ) {
        isSaving.value = true
        // isSaving is set before the token request, so progress covers both the token fetch and
        // tokenization.
        SimsDataLayerManager.instance.tokenizeBraintreeCreditCard { tokenization ->
            if (tokenization != null && fragment != null && fragment.isAdded && editedCreditCard.value != null && editedCvv.value != null) {
                val expiration = editedExpirationMonth.value + "/" + "20" + editedExpirationYear.value
                Timber.w("*** BT tokenization card: **** ${editedCreditCard.value?.takeLast(4)}")
                Timber.w("*** BT tokenization exp: $expiration")
                Timber.w("*** BT tokenization exp: ***")
                Timber.w("*** BT tokenization address1: ${shippingAddress1.value}")
                Timber.w("*** BT tokenization address2: ${shippingAddress2.value}")
                Timber.w("*** BT tokenization city: ${shippingCity.value}")
                Timber.w("*** BT tokenization state: ${shippingState.value}")

                // braintree code to tokenize credit card
                val card = Card()
                card.number = editedCreditCard.value!!
                card.expirationYear = "20" + editedExpirationYear.value
                card.expirationMonth = editedExpirationMonth.value.toString()
                card.cvv = editedCvv.value!!
                card.merchantAccountId = "mint_app"
                card.postalCode = editedZip.value
                // Each address part is set only when present, so a null shipping field leaves that
                // Card field as it was built. The postal code still comes from editedZip, not from
                // shippingZip.
                if (shippingAddress1.value != null) card.streetAddress = shippingAddress1.value
                if (shippingAddress2.value != null) card.extendedAddress = shippingAddress2.value
                if (shippingCity.value != null) card.locality = shippingCity.value
                if (shippingState.value != null) card.region = shippingState.value
                try {
                    val cardClient = CardClient(MainApplication.applicationContext(), tokenization)
                    cardClient.tokenize(card) { cardResult ->
                        when (cardResult) {
                            is CardResult.Success -> {
                                handleCardNonce(cardResult.nonce, unauth, null)
                            }
                            is CardResult.Failure -> {
                                handleCardNonce(null, unauth, cardResult.error)
                            }
                        }
                    }
                } catch (e: IllegalStateException) {
                    isSaving.value = false
                    isSaved.value = false
                }
            } else {
                isSaving.value = false
                isSaved.value = false
                error.value = "Error in tokenizing credit card"
            }
        }
    }

    // function to store credit card information for tokenization and payment for e-commerce
    fun savePaymentEcomm(
        fragment: Fragment? = null,
    ) {
        // Runs without isFormValid and hands the nonce to handleEcommNonce, so the result lands in
        // ecommBillingInfo instead of being posted.
        isSaving.value = true
        SimsDataLayerManager.instance.tokenizeBraintreeCreditCard { tokenization ->
            if (tokenization != null && fragment != null && fragment.isAdded) {
                // braintree code to tokenize credit card
                val card = Card()
                card.number = editedCreditCard.value!!
                card.expirationYear = "20" + editedExpirationYear.value
                card.expirationMonth = editedExpirationMonth.value.toString()
                card.cvv = editedCvv.value!!
                card.merchantAccountId = "mint_app"
                card.postalCode = editedZip.value
                try {
                    val cardClient = CardClient(MainApplication.applicationContext(), tokenization)
                    cardClient.tokenize(card) { cardResult ->
                        when (cardResult) {
                            is CardResult.Success -> {
                                handleEcommNonce(cardResult.nonce, null)
                            }
                            is CardResult.Failure -> {
                                handleEcommNonce(null, cardResult.error)
                            }
                        }
                    }
                } catch (e: IllegalStateException) {
                    isSaving.value = false
                    isSaved.value = false
                }
            } else {
                isSaving.value = false
                isSaved.value = false
                error.value = "Error in tokenizing credit card"
            }
        }
    }

    /**
     * Uses processingKidsPlan instead of isSaving and isSaved: LOADING now, then ERROR or SUCCESS
     * from handleKidsPlanNonce. Its guard does not check a fragment. Shipping address parts are
     * added just as in savePaymentCampus.
     */
    fun savePaymentKidsPlan(
        fragment: Fragment? = null,
        function: ((BillingInfo) -> Unit?)?,
    ) {
        processingKidsPlan.value = LoadingStatus.LOADING
        SimsDataLayerManager.instance.tokenizeBraintreeCreditCard { tokenization ->
            if (tokenization != null && editedCreditCard.value != null && editedCvv.value != null) {
                val expiration = editedExpirationMonth.value + "/" + "20" + editedExpirationYear.value
                Timber.w("*** BT tokenization card: **** ${editedCreditCard.value?.takeLast(4)}")
                Timber.w("*** BT tokenization exp: $expiration")
                Timber.w("*** BT tokenization exp: ***")
                Timber.w("*** BT tokenization address1: ${shippingAddress1.value}")
                Timber.w("*** BT tokenization address2: ${shippingAddress2.value}")
                Timber.w("*** BT tokenization city: ${shippingCity.value}")
                Timber.w("*** BT tokenization state: ${shippingState.value}")

                // braintree code to tokenize credit card
                val card = Card()
                card.number = editedCreditCard.value!!
                card.expirationYear = "20" + editedExpirationYear.value
                card.expirationMonth = editedExpirationMonth.value.toString()
                card.cvv = editedCvv.value!!
                card.merchantAccountId = "mint_app"
                card.postalCode = editedZip.value
                if (shippingAddress1.value != null) card.streetAddress = shippingAddress1.value
                if (shippingAddress2.value != null) card.extendedAddress = shippingAddress2.value
                if (shippingCity.value != null) card.locality = shippingCity.value
                if (shippingState.value != null) card.region = shippingState.value
                try {
                    val cardClient = CardClient(MainApplication.applicationContext(), tokenization)
                    cardClient.tokenize(card) { cardResult ->
                        when (cardResult) {
                            is CardResult.Success -> {
                                handleKidsPlanNonce(cardResult.nonce, null)
                            }
                            is CardResult.Failure -> {
                                handleKidsPlanNonce(null, cardResult.error)
                            }
                        }
                    }
                } catch (e: IllegalStateException) {
                    // An IllegalStateException marks the plan as failed but sets no error text.
                    processingKidsPlan.value = LoadingStatus.ERROR
                    e.printStackTrace()
                }
            } else {
                // A missing token, card number or CVV fails the plan with the tokenizing error.
                error.value = "Error in tokenizing credit card"
                processingKidsPlan.value = LoadingStatus.ERROR
            }
        }
    }

    // function to store credit card information for tokenization and payment for order flow
    fun savePaymentOrder(fragment: Fragment? = null) {
        // Uses the same tokenizing steps as savePaymentEcomm, but hands the nonce to
        // handleCardNonce with unauth false. With isOrderFlow true, that handler only stores
        // campusBillingInfo and marks it saved; otherwise it posts through postBilling.
        isSaving.value = true
        SimsDataLayerManager.instance.tokenizeBraintreeCreditCard { tokenization ->
            if (tokenization != null && fragment != null && fragment.isAdded) {
                // braintree code to tokenize credit card
                val card = Card()
                card.number = editedCreditCard.value!!
                card.expirationYear = "20" + editedExpirationYear.value
                card.expirationMonth = editedExpirationMonth.value.toString()
                card.cvv = editedCvv.value!!
                card.merchantAccountId = "mint_app"
                card.postalCode = editedZip.value
                try {
                    val cardClient = CardClient(MainApplication.applicationContext(), tokenization)
                    cardClient.tokenize(card) { cardResult ->
                        when (cardResult) {
                            is CardResult.Success -> {
                                handleCardNonce(cardResult.nonce, false, null)
                            }
                            is CardResult.Failure -> {
                                handleCardNonce(null, false, cardResult.error)
                            }
                        }
                    }
                } catch (e: IllegalStateException) {
                    isSaving.value = false
                    isSaved.value = false
                }
            } else {
                isSaving.value = false
                isSaved.value = false
                error.value = "Error in tokenizing credit card"
            }
        }
    }

    /**
     * Switches the screen to edit mode and clears the accepted card input. isEditing is posted, so
     * it changes after the nulls below have already been applied.
     */
    fun updatePayment() {
        isEditing.postValue(true)
        editedCreditCard.value = null
        editedExpirationMonth.value = null
        editedExpirationYear.value = null
        editedCvv.value = null
        editedZip.value = null
    }

    /**
     * The three patterns are joined into one alternation, and the whole string must match it.
     * Groups may be separated by a dash or a single space (\040). On a match, whitespace is
     * stripped and the result is stored in editedCreditCard before Luhn.isValid decides the return
     * value, so the stored value stays even when false is returned.
     */
    fun validateCreditCard(creditCard: String?): Boolean {
        val visa = "(4\\d{12})|(((4|3)\\d{3})|(5[1-5]\\d{2})|(6011))(-?|\\040?)(\\d{4}(-?|\\040?)){3}"
        val amex = "((3[4,7]\\d{2})((-?|\\040?)\\d{6}(-?|\\040?)\\d{5}))|(3[4,7]\\d{2})((-?|\\040?)\\d{4}(-?|\\040?)\\d{4}(-?|\\040?)\\d{3})|(3[4,7]\\d{1})(-?|\\040?)(\\d{4}(-?|\\040?)){3}"
        val discover =
            "(30[0-5]\\d{1}|(36|38)\\d(2))((-?|\\040?)\\d{4}(-?|\\040?)\\d{4}(-?|\\040?)\\d{2})|((2131|1800)|(2014|2149))((-?|\\040?)\\d{4}(-?|\\040?)\\d{4}(-?|\\040?)\\d{3})"
        val alias = visa + "|" + amex + "|" + discover
        val pattern = Regex(alias)
        // null is rejected without touching editedCreditCard.
        creditCard ?: return false
        if (creditCard.matches(pattern)) {
            val cleanedCreditCard = creditCard.replace("\\s".toRegex(), "")
            editedCreditCard.value = cleanedCreditCard
            return Luhn.isValid(cleanedCreditCard)
        }
        return false
    }

    /**
     * Required length depends on isAmex: exactly four digits when true, exactly three otherwise,
     * so "1234" passes only when isAmex is true. isAmex must hold a value before this runs,
     * because it is read with !!. Only an accepted value is stored.
     */
    fun validateCvv(cvv: String?): Boolean {
        val cvvPattern = "^([0-9]{3})$"
        val amexPattern = "^([0-9]{4})$"
        cvv ?: return false
        if (isAmex.value!!) {
            if (cvv.matches(amexPattern.toRegex())) {
                editedCvv.value = cvv
                return true
            }
        } else {
            if (cvv.matches(cvvPattern.toRegex())) {
                editedCvv.value = cvv
                return true
            }
        }

        return false
    }

    /**
     * Expects exactly four digits as MMYY and stores the month and year before any range check, so
     * values that are rejected stay stored. Each failure sets expirationValidatedMessage, and
     * returning true does not clear an earlier message.
     */
    fun validateExpiration(expiration: String?): Boolean {
        val expirationPattern = "^([0-9]{4})$"
        expiration ?: return false
        if (expiration.matches(expirationPattern.toRegex())) {
            // Years are compared as two digits, so the current year is reduced by 2000 to match
            // the stored "YY" value.
            val currentYear = Calendar.getInstance().get(Calendar.YEAR) - 2000
            // Calendar.MONTH counts from 0, hence the + 1 below. In March it returns 2, so in the
            // current year month "02" is expired while "03" passes.
            val currentMonth = Calendar.getInstance().get(Calendar.MONTH)
            editedExpirationMonth.value = expiration.substring(0, 2)
            editedExpirationYear.value = expiration.substring(2, 4)
            if (editedExpirationMonth.value!!.toInt() > 12) {
                expirationValidatedMessage.value = "Invalid month!"
                return false
            }
            // A year before the current one counts as expired whatever the month.
            if (editedExpirationYear.value!!.toInt() < currentYear) {
                expirationValidatedMessage.value = "Card has expired!"
                return false
            }
            // In the current year the month must be at least the current month, so a card that
            // expires this month still passes.
            if (editedExpirationYear.value!!.toInt() == currentYear) {
                if (editedExpirationMonth.value!!.toInt() < currentMonth + 1) {
                    expirationValidatedMessage.value = "Card has expired!"
                    return false
                }
            }
            return true
        } else {
            // A wrong length or a non-digit leaves the stored month and year as they were.
            expirationValidatedMessage.value = "Invalid expiration!"
        }
        return false
    }

    /**
     * Accepts exactly five digits: "12345" is stored, while "1234" or "12345-6789" returns false
     * and leaves editedZip unchanged.
     */
    fun validateZip(zip: String?): Boolean {
        val zipPattern = "^[0-9]{5}$"
        zip ?: return false
        if (zip.matches(zipPattern.toRegex())) {
            editedZip.value = zip
            return true
        }
        return false
    }

    /**
     * PayPal billing shows the account email in both last-four strings and skips card formatting.
     * For cards, the masked number and expiry are built from lastFour and exp; exp is read with
     * !!, so a card result must include it.
     */
    fun toBillingModel(billing: BillingResult): BillingModel {
        val model = BillingModel()
        if (billing.paymentProvider == "paypal") {
            model.clearLastFourString = billing.email
            model.lastFourString = billing.email
            return model
        }
        // The CVV is never shown; a fixed mask takes its place.
        model.cvvString = "***"
        // clearLastFourString uses twelve asterisks with no spaces, while lastFourString groups
        // them: last four "9010" gives "************9010" and "**** **** **** 9010".
        model.clearLastFourString = "************" + billing.lastFour
        model.lastFourString = "**** **** **** " + billing.lastFour
        model.zipString = billing.ccZip.toString()
        // Months below 10 get a leading zero: month 5 with year 27 gives "05/27" and "0527", while
        // month 11 gives "11/27" and "1127".
        if (billing.exp!!.month < 10) {
            model.expirationString = "0" + billing.exp!!.month + "/" + billing.exp!!.year
            model.clearExpirationString = "0" + billing.exp!!.month + "" + billing.exp!!.year
        } else {
            model.expirationString = billing.exp!!.month.toString() + "/" + billing.exp!!.year
            model.clearExpirationString = "" + billing.exp!!.month + billing.exp!!.year
        }
        return model
    }

    //
    // This method creates a credit card object to submit to the server for billing given a card
    // nonce.
    //
    private fun buildBillingInfo(cardNonce: CardNonce): BillingInfo {
        // Shared by all three card nonce handlers. The name fields come from the loaded account
        // first, then from the activation values. editedCreditCard must be non-null, since it is
        // read with !! for the bin and last four.
        val billingInfo = BillingInfo()

        Timber.w("*** bt first: ${activationFirstName.value}")
        Timber.w("*** bt last: ${activationLastName.value}")
        Timber.w("*** bt email: ${activationZip.value}")

        // populate first name, last name, postal code, bin, last four
        if (account.value?.firstName != null) {
            billingInfo.firstName = account.value!!.firstName
        } else if (activationFirstName.value != null) {
            billingInfo.firstName = activationFirstName.value
        } else {
            billingInfo.firstName = ""
        }
        if (account.value?.lastName != null) {
            billingInfo.lastName = account.value!!.lastName
        } else if (activationFirstName.value != null) {
            billingInfo.lastName = activationLastName.value
        } else {
            billingInfo.lastName = ""
        }
        billingInfo.processorId = "braintree"
        if (editedZip.value != null) {
            billingInfo.zip = editedZip.value
        } else if (activationFirstName.value != null) {
            billingInfo.zip = activationZip.value
        } else {
            billingInfo.zip = ""
        }
        billingInfo.cvv = editedCvv.value
        if (editedExpirationMonth.value != null && editedExpirationYear.value != null) {
            billingInfo.exp = Expiration(editedExpirationMonth.value!!.toInt(), editedExpirationYear.value!!.toInt())
        } else {
            billingInfo.exp = null
        }
        // Whitespace is removed before slicing, so "4000 1234 5678 9010" gives bin "400012" and
        // last four "9010". This last four is what the local BillingResult and the masked display
        // later show.
        billingInfo.bin = editedCreditCard.value!!.replace("\\s".toRegex(), "").take(6)
        billingInfo.lastFour = editedCreditCard.value!!.replace("\\s".toRegex(), "").takeLast(4)
        // The nonce string is sent in paypageRegistrationId, the same field buildPayPalBillingInfo
        // fills for PayPal.
        billingInfo.paypageRegistrationId = cardNonce.string
        return billingInfo
    }
}
