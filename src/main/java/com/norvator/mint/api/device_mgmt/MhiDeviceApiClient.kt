/*
 * Sends requests to the device management API through Volley and turns each reply into a typed
 * model, a message string and a status code for the caller's callback. Each public method builds a
 * MhiDeviceApiRoute and passes it to performRequest with a lambda that parses the
 * MhiDeviceApiResponse. performRequest logs the request and wraps the route in a MintStringRequest
 * that takes its body, headers and params from the route. It attaches the shared
 * MhiDeviceRetryPolicy singleton and queues the request on a RequestQueue created on first use.
 * Failures go through deliverFailure or deliverAuthFailure, and an error caused by
 * MhiDeviceRetryException gets one token refresh and a single replay. loginUser and refresh store
 * a non-empty returned token in UltraKeychainManager.
 */
package com.norvator.mint.api.device_mgmt

import android.content.Context
import com.android.volley.AuthFailureError
import com.android.volley.NetworkError
import com.android.volley.NoConnectionError
import com.android.volley.ParseError
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.ServerError
import com.android.volley.TimeoutError
import com.android.volley.VolleyError
import com.android.volley.toolbox.BasicNetwork
import com.android.volley.toolbox.DiskBasedCache
import com.android.volley.toolbox.HurlStack
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norvator.mint.api.logger.MintApiLogger
import com.norvator.mint.baseFiles.volley.MintStringRequest
import com.norvator.mint.keychain.UltraKeychainManager
import com.norvator.mint.model.mhi_device_mgmt.MhiDeviceAntenna
import com.norvator.mint.model.mhi_device_mgmt.MhiDeviceDataModelFault
import com.norvator.mint.model.mhi_device_mgmt.MhiDeviceInfo
import com.norvator.mint.model.mhi_device_mgmt.MhiDeviceInfoResult
import com.norvator.mint.model.mhi_device_mgmt.MhiDeviceLoginResult
import com.norvator.mint.model.mhi_device_mgmt.MhiDeviceResult
import com.norvator.mint.model.mhi_device_mgmt.MhiDeviceVersion
import com.norvator.mint.model.mhi_device_mgmt.MhiNetworkConfigurationResult
import com.norvator.mint.model.mhi_device_mgmt.MhiNetworkInterfacesResult
import com.norvator.mint.model.mhi_device_mgmt.MhiNetworkTelemetryResult
import com.norvator.mint.model.mhi_device_mgmt.MhiSetupResult
import com.norvator.mint.model.mhi_device_mgmt.MhiSetupState
import com.norvator.mint.tracking.TrackingManager
import java.security.cert.CertificateException
import javax.net.ssl.SSLContext
import kotlin.text.Charsets

/**
 * Each instance owns its own RequestQueue, so cancelAllRunningRequests only reaches requests sent
 * through the same client instance.
 */
class MhiDeviceApiClient(ctx: Context) {

    private val context: Context = ctx

    /**
     * Null until the first request, so cancelAllRunningRequests does nothing before then.
     */
    private var requestQueue: RequestQueue? = null

    /**
     * A new cache, SSL context and network are built on every call, but only the ones from the
     * first call go into the queue. Later calls return that same started queue.
     */
    private fun getRequestQueue(): RequestQueue {
        // The disk cache in the app cache directory is capped at 20 * 1024 * 1024 = 20,971,520
        // bytes.
        val cache = DiskBasedCache(context.cacheDir, 20 * 1024 * 1024)
        val sc = SSLContext.getInstance("TLSv1.2")
        // Null arguments select the platform's default key managers, trust managers and random
        // source for the TLSv1.2 context.
        sc.init(null, null, null)

        @Suppress("DEPRECATION")
        val stack = HurlStack(null, sc.socketFactory)
        val network = BasicNetwork(stack)

        if (requestQueue == null) {
            requestQueue = RequestQueue(cache, network).apply {
                start()
                // This is a JVM-wide system property, so it stops HttpURLConnection connection
                // reuse for the whole process, not just for this queue.
                System.setProperty("http.keepAlive", "false")
            }
        }
        // Not null here, because the branch above assigns the queue whenever it was missing.
        return requestQueue!!
    }

