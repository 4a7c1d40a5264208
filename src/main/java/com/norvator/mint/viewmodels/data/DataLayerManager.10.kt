package com.norvator.mint.viewmodels.data

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.norvator.mint.R
import com.norvator.mint.api.mint.MintApiClient
import com.norvator.mint.baseFiles.ui_utils.MintHelper
import com.norvator.mint.keychain.UltraKeychainManager
import com.norvator.mint.model.AccountPlan
import com.norvator.mint.model.AccountResult
import com.norvator.mint.model.BillingResult
import com.norvator.mint.model.DataUsageResult
import com.norvator.mint.model.MfaValidateTokenResult
import com.norvator.mint.model.MfaVerifyResult
import com.norvator.mint.model.PayPalToken
import com.norvator.mint.model.PlanResult
import com.norvator.mint.model.ShippingAddress
import com.norvator.mint.model.ShippingResponse
import com.norvator.mint.model.SimStatusResult
import com.norvator.mint.model.ValidatePasswordResult
import com.norvator.mint.model.usage.MintUsageResult
import com.norvator.mint.tracking.EventPropertyValue
import com.norvator.mint.tracking.UserPropertyTrackingManager
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

class DataLayerManager() {
  companion object {
    private var instance: DataLayerManager? = null

    /**
     * Creates the shared instance on first call; later calls return that same object.
     */
    fun getInstance(): DataLayerManager {
      if (instance == null) {
        instance = DataLayerManager()
      }
      return instance as DataLayerManager
    }
  }

