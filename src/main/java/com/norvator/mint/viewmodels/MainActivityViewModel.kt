package com.norvator.mint.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norvator.mint.keychain.UltraKeychainManager
import com.norvator.mint.model.Carrier
import com.norvator.mint.model.LoginResult
import com.norvator.mint.model.ValidatePasswordResult
import com.norvator.mint.tracking.TrackingManager
import com.norvator.mint.viewmodels.activation.LoadingStatus
import com.norvator.mint.viewmodels.data.DataLayerManager
import com.norvator.mint.viewmodels.data.SimsDataLayerManager

/** Whether a user is signed in to the signed-in app (MainActivity). */
enum class AuthenticationState {
    UNAUTHENTICATED, AUTHENTICATED, INVALID_AUTHENTICATION
}

/**
 * The state of a sign-in: INVALID for a wrong user or password, ERROR once the account is locked
 * after too many failed attempts, BLOCKED when the server refuses the network the app is on, and
 * MFA_REQUIRED when the account has two-factor sign-in and a code is needed.
 */
enum class LoginState {
    NOT_STARTED, LOADING, SUCCESS, INVALID, ERROR, BLOCKED, MFA_REQUIRED
}

/** Which identifier the user typed: a phone number or a username. */
enum class InputType {
    PHONE_NUMBER, USERNAME
}

/**
 * The view model of MainActivity: signing in and out, the sign-in help (reset code by number or
 * username, username by email) and the port-in carrier update of the dashboard.
 */
class MainActivityViewModel : ViewModel() {

    private val dataLayer get() = DataLayerManager.getInstance()

    val authenticationState = MutableLiveData(
        if (UltraKeychainManager.getInstance().token != null && UltraKeychainManager.getInstance().storedUserId != null)
            AuthenticationState.AUTHENTICATED else AuthenticationState.UNAUTHENTICATED
    )
    val loginStatus = MutableLiveData<LoginState?>(LoginState.NOT_STARTED)
    val error = MutableLiveData<String?>()

    val userId = MutableLiveData<String?>(UltraKeychainManager.getInstance().storedUserId)
    val msisdn = MutableLiveData<String?>()
    val username = MutableLiveData<String?>()
    val inputType = MutableLiveData<InputType?>()

    /** The field that failed validation: true once the typed identifier was refused. */
    val isInputInvalid = MutableLiveData<Boolean?>()
    val isInputsValidated = MutableLiveData<Boolean?>()

    val isLoading = MutableLiveData<Boolean?>(false)

    @JvmName("isLoadingData")
    fun isLoading(): LiveData<Boolean?> = isLoading

    val passwordReset = MutableLiveData<Boolean?>(false)
    val passwordResetFailed = MutableLiveData<Boolean?>(false)
    val forgotPasswordMsisdn = MutableLiveData<String?>()
    val forgotPasswordUsername = MutableLiveData<String?>()
    val loadingForgotPasswordStatus = MutableLiveData<LoadingStatus?>(LoadingStatus.NOT_STARTED)

    /** A sign-in help request that failed (reset code, username); the screens clear it on leaving. */
    val loadingFailed = MutableLiveData<Boolean?>()

    val doesEmailHaveMultipleAccounts = MutableLiveData<Boolean?>()
    /** The username was sent (true), or the email or line named no account (false: the screen shows its error). */
    val isEmailUsernameComplete = MutableLiveData<Boolean?>()
    private var recoveryEmail: String? = null

    /** A code that the two-factor screen received for the sign-in; the sign-in is sent again with it. */
    val smsVerificationCodeReceived = MutableLiveData<String?>()

    // the credentials of a sign-in that waits for its two-factor code
    private var pendingIdentifier: String? = null
    private var pendingPassword: String? = null
    private var pendingInputType: InputType? = null

