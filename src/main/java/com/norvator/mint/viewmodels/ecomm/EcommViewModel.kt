/*
 * Runs the online SIM purchase flow on top of the address-entry model it extends. It loads and
 * filters plans, checks coverage for the detected address, prices the order, and submits card or
 * PayPal purchases. Each data-layer call answers through a callback into a private on… handler,
 * and that handler writes the MutableLiveData fields the screens observe. Saved progress comes
 * back from the keychain: a stored purchase, plan, SIM flow and zip decide the starting
 * EcommFlowStatus, and the stored plan keys later pick selectedTrialPlan once plans load. A
 * purchase needs the personal, billing and shipping fields, a selected plan with id and SKU, and
 * either a card registration id or a PayPal nonce.
 */
package com.norvator.mint.viewmodels.ecomm

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.braintreepayments.api.paypal.PayPalAccountNonce
import com.norvator.mint.baseFiles.ui_utils.CreditCardType
import com.norvator.mint.keychain.UltraKeychainManager
import com.norvator.mint.lexisnexis.LexisNexisProtection
import com.norvator.mint.model.BillingInfo
import com.norvator.mint.model.CompatibilityResult
import com.norvator.mint.model.EcommCheckoutResult
import com.norvator.mint.model.EcommMetaDataItem
import com.norvator.mint.model.EcommPurchaseResult
import com.norvator.mint.model.compatibility.BrandModel
import com.norvator.mint.model.compatibility.DeviceModel
import com.norvator.mint.model.compatibility.LocationCompatibilityPrediction
import com.norvator.mint.model.ecomm.EcommPlanResult
import com.norvator.mint.viewmodels.EnterAddressViewModel
import com.norvator.mint.viewmodels.activation.Device
import com.norvator.mint.viewmodels.activation.LnErrorStatus
import com.norvator.mint.viewmodels.activation.LoadingStatus
import com.norvator.mint.viewmodels.data.EcommDataLayerManager
import com.norvator.mint.viewmodels.data.LaunchDarklyManager
import com.norvator.mint.viewmodels.data.SimsDataLayerManager

import timber.log.Timber

/**
 * Many writes below try setValue first and fall back to postValue in the catch. LiveData.setValue
 * throws when called off the main thread, so callbacks that arrive on a background thread still
 * deliver their value. A posted value reaches .value only later, so code that reads it right after
 * a posted write may still see the old value.
 */
class EcommViewModel(application: Application) : EnterAddressViewModel(application) {

    /**
     * These four come from the keychain in loadEcommValues. The plan-refresh methods use them to
     * choose selectedTrialPlan: the SKU first, then the product id, and only if neither matches, a
     * plan whose duration and data amount both equal planDuration and planDataAmount.
     */
    private var selectedPlanSku: String? = null
    private var selectedProductId: String? = null
    private var planDuration: Int? = null
    private var planDataAmount: String? = null

    var editCompatibilityAddress = false

    var updatePaymentDetails = false
    var updatePersonalDetails = false
    var updateShippingDetails = false
    var updateBillingDetails = false

    // General
    val ecommFlowStatus = MutableLiveData(EcommFlowStatus.NOT_STARTED)

    // Compatible Devices
    val brandList = MutableLiveData<Array<BrandModel>>()
    val brandNamesList = MutableLiveData<Array<String>>()
    val deviceList = MutableLiveData<Array<DeviceModel>>()

    val eSimCompatibleDevices = MutableLiveData<List<Device>>()

    /**
     * Used only as the fallback for isEsimFlow when a plan is stored but no SIM flow is.
     */
    val isEsimDevice = MutableLiveData<Boolean>()
    /**
     * True means eSIM. Set from a stored flow equal to "eSIM" or from an eSIM line item in a
     * stored purchase. It is sent to checkout as a boolean, where a null counts as false.
     */
    val isEsimFlow = MutableLiveData<Boolean>()

    // Plans
    val loadingPlansStatus = MutableLiveData<LoadingStatus>()
    /**
     * Pricing needs this plan's sku, and purchase needs both its id and its sku. The refresh
     * methods set it automatically, and setSelectedPlan sets it from the UI.
     */
    val selectedTrialPlan = MutableLiveData<EcommPlanResult?>()

    val visiblePlanData = MutableLiveData<String?>()
    /**
     * Holds every plan from the latest plans request, sorted by ascending regularPrice when the
     * sort succeeds. The stored-plan lookups search this whole list, not only the filtered
     * subsets.
     */
    val trialPlans = MutableLiveData<Array<EcommPlanResult>?>()
    /**
     * The subset of trialPlans with planDuration 3 and active true, rebuilt by refreshTrialPlans.
     */
    val clearedTrialPlans = MutableLiveData<Array<EcommPlanResult>?>()
    /**
     * Active plans whose SKU appears in the promotion's applicable list. Null when plans were
     * loaded without the 12-month request.
     */
    val clearedPromoPlans = MutableLiveData<Array<EcommPlanResult>?>()
    /**
     * Filled from the non-null dataAmount of each plan in clearedTrialPlans, in the same order.
     */
    val trialDataValues = MutableLiveData<Array<String>?>()

