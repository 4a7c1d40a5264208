package com.norvator.mint.viewmodels.manage_plan

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.norvator.mint.baseFiles.MintBasePurchaseViewModelData
import com.norvator.mint.baseFiles.ui_utils.MintHelper
import com.norvator.mint.model.AccountResult
import com.norvator.mint.model.CheckoutResult
import com.norvator.mint.model.CheckoutStatusResult
import com.norvator.mint.model.PlanDiscountResult
import com.norvator.mint.model.PlanResult
import com.norvator.mint.model.PlanSummaryResult
import com.norvator.mint.model.multiline.FamilyLine
import com.norvator.mint.viewmodels.activation.LoadingStatus
import com.norvator.mint.viewmodels.data.DataLayerManager

//
// ManagePlanViewModel
//
// The plan tab's view model, shared by the activity's screens: the account's current and next
// plan, the plans it can change to, the plan change (next cycle, now, or 12 months paid over
// time), renewal, auto-renew and the plan checkout. The data comes from DataLayerManager.
//
class ManagePlanViewModel(application: Application) : MintBasePurchaseViewModelData(application), CheckoutSelection {

    private var owner: Fragment? = null
    private var observing = false

    // MARK: - account and plans

    val account = MutableLiveData<AccountResult?>()
    val planSummary = MutableLiveData<PlanSummaryResult?>()
    val headerObject = MutableLiveData<MyPlanModel?>()
    val currentPlan = MutableLiveData<PlanResult?>()
    val nextPlan = MutableLiveData<PlanResult?>()
    val currentPlanId = MutableLiveData<String?>()
    val hasNextPlan = MutableLiveData<Boolean?>()
    val autoRecharge = MutableLiveData<Boolean?>()
    val isSuspended = MutableLiveData<Boolean?>()
    val isCardExpired = MutableLiveData<Boolean?>()
    val isCurrentPlanPromoted = MutableLiveData<Boolean?>()
    val isUserCurrentlyOnCostcoPlan = MutableLiveData<Boolean?>()
    val isUserCurrentlyOnB12G12Plan = MutableLiveData<Boolean?>()
    val isPlanActivatedFromCampus = MutableLiveData<Boolean?>()
    val isBBLabelVisible = MutableLiveData<Boolean?>()
    val isBBLabelVisibleForLine = MutableLiveData<Boolean?>()
    val mhiPlansDiscounts = MutableLiveData<Array<PlanDiscountResult>?>()

    // Every plan the line can change to, one per data option; the options of the data option
    // picked; the plans that can start now.
    val clearedPlans = MutableLiveData<Array<PlanResult>?>()
    val filteredDataPlans = MutableLiveData<Array<PlanResult>?>()
    val clearedImmediatePlans = MutableLiveData<Array<PlanResult>?>()
    val currentDisplayedPlans = MutableLiveData<Array<PlanResult>?>()
    val havePlansOnContract = MutableLiveData<Boolean>()
    val contractPlanForSelectedDataPlan = MutableLiveData<PlanResult?>()
    val nonContractPlanForSelectedDataPlan = MutableLiveData<PlanResult?>()
    var contractPlanForDataPlanSelected: PlanResult? = null
    var noContractPlanForDataPlanSelected: PlanResult? = null
    var contractPlan: PlanResult? = null

    // MARK: - the change being made

    val selectedPlan = MutableLiveData<PlanResult?>()
    val selectedMonth = MutableLiveData<Int?>()
    val preSelectedMonth = MutableLiveData<Int?>()
    val selectedContractOption = MutableLiveData<Boolean?>()
    val selectedCurrentPlanOption = MutableLiveData<Boolean?>()
    val selectedFamilyLine = MutableLiveData<FamilyLine?>()
    val is12MonthPayOverTimeSelected = MutableLiveData<Boolean?>()
    val planChangeDiscountLostType = MutableLiveData<DiscountLossType?>()
    val continueWithPlanDiscountLoss = MutableLiveData<Boolean?>()
    val isPlanChangeLoaded = MutableLiveData<Boolean?>()
    val isPlanChanged = MutableLiveData<Boolean?>()
    val toastMessageValue = MutableLiveData<ToastConfirmationType?>()
    var deepLink: String? = null

    /** The selected plan is bought now rather than set for the next cycle. */
    val isImmediatePlan: Boolean get() = canSwitchImmediately()

