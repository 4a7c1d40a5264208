/*
 * Shows the confirmation screen for buying a plan add-on: the product, a cost summary (item cost,
 * recovery fee, taxes, wallet deduction, total) and the payment method, and starts the purchase.
 * All data comes from two activity-scoped view models, CustomizePlanViewModel and
 * PaymentViewModel. Observers registered in onViewCreated react to their LiveData: the selected
 * add-on goes to bindAddOnDetails, the checkout result goes through onCheckoutPlanChanges to
 * updateSummary, and billing or split-payment changes go to updatePaymentDisplay and
 * showNoPaymentState. Every view is reached through getBinding, which only works between
 * onCreateView and onDestroyView. The noPaymentMethods flag is shared between these paths and is
 * reset in onResume. The selected add-on and wallet amount are saved with the instance state and
 * re-checked out on restore.
 */
package com.norvator.mint.fragments.customize

import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvator.mint.MainActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.MintBaseFragment
import com.norvator.mint.baseFiles.MintBasePurchaseViewModelData
import com.norvator.mint.baseFiles.ui_utils.CreditCardType
import com.norvator.mint.baseFiles.ui_utils.MintHelper
import com.norvator.mint.databinding.FragmentPlanPurchaseBinding
import com.norvator.mint.fragments.manage_plan.TaxesDataAdapter
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.fragments.manage_plan.popBackStackToOrBack
import com.norvator.mint.fragments.payment.FeesAndTaxesBottomSheetDialogFragment
import com.norvator.mint.model.AddOn
import com.norvator.mint.model.CheckoutResult
import com.norvator.mint.tracking.AccountManagementTrackingManager
import com.norvator.mint.tracking.EventPropertyValue
import com.norvator.mint.viewmodels.customize_plan.CustomizePlanViewModel
import com.norvator.mint.viewmodels.manage_plan.CheckoutType
import com.norvator.mint.viewmodels.payment.PaymentViewModel

class PurchaseFragment : MintBaseFragment() {
    /**
     * Built in onViewCreated; lays out the tax breakdown list vertically.
     */
    lateinit var taxesLayoutManager: LinearLayoutManager
    /**
     * Holds the tax lines shown in taxView. They are reloaded from the credit-card or
     * split-payment tax array whenever the checkout or the split choice changes.
     */
    lateinit var taxesAdapter: TaxesDataAdapter
    /**
     * Non-null only between onCreateView and onDestroyView. Every view property below goes through
     * getBinding, so touching one outside that window throws.
     */
    private var binding: FragmentPlanPurchaseBinding? = null
    /**
     * Once true, stops the checkout and billing observers from calling showNoPaymentState again.
     * showNoPaymentState sets it when the wallet can't cover the total; onResume clears it.
     */
    var noPaymentMethods = false
    /**
     * Raw checkout type from the navigation arguments, read in onViewCreated. It is converted with
     * CheckoutType.fromInt where needed and passed unchanged to the add-payment navigation action.
     */
    var type = 0

    /**
     * Every property in this block re-reads the binding on each access rather than caching a view,
     * so none of them keeps a destroyed view alive.
     */
    private val collapsingToolbarLayout get() = getBinding().collapsingToolbarLayout
    private val purchaseProductCollapsedBackButton
        get() = getBinding().purchaseProductCollapsedBackButton
    private val purchaseProductOverviewEditImage
        get() = getBinding().purchaseProductOverviewEditImage
    private val purchaseProductOverviewTitle
        get() = getBinding().purchaseProductOverviewTitle
    private val purchaseProductOverviewSubtitle
        get() = getBinding().purchaseProductOverviewSubtitle
    private val purchaseSummaryOverview get() = getBinding().purchaseSummaryOverview
    private val purchaseSummaryOverviewLoader get() = getBinding().purchaseSummaryOverviewLoader
    private val purchaseSummaryOverviewPlanCostValue
        get() = getBinding().purchaseSummaryOverviewPlanCostValue
    private val purchaseSummaryOverviewRecovery
        get() = getBinding().purchaseSummaryOverviewRecovery
    private val purchaseSummaryOverviewRecoveryValue
        get() = getBinding().purchaseSummaryOverviewRecoveryValue
    private val purchaseSummaryOverviewWalletBalanceValue
        get() = getBinding().purchaseSummaryOverviewWalletBalanceValue
    private val purchaseSummaryOverviewWalletBalance
        get() = getBinding().purchaseSummaryOverviewWalletBalance
    private val purchaseSummaryOverviewRecoveryTitle
        get() = getBinding().purchaseSummaryOverviewRecoveryTitle
    private val purchaseSummaryOverviewTotalTax
        get() = getBinding().purchaseSummaryOverviewTotalTax
    private val purchaseSummaryOverviewTotalTaxValue
        get() = getBinding().purchaseSummaryOverviewTotalTaxValue
    private val purchaseSummaryOverviewTotalTaxTitle
        get() = getBinding().purchaseSummaryOverviewTotalTaxTitle
    private val taxView
        get() = getBinding().taxView
    private val purchaseSummaryOverviewTotalValue
        get() = getBinding().purchaseSummaryOverviewTotalValue
    private val purchaseSummaryOverviewRenewalBalance
        get() = getBinding().purchaseSummaryOverviewRenewalBalance
    private val purchaseSummaryOverviewTotal
        get() = getBinding().purchaseSummaryOverviewTotal
    private val purchasePaymentOverviewLoader
        get() = getBinding().purchasePaymentOverviewLoader
    private val purchasePaymentOverview
        get() = getBinding().purchasePaymentOverview
    private val purchasePaymentTitle get() = getBinding().purchasePaymentTitle
    private val purchasePaymentCard get() = getBinding().purchasePaymentCard
    private val purchasePaymentCardTitle get() = getBinding().purchasePaymentCardTitle
    private val purchasePaymentCardExpiration get() = getBinding().purchasePaymentCardExpiration
    private val purchasePaymentCardSelection get() = getBinding().purchasePaymentCardSelection
    private val purchasePaymentPayPal get() = getBinding().purchasePaymentPayPal
    private val purchasePaymentPayPalTitle get() = getBinding().purchasePaymentPayPalTitle
    private val purchasePaymentPayPalSubtitle get() = getBinding().purchasePaymentPayPalSubtitle
    private val purchasePaymentPayPalSelection get() = getBinding().purchasePaymentPayPalSelection
    private val purchasePaymentWalletSelection get() = getBinding().purchasePaymentWalletSelection
    private val purchasePaymentWallet get() = getBinding().purchasePaymentWallet
    private val partialWalletLayoutWarning get() = getBinding().partialWalletLayoutWarning
    private val partialWalletLayout get() = getBinding().partialWalletLayout
    private val partialWalletValue get() = getBinding().partialWalletValue
    private val partialWalletSwitch get() = getBinding().partialWalletSwitch
    private val noPaymentText get() = getBinding().noPaymentText
    private val noPaymentLayout get() = getBinding().noPaymentLayout
    private val renewSoonLabel get() = getBinding().renewSoonLabel
    private val buttonContinue get() = getBinding().buttonContinue

