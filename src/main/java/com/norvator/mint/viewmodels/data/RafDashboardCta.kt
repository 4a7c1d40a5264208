/*
 * Holds the dashboard refer-a-friend call-to-action card of a flag payload: its texts, colors and
 * background options, all nullable.
 */
package com.norvator.mint.viewmodels.data

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import org.json.JSONObject

// Written from RafDashboardCtaJsonAdapter: the fields, types and order its fromJson builds.
@JsonClass(generateAdapter = true)
class RafDashboardCta(
    var buttonTitle: String?,
    var background: String?,
    var backgroundGradientColors: Array<String>?,
    var transparentDotsBackground: Boolean?,
    var title: String?,
    var subtitle: String?,
    var tag: String?,
    var footer: String?,
    var footerTextColor: String?,
    var tagBackgroundColor: String?,
    var tagTextColor: String?,
    var subtitleTextColor: String?,
    var titleTextColor: String?,
) {
    companion object {
        /**
         * Turns the JSONObject back into text and parses it with a new Moshi instance; any
         * exception, such as a value of the wrong type, yields null rather than a partial card.
         */
        fun create(json: JSONObject): RafDashboardCta? = try {
            Moshi.Builder().build().adapter(RafDashboardCta::class.java).fromJson(json.toString())
        } catch (e: Exception) {
            null
        }
    }
}
