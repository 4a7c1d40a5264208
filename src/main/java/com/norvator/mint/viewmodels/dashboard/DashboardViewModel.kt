/*
 * Builds the dashboard's view state from four data-layer LiveData feeds, which it observes from
 * construction until onCleared. loadDashboard asks for the account, and onAccount caches it and
 * derives the user flags, header, call to action, add-ons and checklist. It then requests the
 * plan, plan descriptions, usage, roaming passes and offer, whose observers or callbacks fill the
 * remaining fields as each arrives. The cached account, usage and currentPlan are shared by these
 * builders, so each model reflects whatever had arrived at the time it was built. Roaming pass
 * activation is polled with a one-shot Timer, and offers load in two steps, list then validity.
 */
package com.norvator.mint.viewmodels.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.norvator.mint.baseFiles.ui_utils.MintHelper
import com.norvator.mint.fragments.dashboard.DashboardDialogViewModel
import com.norvator.mint.keychain.UltraKeychainManager
import com.norvator.mint.model.AccountResult
import com.norvator.mint.model.DataUsageResult
import com.norvator.mint.model.MintOfferObject
import com.norvator.mint.model.MintOfferProduct
import com.norvator.mint.model.PlanResult
import com.norvator.mint.model.PurchasedRoamingPass
import com.norvator.mint.model.promotion.PromotionResult
import com.norvator.mint.model.usage.MintUsageResult
import com.norvator.mint.viewmodels.activation.LoadingStatus
import com.norvator.mint.viewmodels.data.DataLayerManager
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

/**
 * The dashboard's state, shared by the screens of MainActivity: the account's header, data and
 * minutes, add-ons and balances, the call to action, plan offers and roaming passes. It follows the
 * data layer's account, plan and usage while it lives.
 */
class DashboardViewModel : ViewModel() {

    /**
     * Looked up through getInstance on every use rather than held in a field.
     */
    private val dataLayer get() = DataLayerManager.getInstance()

    /**
     * Each builder below replaces these models whole; nothing mutates a model already posted.
     */
    val headerObject = MutableLiveData<DashboardHeaderModel?>()
    val dashboardDataObject = MutableLiveData<DashboardDataModel?>()
    val addonsObject = MutableLiveData<DashboardAddonsModel?>()
    val balancesObject = MutableLiveData<DashboardBalancesModel?>()
    val ctaObject = MutableLiveData<DashboardCtaModel?>()
    /**
     * Set by updateHeader; null while the account has no plan.
     */
    val daysUntilExpiration = MutableLiveData<Int?>()
    val pushPromo = MutableLiveData<DashboardPushPromo?>()
    val promotionFeaturesObject = MutableLiveData<PromotionResult?>()
    /**
     * Filled by updateOnboarding with three steps in this order: two-factor, Auto-Recharge, email.
     */
    val onboardingSteps = MutableLiveData<Array<OnboardingStep>?>()

    /** A new account (MainActivity's "account_created"): the dashboard shows the checklist. */
    val showOnboarding = MutableLiveData<Boolean?>(false)

    /** The new account was bought online (MainActivity's "is_ecomm"). */
    val isEcommAccount = MutableLiveData<Boolean?>(false)

    /**
     * Set in onAccount before the header is built, because buildCta reads it.
     */
    val isMHIAccount = MutableLiveData<Boolean>(false)
    val isKidUser = MutableLiveData<Boolean?>(false)
    val isTabletUser = MutableLiveData<Boolean?>(false)

    /**
     * Mirrors the data layer's current plan. updateAddOns and buildCta read it, so until it
     * arrives the add-ons show raw ids and the CTA says "your plan".
     */
    val currentPlan = MutableLiveData<PlanResult?>()
    /**
     * Cleared only in onAccount, once the account arrives; it does not wait for plan or usage.
     */
    val isLoading = MutableLiveData<Boolean?>(false)

    // plan offers
    val offer = MutableLiveData<MintOfferObject?>()
    /**
     * Taken from the first listed offer even if the validity check later fails; acceptOffer reads
     * it.
     */
    val offerID = MutableLiveData<String?>()
    val selectedPlanOffer = MutableLiveData<MintOfferProduct?>()
    val offerLoadingStatus = MutableLiveData<LoadingStatus?>(LoadingStatus.NOT_STARTED)
    val offerAcceptingStatus = MutableLiveData<LoadingStatus?>(LoadingStatus.NOT_STARTED)

    // roaming passes
    val roamingPasses = MutableLiveData<Array<PurchasedRoamingPass>?>()
    val confirmedRoamingPassForInstall = MutableLiveData<PurchasedRoamingPass?>()
    val activatingRoamingPassStatus = MutableLiveData<LoadingStatus?>(LoadingStatus.NOT_STARTED)
    val transferingRoamingBalanceStatus = MutableLiveData<LoadingStatus?>(LoadingStatus.NOT_STARTED)
    val isCanadaAvailable = MutableLiveData<Boolean?>(false)