    /**
     * Binds the add-on details view based on which add-on is being purchased
     *
     * @param addOn the add-on being purchased
     */
    fun bindAddOnDetails(model: CustomizePlanViewModel, addOn: AddOn?) {
        // The selectedAddOn observer can deliver null before an add-on is chosen; in that case the
        // header is left as it is.
        if (addOn == null) {
            return
        }
        // Builds the subtitle text according to the add-on type. Types with their own case get a
        // duration or a data size; every other type, including "roam" and "wallet", gets the cost
        // as a dollar amount.
        val sb = StringBuilder()
        when {
            addOn.type == "device_protection" -> {
                sb.append("1 Year")
            }
            addOn.type == "mintech" -> {
                // An amount below 1 is shown as a year. For example, amount 0 gives "12mos" and
                // amount 6 gives "6mos".
                val months = if (addOn.amount < 1) 12 else addOn.amount
                sb.append("${months}mos")
            }
            addOn.type == "data" -> {
                sb.append(MintHelper.mbsToGbs(addOn.amount, false))
                sb.append("GB")
            }
            addOn.type == "canada_roam_data" -> {
                sb.append(MintHelper.mbsToGbs(addOn.amount, false))
                sb.append("GB")
            }
            else -> {
                // The cost is converted by MintHelper.centsToDollars. The roam and wallet cases
                // below then append " Credit" to this dollar string.
                sb.append("$")
                sb.append(MintHelper.centsToDollars(addOn.cost, false))
            }
        }
        when (addOn.type) {
            "device_protection" -> {
                purchaseProductOverviewTitle.text = "Phone Protection by Allstate"
                purchaseProductOverviewSubtitle.text = sb
                // The same padding on all four sides gives the warning label its boxed look on the
                // grey rounded background.
                val paddingSizePixels = requireContext().resources
                    .getDimensionPixelSize(R.dimen.boxed_text_padding)
                sb.append("Phone Protection by Allstate")
                // A device-protection purchase hides the edit control. updateSummary hides it
                // again for this type after each checkout.
                purchaseProductOverviewEditImage.visibility = View.GONE
                // The label shows a fixed one-time-purchase notice in dark grey rather than the
                // renewal warning used for data.
                renewSoonLabel.text = buildProtectionWarningText()
                renewSoonLabel.setTextColor(resources.getColor(R.color.text_dark_gray, null))
                renewSoonLabel.setPadding(
                    paddingSizePixels, paddingSizePixels, paddingSizePixels, paddingSizePixels
                )
                renewSoonLabel.visibility = View.VISIBLE
                renewSoonLabel.background =
                    AppCompatResources.getDrawable(
                        requireContext(),
                        R.drawable.grey_rounded_rectangle_background
                    )
            }
            "mintech" -> {
                purchaseProductOverviewTitle.text = "MINTech Advisors"
                purchaseProductOverviewSubtitle.text = sb
            }
            "data" -> {
                purchaseProductOverviewTitle.text = "Additional Data"
                purchaseProductOverviewSubtitle.text = sb
                // Only data add-ons show the renewal warning, and only when the plan is near
                // renewal. INVISIBLE, unlike GONE, keeps the label's space in the layout.
                if (model.isRenewingSoon.value == true) {
                    // if the plan is about to expire, warn them about the short expiration window on data
                    buildAddOnFooter()
                    renewSoonLabel.text =
                        "Remember, add-on data can only be used during your current data period."
                    renewSoonLabel.visibility = View.VISIBLE
                } else {
                    // hide the expiration warning when not in renewal period
                    renewSoonLabel.visibility = View.INVISIBLE
                }
            }
            "roam" -> {
                purchaseProductOverviewTitle.text = "Additional Roaming Credit"
                // The roam subtitle becomes the dollar amount from the else branch followed by "
                // Credit".
                purchaseProductOverviewSubtitle.text = sb.append(" Credit")
            }
            "canada_roam_data" -> {
                purchaseProductOverviewTitle.text = "Canada Roaming"
                purchaseProductOverviewSubtitle.text = sb
            }
            "wallet" -> {
                purchaseProductOverviewTitle.text = "Load Wallet"
                purchaseProductOverviewSubtitle.text = sb.append(" Credit")
            }
        }
        purchaseProductOverviewSubtitle.visibility = View.VISIBLE
    }

