/*
 * Keeps the family screens in step with the backend through one pattern: a screen stores its
 * choice in a selected LiveData (line, plan, add-on, request or invitation), calls an action and
 * watches that action's LoadingStatus LiveData. Each action sets its status to LOADING, calls a
 * DataLayerManager method with a callback, and maps a null or false result to ERROR and anything
 * else to SUCCESS. Actions that change the family reload it on success through loadPrimary or
 * loadSecondary, while acceptPromotion clears the account instead. Role and family loading start
 * from the account observer added in init and removed in onCleared. Plan and add-on screens need
 * selectFamilyLine to have loaded the chosen line's plans first.
 */
package com.norvator.mint.viewmodels.family

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import com.norvator.mint.baseFiles.ui_utils.MintHelper
import com.norvator.mint.model.AccountResult
import com.norvator.mint.model.AddOn
import com.norvator.mint.model.CheckoutResult
import com.norvator.mint.model.PlanResult
import com.norvator.mint.model.multiline.FamilyLine
import com.norvator.mint.model.multiline.Invitation
import com.norvator.mint.model.multiline.MultilinePrimaryResult
import com.norvator.mint.model.multiline.MultilineSecondaryResult
import com.norvator.mint.model.multiline.SecondaryRequest
import com.norvator.mint.tracking.MultiLineTrackingManager
import com.norvator.mint.viewmodels.activation.LoadingStatus
import com.norvator.mint.viewmodels.customize_plan.AddOnType
import com.norvator.mint.viewmodels.data.DataLayerManager
import com.norvator.mint.viewmodels.manage_plan.DiscountLossType
import com.norvator.mint.viewmodels.manage_plan.term

/**
 * The family (multi-line) state of the signed-in line, shared by the family screens through the
 * activity. It follows the account that DataLayerManager loads: a primary line gets its members,
 * invitations and the requests of its members; a secondary line gets its family, its invitation and
 * its own requests. The member screens work on selectedFamilyLine (plan change, add-ons).
 */
class FamilyViewModel(application: Application) : AndroidViewModel(application) {

    // ── role and family ─────────────────────────────────────────────────────────────────────────
    val isPrimary = MutableLiveData<Boolean?>()
    val isSecondary = MutableLiveData<Boolean?>()
    val isSuspended = MutableLiveData<Boolean?>()
    val name = MutableLiveData<String?>()
    val msisdn = MutableLiveData<String?>()
    val primaryResult = MutableLiveData<MultilinePrimaryResult?>()
    val secondaryResult = MutableLiveData<MultilineSecondaryResult?>()
    /**
     * Status of the latest loadPrimary or loadSecondary: LOADING while it runs, ERROR when the
     * result is null, and SUCCESS only after all the family LiveData have been set.
     */
    val processAuthorization = MutableLiveData<LoadingStatus?>(LoadingStatus.NOT_STARTED)
    val hasPendingInvite = MutableLiveData<Boolean?>()
    val hasPendingPromote = MutableLiveData<Boolean?>()
    val hasAvailableLine = MutableLiveData<Boolean?>()
    val hasPendingRequest = MutableLiveData<Boolean?>()
    /**
     * Filled by loadPrimary in a fixed order: active members, then pending invitations, then one
     * add slot when a line is free.
     */
    val dashboardMembersArray = MutableLiveData<Array<PrimaryDashboardObject>?>()
    /**
     * Invitations whose status is neither PENDING nor ACCEPTED, as loadPrimary filters them.
     */
    val dashboardInvitationsArray = MutableLiveData<Array<PrimaryDashboardObject>?>()
    /**
     * Shared by both roles: a primary gets the PENDING entries of its result's requests, and a
     * secondary gets its result's pendingRequests as they come.
     */
    val dashboardRequestsArray = MutableLiveData<Array<SecondaryRequest>?>()
    /**
     * A secondary's requests of type AddOn only; null when its result has no request list.
     */
    val secondaryRequestHistory = MutableLiveData<Array<SecondaryRequest>?>()
    /**
     * Requests whose msisdn matches the selected member's; set by selectFamilyLine and refreshed
     * by loadPrimary.
     */
    val selectedLineRequestHistory = MutableLiveData<Array<SecondaryRequest>?>()
    val error = MutableLiveData<String?>()

    /** Whether the family screen goes back to My Plan (false) or was reached some other way. */
    var resetBackNavigation: Boolean = false
    var primaryDashboardExpandedRequests: Boolean = false
    var openAddOns: Boolean = false
    val isFromDashboard = MutableLiveData<Boolean?>()
    val isRequestFromDashboard = MutableLiveData<Boolean?>()