    /**
     * Maps a status code to a fixed error name. Any code not listed falls back to
     * response.message, including 0, which deliverFailure uses when there is no network response.
     * For example, 401 gives "AuthorizationError" and 422 gives the response's own message.
     */
    private fun errorCodeToMessage(response: MhiDeviceApiResponse): String {
        return when (response.errorCode) {
            401 -> "AuthorizationError"
            412 -> "PreconditionError"
            404 -> "ResourceError"
            409 -> "InvalidDataError"
            405 -> "NotAllowedError"
            415 -> "MediaError"
            400 -> "BadRequest"
            500 -> "ServerError"
            403 -> "ForbiddenError"
            503 -> "ServiceError"
            else -> response.message
        }
    }

    /**
     * Only deliverFailure calls this, and only when the error carries no response body.
     * NoConnectionError is a subclass of NetworkError in Volley, so its branch must stay above the
     * NetworkError branch or it would never match.
     */
    private fun volleyErrorToMessage(e: VolleyError): String {
        return when (e) {
            is TimeoutError -> "The connection timed out."
            is NoConnectionError -> "The connection couldn't be established."
            is AuthFailureError -> "There was an authentication failure in your request."
            is ServerError -> "Error while processing the server response."
            is NetworkError -> "Network error, please verify your connection."
            is ParseError -> "Error while processing the server response."
            else -> e.toString()
        }
    }

    // ── Gateway ───────────────────────────────────────────────────────────
    fun gateway(config: String, completion: (MhiDeviceInfo?, String, Int) -> Unit) =
        performRequest(routeUltra = MhiDeviceApiRoute.Gateway(config, context)) { ok, res ->
            if (ok) {
                // A successful reply without a device object still counts as a failure for the
                // caller: the callback gets null plus the reply's status code.
                val deviceInfoResult = MhiDeviceInfoResult.create(res.json)
                val deviceInfo = deviceInfoResult?.device
                if (deviceInfo != null) {
                    completion(deviceInfo, "", res.errorCode)
                } else {
                    completion(null, "Error in accessing login", res.errorCode)
                }
            } else {
                val error = errorCodeToMessage(res)
                completion(null, error, res.errorCode)
            }
        }

    // ── Authentication ─────────────────────────────────────────────────────────
    fun loginUser(
        username: String? = null,
        password: String? = null,
        pin: Int? = null,
        apiKey: String? = null,
        completion: (MhiDeviceLoginResult?, String, Int) -> Unit
    ) = performRequest(routeUltra = MhiDeviceApiRoute.Login(username, password, pin, apiKey, context)) { ok, res ->
        if (ok) {
            // The token is saved only when auth is present and the token is neither null nor
            // empty. The login result is passed on in every case where auth exists.
            val loginResult = MhiDeviceLoginResult.create(res.json)
            if (loginResult?.auth != null) {
                if (loginResult.auth?.token != "") {
                    loginResult.auth?.token?.let { UltraKeychainManager.getInstance().setMhiDeviceToken(it) }
                }
                completion(loginResult, "", res.errorCode)
            } else {
                completion(null, "Error in accessing login", res.errorCode)
            }
        } else {
            completion(null, errorCodeToMessage(res), res.errorCode)
        }
    }

    fun getPin(completion: (MhiDeviceResult?, String, Int) -> Unit) =
        performRequest(routeUltra = MhiDeviceApiRoute.Pin(context)) { ok, res ->
            if (ok) {
                // The callback can receive a null result with an empty message if
                // MhiDeviceResult.create cannot parse the body.
                val pinResult = MhiDeviceResult.create(res.json)
                completion(pinResult, "", res.errorCode)
            } else {
                completion(null, errorCodeToMessage(res), res.errorCode)
            }
        }

