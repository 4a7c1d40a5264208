/*
 * Holds the screen state for managing a device reached over its own Wi-Fi. It covers login by
 * password, API key or PIN, admin password changes, the access-point network configuration,
 * antenna settings, QR-code provisioning and Wi-Fi scan matching. Each public method sets a status
 * LiveData, calls the matching method on the MhiDeviceDataLayerManager singleton, and writes the
 * callback's result into LiveData that screens observe. Saved credentials are read from
 * UltraKeychainManager at construction and written back only while isSavePasswordClicked is true.
 * callApis subscribes to the data layer's offline, auth-failure and error streams, and a
 * successful login starts a chain of 14-minute session refreshes; onCleared removes the
 * subscriptions and cancels both timers.
 */
package com.norvator.mint.viewmodels.mhi_device_mgmt

import android.app.Application
import android.net.wifi.ScanResult
import android.os.Build
import android.util.Pair
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.norvator.mint.MainApplication
import com.norvator.mint.baseFiles.ui_utils.MintHelper
import com.norvator.mint.fragments.mhi.setup.PowerOnTimeout
import com.norvator.mint.keychain.UltraKeychainManager
import com.norvator.mint.model.mhi_device_mgmt.AutoSelectStatus
import com.norvator.mint.model.mhi_device_mgmt.MhiDeviceAntenna
import com.norvator.mint.model.mhi_device_mgmt.MhiDeviceInfo
import com.norvator.mint.model.mhi_device_mgmt.MhiDeviceLogin
import com.norvator.mint.model.mhi_device_mgmt.MhiDeviceLoginResult
import com.norvator.mint.model.mhi_device_mgmt.MhiDeviceQRCodeResult
import com.norvator.mint.model.mhi_device_mgmt.MhiDeviceVersion
import com.norvator.mint.model.mhi_device_mgmt.MhiNetworkConfigurationResult
import com.norvator.mint.model.mhi_device_mgmt.MhiNetworkInterfacesResult
import com.norvator.mint.model.mhi_device_mgmt.MhiNetworkTelemetryResult
import com.norvator.mint.model.mhi_device_mgmt.MhiResult
import com.norvator.mint.model.mhi_device_mgmt.MhiSetupState
import com.norvator.mint.viewmodels.activation.LoadingStatus
import com.norvator.mint.viewmodels.data.MhiDeviceDataLayerManager
import org.json.JSONObject
import timber.log.Timber
import java.util.Timer
import java.util.TimerTask

class MhiDeviceViewModel(application: Application) : AndroidViewModel(application) {
    val apiVersion = MutableLiveData<Double?>()
    val antennaInformation = MutableLiveData<MhiDeviceAntenna?>()
    val antennaErrorCode = MutableLiveData<Int?>()
    val isAntennaUpdated = MutableLiveData<Boolean?>()
    val isAdminPasswordUpdated = MutableLiveData<Boolean?>()
    val didUpdateWifiCredentials = MutableLiveData<Boolean?>()
    val deviceAppKey = MutableLiveData<String?>()

    /**
     * Starts false and is then driven by networkOfflineObserver, gateway and pokeDevice.
     */
    val isUserConnectedToWifi = MutableLiveData<Boolean?>(false)
    val isUserAuthenticated = MutableLiveData<Boolean?>(false)
    /**
     * Holds an error code and message forwarded from the data layer by errorObserver, only while
     * the callApis subscription is active.
     */
    val error = MutableLiveData<Pair<Int?, String?>?>()
    val loginStatus = MutableLiveData(LoadingStatus.NOT_STARTED)
    /**
     * Defaults to true and gates every credential write to the keychain in this class;
     * applyQRCodeInfo forces it back to true.
     */
    val isSavePasswordClicked = MutableLiveData(true)

    /**
     * Copies of the stored credentials. They are also updated after successful logins, resets, QR
     * scans and Wi-Fi edits, even when nothing is written to the keychain.
     */
    val savedAdminPassword = MutableLiveData<String?>(null)
    val savedWiFiUsername = MutableLiveData<String?>(null)
    val savedWiFiPassword = MutableLiveData<String?>(null)
    /**
     * Values typed by the user; postNetworkConfiguration() reads and trims them before sending.
     */
    val editedWiFiUsername = MutableLiveData<String?>(null)
    val editedWiFiPassword = MutableLiveData<String?>(null)

