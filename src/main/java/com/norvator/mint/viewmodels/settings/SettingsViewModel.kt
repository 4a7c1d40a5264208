package com.norvator.mint.viewmodels.settings

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.norvator.mint.model.AccountResult
import com.norvator.mint.model.BillingHistory
import com.norvator.mint.model.BillingResult
import com.norvator.mint.model.CallHistory
import com.norvator.mint.model.CallsHistoryResult
import com.norvator.mint.model.DeviceMakesDict
import com.norvator.mint.model.DeviceProtection
import com.norvator.mint.model.MarketingPreferenceDict
import com.norvator.mint.model.NumberLockResult
import com.norvator.mint.model.PersonalResult
import com.norvator.mint.model.PreferencesResult
import com.norvator.mint.model.ReferralCreditResult
import com.norvator.mint.model.ReferralsResult
import com.norvator.mint.model.ShippingAddress
import com.norvator.mint.model.WifiCallingResult
import com.norvator.mint.viewmodels.EnterAddressViewModel
import com.norvator.mint.viewmodels.activation.LoadingStatus
import com.norvator.mint.viewmodels.data.DataLayerManager

/**
 * Activity-scoped state of the settings tab: profile and email, communication and promotion
 * preferences, payment and auto-renew, billing and call history, referrals, two-factor
 * authentication, number lock, device protection, Wi-Fi calling and the home internet gateway
 * replacement. Every load goes through DataLayerManager; a failed request leaves the backend's
 * message in error and, for the calls that need a one-time code, its verdict in
 * otpVerificationState.
 */
class SettingsViewModel(application: Application) : EnterAddressViewModel(application) {

    private val dataLayer: DataLayerManager get() = DataLayerManager.getInstance()

    // region Account and profile
    /** The signed-in account as the data layer holds it. */
    val account: MutableLiveData<AccountResult?> get() = dataLayer.account
    val name = MutableLiveData<String?>()
    var editPersonal: EditingPersonal? = null
    val personalLoading = MutableLiveData<Boolean?>()
    val emailVerificationStatus = MutableLiveData<EmailVerificationStatus?>()
    val emailValidForOTP = MutableLiveData<Boolean?>()
    val isEmailVerified = MutableLiveData<Boolean?>()
    val onboardingVerifyEmail = MutableLiveData<Boolean?>(false)
    val shippingAddress = MutableLiveData<ShippingAddress?>()
    val isAddressEligibleForInternet = MutableLiveData<Boolean?>()
    val error = MutableLiveData<String?>()

    @get:JvmName("getIsSavingData")
    val isSaving = MutableLiveData<Boolean?>(false)
    fun isSaving(): MutableLiveData<Boolean?> = isSaving

    @get:JvmName("getIsSavedData")
    val isSaved = MutableLiveData<Boolean?>(false)
    fun isSaved(): MutableLiveData<Boolean?> = isSaved
    // endregion

    // region One-time codes
    val otpVerificationState = MutableLiveData<OtpVerificationState?>()
    val loadingSMSConfirmationStatus = MutableLiveData<LoadingStatus?>(LoadingStatus.NOT_STARTED)
    val obfuscatedEmail = MutableLiveData<String>()
    val obfuscatedPhoneNumber = MutableLiveData<String>()
    val linkAccountVerificationCode = MutableLiveData<String?>()
    // endregion

    // region Two-factor authentication
    val is2FAEnabled = MutableLiveData<Boolean?>()
    val loading2FAUserStatus = MutableLiveData<LoadingStatus?>(LoadingStatus.NOT_STARTED)
    val initiating2FAStatus = MutableLiveData<LoadingStatus?>(LoadingStatus.NOT_STARTED)
    val loading2FAuthenticationStatus = MutableLiveData<LoadingStatus?>(LoadingStatus.NOT_STARTED)
    val loading2FRemovalStatus = MutableLiveData<LoadingStatus?>(LoadingStatus.NOT_STARTED)
    val authIntegrationCode = MutableLiveData<String?>()
    val authIntegrationUri = MutableLiveData<String?>()
    val open2FAoptions = MutableLiveData<Boolean?>(false)
    // endregion