    // ── invitations ─────────────────────────────────────────────────────────────────────────────
    val inviteeNickname = MutableLiveData<String?>()
    val inviteeMsisdn = MutableLiveData<String?>()
    /**
     * Has no start value, so it stays null until validateNumber runs with a number.
     */
    val inviteeMsisdnCheckStatus = MutableLiveData<LoadingStatus>()
    val invitationStatus = MutableLiveData<LoadingStatus?>()
    val invitationCode = MutableLiveData<String?>()
    val invitationCodeCheckStatus = MutableLiveData<LoadingStatus?>()
    val isTermsAccepted = MutableLiveData<Boolean?>()
    val isPromotionTermsAccepted = MutableLiveData<Boolean?>()
    val selectedInvitation = MutableLiveData<PrimaryDashboardObject?>()
    val processAcceptInvitation = MutableLiveData<LoadingStatus?>()
    val processRejectInvitation = MutableLiveData<LoadingStatus?>()
    val processCancelInvitation = MutableLiveData<LoadingStatus?>()
    val processRemindInvitation = MutableLiveData<LoadingStatus?>()

    // ── promotion to primary ────────────────────────────────────────────────────────────────────
    val selectedFamilyLineForPromotion = MutableLiveData<FamilyLine?>()
    val selectedPromotionRequest = MutableLiveData<SecondaryRequest?>()
    val processCreatePromotion = MutableLiveData<LoadingStatus?>()
    val processAcceptPromotion = MutableLiveData<LoadingStatus?>()
    val processRejectPromotion = MutableLiveData<LoadingStatus?>()
    val processCancelPromotion = MutableLiveData<LoadingStatus?>()
    val processRemindPromotion = MutableLiveData<LoadingStatus?>()

    // ── members ─────────────────────────────────────────────────────────────────────────────────
    val selectedFamilyLine = MutableLiveData<FamilyLine?>()
    val memberNickname = MutableLiveData<String?>()
    val processNicknameRequest = MutableLiveData<LoadingStatus?>()
    val processDeleteMemberRequest = MutableLiveData<LoadingStatus?>()
    val processDeleteFamily = MutableLiveData<LoadingStatus?>()

    // ── requests and checkout ───────────────────────────────────────────────────────────────────
    val selectedRequest = MutableLiveData<SecondaryRequest?>()
    val processRejectRequest = MutableLiveData<LoadingStatus?>()
    val processCancelRequest = MutableLiveData<LoadingStatus?>()
    val processRemindRequest = MutableLiveData<LoadingStatus?>()
    val processLoadCheckout = MutableLiveData<LoadingStatus?>()
    val processPostCheckout = MutableLiveData<LoadingStatus?>()
    val checkoutRequest = MutableLiveData<CheckoutResult?>()
    val checkoutBolton = MutableLiveData<CheckoutResult?>()
    val checkoutRecharge = MutableLiveData<CheckoutResult?>()
    val areTaxesExpanded = MutableLiveData<Boolean?>(false)
    val planRecharged = MutableLiveData<Boolean?>()
    /**
     * Ids of lines changed to a plan at once by postCheckoutImmediatePlan during this view model's
     * life; a line can appear twice, and clearModel does not empty it.
     */
    var plansRechargedInSession = ArrayList<String>()
    val secondaryRequestingMinternational = MutableLiveData<Boolean?>()

    // ── add-ons of the selected line ────────────────────────────────────────────────────────────
    val planDataAddOns = MutableLiveData<Array<AddOn>?>()
    val planRoamAddOns = MutableLiveData<Array<AddOn>?>()
    val planWalletAddOns = MutableLiveData<Array<AddOn>?>()
    /**
     * Set by selectFamilyLine to the data, roaming and wallet add-ons of the current plan, in that
     * order; the other add-on kinds are left out.
     */
    val currentAddOns = MutableLiveData<Array<AddOn>?>()
    val selectedAddOn = MutableLiveData<AddOn?>()

