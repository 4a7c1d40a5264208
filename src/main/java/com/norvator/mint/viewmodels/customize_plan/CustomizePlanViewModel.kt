package com.norvator.mint.viewmodels.customize_plan

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.norvator.mint.baseFiles.MintBasePurchaseViewModelData
import com.norvator.mint.baseFiles.ui_utils.MintHelper
import com.norvator.mint.model.AccountResult
import com.norvator.mint.model.AddOn
import com.norvator.mint.model.BillingResult
import com.norvator.mint.model.CheckoutResult
import com.norvator.mint.model.CheckoutStatusResult
import com.norvator.mint.model.DeviceMakesDict
import com.norvator.mint.model.PlanResult
import com.norvator.mint.model.RoamingConfig
import com.norvator.mint.model.RoamingPass
import com.norvator.mint.viewmodels.activation.LoadingStatus
import com.norvator.mint.viewmodels.data.DataLayerManager
import com.norvator.mint.viewmodels.manage_plan.CheckoutSelection

//
// CustomizePlanViewModel
//
// The add-ons of the plan: data top-ups, wallet credit, Canada roaming data, international
// roaming passes and device protection; their checkout and purchase. It follows the account and
// the current plan of DataLayerManager, where the add-ons on sale come with the plan.
//
class CustomizePlanViewModel(application: Application) : MintBasePurchaseViewModelData(application), CheckoutSelection {

    val selectedAddOn = MutableLiveData<AddOn?>()
    val selectedRoamingPass = MutableLiveData<RoamingPass?>()
    val roamingPasses = MutableLiveData<Array<RoamingPass>?>()
    val roamingConfig = MutableLiveData<RoamingConfig?>()

    // Wallet balance in cents, and as text for the wallet screen.
    var walletAmount: Double = 0.0
    val walletBalance = MutableLiveData<String?>()

    // Days until the data period renews (0 = tomorrow); renewal within five days counts as soon.
    val daysToRenewal = MutableLiveData<Int?>()
    val isRenewingSoon = MutableLiveData<Boolean?>()
    val isExpiringWithoutAR = MutableLiveData<Boolean?>()
    val isPlanUnlimited = MutableLiveData<Boolean?>()

    val checkoutPlan = MutableLiveData<CheckoutResult?>()
    val isCheckoutLoaded = MutableLiveData<Boolean?>()
    override val isWalletSelected = MutableLiveData<Boolean?>()
    val selectedCreditCard = MutableLiveData<Boolean?>()
    val isSplitPayment = MutableLiveData<Boolean?>(false)
    val areTaxesExpanded = MutableLiveData<Boolean?>(false)
    val isSaving = MutableLiveData<Boolean?>()
    val isSaved = MutableLiveData<Boolean?>()
    val processingPaymentStatus = MutableLiveData<LoadingStatus>(LoadingStatus.NOT_STARTED)
    override val error = MutableLiveData<String?>()

    /** The payment method on file, as the roaming pass review screen names it. */
    val billing: MutableLiveData<BillingResult?> get() = billingData

    private val topUps = AddOnType.values().associateWith { MutableLiveData<Array<AddOn>?>() }
    private var plan: PlanResult? = null
    private var followingAccount = false

    private val accountObserver = Observer<AccountResult?> { account ->
        if (account == null) return@Observer
        walletAmount = account.wallet * 100
        walletBalance.value = MintHelper.centsToDollarsWithSign(walletAmount)
        val accountPlan = account.plan
        if (accountPlan != null) {
            val now = System.currentTimeMillis() / 1000
            val days = ((accountPlan.endOfCycle - now) / 86400).toInt().coerceAtLeast(0)
            val daysToExpiry = ((accountPlan.exp - now) / 86400).coerceAtLeast(0)
            daysToRenewal.value = days
            isRenewingSoon.value = days <= RENEWING_SOON_DAYS
            isExpiringWithoutAR.value = !account.autoRecharge && daysToExpiry <= RENEWING_SOON_DAYS
            DataLayerManager.instance.getCurrentPlan(accountPlan.id).removeObserver(planObserver)
            DataLayerManager.instance.getCurrentPlan(accountPlan.id).observeForever(planObserver)
        }
    }

    private val planObserver = Observer<PlanResult?> { current ->
        plan = current
        isPlanUnlimited.value = current?.data?.unlimited == true || current?.data?.unlimitedLTE == true
        for (type in AddOnType.values()) topUps.getValue(type).value = addOnsOf(current, type)
    }

    fun attach(fragment: Fragment) {
        DataLayerManager.instance.getAccount().removeObserver(accountObserver)
        DataLayerManager.instance.getAccount().observeForever(accountObserver)
    }

    private fun addOnsOf(plan: PlanResult?, type: AddOnType): Array<AddOn>? {
        plan ?: return null
        val list = when (type) {
            AddOnType.DATA -> plan.dataAddOns
            AddOnType.GLOBE -> plan.globeAddOns
            AddOnType.CREDIT -> plan.creditAddOns
            AddOnType.ROAMING -> plan.roamingAddOns
            AddOnType.WALLET -> plan.walletAddOns
            AddOnType.CANADA_DATA -> plan.canadaDataAddOns
        }
        return list?.toTypedArray()
    }

