package com.norvator.mint.api.mint

import android.content.Context
import com.norvator.mint.api.TokenRetryPolicy
import com.norvator.mint.keychain.UltraKeychainManager

/**
 * Retry policy of the Mint API: a 401 raises MintRetryException (see TokenRetryPolicy).
 * invokeRefreshToken renews the keychain token through the refresh route.
 */
class MintRetryPolicy : TokenRetryPolicy() {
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

    override fun setContext(context: Context) {
        if (!::apiClient.isInitialized) {
            apiClient = MintApiClient(context)
        }
    }

    /**
     * Refreshes the stored token with the stored refresh token and user id. completion gets
     * (success, status of the refresh call); 0 when nothing was stored or the call threw.
     */
    override fun invokeRefreshToken(completion: (Boolean, Int?) -> Unit) {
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

    override fun retryException(): Exception = MintRetryException("Retry Attempted")
}