    // region Number lock
    val numberLockStatus = MutableLiveData<NumberLockResult?>()
    val numberLockOptionsFailed = MutableLiveData<Boolean?>(false)
    // endregion

    // region Preferences
    val optInUpdateStatus = MutableLiveData<LoadingStatus?>(LoadingStatus.NOT_STARTED)
    val customerChangedPreferences = MutableLiveData<Boolean?>(false)
    val emailOptIn = MutableLiveData<Boolean?>()
    val smsOptIn = MutableLiveData<Boolean?>()
    val voiceOptIn = MutableLiveData<Boolean?>()
    val pushOptIn = MutableLiveData<Boolean?>()
    val emailUndeliverable = MutableLiveData<Boolean?>()
    val emailUnsubscribed = MutableLiveData<Boolean?>()
    val preferencesLoading = MutableLiveData<Boolean?>()
    val selectedUltraPromoEmail = MutableLiveData<Boolean?>()
    val selectedUltraPromoSms = MutableLiveData<Boolean?>()
    val selectedUltraPromoCall = MutableLiveData<Boolean?>()
    private var preferences: PreferencesResult? = null
    // endregion

    // region Payment
    val billing = MutableLiveData<BillingResult?>()
    val isCardExpired = MutableLiveData<Boolean?>()
    val autoRecharge = MutableLiveData<Boolean?>()
    val smsPayment = MutableLiveData<Boolean?>()
    val processingAutoRecharge = MutableLiveData<LoadingStatus?>(LoadingStatus.NOT_STARTED)
    val processingDeleteBilling = MutableLiveData<LoadingStatus?>(LoadingStatus.NOT_STARTED)
    // endregion

    // region Billing history
    val billingHistory = MutableLiveData<Array<BillingHistory>?>()
    val billingHistoryLoading = MutableLiveData<Boolean?>()
    val billingHistoryFilterOptions = MutableLiveData<Array<String>?>()
    val billingHistoryFiltersApplied = MutableLiveData<Array<String>?>()
    val billingHistorySortApplied = MutableLiveData<String?>()

    /** The loaded history with the applied filters (transaction types) and sort. */
    val billingHistoryFilteredSorted: LiveData<Array<BillingHistory>?> = MediatorLiveData<Array<BillingHistory>?>().apply {
        val update = { _: Any? -> value = filterAndSort() }
        addSource(billingHistory, update)
        addSource(billingHistoryFiltersApplied, update)
        addSource(billingHistorySortApplied, update)
    }
    // endregion

    // region Call history
    val callHistory = MutableLiveData<CallsHistoryResult?>()
    val callHistoryLoading = MutableLiveData<Boolean?>()
    private var callHistoryComplete = false
    // endregion

    // region Referrals
    private val referrals = MutableLiveData<ReferralsResult?>()
    val referralCredits = MutableLiveData<Array<ReferralCreditResult?>?>()
    // endregion

    // region Device protection
    val deviceProtection = MutableLiveData<DeviceProtection?>()
    val deviceMakes = MutableLiveData<Array<DeviceMakesDict>?>()
    val userDeviceMake = MutableLiveData<DeviceMakesDict?>()

    @get:JvmName("getIsSuspendedData")
    val isSuspended = MutableLiveData<Boolean?>()
    fun isSuspended(): MutableLiveData<Boolean?> = isSuspended
    // endregion

    // region Wi-Fi calling
    val wifiCalling = MutableLiveData<WifiCallingResult?>()
    // endregion

    // region SIM replacement, home internet gateway, tech advisers
    private val esim = MutableLiveData<Boolean?>()
    fun isEsim(): LiveData<Boolean?> = esim
    val esimDetails = MutableLiveData<String?>()
    private val gatewayAvailable = MutableLiveData<Boolean?>()
    private val replaceGatewaySaving = MutableLiveData<Boolean?>(false)
    val replaceGatewaySuccess = MutableLiveData<Boolean?>()
    val isTechAdvisers = MutableLiveData<Boolean?>()
    val techAdvisersExpirationDate = MutableLiveData<Long?>()
    val techAdvisersPhoneNumber = MutableLiveData<String?>()
    val isPurchasingTechAdvisers = MutableLiveData<Boolean?>(false)
    // endregion

