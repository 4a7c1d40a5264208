package com.norvator.mint.viewmodels.data

import android.content.Context
import android.util.Pair
import androidx.lifecycle.MutableLiveData
import com.norvator.mint.api.device_mgmt.MhiDeviceApiClient
import com.norvator.mint.model.mhi_device_mgmt.MhiDeviceAntenna
import com.norvator.mint.model.mhi_device_mgmt.MhiDeviceInfo
import com.norvator.mint.model.mhi_device_mgmt.MhiDeviceLoginResult
import com.norvator.mint.model.mhi_device_mgmt.MhiDeviceResult
import com.norvator.mint.model.mhi_device_mgmt.MhiDeviceVersion
import com.norvator.mint.model.mhi_device_mgmt.MhiNetworkConfigurationResult
import com.norvator.mint.model.mhi_device_mgmt.MhiNetworkInterfacesResult
import com.norvator.mint.model.mhi_device_mgmt.MhiNetworkTelemetryResult
import com.norvator.mint.model.mhi_device_mgmt.MhiResult
import com.norvator.mint.model.mhi_device_mgmt.MhiSetupState
import java.net.HttpURLConnection.HTTP_NOT_FOUND
import java.net.HttpURLConnection.HTTP_OK
import java.net.HttpURLConnection.HTTP_UNAUTHORIZED
import timber.log.Timber

/**
 * @class MhiDeviceDataLayerManager
 * @brief This class is a singleton that provides an interface to the MHI Device API.
 */
class MhiDeviceDataLayerManager {

    /**
     * setContext must run before any request method. Otherwise this lateinit access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var apiClient: MhiDeviceApiClient


    // LiveData to save authentication results
    var authenticationFailed = MutableLiveData<Boolean?>()
    /**
     * Each call builds a new client and replaces the previous one. Requests still running on the
     * old client are not cancelled here.
     */
    fun setContext(context: Context) {
        apiClient = MhiDeviceApiClient(context)
    }

    // LiveData to save network connectivity state
    var networkOffline = MutableLiveData<Boolean?>()

    // LiveData to save error codes
    var error = MutableLiveData<Pair<Int?, String?>?>()

    fun getNetworkInterface(
        config: String = "all",
        completion: (MhiNetworkInterfacesResult?, Int?) -> Unit
    ) {
        apiClient.networkInterface(config = config) { result, error, statusCode ->
            if (result == null) {
                // Only a missing result counts as failure. A non-null result is passed on even
                // when the status is not 200.
                reportError(statusCode, error, statusCode == HTTP_UNAUTHORIZED)
            }
            completion(result, statusCode)
            return@networkInterface
        }
    }

    /**
     * Get MHI Device Network Telemetry
     *
     * @param config The type of the interface for which Network Telemetry will be retrieved.
     * type: String
     * @param completion Parsed MhiNetworkTelemetryResult and error code if there is one.
     */
    fun getNetworkTelemetry(
        config: String = "all",
        completion: (MhiNetworkTelemetryResult?, Int?) -> Unit
    ) {
        apiClient.networkTelemetry(config = config) { result, error, statusCode ->
            if (result == null) {
                reportError(statusCode, error, statusCode == HTTP_UNAUTHORIZED)
            }
            completion(result, statusCode)
            return@networkTelemetry
        }
    }

    /**
     * Get DeviceInfo
     *
     * @param config The type of device info to query
     * @param completion Parsed MhiDeviceInfo
     * @return void
     * @see MhiDeviceInfo
     */
    fun gatewayInfo(
        config: String = "device",
        completion: (MhiDeviceInfo?,Int?) -> Unit
    ) {
        apiClient.gatewayInfo(config) { deviceInfo, errorMessage, statusCode  ->
            if (deviceInfo == null) {
                reportError(statusCode, errorMessage, statusCode == HTTP_UNAUTHORIZED)
            }
            completion(deviceInfo, statusCode)
            return@gatewayInfo
        }
    }

    /**
     * Get Device Info
     * Specific type should be from API documentation
     * @ param config - indicate the type of ID to be retrieved
     * @ param completion - called upon success or failure of call
     */
    fun gateway(
        config: String? = "device",
        completion: (MhiDeviceInfo?, Int?) -> Unit
    ) {
        // A null config makes no request and reports no error. The completion gets status 0, the
        // same code reportError treats as offline.
        if (config == null ) {
            completion(null,0)
            return
        } else {

            apiClient.gateway(config) { deviceInfo, error, statusCode ->
                if (deviceInfo == null) {
                    reportError(statusCode, error, statusCode == HTTP_UNAUTHORIZED)
                }
                completion(deviceInfo, statusCode)
                return@gateway
            }
        }
    }

