/*
 * Describes a brand with an optional name and its device models, and parses the "brands" array of
 * a JSON object into an array of them through Moshi.
 */
package com.norvator.mint.model.compatibility

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.json.JSONObject

@JsonClass(generateAdapter = true)
class BrandModel {
    var name: String? = null
    lateinit var models: Array<DeviceModel>

    companion object {
        fun createArray(json: JSONObject): Array<BrandModel>? {
            return try {
                val moshi = Moshi.Builder().build()

                @Suppress("UNCHECKED_CAST")
                val listMyData = Types.newParameterizedType(
                    List::class.java,
                    BrandModel::class.java
                )
                val adapter = moshi.adapter<List<BrandModel>>(listMyData)

                adapter.fromJson(json.getJSONArray("brands").toString())?.toTypedArray()
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            }
        }
    }
}