    val updatingAdminPassStatus = MutableLiveData(LoadingStatus.NOT_STARTED)
    val updatingWifiSettingsStatus = MutableLiveData(LoadingStatus.NOT_STARTED)
    val gettingWifiSettingsStatus = MutableLiveData(LoadingStatus.NOT_STARTED)
    val sendingResetPinCodeStatus = MutableLiveData(LoadingStatus.NOT_STARTED)
    val gettingNetworkTelemetryStatus = MutableLiveData(LoadingStatus.NOT_STARTED)

    /**
     * Null means not checked yet; adminResetWithAuth and adminResetWithoutAuth set the admin flags
     * to true or false from the device's answers.
     */
    val verifiedCurrentAdminPass = MutableLiveData<Boolean?>(null)
    val verifiedNewAdminPass = MutableLiveData<Boolean?>(null)
    val verifiedRepeatAdminPass = MutableLiveData<Boolean?>(null)
    val verifiedNewWifiName = MutableLiveData<Boolean?>(null)
    val verifiedNewWifiPass = MutableLiveData<Boolean?>(null)
    val verifiedRepeatWifiPass = MutableLiveData<Boolean?>(null)
    val verifiedResetPinCode = MutableLiveData<Boolean?>(null)


    val powerOnStatus = MutableLiveData(LoadingStatus.NOT_STARTED)

    val wifiScanningStatus = MutableLiveData(LoadingStatus.NOT_STARTED)
    val wifiConnectingStatus = MutableLiveData(LoadingStatus.NOT_STARTED)
    val wifiConnectingError = MutableLiveData<WifiConnectionError?>(null)

    /**
     * pokeDevice treats a null timer or one whose expiration has passed as a power-on timeout; a
     * successful probe or scan match clears it.
     */
    val powerOnTimer = MutableLiveData<PowerOnTimeout?>(null)
    /**
     * Set by getPin to a deadline two minutes ahead.
     */
    val pinResendTimer = MutableLiveData<PowerOnTimeout?>(null)
    val expirationString = MutableLiveData<String?>()
    val remainingRefresh = MutableLiveData<Int?>()

    val networkInterface = MutableLiveData<MhiNetworkInterfacesResult?>()
    val networkTelemetry = MutableLiveData<MhiNetworkTelemetryResult?>()
    val networkConfiguration = MutableLiveData<MhiNetworkConfigurationResult?>()

    val availableNetworks = MutableLiveData<ArrayList<ScanResult>?>()


    val deviceQRCodeInfo = MutableLiveData<MhiDeviceQRCodeResult?>()
    val isQRCodeScanningError = MutableLiveData<Boolean?>()

    val skipClicked = MutableLiveData<Boolean?>(null)

    /**
     * Runs after the fields above are initialised, so the saved values are seeded from the
     * keychain before any screen observes them.
     */
    init {
        savedAdminPassword.value = UltraKeychainManager.instance.mhiAdminPassword
        savedWiFiPassword.value = UltraKeychainManager.instance.mhiWifiPassword
        savedWiFiUsername.value = UltraKeychainManager.instance.mhiWifiUsername
    }

    /**
     * Inverts the data layer's offline flag. A null flag counts as connected, because null != true
     * is true.
     */
    private val networkOfflineObserver = Observer<Boolean?> { offline: Boolean? ->
        isUserConnectedToWifi.value = offline != true
    }

    /**
     * Only a true failure drops the stored device token and marks the user unauthenticated; false
     * or null is ignored.
     */
    private val authenticationFailedObserver = Observer<Boolean?> { failed: Boolean? ->
        if (failed == true) {
            UltraKeychainManager.instance.removeMhiDeviceToken()
            isUserAuthenticated.value = false
        }
    }

    private val errorObserver = Observer { errorMessage: Pair<Int?, String?>? ->
        error.value = errorMessage
    }

    /**
     * Pending one-shot timers for session refresh and device polling. isCleared stops new ones
     * being scheduled once the ViewModel is gone.
     */
    private var refreshTimer: Timer? = null
    private var pokeTimer: Timer? = null
    private var isCleared = false

