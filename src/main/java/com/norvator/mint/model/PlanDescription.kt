/*
 * Describes one plan, with a required id and displayName and optional text fields, and turns a
 * response's "plans" array into PlanDescription objects through Moshi. createArray walks the array
 * and hands each element to parsePlanObject. That function parses a single object and returns null
 * on failure, so the failing element is dropped.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import org.json.JSONArray
import org.json.JSONObject
import java.util.ArrayList

@JsonClass(generateAdapter = true)
class PlanDescription (val id: String, val displayName: String, val shortDescription: String?,
      val multiMonthDistinguishable: String?, val longDescription: Array<String>?) {

      companion object {

            private fun parsePlanObject(jsonObj: JSONObject) : PlanDescription? {
                  try {
                        val moshi = Moshi.Builder().build()
                        val adapter = moshi.adapter(PlanDescription::class.java)

                        return adapter.fromJson(jsonObj.toString())
                  } catch (e: Exception) {
                        e.printStackTrace()
                  }
                  return null
            }

            /**
             * Items that fail to parse, such as one lacking id, are left out. A three-item array
             * with one bad item gives a two-element result, and an empty array gives an empty one.
             */
            fun createArray(jsonObj: JSONObject): Array<PlanDescription>? {
                  var ret = ArrayList<PlanDescription>()

                  // getJSONArray and getJSONObject throw JSONException when "plans" is absent or
                  // an element is not an object, and those calls sit outside any try.
                  val plans = jsonObj.getJSONArray("plans")
                  if (plans != null) {
                        for (i in 0..plans.length()-1) {
                              val plan = plans.getJSONObject(i)
                              parsePlanObject(plan)?.let { planDescription -> ret.add(planDescription) }
                        }
                  }
                  return ret.toTypedArray()
            }
      }
}