    fun logout(completion: (MhiDeviceResult?, String, Int) -> Unit) =
        performRequest(routeUltra = MhiDeviceApiRoute.Logout(context)) { ok, res ->
            if (ok) {
                val logoutResult = MhiDeviceResult.create(res.json)
                completion(logoutResult, "", res.errorCode)
            } else {
                completion(null, errorCodeToMessage(res), res.errorCode)
            }
        }

    /**
     * ok is whatever res.success reports for the body, so a reply Volley treats as successful can
     * still reach a method's lambda as a failure.
     */
    private fun deliverSuccess(responseBody: String, completion: (Boolean, MhiDeviceApiResponse) -> Unit) {
        val res = MhiDeviceApiResponse(responseBody)
        completion(res.success, res)
    }

    /**
     * Builds the failure response from the server's body and status when one exists. Otherwise it
     * uses a readable Volley message with status 0, which falls to the else branch of
     * errorCodeToMessage.
     */
    private fun deliverFailure(error: VolleyError, completion: (Boolean, MhiDeviceApiResponse) -> Unit) {
        val responseBody: String
        val statusCode: Int
        val networkResponse = error.networkResponse

        // A network response with null data is treated like no response at all, so its status code
        // is dropped and becomes 0.
        if (networkResponse != null && networkResponse.data != null) {
            responseBody = String(networkResponse.data, Charsets.UTF_8)
            statusCode = networkResponse.statusCode
        } else {
            responseBody = volleyErrorToMessage(error)
            statusCode = 0
        }

        val res = MhiDeviceApiResponse(responseBody, statusCode)
        completion(false, res)
    }

    /**
     * Unlike deliverFailure, this keeps the status code even when the body is null. With no
     * network response it reports 401, which errorCodeToMessage turns into "AuthorizationError".
     */
    private fun deliverAuthFailure(error: VolleyError, completion: (Boolean, MhiDeviceApiResponse) -> Unit) {
        val responseBody: String
        val statusCode: Int
        val networkResponse = error.networkResponse

        if (networkResponse != null) {
            statusCode = networkResponse.statusCode
            responseBody = networkResponse.data?.let { String(it, Charsets.UTF_8) } ?: "Authentication failed"
        } else {
            responseBody = "Authentication failed"
            statusCode = 401
        }

        val res = MhiDeviceApiResponse(responseBody, statusCode)
        completion(false, res)
    }

    /**
     * Any exception from Crashlytics is swallowed, so logging can never stop the error listener
     * from delivering a result.
     */
    private fun logErrorToCrashlytics(error: VolleyError) {
        try {
            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.log("E/TAG: $error")
        } catch (e: Exception) {
        }
    }