    /**
     * The property's getter already has the JVM name isCanadaAvailable, so this function is
     * renamed to avoid a clash. It hands out the same object as read-only LiveData.
     */
    @JvmName("canadaAvailability")
    fun isCanadaAvailable(): LiveData<Boolean?> = isCanadaAvailable

    /** The kind of add-on just bought ("data-<MB>" for data), for the dashboard's celebration. */
    val isJustPurchased = MutableLiveData<String?>()

    val selectedChristmasStory = MutableLiveData<SelectedChristmasStory?>()

    /**
     * Cached so that the plan, usage and balance observers can combine their feed with the latest
     * account.
     */
    private var account: AccountResult? = null
    private var usage: DataUsageResult? = null
    /**
     * The single pending activation poll, if any; replaced on each reschedule and cancelled in
     * onCleared.
     */
    private var pollTimer: Timer? = null

    private val accountObserver = Observer<AccountResult?> { onAccount(it) }
    /**
     * Header and add-ons need an account, so they are skipped until one has been cached.
     */
    private val planObserver = Observer<PlanResult?> { plan ->
        currentPlan.value = plan
        account?.let { updateHeader(it, plan); updateAddOns(it) }
        updateData()
    }
    private val usageObserver = Observer<DataUsageResult?> { usage = it; updateData() }
    private val mintUsageObserver = Observer<MintUsageResult?> { updateBalances(it) }

    /**
     * observeForever has no lifecycle owner, so these stay attached until onCleared. A feed that
     * already holds a value delivers it at once, so the account can arrive before the plan
     * observer is registered.
     */
    init {
        dataLayer.account.observeForever(accountObserver)
        dataLayer.currentPlanLiveData.observeForever(planObserver)
        dataLayer.dataUsage.observeForever(usageObserver)
        dataLayer.mintUsage.observeForever(mintUsageObserver)
    }

    /**
     * Without these removals the data layer would keep this ViewModel reachable after it is
     * cleared.
     */
    override fun onCleared() {
        dataLayer.account.removeObserver(accountObserver)
        dataLayer.currentPlanLiveData.removeObserver(planObserver)
        dataLayer.dataUsage.removeObserver(usageObserver)
        dataLayer.mintUsage.removeObserver(mintUsageObserver)
        pollTimer?.cancel()
    }

    /** Loads the account; its plan, usage, passes and offers follow. [force] drops what is cached. */
    fun loadDashboard(force: Boolean = false) {
        isLoading.value = true
        // Either call's result reaches onAccount through the account observer, and only onAccount
        // clears isLoading.
        if (force) dataLayer.clearAccountDetails() else dataLayer.getAccount()
    }

    /**
     * A null account clears loading but leaves the previously built models in place.
     */
    private fun onAccount(result: AccountResult?) {
        account = result
        if (result == null) {
            isLoading.value = false
            return
        }
        val keychain = UltraKeychainManager.getInstance()
        // Either the stored keychain flag or the account's subType, compared case-insensitively,
        // marks the account.
        isMHIAccount.value = keychain.storedInternetUser || result.subType.equals("INTERNET", true)
        isTabletUser.value = keychain.storedTabletUser || result.subType.equals("TABLET", true)
        isKidUser.value = result.kid != null
        // Uses whatever plan is cached, possibly the previous one, until getCurrentPlan delivers
        // and planObserver rebuilds the header.
        updateHeader(result, currentPlan.value)
        updateAddOns(result)
        updateOnboarding(result)
        // The plan is requested only when the account names a plan id.
        result.plan?.id?.let { dataLayer.getCurrentPlan(it) }
        // the plan descriptions also name the user whose usage is read next
        dataLayer.getPlanDescriptions()
        dataLayer.getDataUsage()
        loadRoamingPasses()
        loadOffer()
        isLoading.value = false
    }