  /**
   * setContext must run before any API call, or accessing apiClient throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var apiClient: MintApiClient
  private var userId: String? = null
  private var deviceFingerprint: String? = null

  var authenticationFailed = MutableLiveData<Boolean>()

  var error = MutableLiveData<String>()
  var dashboardError = MutableLiveData<Boolean>()
  var dataUsageLoadingError = MutableLiveData<Boolean>()

  var account = MutableLiveData<AccountResult>()
    private set
  var ownAccount = MutableLiveData<AccountResult>()
    private set
  var internetAccount = MutableLiveData<AccountResult>()
    private set
  var accountPlanLiveData = MutableLiveData<AccountPlan>()
    private set
  var usageResult = MutableLiveData<DataUsageResult>()
  var mintUsageResult = MutableLiveData<MintUsageResult>()

  private var planDescriptions: String? = null
  var billing = MutableLiveData<BillingResult>()
  var billing2 = MutableLiveData<PlanResult>()
    private set
  var currentPlan = MutableLiveData<PlanResult>()
    private set
  val billingLoading = MutableLiveData<Boolean>()
  var reloadAfterPurchase = MutableLiveData<Boolean>()
  var currentPlanId = MutableLiveData<String>()
  var nextPlanId = MutableLiveData<String>()
  val kidLikely = MutableLiveData<Boolean>()

  fun registerPushToken(pushToken: String, completion: (Boolean) -> Unit) {
    val storedUserId = UltraKeychainManager.getInstance().getStoredUserId()
    if (storedUserId == null) {
      completion(false)
      return
    }
    // Keeps the stored id so later calls that force-unwrap userId can use it.
    userId = storedUserId
    apiClient.registerPushToken(userId!!, pushToken) { success, message ->
      handleFlagNotify(completion, success, message)
    }
  }

  fun rejectMultilineRequest(
      secondaryId: String,
      requestId: String,
      completion: (Boolean) -> Unit,
  ) {
    // userId must already be set by registerPushToken, switchUserAccounts or
    // setUserIdForTestDriver, otherwise this throws NullPointerException.
    apiClient.putMultilineRequestReject(userId!!, secondaryId, requestId) { success, message ->
      handleAckResponse(this, completion, success, message)
    }
  }

  fun remindMultilineRequest(requestId: String, completion: (Boolean) -> Unit) {
    // The current user's id is passed for both id parameters.
    apiClient.postMultilineRequestRemind(userId!!, userId!!, requestId) { success, message ->
      notifyBooleanOrFail(this, completion, success, message)
    }
  }

  fun retryMultilineRequest(requestId: String, completion: (Boolean) -> Unit) {
    apiClient.putMultilineRequestRetry(userId!!, userId!!, requestId) { success, message ->
      notifyFlagOrFail(this, completion, success, message)
    }
  }

  fun setContext(context: Context) {
    apiClient = MintApiClient(context)
    planDescriptions =
        readStreamAsString(context.resources.openRawResource(R.raw.plan_descriptions))
  }

  fun setDeviceFingerprint(requestID: String?) {
    deviceFingerprint = requestID
  }

  fun setKidLikely(isKidL: Boolean) {
    kidLikely.value = isKidL
  }

  /**
   * Reads whatever account, billing2 and currentPlan hold right now; anything not loaded yet is
   * reported as null.
   */
  fun setMintUserProperties() {
    val planResult = account.value
    val plan = planResult?.plan
    val billingPlan = billing2.value
    val currentPlanResult = currentPlan.value
    planResult?.multiLine
    val autoRechargeState =
        if (planResult?.autoRecharge == true) EventPropertyValue.enabled.value
        else EventPropertyValue.disabled.value
    val accountState =
        planResult?.status?.replaceFirstChar {
          if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString()
        }
    val planId = billingPlan?.id
    val planName = billingPlan?.displayName
    val daysRemaining =
        plan?.let {
          val now = Calendar.getInstance().timeInMillis / 1000
          // endOfCycle is in epoch seconds; toDays truncates, so 200000 s left gives 2 days and
          // 90000 s past gives -1.
          TimeUnit.SECONDS.toDays(it.endOfCycle - now)
        }
    val completedBillingCycles = plan?.currentMonth
    val planMonthsRenewal = plan?.months
    val planExpirationDate = plan?.exp?.let { MintHelper.formatDate(it) }
    val currentCurrentBillingCycleStart = plan?.endOfCycle?.let { MintHelper.formatDate(it) }
    // grossAddDt is converted to Long before formatting, like the other dates.
    val customerSince = planResult?.grossAddDt?.let { MintHelper.formatDate(it.toLong()) }
    val currentPlanId = currentPlanResult?.id
    val currentPlanName = currentPlanResult?.displayName
    val deliveryType = planResult?.deliveryType
    val overrunPackagesCost = plan?.promoStatus

    UserPropertyTrackingManager.setMintUserProperties(
        planResult?.msisdn,
        autoRechargeState,
        accountState,
        planId,
        planName,
        daysRemaining,
        completedBillingCycles,
        planMonthsRenewal,
        planExpirationDate,
        currentCurrentBillingCycleStart,
        customerSince,
        currentPlanId,
        currentPlanName,
        deliveryType,
        overrunPackagesCost,
    )
  }

  fun setUserIdForTestDriver(uid: String) {
    userId = uid
  }

  fun simPortStatus(isRecovering: Boolean, completion: (SimStatusResult?) -> Unit) {
    apiClient.getSimStatus(isRecovering) { result, message ->
      handleSimStatusOrFail(this, completion, result, message)
    }
  }