    // Coverage
    val isNetworkBlocked = MutableLiveData(false)
    val compatibilityPredictionArray = MutableLiveData<ArrayList<LocationCompatibilityPrediction>>()
    val compatibility = MutableLiveData<CompatibilityResult?>(null)
    val compatibilityLoadingStatus = MutableLiveData(LoadingStatus.NOT_STARTED)

    // Delivery
    val selectedDeliveryMethod = MutableLiveData<EcommDeliveryMethods?>(null)

    // Final
    val loadingPriceStatus = MutableLiveData<LoadingStatus>()
    val loadingEstimatedPriceStatus = MutableLiveData<LoadingStatus>()
    val loadingPurchaseStatus = MutableLiveData<LoadingStatus>()

    val areTaxesExpanded = MutableLiveData<Boolean>()

    val ecommBillingInfo = MutableLiveData<BillingInfo?>()
    val ecommCheckout = MutableLiveData<EcommCheckoutResult?>()
    val ecommEstimatedCheckout = MutableLiveData<EcommCheckoutResult?>()
    val ecommPurchase = MutableLiveData<EcommPurchaseResult?>()
    /**
     * Taken from the "esimActCode" metadata value on the eSIM line item, either from a stored
     * purchase or from a fresh checkout result.
     */
    val ecommEsimActCode = MutableLiveData<String?>()
    val ecommEsimICCID = MutableLiveData<String?>()
    /**
     * Set from every checkout callback, even a failed one, and passed back into the next
     * postPurchaseCheckout call.
     */
    val ecommOrderId = MutableLiveData<String?>()
    /**
     * True only when the order status is exactly "fraud-hold".
     */
    val ecommUnderReview = MutableLiveData(false)

    // payPal Values
    val paypalNonce = MutableLiveData<String?>()
    /**
     * Holds the PayPal e-mail for display. The nonce itself is stored separately in paypalNonce.
     */
    val paypalAccount = MutableLiveData<String?>()

    // Lexis Nexus
    val lnSessionId = MutableLiveData<String?>()

    // The last failure, as a message
    val error = MutableLiveData<String?>()

    /**
     * Classifies a card from its leading digits. Visa, Amex and the first-digit checks need only
     * prefixes, while the Mastercard and Discover branches compare the whole bin as a six-digit
     * number. Branches are tried top to bottom, so "4" wins before any numeric test runs.
     */
    fun detectCreditCardType(bin: String): CreditCardType {
        return when {
            bin.startsWith("4") -> CreditCardType.VISA
            bin.startsWith("34") || bin.startsWith("37") -> CreditCardType.AMEX
            bin.startsWith("5") || bin.startsWith("2") -> {
                // Throws NumberFormatException if bin contains a non-digit. A short bin falls out
                // of the six-digit ranges: "5100" becomes 5100 and returns OTHER. "222345" is
                // inside 222100..272099, so it returns MASTERCARD.
                when (bin.toInt()) {
                    in 510000..559999 -> CreditCardType.MASTERCARD
                    in 222100..272099 -> CreditCardType.MASTERCARD
                    else -> CreditCardType.OTHER
                }
            }
            bin.startsWith("6") -> {
                // Example: "601110" falls in the gap between 601109 and 601120, so it returns
                // OTHER, while "645000" returns DISCOVER.
                when (bin.toInt()) {
                    in 601100..601109 -> CreditCardType.DISCOVER
                    in 601120..601149 -> CreditCardType.DISCOVER
                    in 601177..601179 -> CreditCardType.DISCOVER
                    in 601186..601199 -> CreditCardType.DISCOVER
                    in 644000..659999 -> CreditCardType.DISCOVER
                    // A single bin, checked after the ranges above. 601174 sits just below the
                    // 601177..601179 range, so it needs its own case.
                    601174 -> CreditCardType.DISCOVER
                    else -> CreditCardType.OTHER
                }
            }
            else -> CreditCardType.OTHER
        }
    }

    // API Calls
    fun getEcommPlans(
        includes12m: Boolean = false,
        includes6m: Boolean = false,
    ) {
        // Set before the request goes out. Only onPlansLoaded for the newest request moves the
        // status to SUCCESS or ERROR.
        loadingPlansStatus.value = LoadingStatus.LOADING
        // Each call takes a new number. If calls 1 and 2 overlap, the callback for 1 sees
        // plansRequests == 2 and is dropped, even when it arrives after 2.
        val request = ++plansRequests
        EcommDataLayerManager.getInstance().getEcommPlans { plans ->
            // Only the latest request's answer fills the tables; an earlier one may arrive last.
            if (request == plansRequests) this.onPlansLoaded(includes12m, plans)
        }
    }
    /**
     * Counts plan requests made by this instance. Only getEcommPlans reads and increments it, on
     * each call.
     */
    private var plansRequests = 0