    /**
     * Get Device Antenna Diversity information
     *
     * @param completion MhiDeviceAntenna?, Int?
     * @return void
     * @see MhiDeviceAntenna
     */
    fun getAntenna(completion: (MhiDeviceAntenna?, Int?) -> Unit) {
        // On success the completion is called. On failure only reportError runs and the completion
        // is never invoked, so callers must watch error to learn of the failure.
        apiClient.getAntenna { antenna, error, statusCode ->
            if (antenna != null) {
                completion(antenna, statusCode)
            } else if (error.isBlank()) {
                reportError(statusCode, "Failed to get antenna information", statusCode == HTTP_UNAUTHORIZED)
            } else {
                reportError(statusCode, error, statusCode == HTTP_UNAUTHORIZED)
            }
        }
    }



    /**
     * Get API Version
     *
     * @param completion completion of call
     * @return void
     * @see MhiDeviceVersion
     */
    fun getApiVersion(completion: (MhiDeviceVersion?,Int?) -> Unit) {
        // Same contract as getAntenna: the completion is called only when a version is returned. A
        // failure reaches callers only through the error and flag LiveData.
        apiClient.getApiVersion() { apiVersion, errorMessage, statusCode ->
            if (apiVersion != null) {
                    completion(apiVersion, statusCode)
            } else if (errorMessage.isBlank()) {
                reportError(statusCode, "Api Version query failed" ,statusCode == HTTP_UNAUTHORIZED)
            } else {
                reportError(statusCode, errorMessage, statusCode == HTTP_UNAUTHORIZED)
            }
        }
    }

    /**
     * Login MHI Device API.
     *
     * @param username The *username* parameter
     * @param password The *password* parameter
     * @param pin The *pin* parameter
     * @param apiKey The *apiKey* parameter
     * @param completion Parsed MhiDeviceLoginResult and error if there is one
     * @return void
     * @see MhiDeviceLoginResult
     */
    fun loginUser(
        username: String? = null,
        password: String? = null,
        pin: Int? = null,
        apiKey: String? = null,
        completion: (MhiDeviceLoginResult?, Int?) -> Unit
    ) {
       // This logs the message and status on every response, including successful logins.
       apiClient.loginUser(username, password, pin, apiKey) { loginResult, errorMessage, statusCode ->
            Timber.w("message: $errorMessage - error: $statusCode")
            if (loginResult != null) {
                completion(loginResult, statusCode)
            } else if (errorMessage.isBlank()) {
                reportError(statusCode, "Login failed", statusCode == HTTP_UNAUTHORIZED)
                completion(null, statusCode)
            } else {
                reportError(statusCode, errorMessage, statusCode == HTTP_UNAUTHORIZED)
                completion(null, statusCode)
            }

        }
    }

    /**
     * Logout MHI Device API.
     *
     * @param completion Completion of call
     * @return void
     * @see MhiDeviceResult
     */
    fun logout(completion: (MhiResult?, Int?) -> Unit) {
       // Success is judged by the status code inside the response body, not by the HTTP status.
       // Any other value, or a missing body, is reported as an error. The inner result, possibly
       // null, is still passed on.
       apiClient.logout { result, errorMessage, statusCode ->
            if (result?.result?.statusCode == HTTP_OK) {
                completion(result.result, statusCode)
            } else {
                reportError(statusCode, errorMessage, statusCode == HTTP_UNAUTHORIZED)
                completion(result?.result, statusCode)
            }
        }
    }

    /**
     * Get Device Data Model
     *
     * @param key The key of the data model to retrieve
     * @param deviceAppKey The device app key
     * @param completion Completion of call
     * @return void
     * @see String
     */
    fun getDataModel(key: String ,
                     deviceAppKey: String,
                     completion: (String?, Int?) -> Unit) {
        // The completion runs only when data is non-null. Failures surface only through
        // reportError.
        apiClient.getDataModel(key, deviceAppKey) { data, errorMessage, statusCode ->
            if (data != null) {
                completion(data, statusCode)
            } else if (errorMessage.isBlank()) {
                reportError(statusCode, "DataModel query failed", statusCode == HTTP_UNAUTHORIZED)
            } else {
                reportError(statusCode, errorMessage, statusCode == HTTP_UNAUTHORIZED)
            }
        }
    }