    // ── plans of the selected line ──────────────────────────────────────────────────────────────
    val clearedPlans = MutableLiveData<Array<PlanResult>?>()
    val clearedImmediatePlans = MutableLiveData<Array<PlanResult>?>()
    val filteredDataPlans = MutableLiveData<Array<PlanResult>?>()
    val havePlansOnContract = MutableLiveData<Boolean>()
    val selectedPlan = MutableLiveData<PlanResult?>()
    val selectedMonth = MutableLiveData<Int?>()
    val selectedContractOption = MutableLiveData<Boolean?>()
    val selectedCurrentPlanOption = MutableLiveData<Boolean?>()
    val isBBLabelVisibleForLine = MutableLiveData<Boolean?>(true)
    /**
     * Status of postNextPlan; clearModel puts it back to NOT_STARTED.
     */
    val processingNextPlan = MutableLiveData<LoadingStatus?>(LoadingStatus.NOT_STARTED)
    /**
     * Set only once the selected line's plans arrive; currentCostToUser falls back to
     * findCurrentPlanForLine before that.
     */
    val currentPlanForLine = MutableLiveData<PlanResult?>()
    val isPlanChangeLoaded = MutableLiveData<Boolean?>(false)
    /**
     * The result of checkIfPossibleDiscountLoss: null when no discount is at risk.
     */
    val planChangeDiscountLostType = MutableLiveData<DiscountLossType?>()
    val currentDisplayedPlans = MutableLiveData<List<PlanResult>?>()
    val nonContractPlanForSelectedDataPlan = MutableLiveData<PlanResult?>()
    val contractPlanForSelectedDataPlan = MutableLiveData<PlanResult?>()
    /**
     * Plain copies of the two LiveData above, set together by populateCurrentDataOfferList, for
     * reads that do not observe.
     */
    var noContractPlanForDataPlanSelected: PlanResult? = null
    var contractPlanForDataPlanSelected: PlanResult? = null
    /**
     * Reached through is12MonthPayOverTimeSelected, which hands out this mutable object, so
     * callers can set it as well as observe it.
     */
    private val twelveMonthPayOverTimeSelected = MutableLiveData<Boolean?>(false)

    /** What the line pays per payment period on its current plan. */
    val currentCostToUser: Double?
        get() = getCostToUser(currentPlanForLine.value ?: findCurrentPlanForLine(selectedFamilyLine.value))

    /**
     * Looks up the DataLayerManager instance on each use rather than holding it in a field.
     */
    private val dataLayer get() = DataLayerManager.getInstance()

    /**
     * Kept in a field so that onCleared can remove the very observer that init added.
     */
    private val accountObserver = Observer<AccountResult?> { account -> onAccount(account) }

    init {
        // observeForever is used because a view model has no lifecycle owner; LiveData calls the
        // observer at once if an account is already set, so onAccount may run during construction.
        dataLayer.account.observeForever(accountObserver)
    }

    override fun onCleared() {
        // Without this removal, the DataLayerManager account LiveData would keep this view model
        // and its observer alive after the screens are gone.
        dataLayer.account.removeObserver(accountObserver)
        super.onCleared()
    }

    fun is12MonthPayOverTimeSelected(): MutableLiveData<Boolean?> = twelveMonthPayOverTimeSelected

    /**
     * The property isPlanChangeLoaded already has a JVM getter named isPlanChangeLoaded, so this
     * accessor needs another JVM name to avoid a clash; Java callers use planChangeLoaded().
     */
    @JvmName("planChangeLoaded")
    fun isPlanChangeLoaded(): MutableLiveData<Boolean?> = isPlanChangeLoaded

    // ── loading the family ──────────────────────────────────────────────────────────────────────

    /** The signed-in account decides the role; a line in no family has neither role. */
    private fun onAccount(account: AccountResult?) {
        // A null account changes nothing: every LiveData keeps its previous value.
        if (account == null) return
        // Joins only the names that are set, e.g. a first name of Ann and no last name gives Ann.
        name.value = listOfNotNull(account.firstName, account.lastName).joinToString(" ")
        msisdn.value = account.msisdn
        // Any status other than exactly ACTIVE, null included, counts as suspended.
        isSuspended.value = account.status != "ACTIVE"
        val multiLine = account.multiLine
        when {
            multiLine == null -> {
                // With no family, isPrimary becomes null rather than false, so loadFamily, which
                // tests for true, loads nothing.
                isPrimary.value = null
                isSecondary.value = false
            }
            multiLine.isPrimary -> {
                isPrimary.value = true
                isSecondary.value = false
                // The primary line accepted the family terms when it created the family.
                isTermsAccepted.value = true
                loadPrimary()
            }
            else -> {
                isPrimary.value = false
                isSecondary.value = true
                loadSecondary()
            }
        }
    }

    /** Reloads the family of the signed-in line (after an action changed it). */
    fun loadFamily() {
        // Reloads by the role that onAccount or an action last set; with neither role set, it does
        // nothing.
        when {
            isPrimary.value == true -> loadPrimary()
            isSecondary.value == true -> loadSecondary()
        }
    }

