package com.norvator.mint.api.sims

import android.content.Context
import com.android.volley.DefaultRetryPolicy
import com.android.volley.RetryPolicy
import com.android.volley.VolleyError
import com.norvator.mint.api.mint.MintRetryPolicy

/**
 * Retry policy of the Sims API, like MhiDeviceRetryPolicy: a 401 raises SimsRetryException while
 * fewer than three refreshes have failed; the refresh itself goes through MintRetryPolicy, which
 * renews the keychain token with the refresh route.
 */
class SimsRetryPolicy : RetryPolicy {
    private var retryCount: Int = 0
    private val retryStatusCode: Int = 401
    private val timeoutMs: Int = 10000
    private val defaultPolicy: DefaultRetryPolicy = DefaultRetryPolicy(timeoutMs, 0, 1f)

    companion object {
        private var instance: SimsRetryPolicy? = null

        fun getInstance(): SimsRetryPolicy {
            if (instance == null) {
                instance = SimsRetryPolicy()
            }
            return instance as SimsRetryPolicy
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
            throw VolleyError(status).apply { initCause(SimsRetryException("Retry Attempted")) }
        }
        defaultPolicy.retry(error)
    }
}