    /**
     * The observers were registered with observeForever on a singleton, so they must be removed
     * here or they keep this ViewModel reachable. Setting isCleared before cancelling blocks
     * storeSession and pokeDevice from scheduling new timers.
     */
    override fun onCleared() {
        MhiDeviceDataLayerManager.instance.authenticationFailed.removeObserver(authenticationFailedObserver)
        MhiDeviceDataLayerManager.instance.networkOffline.removeObserver(networkOfflineObserver)
        MhiDeviceDataLayerManager.instance.error.removeObserver(errorObserver)
        isCleared = true
        refreshTimer?.cancel()
        pokeTimer?.cancel()
        super.onCleared()
    }

    /**
     * Always resets the "admin" account. The password is trimmed here and trimmed again in
     * resetAdminCredentials, which changes nothing the second time.
     */
    fun adminReset(password: String, completion: ((Boolean?, Int?) -> Unit)) {
        resetAdminCredentials("admin", password.trim()) { result: Boolean?, errorCode: Int? ->
            completion(result, errorCode)
        }
    }

    private fun resetAdminCredentials(
        usernameNew: String?,
        passwordNew: String?,
        completion: ((Boolean?, Int?) -> Unit)
    ) {
        // The completion always receives true or false, never null. A null or false result sets
        // isAdminPasswordUpdated to false.
        MhiDeviceDataLayerManager.instance.adminReset(
            usernameNew?.trim(),
            passwordNew?.trim()
        ) { result: Boolean?, errorCode: Int? ->
            isAdminPasswordUpdated.value = result == true
            if (result == true) {
                // On the resetAdminCredentialsThen path passwordNew is null, so a successful reset
                // there sets savedAdminPassword to null and skips the keychain.
                this.savedAdminPassword.value = passwordNew
                if (isSavePasswordClicked.value == true && passwordNew != null) {
                    UltraKeychainManager.instance.setMhiAdminPassword(passwordNew)
                }

            }
            completion(result == true, errorCode)
        }
    }

    /**
     * Sends null username and password to the data layer; loginWithPin uses this after a PIN is
     * accepted.
     */
    fun resetAdminCredentialsThen(completion: Function2<Boolean?, Int?, Unit>) {
        resetAdminCredentials(null, null) { result: Boolean?, errorCode: Int? ->
            completion(
                result,
                errorCode
            )
        }
    }

    /**
     * Two steps: the old password is verified by a real login, and only then is the reset sent.
     * For example, a wrong old password sets verifiedCurrentAdminPass to false, leaves
     * verifiedNewAdminPass untouched and posts ERROR. A correct one also updates loginStatus,
     * isUserAuthenticated and the saved password through login, and saveAdminPassword later
     * overwrites that with the new password.
     */
    fun adminResetWithAuth(oldPassword: String, newPassword: String) {
        updatingAdminPassStatus.value = LoadingStatus.LOADING
        loginAdmin(oldPassword) { result: Boolean?, errorCode: Int? ->
            if (result != true) {
                isAdminPasswordUpdated.value = false
                verifiedCurrentAdminPass.value = false
                updatingAdminPassStatus.postValue(LoadingStatus.ERROR)
            } else {
                verifiedCurrentAdminPass.value = true
                adminReset(newPassword) { result2: Boolean?, errorCode2: Int? ->
                    if (result2 != true) {
                        isAdminPasswordUpdated.value = false
                        verifiedNewAdminPass.value = false
                        updatingAdminPassStatus.postValue(LoadingStatus.ERROR)
                    } else {
                        isAdminPasswordUpdated.value = true
                        verifiedNewAdminPass.value = true
                        saveAdminPassword(newPassword)
                        updatingAdminPassStatus.postValue(LoadingStatus.SUCCESS)
                    }

                }
            }
        }
    }

    /**
     * Sends the reset with no login step, so it depends on the data layer already holding a
     * session.
     */
    fun adminResetWithoutAuth(newPassword: String) {
        updatingAdminPassStatus.value = LoadingStatus.LOADING
        adminReset(newPassword) { result: Boolean?, errorCode: Int? ->
            if (result != true) {
                verifiedNewAdminPass.value = false
                updatingAdminPassStatus.postValue(LoadingStatus.ERROR)
            } else {
                verifiedNewAdminPass.value = true
                isAdminPasswordUpdated.value = true
                saveAdminPassword(newPassword)
                updatingAdminPassStatus.postValue(LoadingStatus.SUCCESS)
            }
        }
    }