    private fun loadPrimary() {
        processAuthorization.value = LoadingStatus.LOADING
        dataLayer.multilinePrimary { result ->
            if (result == null) {
                // On failure, the family LiveData keep the values of the last successful load.
                processAuthorization.value = LoadingStatus.ERROR
                return@multilinePrimary
            }
            primaryResult.value = result
            hasAvailableLine.value = result.hasAvailableLine
            hasPendingRequest.value = result.hasPendingRequest
            // Builds the members grid, e.g. two members, one pending invitation and a free line
            // give four entries in that order.
            val members = result.activeMembers.orEmpty().map { PrimaryDashboardObject.member(it) }
            val invites = result.invites.orEmpty()
            val pending = invites.filter { it.status == "PENDING" }.map { PrimaryDashboardObject.invite(it) }
            // A null hasAvailableLine counts as no free line.
            val add = if (result.hasAvailableLine == true) listOf(PrimaryDashboardObject.addSlot()) else emptyList()
            dashboardMembersArray.value = (members + pending + add).toTypedArray()
            dashboardInvitationsArray.value = invites.filter { it.status != "PENDING" && it.status != "ACCEPTED" }
                .map { PrimaryDashboardObject.invite(it) }.toTypedArray()
            dashboardRequestsArray.value = result.requests.orEmpty().filter { it.status == "PENDING" }.toTypedArray()
            // A selected member follows the reload, so its screens show the new plan or balance.
            selectedFamilyLine.value?.let { selected ->
                result.activeMembers?.firstOrNull { it.id == selected.id }?.let { fresh ->
                    fresh.plans = selected.plans
                    // The fresh member object first receives the plan list that selectFamilyLine
                    // loaded, so the member screens keep their plans without a new plan call.
                    selectedFamilyLine.value = fresh
                }
            }
            // Null when no member is selected; otherwise the reloaded requests whose msisdn
            // matches that member's.
            selectedLineRequestHistory.value = selectedFamilyLine.value?.let { line ->
                result.requests.orEmpty().filter { it.msisdn == line.msisdn }.toTypedArray()
            }
            // Set last, so observers reacting to SUCCESS find the arrays and the selection already
            // updated.
            processAuthorization.value = LoadingStatus.SUCCESS
        }
    }

    private fun loadSecondary() {
        processAuthorization.value = LoadingStatus.LOADING
        dataLayer.multilineSecondary { result ->
            if (result == null) {
                processAuthorization.value = LoadingStatus.ERROR
                return@multilineSecondary
            }
            secondaryResult.value = result
            hasPendingInvite.value = result.hasPendingInvite
            hasPendingPromote.value = result.hasPendingPromote
            secondaryRequestHistory.value = result.requests?.filter { it.type == "AddOn" }?.toTypedArray()
            dashboardRequestsArray.value = result.pendingRequests
            processAuthorization.value = LoadingStatus.SUCCESS
        }
    }

    /** Forgets the family and loads it again for the account in place (after a purchase). */
    fun clearModel() {
        primaryResult.value = null
        secondaryResult.value = null
        dashboardMembersArray.value = null
        dashboardInvitationsArray.value = null
        dashboardRequestsArray.value = null
        secondaryRequestHistory.value = null
        selectedLineRequestHistory.value = null
        selectedFamilyLine.value = null
        selectedPlan.value = null
        selectedAddOn.value = null
        selectedRequest.value = null
        checkoutRequest.value = null
        checkoutBolton.value = null
        clearedPlans.value = null
        filteredDataPlans.value = null
        processingNextPlan.value = LoadingStatus.NOT_STARTED
        // Reloads by the account DataLayerManager holds now; with no account, the cleared state
        // stays empty. The role LiveData and the process statuses other than processingNextPlan
        // are not reset.
        onAccount(dataLayer.account.value)
    }

    // ── invitations ─────────────────────────────────────────────────────────────────────────────

    /** Checks that the number in inviteeMsisdn may join a family. */
    fun validateNumber() {
        // Without a typed number it returns, and the status stays as it was.
        val number = inviteeMsisdn.value ?: return
        inviteeMsisdnCheckStatus.value = LoadingStatus.LOADING
        // Only an explicit eligible of true is a success; a null result or false gives ERROR.
        dataLayer.multilineValidate(number) { result ->
            inviteeMsisdnCheckStatus.value =
                if (result?.eligible == true) LoadingStatus.SUCCESS else LoadingStatus.ERROR
        }
    }

    fun sendInvitation() {
        val number = inviteeMsisdn.value
        val nickname = inviteeNickname.value
        // Both a number and a nickname are needed; if either is missing, it fails at once without
        // a call.
        if (number == null || nickname == null) {
            invitationStatus.value = LoadingStatus.ERROR
            return
        }
        invitationStatus.value = LoadingStatus.LOADING
        // The terms count as accepted only when the flag is true; null sends false.
        dataLayer.multilineInvite(number, nickname, isTermsAccepted.value == true) { result ->
            if (result == null) {
                invitationStatus.value = LoadingStatus.ERROR
                return@multilineInvite
            }
            MultiLineTrackingManager.sendFamilyMemberInvite()
            invitationCode.value = result.inviteCode
            // The new invitation is selected at once, ahead of the reload started below, built
            // from the typed number and nickname and the returned code.
            selectedInvitation.value = PrimaryDashboardObject.invite(
                Invitation(number, 0, 0, 0, nickname, "PENDING", "FamilyInvite", number, result.inviteCode)
            )
            // Inviting makes the line the primary of a family, if it was not one yet.
            isPrimary.value = true
            isSecondary.value = false
            isTermsAccepted.value = true
            invitationStatus.value = LoadingStatus.SUCCESS
            loadPrimary()
        }
    }

