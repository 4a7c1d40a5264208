package com.norvator.mint.viewmodels.data

import com.squareup.moshi.Moshi
import org.json.JSONObject

/**
 * The refer-a-friend (or partner) dashboard promo of a LaunchDarkly flag: its [promo] card, its
 * [cta] and an optional variation for kid accounts.
 */
class RafPromoDetails(
    var promo: RafPromoArea?,
    var cta: RafPromoCta?,
    var kidVariation: RafPromoDetails? = null,
    /** The trial plan offer's texts (its callout on the plan selector). */
    var trial: RafPromoTrial? = null,
    /** The promo's line on the my-plan card, and the plans it is shown for (none listed: all). */
    var plan: RafPromoPlan? = null,
    var applicablePlans: List<String>? = null,
) {
    companion object {
        private val moshi = Moshi.Builder().build()

        /** Null when the payload does not parse. */
        fun create(json: JSONObject): RafPromoDetails? = try {
            RafPromoDetails(
                json.optJSONObject("promo")?.let { moshi.adapter(RafPromoArea::class.java).fromJson(it.toString()) },
                json.optJSONObject("cta")?.let { moshi.adapter(RafPromoCta::class.java).fromJson(it.toString()) },
                json.optJSONObject("kidVariation")?.let { create(it) },
                json.optJSONObject("trial")?.let { RafPromoTrial(it.optString("callout").ifEmpty { null }) },
                json.optJSONObject("plan")?.let { RafPromoPlan(it.optString("value").ifEmpty { null }, it.optBoolean("isForAllPlans")) },
                json.optJSONArray("applicablePlans")?.let { a -> (0 until a.length()).map { a.getString(it) } }
            )
        } catch (e: Exception) {
            null
        }

        /** An announcement shows as a promo with the announcement's own card and call to action. */
        fun createFromAnnouncement(announcement: AnnouncementPromo): RafPromoDetails? =
            if (announcement.promo == null && announcement.cta == null) null
            else RafPromoDetails(announcement.promo, announcement.cta)
    }
}
