package com.norvator.mint.api

import android.content.Context
import com.android.volley.NoConnectionError
import com.android.volley.RequestQueue
import com.android.volley.TimeoutError
import com.android.volley.VolleyError
import com.android.volley.toolbox.BasicNetwork
import com.android.volley.toolbox.DiskBasedCache
import com.android.volley.toolbox.HurlStack
import com.squareup.moshi.Moshi
import javax.net.ssl.SSLContext

// What the Mint, Sims, Accounts and Ecomm clients share: their request queue, the Moshi parse of an
// answer and the texts of a failure.

/** A started Volley queue over TLS 1.2 with a 20 MB cache under the app's cache directory. */
internal fun newApiRequestQueue(context: Context): RequestQueue {
    val sc = SSLContext.getInstance("TLSv1.2")
    sc.init(null, null, null)
    @Suppress("DEPRECATION")
    val network = BasicNetwork(HurlStack(null, sc.socketFactory))
    return RequestQueue(DiskBasedCache(context.cacheDir, 20 * 1024 * 1024), network).apply { start() }
}

@PublishedApi
internal val apiMoshi: Moshi = Moshi.Builder().build()

/** The answer parsed with its checked-in Moshi adapter, or null when it doesn't fit. */
internal inline fun <reified T> parse(json: Any): T? = try {
    apiMoshi.adapter(T::class.java).fromJson(json.toString())
} catch (e: Exception) {
    e.printStackTrace()
    null
}

/** 429 becomes "throttledRequestError", the name the screens look for; otherwise the server's message or a short text. */
internal fun apiErrorMessage(errorCode: Int, message: String): String = when {
    errorCode == 429 -> "throttledRequestError"
    message.isNotBlank() -> message
    errorCode == 0 -> "Network error, please verify your connection."
    else -> "Error $errorCode"
}

/** The answer of a failed request: the server's body and status, or a text for a failure with no answer. */
internal fun <R> failureResponse(e: VolleyError, response: (String, Int) -> R): R {
    val networkResponse = e.networkResponse
    return if (networkResponse?.data != null) {
        response(String(networkResponse.data, Charsets.UTF_8), networkResponse.statusCode)
    } else {
        response(
            when (e) {
                is TimeoutError -> "The connection timed out."
                is NoConnectionError -> "The connection couldn't be established."
                else -> e.toString()
            }, networkResponse?.statusCode ?: 0
        )
    }
}
