/*
 * Binds one purchased roaming pass into a reusable RecyclerView row: a status badge, a sentence
 * giving the expiry date and time, and voice, SMS and data counters. bindPlan maps the pass status
 * to the badge text, the badge colours, the activate button and the usage block. It then builds a
 * partly bold expiry line and fills each counter through MintHelper formatters, each with its own
 * low-balance warning. The bound pass is kept in currentPass, so the activate button's callback
 * hands over the most recently bound pass.
 */
package com.norvator.mint.fragments.customize

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.norvator.mint.R
import com.norvator.mint.baseFiles.ui_utils.MintHelper
import com.norvator.mint.databinding.RoamingPassReviewItemBinding
import com.norvator.mint.model.PurchasedRoamingPass
import java.util.Locale

class MinternationalRoamingPassesReviewHolder(
    val binding: RoamingPassReviewItemBinding
) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {


    /**
     * Set on every bindPlan call; the activate-button lambda reads it when the button is clicked
     * rather than capturing addOn, so a recycled row reports the pass it shows now.
     */
    private var currentPass: PurchasedRoamingPass? = null
    var rootView: View? = null

    init {

        rootView = binding.root
        // The holder registers itself as the click listener for the whole row view.
        rootView?.setOnClickListener(this)

    }

    /**
     * Badge and expiry texts are literal English strings rather than resources, hence the
     * SetTextI18n suppression.
     */
    @SuppressLint("SetTextI18n")
    fun bindPlan(
        addOn: PurchasedRoamingPass,
        selectListener: ((plan: PurchasedRoamingPass) -> Unit?)?
    ) {
        // Stored before any view is touched, so the listener wired at the end always finds a pass
        // to hand over.
        this.currentPass = addOn

        // Everything but the listener wiring sits under this check, so a pass without an
        // expiration date leaves the badge, expiry line and counters as the previous bind on this
        // reused row left them.
        if (addOn.expirationDate != null) {

            binding.statusTitle.text = addOn.displayName

            // A null status becomes the string "null" here and falls to else, which then shows an
            // empty badge.
            when (addOn.status?.lowercase(Locale.ROOT).toString()) {
                "active" -> {
                    binding.statusValue.text = "Active"

                    binding.statusValue.setTextColor(
                        binding.root.context.resources.getColor(
                            R.color.badge_emphasis_text,
                            null
                        )
                    )

                    binding.statusValue.background = AppCompatResources.getDrawable(
                        binding.root.context,
                        R.drawable.badge_emphasis_success_background
                    )

                    binding.activateButton.visibility = View.GONE
                    binding.usageLayout.visibility = View.VISIBLE
                }
                "pending" -> {
                    // Pending is labelled "Stored" with the neutral badge and, like "activating"
                    // and unmatched statuses, keeps the activate button visible.
                    binding.statusValue.text = "Stored"

                    binding.statusValue.setTextColor(
                        binding.root.context.resources.getColor(
                            R.color.badge_default_generic_text,
                            null
                        )
                    )

                    binding.statusValue.background = AppCompatResources.getDrawable(
                        binding.root.context,
                        R.drawable.badge_default_generic_background
                    )

                    binding.activateButton.visibility = View.VISIBLE
                    binding.usageLayout.visibility = View.VISIBLE
                }
                "expired", "cancelled" -> {
                    // Expired and cancelled passes share the "Expired" label and the error badge,
                    // and hide both the activate button and the usage block.
                    binding.statusValue.text = "Expired"

                    binding.statusValue.setTextColor(
                        binding.root.context.resources.getColor(
                            R.color.badge_emphasis_text,
                            null
                        )
                    )

                    binding.statusValue.background = AppCompatResources.getDrawable(
                        binding.root.context,
                        R.drawable.badge_emphasis_error_background
                    )

                    binding.activateButton.visibility = View.GONE
                    binding.usageLayout.visibility = View.GONE
                }
                "activating" -> {
                    binding.statusValue.text = "Activating"

                    binding.statusValue.setTextColor(
                        binding.root.context.resources.getColor(
                            R.color.badge_default_generic_text,
                            null
                        )
                    )

                    binding.statusValue.background = AppCompatResources.getDrawable(
                        binding.root.context,
                        R.drawable.badge_default_generic_background
                    )

                    // This branch shows the usage layout, like the pending state.
                    binding.activateButton.visibility = View.VISIBLE
                    binding.usageLayout.visibility = View.VISIBLE
                }
                else -> {
                    // Only the match used the lowercased copy, so an unmatched status is shown in
                    // its original case; for example "Suspended" appears as "Suspended".
                    binding.statusValue.text = addOn.status.orEmpty()

                    binding.statusValue.setTextColor(
                        binding.root.context.resources.getColor(
                            R.color.badge_default_generic_text,
                            null
                        )
                    )

                    binding.statusValue.background = AppCompatResources.getDrawable(
                        binding.root.context,
                        R.drawable.badge_default_generic_background
                    )

                    binding.activateButton.visibility = View.VISIBLE
                    binding.usageLayout.visibility = View.VISIBLE
                }
            }

            if (addOn.expirationDate != null) {

                // Date and time come from the same timestamp through two separate MintHelper
                // formatters, and only those two pieces end up bold.
                val expirationDate = MintHelper.formatDate(addOn.expirationDate!!)
                val expirationTime = MintHelper.formatTime(addOn.expirationDate!!)

                // The finished label reads "Expires on <date> at <time>." and each bold span
                // covers its own piece from 0 to its length before being appended.
                val builder = SpannableStringBuilder()

                builder.append("Expires on ")

                val boldStartDate = SpannableString(expirationDate)
                // Exclusive on both ends, so text appended right after it, such as " at ", does
                // not take on the bold style.
                boldStartDate.setSpan(StyleSpan(Typeface.BOLD), 0, boldStartDate.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                builder.append(boldStartDate)

                builder.append(" at ")

                val boldEndDate = SpannableString(expirationTime)
                boldEndDate.setSpan(StyleSpan(Typeface.BOLD), 0, boldEndDate.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                builder.append(boldEndDate)

                builder.append(".")

                binding.statusLabel.text = builder
            }

            // Each service is filled only when its remaining and used values are both present; a
            // missing value leaves that service's views untouched.
            if (addOn.usage != null) {
                val usage = addOn.usage

                // voice
                if (usage?.voice != null &&
                    usage.voice?.remaining != null &&
                    usage.voice?.used != null
                ) {
                    binding.statusMinRemaining.text = MintHelper.formatRoamingPassUsage(
                        usage.voice?.remaining!!
                    )
                    binding.statusMinUsed.text = MintHelper.formatRoamingPassUsage(
                        usage.voice?.used!!
                    )

                    // The warning shows when remaining is at most a fifth of the total: remaining
                    // 20 and used 80 give 20 <= 100 * 0.2 = 20, so it shows; remaining 30 and used
                    // 70 give 30 > 20, so it hides.
                    if (usage.voice?.remaining!! <= (usage.voice?.remaining!! + usage.voice?.used!!) * 0.2) {
                        binding.statusMinWarning.visibility = View.VISIBLE
                    } else {
                        binding.statusMinWarning.visibility = View.GONE
                    }

                    // A pass with no minutes at all hides the whole voice block; without this the
                    // warning above would be the only thing to act on it, because 0 <= 0 makes it
                    // visible.
                    if (usage.voice?.remaining!! == 0.0 && usage.voice?.used!! == 0.0) {
                        binding.statusMinLayout.visibility = View.GONE
                    } else {
                        binding.statusMinLayout.visibility = View.VISIBLE
                    }
                }

                // sms
                if (usage?.sms != null && usage.sms?.remaining != null && usage.sms?.used != null) {
                    binding.statusSmsRemaining.text = MintHelper.formatRoamingPassUsage(
                        usage.sms?.remaining!!
                    )
                    binding.statusSmsUsed.text = MintHelper.formatRoamingPassUsage(
                        usage.sms?.used!!
                    )

                    // SMS uses the same one-fifth warning rule but has no step that hides its
                    // block when both values are zero.
                    if (usage.sms?.remaining!! <= (usage.sms?.remaining!! + usage.sms?.used!!) * 0.2) {
                        binding.statusSmsWarning.visibility = View.VISIBLE
                    } else {
                        binding.statusSmsWarning.visibility = View.GONE
                    }
                }

                // data
                if (usage?.data != null &&
                    usage.data?.remaining != null &&
                    usage.data?.used != null
                ) {
                    // Data amounts are formatted together with the unit reported for them, which
                    // may be null.
                    binding.statusDataRemaining.text = MintHelper.formatRoamingPassDataUsage(
                        usage.data?.remaining!!,
                        usage.data?.unit
                    )
                    binding.statusDataUsed.text = MintHelper.formatRoamingPassDataUsage(
                        usage.data?.used!!,
                        usage.data?.unit
                    )

                    if (usage.data?.remaining!! <= (usage.data?.remaining!! + usage.data?.used!!) * 0.2) {
                        binding.statusDataWarning.visibility = View.VISIBLE
                    } else {
                        binding.statusDataWarning.visibility = View.GONE
                    }

                    // Tested on the sum rather than on each value; for non-negative amounts this
                    // hides the block in the same case as the voice check.
                    if (usage.data?.remaining!! + usage.data?.used!! == 0.0) {
                        binding.statusDataLayout.visibility = View.GONE
                    } else {
                        binding.statusDataLayout.visibility = View.VISIBLE
                    }
                }
            }
        }

        // With a null listener the activate button keeps whatever click handler an earlier bind
        // gave it.
        if (selectListener != null) {
            binding.activateButton.setOnClickListener {
                // The non-null assertion relies on currentPass having been set at the start of
                // bindPlan.
                selectListener(currentPass!!)
            }
        }

    }

    override fun onClick(v: View) {
    }
}