    /**
     * Builds and returns the 'add-on footer' text
     *
     * @return SpannableStringBuilder for use in TextView
     */
    private fun buildAddOnFooter(): SpannableStringBuilder {
        // activityViewModels returns the activity-scoped instance, so this is the same view model
        // the other methods in this fragment read.
        val vm: CustomizePlanViewModel by activityViewModels()
        val daysToTopUpExpiration = vm.daysToRenewal.value
        val sb = SpannableStringBuilder(
            "Heads up: Add-on data is only good through the end of your current monthly cycle. "
        )
        // Unlimited plans add an extra sentence from resources before the countdown.
        if (vm.isPlanUnlimited.value == true) {
            sb.append(requireContext().getString(R.string.hotspot_addon_footer_new))
            sb.append(" ")
        }
        // Turns the days until renewal into the bold countdown. For example, 0 gives "(expiring
        // tomorrow)", 1 gives "(1 day to go)" and 5 gives "(5 days to go)".
        val daysToTopUpExpirationString: SpannableString = when (daysToTopUpExpiration) {
            0 -> {
                // 0 days left
                SpannableString("(expiring tomorrow)")
            }
            1 -> {
                // 1 day left
                SpannableString("(1 day to go)")
            }
            else -> {
                SpannableString("($daysToTopUpExpiration days to go)")
            }
        }
        // Makes the whole countdown bold. Appending a Spanned to a SpannableStringBuilder carries
        // the span into the result.
        daysToTopUpExpirationString.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            daysToTopUpExpirationString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        sb.append(daysToTopUpExpirationString)
        sb.append(".")
        return sb
    }

    /**
     * Returns the fixed notice shown under a device-protection purchase: it does not renew and
     * coverage begins 30 days after purchase.
     */
    fun buildProtectionWarningText(): SpannableStringBuilder {
        val sb = SpannableStringBuilder("")
        sb.append(
            "This is a one-time purchase and will not renew with your plan." +
                    " Your protection warranty coverage will begin 30 days after purchase."
        )
        return sb
    }

