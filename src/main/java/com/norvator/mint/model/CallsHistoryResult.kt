package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.json.JSONObject

class CallsHistoryResult {
    /**
     * A result that create returns always holds it; a failed create returns null instead.
     */
    lateinit var history: Array<CallHistory>

    companion object {
        fun create(json: JSONObject): CallsHistoryResult? {
            val result = CallsHistoryResult();
            // Any failure, such as no "history" key or a bad entry, is printed and gives null.
            try {

                val moshi = Moshi.Builder().build()
                val type = Types.newParameterizedType(List::class.java, CallHistory::class.java)
                val adapter: JsonAdapter<List<CallHistory>> = moshi.adapter(type)

                result.history = adapter.fromJson(json.getJSONArray("history").toString())!!
                    .toTypedArray()

            } catch (e: Throwable) {
                e.printStackTrace();
                return null
            }

            return result;
        }
    }
}