    private fun updateHeader(result: AccountResult, plan: PlanResult?) {
        val accountPlan = result.plan
        val now = System.currentTimeMillis() / 1000
        // toDays truncates toward zero, so a cycle end 36 hours ahead gives 1 day and one 36 hours
        // past gives -1.
        val daysToCycleEnd = accountPlan?.let { TimeUnit.SECONDS.toDays(it.endOfCycle - now) }
        val daysToExpiration = accountPlan?.let { MintHelper.remainingPlanExpirationDaysInt(it.exp.toLong()) }
        daysUntilExpiration.value = daysToExpiration
        // Any status other than ACTIVE, in any case, counts as suspended.
        val suspended = !result.status.equals("ACTIVE", true)
        headerObject.value = DashboardHeaderModel(
            name = listOfNotNull(result.firstName, result.lastName).joinToString(" ").ifBlank { null },
            msisdn = result.msisdn,
            status = result.status,
            planName = plan?.let { it.displayName ?: MintHelper.generateDisplayName(it) },
            planMonth = accountPlan?.let { "Month ${it.currentMonth ?: 1} of ${it.months}" },
            planRechargeDate = accountPlan?.let { MintHelper.formatDate(it.exp.toLong()) },
            planRechargeCost = plan?.cost?.amount?.let { "$" + MintHelper.centsToDollars(it) },
            planRenewalDaysRemaining = daysToCycleEnd,
            walletAmount = result.wallet * 100,
            canRecharge = result.canRecharge,
            isSuspended = suspended,
        )
        // The CTA is rebuilt with every header, so a plan or account change refreshes it too.
        ctaObject.value = buildCta(result, daysToExpiration, suspended)
    }

    /** The suspension, home-internet linking or plan-expiration call to action, when one is due. */
    private fun buildCta(result: AccountResult, days: Int?, suspended: Boolean): DashboardCtaModel? {
        val planName = currentPlan.value?.displayName ?: "your plan"
        // Order sets priority: suspension first, then an unlinked home-internet account (one with
        // no phone), then expiration.
        if (!suspended && isMHIAccount.value == true && result.phone == null) {
            return DashboardCtaModel(
                TypeCTA.MHI_ACCOUNT_NOT_ASSOCIATED,
                DashboardDialogViewModel("Link your phone line", "Link your wireless account to see both in one place.", "Link account")
            )
        }
        if (suspended) {
            return DashboardCtaModel(
                TypeCTA.SUSPENDED_NEXT,
                DashboardDialogViewModel("Your service is suspended", "Renew $planName to keep using your line.", "Renew now")
            )
        }
        // 7 or fewer days gives an expiration CTA; 8 or more, or no plan, gives none.
        if (days == null || days > 7) return null
        val type = if (result.autoRecharge) TypeCTA.PLAN_EXPIRE_AR else TypeCTA.PLAN_EXPIRE_DEFAULT
        val message = if (result.autoRecharge) "$planName renews automatically in $days days."
        else "$planName ends in $days days. Renew to keep your number."
        return DashboardCtaModel(type, DashboardDialogViewModel("Your plan is about to renew", message, "Renew now"))
    }

    /** The account's add-ons by the names of the plan's add-on products (their ids until the plan is loaded). */
    private fun updateAddOns(result: AccountResult) {
        val plan = currentPlan.value
        // listOfNotNull skips add-on lists the plan lacks, so a plan with none gives an empty
        // product list.
        val products = listOfNotNull(plan?.dataAddOns, plan?.roamingAddOns, plan?.canadaDataAddOns).flatten()
        // An id with no matching product is shown as the id itself; no boltOns gives an empty
        // array.
        val names = result.boltOns?.map { id -> products.firstOrNull { it.id == id }?.getProductName() ?: id }?.toTypedArray() ?: emptyArray()
        addonsObject.value = DashboardAddonsModel(if (names.isEmpty()) "No active add-ons" else names.joinToString(", "), names)
    }

    private fun updateData() {
        val plan = currentPlan.value
        // Needs usage; the plan is optional, and without it isUnlimited is false.
        val usage = usage ?: return
        // Only the plan's unlimitedLTE flag is read here.
        val unlimited = plan?.data?.unlimitedLTE == true
        // Total is remaining plus used, e.g. 3072 + 1024 gives 4096 MB.
        val total = usage.remaining4G + usage.usage4G
        dashboardDataObject.value = DashboardDataModel(
            totalData = total,
            remainingData = usage.remaining4G,
            usedData = usage.usage4G,
            isUnlimited = unlimited,
            remainingTether = usage.remainingTether4G,
            canadaRoaming = usage.canadaRoaming4g ?: 0.0,
            canadaRoamingRemaining = usage.canadaRoamingRemaining4g ?: 0.0,
        )
        // A null isCanadaUsable counts as not available.
        isCanadaAvailable.value = usage.isCanadaUsable == true
    }

    private fun updateBalances(result: MintUsageResult?) {
        val voice = result?.main?.voice
        val minutes = voice?.let {
            // %.0f rounds the remainder, e.g. 500 total with 120.4 used gives "380 min".
            if (it.unit.equals("UNLIMITED", true)) "Unlimited" else String.format(Locale.US, "%.0f min", it.total - it.used)
        }
        // The wallet is scaled by 100 into cents before formatting. Balances rebuild only when
        // mint usage changes, using the account cached at that moment.
        val wallet = account?.wallet?.let { "$" + MintHelper.centsToDollars(it * 100) }
        balancesObject.value = DashboardBalancesModel(wallet, account?.intl?.let { "$" + MintHelper.centsToDollars(it) }, minutes)
    }