    /** Sends the selected invitation again. */
    fun remindInvitation() {
        // Takes the selected invitation's number, else the typed one; with neither, nothing is
        // sent.
        val invitee = selectedInvitation.value?.msisdn ?: inviteeMsisdn.value ?: return
        processRemindInvitation.value = LoadingStatus.LOADING
        dataLayer.multilineInviteRemind(invitee) { success ->
            processRemindInvitation.value = if (success == true) LoadingStatus.SUCCESS else LoadingStatus.ERROR
            if (success == true) loadPrimary()
        }
    }

    /** Withdraws the selected invitation. */
    fun cancelInvitation() {
        val invitation = selectedInvitation.value?.invitation ?: return
        processCancelInvitation.value = LoadingStatus.LOADING
        // A missing msisdn is sent as an empty string, together with the invitation's id.
        dataLayer.multilineInviteCancel(invitation.msisdn ?: "", invitation.inviteId) { success ->
            processCancelInvitation.value = if (success == true) LoadingStatus.SUCCESS else LoadingStatus.ERROR
            if (success == true) loadPrimary()
        }
    }

    /** The invited line takes the code in invitationCode and joins the family. */
    fun acceptInvitation() {
        val code = invitationCode.value ?: return
        processAcceptInvitation.value = LoadingStatus.LOADING
        // The tracking call reports whether the code was accepted, for success and failure alike.
        dataLayer.multilineInviteAccept(code) { success ->
            MultiLineTrackingManager.enterInviteCode(success == true)
            if (success == true) {
                // Cleared before loadSecondary, so it reads false even if that reload fails.
                hasPendingInvite.value = false
                processAcceptInvitation.value = LoadingStatus.SUCCESS
                loadSecondary()
            } else {
                processAcceptInvitation.value = LoadingStatus.ERROR
            }
        }
    }

    fun rejectInvitation() {
        processRejectInvitation.value = LoadingStatus.LOADING
        // No invitation or code is passed to this call.
        dataLayer.multilineInviteReject { success ->
            processRejectInvitation.value = if (success == true) LoadingStatus.SUCCESS else LoadingStatus.ERROR
            if (success == true) loadSecondary()
        }
    }

    /** The secondary line agrees to become the family's primary line (it turned Auto-Recharge on). */
    fun acceptPromotion() {
        processAcceptPromotion.value = LoadingStatus.LOADING
        // A null terms flag is sent as true here, unlike in sendInvitation, where null counts as
        // not accepted.
        dataLayer.putMultilinePromotionAccept(isPromotionTermsAccepted.value ?: true) { success ->
            processAcceptPromotion.value = if (success == true) LoadingStatus.SUCCESS else LoadingStatus.ERROR
            // The role changes with the promotion: the account tells the new one.
            if (success == true) dataLayer.clearAccountDetails()
        }
    }

    // ── requests ────────────────────────────────────────────────────────────────────────────────

    /** The secondary line's price of a product it is about to ask for. */
    fun loadCheckoutProduct(productId: String) {
        // Prices the product for the signed-in line's own userId; without one it returns, and the
        // status stays unchanged.
        val own = dataLayer.userId ?: return
        processLoadCheckout.value = LoadingStatus.LOADING
        // Same call as loadCheckoutBoltOn, but the result goes to checkoutRequest rather than
        // checkoutBolton.
        dataLayer.multilineCheckoutBolton(own, productId) { result ->
            checkoutRequest.value = result
            processLoadCheckout.value = if (result != null) LoadingStatus.SUCCESS else LoadingStatus.ERROR
        }
    }

    /** The secondary line asks its primary to buy a product. */
    fun createSecondaryRequest(productId: String, productName: String?) {
        processPostCheckout.value = LoadingStatus.LOADING
        // productName is used only for tracking; the request itself carries just the product id.
        dataLayer.createMultilineRequest(productId) { success ->
            if (success == true) {
                MultiLineTrackingManager.sendPurchaseRequest(productId, productName)
                processPostCheckout.value = LoadingStatus.SUCCESS
                loadSecondary()
            } else {
                processPostCheckout.value = LoadingStatus.ERROR
            }
        }
    }

    /** The price of the selected request, for the primary line that reviews it. */
    fun loadRequestPrice() {
        val request = selectedRequest.value ?: return
        processLoadCheckout.value = LoadingStatus.LOADING
        // A missing msisdn or id is sent as an empty string.
        dataLayer.multilineRequestPrice(request.msisdn ?: "", request.id ?: "") { result ->
            checkoutRequest.value = result
            processLoadCheckout.value = if (result != null) LoadingStatus.SUCCESS else LoadingStatus.ERROR
        }
    }

