/*
 * Turns an HTTP body and status code into success, error code, message and a parsed JSON object or
 * array. The init block runs parse at once, so the fields are settled on construction; a status of
 * 0, the default, is treated like a success code.
 */
package com.norvator.mint.api.device_mgmt

import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener
import timber.log.Timber

class MhiDeviceApiResponse(
    response: String,
    statusCode: Int = 0
) {
    var success: Boolean = false
    var errorCode: Int = 0
    var message: String = ""
    var json: JSONObject = JSONObject()
    var jsonArray: JSONArray = JSONArray()

    private val dataKey = "data"
    private val errorKey = "error"
    init {
        parse(response, statusCode)
    }

    private fun parse(response: String, statusCode: Int) {

        try {
            // an empty body with status 200 or 0 counts as success
            if (statusCode != 200 && statusCode != 0 || response != "") {
                // A non-success status with an empty body gets here, and nextValue throws on empty
                // input, so the outer catch records failure with an empty message.
                val parsedValue = JSONTokener(response).nextValue()
                if (parsedValue is JSONObject || parsedValue is JSONArray) {
                    try {
                        if (parsedValue is JSONObject) {
                            json = JSONObject(response)
                        } else if (parsedValue is JSONArray) {
                            this.jsonArray = JSONArray(response)
                        }

                        if ((statusCode in 200..202) || statusCode == 0) {
                            success = true
                        } else {
                            success = false
                            // Needs an error key in a JSON object; a 404 array body or an object
                            // without that key throws and gets the generic message below.
                            message = json.getString(errorKey)
                            errorCode = statusCode
                        }
                    } catch (e: Exception) {
                        success = false
                        errorCode = statusCode
                        message = "An error occurred while processing the response"
                    }

                } else {
                    success = false
                    message = response
                    errorCode = statusCode
                }
            } else {
                success = true
            }
        } catch (e: Exception) {
            Timber.e(e, "Error")
            success = false
            message = response
            errorCode = statusCode
        }
    }
}
