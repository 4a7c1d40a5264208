/*
 * Shared Volley retry policy: on a 401 response while the refresh counter is below three, retry
 * throws a VolleyError wrapping MhiDeviceRetryException, which ends the request with that cause;
 * any other error goes to a default policy allowing zero retries, which rethrows it.
 * invokeRefreshToken raises the counter under the instance lock and calls refresh on the client
 * made by setContext, which must run first since apiClient is lateinit; a refresh that returns a
 * token resets the counter to 0.
 */
package com.norvator.mint.api.device_mgmt

import android.content.Context
import com.android.volley.DefaultRetryPolicy
import com.android.volley.RetryPolicy
import com.android.volley.VolleyError
import com.norvator.mint.keychain.UltraKeychainManager

/**
 * Retry policy that signals a retry on a 401 response while fewer than
 * three token refreshes have been attempted; otherwise it defers to a
 * default policy.
 */
class MhiDeviceRetryPolicy: RetryPolicy {
    @Volatile private var retryCount: Int = 0
    private var refreshing: Boolean = false
    private val retryStatusCode: Int = 401
    private val timeoutMs: Int = 10000
    /**
     * With 0 retries, its first retry call raises its count to 1, above 0, so it throws the error
     * back.
     */
    private val defaultPolicy: DefaultRetryPolicy = DefaultRetryPolicy(timeoutMs, 0, 1f)

    companion object {
        private var instance: MhiDeviceRetryPolicy? = null
        fun getInstance(): MhiDeviceRetryPolicy {
            if (instance == null) {
                instance = MhiDeviceRetryPolicy()
            }
            return instance as MhiDeviceRetryPolicy
        }
    }
    private lateinit var apiClient: MhiDeviceApiClient

    fun setContext(context: Context) {
        apiClient = MhiDeviceApiClient(context)
    }

    fun invokeRefreshToken(completion: (Boolean, Int?) -> Unit) {
        synchronized(this) {
            refreshing = true
            // Counted before the refresh runs: from 2, a failed refresh leaves 3, so later 401s
            // fall to the default policy.
            retryCount += 1
        }
        try {
            UltraKeychainManager.getInstance().refreshToken
            UltraKeychainManager.getInstance().storedUserId
            apiClient.refresh{ result, _, refreshResponseStatusCode ->
                synchronized(this) {
                    refreshing = false
                    val success = result?.auth?.token != null
                    if (success) {
                        retryCount = 0
                    }
                    completion(success, refreshResponseStatusCode)
                }
            }
        } catch (e: Exception) {
            synchronized(this) {
                e.printStackTrace()
                refreshing = false
                completion(false, 0)
            }
        }
    }

    override fun getCurrentTimeout(): Int {
        return timeoutMs
    }

    override fun getCurrentRetryCount(): Int {
        return defaultPolicy.currentRetryCount
    }

    @Throws(MhiDeviceRetryException::class, VolleyError::class)
    override fun retry(error: VolleyError?) {
        val status = error?.networkResponse
        if (status != null && status.statusCode == retryStatusCode && retryCount < 3) {
            throw VolleyError(MhiDeviceRetryException("Retry Attempted"))
        }
        defaultPolicy.retry(error)
    }
}
