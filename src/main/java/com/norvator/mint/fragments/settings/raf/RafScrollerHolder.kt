package com.norvator.mint.fragments.settings.raf

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norvator.mint.R
import com.norvator.mint.databinding.ItemRafScrollerBinding
import com.norvator.mint.model.ReferralsResult
import java.util.Calendar
import java.util.TimeZone

/**
 * One card of the referral dashboard's scroller: completed referrals this year, pending ones, days
 * until the yearly count starts over, and credit earned in all. A tap on the card tells
 * onViewClicked which card it is and its title.
 */
class RafScrollerHolder(
    private val binding: ItemRafScrollerBinding,
    private val onViewClicked: (view: View, position: Int, text: String) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun bindPlan(position: Int, referrals: ReferralsResult?) {
        val res = binding.root.resources
        val year = referrals?.yearSummary
        val (title, value) = when (position) {
            0 -> res.getString(R.string.raf_card_completed) to (year?.rewarded ?: 0).toString()
            1 -> res.getString(R.string.raf_card_pending) to (year?.pending ?: 0).toString()
            2 -> res.getString(R.string.raf_card_days_to_reset) to daysToYearEnd().toString()
            else -> res.getString(R.string.raf_card_lifetime) to
                "$" + String.format("%.2f", (referrals?.lifetimeSummary?.creditReceived ?: 0.0) / 100)
        }
        binding.stepNumber.text = value
        binding.stepTitle.text = title
        binding.stepText.text = res.getString(R.string.raf_card_more)
        binding.cellLayout.setOnClickListener { onViewClicked(it, position, title) }
    }

    private fun daysToYearEnd(): Int {
        val now = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        return now.getActualMaximum(Calendar.DAY_OF_YEAR) - now.get(Calendar.DAY_OF_YEAR) + 1
    }
}
