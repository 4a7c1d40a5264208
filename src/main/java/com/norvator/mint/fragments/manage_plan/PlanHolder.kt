/*
 * Renders one plan card in a RecyclerView list. The adapter calls bindPlan with a PlanResult and
 * state flags. bindPlan stores the plan and wires the select and unlimited-details callbacks. It
 * builds the price, data and value strings through MintHelper, then sets visibility, drawables and
 * colors for one of three card states: current, prevented or selectable. Every view is reached
 * through getters on the shared binding. Holders are reused by RecyclerView, so each bind with a
 * non-null plan sets text, visibility and color again on the views it styles.
 */
package com.norvator.mint.fragments.manage_plan

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.norvator.mint.R
import com.norvator.mint.baseFiles.ui_utils.MintHelper
import com.norvator.mint.databinding.PlansItemBinding
import com.norvator.mint.model.PlanResult

/**
 * Holds the inflated PlansItemBinding and exposes its views. The holder also registers itself as
 * the click listener of the root layout.
 */
class PlanHolder(val binding: PlansItemBinding) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

    /**
     * Each view property is a getter that reads the binding on every access; none of them caches a
     * view of its own.
     */
    private val selectButton: AppCompatButton
        get() = binding.selectButton

    private val priceText: TextView
        get() = binding.priceText

    private val valueText: AppCompatTextView
        get() = binding.valueText

    private val monthText: TextView
        get() = binding.monthText

    private val dataText: TextView
        get() = binding.dataText

    private val dataTitleText: TextView
        get() = binding.dataTitleText

    private val cellLayout : LinearLayout
        get() = binding.cellLayout

    private val rootLayout : LinearLayout
        get() = binding.root

    private val unlimitedLayout : LinearLayout
        get() = binding.unlimitedLayout

    private val unlimitedLayoutTitle : TextView
        get() = binding.unlimitedLayoutTitle

    /**
     * unlimitedCapTitle, unlimitedCapVideo and costcoPlanLabel are public, so code outside the
     * holder can reach them. The other views are private.
     */
    val unlimitedCapTitle : TextView
        get() = binding.unlimitedCapTitle

    private val unlimitedCapLTE : TextView
        get() = binding.unlimitedCapLTE

    private val unlimitedCapHotspot : TextView
        get() = binding.unlimitedCapHotspot

    val unlimitedCapVideo : TextView
        get() = binding.unlimitedCapVideo

    val costcoPlanLabel : TextView
    get() = binding.costcoPlanLabel

    /**
     * Holds the plan passed to the latest bindPlan call, and it is set even when that plan is
     * null.
     */
    var plan: PlanResult? = null

    /**
     * Receives clicks on the root layout through the listener set in init. The body is empty, so
     * those clicks have no effect here.
     */
    override fun onClick(v: View) {
    }

     init {
        rootLayout.setOnClickListener(this)
    }

    /**
     * monthlyDiscount is read as cents and passed to centsToDollars. isFamily switches the Costco
     * wording between "Their" and "Your". expandedUnlimitedPlan controls whether the unlimited
     * detail block is open.
     */
    fun bindPlan(plan: PlanResult?,
                 currentPlan: Boolean = false,
                 nextPlan: Boolean = false,
                 preventedPlan: Boolean = false,
                 expandedUnlimitedPlan: Boolean = false,
                 isCurrentPlanCostco: Boolean = false,
                 monthlyDiscount: Int? = null,
                 isFamily: Boolean = false,
                 selectListener: ((PlanResult) -> Unit)?,
                 unlimitedDetailsListener: ((PlanResult) -> Unit)? = null) {

        this.plan = plan
        // When plan is null, only the plan field changes, and every view keeps what an earlier
        // bind set.
        if (plan != null) {
            // When selectListener is null, no listener is set here, so the button keeps whatever
            // listener it already had.
            if (selectListener != null) {
                selectButton.setOnClickListener {
                    selectListener(plan!!)
                }
            }
            // The details callback is attached only to plans with unlimited LTE, because only
            // those show unlimitedLayoutTitle.
            if (unlimitedDetailsListener != null && plan!!.data?.unlimitedLTE == true) {
                unlimitedLayoutTitle.setOnClickListener{
                    unlimitedDetailsListener(plan!!)
                }
            }

            // A contract plan uses cost.discountedAmount when present and otherwise uses
            // cost.amount. A non-contract plan always uses cost.amount. For example, a contract
            // with amount 4500 and discountedAmount 4000 gives 4000. If cost or amount is missing,
            // the !! operator throws.
            val finalPrice = if (plan?.contractDisplayName != null) {//if it is a contract
                if (plan?.cost?.discountedAmount != null) { //and if it has a direct discountedAmount
                    plan?.cost?.discountedAmount!!
                } else {//if it doesn't have a direct discounted amount
                    plan?.cost?.amount!!
                }
            } else { //if it's not a contract
                plan?.cost?.amount!!
            }

            // Divides the total by cost.per, which the value text below shows as a number of
            // months. For example, 4500 with per 3 gives 1500, shown as "$" plus the converted
            // dollars and a trailing "/".
            val realPrice = (finalPrice / plan.cost!!.per)

            var text_price = "$" + MintHelper.centsToDollars(realPrice, true) + "/"
            // The checks run in order. Unlimited plus isUnnecessary gives "UNESSRY", unlimited
            // alone gives "UNLTD", and anything else shows capLTE converted to GB. That last case
            // needs plan.data to be non-null.
            val text_data: String = if (plan.data?.unlimitedLTE == true && plan.isUnnecessary == true) {
                "UNESSRY"
            } else if (plan.data?.unlimitedLTE == true) {
                "UNLTD"
            } else {
                MintHelper.mbsToGbs(plan.data!!.capLTE)+"GB"
            }

            var text_value: String

            // For unlimited plans, the plain data title is hidden and the expandable title is
            // shown. The bullet lines list the LTE cap and the hotspot cap in GB.
            if (plan.data?.unlimitedLTE == true) {
                dataTitleText.visibility = View.GONE
                unlimitedLayoutTitle.visibility = View.VISIBLE

                unlimitedCapLTE.text = "\u2022 " + MintHelper.mbsToGbs(plan.data!!.capLTE) + "GB of 5G \u2022 4G LTE data"
                unlimitedCapHotspot.text = "\u2022 " + MintHelper.mbsToGbs(plan.data!!.capTetherLTE) + "GB of hotspot data"

                // The arrow drawable on the right of the title matches the open or closed state of
                // the unlimited block.
                if (expandedUnlimitedPlan) {
                    unlimitedLayoutTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_expand_less_black_24dp, 0)

                    unlimitedLayout.visibility = View.VISIBLE
                } else {
                    unlimitedLayoutTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_expand_more_24px, 0)

                    unlimitedLayout.visibility = View.GONE
                }
            } else {
                // For limited plans, both unlimited views are hidden, so a holder reused from an
                // unlimited card does not keep showing them.
                dataTitleText.visibility = View.VISIBLE
                dataTitleText.text = "5G • 4G LTE/mo"
                unlimitedLayoutTitle.visibility = View.GONE
                unlimitedLayout.visibility = View.GONE
            }

            // There are three wordings. A non-contract plan gives "Total $45.00". A contract with
            // a renewal count and a cost gives "$45.00 every 3 mos" when per is 3. Any other
            // contract gives "$45.00 per payment".
            text_value = if (plan.contractDisplayName == null) {
                "Total $" + MintHelper.centsToDollars(finalPrice, true)
            } else if (plan.contractRenewalPeriodCount != null && plan.cost != null){
                "$" + MintHelper.centsToDollars(finalPrice, true)+" every " + plan.cost?.per + " mos"
            } else{
                "$" + MintHelper.centsToDollars(finalPrice, true)+" per payment"
            }
            
            valueText.text=text_value
            valueText.visibility=View.VISIBLE

            // The current state is checked before the prevented state, so a plan flagged as both
            // is styled as current. The current card is flat with white text and white warning
            // icon.
            if (currentPlan) {
                selectButton.isEnabled = true
                if (currentPlan) {
                    selectButton.text = "Current"
                }

                cellLayout.background = ResourcesCompat.getDrawable(rootLayout.resources, R.drawable.rounded_current_plan_background, null)
                cellLayout.elevation = 0F
                priceText.setTextColor(rootLayout.resources.getColor(R.color.White, null))
                dataText.setTextColor(rootLayout.resources.getColor(R.color.White, null))
                valueText.setTextColor(rootLayout.resources.getColor(R.color.White, null))
                monthText.setTextColor(rootLayout.resources.getColor(R.color.White, null))
                dataTitleText.setTextColor(rootLayout.resources.getColor(R.color.White, null))
                unlimitedLayoutTitle.setTextColor(rootLayout.resources.getColor(R.color.White, null))
                unlimitedCapTitle.setTextColor(rootLayout.resources.getColor(R.color.White, null))
                unlimitedCapLTE.setTextColor(rootLayout.resources.getColor(R.color.White, null))
                unlimitedCapHotspot.setTextColor(rootLayout.resources.getColor(R.color.White, null))
                unlimitedCapVideo.setTextColor(rootLayout.resources.getColor(R.color.White, null))

                costcoPlanLabel.setTextColor(rootLayout.resources.getColor(R.color.White, null))
                costcoPlanLabel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_warning_white_24px, 0,0,0)

                selectButton.setTextColor(rootLayout.resources.getColor(R.color.text_dialog_medium, null))
            } else if (preventedPlan == true){
                selectButton.background = ResourcesCompat.getDrawable(rootLayout.resources, R.drawable.default_state_button, null)
                selectButton.isEnabled = false
                selectButton.text = "Select"

                cellLayout.background = ResourcesCompat.getDrawable(rootLayout.resources, R.drawable.rounded_plan_inactive_background, null)
                cellLayout.elevation = 0F
                priceText.setTextColor(rootLayout.resources.getColor(R.color.text_light_gray, null))
                dataText.setTextColor(rootLayout.resources.getColor(R.color.text_light_gray, null))
                valueText.setTextColor(rootLayout.resources.getColor(R.color.text_light_gray, null))
                monthText.setTextColor(rootLayout.resources.getColor(R.color.text_light_gray, null))
                dataTitleText.setTextColor(rootLayout.resources.getColor(R.color.text_light_gray, null))
                unlimitedLayoutTitle.setTextColor(rootLayout.resources.getColor(R.color.text_light_gray, null))
                unlimitedCapTitle.setTextColor(rootLayout.resources.getColor(R.color.text_light_gray, null))
                unlimitedCapLTE.setTextColor(rootLayout.resources.getColor(R.color.text_light_gray, null))
                unlimitedCapHotspot.setTextColor(rootLayout.resources.getColor(R.color.text_light_gray, null))
                unlimitedCapVideo.setTextColor(rootLayout.resources.getColor(R.color.text_light_gray, null))

                costcoPlanLabel.setTextColor(rootLayout.resources.getColor(R.color.text_medium_gray, null))
                costcoPlanLabel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_warning_24px, 0,0,0)

                selectButton.setTextColor(rootLayout.resources.getColor(R.color.text_dialog_medium, null))
            } else {
                // A selectable plan gets an enabled "Select" button, elevation 8 and green price,
                // value and month text.
                selectButton.background = ResourcesCompat.getDrawable(rootLayout.resources, R.drawable.default_state_button, null)
                selectButton.isEnabled = true
                selectButton.text = "Select"

                cellLayout.background = ResourcesCompat.getDrawable(rootLayout.resources, R.drawable.rounded_plan_selection_background, null)
                cellLayout.elevation = 8F
                priceText.setTextColor(rootLayout.resources.getColor(R.color.mintGreen, null))
                dataText.setTextColor(rootLayout.resources.getColor(R.color.text_dark_gray, null))
                valueText.setTextColor(rootLayout.resources.getColor(R.color.mintGreen, null))
                monthText.setTextColor(rootLayout.resources.getColor(R.color.mintGreen, null))

                dataTitleText.setTextColor(rootLayout.resources.getColor(R.color.text_light_gray, null))
                unlimitedLayoutTitle.setTextColor(rootLayout.resources.getColor(R.color.text_medium_gray, null))
                unlimitedCapTitle.setTextColor(rootLayout.resources.getColor(R.color.text_light_gray, null))
                unlimitedCapLTE.setTextColor(rootLayout.resources.getColor(R.color.text_light_gray, null))
                unlimitedCapHotspot.setTextColor(rootLayout.resources.getColor(R.color.text_light_gray, null))
                unlimitedCapVideo.setTextColor(rootLayout.resources.getColor(R.color.text_light_gray, null))

                costcoPlanLabel.setTextColor(rootLayout.resources.getColor(R.color.text_medium_gray, null))
                costcoPlanLabel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_warning_24px, 0,0,0)


                selectButton.setTextColor(rootLayout.resources.getColor(R.color.White, null))
            }

            // The Costco label shows for plans whose metadata marks them as Costco. It also shows
            // for Unnecessary plans when the current plan is a Costco plan.
            var isCostcoPlan = plan.metadata?.isCostcoPlan == true
            if (isCostcoPlan || (isCurrentPlanCostco && plan.isUnnecessary == true)) {
                // When monthlyDiscount is null, the !! throws, and the catch falls back to the
                // same sentence without a dollar amount.
                try {
                    if (isFamily) {
                        costcoPlanLabel.text = "Their exclusive $" + MintHelper.centsToDollars(monthlyDiscount!!, true) + "/mo Costco discount applies only to the 3, 6 or 12-month Unnecessary Plan."
                    } else {
                        costcoPlanLabel.text = "Your exclusive $" + MintHelper.centsToDollars(monthlyDiscount!!, true) + "/mo Costco discount applies only to the 3, 6 or 12-month Unnecessary Plan."
                    }
                } catch (e: Exception) {
                    if (isFamily) {
                        costcoPlanLabel.text = "Their exclusive Costco discount applies only to the 3, 6 or 12-month Unnecessary Plan."
                    } else {
                        costcoPlanLabel.text = "Your exclusive Costco discount applies only to the 3, 6 or 12-month Unnecessary Plan."
                    }
                }
                costcoPlanLabel.visibility = View.VISIBLE
            } else {
                // The label is hidden for every other plan, so a reused holder does not keep an
                // earlier Costco message.
                costcoPlanLabel.visibility = View.GONE
            }

            // The price and data strings built above are assigned only at the end of the non-null
            // branch.
            priceText.text = text_price
            dataText.text = text_data
        }
    }
}