    // MARK: - screen state

    val isFromDashboard = MutableLiveData<Boolean?>()
    val isFromDashboardShowPlan = MutableLiveData<Boolean?>()
    val isFromDashboardShowPromotedPlan = MutableLiveData<Boolean?>()
    val payOverTimeFromPlans = MutableLiveData<Boolean?>()
    val arIntentNoPayment = MutableLiveData<Boolean?>()
    val arePaymentDetailsExpanded = MutableLiveData<Boolean?>()
    val isActivePaymentDetailsExpanded = MutableLiveData<Boolean?>()
    val areTaxesExpanded = MutableLiveData<Boolean?>(false)
    val isBillingUpdatedInOtherTab = MutableLiveData<Boolean?>()
    val isLoaded = MutableLiveData<Boolean?>()
    val isSummaryLoading = MutableLiveData<Boolean?>()
    val isSaving = MutableLiveData<Boolean?>()
    val isSaved = MutableLiveData<Boolean?>()
    val loadingPlansStatus = MutableLiveData<LoadingStatus>(LoadingStatus.NOT_STARTED)
    val processingNextPlan = MutableLiveData<LoadingStatus>(LoadingStatus.NOT_STARTED)
    val processingAutoRecharge = MutableLiveData<LoadingStatus>(LoadingStatus.NOT_STARTED)
    override val error = MutableLiveData<String?>()

    // MARK: - checkout

    val checkoutPlan = MutableLiveData<CheckoutResult?>()
    var checkoutType: CheckoutType = CheckoutType.NONE
    val isCheckoutLoaded = MutableLiveData<Boolean?>()
    override val isWalletSelected = MutableLiveData<Boolean?>()
    val selectedCreditCard = MutableLiveData<Boolean?>()
    val isSplitPayment = MutableLiveData<Boolean?>(false)
    val processingPaymentStatus = MutableLiveData<LoadingStatus>(LoadingStatus.NOT_STARTED)

    // MARK: - observers of the data layer

    private val accountObserver = Observer<AccountResult?> { result ->
        account.value = result
        if (result == null) return@Observer
        autoRecharge.value = result.autoRecharge
        isSuspended.value = result.status.equals("SUSPENDED", true)
        hasNextPlan.value = !result.plan?.nextPlan.isNullOrEmpty()
        isCurrentPlanPromoted.value = result.plan?.activePromo != null
        isUserCurrentlyOnB12G12Plan.value = result.plan?.activePromo?.b12g12 == true
        isUserCurrentlyOnCostcoPlan.value = result.plan?.promos?.any { it.displayName?.contains("costco", true) == true } == true
        val dlm = DataLayerManager.instance
        result.plan?.id?.let { id ->
            dlm.getCurrentPlan(id).removeObserver(currentPlanObserver)
            dlm.getCurrentPlan(id).observeForever(currentPlanObserver)
        }
        result.plan?.nextPlan?.takeIf { it.isNotEmpty() }?.let { id ->
            dlm.getNextPlan(id).removeObserver(nextPlanObserver)
            dlm.getNextPlan(id).observeForever(nextPlanObserver)
        }
        dlm.getPlans().removeObserver(plansObserver)
        dlm.getPlans().observeForever(plansObserver)
        loadSummary()
        dlm.getBilling(false) { billing ->
            billingData.postValue(billing)
            isCardExpired.postValue(billing?.hasExpired == true)
        }
        updateHeader()
    }

    private val currentPlanObserver = Observer<PlanResult?> { plan ->
        currentPlan.value = plan
        currentPlanId.value = plan?.id
        isBBLabelVisible.value = plan != null
        if (plan != null) updateClearedPlans(DataLayerManager.instance.plansLiveData.value)
        updateHeader()
    }

    private val nextPlanObserver = Observer<PlanResult?> { plan -> nextPlan.value = plan }

    private val plansObserver = Observer<Array<PlanResult>?> { plans -> updateClearedPlans(plans) }

    private val discountsObserver = Observer<Array<PlanDiscountResult>?> { mhiPlansDiscounts.value = it }

    fun attach(fragment: Fragment) {
        owner = fragment
    }