    /**
     * Falls back to the keychain password, not savedAdminPassword. With neither available it
     * reports ERROR without any request. On success, getNetworkConfiguration sets the final
     * status.
     */
    fun authenticateAndGetConfiguration(adminPass: String? = null) {
        gettingWifiSettingsStatus.value = LoadingStatus.LOADING
        val password = adminPass ?: UltraKeychainManager.instance.mhiAdminPassword
        if (password != null) {
            loginAdmin(password) { result: Boolean?, errorCode: Int? ->
                if (result != true) {
                    gettingWifiSettingsStatus.value = LoadingStatus.ERROR
                } else {
                    getNetworkConfiguration()
                }
            }
        } else {
            gettingWifiSettingsStatus.value = LoadingStatus.ERROR
        }
    }

    /**
     * Fixes the username to "admin" and trims the password; a null password reaches login, which
     * fails it immediately with code 0.
     */
    private fun loginAdmin(password: String?, completion: ((Boolean?, Int?) -> Unit)) {
        login("admin", password?.trim()) { result: Boolean?, errorCode: Int? ->
            completion(result, errorCode)
        }
    }

    /**
     * Removing each observer before adding it keeps exactly one registration per observer however
     * often this runs. The gateway call then probes whether the device is reachable.
     */
    fun callApis() {
        MhiDeviceDataLayerManager.instance.authenticationFailed.removeObserver(
            this.authenticationFailedObserver
        )
        MhiDeviceDataLayerManager.instance.networkOffline.removeObserver(this.networkOfflineObserver)
        MhiDeviceDataLayerManager.instance.error.removeObserver(errorObserver)
        MhiDeviceDataLayerManager.instance.authenticationFailed.observeForever(
            this.authenticationFailedObserver
        )
        MhiDeviceDataLayerManager.instance.networkOffline.observeForever(this.networkOfflineObserver)
        MhiDeviceDataLayerManager.instance.error.observeForever(errorObserver)

        gateway()
    }

    fun deleteNetworkConfiguration() {
        // Targets the "ap" configuration; the result and error are discarded.
        MhiDeviceDataLayerManager.instance.deleteNetworkConfiguration("ap") { _, _ -> }
    }

    /**
     * A null device info counts as unreachable: power-on fails and the user is marked off the
     * device's Wi-Fi.
     */
    fun gateway(config: String? = null) {
        powerOnStatus.value = LoadingStatus.LOADING
        MhiDeviceDataLayerManager.instance.gateway { deviceInfo: MhiDeviceInfo?, errorCode: Int? ->
            if (deviceInfo == null) {
                powerOnStatus.value = LoadingStatus.ERROR
                isUserConnectedToWifi.value = false
            } else {
                powerOnStatus.value = LoadingStatus.SUCCESS
                isUserConnectedToWifi.value = true
            }
        }
    }

    fun gatewayInfo(config: String) {
        // Fire-and-forget; the callback ignores the device's answer.
        MhiDeviceDataLayerManager.instance.gatewayInfo(config) { _, _ -> }
    }

    fun gatewayReset(type: String) {
        MhiDeviceDataLayerManager.instance.gatewayReset(type) { _, _ -> }
    }

    fun getAntennaInformation() {
        // A null antenna keeps the previous value, and the error code is not surfaced.
        MhiDeviceDataLayerManager.instance.getAntenna { antenna: MhiDeviceAntenna?, errorCode: Int? ->
            if (antenna != null) {
                antennaInformation.value = antenna
            }
        }
    }

    fun getDataModel(key: String) {
        // Does nothing until deviceAppKey holds a value, and the returned data model is discarded.
        deviceAppKey.value?.let { appKey ->
            MhiDeviceDataLayerManager.instance.getDataModel(
                key,
                appKey
            ) { dataModel: String?, errorCode: Int? -> }
        }
    }