    /** Keeps the profile fields in step with the account while owner is alive. */
    fun attach(owner: LifecycleOwner) {
        account.observe(owner) { applyAccount(it) }
    }

    /** Fills name, email and number from the loaded account, then loads the personal details. */
    fun getSettingsInitials() {
        applyAccount(account.value)
        getPersonalInfo()
    }

    private fun applyAccount(result: AccountResult?) {
        if (result == null) return
        if (firstName.value == null) firstName.value = result.firstName
        if (lastName.value == null) lastName.value = result.lastName
        if (email.value == null) email.value = result.email
        msisdn.value = result.msisdn
        name.value = listOfNotNull(firstName.value, lastName.value).joinToString(" ")
        esim.value = result.deliveryType.equals("ESIM", ignoreCase = true)
        smsPayment.value = result.enable6700Purchases == true
        if (autoRecharge.value == null) autoRecharge.value = result.autoRecharge
        val whiteGlove = result.whiteGlove
        isTechAdvisers.value = whiteGlove?.active == true
        techAdvisersExpirationDate.value = whiteGlove?.expirationDate
    }

    // region Profile
    /**
     * The last personal-info load asked for (the menu and the details screen each ask): only its answer ends
     * personalLoading and fills the fields; an earlier one's would end the wait too soon and, coming late, refill
     * a field typed in since.
     */
    private var personalLoad = 0

    /** Loads names, email, its verification and the mailing address from the backend. */
    fun getPersonalInfo() {
        ensureUser()
        val load = ++personalLoad
        personalLoading.value = true
        dataLayer.getPersonalInfo { result ->
            if (load != personalLoad) return@getPersonalInfo
            personalLoading.value = false
            if (result != null) applyPersonal(result)
        }
    }

    private fun applyPersonal(result: PersonalResult) {
        firstName.value = result.firstName
        lastName.value = result.lastName
        email.value = result.email
        name.value = listOfNotNull(result.firstName, result.lastName).joinToString(" ")
        emailValidForOTP.value = result.emailValidForOTP
        val status = EmailVerificationStatus.fromString(result.emailVerificationStatus)
        emailVerificationStatus.value = status
        isEmailVerified.value = status == EmailVerificationStatus.VERIFIED
        emailUndeliverable.value = result.emailValidationStatus.equals("UNDELIVERABLE", ignoreCase = true)
        emailUnsubscribed.value = result.emailSubscriptionStatus.equals("UNSUBSCRIBED", ignoreCase = true)
        result.mfaEnabled?.let { is2FAEnabled.value = it }
        result.enable6700Purchases?.let { smsPayment.value = it }
        if (result.shippingAddress1 != null) {
            shippingAddress.value = ShippingAddress(
                result.firstName, result.lastName, result.email, result.shippingAddress1,
                result.shippingAddress2, result.shippingCity, result.shippingState, result.shippingZIP,
                null, null, null
            )
        }
    }

    /** Saves first and last name; code is the one-time code when the backend asked for one. */
    fun postNamesUpdates(code: String?) {
        isSaving.value = true
        dataLayer.putUserSettings(firstName = firstName.value, lastName = lastName.value, verificationCode = code) { ok, _, _ ->
            isSaving.value = false
            if (ok == true) {
                name.value = listOfNotNull(firstName.value, lastName.value).joinToString(" ")
                isSaved.value = true
            } else {
                failed()
            }
        }
    }

    /**
     * Saves names and email. A changed email needs a code sent by SMS: without one the backend
     * answers PENDING, which otpVerificationState carries to the screen that asks for it.
     */
    fun postEmailUpdates(code: String?, firstName: String?, lastName: String?, email: String?) {
        isSaving.value = true
        dataLayer.putUserSettings(firstName = firstName, lastName = lastName, email = email, verificationCode = code) { ok, _, _ ->
            isSaving.value = false
            if (ok == true) {
                onEmailSaved()
                isSaved.value = true
            } else {
                failed()
            }
        }
    }