    /** The primary line buys what the selected request asks for. */
    fun acceptRequest(deviceData: String?) {
        val request = selectedRequest.value ?: return
        processPostCheckout.value = LoadingStatus.LOADING
        dataLayer.acceptMultilineRequest(request.msisdn ?: "", request.id ?: "", deviceData) { success ->
            processPostCheckout.value = if (success == true) LoadingStatus.SUCCESS else LoadingStatus.ERROR
            if (success == true) loadPrimary()
        }
    }

    fun rejectRequest() {
        val request = selectedRequest.value ?: return
        processRejectRequest.value = LoadingStatus.LOADING
        dataLayer.rejectMultilineRequest(request.msisdn ?: "", request.id ?: "") { success ->
            processRejectRequest.value = if (success == true) LoadingStatus.SUCCESS else LoadingStatus.ERROR
            if (success == true) loadPrimary()
        }
    }

    /** The secondary line withdraws its selected request. */
    fun cancelRequest() {
        val request = selectedRequest.value ?: return
        processCancelRequest.value = LoadingStatus.LOADING
        // Only the request id is passed here, while the primary-side request calls also pass the
        // msisdn.
        dataLayer.cancelMultilineRequest(request.id ?: "") { success ->
            processCancelRequest.value = if (success == true) LoadingStatus.SUCCESS else LoadingStatus.ERROR
            if (success == true) loadSecondary()
        }
    }

    // ── members: plans ──────────────────────────────────────────────────────────────────────────

    /** Makes line the one the member screens work on and loads the plans it may change to. */
    fun selectFamilyLine(line: FamilyLine) {
        // The line is selected before its plans arrive, so the member screens can show it at once;
        // its request history comes from the last primaryResult.
        selectedFamilyLine.value = line
        selectedLineRequestHistory.value = primaryResult.value?.requests.orEmpty()
            .filter { it.msisdn == line.msisdn }.toTypedArray()
        // A line without an id is selected but loads no plans, and the plan LiveData keep what
        // they held.
        val id = line.id ?: return
        dataLayer.multilinePlansForSecondary(id) { plans ->
            if (plans == null) return@multilinePlansForSecondary
            // A null plan list leaves everything as is; otherwise the plans are stored on the line
            // even if another line was selected meanwhile.
            line.plans = plans
            // If the selection moved on while the call ran, the plan LiveData are not overwritten
            // with this line's data.
            if (selectedFamilyLine.value?.id != line.id) return@multilinePlansForSecondary
            // Set again so observers see the line that now carries plans, because the object was
            // changed in place.
            selectedFamilyLine.value = line
            currentPlanForLine.value = findCurrentPlanForLine(line)
            val current = currentPlanForLine.value
            planDataAddOns.value = current?.dataAddOns?.toTypedArray()
            planRoamAddOns.value = current?.roamingAddOns?.toTypedArray()
            planWalletAddOns.value = current?.walletAddOns?.toTypedArray()
            currentAddOns.value = arrayOf(
                *planDataAddOns.value.orEmpty(), *planRoamAddOns.value.orEmpty(), *planWalletAddOns.value.orEmpty()
            )
            // True when any plan has a contract name. The grouping below then uses getData, e.g.
            // two plans whose offer names end in 5GB, one with a contract and one without, form
            // one group, and the one without is kept.
            havePlansOnContract.value = plans.any { it.contractDisplayName != null }
            // One plan per data size, its non-contract form where there is one.
            clearedPlans.value = plans.groupBy { getData(it) }.values
                .map { group -> group.firstOrNull { it.contractDisplayName == null } ?: group.first() }
                .toTypedArray()
            // Leaves out the plan the line is on, compared by id with line.currentPlan.
            clearedImmediatePlans.value = plans.filter { it.immediate == true && it.id != line.currentPlan?.id }.toTypedArray()
        }
    }

    /** The plan the line is on now, among the plans loaded for it. */
    fun findCurrentPlanForLine(line: FamilyLine?): PlanResult? {
        // Null when the line, its current plan or that plan's id is missing, or before the line's
        // plans are loaded.
        val id = line?.currentPlan?.id ?: return null
        return line.plans?.firstOrNull { it.id == id }
    }

    /** The data size of a plan: the last word of its offer name, e.g. "15GB". */
    fun getData(plan: PlanResult): String? = plan.offerName?.trim()?.split(" ")?.last()

    /** The plan of the same data size that is paid in full (no contract). */
    fun getNonContractPlan(plan: PlanResult): PlanResult? =
        selectedFamilyLine.value?.plans?.firstOrNull { it.contractDisplayName == null && getData(it) == getData(plan) }

