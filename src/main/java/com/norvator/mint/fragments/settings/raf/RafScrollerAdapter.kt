/*
 * Feeds a fixed set of four referral-summary cards to a RecyclerView, binding each position
 * through RafScrollerHolder with the latest referrals data. getWhatIsTitleAndDesc supplies the
 * explanatory title and description for each card index and logs a CTA interaction on every call.
 * setData stores new data and triggers a rebind of all cards.
 */
package com.norvator.mint.fragments.settings.raf

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norvator.mint.R
import com.norvator.mint.databinding.ItemRafScrollerBinding
import com.norvator.mint.model.ReferralsResult
import com.norvator.mint.tracking.AccountManagementTrackingManager
import com.norvator.mint.tracking.EventPropertyValue

class RafScrollerAdapter(
    val resources: Resources,
    val onViewClicked: (view: View, position: Int, text: String) -> Unit
): RecyclerView.Adapter<RafScrollerHolder>() {
    private var referrals: ReferralsResult? = null
    private val maxItems = 4
    lateinit var binding: ItemRafScrollerBinding

    /**
     * The count is always four, whatever the data, so the cards render even before setData
     * supplies anything.
     */
    override fun getItemCount(): Int = maxItems

    override fun onBindViewHolder(holder: RafScrollerHolder, position: Int) {
        val scrollerItem: Int = position
        when {
            (scrollerItem >= maxItems) -> return
            else -> holder.bindPlan(scrollerItem, referrals)
        }
    }
    /**
     * Positions 0 to 3 map to string pairs and tracking events. Any other position, or null,
     * returns Pair(null, null) and logs nothing. Each call logs an event, so calling it only to
     * read the text still records an interaction.
     */
    fun getWhatIsTitleAndDesc(position: Int?): Pair<String?, String?> {
        var title: String? = null
        var desc: String? = null
        when {
            (position == 0) -> {
                title = resources.getString(R.string.WhatIsCompleteReferral)
                desc = resources.getString(R.string.WhatIsCompleteReferralDesc)
                AccountManagementTrackingManager.ctaInteraction(EventPropertyValue.rafCompleteCTA, EventPropertyValue.rafReferInfoCardDestination, EventPropertyValue.rafReferInfoCardOrigin)
            }
            (position == 1) -> {
                title = resources.getString(R.string.WhatIsPendingReferral)
                desc = resources.getString(R.string.WhatIsPendingReferralDesc)
                AccountManagementTrackingManager.ctaInteraction(EventPropertyValue.rafPendingCTA, EventPropertyValue.rafReferInfoCardDestination, EventPropertyValue.rafReferInfoCardOrigin)
            }
            (position == 2) -> {
                title = resources.getString(R.string.WhatIsDaystoreset)
                desc = resources.getString(R.string.WhatIsDaystoresetDesc)
                AccountManagementTrackingManager.ctaInteraction(EventPropertyValue.rafDaysCTA, EventPropertyValue.rafReferInfoCardDestination, EventPropertyValue.rafReferInfoCardOrigin)
            }
            (position == 3) -> {
                title = resources.getString(R.string.WhatIsLifetimeCreditsEarned)
                desc = resources.getString(R.string.WhatIsLifetimeCreditsEarnedDesc)
                AccountManagementTrackingManager.ctaInteraction(EventPropertyValue.rafLifetimeCTA, EventPropertyValue.rafReferInfoCardDestination, EventPropertyValue.rafReferInfoCardOrigin)
            }
        }
        return Pair(title, desc)
    }
    fun setData(newData: ReferralsResult?) {
        // A null value keeps the previous referrals but still notifies, so the cards are rebound
        // with the old data.
        newData?.let { referrals = it }
        notifyDataSetChanged()
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RafScrollerHolder {
        // The binding field is overwritten by each holder created, so it refers only to the most
        // recently inflated item.
        binding = ItemRafScrollerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RafScrollerHolder(binding, onViewClicked)
    }
}
