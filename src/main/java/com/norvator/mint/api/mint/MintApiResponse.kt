/*
 * Turns a response body and HTTP status code into success, message, errorCode and parsed JSON
 * fields, all set once in the constructor. The body's first JSON value picks the path. An object
 * or array is parsed into json or jsonArray and judged by the status code. Any other value, or a
 * parse failure, keeps the raw body as message.
 */
package com.norvator.mint.api.mint

import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener
import timber.log.Timber

class MintApiResponse(response: String, statusCode: Int = 0) {
    var message: String = ""
    var json: JSONObject = JSONObject()
    var jsonArray: JSONArray = JSONArray()
    private val dataKey: String = "data"
    private val errorKey: String = "error"
    var success: Boolean = false
    var errorCode: Int = 0

    init {
        try {
            // nextValue reads only the leading value of the body, so the full string is parsed
            // again below.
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
                            // An object body with an error key passes cleanly here. For an array
                            // body json is still empty, so getString throws and the catch below
                            // sets the generic message.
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