    /**
     * isRetry marks a replay after a token refresh, which prevents a second refresh. A null value
     * behaves like false because the check below is `!= true`.
     */
    private fun performRequest(
        routeUltra: MhiDeviceApiRoute,
        isRetry: Boolean? = false,
        completion: (Boolean, MhiDeviceApiResponse) -> Unit
    ) {
        MintApiLogger.getInstance().logRequest(routeUltra, isRetry)
        // The retry policy is a process-wide singleton, so it keeps the context of whichever
        // client sent the most recent request.
        MhiDeviceRetryPolicy.getInstance().setContext(context)
        val method = routeUltra.getHttpMethod()
        val url = routeUltra.getUrl()

        // Volley delivers these listeners on the main thread for a queue built with
        // RequestQueue(cache, network), so every completion runs there.
        val callback = Response.Listener<String> { s ->
            MintApiLogger.getInstance().logResponseSuccess(routeUltra, s)
            deliverSuccess(s, completion)
        }

        val failureCallback = Response.ErrorListener { e: VolleyError ->
            logErrorToCrashlytics(e)
            MintApiLogger.getInstance().logResponseError(routeUltra, e)
            val response = e.networkResponse
            val statusCode = response?.statusCode

            // A Login failure that has a status code other than 412 goes straight to
            // deliverAuthFailure with no refresh attempt; for example, a login 401 reaches the
            // caller as "AuthorizationError". A Login 412, or a Login error with no response,
            // falls through to the checks below.
            if (routeUltra is MhiDeviceApiRoute.Login && (statusCode == null || statusCode != 412)) {
                if (statusCode != null) {
                    deliverAuthFailure(e, completion)
                    return@ErrorListener
                }
            }
            // Only the first attempt may trigger a refresh. If the replay fails with the same
            // cause again, it falls through to deliverFailure, so callers get at most one retry.
            if (e.cause != null && e.cause is MhiDeviceRetryException) {
                if (isRetry != true) {
                    MhiDeviceRetryPolicy.getInstance().invokeRefreshToken { isSuccessRefresh, code ->
                        if (isSuccessRefresh) {
                            // The replay's outcome is forwarded unchanged to the original
                            // completion.
                            performRequest(routeUltra, true) { b, r ->
                                completion(b, r)
                            }
                        } else {
                            // When the refresh fails with 412, the original failure is
                            // delivered as is instead of as an auth failure.
                            if (code != null && code == 412) {
                                deliverFailure(e, completion)
                            } else {
                                // Any other refresh outcome, including a null code, reports the
                                // original error as an auth failure, with 401 if that error had no
                                // response.
                                deliverAuthFailure(e, completion)
                            }
                        }
                    }
                    return@ErrorListener
                }
            }

            // All remaining errors go here, including a Login error with no network response.
            deliverFailure(e, completion)
        }

        // Body, headers and params are read from the route when Volley asks for them. The content
        // type is always JSON, whatever the route's body holds.
        val request = object : MintStringRequest(
            method,
            url,
            callback,
            failureCallback
        ) {
            override fun getBody(): ByteArray? {
                return routeUltra.getBody()
            }

            override fun getBodyContentType(): String {
                return "application/json"
            }

            override fun getHeaders(): Map<String, String> {
                return routeUltra.getHeaders()
            }

            override fun getParams(): Map<String, String> {
                return routeUltra.getParams()
            }
        }

        // Every request shares the same policy instance, which MhiDeviceRetryPolicy.getInstance
        // returns.
        request.retryPolicy = MhiDeviceRetryPolicy.getInstance()

        try {
            if (routeUltra.isTrusted()) {
                getRequestQueue().add(request)
            } else {
                getRequestQueue().add(request)
            }
        } catch (e: CertificateException) {
            // When a CertificateException is caught here, the request is never queued and the
            // completion is never called.
            TrackingManager.getInstance().trackUncaughtExceptionCrash(e)
        }
    }

    /**
     * Cancels every queued and in-flight request on this client's queue. Volley does not call
     * listeners of cancelled requests, so their completions never run. Exceptions are swallowed,
     * and nothing happens if no request has been sent yet.
     */
    fun cancelAllRunningRequests() {
        try {
            requestQueue?.cancelAll(RequestQueue.RequestFilter { matchAnyRequest(it) })
        } catch (e: Exception) {
        }
    }

    companion object {
        /**
         * Filter that accepts every request, used so cancelAll matches all of them.
         */
        fun matchAnyRequest(request: Request<*>): Boolean {
            return true
        }
    }

    fun setupGet(completion: (MhiSetupState?, String, Int) -> Unit) =
        performRequest(MhiDeviceApiRoute.SetupGET(context)) { ok, res ->
            if (ok) {
                // Only the onboard state is passed on; it is null when parsing fails or the field
                // is missing.
                val setupResult = MhiSetupResult.create(res.json)
                completion(setupResult?.onboard, "", res.errorCode)
            } else {
                completion(null, errorCodeToMessage(res), res.errorCode)
            }
        }

    fun setupPost(state: Boolean, completion: (MhiDeviceResult?, String, Int) -> Unit) =
        performRequest(MhiDeviceApiRoute.SetupPOST(state, context)) { ok, res ->
            if (ok) {
                val setupResult = MhiDeviceResult.create(res.json)
                completion(setupResult, "", res.errorCode)
            } else {
                completion(null, errorCodeToMessage(res), res.errorCode)
            }
        }