    /**
     * Loads the account, its plans, the plan summary and the payment method, and keeps following
     * them. Calling it again while it follows them does nothing more.
     */
    fun startObservingPlans() {
        val dlm = DataLayerManager.instance
        if (!observing) {
            observing = true
            loadingPlansStatus.value = LoadingStatus.LOADING
        }
        dlm.getAccount().removeObserver(accountObserver)
        dlm.getAccount().observeForever(accountObserver)
        if (dlm.isInternetUser.value == true) {
            dlm.getMhiDiscounts().removeObserver(discountsObserver)
            dlm.getMhiDiscounts().observeForever(discountsObserver)
        }
    }

    private fun stopObserving() {
        val dlm = DataLayerManager.instance
        dlm.account.removeObserver(accountObserver)
        dlm.currentPlanLiveData.removeObserver(currentPlanObserver)
        dlm.nextPlanLiveData.removeObserver(nextPlanObserver)
        dlm.plansLiveData.removeObserver(plansObserver)
        dlm.mhiPlanDiscounts.removeObserver(discountsObserver)
        observing = false
    }

    private fun loadSummary() {
        isSummaryLoading.value = true
        DataLayerManager.instance.getPlanSummary { summary ->
            planSummary.postValue(summary)
            isSummaryLoading.postValue(false)
            isLoaded.postValue(summary != null)
            loadingPlansStatus.postValue(if (summary != null) LoadingStatus.SUCCESS else LoadingStatus.ERROR)
            if (summary == null) error.postValue("We could not load your plan. Please try again.")
            summary?.account?.let { a ->
                isSuspended.postValue(a.isSuspended == true)
                autoRecharge.postValue(a.payment?.autoRenewEnabled ?: autoRecharge.value)
            }
            headerObject.postValue(buildHeader(account.value, summary, currentPlan.value))
        }
    }

    private fun updateHeader() {
        headerObject.value = buildHeader(account.value, planSummary.value, currentPlan.value)
    }

    private fun buildHeader(a: AccountResult?, summary: PlanSummaryResult?, plan: PlanResult?): MyPlanModel? {
        if (a == null) return null
        val accountPlan = a.plan
        val payment = summary?.account?.payment
        val renewalAmount = payment?.total ?: plan?.cost?.amount?.toInt() ?: 0
        val renewalBalance = payment?.renewalBalance ?: accountPlan?.renewalBalance ?: 0
        val expiration = accountPlan?.exp?.toLong()
        val expirationDate = if (expiration != null) MintHelper.formatPlanSpecificDateTime(expiration) else ""
        return MyPlanModel(
            currentPlanName = plan?.displayName ?: summary?.account?.plan?.displayName,
            currentPlanMonth = accountPlan?.currentMonth?.let { "Month $it of ${accountPlan.months}" },
            activePlanExpirationDate = expirationDate,
            currentPlanExpirationDate = expirationDate,
            planExpiration = expiration,
            amountDue = MintHelper.centsToDollarsWithSign(payment?.amountDue ?: accountPlan?.amountDue ?: 0),
            renewalAmount = MintHelper.centsToDollarsWithSign(renewalAmount),
            renewalBalance = MintHelper.centsToDollarsWithSign(renewalBalance),
            renewalAmountValue = renewalAmount,
            renewalBalanceValue = renewalBalance,
            walletAmount = a.wallet * 100,
            canRecharge = a.canRecharge,
            isSecondary = a.multiLine?.isPrimary == false,
            multiline = a.multiLine,
        )
    }

    /**
     * Keeps the plans of the line's own kind that are on sale: one per data option for the data
     * picker, and those that can start now for the immediate change.
     */
    private fun updateClearedPlans(plans: Array<PlanResult>?) {
        if (plans == null) return
        val onSale = plans.filter { it.active == 1 }
        val byData = onSale.filter { it.contractDisplayName == null }.distinctBy { getData(it) }
        clearedPlans.value = byData.toTypedArray()
        val currentId = currentPlan.value?.id
        clearedImmediatePlans.value = onSale.filter { it.immediate == true && it.id != currentId }.toTypedArray()
        havePlansOnContract.value = onSale.any { it.contractDisplayName != null }
        selectedPlan.value?.let { filterPlansByPlanData(it) }
    }

    /** The data option of a plan: the last word of its offer name (e.g. "5GB"), else its name. */
    fun getData(plan: PlanResult): String? =
        plan.offerName?.trim()?.split(" ")?.last() ?: plan.displayName

