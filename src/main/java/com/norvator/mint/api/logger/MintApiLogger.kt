package com.norvator.mint.api.logger

import com.android.volley.VolleyError
import timber.log.Timber

/**
 * Logs each API request and its outcome for any route type (Mint, Sims, Accounts, Ecomm and the
 * device routes). One shared instance.
 */
class MintApiLogger {

    fun logRequest(route: Any, isRetry: Boolean?) {
        Timber.d("request %s%s", route.javaClass.simpleName, if (isRetry == true) " (retry)" else "")
    }

    fun logResponseSuccess(route: Any, response: String) {
        Timber.d("response %s: %d chars", route.javaClass.simpleName, response.length)
    }

    fun logResponseError(route: Any, error: VolleyError) {
        Timber.w("error %s: %s %s", route.javaClass.simpleName, error.networkResponse?.statusCode, error)
    }

    companion object {
        private var instance: MintApiLogger? = null

        fun getInstance(): MintApiLogger {
            if (instance == null) {
                instance = MintApiLogger()
            }
            return instance as MintApiLogger
        }
    }
}