    private fun onEmailSaved() {
        onboardingVerifyEmail.value = false
        getPersonalInfo()
    }

    fun resendVerificationEmail() {
        dataLayer.postEmailVerificationResend { ok ->
            if (ok == true) {
                emailVerificationStatus.value = EmailVerificationStatus.PENDING
            } else {
                error.value = dataLayer.error.value
            }
        }
    }
    // endregion

    // region One-time codes
    /**
     * Sends code for the change purpose stands for. UpdateEmail saves the pending email with it,
     * Initiate2Fa creates the authenticator binding; any other purpose confirms the code alone.
     */
    fun checkSMSConfirmationCode(code: String, purpose: SmsVerificationPurpose?) {
        loadingSMSConfirmationStatus.value = LoadingStatus.LOADING
        when (purpose) {
            SmsVerificationPurpose.UpdateEmail -> {
                dataLayer.putUserSettings(
                    firstName = firstName.value, lastName = lastName.value, email = email.value, verificationCode = code
                ) { ok, _, _ ->
                    if (ok == true) {
                        onEmailSaved()
                        codeAccepted()
                    } else {
                        codeRefused()
                    }
                }
            }
            SmsVerificationPurpose.Initiate2Fa -> {
                dataLayer.createMfaUser(mfaName(), code) { result ->
                    if (result != null) {
                        authIntegrationCode.value = result.bindingSecret
                        authIntegrationUri.value = result.bindingUri
                        codeAccepted()
                    } else {
                        codeRefused()
                    }
                }
            }
            else -> {
                dataLayer.putUserSettings(verificationCode = code) { ok, _, _ ->
                    if (ok == true) codeAccepted() else codeRefused()
                }
            }
        }
    }

    private fun codeAccepted() {
        otpVerificationState.value = null
        loadingSMSConfirmationStatus.value = LoadingStatus.SUCCESS
    }

    private fun codeRefused() {
        otpVerificationState.value = OtpVerificationState.fromMessage(dataLayer.error.value) ?: OtpVerificationState.INVALID
        loadingSMSConfirmationStatus.value = LoadingStatus.ERROR
    }

    /** A failed save: the backend's verdict on a code if it gave one, else its message. */
    private fun failed() {
        val message = dataLayer.error.value
        val otp = OtpVerificationState.fromMessage(message)
        if (otp != null) otpVerificationState.value = otp else error.value = message
    }

    /** Masks the number lock contact: the number for purpose SmsDisableNumberLock, else the email. */
    fun obfuscateUserInfo(purpose: Int, value: String?) {
        if (SmsVerificationPurpose.fromInt(purpose) == SmsVerificationPurpose.SmsDisableNumberLock) {
            obfuscatePhoneNumber(value)
        } else {
            obfuscateEmail(value)
        }
    }

    /** "alex@example.com" becomes "a***@example.com". */
    fun obfuscateEmail(email: String?) {
        if (email.isNullOrBlank()) return
        val at = email.indexOf('@')
        obfuscatedEmail.value = if (at <= 1) "***" + email.substring(maxOf(at, 0)) else email.take(1) + "***" + email.substring(at)
    }

    /** "2025550147" becomes "(***) ***-0147". */
    fun obfuscatePhoneNumber(msisdn: String?) {
        val digits = msisdn?.filter { it.isDigit() } ?: return
        if (digits.length < 4) return
        obfuscatedPhoneNumber.value = "(***) ***-" + digits.takeLast(4)
    }