    /** The durations on sale for the data option of the given plan, shortest first. */
    fun filterPlansByPlanData(plan: PlanResult) {
        val key = getData(plan)
        val all = DataLayerManager.instance.plansLiveData.value ?: clearedPlans.value ?: return
        filteredDataPlans.value = all.filter { it.active == 1 && it.contractDisplayName == null && getData(it) == key }
            .sortedBy { it.cost?.per ?: it.months ?: 0 }.toTypedArray()
    }

    /** The plan without a contract that has the same data option and duration as a contract plan. */
    fun getNonContractPlan(plan: PlanResult): PlanResult? {
        val all = DataLayerManager.instance.plansLiveData.value ?: return null
        return all.firstOrNull {
            it.contractDisplayName == null && getData(it) == getData(plan) && it.cost?.per == term(plan)
        }
    }

    /** The plan of the list that a family line is on now. */
    fun findCurrentPlanForLine(line: FamilyLine?): PlanResult? {
        val id = line?.currentPlan?.id ?: return null
        return (DataLayerManager.instance.plansLiveData.value ?: clearedPlans.value)?.firstOrNull { it.id == id }
    }

    /**
     * For the selected plan's data option: the plan paid in full and the one paid over time, and
     * the plans shown for it.
     */
    fun populateCurrentDataOfferList() {
        val selected = selectedPlan.value ?: return
        val all = DataLayerManager.instance.plansLiveData.value ?: clearedPlans.value ?: return
        val sameData = all.filter { it.active == 1 && getData(it) == getData(selected) && term(it) == term(selected) }
        val nonContract = sameData.firstOrNull { it.contractDisplayName == null }
        val onContract = sameData.firstOrNull { it.contractDisplayName != null }
        noContractPlanForDataPlanSelected = nonContract
        contractPlanForDataPlanSelected = onContract
        contractPlan = onContract
        nonContractPlanForSelectedDataPlan.value = nonContract
        contractPlanForSelectedDataPlan.value = onContract
        currentDisplayedPlans.value = sameData.toTypedArray()
        isPlanChangeLoaded.value = true
    }

    /** The plan's price to this customer in cents: a discount applies to contract plans. */
    fun getCostToUser(plan: PlanResult?): Double? {
        val cost = plan?.cost ?: return null
        return if (plan.contractDisplayName != null && cost.discountedAmount != null) cost.discountedAmount else cost.amount
    }

    fun getCurrentCostToUser(): Double? = getCostToUser(currentPlan.value)

    // MARK: - plan change

    /** The selected plan can be bought now instead of waiting for the next cycle. */
    fun canSwitchImmediately(): Boolean {
        val selected = selectedPlan.value ?: return false
        return selected.immediate == true && selected.id != currentPlan.value?.id
    }

    /**
     * Warns of a discount the change ends: paying over time, a plan no longer on sale, a promotion
     * on the current plan (B12G12 named so), checked in that order.
     */
    fun checkIfPossibleDiscountLoss() {
        val current = currentPlan.value
        val selected = selectedPlan.value
        val promo = account.value?.plan?.activePromo
        planChangeDiscountLostType.value = when {
            current == null || selected == null || current.id == selected.id -> null
            current.contractDisplayName != null -> DiscountLossType.PAY_OVER_TIME_PLAN
            current.active == 0 -> DiscountLossType.GRANDFATHERED_PLAN
            promo?.b12g12 == true -> DiscountLossType.B12G12_DISCOUNT_PLAN
            promo != null || account.value?.plan?.promoStatus == "ACTIVE" -> DiscountLossType.PROMO_DISCOUNT_PLAN
            else -> null
        }
    }

    /** Sets the selected plan as the next cycle's plan; on success the my-plan card says so. */
    fun setNextPlan() {
        postSelectedPlan { success ->
            if (success) {
                toastMessageValue.value = ToastConfirmationType.NEXT_PLAN
                isPlanChanged.value = true
                DataLayerManager.instance.reloadAfterPurchase.value = true
            }
        }
    }