    fun getNetworkConfiguration() {
        // The result is stored even when null, clearing any earlier configuration.
        // postNetworkConfiguration edits this object in place, so it must be fetched first.
        MhiDeviceDataLayerManager.instance.getNetworkConfiguration("ap") { configuration: MhiNetworkConfigurationResult?, errorCode: Int? ->
            this.networkConfiguration.value = configuration
            if (configuration == null) {
                gettingWifiSettingsStatus.postValue(LoadingStatus.ERROR)
            } else {
                gettingWifiSettingsStatus.postValue(LoadingStatus.SUCCESS)
            }
        }
    }

    fun getNetworkInterface() {
        // Queries "all" interfaces; a null answer keeps the previous value.
        MhiDeviceDataLayerManager.instance.getNetworkInterface("all") { netInterface: MhiNetworkInterfacesResult?, errorCode: Int? ->
            if (netInterface != null) {
                networkInterface.value = netInterface
            }
        }
    }

    fun getNetworkTelemetry() {
        gettingNetworkTelemetryStatus.value = LoadingStatus.LOADING
        // Telemetry is assigned after the status either way, so a failed request clears the
        // previous reading.
        MhiDeviceDataLayerManager.instance.getNetworkTelemetry("all") { telemetry: MhiNetworkTelemetryResult?, errorCode: Int? ->
            if (telemetry != null) {
                gettingNetworkTelemetryStatus.value = LoadingStatus.SUCCESS
            } else {
                gettingNetworkTelemetryStatus.value = LoadingStatus.ERROR
            }
            networkTelemetry.value = telemetry
        }
    }

    fun getPin() {
        // The resend deadline is 2 * 60 * 1000 = 120000 ms from now. It starts before the request
        // and is kept whatever the outcome.
        pinResendTimer.value = PowerOnTimeout(System.currentTimeMillis() + 2 * 60 * 1000)
        MhiDeviceDataLayerManager.instance.getPin { pinCode: MhiResult?, errorCode: Int? -> }
    }

    fun getVersion() {
        // A null version keeps the previous apiVersion.
        MhiDeviceDataLayerManager.instance.getApiVersion { version: MhiDeviceVersion?, errorCode: Int? ->
            if (version != null) {
                apiVersion.value = version.version
            }
        }
    }


    /**
     * Publishes the formatted expiry and remaining refresh count. A null refreshCountLeft counts
     * as 0, so no refresh is scheduled. With 3 left, refresh runs after 1000 * 60 * 14 = 840000
     * ms; its success calls back here, so the chain continues until the returned count is 0 or a
     * refresh fails.
     */
    private fun storeSession(auth: MhiDeviceLogin) {
        expirationString.value = MintHelper.formatTime(auth.expiration)
        remainingRefresh.value = auth.refreshCountLeft

        // Refresh the session token after 14 minutes while refreshes remain
        if ((auth.refreshCountLeft ?: 0) > 0 && auth.expiration != null && !isCleared) {
            // Cancelling first leaves at most one pending refresh. The non-daemon Timer runs
            // refresh() on its own background thread.
            refreshTimer?.cancel()
            refreshTimer = Timer("Call refresh", false)
            refreshTimer?.schedule(object : TimerTask() {
                override fun run() {
                    refresh()
                }
            }, 1000 * (60 * 14))
        }
    }

    /**
     * A null result is ignored. The QR values replace the saved credentials in memory only;
     * forcing isSavePasswordClicked to true makes later save calls persist them.
     */
    fun applyQRCodeInfo(qrCodeInfo: MhiDeviceQRCodeResult?) {
        qrCodeInfo?.let {
            deviceQRCodeInfo.value = qrCodeInfo
            isSavePasswordClicked.value = true
            savedAdminPassword.value = qrCodeInfo.password
            savedWiFiUsername.value = qrCodeInfo.ssid
            savedWiFiPassword.value = qrCodeInfo.wifiKey
        }
    }

    /**
     * A null username or password fails at once with error code 0 and makes no request. On success
     * the password is saved before the session timer starts, and completion runs last.
     */
    fun login(
        username: String?,
        password: String?,
        completion: Function2<Boolean?, Int?, Unit>
    ) {
        loginStatus.value = LoadingStatus.LOADING
        if (username == null || password == null) {
            isUserAuthenticated.value = false
            loginStatus.value = LoadingStatus.ERROR
            completion(false, 0)
            return
        }
        MhiDeviceDataLayerManager.instance.loginUser(
            username,
            password
        ) { getSession: MhiDeviceLoginResult?, errorCode: Int? ->
            if (getSession?.auth != null) {
                savedAdminPassword.value = password
                if (isSavePasswordClicked.value == true) {
                    UltraKeychainManager.instance.setMhiAdminPassword(password)
                }
                isUserAuthenticated.value = true
                loginStatus.value = LoadingStatus.SUCCESS
                storeSession(getSession.auth)
                completion(true, errorCode)
            } else {
                isUserAuthenticated.value = false
                loginStatus.value = LoadingStatus.ERROR
                completion(false, errorCode)
            }
        }
    }