    /**
     * Set Config
     *
     * @param status The JSON object to set
     * @param completion Completion of call
     * @return void
     * @see Boolean
     */
    fun setDataModel(status: String,
                     completion: (Boolean?, Int?) -> Unit) {
        apiClient.postDataModel(status) { success, errorMessage, statusCode, fault ->
            if (success != true) {
                reportError(statusCode, errorMessage, statusCode == HTTP_UNAUTHORIZED)
            }
            // A null success is turned into false, so callers never receive null here.
            completion(success == true, statusCode)
        }
    }

    /**
     * Set Antenna Diversity information
     * @param enable If true, enable auto diversity
     * @param autoSelect Antenna selection value, may be null
     * @param completion Completion of call
     */
    fun postAntenna(enable: Boolean?,
                    autoSelect: String?,
                    completion: (Boolean?, Int?) -> Unit) {
        apiClient.postAntenna(enable, autoSelect) { success, errorMessage, statusCode ->
            if (success != true) {
                reportError(statusCode, errorMessage, statusCode == HTTP_UNAUTHORIZED)
            }
            // A null success is turned into false, so callers never receive null here.
            completion(success == true, statusCode)
        }
    }

    /**
     * Get Device Network Configuration
     *
     * @param config The configuration to retrieve
     * @param completion Completion of call
     */
    fun getNetworkConfiguration(config: String = "ap",
                                completion: (MhiNetworkConfigurationResult?, Int?) -> Unit) {
        apiClient.getNetworkConfiguration(config) { result, errorMessage, statusCode ->
            if (result == null) {
                reportError(statusCode, errorMessage, statusCode == HTTP_UNAUTHORIZED)
            }
            completion(result, statusCode)
        }
    }

    /**
     * Delete Network Configuration
     *
     * @param config The configuration to delete
     * @param completion Completion of call
     */
    fun deleteNetworkConfiguration(config: String = "ap",
                                   completion: (MhiDeviceResult?, Int?) -> Unit) {
        apiClient.deleteNetworkConfiguration(config) { result, errorMessage, statusCode ->
            if (result == null) {
                reportError(statusCode, errorMessage, statusCode == HTTP_UNAUTHORIZED)
            }
            completion(result, statusCode)
        }
    }

    /**
     * Reset Gateway Settings
     *
     * @param type Type of reset
     * @param completion Completion of call
     */
    fun gatewayReset(type: String, completion: (MhiResult?,Int?) -> Unit) {
        // Same rule as logout: success means the body's result.statusCode is 200.
        apiClient.gatewayReset(type) { result, errorMessage, statusCode ->
            if (result?.result?.statusCode == HTTP_OK) {
                completion(result.result, statusCode)
            } else {
                reportError(statusCode, errorMessage, statusCode == HTTP_UNAUTHORIZED)
                completion(result?.result, statusCode)
            }
        }
    }


    /**
     * Get PIN
     *
     * @param completion Completion of call
     */
    fun getPin(completion: (MhiResult?,Int?) -> Unit) {
        // Same rule as logout: success means the body's result.statusCode is 200.
        apiClient.getPin() { result, errorMessage, statusCode ->
            if (result?.result?.statusCode == HTTP_OK) {
                completion(result.result, statusCode)
            } else {
                reportError(statusCode, errorMessage, statusCode == HTTP_UNAUTHORIZED)
                completion(result?.result, statusCode)
            }
        }
    }

    /**
     *  Set Device Network Configuration
     *
     * @param configuration Full Network Configuration to set
     * @param config  Type of Network Configuration
     * @param completion Completion of call
     */
    fun postNetworkConfiguration(configuration: MhiNetworkConfigurationResult?,
                                 config: String = "ap",
                                 completion: (Boolean?, Int?) -> Unit) {
        // A null configuration sends no request. It still reports code 0, which reportError counts
        // as offline, so networkOffline becomes true. The caller then gets (null, 0).
        if (configuration == null) {
            reportError(0, "missing object")
            completion(null, 0)
        } else {
            apiClient.postNetworkConfiguration(configuration, config) { success, errorMessage, statusCode ->
                if (success == true  && statusCode == HTTP_OK) {
                    completion(true, statusCode)
                } else {
                    reportError(statusCode, errorMessage, statusCode == HTTP_UNAUTHORIZED)
                    completion(false, statusCode)
                }
            }
        }
    }

