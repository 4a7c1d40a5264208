/*
 * Renders one month-length plan cell in a horizontal plan picker, filling a selected and an
 * unselected copy of each label so the layout can show whichever matches the checked state.
 * bindPlan is the only entry point: it stores the plan, wires the click to the caller's select
 * callback, sets the checked state, then picks the badge, the monthly price and an optional "Reg."
 * old price from the plan's cost and the LaunchDarklyManager promotion values. After layout, a
 * selected cell reports its horizontal center through selectedPositionListener so a pointer can
 * move under it. A null plan shows a "Not offered" placeholder and skips all of that.
 */
package com.norvator.mint.fragments.activation.dashboard

import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.norvator.mint.R
import com.norvator.mint.baseFiles.ui_utils.MintHelper
import com.norvator.mint.baseFiles.ui_utils.StringUtils
import com.norvator.mint.customcomponents.RippleAnimatedLayout
import com.norvator.mint.databinding.LightDashboardMonthItemBinding
import com.norvator.mint.model.PlanResult
import com.norvator.mint.viewmodels.data.LaunchDarklyManager

/**
 * Holds one cell's binding plus a callback that takes the cell's center x, in the coordinates of
 * its parent, whenever it is clicked or laid out as the selected plan.
 */
class LightDashboardMonthHolder(
    private val binding: LightDashboardMonthItemBinding,
    private val selectedPositionListener: (Float) -> Unit,
) : RecyclerView.ViewHolder(binding.root), View.OnClickListener  {

    private val view get() = binding.root

    init {
        // Until bindPlan installs a plan click listener, a click reaches the empty onClick at the
        // end of the class.
        view.setOnClickListener(this)
    }

    /**
     * Set by each bindPlan call, including to null for a placeholder cell.
     */
    var boundPlan: PlanResult? = null
        private set

    /**
     * Read after layout by reportSelectedPosition, so only the checked cell moves the pointer.
     */
    var selectedPlan: Boolean = false
        private set

    companion object {

        /**
         * Notifies the select callback first, then reports this cell's center; for example x = 100
         * and width = 80 report 140.
         */
        private fun onPlanClicked(
            selectListener: ((PlanResult) -> Unit)?,
            result: PlanResult?,
            holder: LightDashboardMonthHolder,
            view: View,
        ){
            // Only reached from the listener set in bindPlan after its null check, so result is
            // never null here.
            selectListener?.invoke(result!!)
            holder.selectedPositionListener(
                (view.x + (view.width / 2))
            )
        }

        private fun reportSelectedPosition(
            holder: LightDashboardMonthHolder,
        ) {
            // Unselected cells stay silent, so the pointer follows only the selected cell even
            // though every cell posts this check.
            if (holder.selectedPlan) {
                holder.selectedPositionListener((holder.view.x + (holder.view.width / 2)))
            }
        }

        private fun ignoreClick(_v: View?) { }

    }



    /**
     * Each call fully rewrites the cell's text and visibility, so a recycled holder does not keep
     * the previous plan's badge or old price.
     */
    fun bindPlan(
        plan: PlanResult?,
        selectedPlan: Boolean = false,
        selectListener: ((PlanResult) -> Unit)?,
        isPromoted: Boolean = false,
    ) {
        boundPlan = plan
        // A missing plan becomes an unclickable, unchecked placeholder with a 1-month label and
        // "Not offered" price, and the method returns before any selection, promotion or price
        // logic.
        if (plan == null) {
            view.setOnClickListener { ignoreClick(it) }
            (view as RippleAnimatedLayout).isChecked = false
            unselectedIntroOfferText.visibility = View.GONE
            selectedMonthTextView.text = StringUtils.parsePlanSelectionMonthOfferDurationTextSize(view.resources, "1-month")
            unselectedMonthTextView.text = StringUtils.parsePlanSelectionMonthOfferDurationTextSize(view.resources, "1-month")
            unselectedMonthPrice.text = "Not offered"
            selectedMonthPrice.text = "Not offered"
            selectedIntroOfferText.visibility = View.GONE
            selectedOldPrice.visibility = View.GONE
            return
        }
        // With a null selectListener no new click listener is installed here.
        selectListener?.let { listener ->
            view.setOnClickListener {
                onPlanClicked(listener, plan, this, it)
            }
        }
        this.selectedPlan = selectedPlan
        //if null use a different promoDetails
        var promotionDetails = LaunchDarklyManager.instance.promotionDetails.value
        if (promotionDetails==null){
            promotionDetails = LaunchDarklyManager.instance.campusPromotionDetails.value
        }

        // Report the selected position once the view has been laid out
        this.view.post {
            reportSelectedPosition(this)
        }

        (view as RippleAnimatedLayout).isChecked = selectedPlan


        // A promoted plan always gets the "SALE" badge, and its promotion colours decide the badge
        // background.
        if (isPromoted) {
            //trigger for the promo logic
            selectedIntroOfferText.text = "SALE"
            selectedIntroOfferCard.visibility = View.VISIBLE

            // A single background colour is drawn as a gradient whose two ends are the same
            // colour, which gives a flat fill with square corners.
            if (promotionDetails != null && promotionDetails.promoBackgroundColor?.isEmpty() == false){
                //single color
                promoImageBackground.background = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(MintHelper.getColor(promotionDetails.promoBackgroundColor),
                        MintHelper.getColor(promotionDetails.promoBackgroundColor)))
                    .apply { cornerRadius = 0f }
                // The badge text is made see-through so the promotion background behind it shows.
                selectedIntroOfferText.setBackgroundColor(view.context.getColor(R.color.ultraTransparent))
            }else if ((promotionDetails!=null) &&
                (promotionDetails.backgroundGradient != null) &&
                promotionDetails.backgroundGradient!!.isNotEmpty()){
                // Each gradient entry is turned into a colour in list order, top to bottom.
                val setColors = promotionDetails.backgroundGradient!!.map{
                    MintHelper.getColor(it)
                }
                //otherwise it will be a gradient

                promoImageBackground.background = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    setColors.toIntArray()
                )
                    .apply { cornerRadius = 0f } // No Corners
                selectedIntroOfferText.setBackgroundColor(view.context.getColor(R.color.ultraTransparent))
            }


            unselectedIntroOfferText.text ="SALE"
            unselectedIntroOfferText.visibility = View.VISIBLE
        }else{
            // Only a 3-month plan gets the intro badge, with the rafPromo trial callout as its
            // text or "Intro Offer" when that is absent.
            if (plan.cost!!.per == 3) {
                selectedIntroOfferText.text = (LaunchDarklyManager.instance.rafPromo.value?.trial?.callout)?: "Intro Offer"
                selectedIntroOfferCard.visibility = View.VISIBLE
                selectedIntroOfferText.background = AppCompatResources.getDrawable(
                    view.context,
                    R.drawable.rounded_plan_intro_selected_background
                )
                unselectedIntroOfferText.text = (LaunchDarklyManager.instance.rafPromo.value?.trial?.callout)?: "Intro Offer"
                unselectedIntroOfferText.visibility = View.VISIBLE
            } else {
                // INVISIBLE keeps the badge's space, so cells with and without a badge keep the
                // same height.
                selectedIntroOfferCard.visibility = View.INVISIBLE
                unselectedIntroOfferText.visibility = View.INVISIBLE
            }
        }


        selectedMonthTextView.text = StringUtils.parsePlanSelectionMonthOfferDurationTextSize(view.resources, "${plan.cost!!.per}-month" )
        unselectedMonthTextView.text = StringUtils.parsePlanSelectionMonthOfferDurationTextSize(view.resources, "${plan.cost!!.per}-month" )
        // The shown price is per month: the total acquisition amount divided by the number of
        // months, so 4500 over 3 months gives 1500 before conversion to dollars.
        selectedMonthPrice.text = "$" + MintHelper.centsToDollars(plan.cost!!.acquisitionAmount / plan.cost!!.per, true) + "/mo"
        unselectedMonthPrice.text = "$" + MintHelper.centsToDollars(plan.cost!!.acquisitionAmount / plan.cost!!.per, true) + "/mo"

        if (isPromoted){
            val checkoutText = promotionDetails?.checkoutText

            if (checkoutText != null){
                // Clearing the paint flags removes any strike-through left from an earlier
                // binding, because checkout text is a message rather than a crossed-out price.
                selectedOldPrice.paintFlags = 0
                unselectedOldPrice.paintFlags = 0
                selectedOldPrice.text = checkoutText
                unselectedOldPrice.text = checkoutText
                selectedOldPrice.visibility = View.VISIBLE
                unselectedOldPrice.visibility = View.VISIBLE
                // Returning here skips the regular-price rules below, so checkout text always wins
                // over a "Reg." price.
                return
            }
            // Looks up this plan's regular price by its id in the promotion's id-to-price pairs; a
            // plan without an id never matches.
            val regularPrice = promotionDetails?.regularAcquisitionPrices?.firstOrNull{ plan.id != null && it.first == plan.id }?.second
            if (regularPrice != null) {
                // An old price that equals the current acquisition amount is hidden rather than
                // shown crossed out.
                if (plan.cost?.acquisitionAmount != regularPrice) {
                    val showPrice = MintHelper.centsToDollars(regularPrice / plan.cost!!.per, true)
                    selectedOldPrice.text = "Reg. $$showPrice/mo"
                    unselectedOldPrice.text = "Reg. $$showPrice/mo"

                    selectedOldPrice.visibility = View.VISIBLE
                    unselectedOldPrice.visibility = View.VISIBLE

                    selectedOldPrice.setPaintFlags(selectedOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG)
                    unselectedOldPrice.setPaintFlags(selectedOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG)
                } else {
                    selectedOldPrice.visibility = View.GONE
                    unselectedOldPrice.visibility = View.GONE
                }
            } else if (plan.cost?.acquisitionAmount != plan.cost?.amount) {
                val showPrice = MintHelper.centsToDollars(plan.cost!!.amount / plan.cost!!.per, true)
                selectedOldPrice.text = "Reg. $$showPrice/mo"
                unselectedOldPrice.text = "Reg. $$showPrice/mo"

                selectedOldPrice.visibility = View.VISIBLE
                unselectedOldPrice.visibility = View.VISIBLE

                selectedOldPrice.setPaintFlags(selectedOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG)
                unselectedOldPrice.setPaintFlags(selectedOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG)
            } else {
                // acquisition and amount are equal or not enough data - hide extra
                selectedOldPrice.visibility = View.GONE
                unselectedOldPrice.visibility = View.GONE
            }
        } else{
            // Non-promoted plans use the same rule: a crossed-out "Reg." monthly price appears
            // only when the amount and the acquisition amount differ.
            if (plan.cost!!.acquisitionAmount != plan.cost?.amount) {
                val price = MintHelper.centsToDollars(plan.cost!!.amount / plan.cost!!.per, true)
                selectedOldPrice.text = "Reg. $$price/mo"
                unselectedOldPrice.text = "Reg. $$price/mo"

                selectedOldPrice.visibility = View.VISIBLE
                unselectedOldPrice.visibility = View.VISIBLE

                selectedOldPrice.setPaintFlags(selectedOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG)
                unselectedOldPrice.setPaintFlags(selectedOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG)
            } else {
                // acquisition and amount are equal or not enough data - hide extra
                selectedOldPrice.visibility = View.GONE
                unselectedOldPrice.visibility = View.GONE
            }
        }

    }

    /**
     * Each getter reads the view from the binding on every access.
     */
    val promoImageBackground get() = binding.promoImageBackground
    val selectedIntroOfferCard get() = binding.selectedIntroOfferCard
    val selectedIntroOfferText get() = binding.selectedIntroOfferText
    val selectedMonthPrice get() = binding.selectedMonthPrice
    val selectedMonthTextView get() = binding.selectedMonthTextView
    val selectedOldPrice get() = binding.selectedOldPrice
    val unselectedIntroOfferText get() = binding.unselectedIntroOfferText
    val unselectedMonthPrice get() = binding.unselectedMonthPrice
    val unselectedMonthTextView get() = binding.unselectedMonthTextView
    val unselectedOldPrice get() = binding.unselectedOldPrice

    override fun onClick(v: View) { }
}
