package com.norvator.mint.api.mint

import android.content.Context
import com.android.volley.DefaultRetryPolicy
import com.android.volley.RetryPolicy
import com.android.volley.VolleyError
import com.norvator.mint.keychain.UltraKeychainManager

/**
 * Retry policy of the Mint API, built like MhiDeviceRetryPolicy: a 401 raises MintRetryException
 * while fewer than three token refreshes have failed; every other error goes to a default policy
 * with no retries. invokeRefreshToken renews the keychain token through the refresh route.
 */
class MintRetryPolicy : RetryPolicy {
    private var retryCount: Int = 0
    private val retryStatusCode: Int = 401
    private val timeoutMs: Int = 10000
    private val defaultPolicy: DefaultRetryPolicy = DefaultRetryPolicy(timeoutMs, 0, 1f)
    private lateinit var apiClient: MintApiClient

    companion object {
        private var instance: MintRetryPolicy? = null

        fun getInstance(): MintRetryPolicy {
            if (instance == null) {
                instance = MintRetryPolicy()
            }
            return instance as MintRetryPolicy
        }
    }

    fun setContext(context: Context) {
        if (!::apiClient.isInitialized) {
            apiClient = MintApiClient(context)
        }
    }

    /**
     * Refreshes the stored token with the stored refresh token and user id. completion gets
     * (success, status of the refresh call); 0 when nothing was stored or the call threw.
     */
    fun invokeRefreshToken(completion: (Boolean, Int?) -> Unit) {
        synchronized(this) {
            retryCount += 1
        }
        try {
            val refreshToken = UltraKeychainManager.getInstance().refreshToken
            val userId = UltraKeychainManager.getInstance().storedUserId
            if (refreshToken == null || userId == null) {
                completion(false, 0)
                return
            }
            apiClient.refreshToken(userId, refreshToken) { result, _, code ->
                synchronized(this) {
                    val success = result?.token != null
                    if (success) {
                        retryCount = 0
                    }
                    completion(success, code)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            completion(false, 0)
        }
    }

    override fun getCurrentTimeout(): Int {
        return timeoutMs
    }

    override fun getCurrentRetryCount(): Int {
        return defaultPolicy.currentRetryCount
    }

    @Throws(VolleyError::class)
    override fun retry(error: VolleyError?) {
        val status = error?.networkResponse
        if (status != null && status.statusCode == retryStatusCode && retryCount < 3) {
            // The 401 answer stays on the error, so a caller that does not refresh still reads it.
            throw VolleyError(status).apply { initCause(MintRetryException("Retry Attempted")) }
        }
        defaultPolicy.retry(error)
    }
}
