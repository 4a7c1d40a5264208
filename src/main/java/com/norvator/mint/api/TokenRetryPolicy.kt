package com.norvator.mint.api

import android.content.Context
import com.android.volley.DefaultRetryPolicy
import com.android.volley.RetryPolicy
import com.android.volley.VolleyError
import com.norvator.mint.api.mint.MintRetryPolicy

/**
 * Retry policy of the app's APIs, built like MhiDeviceRetryPolicy: a 401 raises the API's retry
 * exception while fewer than three token refreshes have failed; every other error goes to a default
 * policy with no retries. The refresh goes through MintRetryPolicy, which renews the keychain token
 * with the refresh route.
 */
abstract class TokenRetryPolicy : RetryPolicy {
    @Volatile protected var retryCount: Int = 0
    private val retryStatusCode: Int = 401
    private val timeoutMs: Int = 10000
    private val defaultPolicy: DefaultRetryPolicy = DefaultRetryPolicy(timeoutMs, 0, 1f)

    /** The exception that tells the API's client to refresh the token and replay. */
    protected abstract fun retryException(): Exception

    open fun setContext(context: Context) {
        MintRetryPolicy.getInstance().setContext(context)
    }

    open fun invokeRefreshToken(completion: (Boolean, Int?) -> Unit) {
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
            throw VolleyError(status).apply { initCause(retryException()) }
        }
        defaultPolicy.retry(error)
    }
}
