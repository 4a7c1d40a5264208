/*
 * Shows the order summary for a replacement SIM card, reusing the purchase layout and hiding its
 * payment, address and terms sections. When the view is created, it sets up the tax list and
 * configures the static views and click handlers. It then asks the activity-scoped
 * ReplacementSimViewModel to load checkout data and observes checkoutResult to fill the price
 * rows. Until a non-null result arrives, the loader stays visible and the continue button stays
 * disabled. The view model's areTaxesExpanded flag decides whether the tax breakdown lists and
 * their arrows show expanded or collapsed.
 */
package com.norvator.mint.fragments.settings.replacesim

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.norvator.mint.MainActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.MintBaseActivity
import com.norvator.mint.baseFiles.MintBaseFragment
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.baseFiles.ui_utils.MintHelper
import com.norvator.mint.customcomponents.TitleCasedCollapsingToolbarLayout
import com.norvator.mint.databinding.FragmentOrderPurchaseBinding
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.fragments.manage_plan.TaxesDataAdapter
import com.norvator.mint.fragments.payment.FeesAndTaxesBottomSheetDialogFragment
import com.norvator.mint.model.CheckoutResult
import com.norvator.mint.tracking.AccountManagementTrackingManager

/**
 * Marked open, together with setupViews and setupSummaryCard, so a subclass can change the view
 * setup or how checkout totals are shown.
 */
open class OrderNewSimFragment : MintBaseFragment() {
    /**
     * Does nothing here; the summary is refreshed through the checkoutResult observer instead.
     */
    override fun reloadData() {}
    /**
     * Holds the inflated layout between onCreateView and onDestroyView; it is null outside that
     * window.
     */
    var _binding: FragmentOrderPurchaseBinding? = null

    /**
     * Throws IllegalStateException when read before onCreateView or after onDestroyView, so every
     * accessor below, since each goes through it, is usable only while the view exists.
     */
    val binding: FragmentOrderPurchaseBinding get() = _binding ?: throw IllegalStateException(getString(R.string.errorBinding))

    // UI Element Accessors
    val productTitleTextView: AppCompatTextView get() = binding.productTitleTextView
    val purchaseProductCollapsedBackButton: AppCompatImageButton get() = binding.purchaseProductCollapsedBackButton
    val purchaseProductSubtitle: AppCompatTextView get() = binding.purchaseProductSubtitle
    val purchaseProductOverviewTitle: AppCompatTextView get() = binding.purchaseProductOverviewTitle
    val purchaseProductOverviewMinutes: AppCompatTextView get() = binding.purchaseProductOverviewMinutes
    val purchaseProductOverviewSms: AppCompatTextView get() = binding.purchaseProductOverviewSms
    val purchaseProductOverviewData: AppCompatTextView get() = binding.purchaseProductOverviewData
    val noPaymentLayout: LinearLayout get() = binding.noPaymentLayout
    val purchasePaymentTitle: AppCompatTextView get() = binding.purchasePaymentTitle
    val purchasePaymentOverview: LinearLayout get() = binding.purchasePaymentOverview
    val purchasePaymentOverviewTitle: AppCompatTextView get() = binding.purchasePaymentOverviewTitle
    val purchasePaymentOverviewSubtitle: AppCompatTextView get() = binding.purchasePaymentOverviewSubtitle
    val purchaseShippingAddressTitle: AppCompatTextView get() = binding.purchaseShippingAddressTitle
    val purchaseShippingAddressOverview: LinearLayout get() = binding.purchaseShippingAddressOverview
    val purchaseShippingAddressOverviewName: AppCompatTextView get() = binding.purchaseShippingAddressOverviewName
    val purchaseShippingAddressOverviewStreet: AppCompatTextView get() = binding.purchaseShippingAddressOverviewStreet
    val purchaseShippingAddressOverviewCity: AppCompatTextView get() = binding.purchaseShippingAddressOverviewCity
    val purchaseBillingAddressOverview: LinearLayout get() = binding.purchaseBillingAddressOverview
    val purchaseBillingAddressTitle: AppCompatTextView get() = binding.purchaseBillingAddressTitle
    val productNameLabel: AppCompatTextView get() = binding.productNameLabel
    val purchaseSummaryOverviewTotalTaxValue: AppCompatTextView get() = binding.purchaseSummaryOverviewTotalTaxValue
    val orderSummaryOverviewTotalTaxValue: AppCompatTextView get() = binding.orderSummaryOverviewTotalTaxValue
    val purchaseSummaryOverviewTotalTax: LinearLayout get() = binding.purchaseSummaryOverviewTotalTax
    val purchaseSummaryOverviewRecoveryTitle: AppCompatTextView get() = binding.purchaseSummaryOverviewRecoveryTitle
    val purchaseSummaryOverviewRecoveryValue: AppCompatTextView get() = binding.purchaseSummaryOverviewRecoveryValue
    val purchaseSummaryOverviewShippingValue: AppCompatTextView get() = binding.purchaseSummaryOverviewShippingValue
    val taxView: RecyclerView get() = binding.taxView
    val taxView1: RecyclerView get() = binding.taxView1
    val purchaseSummaryOverviewLoader: ProgressBar get() = binding.purchaseSummaryOverviewLoader
    val purchasePaymentOverviewEditImage: AppCompatImageView get() = binding.purchasePaymentOverviewEditImage
    val termsLayout: LinearLayout get() = binding.termsLayout
    val purchaseSummaryOverviewTotalTaxTitle: AppCompatTextView get() = binding.purchaseSummaryOverviewTotalTaxTitle
    val purchaseSummaryDeliveryOverviewText: AppCompatTextView get() = binding.purchaseSummaryDeliveryOverviewText
    val purchaseSummaryOverviewRecovery1: LinearLayout get() = binding.purchaseSummaryOverviewRecovery1
    val collapsingToolbarLayout: TitleCasedCollapsingToolbarLayout get() = binding.collapsingToolbarLayout
    val purchaseSummaryOverviewStarterKitValue: AppCompatTextView get() = binding.purchaseSummaryOverviewStarterKitValue
    val purchaseSummaryOverviewTotalValue: AppCompatTextView get() = binding.purchaseSummaryOverviewTotalValue
    val buttonContinue: AppCompatButton get() = binding.buttonContinue

