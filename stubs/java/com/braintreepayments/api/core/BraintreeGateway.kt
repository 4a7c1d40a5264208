// Stand-in for the Braintree Android SDK's core (com.braintreepayments.api v5 is not served): the client's link to
// Braintree's gateway. The authorization is the client token that the app's backend hands out (base64 of a JSON
// object with "clientApiUrl" and "authorizationFingerprint"); each call posts JSON to the gateway that the token
// names (here the backend stand-in) on a worker thread and hands the answer to the main thread.
package com.braintreepayments.api.core

import android.os.Handler
import android.os.Looper
import android.util.Base64
import org.json.JSONObject
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors

internal class BraintreeGateway(private val authorization: String) {

    /** Posts [body] (with the authorization fingerprint) to [path]; [done] gets the answer or the error on the main thread. */
    fun post(path: String, body: JSONObject, done: (JSONObject?, Exception?) -> Unit) {
        val main = Handler(Looper.getMainLooper())
        worker.execute {
            var answer: JSONObject? = null
            var error: Exception? = null
            try {
                val token = try {
                    JSONObject(String(Base64.decode(authorization, Base64.DEFAULT)))
                } catch (e: IllegalArgumentException) {
                    throw BraintreeException("Invalid authorization")
                }
                val clientApiUrl = token.getString("clientApiUrl")
                body.put("authorizationFingerprint", token.getString("authorizationFingerprint"))
                val c = URL(clientApiUrl + path).openConnection() as HttpURLConnection
                c.requestMethod = "POST"
                c.doOutput = true
                c.setRequestProperty("Content-Type", "application/json")
                c.outputStream.use { it.write(body.toString().toByteArray()) }
                val ok = c.responseCode in 200..299
                val text = (if (ok) c.inputStream else c.errorStream)?.bufferedReader()?.use { it.readText() } ?: "{}"
                val json = JSONObject(text)
                if (ok) answer = json
                else error = BraintreeException(json.optJSONObject("error")?.optString("message") ?: json.optString("error", "HTTP ${c.responseCode}"))
            } catch (e: IOException) {
                error = e
            } catch (e: org.json.JSONException) {
                error = BraintreeException("Invalid authorization or answer: " + e.message)
            } catch (e: BraintreeException) {
                error = e
            }
            main.post { done(answer, error) }
        }
    }

    private companion object {
        val worker = Executors.newCachedThreadPool { r -> Thread(r, "braintree-stand-in").apply { isDaemon = true } }
    }
}

/** An error answer of the gateway. */
open class BraintreeException(message: String?) : Exception(message)