    /** The add-ons of one kind that the current plan offers; null until the plan is loaded. */
    fun getTopUpsWithType(type: AddOnType): MutableLiveData<Array<AddOn>?> {
        // Fetched and followed once: AddTopUpFragment calls this from its isRenewingSoon observer,
        // and a fetch with a re-delivered account here would set isRenewingSoon again, without end.
        if (!followingAccount) {
            followingAccount = true
            DataLayerManager.instance.getAccount().observeForever(accountObserver)
        }
        return topUps.getValue(type)
    }

    /** The device protection add-on for a product id or a device make. */
    fun getDeviceProtectionAddOn(productIdOrMake: String?): AddOn? {
        val list = plan?.deviceProtectionAddOns ?: return null
        return list.firstOrNull { it.id == productIdOrMake }
            ?: list.firstOrNull { productIdOrMake != null && it.id?.contains(productIdOrMake, true) == true }
            ?: list.firstOrNull()
    }

    /** The device protection add-on for a device make: by its product id, else by its name. */
    fun getDeviceProtectionAddOn(make: DeviceMakesDict?): AddOn? =
        getDeviceProtectionAddOn(make?.productID ?: make?.name)

    fun getBilling() {
        DataLayerManager.instance.getBilling(true) { billingData.postValue(it) }
    }

    /** Loads the international roaming passes on sale and their limits. */
    fun loadRoamingPasses() {
        DataLayerManager.instance.getAvailableRoamingPasses { passes, config ->
            roamingPasses.postValue(passes)
            roamingConfig.postValue(config)
        }
    }

    /** The validity days of the passes on sale, e.g. "7, 14 or 30". */
    fun roamingPassesStringWithOr(): String {
        val days = roamingPasses.value?.mapNotNull { it.days }?.distinct()?.sorted() ?: return ""
        return when (days.size) {
            0 -> ""
            1 -> "${days[0]}"
            else -> days.dropLast(1).joinToString(", ") + " or " + days.last()
        }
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
        checkoutPlan.value = null
        isCheckoutLoaded.value = false
        getBilling()
    }

    /** The quote for the selected add-on; wallet credit is quoted by its amount. */
    fun checkoutAddOn() {
        val addOn = selectedAddOn.value ?: return
        isCheckoutLoaded.value = false
        if (addOn.type == "wallet") {
            DataLayerManager.instance.checkoutWallet(addOn.amount) { onQuote(it) }
        } else {
            DataLayerManager.instance.checkoutBoltOn(addOn.id ?: return) { onQuote(it) }
        }
    }

    /** The quote for the selected roaming pass. */
    fun checkoutRoamingPass() {
        val productId = selectedRoamingPass.value?.productId ?: return
        isCheckoutLoaded.value = false
        DataLayerManager.instance.checkoutBoltOn(productId) { onQuote(it) }
    }

    private fun onQuote(result: CheckoutResult?) {
        checkoutPlan.value = result
        isCheckoutLoaded.value = true
        if (result == null) {
            error.value = DataLayerManager.instance.error.value ?: "We could not load your checkout."
            return
        }
        // The wallet pays when it holds the whole amount; otherwise the card on file does.
        if (isWalletSelected.value == null) {
            isWalletSelected.value = (result.wallet?.total ?: Double.MAX_VALUE) <= walletAmount && walletAmount > 0 &&
                selectedAddOn.value?.type != "wallet"
        }
    }

    /** Buys the selected add-on with the payment chosen on the checkout screen. */
    fun performPurchase(deviceData: String?, isSplitPayment: Boolean) {
        val addOn = selectedAddOn.value ?: return
        processingPaymentStatus.value = LoadingStatus.LOADING
        val dlm = DataLayerManager.instance
        if (addOn.type == "wallet") {
            dlm.purchaseWallet(addOn.amount.toString(), "cc", deviceData) { onPaid(it) }
        } else {
            dlm.purchaseAddOn(addOn.id ?: return, paymentMethod(), deviceData, isSplitPayment) { onPaid(it) }
        }
    }

    /** Buys the selected roaming pass with the payment chosen on the checkout screen. */
    fun performRoamingPassPurchase(deviceData: String?, isSplitPayment: Boolean) {
        val productId = selectedRoamingPass.value?.productId ?: return
        processingPaymentStatus.value = LoadingStatus.LOADING
        DataLayerManager.instance.purchaseAddOn(productId, paymentMethod(), deviceData, isSplitPayment) { onPaid(it) }
    }

    private fun paymentMethod(): String = if (selectedCreditCard.value == false || isWalletSelected.value == true) "wallet" else "cc"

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

    @JvmName("isRenewingSoonData")
    fun isRenewingSoon(): MutableLiveData<Boolean?> = isRenewingSoon

    @JvmName("isPlanUnlimitedData")
    fun isPlanUnlimited(): MutableLiveData<Boolean?> = isPlanUnlimited

    override fun onCleared() {
        DataLayerManager.instance.account.removeObserver(accountObserver)
        DataLayerManager.instance.currentPlanLiveData.removeObserver(planObserver)
        super.onCleared()
    }

    companion object {
        private const val RENEWING_SOON_DAYS = 5
    }
}