  // Switches the active account to the other one of the own / internet account pair
  // and returns the new active user id, or null when no switch happened.
  fun switchUserAccounts(): String? {
    // Both accounts of the pair must be loaded before a switch is possible.
    if (internetAccount.value == null || ownAccount.value == null) return null

    val storedUserId = UltraKeychainManager.getInstance().getStoredUserId() ?: return null

    var toAccount: AccountResult? = null

    ownAccount.value?.let {
      // Ids are compared as numbers, so "07" matches "7"; a non-numeric id throws
      // NumberFormatException.
      if (it.userId?.toLong() == storedUserId.toLong()) {
        markInternetUser(true)
        markTabletUser(false)
        toAccount = internetAccount.value
      }
    }

    // This check runs after the own-account check, so if both accounts carry the stored id, this
    // block decides the target.
    internetAccount.value?.let {
      if (it.userId?.toLong() == storedUserId.toLong()) {
        markInternetUser(false)
        toAccount = ownAccount.value
        // The tablet flag is set only when switching to the own account and its plan subType is
        // "tablet", ignoring case.
        toAccount?.plan?.subType.takeIf { it.equals("tablet", ignoreCase = true) }?.let {
          markTabletUser(true)
        } ?: markTabletUser(false)
      }
    }

    toAccount?.userId?.let {
      // Cached billing belongs to the previous user; clearing it makes the next getBilling fetch
      // for the new one.
      billing.value = null
      UltraKeychainManager.getInstance().setStoredUserId(it.toString())
      this@DataLayerManager.userId = it.toString()
      account.value = toAccount
      return this@DataLayerManager.userId
    }
    return null
  }

  fun tokenizeBraintreeCreditCard(completion: (String) -> Unit) {
    apiClient.tokenizeBraintreeCreditCard { token, message ->
      handlePayPalClientTokenOrFail(this, completion, token, message)
    }
  }

  fun tokenizePayPal(completion: (PayPalToken) -> Unit) {
    apiClient.tokenizePayPal { token, message ->
      handlePayPalTokenStrict(this, completion, token, message)
    }
  }

  fun updateShippingAddress(
      address: ShippingAddress,
      completion: (ShippingResponse?, Boolean, String?) -> Unit,
  ) {
    // Without a userId no request is sent and completion gets no response and failure.
    userId?.let {
      apiClient.updateShippingAddress(it, address, subType) { response, success, message ->
        handleShippingResponse(this@DataLayerManager, completion, response, success, message)
      }
    }
        ?: run { completion(null, false, null) }
  }

  fun validateMfaUserToken(token: String?, completion: (MfaValidateTokenResult?) -> Unit) {
    // A null userId or a null token falls through to the error branch below.
    userId?.let { uid ->
      token?.let {
        apiClient.validateMFAUser(uid, token) { result, message ->
          handleMfaTokenResult(this@DataLayerManager, completion, result, message)
        }
      }
    }
        ?: run {
          reportError("Temporary account issue", false)
          completion(null)
        }
  }

  fun validatePasswordToken(
      msisdn: String,
      code: String,
      mfaCode: String?,
      completion: (ValidatePasswordResult?) -> Unit,
  ) {
    apiClient.validatePasswordToken(msisdn, code, mfaCode) { result, message ->
      handlePasswordValidation(this, completion, result, message)
    }
  }

  fun validatePasswordTokenByUsername(
      username: String,
      code: String,
      mfaCode: String?,
      completion: (ValidatePasswordResult?) -> Unit,
  ) {
    apiClient.validatePasswordTokenByUsername(username, code, mfaCode) { result, message ->
      handlePasswordValidationStrict(this, completion, result, message)
    }
  }

  fun verifyMfaUser(token: String?, completion: (MfaVerifyResult?) -> Unit) {
    // A null userId or a null token falls through to the error branch below.
    userId?.let { uid ->
      token?.let {
        apiClient.verifyMFAUser(uid, token) { result, message ->
          onMfaVerifyResult(this@DataLayerManager, completion, result, message)
        }
      }
    }
        ?: run {
          reportError("Temporary account issue", false)
          completion(null)
        }
  }

  // Returns the cached billing unless it is missing and not already loading, or override is set.
  fun getBilling(override: Boolean, completion: (BillingResult?) -> Unit) {
    userId?.let { uid ->
      if ((billing.value != null || billingLoading.value == true) && !override) {
        completion(billing.value)
        return
      }
      // Set before the request so callers arriving meanwhile get the cached value, possibly null,
      // instead of sending a second request.
      billingLoading.value = true
      apiClient.getBilling(uid) { result, message ->
        onBillingResult(this@DataLayerManager, completion, result, message)
      }
    }
        ?: run { completion(null) }
  }
}