    /** Links the home internet account of msisdn; a code pending comes back as ERROR with PENDING. */
    fun putAccountLinking() {
        val number = msisdn.value ?: return
        loadingSMSConfirmationStatus.value = LoadingStatus.LOADING
        otpVerificationState.value = null
        dataLayer.putAccountLinking(number, linkAccountVerificationCode.value) { ok, _, _ ->
            // a code is sent once: the next try sends the one typed then, or asks for a new one
            linkAccountVerificationCode.value = null
            if (ok == true) {
                loadingSMSConfirmationStatus.value = LoadingStatus.SUCCESS
            } else {
                otpVerificationState.value = OtpVerificationState.fromMessage(dataLayer.error.value)
                loadingSMSConfirmationStatus.value = LoadingStatus.ERROR
            }
        }
    }

    /** Fetches a new token (the account's links changed) and reloads the account. */
    fun refreshMintToken() {
        dataLayer.refreshToken { ok, _ ->
            if (ok == true) dataLayer.clearAccountDetails()
        }
    }
    // endregion

    // region Two-factor authentication
    fun checkUserMFAStatus() {
        ensureUser()
        loading2FAUserStatus.value = LoadingStatus.LOADING
        dataLayer.getMfaUser { result ->
            is2FAEnabled.value = result?.status.equals("verified", ignoreCase = true)
            loading2FAUserStatus.value = LoadingStatus.SUCCESS
        }
        getPersonalInfo()
    }

    /** Asks for two-factor authentication; the backend answers by sending a code by SMS. */
    fun initiate2FA() {
        initiating2FAStatus.value = LoadingStatus.LOADING
        dataLayer.putUserSettings(enableMfa = true) { ok, _, _ ->
            val sent = ok == true || OtpVerificationState.fromMessage(dataLayer.error.value) == OtpVerificationState.PENDING
            initiating2FAStatus.value = if (sent) LoadingStatus.SUCCESS else LoadingStatus.ERROR
        }
    }

    /** Confirms the authenticator's code; a verified binding turns two-factor authentication on. */
    fun checkAuthenticationCode(code: String) {
        loading2FAuthenticationStatus.value = LoadingStatus.LOADING
        dataLayer.verifyMfaUser(code) { result ->
            if (result?.status.equals("verified", ignoreCase = true)) {
                is2FAEnabled.value = true
                loading2FAuthenticationStatus.value = LoadingStatus.SUCCESS
            } else {
                loading2FAuthenticationStatus.value = LoadingStatus.ERROR
            }
        }
    }

    fun removeAuthenticationCode() {
        loading2FRemovalStatus.value = LoadingStatus.LOADING
        dataLayer.deleteMfaUser { ok ->
            if (ok == true) {
                is2FAEnabled.value = false
                authIntegrationCode.value = null
                authIntegrationUri.value = null
                loading2FRemovalStatus.value = LoadingStatus.SUCCESS
            } else {
                loading2FRemovalStatus.value = LoadingStatus.ERROR
            }
        }
    }

    /** The label the authenticator app shows for the binding. */
    private fun mfaName(): String = account.value?.username ?: email.value ?: msisdn.value ?: "account"
    // endregion

    // region Number lock
    fun getNumberLockStatus() {
        dataLayer.getNumberLockStatus { numberLockStatus.value = it }
    }

    fun enableNumberLock() {
        dataLayer.postNumberLockStatus { ok, _, _, _ ->
            if (ok == true) getNumberLockStatus() else numberLockStatus.value = numberLockStatus.value
        }
    }

    /**
     * Turns number lock off with a code sent by email (isEmail) or SMS. Without code the backend
     * sends one; with it, a good code unlocks and a refused one reports its verdict.
     */
    fun sendDeleteLockMessage(isEmail: Boolean, code: String? = null) {
        loadingSMSConfirmationStatus.value = LoadingStatus.LOADING
        dataLayer.deleteNumberLockStatus(if (isEmail) "email" else "sms", code) { ok, _, _, _ ->
            if (ok == true) {
                numberLockOptionsFailed.value = false
                codeAccepted()
                getNumberLockStatus()
            } else {
                val otp = OtpVerificationState.fromMessage(dataLayer.error.value)
                if (code == null && otp == OtpVerificationState.PENDING) {
                    otpVerificationState.value = otp
                    loadingSMSConfirmationStatus.value = LoadingStatus.NOT_STARTED
                } else {
                    numberLockOptionsFailed.value = otp == null || otp == OtpVerificationState.LOCKED
                    otpVerificationState.value = otp
                    loadingSMSConfirmationStatus.value = LoadingStatus.ERROR
                }
            }
        }
    }
    // endregion