    /**
     * Built on requireActivity(), so each read returns the instance ViewModelProvider keeps for
     * the activity, shared with any other fragment that asks for it the same way; reading it
     * before the fragment is attached throws.
     */
    val viewModel: ReplacementSimViewModel get() = ViewModelProvider(requireActivity()).get(ReplacementSimViewModel::class.java)
    lateinit var taxesLayoutManager: LinearLayoutManager
    /**
     * Assigned in onViewCreated; setupSummaryCard calls setData on it, so it must be set before
     * the first checkoutResult is delivered or the lateinit access throws.
     */
    lateinit var taxesAdapter: TaxesDataAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (activity as? MintBaseActivity)?.let {
            // Keeps the keyboard hidden on entry and pans the window rather than resizing it when
            // the keyboard opens.
            it.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            it.setMainStatusBarColor()
        }
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentOrderPurchaseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The tax list gets a vertical layout manager and an empty adapter up front;
        // setupSummaryCard fills the adapter later.
        taxesLayoutManager = LinearLayoutManager(context)
        taxesLayoutManager.orientation = LinearLayoutManager.VERTICAL
        taxView.layoutManager = taxesLayoutManager
        taxesAdapter = TaxesDataAdapter()
        taxView.adapter = taxesAdapter
        taxesAdapter.notifyDataSetChanged()