    /** The checklist: the account secured by two-factor sign-in (its settings say), Auto-Recharge, an email. */
    private fun updateOnboarding(result: AccountResult) {
        // The callback writes with postValue, which may be called from any thread. Null settings
        // count as two-factor not done.
        dataLayer.getPersonalInfo { settings ->
            onboardingSteps.postValue(arrayOf(
                OnboardingStep(OnboardingStepType.TWO_FACTOR, settings?.mfaEnabled == true),
                OnboardingStep(OnboardingStepType.AUTO_RECHARGE, result.autoRecharge),
                OnboardingStep(OnboardingStepType.VERIFY_EMAIL, !result.email.isNullOrBlank()),
            ))
        }
    }

    // ── roaming passes ────────────────────────────────────────────────────────────

    fun loadRoamingPasses() {
        // Replaces the list with whatever the callback returns, including null.
        dataLayer.getPurchasedRoamingPasses { passes -> roamingPasses.postValue(passes) }
    }

    /** Activates a stored pass and waits until the server reports it active. */
    fun activateRoamingPass(pass: PurchasedRoamingPass) {
        // A pass without a code is ignored and its status is left unchanged.
        val code = pass.code ?: return
        activatingRoamingPassStatus.value = LoadingStatus.LOADING
        // A null reply ends in ERROR; otherwise the first reported status starts the poll chain.
        dataLayer.activateRoamingPass(code) { result ->
            if (result == null) activatingRoamingPassStatus.postValue(LoadingStatus.ERROR)
            else pollActivation(code, result.status)
        }
    }

    private fun pollActivation(code: String, status: String?) {
        // ACTIVE ends in success and reloads the passes, FAILED or ERROR ends in error, and any
        // other status, null included, schedules another check.
        when (status?.uppercase(Locale.ROOT)) {
            "ACTIVE" -> {
                activatingRoamingPassStatus.postValue(LoadingStatus.SUCCESS)
                loadRoamingPasses()
            }
            "FAILED", "ERROR" -> activatingRoamingPassStatus.postValue(LoadingStatus.ERROR)
            else -> {
                // Cancelling the earlier timer keeps at most one poll pending.
                pollTimer?.cancel()
                pollTimer = Timer().apply {
                    schedule(object : TimerTask() {
                        override fun run() {
                            // Each timer runs once: cancelling it from inside its task lets this
                            // run finish and ends the timer's thread.
                            this@apply.cancel()
                            // The reply feeds pollActivation again, so checks repeat every
                            // POLL_DELAY_MS until a final status or a null reply.
                            dataLayer.pollRoamingPassActivation(code) { r ->
                                if (r == null) activatingRoamingPassStatus.postValue(LoadingStatus.ERROR)
                                else pollActivation(code, r.status)
                            }
                        }
                    }, POLL_DELAY_MS)
                }
            }
        }
    }

    // ── plan offers ───────────────────────────────────────────────────────────────

    /** Loads the account's plan offer, the first one the server lists. */
    fun loadOffer() {
        offerLoadingStatus.value = LoadingStatus.LOADING
        dataLayer.getOffer { offers ->
            val first = offers?.firstOrNull()
            offerID.postValue(first?.offerId)
            if (first?.offerId == null) {
                // A null list is an error; an empty list, or a first offer without an id, is a
                // success with no offer to show.
                offerLoadingStatus.postValue(if (offers == null) LoadingStatus.ERROR else LoadingStatus.SUCCESS)
                return@getOffer
            }
            dataLayer.checkOfferValidity(first.offerId) { valid ->
                offer.postValue(valid)
                // A null validity result leaves offer null and marks the load failed.
                offerLoadingStatus.postValue(if (valid != null) LoadingStatus.SUCCESS else LoadingStatus.ERROR)
            }
        }
    }

    /** Accepts the offer shown; the plan changes at the next renewal. */
    fun acceptOffer() {
        // Without a loaded offer id nothing is sent and the status stays as it was.
        val code = offerID.value ?: return
        offerAcceptingStatus.value = LoadingStatus.LOADING
        dataLayer.acceptOffer(code) { accepted ->
            if (accepted == true) {
                offerAcceptingStatus.postValue(LoadingStatus.SUCCESS)
                // Tells the data layer that account data changed after the accepted offer.
                dataLayer.reloadAfterPurchase.postValue(true)
                // an accepted offer is no longer offered
                loadOffer()
            } else {
                offerAcceptingStatus.postValue(LoadingStatus.ERROR)
            }
        }
    }

    private companion object {
        /**
         * Delay between activation status checks: 1.5 seconds.
         */
        const val POLL_DELAY_MS = 1500L
    }
}