    /**
     * Unlike login, this neither stores a password nor reports back through a completion; callers
     * watch loginStatus and isUserAuthenticated.
     */
    fun loginWithApiKey(apiKey: String?) {
        loginStatus.value = LoadingStatus.LOADING
        if (apiKey == null) {
            isUserAuthenticated.value = false
            loginStatus.value = LoadingStatus.ERROR
            return
        }
        MhiDeviceDataLayerManager.instance.loginUser(
            apiKey = apiKey
        ) { getSession: MhiDeviceLoginResult?, _: Int? ->
            if (getSession?.auth != null) {
                isUserAuthenticated.value = true
                loginStatus.value = LoadingStatus.SUCCESS
                storeSession(getSession.auth)
            } else {
                isUserAuthenticated.value = false
                loginStatus.value = LoadingStatus.ERROR
            }
        }
    }

    /**
     * sendingResetPinCodeStatus covers both the PIN login and the credential reset that follows
     * it. For example, an accepted PIN with a failed reset ends with loginStatus SUCCESS but
     * sendingResetPinCodeStatus ERROR.
     */
    fun loginWithPin(pin: Int?) {
        sendingResetPinCodeStatus.value = LoadingStatus.LOADING
        loginStatus.value = LoadingStatus.LOADING
        if (pin == null) {
            isUserAuthenticated.value = false
            sendingResetPinCodeStatus.value = LoadingStatus.ERROR
            loginStatus.value = LoadingStatus.ERROR
            return
        }
        MhiDeviceDataLayerManager.instance.loginUser(
            pin = pin
        ) { getSession: MhiDeviceLoginResult?, errorCode: Int? ->
            if (getSession?.auth != null) {
                // The reset is started before the session is stored; its status is set only when
                // its own callback returns.
                resetAdminCredentialsThen { result: Boolean?, errorCode: Int? ->
                    if (result != true) {
                        sendingResetPinCodeStatus.value = LoadingStatus.ERROR
                    } else {
                        sendingResetPinCodeStatus.value = LoadingStatus.SUCCESS
                    }
                }
                isUserAuthenticated.value = true
                loginStatus.value = LoadingStatus.SUCCESS
                storeSession(getSession.auth)
            } else {
                isUserAuthenticated.value = false
                sendingResetPinCodeStatus.value = LoadingStatus.ERROR
                loginStatus.value = LoadingStatus.ERROR
            }

        }
    }

