package com.norvator.mint.viewmodels.data

import org.json.JSONObject

/** A dashboard announcement flag: a promo card and call to action shown in place of the RAF promo. */
class AnnouncementPromo(val promo: RafPromoArea?, val cta: RafPromoCta?) {
    companion object {
        /** Null when the payload does not parse. */
        fun create(json: JSONObject): AnnouncementPromo? =
            RafPromoDetails.create(json)?.let { AnnouncementPromo(it.promo, it.cta) }
    }
}