    fun refresh(completion: (MhiDeviceLoginResult?, String, Int) -> Unit) =
        performRequest(MhiDeviceApiRoute.Refresh(context)) { ok, res ->
            if (ok) {
                // Token handling matches loginUser: a non-empty token replaces the stored one
                // before the callback runs.
                val loginResult = MhiDeviceLoginResult.create(res.json)
                if (loginResult?.auth != null) {
                    if (loginResult.auth?.token != "") {
                        loginResult.auth?.token?.let { UltraKeychainManager.getInstance().setMhiDeviceToken(it) }
                    }
                    completion(loginResult, "", res.errorCode)
                } else {
                    completion(null, "Error in refreshing", res.errorCode)
                }
            } else {
                completion(null, errorCodeToMessage(res), res.errorCode)
            }
        }

    // ── Network Interfaces Management
    fun networkInterface(config: String, completion: (MhiNetworkInterfacesResult?, String, Int) -> Unit) =
        performRequest(MhiDeviceApiRoute.NetworkInterface(config, context)) { ok, res ->
            if (ok) {
                val networkInterfaceResult = MhiNetworkInterfacesResult.create(res.json)
                completion(networkInterfaceResult, "", res.errorCode)
            } else {
                completion(null, errorCodeToMessage(res), res.errorCode)
            }
        }

    fun getNetworkConfiguration(config: String, completion: (MhiNetworkConfigurationResult?, String, Int) -> Unit) =
        performRequest(MhiDeviceApiRoute.NetworkGetConfiguration(config, context)) { ok, res ->
            if (ok) {
                val networkConfigResult = MhiNetworkConfigurationResult.create(res.json)
                completion(networkConfigResult, "", res.errorCode)
            } else {
                completion(null, errorCodeToMessage(res), res.errorCode)
            }
        }

    fun deleteNetworkConfiguration(config: String, completion: (MhiDeviceResult?, String, Int) -> Unit) =
        performRequest(MhiDeviceApiRoute.NetworkDeleteConfiguration(config, context)) { ok, res ->
            if (ok) {
                val deleteResult = MhiDeviceResult.create(res.json)
                completion(deleteResult, "", res.errorCode)
            } else {
                completion(null, errorCodeToMessage(res), res.errorCode)
            }
        }

    fun postNetworkConfiguration(
        configuration: MhiNetworkConfigurationResult,
        config: String,
        completion: (Boolean, String, Int) -> Unit
    ) = performRequest(MhiDeviceApiRoute.NetworkPostConfiguration(configuration, config, context)) { ok, res ->
        if (ok) {
            // A success with errorCode 0 is reported as 200, so callers always see an HTTP-style
            // code. For example, 0 becomes 200 and 204 stays 204.
            val statusCode = if (res.errorCode == 0) 200 else res.errorCode
            completion(true, "", statusCode)
        } else {
            completion(false, errorCodeToMessage(res), res.errorCode)
        }
    }

    fun networkTelemetry(config: String, completion: (MhiNetworkTelemetryResult?, String, Int) -> Unit) =
        performRequest(MhiDeviceApiRoute.NetworkTelemetry(config, context)) { ok, res ->
            if (ok) {
                val telemetryResult = MhiNetworkTelemetryResult.create(res.json)
                completion(telemetryResult, "", res.errorCode)
            } else {
                completion(null, errorCodeToMessage(res), res.errorCode)
            }
        }

    // ── Antenna
    fun getAntenna(completion: (MhiDeviceAntenna?, String, Int) -> Unit) =
        performRequest(MhiDeviceApiRoute.GetAntenna(context)) { ok, res ->
            if (ok) {
                // Unlike most methods here, a successful parse passes on res.message instead of an
                // empty string.
                val antennaResult = MhiDeviceAntenna.create(res.json)
                if (antennaResult != null) {
                    completion(antennaResult, res.message, res.errorCode)
                } else {
                    completion(null, "Error in accessing antenna", res.errorCode)
                }
            } else {
                completion(null, errorCodeToMessage(res), res.errorCode)
            }
        }