    /**
     * The toast shows the raw result, or "result is null". The token is removed and the user
     * marked unauthenticated whether or not logout succeeded.
     */
    fun logout() {
        MhiDeviceDataLayerManager.instance.logout { result: MhiResult?, errorCode: Int? ->
            if (result == null) {
                Toast.makeText(
                    MainApplication.applicationContext(),
                    "result is null",
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                Toast.makeText(
                    MainApplication.applicationContext(),
                    "result - " + result.statusCode + ": " + result.message,
                    Toast.LENGTH_SHORT
                ).show()
            }
            UltraKeychainManager.instance.removeMhiDeviceToken()
            isUserAuthenticated.value = false
        }
    }

    /**
     * Polling loop. Each call checks the powerOnTimer deadline; if it is still ahead, a gateway
     * probe is scheduled 10000 ms later. A failed probe calls this again, so probes repeat about
     * every 10 seconds until the device answers or the deadline passes. With a deadline 60 s
     * ahead, that is roughly six probes.
     */
    fun pokeDevice() {
        powerOnStatus.value = LoadingStatus.LOADING
        loginStatus.value = LoadingStatus.NOT_STARTED

        // A missing timer and an expired one are handled the same: power-on fails and the timer is
        // cleared so the next screen starts fresh.
        if (powerOnTimer.value?.expiration == null ||
            powerOnTimer.value?.expiration != null && powerOnTimer.value?.expiration!! < System.currentTimeMillis()
        ) {
            powerOnStatus.value = LoadingStatus.ERROR
            isUserConnectedToWifi.value = false
            powerOnTimer.value = null
            return
        }

        // After onCleared no new probe is scheduled.
        if (isCleared) return
        // Cancelling first leaves only one pending probe even if pokeDevice is called repeatedly.
        pokeTimer?.cancel()
        pokeTimer = Timer("Call refresh", false)
        pokeTimer?.schedule(object : TimerTask() {
            override fun run() {
                // Runs on the Timer's background thread, not the caller's.
                MhiDeviceDataLayerManager.instance.gateway { deviceInfo: MhiDeviceInfo?, errorCode: Int? ->
                    if (deviceInfo == null) {
                        // Recursing re-checks the deadline before the next probe is scheduled,
                        // which is what ends the loop on timeout.
                        pokeDevice()
                        isUserConnectedToWifi.value = false
                    } else {
                        powerOnStatus.value = LoadingStatus.SUCCESS
                        isUserConnectedToWifi.value = true
                        // Clearing the timer marks power-on as complete for both this loop and the
                        // screens.
                        powerOnTimer.value = null
                    }
                }
            }
        }, (1000 * 10).toLong())
    }

    /**
     * Stores the typed values, then delegates so both entry points trim and send the same way.
     */
    fun postNetworkConfiguration(wifiName: String, wifiPass: String) {
        editedWiFiUsername.value = wifiName
        editedWiFiPassword.value = wifiPass
        postNetworkConfiguration()
    }

    /**
     * Writes the trimmed name and key into the first SSID of the fetched configuration in place.
     * If nothing was fetched, a null configuration is passed on. The saved values change before
     * the device answers and are not written to the keychain here.
     */
    fun postNetworkConfiguration() {
        updatingWifiSettingsStatus.value = LoadingStatus.LOADING
        networkConfiguration.value?.ssids?.get(0)?.ssidName = editedWiFiUsername.value?.trim()
        networkConfiguration.value?.ssids?.get(0)?.wpaKey = editedWiFiPassword.value?.trim()
        savedWiFiUsername.value = editedWiFiUsername.value?.trim()
        savedWiFiPassword.value = editedWiFiPassword.value?.trim()
        MhiDeviceDataLayerManager.instance.postNetworkConfiguration(
            networkConfiguration.value,
            "ap"
        ) { result: Boolean?, errorCode: Int? ->
            if (result == true) {
                updatingWifiSettingsStatus.value = LoadingStatus.SUCCESS
                didUpdateWifiCredentials.value = true
            } else {
                updatingWifiSettingsStatus.value = LoadingStatus.ERROR
                didUpdateWifiCredentials.value = false
            }
        }
    }

    /**
     * On success storeSession schedules the next refresh. On failure the user is marked
     * unauthenticated, but the stored token is left in place.
     */
    fun refresh() {
        MhiDeviceDataLayerManager.instance.refreshToken { result: MhiDeviceLoginResult?, errorCode: Int? ->
            if (result?.auth != null) {
                isUserAuthenticated.value = true
                storeSession(result.auth)
            } else {
                isUserAuthenticated.value = false
            }
        }
    }

    /**
     * Clears both values so the next scan starts with no result and no error.
     */
    fun resetQRCodeInfo() {
        deviceQRCodeInfo.value = null
        isQRCodeScanningError.value = null
    }

    fun saveAdminPassword(password: String?) {
        // A null password is ignored; the in-memory copy always updates, and the keychain only
        // when the user opted in.
        password?.let {
            savedAdminPassword.value = password
            if (isSavePasswordClicked.value == true) {
                UltraKeychainManager.instance.setMhiAdminPassword(password)
            }
        }
    }

    fun saveQRCodeInfo(passedJsonString: String?) {
        // Null or blank input is ignored silently. Any exception from parsing or from
        // MhiDeviceQRCodeResult.create is logged and sets isQRCodeScanningError to true.
        val qrCodeInfoString = passedJsonString ?: ""
        if (qrCodeInfoString.isNotBlank()) {
            try {
                val qrCodeInfo = JSONObject(qrCodeInfoString)
                applyQRCodeInfo(MhiDeviceQRCodeResult.create(qrCodeInfo))
            } catch (e: Exception) {
                Timber.tag("MHI").e("Error Parsing data from QR Scan --> ${e.message}")
                isQRCodeScanningError.value = true
            }
        }
    }

    fun saveWifiPassword(password: String?) {
        // A null password is ignored; the keychain is written only when isSavePasswordClicked is
        // true.
        password?.let {
            savedWiFiPassword.value = password
            if (isSavePasswordClicked.value == true) {
                UltraKeychainManager.instance.setMhiWifiPassword(password)
            }
        }
    }

    fun saveWifiUsername(username: String?) {
        // A null username is ignored; the keychain is written only when isSavePasswordClicked is
        // true.
        username?.let {
            savedWiFiUsername.value = username
            if (isSavePasswordClicked.value == true) {
                UltraKeychainManager.instance.setMhiWifiUsername(username)
            }
        }
    }

    fun setupGet() {
        // The setup state returned by the device is discarded.
        MhiDeviceDataLayerManager.instance.setupGet { setupState: MhiSetupState?, errorCode: Int? -> }
    }

    fun setupPost(state: Boolean) {
        // The result of setting the setup flag is discarded.
        MhiDeviceDataLayerManager.instance.setupPost(state) { result: MhiResult?, errorCode: Int? -> }
    }

    fun updateAntennaState(isEnabled: Boolean?, autoSelectStatus: AutoSelectStatus?) {
        // Sends the auto-select enum's value, or null when none is given. isAntennaUpdated takes
        // the raw result, which may be null.
        MhiDeviceDataLayerManager.instance.postAntenna(isEnabled, autoSelectStatus?.value)
        { result: Boolean?, errorCode: Int? ->
            this.isAntennaUpdated.value = result
        }
    }

    /**
     * Uses postValue throughout, so it can be called from a scan callback off the main thread. A
     * scan error or a missing saved Wi-Fi name both clear the list and the power-on timer and
     * report ERROR.
     */
    fun updateAvailableNetworks(networks: ArrayList<ScanResult>?, isError: Boolean = false) {
        val wifiUsername = savedWiFiUsername.value
        if (isError) {
            availableNetworks.postValue(null)
            wifiScanningStatus.postValue(LoadingStatus.ERROR)
            powerOnTimer.postValue(null)
            return
        } else if (wifiUsername == null) {
            availableNetworks.postValue(null)
            wifiScanningStatus.postValue(LoadingStatus.ERROR)
            powerOnTimer.postValue(null)
            return
        }

        availableNetworks.postValue(networks)

        if (networks?.isNotEmpty() == true) {
            // Matches by substring. For example, a saved name "Mint" matches a network listed as
            // "Mint-5G", and the first match wins.
            val selectedNetwork =
                networks.firstOrNull {
                    // From API 33 the SSID field is deprecated, so the string form of wifiSsid is
                    // searched instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        "${it.wifiSsid}".contains(wifiUsername)
                    } else {
                        it.SSID.contains(wifiUsername)
                    }
                }
            if (selectedNetwork != null) {
                wifiScanningStatus.postValue(LoadingStatus.SUCCESS)
                powerOnTimer.postValue(null)
            } else {
                // No match yet leaves the status at LOADING so scanning can continue; the power-on
                // timer is kept.
                wifiScanningStatus.postValue(LoadingStatus.LOADING)
            }
        } else {
            wifiScanningStatus.postValue(LoadingStatus.LOADING)
        }
    }

    /**
     * Success takes precedence over an error. With neither given, the status goes back to LOADING.
     */
    fun updateNetworkConnectionStatus(
        success: Boolean = false,
        error: WifiConnectionError? = null
    ) {
        if (success) {
            wifiConnectingStatus.postValue(LoadingStatus.SUCCESS)
        } else if (error != null) {
            // The error is posted before the ERROR status, so it is queued first for observers
            // reacting to that status.
            wifiConnectingError.postValue(error)
            wifiConnectingStatus.postValue(LoadingStatus.ERROR)
        } else {
            wifiConnectingStatus.postValue(LoadingStatus.LOADING)
        }
    }
}
