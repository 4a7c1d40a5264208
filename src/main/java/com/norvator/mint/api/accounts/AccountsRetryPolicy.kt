package com.norvator.mint.api.accounts

import android.content.Context
import com.android.volley.DefaultRetryPolicy
import com.android.volley.RetryPolicy
import com.android.volley.VolleyError
import com.norvator.mint.api.mint.MintRetryPolicy

/**
 * Retry policy of the Accounts API, like MhiDeviceRetryPolicy: a 401 raises AccountsRetryException while
 * fewer than three refreshes have failed; the refresh itself goes through MintRetryPolicy, which
 * renews the keychain token with the refresh route.
 */
class AccountsRetryPolicy : RetryPolicy {
    private var retryCount: Int = 0
    private val retryStatusCode: Int = 401
    private val timeoutMs: Int = 10000
    private val defaultPolicy: DefaultRetryPolicy = DefaultRetryPolicy(timeoutMs, 0, 1f)

    companion object {
        private var instance: AccountsRetryPolicy? = null

        fun getInstance(): AccountsRetryPolicy {
            if (instance == null) {
                instance = AccountsRetryPolicy()
            }
            return instance as AccountsRetryPolicy
        }
    }

    fun setContext(context: Context) {
        MintRetryPolicy.getInstance().setContext(context)
    }

    fun invokeRefreshToken(completion: (Boolean, Int?) -> Unit) {
        synchronized(this) { retryCount += 1 }
        MintRetryPolicy.getInstance().invokeRefreshToken { success, code ->
            if (success) synchronized(this) { retryCount = 0 }
            completion(success, code)
        }
    }

    override fun getCurrentTimeout(): Int = timeoutMs

    override fun getCurrentRetryCount(): Int = defaultPolicy.currentRetryCount

    @Throws(VolleyError::class)
    override fun retry(error: VolleyError?) {
        val status = error?.networkResponse
        if (status != null && status.statusCode == retryStatusCode && retryCount < 3) {
            // The 401 answer stays on the error, so a caller that does not refresh still reads it.
            throw VolleyError(status).apply { initCause(AccountsRetryException("Retry Attempted")) }
        }
        defaultPolicy.retry(error)
    }
}