    fun postAntenna(
        enable: Boolean?,
        autoSelect: String?,
        completion: (Boolean, String, Int) -> Unit
    ) = performRequest(MhiDeviceApiRoute.PostAntenna(enable, autoSelect, context)) { ok, res ->
        if (ok) {
            // The response body is ignored; only the outcome and the status code reach the caller.
            completion(true, "", res.errorCode)
        } else {
            completion(false, errorCodeToMessage(res), res.errorCode)
        }
    }

    fun getApiVersion(completion: (MhiDeviceVersion?, String, Int) -> Unit) =
        performRequest(MhiDeviceApiRoute.Version(context)) { ok, res ->
            if (ok) {
                val versionResult = MhiDeviceVersion.create(res.json)
                if (versionResult != null) {
                    // As in getAntenna, a successful parse passes on res.message.
                    completion(versionResult, res.message, res.errorCode)
                } else {
                    completion(null, "Error in accessing version", res.errorCode)
                }
            } else {
                completion(null, errorCodeToMessage(res), res.errorCode)
            }
        }

    fun gatewayInfo(config: String, completion: (MhiDeviceInfo?, String, Int) -> Unit) =
        performRequest(MhiDeviceApiRoute.GatewayInfo(config, context)) { ok, res ->
            if (ok) {
                // Uses the same parsing and null handling as gateway, but on the GatewayInfo
                // route.
                val deviceInfoResult = MhiDeviceInfoResult.create(res.json)
                val deviceInfo = deviceInfoResult?.device
                if (deviceInfo != null) {
                    completion(deviceInfo, "", res.errorCode)
                } else {
                    completion(null, "Error in accessing login", res.errorCode)
                }
            } else {
                val error = errorCodeToMessage(res)
                completion(null, error, res.errorCode)
            }
        }

    fun adminReset(
        usernameNew: String? = null,
        passwordNew: String? = null,
        completion: (Boolean, String, Int) -> Unit
    ) = performRequest(MhiDeviceApiRoute.AdminReset(usernameNew, passwordNew, context)) { ok, res ->
        if (ok) {
            // Same mapping as postNetworkConfiguration: status 0 on success is reported as 200.
            val statusCode = if (res.errorCode == 0) 200 else res.errorCode
            completion(true, "", statusCode)
        } else {
            completion(false, errorCodeToMessage(res), res.errorCode)
        }
    }

    // ── Reset ─────────────────────────────────────────────────────────────────
    fun gatewayReset(type: String, completion: (MhiDeviceResult?, String, Int) -> Unit) =
        performRequest(MhiDeviceApiRoute.GatewayReset(type, context)) { ok, res ->
            if (ok) {
                val resetResult = MhiDeviceResult.create(res.json)
                completion(resetResult, "", res.errorCode)
            } else {
                completion(null, errorCodeToMessage(res), res.errorCode)
            }
        }

    // ── Data Model ────────────────────────────────────────────────────────────
    fun postDataModel(status: String?, completion: (Boolean, String, Int, MhiDeviceDataModelFault?) -> Unit) =
        performRequest(MhiDeviceApiRoute.PostDataModel(status, context)) { ok, res ->
            if (ok) {
                completion(true, "", res.errorCode, null)
            } else {
                val error = errorCodeToMessage(res)
                // On a 400, the error body is parsed as a data model fault and the message becomes
                // "Data Model Fault!!!" instead of "BadRequest". The fault can still be null if
                // create cannot parse the body.
                if (res.errorCode == 400) {
                    val dataModelFault = MhiDeviceDataModelFault.create(res.json)
                    completion(false, "Data Model Fault!!!", res.errorCode, dataModelFault)
                } else {
                    completion(false, error, res.errorCode, null)
                }
            }
        }

    fun getDataModel(key: String, deviceAppKey: String, completion: (String?, String, Int) -> Unit) =
        performRequest(MhiDeviceApiRoute.GetDataModel(key, deviceAppKey, context)) { ok, res ->
            if (ok) {
                // The reply is passed on as raw JSON text, not as a parsed model.
                completion(res.json.toString(), res.message, res.errorCode)
            } else {
                completion(null, errorCodeToMessage(res), res.errorCode)
            }
        }
}