    // region Preferences
    fun loadCommunicationPreferences() {
        ensureUser()
        optInUpdateStatus.value = LoadingStatus.LOADING
        dataLayer.getPreferences { result ->
            applyPreferences(result)
            optInUpdateStatus.value = if (result != null) LoadingStatus.SUCCESS else LoadingStatus.ERROR
        }
    }

    fun getPromoPreferences() {
        ensureUser()
        preferencesLoading.value = true
        dataLayer.getPreferences { result ->
            applyPreferences(result)
            preferencesLoading.value = false
            if (result == null) error.value = dataLayer.error.value
        }
    }

    private fun applyPreferences(result: PreferencesResult?) {
        if (result == null) return
        preferences = result
        val marketing = result.marketingPreferences
        emailOptIn.value = marketing?.emailMethod == true
        smsOptIn.value = marketing?.smsMethod == true
        voiceOptIn.value = marketing?.voiceMethod == true
        pushOptIn.value = marketing?.pushMethod == true
        selectedUltraPromoEmail.value = emailOptIn.value
        selectedUltraPromoSms.value = smsOptIn.value
        selectedUltraPromoCall.value = voiceOptIn.value
        result.email?.let { email.value = it }
        emailUndeliverable.value = result.emailValidationStatus.equals("UNDELIVERABLE", ignoreCase = true)
        emailUnsubscribed.value = result.emailSubscriptionStatus.equals("UNSUBSCRIBED", ignoreCase = true)
    }

    /** Saves the four opt-ins; a refusal loads the saved ones back. */
    fun postCommunicationPreferences() {
        customerChangedPreferences.value = true
        optInUpdateStatus.value = LoadingStatus.LOADING
        postPreferences(MarketingPreferenceDict(emailOptIn.value, smsOptIn.value, voiceOptIn.value, pushOptIn.value)) { ok ->
            if (ok) {
                optInUpdateStatus.value = LoadingStatus.SUCCESS
            } else {
                customerChangedPreferences.value = false
                optInUpdateStatus.value = LoadingStatus.ERROR
                applyPreferences(preferences)
            }
        }
    }

    /** Saves the promotion choices (email, SMS, calls). */
    fun postPromoPreferences() {
        isSaving.value = true
        postPreferences(
            MarketingPreferenceDict(selectedUltraPromoEmail.value, selectedUltraPromoSms.value, selectedUltraPromoCall.value, pushOptIn.value)
        ) { ok ->
            isSaving.value = false
            if (ok) isSaved.value = true else {
                error.value = dataLayer.error.value
                applyPreferences(preferences)
            }
        }
    }

    /** Subscribes the email on file to mail again; with optIn also to marketing email. */
    fun resubscribeEmail(optIn: Boolean) {
        optInUpdateStatus.value = LoadingStatus.LOADING
        val marketing = MarketingPreferenceDict(
            if (optIn) true else emailOptIn.value, smsOptIn.value, voiceOptIn.value, pushOptIn.value
        )
        postPreferences(marketing, SUBSCRIBED) { ok ->
            optInUpdateStatus.value = if (ok) LoadingStatus.SUCCESS else LoadingStatus.ERROR
            if (!ok) error.value = dataLayer.error.value
        }
    }

    private fun postPreferences(
        marketing: MarketingPreferenceDict,
        subscription: String? = null,
        completion: (Boolean) -> Unit,
    ) {
        val current = preferences
        val update = PreferencesResult(
            current?.email ?: email.value, subscription ?: current?.emailSubscriptionStatus, current?.emailValidationStatus,
            marketing, null, null, null
        )
        dataLayer.postPreferences(update) { ok ->
            if (ok == true) {
                preferences = update
                applyPreferences(update)
            }
            completion(ok == true)
        }
    }
    // endregion