    // port-in carrier update (dashboard)
    val carrierDetails = MutableLiveData<Array<Carrier>?>()
    val unfilteredCarrierDetails = MutableLiveData<Array<Carrier>?>()
    val portCarrier = MutableLiveData<Carrier?>()
    val isESIM = MutableLiveData<Boolean?>(UltraKeychainManager.getInstance().isESIM)

    /** The carrier picked on the carrier list; picking one opens its details. */
    var selectedCarrierDetails: Carrier? = null
        set(value) {
            field = value
            portCarrier.value = value
        }

    // ── sign in / out ─────────────────────────────────────────────────────────────

    /**
     * Signs in with a phone number or username and a password; [verificationCode] answers the
     * two-factor request of an earlier try.
     */
    fun login(identifier: String, password: String, type: InputType, verificationCode: String? = null) {
        inputType.value = type
        loginStatus.value = LoginState.LOADING
        isLoading.value = true
        pendingIdentifier = identifier
        pendingPassword = password
        pendingInputType = type
        val completion = { result: LoginResult?, code: Int?, mfaRequired: Boolean? ->
            isLoading.postValue(false)
            onLoginResult(result, code, mfaRequired, identifier, type)
        }
        if (type == InputType.USERNAME) {
            dataLayer.authenticateUserWithUsername(identifier, password, null, verificationCode, completion)
        } else {
            dataLayer.authenticateUser(identifier, password, null, verificationCode, completion)
        }
    }

    /** Sends the waiting sign-in again with the two-factor [code]. */
    fun loginWithVerificationCode(code: String) {
        val identifier = pendingIdentifier ?: return
        val password = pendingPassword ?: return
        login(identifier, password, pendingInputType ?: InputType.PHONE_NUMBER, code)
    }

    private fun onLoginResult(result: LoginResult?, code: Int?, mfaRequired: Boolean?, identifier: String, type: InputType) {
        when {
            mfaRequired == true -> loginStatus.postValue(LoginState.MFA_REQUIRED)
            result != null -> {
                val keychain = UltraKeychainManager.getInstance()
                if (type == InputType.USERNAME) keychain.setUsername(identifier) else keychain.setMsisdn(identifier)
                pendingPassword = null
                signedIn(result.id)
                loginStatus.postValue(LoginState.SUCCESS)
            }
            code == 429 -> loginStatus.postValue(LoginState.ERROR)
            code == 403 -> loginStatus.postValue(LoginState.BLOCKED)
            else -> loginStatus.postValue(LoginState.INVALID)
        }
    }

    /** The user [id] is signed in: the data layer and the analytics user follow. */
    private fun signedIn(id: String) {
        UltraKeychainManager.getInstance().setStoredUserId(id)
        dataLayer.userId = id
        // nothing of an earlier user stays on screen
        dataLayer.clearAccountDetails()
        dataLayer.authenticationFailed.postValue(false)
        TrackingManager.amplitude?.setUserId(id)
        userId.postValue(id)
        authenticationState.postValue(AuthenticationState.AUTHENTICATED)
    }

    /** Signs out on the server (where a user is stored), then forgets the user here. */
    fun logout(completion: (() -> Unit)? = null) {
        dataLayer.logoutUser {
            clearUser()
            completion?.invoke()
        }
    }

    /** Forgets the signed-in user: keys, data layer, analytics user. */
    fun clearUser() {
        UltraKeychainManager.getInstance().removeKeys()
        dataLayer.clearOnLogout()
        dataLayer.userId = null
        TrackingManager.amplitude?.setUserId(null)
        TrackingManager.getInstance().resetBrazeUser()
        userId.postValue(null)
        loginStatus.postValue(LoginState.NOT_STARTED)
        authenticationState.postValue(AuthenticationState.UNAUTHENTICATED)
    }

    // ── forgot password ───────────────────────────────────────────────────────────

    /** A username has at least five characters. */
    fun validationUsername(value: String) {
        val valid = value.trim().length >= 5
        isInputInvalid.value = !valid
        isInputsValidated.value = valid
        if (!valid) passwordResetFailed.value = true
    }