    /**
     * Copies the data amounts of clearedTrialPlans into trialDataValues. The write is posted, so
     * observers see it only after the current main-thread work finishes. If clearedTrialPlans is
     * null, trialDataValues is left unchanged.
     */
    private fun updateTrialDataValues() {
        this.clearedTrialPlans.value?.let { trialPlans ->
            val trialDataValues = ArrayList<String>()
            this.clearedTrialPlans.value?.forEach { plan ->
                plan?.dataAmount?.let { dataAmount ->
                    trialDataValues.add(dataAmount)
                }
                this.trialDataValues.postValue(trialDataValues.toTypedArray())
            }
        }
    }

    /**
     * Asks for coverage at the detected address, passing the street, city and state as they stand
     * plus two nulls. With no detectedZip, no request is made and the status goes back to
     * NOT_STARTED instead of staying LOADING.
     */
    fun checkCompatibility() {
        this.compatibilityLoadingStatus.value = LoadingStatus.LOADING
        this.detectedZip.value?.let { zip ->
            SimsDataLayerManager.getInstance().checkCompatibility(
                zip,
                detectedStreet.value,
                detectedCity.value,
                detectedState.value,
                null,
                null
            ) { compat ->
                this.onCompatibilityChecked(compat)
            }
        } ?: run {
            this.compatibilityLoadingStatus.value = LoadingStatus.NOT_STARTED
        }
    }

    /**
     * Starts LexisNexis profiling. On success the session id lands in lnSessionId, and later
     * purchase calls send it along.
     */
    fun getLexisNexisSessionId() {
        LexisNexisProtection.profileUser { status, sessionId ->
            this.onLexisNexisProfiled(status, sessionId)
        }
    }

    /**
     * Public entry for restoring saved ecommerce progress. It is called by
     * shouldPresentEcommInitially and startEcommFlow.
     */
    fun loadStoredValues() {
        loadEcommValues()
    }

    /**
     * Sets the flow status from what the keychain holds. A stored purchase outranks a stored plan.
     * With neither, the status stays NOT_STARTED and no fields change. Each status set here
     * implies the earlier steps: COVERAGE_COMPLETED needs a plan, a flow and a zip all stored.
     */
    private fun loadEcommValues() {
        var currentFlowStatus = EcommFlowStatus.NOT_STARTED
        val plan = UltraKeychainManager.getInstance().ecommPlan
        val duration = UltraKeychainManager.getInstance().ecommPlanDuration
        val amount = UltraKeychainManager.getInstance().ecommPlanAmount
        val flow = UltraKeychainManager.getInstance().ecommFlowEsim
        val zip = UltraKeychainManager.getInstance().ecommZip
        val purchaseResult = UltraKeychainManager.getInstance().ecommPurchaseResult
        val billingDetails = UltraKeychainManager.getInstance().ecommBilling

        Timber.w("** plan = $plan")
        Timber.w("** flow = $flow")
        Timber.w("**  zip = $zip")

        // A stored purchase restores names, e-mail, billing and shipping fields, SIM type, product
        // id and review state, then marks the flow ORDERED.
        if (purchaseResult != null) {

            this.firstName.value = purchaseResult.billing?.first_name
            this.lastName.value = purchaseResult.billing?.last_name
            this.email.value = purchaseResult.billing?.email
            this.fullName.value = purchaseResult.billing?.first_name + " " + purchaseResult.billing?.last_name

            this.billingAddress1.value = purchaseResult.billing?.address_1
            this.billingAddress2.value = purchaseResult.billing?.address_2
            this.billingCity.value = purchaseResult.billing?.city
            this.billingZip.value = purchaseResult.billing?.postcode
            this.billingState.value = purchaseResult.billing?.state

            this.shippingAddress1.value = purchaseResult.shipping?.address_1
            this.shippingAddress2.value = purchaseResult.shipping?.address_2
            this.shippingCity.value = purchaseResult.shipping?.city
            this.shippingZip.value = purchaseResult.shipping?.postcode
            this.shippingState.value = purchaseResult.shipping?.state

            // A line item counts as eSIM or physical SIM from its "simType" metadata entry. The
            // first matching item of each kind is used.
            val esimLineItem = purchaseResult.line_items?.firstOrNull { it.meta_data?.any { it.key == "simType" && it.value == "esim" } == true }
            val psimLineItem = purchaseResult.line_items?.firstOrNull { it.meta_data?.any { it.key == "simType" && it.value == "psim" } == true }
            val esimAct: EcommMetaDataItem? = esimLineItem?.meta_data?.firstOrNull { it.key == "simType" && it.value == "esim" }

            // The SIM type follows the purchase. With an eSIM item, the product id comes from it.
            // Otherwise it comes from the physical-SIM item, and that id may be null.
            if (esimAct != null) {
                this.selectedProductId = esimLineItem?.product_id
                val esimActCode = esimLineItem?.meta_data?.firstOrNull { it.key == "esimActCode" }
                this.isEsimFlow.value = true
                esimActCode?.value?.let {
                    try {
                        this.ecommEsimActCode.value = it
                    } catch (_: Exception) {
                        this.ecommEsimActCode.postValue(it)
                    }
                }
            } else {
                this.selectedProductId = psimLineItem?.product_id
                this.isEsimFlow.value = false
            }

            // Billing info comes from its own keychain entry, which the checkout handlers save
            // after a successful order.
            this.ecommBillingInfo.value = billingDetails
            this.ecommPurchase.value = purchaseResult
            this.ecommUnderReview.value = purchaseResult.status == "fraud-hold"
            currentFlowStatus = EcommFlowStatus.ORDERED
        } else if (plan !== null) {
            this.selectedPlanSku = plan
            duration?.let { this.planDuration = it }
            amount?.let { this.planDataAmount = it }
            currentFlowStatus = EcommFlowStatus.PLAN_SELECTED

            // A stored flow string moves the status to FLOW_SELECTED. A stored zip on top of that
            // fills detectedZip and moves it to COVERAGE_COMPLETED.
            if (flow != null) {
                this.isEsimFlow.value = flow == "eSIM"
                currentFlowStatus = EcommFlowStatus.FLOW_SELECTED
                zip?.let {
                    this.detectedZip.value = it
                    currentFlowStatus = EcommFlowStatus.COVERAGE_COMPLETED
                }
            } else {
                // With no stored flow, eSIM is assumed exactly when the device was found to be
                // eSIM-capable.
                this.isEsimFlow.value = this.isEsimDevice.value
            }
        }

        Timber.w("**  process = $currentFlowStatus")
        // Written once, at the end, so observers see only the final step rather than each step in
        // turn.
        ecommFlowStatus.value = currentFlowStatus
    }

