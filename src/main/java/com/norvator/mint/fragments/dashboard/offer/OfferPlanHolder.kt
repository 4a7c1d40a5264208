/*
 * Renders one offer plan card in a RecyclerView list. bindPlan takes a MintOfferProduct and writes
 * its data amount, crossed-out full price, discounted price and per-month price into the row
 * views, then styles the card and button. Plans flagged unlimited also show a collapsible section
 * with speed and hotspot caps; whether it is open comes from the caller through
 * expandedUnlimitedPlan. Taps on the select button and on the unlimited title go back to
 * caller-supplied callbacks with the bound plan, so the list owner decides what selection and
 * expansion mean.
 */
package com.norvator.mint.fragments.dashboard.offer

import android.graphics.Paint
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.norvator.mint.R
import com.norvator.mint.baseFiles.ui_utils.MintHelper
import com.norvator.mint.databinding.PlansOfferItemBinding
import com.norvator.mint.model.MintOfferProduct

class OfferPlanHolder(val binding: PlansOfferItemBinding) : RecyclerView.ViewHolder(binding.root),
    View.OnClickListener {


    /**
     * Each view reference here is a lazy alias of the binding, resolved on first access;
     * rootLayout is first touched in init.
     */
    private val unlimitedCapHotspot by lazy {
        binding.unlimitedCapHotspot
    }

    val dataText by lazy {
        binding.dataText
    }

    val cellLayout by lazy {
        binding.cellLayout
    }

    val dataTitleText by lazy {
        binding.dataTitleText
    }

    private val unlimitedLayoutTitle by lazy {
        binding.unlimitedLayoutTitle
    }

    private val rootLayout by lazy {
        binding.root
    }

    val unlimitedLayout by lazy {
        binding.unlimitedLayout
    }

    val unlimitedLayoutText by lazy {
        binding.unlimitedLayoutText
    }

    val bottomLayout by lazy {
        binding.bottomLayout
    }

    val oldValueText by lazy {
        binding.oldValueText
    }

    val valueText by lazy {
        binding.valueText
    }

    val priceText by lazy {
        binding.priceText
    }

    val monthText by lazy {
        binding.monthText
    }

    val selectButton by lazy {
        binding.selectButton
    }

    /**
     * Holds the last plan passed to bindPlan, and is set even when that plan is null.
     */
    var boundPlan: MintOfferProduct? = null

    /**
     * When plan is null this only records boundPlan, so the views keep whatever an earlier bind
     * wrote. Each click listener is attached only when its callback is non-null.
     */
    fun bindPlan(
        plan: MintOfferProduct?,
        expandedUnlimitedPlan: Boolean = false,
        selectListener: ((MintOfferProduct) -> Unit)?,
        unlimitedDetailsListener: ((MintOfferProduct) -> Unit)? = null
    ) {
        boundPlan = plan
        plan?.let {
            selectListener?.let { listener ->
                selectButton.setOnClickListener {
                    selectListener.invoke(plan)
                }
            }

            unlimitedDetailsListener?.let { listener ->
                if (it.data.isUnlimited == true) {
                    unlimitedLayoutTitle.setOnClickListener {
                        unlimitedDetailsListener.invoke(plan)
                    }
                }
            }


            val cost = plan.cost
            val discountedCost = plan.discountedCost
            // Per-month values divide the whole-term cost by duration; for example, a cost of 9000
            // over a duration of 3 gives 3000 per month before formatting.
            val perMonthValue = cost / plan.duration
            val perMonthValueDiscount = discountedCost / plan.duration
            // Per-month price from the discounted cost. The trailing "/" is followed by the
            // separate month text.
            val monthlyNewCost = "$" + MintHelper.centsToDollars(perMonthValueDiscount, true) + "/"
            // isUnnecessary is checked before isUnlimited; a capped plan with value 5 and unit GB
            // shows "5 GB".
            val dataText =
                if (plan.isUnnecessary == true) "UNESSRY" else if (plan.data.isUnlimited == true) "UNLTD" else "${plan.data.value} ${plan.data.unit}"

            // Unlimited plans show the bottom section and the title "Data"; other plans hide both
            // the bottom section and the expandable section.
            if (plan.data.isUnlimited == true) {
                this.dataTitleText.text = "Data"
                this.bottomLayout.visibility = View.VISIBLE

                val unlimitedDataCapLTE = plan.data.unlimitedDataCapLTE
                val unlimitedDataCapTetherLTE = plan.data.unlimitedDataCapTetherLTE

                // Only filled when the cap is present. Otherwise the text is cleared.
                if (unlimitedDataCapLTE != null) {
                    val unlimitedLayoutTextData =
                        "Using > $unlimitedDataCapLTE" + "GB/mo will result in lower speeds. Video @ 480p."
                    this.unlimitedLayoutText.text = unlimitedLayoutTextData
                } else {
                    this.unlimitedLayoutText.text = ""
                }

                if (unlimitedDataCapTetherLTE != null) {
                    // The hotspot line follows the same clear-on-null rule, so a recycled row does
                    // not keep a cap from an earlier unlimited plan.
                    val unlimitedHotspotData = "• $unlimitedDataCapTetherLTE" + "GB hotspot data"
                    this.unlimitedCapHotspot.text = unlimitedHotspotData
                } else {
                    this.unlimitedCapHotspot.text = ""
                }

                // Expanded shows the up arrow and the cap details; collapsed shows the down arrow
                // and uses GONE, so the section takes no space in the layout.
                if (expandedUnlimitedPlan) {
                    unlimitedLayoutTitle.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_expand_less_black_24dp,
                        0
                    )
                    unlimitedLayout.visibility = View.VISIBLE

                } else {
                    unlimitedLayoutTitle.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_expand_more_24px,
                        0
                    )
                    unlimitedLayout.visibility = View.GONE
                }
            } else {
                this.dataTitleText.text = "5G • 4G LTE/mo"
                this.bottomLayout.visibility = View.GONE
                this.unlimitedLayout.visibility = View.GONE
            }
            val planOldValue = "$" + MintHelper.centsToDollars(cost, true)
            val planPrice = "$" + MintHelper.centsToDollars(discountedCost, true)

            // OR-ing the flag keeps the paint's other flags and has no further effect when a
            // rebound row already has it set.
            this.oldValueText.setPaintFlags(this.oldValueText.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG)
            this.oldValueText.text = planOldValue
            this.oldValueText.visibility = View.VISIBLE

            this.valueText.text = planPrice
            this.valueText.visibility = View.VISIBLE


            // Button and card styling is reset to the enabled default on every non-null bind, so a
            // recycled row does not keep an earlier look.
            this.selectButton.background = ResourcesCompat.getDrawable(
                rootLayout.resources,
                R.drawable.default_state_button,
                null
            )
            this.selectButton.isEnabled = true
            this.selectButton.text = "Select"

            cellLayout.background = ResourcesCompat.getDrawable(
                rootLayout.resources,
                R.drawable.rounded_plan_selection_background,
                null
            )
            cellLayout.elevation = 8f
            priceText.setTextColor(rootLayout.resources.getColor(R.color.mintGreen, null))
            this.dataText.setTextColor(rootLayout.resources.getColor(R.color.text_dark_gray, null))

            this.valueText.setTextColor(
                rootLayout.resources.getColor(
                    R.color.mintGreen,
                    null
                )
            )
            this.monthText.setTextColor(
                rootLayout.resources.getColor(
                    R.color.mintGreen,
                    null
                )
            )
            this.dataTitleText.setTextColor(
                rootLayout.resources.getColor(
                    R.color.text_light_gray,
                    null
                )
            )

            this.selectButton.setTextColor(rootLayout.resources.getColor(R.color.White, null))

            priceText.text = monthlyNewCost
            this.dataText.text = dataText
        }
    }


    /**
     * Root clicks arrive here and are ignored; only the select button and the unlimited title
     * react to taps.
     */
    override fun onClick(v: View) {}

    /**
     * Registers the holder itself as the root click listener, once per inflated view.
     */
    init {
        this.rootLayout.setOnClickListener(this)
    }
}
