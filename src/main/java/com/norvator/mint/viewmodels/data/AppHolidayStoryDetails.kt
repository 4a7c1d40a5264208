/*
 * Carries two optional video strings, video1 and video2, built from an org.json object by turning
 * it into text and parsing that with a newly built Moshi. On any exception it prints the stack
 * trace and returns null.
 */
package com.norvator.mint.viewmodels.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import org.json.JSONObject

/**
 * This class represents the Story details for the application
 */
@JsonClass(generateAdapter = true)
class AppHolidayStoryDetails(val video1: String?, val video2: String?) {
    companion object {
        fun create(json: JSONObject): AppHolidayStoryDetails? {
            return try {
                val moshi = Moshi.Builder().build()
                val jsonAdapter = moshi.adapter(AppHolidayStoryDetails::class.java)
                jsonAdapter.fromJson(json.toString())
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }
}