    /** Sets the selected plan as the next plan of the selected family line, or of this line. */
    fun postNextPlan() {
        val line = selectedFamilyLine.value
        val plan = selectedPlan.value
        if (line?.id == null || plan?.id == null) {
            setNextPlan()
            return
        }
        processingNextPlan.value = LoadingStatus.LOADING
        DataLayerManager.instance.postMultilinePlan(line.id, plan.id!!) { success ->
            processingNextPlan.value = if (success == true) LoadingStatus.SUCCESS else LoadingStatus.ERROR
        }
    }

    /** Sets the selected plan as the next plan before a renewal checkout; the answer says if it took. */
    fun setNextPlanForPurchase(completion: (Boolean) -> Unit) {
        postSelectedPlan(completion)
    }

    private fun postSelectedPlan(completion: (Boolean) -> Unit) {
        val planId = selectedPlan.value?.id
        if (planId == null) {
            completion(false)
            return
        }
        processingNextPlan.value = LoadingStatus.LOADING
        isSaving.value = true
        DataLayerManager.instance.postNextPlan(planId, null, null) { chargeId ->
            val success = chargeId != null
            isSaving.value = false
            isSaved.value = success
            processingNextPlan.value = if (success) LoadingStatus.SUCCESS else LoadingStatus.ERROR
            if (!success) error.value = DataLayerManager.instance.error.value ?: "We could not change your plan."
            completion(success)
        }
    }

    /** Turns auto-renew on or off; the card reloads when it took. */
    fun postAutoRecharge(enabled: Boolean) {
        processingAutoRecharge.value = LoadingStatus.LOADING
        DataLayerManager.instance.postAutoRecharge(enabled) { success ->
            if (success) autoRecharge.value = enabled
            processingAutoRecharge.value = if (success) LoadingStatus.SUCCESS else LoadingStatus.ERROR
        }
    }

    // MARK: - texts of the confirmation sheets

    fun generateSelectedPlanName(): String = selectedPlan.value?.let { plan ->
        val months = plan.cost?.per ?: plan.months ?: 0
        "${plan.displayName} | $months months"
    } ?: ""

    fun generateSelectedPlanTotal(): String =
        getCostToUser(selectedPlan.value)?.let { "${MintHelper.centsToDollarsWithSign(it)} total" } ?: ""

    fun generateImmediatePlanDate(): String {
        val exp = account.value?.plan?.exp?.toLong() ?: return "Your new plan starts at your next renewal."
        return "Your new plan starts on ${MintHelper.formatPlanSpecificDateTime(exp)}."
    }

    fun generateImmediatePlanPrice(): String {
        val plan = selectedPlan.value ?: return ""
        val cost = plan.immediateCost?.toDouble() ?: getCostToUser(plan) ?: 0.0
        return "Pay ${MintHelper.centsToDollarsWithSign(cost)} now and start your new plan today."
    }

    fun generatePurchaseProductPromoSubtitle(): String {
        val discount = account.value?.plan?.promoDiscountAmount ?: return ""
        return "Includes ${MintHelper.centsToDollarsWithSign(discount)} promotional discount"
    }

    fun generatePromoPlanMessage(): String =
        "Changing your plan ends the promotion on your current plan."

    fun generateCostcoDiscountMessage(): String {
        val discount = selectedFamilyLine.value?.costcoDiscount
        return if (discount != null) "Your ${MintHelper.centsToDollarsWithSign(discount)} membership discount stays with the new plan."
        else "Your membership discount stays with the new plan."
    }

    fun generateB12G12DiscountMessage(): String {
        val discount = selectedFamilyLine.value?.b12g12Discount
        return if (discount != null) "Your ${MintHelper.centsToDollarsWithSign(discount)} buy-12-get-12 discount ends with this change."
        else "Your buy-12-get-12 discount ends with this change."
    }

    // MARK: - checkout

    fun clearConfirmations() {
        checkoutPlan.value = null
        isCheckoutLoaded.value = false
        isWalletSelected.value = null
        selectedCreditCard.value = null
        processingPaymentStatus.value = LoadingStatus.NOT_STARTED
        error.value = null
    }

    fun createPlanConfirmModel() {
        checkoutType = CheckoutType.PLAN
        updateHeader()
    }

    fun createRechargeConfirmModel() {
        checkoutType = CheckoutType.RECHARGE
        // The checkout names the plan that the renewal pays for.
        selectedPlan.value = nextPlan.value ?: currentPlan.value
        updateHeader()
    }