    // State Values Changes

    private fun onCompatibilityChecked(compat: CompatibilityResult?) {
        // A null result counts as a failed check. The previous compatibility value is kept in that
        // case.
        if (compat != null) {
            this.compatibility.value = compat
            this.compatibilityLoadingStatus.value = LoadingStatus.SUCCESS
        } else {
            this.compatibilityLoadingStatus.value = LoadingStatus.ERROR
        }
    }

    /**
     * Result of resetLexisNexisSessionId. The id is posted rather than set, and a false status
     * leaves the old session id in place.
     */
    private fun onLexisNexisReset(
        status: Boolean,
        sessionId: String?
    ) {
        if (status) {
            this.lnSessionId.postValue(sessionId)
        }
    }

    /**
     * Callback for the latest plans request. It sorts the plans, publishes the full list, rebuilds
     * the 3-month subset and the data amounts, and optionally fetches the 12-month promo plans. A
     * null array sets an error and ERROR.
     */
    private fun onPlansLoaded(includes12: Boolean, plans: Array<EcommPlanResult>?) {
        if (plans != null) {

            try {
                // Sorts in place by ascending regularPrice. A null price makes the comparator
                // throw. The catch prints the exception, and loading goes on with the array in
                // whatever order the sort left it.
                plans.sortWith { a, b ->
                    when {
                        a.regularPrice!! > b.regularPrice!! -> 1
                        a.regularPrice == b.regularPrice -> 0
                        else -> -1
                    }
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }

            // trialPlans must be set before the two calls below, because both read from it and
            // from the subset it produces.
            this.trialPlans.value = plans
            refreshTrialPlans()
            updateTrialDataValues()
            // SUCCESS is set right after the promo request starts, so the promo plans may arrive
            // after the status already reads SUCCESS.
            if (includes12) {
                EcommDataLayerManager.getInstance().getEcommPlans12 { promoPlans ->
                    this.onPromoPlansLoaded(promoPlans)
                }
            } else {
                // Clears any promo list left from an earlier load that did include 12-month plans.
                this.clearedPromoPlans.value = null
            }
            loadingPlansStatus.value = LoadingStatus.SUCCESS
        } else {
            this.error.value = "Plans not found"
            loadingPlansStatus.value = LoadingStatus.ERROR
        }
    }

    /**
     * Applies the same price sort as onPlansLoaded, then filters. A null plans array leaves
     * clearedPromoPlans and the selection unchanged.
     */
    private fun onPromoPlansLoaded(plans: Array<EcommPlanResult>?) {

        if (plans !== null) {
            try {
                plans.sortWith { a, b ->
                    when {
                        a.regularPrice!! > b.regularPrice!! -> 1
                        a.regularPrice == b.regularPrice -> 0
                        else -> -1
                    }
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }

        plans?.let { this.filterPromoPlans(it) }
    }

    /**
     * Rebuilds clearedTrialPlans from trialPlans and reselects the stored plan. Does nothing while
     * trialPlans is null.
     */
    fun refreshTrialPlans() {

        this.trialPlans.value?.let { trialPlans ->

            var ignoreSelection = false
            // Keeps only plans with planDuration 3 and active == true. A null active counts as
            // inactive.
            trialPlans.filter { it.planDuration == 3 && it.active == true }.toTypedArray().also { clearedTrialPlans ->
                try {
                    this.clearedTrialPlans.value = clearedTrialPlans
                } catch (_: Exception) {
                    this.clearedTrialPlans.postValue(clearedTrialPlans)
                }
            }.also {
                // If a SKU is stored, it is the only key tried at this step, and the product id is
                // not consulted even when no plan matches the SKU.
                val sku = this.selectedPlanSku
                val productId = this.selectedProductId
                if (sku != null) {
                    this.trialPlans.value?.firstOrNull { it.sku == sku }?.let { plan ->
                        try {
                            this.selectedTrialPlan.value = plan
                        } catch (_: Exception) {
                            this.selectedTrialPlan.postValue(plan)
                        }
                        ignoreSelection = true
                    }
                } else if (productId != null) {
                    // The product id is set only when a stored purchase is restored, so this
                    // branch serves the ordered flow.
                    this.trialPlans.value?.firstOrNull { it?.id == productId }?.let { selectedTrialPlan ->
                        try {
                            this.selectedTrialPlan.value = selectedTrialPlan
                        } catch (_: Exception) {
                            this.selectedTrialPlan.postValue(selectedTrialPlan)
                        }
                        ignoreSelection = true
                    }
                }
            }
            // Last resort, used when neither key matched. For example, with planDuration 3 and
            // planDataAmount equal to some plan's dataAmount, the first plan in price order with
            // both values is selected.
            if (!ignoreSelection && planDataAmount !== null && planDuration !== null) {
                this.trialPlans.value?.firstOrNull { it?.planDuration == planDuration && it.dataAmount == planDataAmount }?.let { selectedTrialPlan ->
                    try {
                        this.selectedTrialPlan.value = selectedTrialPlan
                    } catch (_: Exception) {
                        this.selectedTrialPlan.postValue(selectedTrialPlan)
                    }
                }
            }
        }
    }

    /**
     * Keeps the active plans named by the promotion's applicable ECOMM SKU list and reruns the
     * same three-step selection against the passed array. With no promotion details, or an empty
     * list, nothing is published and the selection is left as it was.
     */
    fun filterPromoPlans( trialPlans: Array<EcommPlanResult> ) {

        val promoSkus = LaunchDarklyManager.getInstance().acquisitionPromotionDetails.value?.applicablePlansECOMM

        promoSkus?.let { promoSkus ->
            if (promoSkus.isNotEmpty()) {
                val validPlans = arrayListOf<EcommPlanResult>()

                trialPlans.forEach { plan ->
                    plan?.let {
                        // Reads the promotion details again for each plan. A plan is kept only if
                        // the list contains its exact sku and active is true.
                        LaunchDarklyManager.getInstance().acquisitionPromotionDetails.value?.applicablePlansECOMM?.let {
                            if (it.contains(plan.sku) && plan.active == true) {
                                validPlans.add(plan)
                            }
                        }
                    }
                }

                // Published even when no plan qualifies, as an empty array, because that case is
                // different from null.
                validPlans.toTypedArray().also { clearedPromoPlans ->
                    try {
                        this.clearedPromoPlans.value = clearedPromoPlans
                    } catch (_: Exception) {
                        this.clearedPromoPlans.postValue(clearedPromoPlans)
                    }
                }.also {
                    // Same priority as refreshTrialPlans. This pass can override the selection
                    // made there, since a stored SKU may match a promo plan.
                    var ignoreSelection = false
                    val sku = this.selectedPlanSku
                    val productId = this.selectedProductId
                    if (sku != null) {
                        trialPlans.firstOrNull { it?.sku == sku }?.let { plan ->
                            try {
                                this.selectedTrialPlan.value = plan
                            } catch (_: Exception) {
                                this.selectedTrialPlan.postValue(plan)
                            }
                            ignoreSelection = true
                        }
                    } else if (productId != null) {
                        trialPlans.firstOrNull { it?.id == productId }?.let { selectedProductId ->
                            try {
                                this.selectedTrialPlan.value = selectedProductId
                            } catch (_: Exception) {
                                this.selectedTrialPlan.postValue(selectedProductId)
                            }
                            ignoreSelection = true
                        }
                    }
                    if (!ignoreSelection && planDataAmount !== null && planDuration !== null) {
                        trialPlans.firstOrNull { it?.planDuration == planDuration && it.dataAmount == planDataAmount }?.let { selectedTrialPlan ->
                            try {
                                this.selectedTrialPlan.value = selectedTrialPlan
                            } catch (_: Exception) {
                                this.selectedTrialPlan.postValue(selectedTrialPlan)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles final pricing against the shipping zip. A null result clears any earlier checkout
     * and sets the error text.
     */
    private fun onPriceResult(checkout: EcommCheckoutResult?) {
        if (checkout != null) {
            this.ecommCheckout.value = checkout
            this.loadingPriceStatus.value = LoadingStatus.SUCCESS
        } else {
            this.ecommCheckout.value = null
            this.error.value = "Order not found"
            this.loadingPriceStatus.value = LoadingStatus.ERROR
        }
    }

    /**
     * Same as onPriceResult, but writes the estimate, which is priced on the coverage zip.
     */
    private fun onEstimatedPriceResult(checkout: EcommCheckoutResult?) {
        if (checkout != null) {
            this.ecommEstimatedCheckout.value = checkout
            this.loadingEstimatedPriceStatus.value = LoadingStatus.SUCCESS
        } else {
            this.ecommEstimatedCheckout.value = null
            this.error.value = "Order not found"
            this.loadingEstimatedPriceStatus.value = LoadingStatus.ERROR
        }
    }

    private fun onLexisNexisProfiled(
        status: Boolean,
        sessionId: String?
    ) {
        // A false status keeps the previous session id.
        if (status) {
            this.lnSessionId.value = sessionId
        }
    }

    /**
     * Prices the selected plan at detectedZip, the zip from the coverage step, before any shipping
     * address exists. Without a zip or a plan SKU, no request is made and the status becomes
     * ERROR.
     */
    fun performEstimatedPriceCalculation() {
        this.loadingEstimatedPriceStatus.value = LoadingStatus.LOADING
        if (this.detectedZip.value !== null && selectedTrialPlan.value?.sku !== null) {
            EcommDataLayerManager.getInstance()
                .postPriceCalculation(
                    this.selectedTrialPlan.value!!.sku!!,
                    this.detectedZip.value!!
                ) { res ->
                    this.onEstimatedPriceResult(res)
                }
        } else {
            this.loadingEstimatedPriceStatus.value = LoadingStatus.ERROR
        }
    }

    /**
     * Same request as the estimate, but priced at shippingZip, and it fills ecommCheckout.
     */
    fun performPriceCalculation() {
        this.loadingPriceStatus.value = LoadingStatus.LOADING
        if (this.shippingZip.value !== null && selectedTrialPlan.value?.sku !== null) {
            EcommDataLayerManager.getInstance()
                .postPriceCalculation(
                    this.selectedTrialPlan.value!!.sku!!,
                    this.shippingZip.value!!
                ) { res ->
                    this.onPriceResult(res)
                }
        } else {
            this.loadingPriceStatus.value = LoadingStatus.ERROR
        }
    }

    fun performPurchase(deviceData: String? = null) {
        this.loadingPurchaseStatus.value = LoadingStatus.LOADING

        if (firstName.value != null && lastName.value != null &&
            email.value != null && billingAddress1.value != null &&
            billingCity.value != null && billingState.value != null &&
            billingZip.value != null && shippingAddress1.value != null &&
            shippingCity.value != null && shippingState.value != null &&
            shippingZip.value != null && selectedTrialPlan.value?.id != null && selectedTrialPlan.value?.sku != null &&
            ecommBillingInfo.value?.paypageRegistrationId != null
        ) {
            // The arguments are: personal fields, a fixed null, billing then shipping addresses,
            // the card's paypage registration id with method "CC", plan id and SKU, the eSIM flag,
            // and a free-delivery flag that is true for any delivery method other than PAID, null
            // included. The previous order id and the LexisNexis session follow.
            EcommDataLayerManager.getInstance().postPurchaseCheckout(
                firstName.value!!,
                lastName.value!!,
                email.value!!,
                null,
                billingAddress1.value!!,
                billingAddress2.value,
                billingCity.value!!,
                billingState.value!!,
                billingZip.value!!,
                shippingAddress1.value!!,
                shippingAddress2.value,
                shippingCity.value!!,
                shippingState.value!!,
                shippingZip.value!!,
                ecommBillingInfo.value!!.paypageRegistrationId!!,
                "CC",
                selectedTrialPlan.value!!.id!!,
                selectedTrialPlan.value?.sku!!,
                isEsimFlow.value == true,
                selectedDeliveryMethod.value != EcommDeliveryMethods.PAID,
                ecommOrderId.value,
                lnSessionId.value,
                deviceData
            ) { order, state, lnStatus ->
               this.onPurchaseCheckoutResult(order, state, lnStatus)
            }
        } else {
            this.loadingPurchaseStatus.value = LoadingStatus.ERROR
        }
    }

    /**
     * PayPal checkout. It matches performPurchase, except that the payment token is paypalNonce
     * with method "Paypal", and the result goes to onPaypalCheckoutResult.
     */
    fun performPurchasePaypal(deviceData: String? = null) {
        this.loadingPurchaseStatus.value = LoadingStatus.LOADING

        if (firstName.value != null && lastName.value != null &&
            email.value != null && billingAddress1.value != null &&
            billingCity.value != null && billingState.value != null &&
            billingZip.value != null && shippingAddress1.value != null &&
            shippingCity.value != null && shippingState.value != null &&
            shippingZip.value != null && selectedTrialPlan.value?.id != null && selectedTrialPlan.value?.sku != null &&
            this.paypalNonce.value != null
        ) {

            EcommDataLayerManager.getInstance().postPurchaseCheckout(
                firstName.value!!,
                lastName.value!!,
                email.value!!,
                null,
                billingAddress1.value!!,
                billingAddress2.value,
                billingCity.value!!,
                billingState.value!!,
                billingZip.value!!,
                shippingAddress1.value!!,
                shippingAddress2.value,
                shippingCity.value!!,
                shippingState.value!!,
                shippingZip.value!!,
                this.paypalNonce.value!!,
                "Paypal",
                selectedTrialPlan.value!!.id!!,
                selectedTrialPlan.value?.sku!!,
                isEsimFlow.value == true,
                selectedDeliveryMethod.value != EcommDeliveryMethods.PAID,
                ecommOrderId.value,
                lnSessionId.value,
                deviceData
            ) { order, state, lnStatus ->
                this.onPaypalCheckoutResult(order, state, lnStatus)
            }
        } else {
            this.loadingPurchaseStatus.value = LoadingStatus.ERROR
        }
    }

    private fun onPurchaseCheckoutResult(order: EcommPurchaseResult?, orderId: String?, status: LnErrorStatus) {

        // The order id is kept even when the order is null, so a retry sends the same id back
        // through ecommOrderId.
        try {
            this.ecommOrderId.value = orderId
        } catch (_: Exception) {
            this.ecommOrderId.postValue(orderId)
        }

        // On success the order is published and its fraud-hold status shown. Any eSIM activation
        // code is read, and both the order and the billing info are saved to the keychain. That
        // saved order is what later lets loadEcommValues restore the ORDERED state.
        if (order !== null) {
            try {
                this.ecommPurchase.value = order
                this.ecommUnderReview.value = order.status == "fraud-hold"
            } catch (_: Exception) {
                this.ecommPurchase.postValue(order)
                this.ecommUnderReview.postValue(order.status == "fraud-hold")
            }

            // Only the first line item tagged simType "esim" is checked for an activation code.
            val lineItem = order.line_items?.firstOrNull { it.meta_data?.any { it.key == "simType" && it.value == "esim" } == true }

            lineItem?.let { esimItem ->
                val esimActCode: EcommMetaDataItem? = esimItem.meta_data?.firstOrNull { it.key == "esimActCode" }
                Timber.w("^^ eSIM ACT CODE present: ${esimActCode?.value != null}")
                esimActCode?.value?.let { it ->
                    try {
                        this.ecommEsimActCode.value = it
                    } catch (_: Exception) {
                        this.ecommEsimActCode.postValue(it)
                    }

                }
            }
            // Store on KeyChain
            UltraKeychainManager.getInstance().setEcommPurchaseResult(order)

            // The billing info is saved only when present, and the load path reads it back into
            // ecommBillingInfo.
            ecommBillingInfo.value?.let {
                UltraKeychainManager.getInstance().setEcommBilling(it)
            }

            this.loadingPurchaseStatus.value = LoadingStatus.SUCCESS
        } else {
            this.error.value = "Order failed"
            this.loadingPurchaseStatus.value = LoadingStatus.ERROR
        }
    }

    /**
     * Same as onPurchaseCheckoutResult, except for how the saved billing record is marked.
     */
    private fun onPaypalCheckoutResult(order: EcommPurchaseResult?, orderId: String?, status: LnErrorStatus) {

        try {
            this.ecommOrderId.value = orderId
        } catch (_: Exception) {
            this.ecommOrderId.postValue(orderId)
        }

        if (order !== null) {
            try {
                this.ecommPurchase.value = order
                this.ecommUnderReview.value = order.status == "fraud-hold"
            } catch (_: Exception) {
                this.ecommPurchase.postValue(order)
                this.ecommUnderReview.postValue(order.status == "fraud-hold")
            }

            val lineItem = order.line_items?.firstOrNull { it.meta_data?.any { it.key == "simType" && it.value == "esim" } == true }

            lineItem?.let { esimItem ->
                val esimActCode: EcommMetaDataItem? = esimItem.meta_data?.firstOrNull { it.key == "esimActCode" }
                Timber.w("^^ eSIM ACT CODE present: ${esimActCode?.value != null}")
                esimActCode?.value?.let { it ->
                    try {
                        this.ecommEsimActCode.value = it
                    } catch (_: Exception) {
                        this.ecommEsimActCode.postValue(it)
                    }

                }
            }
            // Store on KeyChain
            UltraKeychainManager.getInstance().setEcommPurchaseResult(order)

            // This changes the object held in ecommBillingInfo itself, so observers' current value
            // also carries the "paypal" method, and LiveData is not notified of it.
            ecommBillingInfo.value?.let { billingDetails ->
                billingDetails.method = "paypal"
                UltraKeychainManager.getInstance().setEcommBilling(billingDetails)
            }

            this.loadingPurchaseStatus.value = LoadingStatus.SUCCESS
        } else {
            this.error.value = "Order failed"
            this.loadingPurchaseStatus.value = LoadingStatus.ERROR
        }
    }

    /**
     * Selection made from the UI. It overrides any automatic pick and clears visiblePlanData.
     */
    fun setSelectedPlan(plan: EcommPlanResult)
    {

        this.selectedTrialPlan.value = plan
        this.visiblePlanData.value = null
    }

    /**
     * Fills the personal, billing and shipping fields from a PayPal account so that
     * performPurchasePaypal has what it needs.
     */
    fun processPaypalNonce(paypalNonce: PayPalAccountNonce) {

        this.billingAddress1.value = paypalNonce.billingAddress.streetAddress
        this.billingAddress2.value = paypalNonce.billingAddress.extendedAddress
        this.billingCity.value = paypalNonce.billingAddress.locality
        this.billingState.value = paypalNonce.billingAddress.region
        // Zip codes are cut to their first five characters. "94105-1234" becomes "94105".
        this.billingZip.value = paypalNonce.billingAddress.postalCode?.take(5)

        // Each shipping field falls back to its billing counterpart on its own, so a partial
        // shipping address is completed field by field.
        this.shippingAddress1.value = paypalNonce.shippingAddress.streetAddress ?: paypalNonce.billingAddress.streetAddress
        this.shippingAddress2.value = paypalNonce.shippingAddress.extendedAddress ?: paypalNonce.billingAddress.extendedAddress
        this.shippingCity.value = paypalNonce.shippingAddress.locality ?: paypalNonce.billingAddress.locality
        this.shippingState.value = paypalNonce.shippingAddress.region ?: paypalNonce.billingAddress.region
        this.shippingZip.value = paypalNonce.shippingAddress.postalCode?.take(5) ?: paypalNonce.billingAddress.postalCode?.take(5)

        // Runs after both addresses are set and before names and e-mail, so verification sees the
        // new addresses.
        this.verifyAddress()

        this.firstName.value = paypalNonce.firstName
        this.lastName.value = paypalNonce.lastName
        this.fullName.value = "${paypalNonce.firstName} ${paypalNonce.lastName}"

        this.email.value = paypalNonce.email

        // The account e-mail is shown separately from the editable email field, even though both
        // start with the same value.
        this.paypalAccount.value = paypalNonce.email

        // Set this value after setting the other ones
        this.paypalNonce.value = paypalNonce.string

    }

    /** Lets go of the PayPal account that was connected for this purchase (its nonce and e-mail). */
    fun disconnectAndClearWallet() {
        // Clears both PayPal values. The address and name fields filled from PayPal are left as
        // they are.
        this.paypalNonce.value = null
        this.paypalAccount.value = null
    }

    /**
     * Replaces the LexisNexis profile. The new id arrives through onLexisNexisReset.
     */
    fun resetLexisNexisSessionId() {
        LexisNexisProtection.clearAndGetNewProfile { status, sessionId ->
            this.onLexisNexisReset(status, sessionId)
        }
    }

    /**
     * Clears the parent model and every checkout, purchase and PayPal result. Plan lists, the
     * selection and the stored-plan fields are not touched here.
     */
    override fun setupEmptyModel() {
        super.setupEmptyModel()

        this.ecommBillingInfo.value = null
        this.ecommCheckout.value = null
        this.ecommEstimatedCheckout.value = null
        this.ecommPurchase.value = null
        this.ecommUnderReview.value = false
        this.ecommEsimActCode.value = null
        this.ecommEsimICCID.value = null
        this.ecommOrderId.value = null

        // Delivery starts as FREE, which makes the free-delivery flag true at checkout until the
        // user picks PAID.
        this.selectedDeliveryMethod.value = EcommDeliveryMethods.FREE

        this.paypalNonce.value = null
        this.paypalAccount.value = null
    }

    /**
     * Has a side effect: it loads the stored values into this model before it answers. It returns
     * true whenever the keychain holds at least a plan or a purchase.
     */
    fun shouldPresentEcommInitially(): Boolean
    {
        loadStoredValues()
        return ecommFlowStatus.value != EcommFlowStatus.NOT_STARTED
    }

    /**
     * Clears first, then restores. The order matters, because restoring first would have its
     * values wiped by setupEmptyModel.
     */
    fun startEcommFlow() {
        this.setupEmptyModel()
        this.loadStoredValues()
    }
}