    // region Payment
    fun loadBilling() {
        dataLayer.getBilling(true) { applyBilling(it) }
    }

    fun getBilling() {
        dataLayer.getBilling(false) { applyBilling(it) }
    }

    private fun applyBilling(result: BillingResult?) {
        billing.value = result
        isCardExpired.value = result?.hasExpired == true
    }

    fun removeBillingInfo() {
        processingDeleteBilling.value = LoadingStatus.LOADING
        dataLayer.deleteBilling { ok ->
            if (ok == true) {
                applyBilling(null)
                autoRecharge.value = false
                processingDeleteBilling.value = LoadingStatus.SUCCESS
            } else {
                processingDeleteBilling.value = LoadingStatus.ERROR
            }
        }
    }

    fun loadAutoRecharge() {
        ensureUser()
        dataLayer.getAutoRecharge { result -> result?.let { autoRecharge.value = it.autoRecharge } }
    }

    /** The auto-renew setting as the family screens read it: loaded once, kept afterwards. */
    fun getAutoRecharge_2() {
        if (autoRecharge.value == null) loadAutoRecharge()
    }

    fun postAutoRecharge(enabled: Boolean) {
        processingAutoRecharge.value = LoadingStatus.LOADING
        dataLayer.postAutoRecharge(enabled) { ok ->
            if (ok) {
                autoRecharge.value = enabled
                isSaved.value = true
                processingAutoRecharge.value = LoadingStatus.SUCCESS
            } else {
                autoRecharge.value = autoRecharge.value
                processingAutoRecharge.value = LoadingStatus.ERROR
            }
        }
    }

    /** Turns purchases by SMS on or off. */
    fun postPurchaseSMS(enabled: Boolean) {
        isSaving.value = true
        dataLayer.putSmsPayment(enabled) { ok, _, _ ->
            isSaving.value = false
            if (ok == true) {
                smsPayment.value = enabled
                isSaved.value = true
            } else {
                smsPayment.value = !enabled
                error.value = dataLayer.error.value
            }
        }
    }
    // endregion

    // region Billing and call history
    fun loadBillingHistory() {
        billingHistoryLoading.value = true
        dataLayer.getBillingHistory(null, null, null) { result ->
            billingHistoryLoading.value = false
            if (result == null) {
                error.value = dataLayer.error.value
                return@getBillingHistory
            }
            val history = result.history
            billingHistoryFilterOptions.value = history.map { it.type }.distinct().toTypedArray()
            billingHistoryFiltersApplied.value =
                billingHistoryFiltersApplied.value?.filter { applied -> history.any { it.type == applied } }?.toTypedArray()
            billingHistory.value = history
        }
    }

    private fun filterAndSort(): Array<BillingHistory>? {
        val history = billingHistory.value ?: return null
        val filters = billingHistoryFiltersApplied.value
        val sort = BillingSortingOptions.fromOption(billingHistorySortApplied.value) ?: BillingSortingOptions.DATE_DESCENDING
        return history.filter { filters.isNullOrEmpty() || it.type in filters }.sortedWith(sort.comparator).toTypedArray()
    }

    /** Loads the first page of international calls. */
    fun getIntlCallHistory() {
        callHistoryComplete = false
        callHistoryLoading.value = true
        dataLayer.getCallHistory(CALL_PAGE, null, null) { result ->
            callHistoryLoading.value = false
            if (result == null) {
                error.value = dataLayer.error.value
                return@getCallHistory
            }
            callHistoryComplete = pageOf(result).size < CALL_PAGE
            callHistory.value = result
        }
    }

    /** Appends the next page, older than the last call shown, unless every call is shown. */
    fun updateIntlCallHistory() {
        val current = callHistory.value ?: return
        val shown = pageOf(current)
        if (callHistoryComplete || callHistoryLoading.value == true || shown.isEmpty()) return
        callHistoryLoading.value = true
        val oldest = shown.minOf { it.time }.toLong()
        dataLayer.getCallHistory(CALL_PAGE, null, oldest - 1) { result ->
            callHistoryLoading.value = false
            if (result == null) {
                error.value = dataLayer.error.value
                return@getCallHistory
            }
            val page = pageOf(result)
            callHistoryComplete = page.size < CALL_PAGE
            current.history = shown + page
            callHistory.value = current
        }
    }