    /** The plans (durations) of the data size that plan has. */
    fun filterPlansByPlanData(plan: PlanResult) {
        // A null data size matches every plan whose size is also null, e.g. plans without an offer
        // name.
        val data = getData(plan)
        filteredDataPlans.value = selectedFamilyLine.value?.plans
            ?.filter { getData(it) == data && it.contractDisplayName == null }?.toTypedArray()
    }

    /** The pay-in-full and pay-over-time plans of the selected plan's data size. */
    fun populateCurrentDataOfferList() {
        val plan = selectedPlan.value
        // Keeps the plans with the same data size and the same term as selectedPlan, both
        // pay-in-full and contract forms; with no selected plan, the lists become empty.
        val sameData = if (plan == null) emptyList() else
            selectedFamilyLine.value?.plans.orEmpty().filter { getData(it) == getData(plan) && term(it) == term(plan) }
        // When several plans match, the first of each kind wins.
        noContractPlanForDataPlanSelected = sameData.firstOrNull { it.contractDisplayName == null }
        contractPlanForDataPlanSelected = sameData.firstOrNull { it.contractDisplayName != null }
        nonContractPlanForSelectedDataPlan.value = noContractPlanForDataPlanSelected
        contractPlanForSelectedDataPlan.value = contractPlanForDataPlanSelected
        currentDisplayedPlans.value = sameData
        // Set to true once the lists are filled; nothing in this class sets it back to false.
        isPlanChangeLoaded.value = true
    }

    /** The discount the selected line would lose by leaving its current plan for selectedPlan, if any. */
    fun checkIfPossibleDiscountLoss(line: FamilyLine?) {
        val current = findCurrentPlanForLine(line)
        val selected = selectedPlan.value
        // The first matching case wins, so the order sets the priority: e.g. a line on a contract
        // plan moving to a non-contract plan reports PAY_OVER_TIME_PLAN even if its current plan
        // is also grandfathered.
        planChangeDiscountLostType.value = when {
            line == null || selected == null || line.currentPlan?.id == selected.id -> null
            (line.currentPlan?.isContract == true || line.nextPlan?.isContract == true) &&
                selected.contractDisplayName == null -> DiscountLossType.PAY_OVER_TIME_PLAN
            // The current plan comes from the loaded plan list, so before the plans load this case
            // cannot match.
            current?.active == 0 -> DiscountLossType.GRANDFATHERED_PLAN
            line.isUserOnB12G12 -> DiscountLossType.B12G12_DISCOUNT_PLAN
            line.isUserOnCostco || line.currentPlan?.activePromo != null -> DiscountLossType.PROMO_DISCOUNT_PLAN
            else -> null
        }
    }

    /** What the line pays per payment period for plan: the discounted amount when there is one. */
    fun getCostToUser(plan: PlanResult?): Double? = plan?.cost?.let { it.discountedAmount ?: it.amount }

    /** A line can change now (paying the difference) to a plan the backend marks immediate. */
    fun canSwitchImmediately(): Boolean {
        val plan = selectedPlan.value ?: return false
        // Also false when the selected plan is the line's current one.
        return plan.immediate == true && plan.id != selectedFamilyLine.value?.currentPlan?.id
    }

    /**
     * An empty string when no plan is selected.
     */
    fun generateSelectedPlanName(): String =
        selectedPlan.value?.let { MintHelper.getMultilineFormattedPlanName(it) } ?: ""

    fun generateSelectedPlanTotal(): String {
        // With no plan or no cost, it returns an empty string instead of a price text.
        val cost = getCostToUser(selectedPlan.value) ?: return ""
        return "$" + MintHelper.centsToDollarsWithTwoDecimals(cost) + " total"
    }

    fun generateImmediatePlanPrice(): String {
        val plan = selectedPlan.value ?: return ""
        // Price order: the plan's immediateCost, else its cost to the user, else 0.0.
        val price = plan.immediateCost?.toDouble() ?: getCostToUser(plan) ?: 0.0
        return "Pay $" + MintHelper.centsToDollarsWithTwoDecimals(price) + " now and start today"
    }

    fun generateImmediatePlanDate(): String {
        // Without a renewal date, the text gives no date.
        val renewal = selectedFamilyLine.value?.currentPlan?.rechargeDate
            ?: return "Starts at the end of the current plan"
        return "Starts on " + MintHelper.formatPlanSpecificDateTime(renewal)
    }

    fun generateCostcoDiscountMessage(): String {
        // A missing line or discount is shown as 0.
        val discount = selectedFamilyLine.value?.costcoDiscount ?: 0
        return "Your Costco discount of $" + MintHelper.centsToDollars(discount) + " stays with this plan"
    }

    fun generateB12G12DiscountMessage(): String {
        val discount = selectedFamilyLine.value?.b12g12Discount ?: 0
        return "Your Buy 12 Get 12 discount of $" + MintHelper.centsToDollars(discount) + " stays with this plan"
    }

