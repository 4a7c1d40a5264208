/*
 * Holds the offer details nested under "userFeatureData"; marketing_msg and annual_save_amt are
 * the only non-nullable properties, and featuredProduct is a var so a PlanResult can be set after
 * parsing.
 */
package com.norvator.mint.model.promotion

import com.norvator.mint.model.PlanResult
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UserFeatureData(

        val data_offer: String?,
        val load_1_amt: String?,
        val load_2_amt: String?,
        val product_id: String?,
        val scenario_id: String?,
        val current_plan: String?,
        val marketing_msg: String,
        val annual_save_amt: String,
        var featuredProduct:PlanResult?
)