    private fun pageOf(result: CallsHistoryResult): Array<CallHistory> =
        try { result.history } catch (e: UninitializedPropertyAccessException) { emptyArray() }
    // endregion

    // region Referrals
    /** The referral link and message; loaded on first use. */
    fun getReferrals(): LiveData<ReferralsResult?> {
        if (referrals.value == null) dataLayer.getReferrals { referrals.value = it }
        return referrals
    }

    /** The renewal credit a referral earns per plan; loaded on each call. */
    fun getReferralCredits(): LiveData<Array<ReferralCreditResult?>?> {
        dataLayer.getReferralCredits { credits -> referralCredits.value = credits?.let { arrayOf<ReferralCreditResult?>(*it) } }
        return referralCredits
    }
    // endregion

    // region Device protection and Wi-Fi calling
    fun loadDeviceProtection() {
        ensureUser()
        dataLayer.getDeviceProtection { result ->
            deviceProtection.value = result
            isSuspended.value = result?.status.equals("suspended", ignoreCase = true)
        }
        dataLayer.getDeviceMakes { deviceMakes.value = it }
    }

    /** The Wi-Fi calling address into the address fields; without one, the mailing address on file. */
    fun loadWifiCalling() {
        dataLayer.getWifiCalling { result ->
            wifiCalling.value = result
            if (result?.address1 != null) {
                fillAddress(result.address1, result.address2, result.city, result.state, result.zip)
            } else {
                dataLayer.getShippingAddress { address ->
                    if (address != null) fillAddress(address.address1, address.address2, address.city, address.state, address.zip)
                }
            }
        }
    }

    private fun fillAddress(address1: String?, address2: String?, city: String?, state: String?, zip: String?) {
        shippingAddress1.value = address1
        shippingAddress2.value = address2
        shippingCity.value = city
        shippingState.value = state
        shippingZip.value = zip
    }

    /** Saves the Wi-Fi calling (emergency) address from the shipping fields. */
    fun postWifiCalling() {
        isSaving.value = true
        val update = WifiCallingResult(
            true, shippingAddress1.value, shippingAddress2.value?.ifBlank { null }, shippingCity.value,
            shippingState.value, shippingZip.value
        )
        dataLayer.postWifiCalling(update) { ok ->
            isSaving.value = false
            if (ok == true) {
                wifiCalling.value = update
                isSaved.value = true
            } else {
                error.value = dataLayer.error.value
            }
        }
    }
    // endregion

    // region Mailing address
    fun loadShippingAddress() {
        dataLayer.getShippingAddress { result -> if (result != null) shippingAddress.value = result }
    }
    // endregion

    // region Home internet gateway replacement
    fun getReplacementMinternet() {
        gatewayAvailable.value = null
        dataLayer.getReplacementGateway { result, _ ->
            val internet = result?.internet
            gatewayAvailable.value = internet?.subscriberPendingSimId != null && internet.activated != true
        }
    }

    fun isGatewayAvailableForActivation(): LiveData<Boolean?> = gatewayAvailable

    fun isReplaceGatewaySaving(): LiveData<Boolean?> = replaceGatewaySaving

    fun activateReplacementMinternet(accountId: String) {
        replaceGatewaySaving.value = true
        dataLayer.activateReplacementGateway(accountId) { ok ->
            replaceGatewaySaving.value = false
            replaceGatewaySuccess.value = ok == true
        }
    }
    // endregion

    /**
     * Several data-layer calls key on mintUserId, which the data layer fills from the keychain
     * while it reads the plan descriptions; read them first when it is not set yet.
     */
    private fun ensureUser() {
        if (dataLayer.mintUserId == null) dataLayer.getPlanDescriptions()
    }

    companion object {
        const val CALL_PAGE = 20L
        const val SUBSCRIBED = "SUBSCRIBED"
    }
}