    /** Sets selectedPlan as the next plan of the selected line. */
    fun postNextPlan() {
        val line = selectedFamilyLine.value?.id
        val plan = selectedPlan.value?.id
        // Both ids are needed; without them, the status goes to ERROR and no call is made.
        if (line == null || plan == null) {
            processingNextPlan.value = LoadingStatus.ERROR
            return
        }
        processingNextPlan.value = LoadingStatus.LOADING
        dataLayer.postMultilinePlan(line, plan) { success ->
            processingNextPlan.value = if (success == true) LoadingStatus.SUCCESS else LoadingStatus.ERROR
            if (success == true) loadPrimary()
        }
    }

    /** For a suspended line: sets selectedPlan as its next plan before that plan is bought now. */
    fun setNextPlanForPurchase(completion: (Boolean) -> Unit) {
        val line = selectedFamilyLine.value?.id
        val plan = selectedPlan.value?.id
        // Reports false through completion when an id is missing; unlike postNextPlan, it sets no
        // status and does not reload.
        if (line == null || plan == null) {
            completion(false)
            return
        }
        dataLayer.postMultilinePlan(line, plan) { success -> completion(success == true) }
    }

    /** The price of changing the selected line to selectedPlan now. */
    fun loadCheckoutImmediatePlan() {
        val line = selectedFamilyLine.value?.id
        val plan = selectedPlan.value?.id
        if (line == null || plan == null) {
            processLoadCheckout.value = LoadingStatus.ERROR
            return
        }
        processLoadCheckout.value = LoadingStatus.LOADING
        // The price lands in checkoutRequest, the same LiveData the request flows use.
        dataLayer.multilineCheckoutPlanImmediate(line, plan) { result ->
            checkoutRequest.value = result
            processLoadCheckout.value = if (result != null) LoadingStatus.SUCCESS else LoadingStatus.ERROR
        }
    }

    fun postCheckoutImmediatePlan(deviceData: String?) {
        val line = selectedFamilyLine.value?.id
        val plan = selectedPlan.value?.id
        if (line == null || plan == null) {
            processPostCheckout.value = LoadingStatus.ERROR
            return
        }
        processPostCheckout.value = LoadingStatus.LOADING
        dataLayer.postMultilineCheckoutPlanImmediate(line, plan, deviceData) { result ->
            processPostCheckout.value = if (result != null) LoadingStatus.SUCCESS else LoadingStatus.ERROR
            if (result != null) {
                // The line's id is added on each success, so the same line can be listed more than
                // once.
                plansRechargedInSession.add(line)
                planRecharged.value = true
                // planRecharged is set to true here, and nothing in this class sets it back.
                loadPrimary()
            }
        }
    }

    // ── members: add-ons ────────────────────────────────────────────────────────────────────────

    /** The price of the selected add-on for the selected line. */
    fun loadCheckoutBoltOn() {
        val line = selectedFamilyLine.value?.id
        val addOn = selectedAddOn.value?.id
        if (line == null || addOn == null) {
            processLoadCheckout.value = LoadingStatus.ERROR
            return
        }
        processLoadCheckout.value = LoadingStatus.LOADING
        // Writes checkoutBolton, not checkoutRequest.
        dataLayer.multilineCheckoutBolton(line, addOn) { result ->
            checkoutBolton.value = result
            processLoadCheckout.value = if (result != null) LoadingStatus.SUCCESS else LoadingStatus.ERROR
        }
    }

    /** Buys the selected add-on for the selected line. */
    fun postCheckoutBoltOn(deviceData: String?) {
        val line = selectedFamilyLine.value?.id
        val addOn = selectedAddOn.value?.id
        if (line == null || addOn == null) {
            processPostCheckout.value = LoadingStatus.ERROR
            return
        }
        processPostCheckout.value = LoadingStatus.LOADING
        dataLayer.postMultilineCheckoutBolton(line, addOn, deviceData) { result ->
            processPostCheckout.value = if (result != null) LoadingStatus.SUCCESS else LoadingStatus.ERROR
            if (result != null) loadPrimary()
        }
    }

    /** The add-ons of one kind that the selected line's plan sells (once its plans are loaded). */
    fun getTopUpsWithType(type: AddOnType): LiveData<Array<AddOn>?> = currentPlanForLine.map { plan ->
        when (type) {
            // map returns a LiveData that follows currentPlanForLine: it yields null until a plan
            // is set, or when the plan has none of that kind.
            AddOnType.DATA -> plan?.dataAddOns
            AddOnType.GLOBE -> plan?.globeAddOns
            AddOnType.CREDIT -> plan?.creditAddOns
            AddOnType.ROAMING -> plan?.roamingAddOns
            AddOnType.WALLET -> plan?.walletAddOns
            AddOnType.CANADA_DATA -> plan?.canadaDataAddOns
        }?.toTypedArray()
    }
}
