/*
 * Performs an HTTP request described by a bridge message's url and options, and reports the
 * response to the callback as a JSON string. Building the connection, sending the body, reading
 * status, body and headers, and assembling the result all happen synchronously inside perform. Any
 * exception along the way becomes an Error result instead, and perform always returns null, so the
 * outcome reaches the caller only through the callback.
 */
package com.amplitude.android.engagement.bridge.handlers

import com.amplitude.android.engagement.AmplitudeEngagementImpl
import com.amplitude.android.engagement.bridge.AsyncNativeBridge
import com.amplitude.android.engagement.bridge.AsyncNativeBridgeResult
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

internal class FetchHandler : AsyncNativeBridge.AsyncHandler {
    override val name: String = "fetch"

    override fun perform(msgId: String, args: JsonObject, callback: (AsyncNativeBridgeResult) -> Unit): String? {
        try {
            // A missing url becomes the empty string, which URL() rejects with
            // MalformedURLException; the catch below turns that into an Error result.
            val url = args["url"]?.jsonPrimitive?.contentOrNull ?: ""
            // options may include method, body, headers
            val options = args["options"]?.jsonObject ?: JsonObject(emptyMap())
            // The defaults are method GET, an empty body and no headers; for example, options
            // {"method":"POST","body":"{}"} sends a POST with a two-byte body.
            val method = options["method"]?.jsonPrimitive?.contentOrNull ?: "GET"
            val body = options["body"]?.jsonPrimitive?.contentOrNull ?: ""
            val headers = options["headers"]?.jsonObject ?: JsonObject(emptyMap())

            AmplitudeEngagementImpl.logger.debug("About to fetch; url=$url, method=$method")

            val connection = (URL(url).openConnection() as HttpURLConnection).apply {
                requestMethod = method
                // Both timeouts are 15000 ms, so a stalled connect or read fails after 15 seconds
                // and ends in the Error callback.
                connectTimeout = 15000
                readTimeout = 15000
            }

            // Apply headers if present
            headers.forEach { (key, value) ->
                value.jsonPrimitive.contentOrNull?.let { headerValue ->
                    connection.setRequestProperty(key, headerValue)
                }
            }

            var responseCode: Int
            var responseBody: String
            var responseHeaders: Map<String, JsonPrimitive>
            var responseMessage: String?

            if (method != "GET" && method != "HEAD" && body.isNotEmpty()) {
                // A body is written only for methods other than GET and HEAD, and only when it is
                // non-empty; doOutput must be set before the output stream is opened.
                connection.doOutput = true
                connection.outputStream.use {
                    it.write(body.toByteArray(Charsets.UTF_8))
                    it.flush()
                }
            }
            // Reading responseCode sends the request if it has not gone out yet, and blocks until
            // the status line arrives.
            responseCode = connection.responseCode
            // Error responses are read from the error stream; lines are joined without separators
            val responseStream = if (responseCode >= 400) connection.errorStream else connection.inputStream
            responseBody = responseStream?.let { stream ->
                BufferedReader(InputStreamReader(stream)).use { reader ->
                    val builder = StringBuilder()
                    while (true) {
                        val line = reader.readLine() ?: break
                        builder.append(line)
                    }
                    builder.toString()
                }
            } ?: ""
            // A blank body is replaced by "{}", so data is never an empty string.
            if (responseBody.isEmpty() || responseBody.isBlank()) {
                responseBody = "{}"
            }
            // The status line is reported under a null key and is left out
            responseHeaders = connection.headerFields
                .mapValues { JsonPrimitive(it.value.joinToString(", ")) }
                .filterKeys { it != null }
            responseMessage = connection.responseMessage

            // Response handling
            val status = responseCode
            // build result json
            val data = JsonPrimitive(responseBody)
            val jsonHeaders = JsonObject(responseHeaders)
            val statusText = responseMessage ?: ""
            // statusText is empty when there is no reason phrase, and ok is true below 400; a 404,
            // for example, gives ok=false but is still delivered as a Success.
            val resultJson = JsonObject(
                mapOf(
                    "status" to JsonPrimitive(status),
                    "statusText" to JsonPrimitive(statusText),
                    "data" to data,
                    "headers" to jsonHeaders,
                    "ok" to JsonPrimitive(status < 400),
                ),
            )
            callback(AsyncNativeBridgeResult.Success(resultJson.toString()))
        } catch (e: Exception) {
            AmplitudeEngagementImpl.logger.error("Error during network request", e)
            // Only the exception message reaches the caller, for bad URLs and timeouts alike.
            callback(AsyncNativeBridgeResult.Error("Fetch error: ${e.message}"))
        }
        return null
    }
}