        // Runs before the observer is attached, so the continue button starts disabled and the
        // tax-expanded flag is seeded before any result is shown.
        setupViews()
        // Loading is requested on every view creation; the data comes back through checkoutResult
        // rather than as a return value.
        viewModel.loadCheckoutData()
        // Observed with viewLifecycleOwner so callbacks stop once the view is destroyed, when
        // binding would throw.
        viewModel.checkoutResult.observe(viewLifecycleOwner) { result ->
            setupSummaryCard(result)
            // A null result means the data is not ready: the loader shows and continue stays
            // disabled; a non-null result hides the loader and enables continue.
            purchaseSummaryOverviewLoader.visibility = if (result != null) {
                View.GONE
            } else {
                View.VISIBLE
            }
            buttonContinue.isEnabled = (result != null)
        }
        setupProductOverview()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive while the fragment
        // instance itself survives, for example on the back stack.
        _binding = null
    }

    open fun setupViews() {
        (activity as? MainActivity)?.navigation?.visibility = View.GONE
        collapsingToolbarLayout.title = getString(R.string.order_a_new_sim)
        collapsingToolbarLayout.collapsedTitleTypeface = ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold)
        collapsingToolbarLayout.expandedTitleTypeface = ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold)

        purchaseProductSubtitle.text = buildReturnPolicyText()
        // LinkMovementMethod is needed for the ClickableSpan in the return policy text to receive
        // taps; the transparent highlight removes the press tint over the link.
        purchaseProductSubtitle.movementMethod = android.text.method.LinkMovementMethod.getInstance()
        purchaseProductSubtitle.highlightColor = android.graphics.Color.TRANSPARENT

        // The shared purchase layout is repurposed here: labels are retitled, and the payment,
        // shipping, billing, terms and delivery sections are hidden.
        productTitleTextView.text = getString(R.string.you_re_ordering)
        purchasePaymentTitle.visibility = View.GONE
        purchasePaymentOverview.visibility = View.GONE
        productNameLabel.text = getString(R.string.replacement_cost)
        purchaseShippingAddressTitle.visibility = View.GONE
        purchaseShippingAddressOverview.visibility = View.GONE
        purchaseBillingAddressTitle.visibility = View.GONE
        purchaseBillingAddressOverview.visibility = View.GONE
        termsLayout.visibility = View.GONE
        purchaseSummaryDeliveryOverviewText.visibility = View.GONE
        buttonContinue.text = getString(R.string.continue_to_checkout)
        // Disabled until the checkoutResult observer receives a non-null result.
        buttonContinue.isEnabled = false

        // Seeded to false on every view creation, so the breakdown starts collapsed even if the
        // shared view model still holds true from an earlier visit, and the toggle below has a
        // value to negate.
        viewModel.areTaxesExpanded.value = false
        viewModel.areTaxesExpanded.observe(viewLifecycleOwner) {
            // True shows both tax lists with an up arrow beside both tax values; false or null
            // collapses them and shows a down arrow.
            if (it == true) {
                purchaseSummaryOverviewTotalTaxValue
                    .setCompoundDrawablesWithIntrinsicBounds(
                        AppCompatResources.getDrawable(requireContext(), R.drawable.ic_expand_less_black_24dp),
                        null,
                        null,
                        null
                    )
                orderSummaryOverviewTotalTaxValue
                    .setCompoundDrawablesWithIntrinsicBounds(
                        AppCompatResources.getDrawable(requireContext(), R.drawable.ic_expand_less_black_24dp),
                        null,
                        null,
                        null
                    )
                taxView.visibility = View.VISIBLE
                taxView1.visibility = View.VISIBLE
            } else {
                purchaseSummaryOverviewTotalTaxValue
                    .setCompoundDrawablesWithIntrinsicBounds(
                        AppCompatResources.getDrawable(requireContext(), R.drawable.ic_expand_more_24px),
                        null,
                        null,
                        null
                    )
                orderSummaryOverviewTotalTaxValue
                    .setCompoundDrawablesWithIntrinsicBounds(
                        AppCompatResources.getDrawable(requireContext(), R.drawable.ic_expand_more_24px),
                        null,
                        null,
                        null
                    )
                taxView.visibility = View.GONE
                taxView1.visibility = View.GONE
            }
        }

        // Tapping the tax amount flips the shared flag; the observer above then updates the arrows
        // and list visibility.
        setUltraSafeOnClickListener(purchaseSummaryOverviewTotalTaxValue) {
            viewModel.areTaxesExpanded.value = !viewModel.areTaxesExpanded.value!!
        }

        // The tax title opens the fees and taxes sheet in its default mode, while the recovery
        // title below opens it after setRecoveryFee(true).
        setUltraSafeOnClickListener(purchaseSummaryOverviewTotalTaxTitle) {
            FeesAndTaxesBottomSheetDialogFragment()
                .show(childFragmentManager, "")
        }

        setUltraSafeOnClickListener(purchaseSummaryOverviewRecoveryTitle) {
            FeesAndTaxesBottomSheetDialogFragment().apply {
                setRecoveryFee(true)
            }
                .show(childFragmentManager, "")
        }

        setUltraSafeOnClickListener(purchaseProductCollapsedBackButton) {
            findNavController().popBackStack()
        }

        // Reachable only after a loaded result enables the button; records the replacement
        // checkout with the PHYSICAL type, then navigates to the delivery address step.
        setUltraSafeOnClickListener(buttonContinue) {
            AccountManagementTrackingManager.checkoutReplacementSIM("PHYSICAL")
            findNavController().navigateSafe(
                OrderNewSimFragmentDirections.actionToDeliveryAddressFragment()
            )
        }
    }

    private fun setupProductOverview() {
        // Only the product title is shown; the minutes, SMS and data rows are hidden.
        purchaseProductOverviewTitle.text = getString(R.string.replacement_sim_card)
        purchaseProductOverviewMinutes.visibility = View.GONE
        purchaseProductOverviewSms.visibility = View.GONE
        purchaseProductOverviewData.visibility = View.GONE
    }

    /**
     * Called for every checkoutResult emission, including null. With null, total and item cost
     * become empty strings, the recovery and tax rows are hidden, and the adapter receives null.
     */
    open fun setupSummaryCard(checkoutResult: CheckoutResult?) {
        // In "$${...}" the first dollar sign is a literal and the second opens the template, so if
        // the helper returns 15.00 for the total, the label reads $15.00.
        val total = checkoutResult?.creditCard?.total?.let {
            "$${MintHelper.centsToDollarsWithTwoDecimals(it)}"
        } ?: ""
        // orEmpty turns a missing item cost into an empty string, the same result the elvis
        // operator gives for total above.
        val startkitOrSimCost = checkoutResult?.itemCost?.let {
            "$${MintHelper.centsToDollarsWithTwoDecimals(it)}"
        }.orEmpty()

        val recoveryFee = checkoutResult?.creditCard?.recoveryFee

        // The recovery row appears only for a positive fee; a fee of 0.0 or null hides the row
        // entirely.
        if (recoveryFee != null && recoveryFee > 0.0) {
            purchaseSummaryOverviewRecovery1.visibility = View.VISIBLE
            purchaseSummaryOverviewRecoveryValue.text = "$${MintHelper.centsToDollarsWithTwoDecimals(recoveryFee)}"
        } else {
            purchaseSummaryOverviewRecovery1.visibility = View.GONE
        }

        val tax = checkoutResult?.creditCard?.tax

        // Same rule for tax: a zero or missing tax hides the whole total-tax row.
        if (tax != null && tax > 0.0) {
            purchaseSummaryOverviewTotalTaxValue.text = "$${MintHelper.centsToDollarsWithTwoDecimals(tax)}"
            purchaseSummaryOverviewTotalTax.visibility = View.VISIBLE
        } else {
            purchaseSummaryOverviewTotalTax.visibility = View.GONE
        }

        // Called even when the value is null; the adapter gets the breakdown whether or not the
        // tax row is visible.
        taxesAdapter.setData(checkoutResult?.creditCard?.taxesArray)

        purchaseSummaryOverviewStarterKitValue.text = startkitOrSimCost
        // Shipping always shows the free label, regardless of the checkout data.
        purchaseSummaryOverviewShippingValue.text = getString(R.string.free)
        purchaseSummaryOverviewTotalValue.text = total
    }

    private fun buildReturnPolicyText(): SpannableStringBuilder {
        // Builds the lost-SIM sentence followed by the return policy phrase; only the appended
        // phrase carries the bold, mint green and click styling.
        val ssb = SpannableStringBuilder(getString(R.string.did_you_lost_sim))
        val returnPolicy = getString(R.string.return_policy)
        val returnPolicySpan = SpannableString(returnPolicy)
        val clickable = object : ClickableSpan() {
            // Opens the return policy only when the host is MainActivity; with any other host, the
            // tap does nothing.
            override fun onClick(textView: View) {
                (activity as? MainActivity)?.openReturnPolicy()
            }

            // The parent call applies the default link look; clearing the underline afterwards
            // removes the default underline.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }
        // All three spans cover the whole policy string, from 0 to its length;
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps them from stretching over text inserted at either edge.
        returnPolicySpan.setSpan(StyleSpan(Typeface.BOLD), 0, returnPolicySpan.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        returnPolicySpan.setSpan(
            ForegroundColorSpan(requireContext().resources.getColor(R.color.mintGreen, null)),
            0,
            returnPolicySpan.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        returnPolicySpan.setSpan(clickable, 0, returnPolicySpan.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Appending the styled string copies its spans into the builder, placed after the lost-SIM
        // text.
        ssb.append(returnPolicySpan)
        return ssb
    }
}