    private fun configureToolbarFonts() {
        // Applies the expanded-title style first and then sets the extrabold font for both the
        // expanded and collapsed titles.
        collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.ExpandedAppBar)
        collapsingToolbarLayout.expandedTitleTypeface =
            ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold)
        collapsingToolbarLayout.collapsedTitleTypeface =
            ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold)
    }

    /**
     * Throws IllegalStateException, with the errorBinding message, when called before onCreateView
     * or after onDestroyView.
     */
    fun getBinding(): FragmentPlanPurchaseBinding =
        binding ?: error(getString(R.string.errorBinding))

    /**
     * Fills the cost summary from one checkout result. There are three exclusive cases: a split
     * payment with split data present, wallet-only payment, and card or PayPal payment. Each case
     * sets the recovery, tax, wallet and total rows and the "Pay Now" button label from its own
     * block of the result.
     */
    fun updateSummary(checkout: CheckoutResult, requestCode: CheckoutType) {
        // The item cost is shown both in the summary and in the product header price. Both use
        // itemCost!!, so a result without an item cost throws here.
        purchaseSummaryOverviewPlanCostValue.text =
            "$" + MintHelper.centsToDollarsWithTwoDecimals(checkout.itemCost!!)
        getBinding().purchaseProductOverviewPrice.text =
            "$" + MintHelper.centsToDollarsWithTwoDecimals(checkout.itemCost!!)
        val vm: CustomizePlanViewModel by activityViewModels()
        purchaseSummaryOverviewRenewalBalance.visibility = View.GONE
        // Device-protection purchases can't be edited, so the edit control is hidden for them; any
        // other add-on shows it.
        if (vm.selectedAddOn.value?.type == "device_protection" ||
            vm.selectedAddOn.value?.type == "device_protection"
        ) {
            purchaseProductOverviewEditImage.visibility = View.GONE
        } else {
            purchaseProductOverviewEditImage.visibility = View.VISIBLE
        }
        // The partial-wallet switch row only appears when the checkout offers split data and the
        // wallet has a positive balance. This method never hides it again.
        if (checkout.splitPayment != null && vm.walletAmount > 0) {
            partialWalletValue.text =
                "$" + MintHelper.centsToDollarsWithTwoDecimals(vm.walletAmount)
            partialWalletLayout.visibility = View.VISIBLE
        }
        if (vm.isSplitPayment.value == true && checkout.splitPayment != null) {
            purchaseSummaryOverviewRecoveryValue.text =
                "$" + MintHelper.centsToDollarsWithTwoDecimals(checkout.splitPayment?.creditCard!!.recoveryFee)
            purchaseSummaryOverviewTotalTaxValue.text =
                "$" + MintHelper.centsToDollarsWithTwoDecimals(checkout.splitPayment?.creditCard!!.tax)
            var walletAmount: Double
            try {
                // The wallet deduction is capped at the item cost. For example, a wallet of 2000
                // against an item cost of 1500 shows a deduction of 1500. If itemCost is null, the
                // exception is caught and the full wallet amount is shown.
                walletAmount = if (vm.walletAmount > checkout.itemCost!!) {
                    checkout.itemCost!!
                } else {
                    vm.walletAmount
                }
            } catch (e: Exception) {
                walletAmount = vm.walletAmount
            }

            purchaseSummaryOverviewWalletBalanceValue.text =
                "-$" + MintHelper.centsToDollarsWithTwoDecimals(walletAmount)

            purchaseSummaryOverviewWalletBalance.visibility = View.VISIBLE

            // The recovery row appears only for a positive split-payment recovery fee.
            if (checkout.splitPayment?.creditCard != null &&
                checkout.splitPayment?.creditCard!!.recoveryFee > 0
            ) {
                purchaseSummaryOverviewRecovery.visibility = View.VISIBLE
            } else {
                purchaseSummaryOverviewRecovery.visibility = View.GONE
            }

            // With no tax, the expand arrow is cleared and the tax row hidden, so there is nothing
            // to expand.
            if (checkout.splitPayment?.creditCard!!.tax == 0.0) {
                purchaseSummaryOverviewTotalTaxValue
                    .setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                purchaseSummaryOverviewTotalTax.visibility = View.GONE
            } else {
                purchaseSummaryOverviewTotalTax.visibility = View.VISIBLE
            }

            // The total row and the button amount come from the card portion of the split. Without
            // a total, the row is hidden and the button keeps its previous text.
            if (checkout.splitPayment?.creditCard!!.total != null) {
                purchaseSummaryOverviewTotalValue.text =
                    "$" + MintHelper
                        .centsToDollarsWithTwoDecimals(checkout.splitPayment?.creditCard!!.total!!)

                buttonContinue.text =
                    "Pay Now \u2022 $" + MintHelper
                        .centsToDollarsWithTwoDecimals(checkout.splitPayment?.creditCard!!.total!!)
                purchaseSummaryOverviewTotal.visibility = View.VISIBLE
            } else {
                purchaseSummaryOverviewTotal.visibility = View.GONE
            }
        } else {
            // Wallet-only payment uses the checkout's wallet block. Rows with a zero fee or zero
            // tax are hidden.
            if (vm.isWalletSelected.value == true) {
                if (checkout.wallet!!.recoveryFee > 0) {
                    purchaseSummaryOverviewRecoveryValue.text =
                        "$" + MintHelper.centsToDollarsWithTwoDecimals(checkout.wallet!!.recoveryFee)
                    purchaseSummaryOverviewRecovery.visibility = View.VISIBLE
                } else {
                    purchaseSummaryOverviewRecovery.visibility = View.GONE
                }
                if (checkout.wallet!!.tax > 0) {
                    purchaseSummaryOverviewTotalTaxValue.text =
                        "$" + MintHelper.centsToDollarsWithTwoDecimals(checkout.wallet!!.tax)
                    purchaseSummaryOverviewTotalTax.visibility = View.VISIBLE
                } else {
                    purchaseSummaryOverviewTotalTax.visibility = View.GONE
                }
                // The wallet case forces the tax breakdown closed. The areTaxesExpanded observer
                // ignores changes while the wallet is selected, so taxView is hidden here
                // directly.
                vm.areTaxesExpanded.value = false
                taxView.visibility = View.GONE
                purchaseSummaryOverviewTotalValue.text =
                    "$" + MintHelper.centsToDollarsWithTwoDecimals(checkout.wallet!!.total)
                buttonContinue.text =
                    "Pay Now \u2022 $" + MintHelper.centsToDollarsWithTwoDecimals(checkout.wallet?.total!!)
                purchaseSummaryOverviewTotal.visibility = View.VISIBLE
                purchaseSummaryOverviewWalletBalance.visibility = View.GONE
            } else {
                // Card or PayPal payment uses the checkout's creditCard block, which must be
                // present because of the !! here.
                purchaseSummaryOverviewRecoveryValue.text =
                    "$" + MintHelper.centsToDollarsWithTwoDecimals(checkout.creditCard!!.recoveryFee)
                purchaseSummaryOverviewTotalTaxValue.text =
                    "$" + MintHelper.centsToDollarsWithTwoDecimals(checkout.creditCard!!.tax)

                // The recovery row appears only for a positive card recovery fee, mirroring the
                // split case.
                if (checkout.creditCard != null && checkout.creditCard!!.recoveryFee > 0) {
                    purchaseSummaryOverviewRecovery.visibility = View.VISIBLE
                } else {
                    purchaseSummaryOverviewRecovery.visibility = View.GONE
                }
                if (checkout.creditCard!!.tax == 0.0) {
                    purchaseSummaryOverviewTotalTaxValue
                        .setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    purchaseSummaryOverviewTotalTax.visibility = View.GONE
                } else {
                    purchaseSummaryOverviewTotalTax.visibility = View.VISIBLE
                }
                // No wallet deduction applies when paying fully by card, so the wallet row is
                // hidden.
                purchaseSummaryOverviewWalletBalance.visibility = View.GONE

                if (checkout.creditCard!!.total != null) {
                    purchaseSummaryOverviewTotalValue.text =
                        "$" + MintHelper.centsToDollarsWithTwoDecimals(checkout.creditCard!!.total!!)
                    buttonContinue.text =
                        "Pay Now \u2022 $" + MintHelper
                            .centsToDollarsWithTwoDecimals(checkout.creditCard!!.total!!)
                    purchaseSummaryOverviewTotal.visibility = View.VISIBLE
                } else {
                    purchaseSummaryOverviewTotal.visibility = View.GONE
                }
            }
        }
    }

    /**
     * A null checkout is ignored. Otherwise the tax list is loaded from the card taxes, the
     * summary is rebuilt, and a paid item with no billing data shows the no-payment state unless
     * noPaymentMethods is already set.
     */
    fun onCheckoutPlanChanges(result: CheckoutResult?) {
        if (result != null) {
            taxesAdapter.setData(result.creditCard!!.taxesArray)
            updateSummary(result, CheckoutType.fromInt(type))
            // The activity-scoped CustomizePlanViewModel is read through its
            // MintBasePurchaseViewModelData type, which is enough to reach billingData.
            val vm: MintBasePurchaseViewModelData by activityViewModels<CustomizePlanViewModel>()
            if (vm.billingData.value == null &&
                result.itemCost!! > 0
            ) {
                if (!noPaymentMethods) {
                    showNoPaymentState()
                }
            }
        }
    }

    /**
     * Determines if no payment method is available and displays
     * an appropriate alert card that asks users to add a method.
     */
    private fun showNoPaymentState() {
        val vm: CustomizePlanViewModel by activityViewModels<CustomizePlanViewModel>()
        val pVM: PaymentViewModel by activityViewModels()
        // Nothing is shown until the checkout has loaded. The isCheckoutLoaded observer calls this
        // again once it becomes true.
        if (vm.isCheckoutLoaded.value != true) {
            // checkout info is not loaded yet
            return
        }
        // The alert card depends on PaymentViewModel billing info, not on the
        // CustomizePlanViewModel billing data checked by the callers.
        if (pVM.billingInfo.value == null) {
            // show the no payment notification card
            noPaymentLayout.visibility = View.VISIBLE
        } else {
            noPaymentLayout.visibility = View.GONE
        }
        // Compares the wallet total of the checkout with the wallet balance. If the wallet covers
        // it, the payment section stays visible. Otherwise, or when there is no wallet total,
        // noPaymentMethods is set and the observers stop calling this method.
        val walletBalance =
            vm.checkoutPlan.value?.wallet?.total
        if (walletBalance != null) {
            if (walletBalance <= vm.walletAmount) {
                noPaymentText.text = "No saved payment methods"
                purchasePaymentOverview.visibility = View.VISIBLE
            } else {
                noPaymentText.text = "No saved payment methods"
                noPaymentMethods = true
            }
        } else {
            noPaymentText.text = "No saved payment methods"
            noPaymentMethods = true
        }
    }

    /**
     * Shows the PayPal row or the card row from the current billing data. It then enables "Pay
     * Now" only if one of them is visible, and hides the whole payment section for a free item.
     */
    private fun updatePaymentDisplay() {
        val vm: CustomizePlanViewModel by activityViewModels()

        var cardIsVisible = false
        var ppIsVisible = false
        val data = vm.billingData.value
        val checkout = vm.checkoutPlan.value
        // Without both billing data and a checkout, only the card row is hidden. The PayPal row
        // keeps whatever visibility it had.
        if (data == null || checkout == null) {
            purchasePaymentCard.visibility = View.GONE
        } else {
            if (data.paymentProvider == "paypal") {
                purchasePaymentCard.visibility = View.GONE
                purchasePaymentPayPal.visibility = View.VISIBLE
                purchasePaymentPayPalTitle.text = data.email
                ppIsVisible = true
            } else {
                // Add image to card title
                val brand = MintHelper.checkCardBrand(data.brand)
                val brandName = when (brand) {
                    CreditCardType.DISCOVER -> {
                        purchasePaymentCardTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            ResourcesCompat.getDrawable(
                                resources, R.drawable.ic_card_discover, null
                            ), null, null, null
                        )
                        "Discover"
                    }
                    CreditCardType.VISA -> {
                        purchasePaymentCardTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            ResourcesCompat.getDrawable(
                                resources, R.drawable.ic_card_visa, null
                            ), null, null, null
                        )
                        "Visa"
                    }
                    CreditCardType.MASTERCARD -> {
                        purchasePaymentCardTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            ResourcesCompat.getDrawable(
                                resources, R.drawable.ic_card_mastercard, null
                            ), null, null, null
                        )
                        "Master Card"
                    }
                    CreditCardType.AMEX -> {
                        purchasePaymentCardTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            ResourcesCompat.getDrawable(
                                resources, R.drawable.card_resized_amex, null
                            ), null, null, null
                        )
                        "AmEx"
                    }
                    else -> {
                        purchasePaymentCardTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            ResourcesCompat.getDrawable(
                                resources, R.drawable.ic_card_illustration, null
                            ), null, null, null
                        )
                        "Card"
                    }
                }
                val titleSB = SpannableStringBuilder()
                // The label is the brand name followed by masked digits, such as "<brand> ****
                // 4242". It is bold and in the default content colour throughout.
                var builderSpan = SpannableString("$brandName **** ${data.lastFour}")
                builderSpan.setSpan(
                    StyleSpan(Typeface.BOLD), 0, builderSpan.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                builderSpan.setSpan(
                    ForegroundColorSpan(
                        requireContext().resources.getColor(
                            R.color.color_content_default, null
                        )
                    ),
                    0,
                    builderSpan.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                titleSB.append(builderSpan)
                // Apply title
                purchasePaymentCardTitle.text = titleSB
                purchasePaymentCardExpiration
                    .text = "Expires ${data.exp?.month}/${data.exp?.year}"
                purchasePaymentCard.visibility = View.VISIBLE
                purchasePaymentPayPal.visibility = View.GONE
                cardIsVisible = true
            }
        }
        // The wallet payment row is always hidden here.
        purchasePaymentWallet.visibility = View.GONE
        // With no card or PayPal row visible, "Pay Now" is disabled and the edit button is hidden.
        // Only the alert card and add-payment button lead forward.
        if (!cardIsVisible && !ppIsVisible) {
            // no payments are available
            purchasePaymentOverview.visibility = View.VISIBLE
            purchasePaymentTitle.visibility = View.VISIBLE
            getBinding().purchasePaymentEditButton.visibility = View.GONE
            buttonContinue.isEnabled = false
        } else {
            purchasePaymentOverview.visibility = View.VISIBLE
            purchasePaymentTitle.visibility = View.VISIBLE
            noPaymentLayout.visibility = View.GONE
            // at least one payment method is available, continue should be enabled
            getBinding().purchasePaymentEditButton.visibility = View.VISIBLE
            buttonContinue.isEnabled = true
        }
        // A zero-cost item needs no payment, so the payment title, overview and alert card are all
        // hidden. This runs last so it overrides the choices above.
        if (checkout != null && checkout.itemCost == 0.0) {
            purchasePaymentOverview.visibility = View.GONE
            purchasePaymentTitle.visibility = View.GONE
            noPaymentLayout.visibility = View.GONE
        }
    }

    override fun reloadData() {
        TODO("not implemented")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // These flags resize the window for the keyboard and keep the keyboard hidden when
        // the screen opens.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        (activity as MainActivity).setMainStatusBarColor()
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentPlanPurchaseBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the destroyed views be released; later view access through
        // getBinding throws instead.
        binding = null
    }

    override fun onResume() {
        super.onResume()

        // reload current billing data
        val pVM: PaymentViewModel by activityViewModels()
        // Billing data is reloaded each time the screen resumes, for example after returning from
        // the add-payment screen. Clearing noPaymentMethods lets the no-payment state be worked
        // out again.
        pVM.loadBillingData()
        noPaymentMethods = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val vm: CustomizePlanViewModel by activityViewModels()
        // Saves the wallet amount and the selected add-on so onViewStateRestored can rebuild the
        // checkout. With no add-on selected, only the wallet amount is stored.
        outState.putDouble("walletAmount", vm.walletAmount)
        val addOn = vm.selectedAddOn.value
        if (addOn != null) {
            outState.putParcelable("selectedAddOn", addOn)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        configureToolbarFonts()

        // setDecorFitsSystemWindows exists only from API 30 (R), so older versions skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().window.setDecorFitsSystemWindows(true)
        }
        (activity as MainActivity).navigation.visibility = View.GONE

        val vm: CustomizePlanViewModel by activityViewModels<CustomizePlanViewModel>()
        val pVM: PaymentViewModel by activityViewModels()

        // attach the purchase fragment
        vm.attach(this)

        // reset previously determined checkbox attributes
        vm.isSaved.value = false
        // Resetting these before the observers are registered means each observer first receives
        // these defaults. For example, the split observer first runs with false.
        vm.isSaving.value = false
        vm.areTaxesExpanded.value = false
        vm.isSplitPayment.value = false

        // initialise tax breakdown
        taxesLayoutManager = LinearLayoutManager(context)
        taxesLayoutManager.orientation = LinearLayoutManager.VERTICAL
        taxView.layoutManager = taxesLayoutManager
        taxesAdapter = TaxesDataAdapter()
        taxView.adapter = taxesAdapter
        // The adapter starts empty; onCheckoutPlanChanges and the split observer fill it.
        taxesAdapter.notifyDataSetChanged()

        // The checkout type comes from the Safe Args bundle and must be present in the arguments,
        // since requireArguments throws otherwise.
        type = PurchaseFragmentArgs.fromBundle(requireArguments()).type
        vm.clearConfirmations()

        // Any exception from fetching device data is caught and ignored, so the rest of the screen
        // setup still runs.
        try {
            pVM.getDeviceData(this)
        } catch (e: Exception) {
        }

        // for top-ups, create the confirmation model and check out the selected add-on
        if (CheckoutType.fromInt(type) == CheckoutType.TOP_UP) {
            // Only top-ups start a checkout here: the confirmation model is built first, then the
            // selected add-on is checked out. The result arrives through the checkoutPlan
            // observer.
            vm.createPlanConfirmModel()
            vm.checkoutAddOn()
            purchaseProductOverviewEditImage.visibility = View.VISIBLE
            collapsingToolbarLayout.title = "Confirm Purchase"
        }

        // set the default state of the purchase payment elements
        purchasePaymentTitle.visibility = View.VISIBLE
        // The payment section starts hidden, with the switch off. It is shown once the checkout
        // and billing data have been worked out.
        purchasePaymentOverview.visibility = View.GONE
        noPaymentLayout.visibility = View.GONE
        partialWalletSwitch.isChecked = false
        partialWalletSwitch.isSelected = false

        buttonContinue.text = "Pay Now"

        // when the add-on to purchase is loaded, populate the details bindings
        vm.selectedAddOn.observe(viewLifecycleOwner) { newValue ->
            bindAddOnDetails(vm, newValue)
        }

        // when the checkout status updates, show or hide the loading indicator
        vm.isCheckoutLoaded.observe(viewLifecycleOwner) { newValue ->
            if (newValue != true) {
                // While checkout is loading, the summary and payment rows are replaced by loaders.
                purchaseSummaryOverviewLoader.visibility = View.VISIBLE
                purchaseSummaryOverview.visibility = View.GONE
                purchasePaymentOverviewLoader.visibility = View.VISIBLE
                purchasePaymentCard.visibility = View.GONE
                purchasePaymentPayPal.visibility = View.GONE
                purchasePaymentWallet.visibility = View.GONE
                return@observe
            }
            purchaseSummaryOverviewLoader.visibility = View.GONE
            purchaseSummaryOverview.visibility = View.VISIBLE
            purchasePaymentOverviewLoader.visibility = View.GONE
            // After loading, the no-payment check runs only when there is no billing data, and the
            // payment rows are then rebuilt.
            if (vm.billingData.value == null) {
                showNoPaymentState()
            }
            updatePaymentDisplay()
        }

        vm.checkoutPlan.observe(viewLifecycleOwner) { checkout ->
            onCheckoutPlanChanges(checkout)
        }

        // observes changes in the selected payment method
        vm.billingData.observe(viewLifecycleOwner) { newValue ->
            updatePaymentDisplay()
            // The alert is only needed for a paid item with no billing data, and only if the
            // wallet shortfall hasn't already been flagged.
            if (newValue == null && !noPaymentMethods &&
                vm.checkoutPlan.value != null &&
                vm.checkoutPlan.value!!.itemCost!! > 0
            ) {
                showNoPaymentState()
            }
        }

        // observes the split payment switch
        vm.isSplitPayment.observe(viewLifecycleOwner) { isSplit ->
            updatePaymentDisplay()
            // Keeps the switch in step with the LiveData, since the switch itself only toggles the
            // value on click.
            partialWalletSwitch.isChecked = isSplit == true
            if (vm.checkoutPlan.value != null) {
                updateSummary(vm.checkoutPlan.value!!, CheckoutType.fromInt(type))
                // The tax list follows the chosen mode: split-payment card taxes when split, full
                // card taxes otherwise.
                if (isSplit == true) {
                    if (vm.checkoutPlan.value?.splitPayment?.creditCard != null) {
                        taxesAdapter.setData(vm.checkoutPlan.value?.splitPayment?.creditCard!!.taxesArray)
                    }
                } else if (vm.checkoutPlan.value?.creditCard != null) {
                    taxesAdapter.setData(vm.checkoutPlan.value?.creditCard!!.taxesArray)
                }
                if (vm.billingData.value != null) {
                    partialWalletLayoutWarning.visibility = View.GONE
                } else if (isSplit == true) {
                    // With no billing data and split payment on, "Pay Now" is allowed only if the
                    // wallet covers the wallet total. For example, a total of 1000 with a balance
                    // of 1200 enables it; a total of 1500 disables it and shows the warning.
                    val newTotal = vm.checkoutPlan.value?.wallet?.total
                    newTotal?.let {
                        if (it <= vm.walletAmount) {
                            partialWalletLayoutWarning.visibility = View.GONE
                            buttonContinue.isEnabled = true
                        } else {
                            partialWalletLayoutWarning.visibility = View.VISIBLE
                            buttonContinue.isEnabled = false
                        }
                    }
                } else if (isSplit != true) {
                    partialWalletLayoutWarning.visibility = View.GONE
                }
            }
        }

        partialWalletSwitch.setOnClickListener {
            // Toggles the split flag; a null value counts as false, so the first tap sets it to
            // true.
            vm.isSplitPayment.value = vm.isSplitPayment.value != true
        }

        vm.areTaxesExpanded.observe(viewLifecycleOwner) {
            // Expansion is ignored while paying from the wallet; the wallet branch of
            // updateSummary keeps taxView hidden there.
            if (vm.isWalletSelected.value != true) {
                if (it == true) {
                    // Expand the tax
                    purchaseSummaryOverviewTotalTaxValue
                        .setCompoundDrawablesWithIntrinsicBounds(
                            requireContext()
                                .getDrawable(R.drawable.ic_expand_less_black_24dp),
                            null,
                            null,
                            null
                        )

                    taxView.visibility = View.VISIBLE
                } else {
                    // Collapse the tax
                    purchaseSummaryOverviewTotalTaxValue
                        .setCompoundDrawablesWithIntrinsicBounds(
                            requireContext().getDrawable(R.drawable.ic_expand_more_24px),
                            null,
                            null,
                            null
                        )

                    taxView.visibility = View.GONE
                }
            }
        }

        purchaseProductOverviewEditImage.setOnClickListener {
            logElementTapped(
                resources.getString(R.string.edit),
                purchaseProductOverviewEditImage
            )
            val addon = vm.selectedAddOn.value
            // Editing a mintech add-on pops one screen. Other add-ons pop back to addTopUpFragment
            // and keep it on the stack, or pop one screen where it isn't there.
            if (addon?.type == "mintech") {
                findNavController().popBackStack()
            } else {
                findNavController().popBackStackToOrBack(R.id.addTopUpFragment)
            }
        }

        getBinding().purchasePaymentEditButton.setOnClickListener {
            logElementTapped(
                resources.getString(R.string.edit),
                purchaseProductOverviewEditImage
            )
            // Opens the add-payment screen with the same checkout type, so it can return to this
            // purchase.
            val action =
                PurchaseFragmentDirections
                    .actionAddPaymentFragment2(type)
            findNavController().navigateSafe(action)
        }

        purchasePaymentPayPalSubtitle.setOnClickListener {
            val action = PurchaseFragmentDirections.actionAddPaymentFragment2(type)
            findNavController().navigateSafe(action)
        }

        buttonContinue.setOnClickListener {
            // Marks card payment as selected, except when a free item has no billing data, so the
            // purchase goes through without a card.
            vm.selectedCreditCard.value = true
            if (vm.billingData.value == null &&
                vm.checkoutPlan.value != null &&
                vm.checkoutPlan.value?.itemCost == 0.0
            ) {
                vm.selectedCreditCard.value = false
            }
            // Passes PayPal device data from PaymentViewModel and the split choice, then shows the
            // purchasing modal over this screen.
            vm.performPurchase(
                pVM.payPalDeviceData.value, vm.isSplitPayment.value == true
            )
            (activity as MainActivity).showTopUpPurchasingModal()

            /**
             * Prepare trackLinks
             */
            AccountManagementTrackingManager.ctaInteraction(
                EventPropertyValue.buyNow,
                EventPropertyValue.purchaseComplete,
                EventPropertyValue.mintAdvisors
            )
            logElementTapped(
                buttonContinue.text, buttonContinue
            )
        }

        purchaseProductCollapsedBackButton.setOnClickListener {
            // The back button pops one screen before logging the tap.
            findNavController().popBackStack()
            logElementTapped(
                resources.getString(R.string.arrow),
                purchaseProductCollapsedBackButton
            )
        }

        purchasePaymentCardSelection.setOnClickListener {
            // Choosing card or PayPal clears wallet selection and choosing the wallet sets it.
            // updateSummary and the tax observer read this flag.
            vm.isWalletSelected.value = false
        }
        purchasePaymentPayPalSelection.setOnClickListener {
            vm.isWalletSelected.value = false
        }
        purchasePaymentWalletSelection.setOnClickListener {
            vm.isWalletSelected.value = true
        }

        purchaseSummaryOverviewTotalTaxValue.setOnClickListener {
            // Taxes expand or collapse only when the checkout has a non-zero card tax. The flag
            // was set to false during setup, so it starts collapsed.
            if (vm.checkoutPlan.value != null &&
                vm.checkoutPlan.value!!.creditCard!!.tax != 0.0
            ) {
                vm.areTaxesExpanded.value = !vm.areTaxesExpanded.value!!
            }
        }

        purchaseSummaryOverviewTotalTaxTitle.setOnClickListener {
            val fragment = FeesAndTaxesBottomSheetDialogFragment()
            fragment.show(childFragmentManager, "")
        }

        purchaseSummaryOverviewRecoveryTitle.setOnClickListener {
            val fragment = FeesAndTaxesBottomSheetDialogFragment()
            // The same bottom sheet explains the recovery fee when recoveryFee is set, and the
            // taxes otherwise.
            fragment.recoveryFee = true
            fragment.show(childFragmentManager, "")
        }

        getBinding().addPaymentButton.setOnClickListener {
            val action =
                PurchaseFragmentDirections
                    .actionAddPaymentFragment2(type)
            findNavController().navigateSafe(action)
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        val vm: CustomizePlanViewModel by activityViewModels<CustomizePlanViewModel>()
        val pVM: PaymentViewModel by activityViewModels()
        // Restores the saved add-on and wallet amount and re-runs the checkout, so the summary is
        // rebuilt after recreation. Nothing is restored when no add-on was saved.
        if (savedInstanceState != null) {
            val addOn: AddOn? = savedInstanceState.getParcelable("selectedAddOn") as AddOn?
            if (addOn != null) {
                vm.walletAmount = savedInstanceState.getDouble("walletAmount")
                vm.selectedAddOn.value = addOn
                vm.createPlanConfirmModel()
                vm.checkoutAddOn()
            }
            // Device data is fetched again after a restore; as in onViewCreated, any exception is
            // ignored.
            try {
                pVM.getDeviceData(this)
            } catch (e: Exception) {
            }
        }
    }
}