    /** The quote for buying the selected plan now. */
    @JvmName("loadCheckoutPlan")
    fun checkoutPlan() {
        val planId = selectedPlan.value?.id ?: currentPlan.value?.id ?: return
        isCheckoutLoaded.value = false
        DataLayerManager.instance.checkoutPlan(planId, null, null) { onCheckoutQuote(it) }
    }

    /** The quote for renewing the current (or next) plan now. */
    fun checkoutRecharge() {
        isCheckoutLoaded.value = false
        DataLayerManager.instance.checkoutRecharge { onCheckoutQuote(it) }
    }

    private fun onCheckoutQuote(result: CheckoutResult?) {
        checkoutPlan.value = result
        isCheckoutLoaded.value = true
        if (result == null) {
            error.value = DataLayerManager.instance.error.value ?: "We could not load your checkout."
            return
        }
        // The wallet pays when it holds the whole amount; otherwise the card on file does.
        val wallet = headerObject.value?.walletAmount ?: 0.0
        if (isWalletSelected.value == null) {
            isWalletSelected.value = (result.wallet?.total ?: Double.MAX_VALUE) <= wallet && wallet > 0
        }
    }

    /** Buys the selected plan now with the payment chosen on the checkout screen. */
    fun purchasePlan(deviceData: String?, isSplitPayment: Boolean) {
        val planId = selectedPlan.value?.id ?: currentPlan.value?.id ?: return
        processingPaymentStatus.value = LoadingStatus.LOADING
        DataLayerManager.instance.purchasePlan(planId, null, null, paymentMethod(), deviceData, isSplitPayment) {
            onPaid(it)
        }
    }

    /** Renews the plan now with the payment chosen on the checkout screen. */
    fun rechargePlan(deviceData: String?, isSplitPayment: Boolean) {
        processingPaymentStatus.value = LoadingStatus.LOADING
        DataLayerManager.instance.postRecharge(paymentMethod(), deviceData, isSplitPayment) { onPaid(it) }
    }

    private fun paymentMethod(): String = if (selectedCreditCard.value == false) "wallet" else "cc"

    private fun onPaid(status: CheckoutStatusResult?) {
        if (status == null) {
            error.value = DataLayerManager.instance.error.value ?: "Your payment did not go through."
            processingPaymentStatus.value = LoadingStatus.ERROR
        } else {
            processingPaymentStatus.value = LoadingStatus.SUCCESS
            DataLayerManager.instance.reloadAfterPurchase.value = true
        }
    }

    // MARK: - Java-style accessors the screens call

    @JvmName("isPlanChangeLoadedData")
    fun isPlanChangeLoaded(): MutableLiveData<Boolean?> = isPlanChangeLoaded

    @JvmName("isImmediatePlanValue")
    fun isImmediatePlan(): Boolean = isImmediatePlan

    @JvmName("isFromDashboardData")
    fun isFromDashboard(): MutableLiveData<Boolean?> = isFromDashboard

    @JvmName("planSummaryData")
    fun getPlanSummary(): MutableLiveData<PlanSummaryResult?> = planSummary

    // MARK: - reset

    /** After a purchase: the account is loaded again, so every derived value is dropped. */
    fun clearModelAfterPurchase() {
        stopObserving()
        account.value = null
        planSummary.value = null
        headerObject.value = null
        currentPlan.value = null
        nextPlan.value = null
        clearedPlans.value = null
        clearedImmediatePlans.value = null
        filteredDataPlans.value = null
        selectedPlan.value = null
        checkoutPlan.value = null
        processingNextPlan.value = LoadingStatus.NOT_STARTED
        processingPaymentStatus.value = LoadingStatus.NOT_STARTED
    }

    fun clearModelOnLogout() {
        clearModelAfterPurchase()
        billingData.value = null
        autoRecharge.value = null
        isSuspended.value = null
        hasNextPlan.value = null
        error.value = null
        isFromDashboard.value = null
        isFromDashboardShowPlan.value = null
        toastMessageValue.value = null
        loadingPlansStatus.value = LoadingStatus.NOT_STARTED
    }

    override fun onCleared() {
        stopObserving()
        super.onCleared()
    }
}

/** A plan's length in months: a contract's renewal period (its cost is per month), else its cost's period. */
fun term(plan: PlanResult): Int? = plan.contractRenewalPeriodCount ?: plan.cost?.per