    /**
     * Reset Admin credentials to factory default or assign new values
     *
     * @param usernameNew Pass null for factory default
     * @param passwordNew Pass null for factory default
     * @param completion Completion of call
     */
    fun adminReset(
        usernameNew: String? = null,
        passwordNew: String? = null,
        completion: (Boolean?, Int?)->Unit) {
        this.apiClient.adminReset(usernameNew, passwordNew)
         { success, errorMessage, statusCode ->
            if (success == true  && statusCode == HTTP_OK) {
                completion(true, statusCode)
            } else {
                reportError(statusCode, errorMessage, statusCode == HTTP_UNAUTHORIZED)
                completion(false, statusCode)
            }

        }

    }

    /**
     * Get Setup State
     *
     * @param completion Completion of call
     */
    fun setupGet(completion: (MhiSetupState?, Int?) -> Unit) {

        apiClient.setupGet() { result, errorMessage, statusCode ->
            if (result == null) {
                reportError(statusCode, errorMessage, statusCode == HTTP_UNAUTHORIZED)
            }
            completion(result, statusCode)
        }
    }

    /**
     * Set Setup State
     *
     * @param state Setup state
     * @param completion Completion of call
     */
    fun setupPost(state: Boolean, completion: (MhiResult?, Int?) -> Unit) {
        // Same rule as logout: success means the body's result.statusCode is 200.
        this.apiClient.setupPost(state) { result, errorMessage, statusCode ->
            if (result?.result?.statusCode == HTTP_OK) {
                completion(result.result, statusCode)
            } else {
                reportError(statusCode, errorMessage, statusCode == HTTP_UNAUTHORIZED)
                completion(result?.result, statusCode)
            }
        }
    }

    /**
     * This cancels in-flight requests only. The LiveData values keep their last state.
     */
    fun pauseOnLogout() {
        apiClient.cancelAllRunningRequests()
    }

    /**
     * Refresh MHI Device API token
     */
    fun refreshToken(completion: (MhiDeviceLoginResult?, Int?) -> Unit) {
        apiClient.refresh() { result, errorMessage, statusCode ->
            synchronized(this) {
                completion(result, statusCode)
            }
        }
    }

    /**
     * Common logic to handle errors.
     *
     * @param errorCode HTTP status code
     * @param message Error message
     * @param isAuthenticationFailed Whether authentication failed
     */
    private fun reportError(errorCode: Int?,
                            message: String?,
                            isAuthenticationFailed: Boolean? = false) {
        try {
                // This only ever sets true. Nothing in this class resets authenticationFailed to
                // false after a later successful call.
                if (isAuthenticationFailed == true) {
                    authenticationFailed.postValue(true)
                }
                // Connectivity - 404(HTTP_NOT_FOUND) and errorCode = 0 are treated as offline
                if (errorCode != null && (errorCode == HTTP_NOT_FOUND
                                || errorCode == 0)) {
                    networkOffline.postValue(true)
                } else {
                    networkOffline.postValue(false)
                }
            // Inform global error block with message code
            error.setValue(Pair(errorCode ?: 0, message ?: ""))
        } catch (e: IllegalStateException) {
        }
    }


    /**
     * postValue lets this be called from any thread, but the clear is applied later on the main
     * thread. A read right after this call may still see the old error.
     */
    fun clearError() {
        error.postValue(null)
    }

    /**
     * This only cancels requests. The error, networkOffline and authenticationFailed values are
     * not cleared.
     */
    fun clearOnLogout() {
        pauseOnLogout()
    }


    companion object {
        private var shared: MhiDeviceDataLayerManager? = null

        /** The shared manager, as callers read it (MhiDeviceDataLayerManager.instance.error). */
        val instance: MhiDeviceDataLayerManager
            @JvmName("sharedInstance") get() = getInstance()

        /**
         * The instance is created lazily on first access and then reused for the life of the
         * process.
         */
        fun getInstance(): MhiDeviceDataLayerManager {
            if (shared == null){
                shared = MhiDeviceDataLayerManager()
            }
            return shared!!
        }
    }

    /**
     * These assignments use setValue, so the first getInstance call must happen on the main
     * thread.
     */
    init {
        // Initialize the LiveData objects
        authenticationFailed.value = null
        networkOffline.value = null
        error.value = null
    }



}
