/*
 * Fills one plan card in a list from a PlanResult and an optional PlanDiscountResult. bindPlan
 * stores both in fields, then updateUi runs four setters that read the derived price getters, so
 * the fields must be set before updateUi runs. Each getter prefers the discount-plan figure and
 * falls back to the plan's own cost when no discount is stored. setDiscount swaps in a discount
 * later and redraws the same views.
 */
package com.norvator.mint.fragments.manage_plan

import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.norvator.mint.R
import com.norvator.mint.baseFiles.ui_utils.MintHelper
import com.norvator.mint.databinding.MhiPlansItemBinding
import com.norvator.mint.model.PlanDiscountResult
import com.norvator.mint.model.PlanResult
import com.norvator.mint.tracking.PlanEventTracker

class MhiPlanHolder(val parentScreenName: String, val binding: MhiPlansItemBinding) :
  RecyclerView.ViewHolder(binding.root), View.OnClickListener {
  /**
   * The init block sets the holder as the click listener; bindPlan replaces it whenever a select
   * listener is given.
   */
  init {
    rootLayout.setOnClickListener(this)
  }

  private val rootLayout: ConstraintLayout
    get() = binding.root

  private var plan: PlanResult? = null

  private var discount: PlanDiscountResult? = null

  fun bindPlan(plan: PlanResult?, selectedPlan: Boolean = false, promotedPlan: Boolean = false, isCurrent: Boolean = false, discount: PlanDiscountResult?, selectListener: ((plan: PlanResult) -> Unit)?) {
    this.plan = plan
    this.discount = discount
    // If plan or its cost is null, nothing below runs, so the card's views keep whatever an
    // earlier bind left in them.
    plan?.cost?.apply {
      selectListener?.let {
        // The tap is tracked first and then handed to the listener; the element text uses the
        // plan's month count, for example "12 Months".
        rootLayout.setOnClickListener { view ->
          PlanEventTracker.getInstance()
            .elementTappedEvent(
              elementText = "${plan.cost!!.per} Months",
              parentContainerId = view.context.resources.getResourceName(view.id),
              destinationScreenName = parentScreenName,
              originScreenName = parentScreenName,
            )
          selectListener(plan)
        }
      }

      // The price text is refreshed before the promo and selection visuals are toggled.
      updateUi()

      // INVISIBLE rather than GONE keeps the promo slot's space, so cards stay the same height
      // whether promoted or not.
      if (promotedPlan) {
        binding.promoPlaceholder.visibility = View.VISIBLE
      } else {
        binding.promoPlaceholder.visibility = View.INVISIBLE
      }

      if (selectedPlan) {
        binding.selectedImage.visibility = View.VISIBLE
        binding.cellContentLayout.background = AppCompatResources.getDrawable(rootLayout.context, R.drawable.rounded_mhi_plan_selected_background)
      } else {
        binding.selectedImage.visibility = View.GONE
        binding.cellContentLayout.background = AppCompatResources.getDrawable(rootLayout.context, R.drawable.rounded_mhi_plan_unselected_background)
      }

      if (isCurrent) {
        binding.currentPlanBackground.visibility = View.VISIBLE
      } else {
        binding.currentPlanBackground.visibility = View.GONE
      }
    }
  }

  /**
   * Struck-through monthly price: discount cost over months when a discount is stored, otherwise
   * the plan's full amount over months.
   */
  val beforeDiscountPerMonthCost: Double?
    get() = preDiscountPerMonthWithDiscountPlan ?: preDiscountPerMonthWithoutDiscountPlan

  val userPurchaseCostWithDiscountPlan: Double?
    get() {
      val discountPlan = discount ?: return null
      val yourPlan = plan ?: return null
      val cost = yourPlan.cost ?: return null

      fun preDiscountTotal(): Double {
        return discountPlan.cost
      }

      fun totalDiscount(): Double {
        return discountPlan.totalDiscountAmount
      }

      fun monthCount(): Int {
        return cost.per
      }

      // Both the total and the discount are spread over the months; for example cost 3000,
      // discount 600 and 12 months give 250 - 50 = 200.
      val total = preDiscountTotal() / monthCount()
      val discountRate = totalDiscount() / monthCount()
      return total - discountRate
    }

  /**
   * Monthly price before a discount, taken from the discount's cost; for example 3000 over 12
   * months gives 250.
   */
  val preDiscountPerMonthWithDiscountPlan: Double? get() {
    discount?.let { d ->
      plan?.let { p ->
        p.cost?.let {
          return d.cost / (it.per ?: 1)
        }
      }
    }

    return null
  }

  val preDiscountPerMonthWithoutDiscountPlan: Double?
    get() {
      val plan = plan
      if (plan?.cost != null ) {
        val discountedAmount = plan.cost?.discountedAmount
        val normalAmount = plan.cost!!.amount
        val amount = discountedAmount ?: normalAmount
        val preDiscountAmount = plan.cost!!.amount
        // Non-null only when a discounted amount exists and differs from the full amount; for
        // example amount 4500, discountedAmount 3000 and 3 months give 1500. A plan without a
        // discounted amount yields null.
        if (amount != preDiscountAmount) return preDiscountAmount / plan.cost!!.per
      }
      return null
    }

  /**
   * Monthly saving shown on the promo tag; for example a total discount of 600 over 12 months
   * gives 50.
   */
  val promoTagAmount: Double?
    get() {
      return if (discount != null && plan != null) {
        discount?.totalDiscountAmount?.div(if(plan?.cost?.per == null) 1 else plan?.cost!!.per)
      } else {
        null
      }
    }

  val upFrontCostWithDiscountPlan: Double?
    get() {
      val discountPlan = discount ?: return null
      plan ?: return null

      fun upFrontCost() : Double {
        return discountPlan.cost
      }

      fun totalDiscount() : Double {
        return discountPlan.totalDiscountAmount
      }

      // For example, a discount cost of 3000 minus a 600 discount gives 2400 due upfront.
      return upFrontCost() - totalDiscount()
    }

  val upFrontCostWithoutDiscountPlan: Double?
    get() {
      val cost = plan?.cost ?: return null
      // The discounted amount wins over the full amount when both exist.
      return cost.discountedAmount ?: cost.amount
    }

  val userPurchaseCostWithoutDiscountPlan: Double?
    get() {
      val cost = plan?.cost ?: return null
      val amount = cost.discountedAmount ?: cost.amount
      // For example, a discounted amount of 3000 over 3 months gives 1000 per month.
      return amount / cost.per
    }

  /**
   * The discount-plan value wins; the plan's own cost is used only when the discount, plan or cost
   * is missing.
   */
  val userPurchaseCost: Double?
    get() = userPurchaseCostWithDiscountPlan ?: userPurchaseCostWithoutDiscountPlan

  fun setBeforeDiscountPerMonthCost(costBeforeDiscountPerMonth: Double?) {
    if (costBeforeDiscountPerMonth != null) {
      val text = "${MintHelper.centsToDollarsWithSign(costBeforeDiscountPerMonth, true)}/mo"
      val spannableString = SpannableString(text)
      val startIndex = 0
      val endIndex = startIndex + spannableString.length
      // The span runs from index 0 to the full length, so the whole "/mo" price is struck through.
      spannableString.setSpan(StrikethroughSpan(), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
      binding.priceOriginalText.text = spannableString
      binding.priceOriginalText.visibility = View.VISIBLE
    } else {
      binding.priceOriginalText.visibility = View.GONE
    }
  }

  /**
   * Re-runs updateUi so every price view reflects the new discount at once.
   */
  fun setDiscount(discount: PlanDiscountResult) {
    this.discount = discount
    updateUi()
  }

  fun setMonthsOfPlan() {
    val cost = this.plan?.cost ?: return
    binding.titleMonthsValue.text = cost.per.toString()
    // The label is chosen as a plural by month count, so 1 and 12 can get different words.
    binding.titleMonthsLabel.text = binding.root.resources.getQuantityString(R.plurals.mhi_plan_months_label, cost.per)
  }

  fun setPriceViews() {
    val beforeDiscountCost = beforeDiscountPerMonthCost
    val cost = userPurchaseCost
    // The old price is struck through only when it differs from the price paid; when equal or null
    // it is hidden.
    if (beforeDiscountCost != null && beforeDiscountCost != cost) {
      setBeforeDiscountPerMonthCost(beforeDiscountCost)
    } else {
      setBeforeDiscountPerMonthCost(null)
    }
    if (cost != null) {
      setUserPurchaseCost(cost)
    }
  }

  fun setPromoTag() {
    val amount = promoTagAmount
    // The tag is shown only for positive savings; zero or null hides it.
    if (amount != null && amount > 0) {
      binding.promoCardTag.visibility = View.VISIBLE
      binding.promoCardTag.text = "Save $${MintHelper.centsToDollars(amount, false)}/mo"
    } else {
      binding.promoCardTag.visibility = View.GONE
    }
  }

  fun setUpFrontCost() {
    // When a discount is stored its net upfront cost is shown; otherwise the plan's discounted or
    // full amount is used.
    val cost = upFrontCostWithDiscountPlan ?: upFrontCostWithoutDiscountPlan
    if (cost != null) {
      binding.priceFullText.text = "$${MintHelper.centsToDollars(cost, true)} due upfront"
    }
  }

  /**
   * A null cost leaves the previous text in place.
   */
  fun setUserPurchaseCost(monthlyCost: Double?) {
    if (monthlyCost != null) {
      val text = "$${MintHelper.centsToDollars(monthlyCost, true)}/mo"
      binding.priceRealText.text = text
    }
  }

  /**
   * Each setter reads the current plan and discount fields and writes only its own views.
   */
  fun updateUi() {
    setUpFrontCost()
    setPriceViews()
    setMonthsOfPlan()
    setPromoTag()
  }

  override fun onClick(v: View) {

  }
}