    /** A phone number has ten digits. */
    fun validatePhoneNumberForgotPassword(value: String) {
        val valid = value.filter { it.isDigit() }.length == 10
        isInputInvalid.value = !valid
        isInputsValidated.value = valid
        if (!valid) passwordResetFailed.value = true
    }

    /** Asks for a reset code, sent to the line of the phone number or username [id]. */
    fun forgotPassword(id: String, isUsername: Boolean) {
        isLoading.value = true
        val completion = { success: Boolean? ->
            isLoading.postValue(false)
            if (success == true) {
                if (isUsername) {
                    forgotPasswordUsername.postValue(id)
                    forgotPasswordMsisdn.postValue(null)
                } else {
                    forgotPasswordMsisdn.postValue(id)
                    forgotPasswordUsername.postValue(null)
                }
                passwordResetFailed.postValue(false)
                passwordReset.postValue(true)
            } else {
                loadingFailed.postValue(true)
                passwordResetFailed.postValue(true)
            }
        }
        if (isUsername) dataLayer.forgotPasswordByUsername(id, completion)
        else dataLayer.forgotPassword(id.filter { it.isDigit() }, completion)
    }

    /** Checks the reset [code]; a right code signs the user in. */
    fun verifyPasswordToken(code: String) {
        loadingForgotPasswordStatus.value = LoadingStatus.LOADING
        val completion = { result: ValidatePasswordResult? ->
            val id = result?.userId
            val token = result?.token
            if (id != null && token != null) {
                val keychain = UltraKeychainManager.getInstance()
                keychain.setToken(token)
                result.refreshToken?.let { keychain.setRefreshToken(it) }
                forgotPasswordMsisdn.value?.let { keychain.setMsisdn(it) }
                forgotPasswordUsername.value?.let { keychain.setUsername(it) }
                loadingForgotPasswordStatus.postValue(LoadingStatus.SUCCESS)
                signedIn(id)
            } else {
                loadingFailed.postValue(true)
                loadingForgotPasswordStatus.postValue(LoadingStatus.ERROR)
            }
        }
        val username = forgotPasswordUsername.value
        val number = forgotPasswordMsisdn.value
        when {
            number != null -> dataLayer.validatePasswordToken(number.filter { it.isDigit() }, code, null, completion)
            username != null -> dataLayer.validatePasswordTokenByUsername(username, code, null, completion)
            else -> loadingForgotPasswordStatus.value = LoadingStatus.ERROR
        }
    }

    // ── forgot username ───────────────────────────────────────────────────────────

    fun validateEmail(email: String): Boolean =
        android.util.Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()

    /** Sends the username of the account with [email]; several accounts ask for the line number next. */
    fun emailUserName(email: String) {
        recoveryEmail = email.trim()
        isLoading.value = true
        dataLayer.forgotUsername(email.trim()) { success, multiple ->
            isLoading.postValue(false)
            if (multiple == true) doesEmailHaveMultipleAccounts.postValue(true)
            else isEmailUsernameComplete.postValue(success == true)
        }
    }

    /** Sends the username of the line [msisdn], one of the accounts of the email given before. */
    fun emailUserWithMultipleAccounts(msisdn: String) {
        isLoading.value = true
        dataLayer.forgotUsernameByMsisdn(msisdn.filter { it.isDigit() }, recoveryEmail.orEmpty()) { success ->
            isLoading.postValue(false)
            isEmailUsernameComplete.postValue(success == true)
        }
    }

    // ── port-in carrier update ────────────────────────────────────────────────────

    /** Loads the carriers a number can be ported from. */
    fun loadCarrierDetails() {
        SimsDataLayerManager.getInstance().getPortInCarriers { carriers ->
            unfilteredCarrierDetails.postValue(carriers)
            carrierDetails.postValue(carriers)
        }
    }
}
