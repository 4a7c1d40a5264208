/*
 * Turns a raw response body and HTTP status into success, message, errorCode and parsed JSON, all
 * decided inside the constructor. When the body starts with a JSON object or array, it is parsed
 * into json or jsonArray and the status decides success. Otherwise, or when parsing throws, the
 * raw body becomes message and errorCode copies the status.
 */
package com.norvator.mint.api.sims

import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener
import timber.log.Timber

/**
 * The statusCode parameter is the HTTP status. For a JSON object or array body, a statusCode of 0,
 * which is the default, counts as success, as does 200 to 202.
 */
class SimsApiResponse(response: String, statusCode: Int = 0) {
    var message: String = ""
    var json: JSONObject = JSONObject()
    var jsonArray: JSONArray = JSONArray()
    private val dataKey: String = "data"
    private val errorKey: String = "error"
    var success: Boolean = false
    var errorCode: Int = 0

    init {
        try {
            // Only the leading value is read here to choose the branch, and malformed input throws
            // into the outer catch.
            when (val value = JSONTokener(response).nextValue()) {
                is JSONObject, is JSONArray -> {

                    try {
                        when (value) {
                            is JSONObject -> {
                                json = JSONObject(response)
                            }
                            is JSONArray -> {
                                jsonArray = JSONArray(response)
                            }
                        }

                        if (statusCode in 200..202 || statusCode == 0) {
                            success = true
                        } else {
                            success = false
                            // With status 404 and body {"error":"x"}, message becomes x and
                            // errorCode becomes 404. A body without that key, or an array body
                            // where json stays empty, makes getString throw, and the inner catch
                            // sets the generic text.
                            message = json.getString(errorKey)
                            errorCode = statusCode
                        }
                    } catch (e: Exception) {
                        success = false
                        errorCode = statusCode
                        message = "An error occurred while processing the response"
                    }
                }

                else -> {
                    success = false
                    message = response
                    errorCode = statusCode
                }
            }
        } catch (e: Exception) {
            Timber.e(
                e,
                "Error: ${
                    e.message
                }"
            )
            success = false
            message = response
            errorCode = statusCode
        }
    }
}
