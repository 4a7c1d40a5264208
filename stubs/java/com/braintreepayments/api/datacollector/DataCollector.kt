// Stand-in for the Braintree SDK's data collector (com.braintreepayments.api:data-collector v5 is not served): the
// device data that goes with a PayPal or card transaction for fraud checks. It is collected on the device: a new
// correlation id for each collection, with the device's make and model.
package com.braintreepayments.api.datacollector

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import org.json.JSONObject
import java.util.UUID

class DataCollectorRequest(val hasUserLocationConsent: Boolean)

sealed class DataCollectorResult {
    class Success(val deviceData: String) : DataCollectorResult()
    class Failure(val error: Exception) : DataCollectorResult()
}

fun interface DataCollectorCallback {
    fun onDataCollectorResult(result: DataCollectorResult)
}

class DataCollector(context: Context, private val authorization: String) {
    fun collectDeviceData(context: Context, request: DataCollectorRequest, callback: DataCollectorCallback) {
        val result = if (authorization.isEmpty()) {
            DataCollectorResult.Failure(IllegalArgumentException("No authorization"))
        } else {
            val data = JSONObject().put("correlation_id", UUID.randomUUID().toString().replace("-", ""))
                .put("device", Build.MANUFACTURER + " " + Build.MODEL).put("location_consent", request.hasUserLocationConsent)
            DataCollectorResult.Success(data.toString())
        }
        Handler(Looper.getMainLooper()).post { callback.onDataCollectorResult(result) }
    }
}
