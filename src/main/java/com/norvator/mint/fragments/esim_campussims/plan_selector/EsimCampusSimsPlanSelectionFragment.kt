/*
 * Shows the campus eSIM plan picker and keeps it in step with the activity-scoped
 * OrderSimViewModel. Two horizontal RecyclerViews send data-amount and plan clicks into the view
 * model. The view model's LiveData (trialDataValues, selectedTrialData, selectedTrialPlan,
 * clearedTrialPlans) then drives the price card, the unlimited section and the promo styling.
 * Campus promotion changes restyle the card and re-post the current plan, so the card is redrawn
 * with the new promo values. Each redraw rebuilds a WebView that loads a label page for the plan
 * id, and onDestroyView tears it down together with the binding.
 */
package com.norvator.mint.fragments.esim_campussims.plan_selector

import android.annotation.SuppressLint
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.norvator.mint.ActivationActivity
import com.norvator.mint.OrderSimActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.baseFiles.ui_utils.MintHelper
import com.norvator.mint.databinding.FragmentCampusPlanSelectionBinding
import com.norvator.mint.fragments.activation.ActivationBaseFragment
import com.norvator.mint.fragments.activation.dashboard.LightDashboardDataAdapter
import com.norvator.mint.fragments.activation.dashboard.LightDashboardMonthAdapter
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.fragments.manage_plan.popBackStackSafe
import com.norvator.mint.fragments.orange.process.MarginItemDecoration
import com.norvator.mint.fragments.popups.InfoModalFragment
import com.norvator.mint.fragments.popups.InfoModalType
import com.norvator.mint.model.PlanResult
import com.norvator.mint.tracking.AccountManagementTrackingManager
import com.norvator.mint.tracking.ActivationFunnelTrackingManager
import com.norvator.mint.tracking.EventPropertyValue
import com.norvator.mint.viewmodels.OrderSimViewModel
import com.norvator.mint.viewmodels.data.LaunchDarklyManager
import com.norvator.mint.viewmodels.data.PromotionDetails

import timber.log.Timber

/**
 * Expects its host activity to be an OrderSimActivity, because onCreateView and onResume cast
 * activity to that type and the cast throws for any other host.
 */
class EsimCampusSimsPlanSelectionFragment : ActivationBaseFragment() {
    /**
     * Holds a value only from onCreateView until onDestroyView. Late callbacks read this nullable
     * field so they do nothing once the view is gone.
     */
    private var _binding: FragmentCampusPlanSelectionBinding? = null

    /**
     * Assigned in onViewCreated. onSelectedTrialPlanChanged writes monthAdapter.selectedPlanId, so
     * it must not run earlier; its observer is registered after the adapters are created.
     */
    private lateinit var dataAdapter: LightDashboardDataAdapter
    private lateinit var monthAdapter: LightDashboardMonthAdapter

    /**
     * Both managers override checkLayoutParams in onViewCreated to force a fixed item width.
     */
    private lateinit var dataLayoutManager: LinearLayoutManager
    private lateinit var monthLayoutManager: LinearLayoutManager


    /**
     * Non-null accessor for use between onCreateView and onDestroyView. Outside that window it
     * throws IllegalStateException with a localized message, and that message lookup itself needs
     * an attached context.
     */
    private val binding get() = this._binding ?: throw IllegalStateException(getString(R.string.errorBinding))

    /**
     * The annotation only suppresses a lint check; the code below does not change orientation.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Pans the window instead of resizing it when a keyboard opens, and keeps the keyboard
        // hidden when the screen opens.
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN or
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
        )
        (activity as OrderSimActivity).setDarkStatusBarColor()
        // The inflated view is not attached to container here; the fragment manager attaches the
        // returned root itself.
        _binding = FragmentCampusPlanSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Reapplies the dark status bar each time the fragment comes back to the foreground, not only
     * when its view is first created.
     */
    override fun onResume() {
        super.onResume()
        (activity as OrderSimActivity).setDarkStatusBarColor()
    }

    /**
     * Called by the data adapter's click callback and by the unlimited toggle, which passes 0.0 as
     * its marker value.
     */
    private fun selectDataAmount(newDataAmount: Double) {
        // Scoped to the activity, so this is the same view model instance that onViewCreated
        // observes.
        val viewModel = ViewModelProvider(requireActivity())[OrderSimViewModel::class.java]
        viewModel.selectedDataAmount = newDataAmount
    }

    /**
     * Called by the month adapter's click callback; the view model's selection then flows back
     * through the selectedTrialPlan observer.
     */
    private fun selectPlan(newPlan: PlanResult) {
        val viewModel = ViewModelProvider(requireActivity())[OrderSimViewModel::class.java]
        viewModel.selectedPlan = newPlan
    }

    /**
     * Kept so the next plan change or onDestroyView can detach and destroy the current label view.
     */
    private var broadbandWebView: WebView? = null
    @SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility")
    private fun onSelectedTrialPlanChanged(result: PlanResult?) {
        if (result != null && result.id != null) {
            val planId = result.id
            monthAdapter.selectedPlanId = planId!!
            val displayName = MintHelper.generateDisplayName(result)
            // When both fields are null they count as equal, so cost is null and the total text
            // falls back to 0.
            val cost = if (result.cost?.acquisitionAmount == result.cost?.amount) result.cost?.amount else result.cost?.acquisitionAmount
            val total = "Total: $${MintHelper.centsToDollars(cost ?: 0, true)}"
            val costRegular = "Total: $${MintHelper.centsToDollars(result.cost?.amount ?: 0, true)}"

            binding.campusPlanDescriptionText.text = displayName
            binding.campusPlanTotalPriceText.text = total
            // Divides the chosen cost by cost.per and passes 0.7f to the superscript builder. The
            // !! throws if the plan has no cost.
            binding.campusPlanPriceText.text = MintHelper.createDollarSuperscriptBuilder("$${MintHelper.centsToDollars((cost ?: 0.0) / result.cost!!.per, true)}", 0.7f)
            // INVISIBLE keeps the regular-price slot in the layout when there is no discount. The
            // strike-through flag is added here and never removed.
            if(result.cost?.acquisitionAmount == result.cost?.amount){
                binding.campusPlanRegularPriceText.visibility = View.INVISIBLE
            }else{
                binding.campusPlanRegularPriceText.text = costRegular
                binding.campusPlanRegularPriceText.visibility = View.VISIBLE
                binding.campusPlanRegularPriceText.paintFlags =
                    binding.campusPlanRegularPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }

            // This first intro decision is overridden further down by whichever promo branch runs.
            if (isIntroOffer(result)) {
                binding.campusPlanIntroOfferText.visibility = View.VISIBLE
            } else {
                binding.campusPlanIntroOfferText.visibility = View.GONE
            }

            // Each new unlimited plan starts collapsed with the expand-more icon, matching the
            // toggle state kept in unlimitedLayoutExpanded. The hotspot line converts capTetherLTE
            // with mbsToGbs, and a null cap shows 0.
            if (result.data?.unlimitedLTE == true) {
                binding.unlimitedLayoutTitle.visibility = View.VISIBLE
                unlimitedLayoutExpanded = false
                binding.unlimitedLayoutTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_expand_more_24px, 0)
                binding.unlimitedLayout.visibility = View.GONE
                binding.unlimitedCapHotspot.text = "• Includes up to ${MintHelper.mbsToGbs(result.data?.capTetherLTE ?: 0)}GB hotspot data"
                binding.videoStreamingMessage.visibility = View.VISIBLE
                // The feature flag picks between the two footer strings; a null flag value counts
                // as off.
                if (LaunchDarklyManager.instance.isDataBucketUpgradeEnabled.value == true) {
                    binding.unlimitedCapVideo.text = getText(R.string.campus_sims_footer_new)
                } else {
                    binding.unlimitedCapVideo.text = getText(R.string.campus_sims_footer_old)
                }
            } else {
                binding.unlimitedLayoutTitle.visibility = View.GONE
                binding.unlimitedLayout.visibility = View.GONE

                binding.unlimitedLayoutTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_expand_more_24px, 0)
                binding.unlimitedLayout.visibility = View.GONE
            }

            // promo text holiday campaign
            val promoDetailsPlain = LaunchDarklyManager.instance.campusPromotionDetails.value
            // The promo card appears only when the promotion lists this plan id and
            // forceDefaultSelector is not true. Inside, includesCampus being null or true means
            // styled, and false falls back to the default layout.
            if (promoDetailsPlain != null && promoDetailsPlain.applicablePlans != null && (promoDetailsPlain.applicablePlans?.contains(result.id) == true) && promoDetailsPlain.forceDefaultSelector != true
            ) {
                if(promoDetailsPlain.includesCampus != false) {
                    // A custom text color applies only when selectorTextColor is set and
                    // defaultPlanColors is exactly false. A null defaultPlanColors resets to
                    // default colors but still shows the promo.
                    if (promoDetailsPlain.selectorTextColor != null && promoDetailsPlain.defaultPlanColors == false) {
                        applyPromoStyle(MintHelper.getColor(promoDetailsPlain.selectorTextColor!!))
                    } else {
                        resetPromoStyle()
                    }
                    binding.campusPlanHolidayPromoText.text = promoDetailsPlain.checkoutText
                    binding.campusPlanHolidayBubblePromoText.text = promoDetailsPlain.checkoutText
                    // The promo hides both the intro label and the regular price. checkoutText
                    // then appears in the bubble when tooltipBackgroundVisible is true, and in the
                    // plain text otherwise.
                    binding.campusPlanIntroOfferText.visibility = View.GONE
                    binding.campusPlanHolidayPromoText.visibility = View.VISIBLE
                    binding.campusPlanRegularPriceText.visibility = View.GONE
                    if (promoDetailsPlain.tooltipBackgroundVisible == true) {
                        binding.campusPlanHolidayBubblePromoText.visibility = View.VISIBLE
                        binding.campusPlanHolidayPromoText.visibility = View.GONE
                    } else {
                        binding.campusPlanHolidayBubblePromoText.visibility = View.GONE
                        binding.campusPlanHolidayPromoText.visibility = View.VISIBLE
                    }
                } else {
                    // The label is reset to "Intro offer" first, because an earlier redraw may
                    // have replaced it with tooltipText.
                    resetPromoStyle()
                    if(isIntroOffer(result)) {
                        binding.campusPlanIntroOfferText.text = "Intro offer"
                        binding.campusPlanIntroOfferText.visibility = View.VISIBLE
                    } else {
                        binding.campusPlanIntroOfferText.visibility = View.GONE
                    }
                    // A listed plan with a non-empty tooltipText shows the label with that text
                    // even when isIntroOffer is false.
                    if (promoDetailsPlain != null && promoDetailsPlain.applicablePlans?.contains(result.id) == true &&
                        !promoDetailsPlain.tooltipText.isNullOrEmpty()
                    ) {
                        binding.campusPlanIntroOfferText.text = promoDetailsPlain.tooltipText
                        binding.campusPlanIntroOfferText.visibility = View.VISIBLE
                    }
                    binding.campusPlanHolidayPromoText.visibility = View.GONE
                    binding.campusPlanHolidayBubblePromoText.visibility = View.GONE
                }
            } else {
                // Same default handling as the includesCampus false branch. Here it is reached
                // when there is no promotion, the plan is not listed, or forceDefaultSelector is
                // true.
                resetPromoStyle()
                if(isIntroOffer(result)) {
                    binding.campusPlanIntroOfferText.text = "Intro offer"
                    binding.campusPlanIntroOfferText.visibility = View.VISIBLE
                } else {
                    binding.campusPlanIntroOfferText.visibility = View.GONE
                }
                // With forceDefaultSelector true, a listed plan can still show tooltipText in the
                // intro label.
                if (promoDetailsPlain != null && promoDetailsPlain.applicablePlans?.contains(result.id) == true &&
                    !promoDetailsPlain.tooltipText.isNullOrEmpty()
                ) {
                    binding.campusPlanIntroOfferText.text = promoDetailsPlain.tooltipText
                    binding.campusPlanIntroOfferText.visibility = View.VISIBLE
                }
                binding.campusPlanHolidayPromoText.visibility = View.GONE
                binding.campusPlanHolidayBubblePromoText.visibility = View.GONE
            }

            // Removes and destroys the previous WebView before creating a new one, so the
            // container holds at most one label.
            if (broadbandWebView != null) {
                binding.broadbandLabelContainer.removeAllViews()
                broadbandWebView?.destroy()
            }
            broadbandWebView = WebView(requireContext())
            // The URL is the string resource followed directly by the plan id and "&platform=CS".
            broadbandWebView?.loadUrl("${requireContext().getString(R.string.broadband_label_url)}$planId&platform=CS")
            broadbandWebView?.settings?.javaScriptEnabled = true
            broadbandWebView?.settings?.domStorageEnabled = true
            // Swallow console messages from the label page.
            broadbandWebView?.webChromeClient = object : WebChromeClient() {
                override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                    return true
                }
            }
            broadbandWebView?.webViewClient = object : WebViewClient() {
                // The label view is inserted only after the page finishes and the script callback
                // returns.
                override fun onPageFinished(wv: WebView, url: String) {
                    super.onPageFinished(wv, url)
                    var layoutParams: ViewGroup.LayoutParams? = null

                    wv.evaluateJavascript(
                        "document.querySelectorAll(`[class*=CardLabel_container]`)" +
                                "[0].getAttribute('data-height')"
                    ) { value ->
                        try {
                            // The try block covers the case where the callback arrives after
                            // onDestroyView, when binding throws. The layout params are created
                            // once per onPageFinished call.
                            if (layoutParams == null) {
                                layoutParams = FrameLayout.LayoutParams(
                                    FrameLayout.LayoutParams.MATCH_PARENT,
                                    FrameLayout.LayoutParams.WRAP_CONTENT
                                )
                            }
                            // Adds the WebView only while the container is empty, so repeated
                            // onPageFinished calls do not try to add it twice. This swap also
                            // hides the loader.
                            if (binding.broadbandLabelContainer.childCount == 0) {
                                binding.broadbandLabelContainer.addView(wv, layoutParams)
                            }
                            binding.broadbandLabelContainer.visibility = View.VISIBLE
                            binding.broadbandLabelLoader.visibility = View.GONE
                        } catch (_: Exception) {
                        }
                    }

                }
                // http links are opened through openURL only when the fragment's context is an
                // ActivationActivity. In every other case the link is consumed with no action.
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest
                ): Boolean {
                    val url = request.url.toString()

                    if (url.startsWith("http")) {
                        when (val activity = context) {
                            is ActivationActivity -> {
                                activity.openURL(url)
                            }
                        }
                        return true
                    } else if (url.startsWith("sms:")) {

                        // sms: links are consumed and nothing happens.
                        return true
                    } else if (url.startsWith("tel")) {
                        when (val activity = context) {
                            is ActivationActivity -> {
                                activity.makePhoneCall(url)
                            }
                        }
                        return true
                    }
                    // Any other scheme returns false, so the WebView loads it itself.
                    return false
                }

                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    super.onReceivedError(view, request, error)
                    // Errors are only logged; nothing in the UI changes here.
                    Timber.w("WebView Error: %s", error!!.description)
                }

                override fun onReceivedHttpError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    errorResponse: WebResourceResponse?
                ) {
                    super.onReceivedHttpError(view, request, errorResponse)
                    Timber.w("WebView HttpError: %s", errorResponse!!.statusCode.toString())
                }
            }
        }
    }

    /**
     * Returns the card to default styling: promo background hidden, dark gray text, pointer out of
     * promo mode and a medium gray divider.
     */
    private fun resetPromoStyle() {
        binding.promoCampusImageBackground.visibility = View.GONE
        binding.campusPlanPriceText.setTextColor(resources.getColor(R.color.text_dark_gray, null))
        binding.campusPlanMonthText.setTextColor(resources.getColor(R.color.text_dark_gray, null))
        binding.campusPlanDescriptionText.setTextColor(resources.getColor(R.color.text_dark_gray, null))
        binding.campusPlanTotalPriceText.setTextColor(resources.getColor(R.color.text_dark_gray, null))
        binding.monthSelectionPointer.isPromo(false)
        binding.dividerList.dividerDrawable = ColorDrawable(resources.getColor(R.color.text_medium_gray, null))
    }

    /**
     * A null color still shows the promo background and promo pointer, but uses dark gray text and
     * a dark gray divider, unlike the medium gray set by resetPromoStyle.
     */
    private fun applyPromoStyle(promoTextColor: Int?) {
        binding.promoCampusImageBackground.visibility = View.VISIBLE
        if(promoTextColor != null) {
            binding.campusPlanPriceText.setTextColor(promoTextColor)
            binding.campusPlanMonthText.setTextColor(promoTextColor)
            binding.campusPlanDescriptionText.setTextColor(promoTextColor)
            binding.campusPlanTotalPriceText.setTextColor(promoTextColor)
            binding.dividerList.dividerDrawable = ColorDrawable(promoTextColor)
        } else {
            binding.campusPlanPriceText.setTextColor(resources.getColor(R.color.text_dark_gray, null))
            binding.campusPlanMonthText.setTextColor(resources.getColor(R.color.text_dark_gray, null))
            binding.campusPlanDescriptionText.setTextColor(resources.getColor(R.color.text_dark_gray, null))
            binding.campusPlanTotalPriceText.setTextColor(resources.getColor(R.color.text_dark_gray, null))
            binding.dividerList.dividerDrawable = ColorDrawable(resources.getColor(R.color.text_dark_gray, null))
        }
        binding.monthSelectionPointer.isPromo(true)
    }

    /**
     * Expansion state of the unlimited details. The title click flips it, and every unlimited plan
     * redraw forces it back to false.
     */
    private var unlimitedLayoutExpanded = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backButton.visibility = View.VISIBLE
        // Logs a screen view before leaving through the safe pop helper.
        binding.backButton.setUltraSafeOnClickListener {
            AccountManagementTrackingManager.screenView(EventPropertyValue.buildYourPlanCampusSIMS)
            findNavController().popBackStackSafe()
        }

        val viewModel = ViewModelProvider(requireActivity())[OrderSimViewModel::class.java]
        // Registers this fragment with the activity-scoped view model before any observers are set
        // up.
        viewModel.attach(this)

        // Fits three items per row: (recycler width − 2 × padding − 6 × item spacing) / 3.
        // Example: 1080 px width, 24 px padding and 10 px spacing give (1080 − 48 − 60) / 3 = 324
        // px. Returning true accepts the rewritten params.
        dataLayoutManager = object : LinearLayoutManager(context) {
            override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
                // set width override
                lp!!.width =
                    ((width - (2 * resources.getDimension(R.dimen.plan_selection_recycler_view_padding)).toInt() -
                            (resources.getDimensionPixelSize(R.dimen.plan_selection_month_selection_item_spacing) * 6)) / 3)
                return true
            }
        }

        // Uses the same width formula as the data list, including the month spacing dimension.
        monthLayoutManager = object : LinearLayoutManager(context) {
            override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
                // set width override
                lp!!.width =
                    ((width - (2 * resources.getDimension(R.dimen.plan_selection_recycler_view_padding)).toInt() -
                            (resources.getDimensionPixelSize(R.dimen.plan_selection_month_selection_item_spacing) * 6)) / 3)
                return true
            }
        }

        dataLayoutManager.orientation = RecyclerView.HORIZONTAL
        monthLayoutManager.orientation = RecyclerView.HORIZONTAL

        val dataItemPixelSpacing =
            resources.getDimensionPixelSize(R.dimen.plan_selection_data_selection_item_spacing)
        // The data list's spacing comes from its own dimension, while its width formula uses the
        // month spacing.
        val dataItemDecoration = MarginItemDecoration(0.0, dataItemPixelSpacing, false)
        binding.planSelection.addItemDecoration(dataItemDecoration)
        binding.planSelection.layoutManager = dataLayoutManager
        dataAdapter = LightDashboardDataAdapter { selectDataAmount(it) }
        binding.planSelection.adapter = dataAdapter
        dataAdapter.notifyDataSetChanged()
        // Starts unchecked; the selectedTrialData observer sets the real state.
        binding.unlimitedPlanSelection.isChecked = false

        val monthItemPixelSpacing =
            resources.getDimensionPixelSize(R.dimen.plan_selection_month_selection_item_spacing)
        val monthItemDecoration = MarginItemDecoration(0.0, monthItemPixelSpacing, false)
        val monthSelectionPointer = binding.monthSelectionPointer
        // The pointer follows the month list. The adapter's x-coordinate callback goes through
        // _binding, so a late callback after the view is destroyed does nothing.
        monthSelectionPointer.attachToRecyclerView(binding.monthSelection)
        binding.monthSelection.addItemDecoration(monthItemDecoration)
        binding.monthSelection.layoutManager = monthLayoutManager
        monthAdapter = LightDashboardMonthAdapter(
            true,
            { _binding?.monthSelectionPointer?.animateToXCoordinate(it) },
            { selectPlan(it) })
        binding.monthSelection.adapter = monthAdapter
        monthAdapter.notifyDataSetChanged()

        // A 0.0 entry marks the unlimited option. It shows the toggle and is filtered out of the
        // data list; for example, [2.0, 5.0, 0.0] shows the toggle and passes [2.0, 5.0]. A null
        // list hides the toggle and passes null.
        viewModel.trialDataValues.observe(viewLifecycleOwner) { values ->
            val dataAmounts = values?.toMutableList()
            if (dataAmounts?.contains(0.0) == true) {
                binding.unlimitedPlanSelection.visibility = View.VISIBLE
            } else {
                binding.unlimitedPlanSelection.visibility = View.GONE
            }
            dataAdapter.setData(values?.filter { it != 0.0 }?.toTypedArray())
        }

        // A null value is ignored. A value of 0.0 checks the unlimited toggle and shows its title,
        // which onSelectedTrialPlanChanged also sets from unlimitedLTE, so the last update wins.
        viewModel.selectedTrialData.observe(viewLifecycleOwner) { value ->
            value?.let {
                dataAdapter.setSelectedDataValue(it)
                binding.unlimitedPlanSelection.isChecked = value == 0.0
                if (value == 0.0) {
                    binding.unlimitedLayoutTitle.visibility = View.VISIBLE
                } else {
                    binding.unlimitedLayoutTitle.visibility = View.GONE
                }
            }
        }

        // Plan selected, update UI to reflect current selection
        viewModel.selectedTrialPlan.observe(viewLifecycleOwner) { onSelectedTrialPlanChanged(it) }

        // Null lists are skipped; onClearedPlansChanged picks a replacement selection.
        viewModel.clearedTrialPlans.observe(viewLifecycleOwner) { planList ->
            planList?.let { onClearedPlansChanged(viewModel, planList) }
        }

        // Restyles the banner and gradient, then re-posts the current plan so the card picks up
        // the new promotion.
        LaunchDarklyManager.instance.campusPromotionDetails.observe(viewLifecycleOwner) {
            onCampusPromotionChanged(viewModel, it)
        }

        // Selects the same 0.0 marker that trialDataValues uses for unlimited.
        binding.unlimitedPlanSelection.setUltraSafeOnClickListener { selectDataAmount(0.0) }
        // Toggles the details and swaps between the expand-less and expand-more icons.
        binding.unlimitedLayoutTitle.setOnClickListener {
            unlimitedLayoutExpanded = !unlimitedLayoutExpanded
            if (unlimitedLayoutExpanded) {
                binding.unlimitedLayoutTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_expand_less_black_24dp, 0)
                binding.unlimitedLayout.visibility = View.VISIBLE
            } else {
                binding.unlimitedLayoutTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_expand_more_24px, 0)
                binding.unlimitedLayout.visibility = View.GONE
            }
        }
        // Opens the promo modal when the campus promotion lists the selected plan and the general
        // promotionDetails does not have includesCampus set to false. In every other case it opens
        // the intro modal.
        binding.campusPlanIntroOfferText.setUltraSafeOnClickListener { it ->
            val modal = InfoModalFragment()
            val promoDetails = LaunchDarklyManager.instance.campusPromotionDetails.value
            if (promoDetails?.applicablePlans?.contains(viewModel.selectedTrialPlan.value?.id) == true &&
                (LaunchDarklyManager.instance.promotionDetails.value?.includesCampus != false)) {
                modal.modalType = InfoModalType.ACTIVATION_PROMO_OFFER
            } else {
                modal.modalType = InfoModalType.ACTIVATION_INTRO_OFFER
            }
            modal.show(childFragmentManager, "")
        }

        // The plan is stored first. When updatingSelectedPlan is set, the flag is cleared and the
        // screen pops back without tracking. Otherwise the plan is tracked with empty-string
        // fallbacks, the screen navigates to personal activation, and then the CTA interaction is
        // logged.
        binding.campusButtonContinue.setUltraSafeOnClickListener {
            viewModel.storeActivationPlan()
            if (viewModel.updatingSelectedPlan) {
                viewModel.updatingSelectedPlan = false
                findNavController().popBackStackSafe()
                return@setUltraSafeOnClickListener
            }
            ActivationFunnelTrackingManager.trackSelectPlan(
                viewModel.type.value ?: "",
                viewModel.plan.value?.id ?: "",
                viewModel.plan.value?.displayName ?: "",
                true
            )
            val action =
                EsimCampusSimsPlanSelectionFragmentDirections.actionEsimCampusSimsPlanSelectionFragmentToEsimCampusSimsPersonalActivationFragment()
            findNavController().navigateSafe(action)
            AccountManagementTrackingManager.ctaInteraction(
                EventPropertyValue.selectPlanCampusSIMS,
                EventPropertyValue.personalDetailsCampusSIMS,
                EventPropertyValue.buildYourPlanCampusSIMS)
        }

        // Both promo text views open the promo modal no matter which plan is selected.
        binding.campusPlanHolidayPromoText.setOnClickListener {
            val modal = InfoModalFragment()
            modal.modalType = InfoModalType.ACTIVATION_PROMO_OFFER
            modal.show(childFragmentManager, "")
        }

        binding.campusPlanHolidayBubblePromoText.setOnClickListener {
            val modal = InfoModalFragment()
            modal.modalType = InfoModalType.ACTIVATION_PROMO_OFFER
            modal.show(childFragmentManager, "")
        }

        // setOnClickListener replaces the bubble's earlier listener, so this one is the listener
        // that stays in effect.
        binding.campusPlanHolidayBubblePromoText.setOnClickListener { it ->
            val modal = InfoModalFragment()
            modal.modalType = InfoModalType.ACTIVATION_PROMO_OFFER
            modal.show(childFragmentManager, "")
        }
    }

    /**
     * Overrides the base hook with no action on this screen.
     */
    override fun reloadData() {

    }

    /**
     * Detaches and destroys the WebView, then clears the binding before super, so callbacks that
     * arrive afterwards see a null _binding.
     */
    override fun onDestroyView() {
        _binding?.broadbandLabelContainer?.removeAllViews()
        broadbandWebView?.destroy()
        broadbandWebView = null
        _binding = null
        super.onDestroyView()
    }

    /**
     * A non-null details with includesCampus not false loads bannerImage. The image is INVISIBLE
     * while loading, VISIBLE on success, and GONE when the URL is empty or the load fails. Picasso
     * callbacks use _binding because they can complete after the view is destroyed.
     */
    private fun onCampusPromotionChanged(
        viewModel: OrderSimViewModel,
        details: PromotionDetails?,
    ) {
        if(details != null) {
            if (details.includesCampus != false) {
                binding.promoDialogImage.visibility = View.INVISIBLE
                if(details.bannerImage.isNullOrEmpty()) {
                    binding.promoDialogImage.visibility = View.GONE
                } else {
                    Picasso.get()
                        .load(details.bannerImage)
                        .placeholder(R.drawable.promo_placeholder_campus)
                        .into(binding.promoDialogImage, object : Callback {
                            override fun onSuccess() {
                                _binding?.promoDialogImage?.visibility = View.VISIBLE
                            }

                            override fun onError(e: Exception?) {
                                _binding?.promoDialogImage?.visibility = View.GONE
                            }
                        })
                }

                val gradient = details.backgroundGradient
                // The gradient applies only when it has colors and defaultPlanColors is exactly
                // false. Otherwise the earlier background stays in place.
                if(gradient != null && gradient.isNotEmpty() && details.defaultPlanColors == false) {
                    val gradientColor = gradient.map {MintHelper.getColor(it)}
                    // gradientHorizontal true draws left to right; false or null draws top to
                    // bottom.
                    val drawable: GradientDrawable = if(details.gradientHorizontal == true) {
                        GradientDrawable(
                            GradientDrawable.Orientation.LEFT_RIGHT, gradientColor.toIntArray()
                        )
                    } else {
                        GradientDrawable(
                            GradientDrawable.Orientation.TOP_BOTTOM, gradientColor.toIntArray()
                        )
                    }
                    drawable.cornerRadius = 0f
                    binding.promoCampusImageBackground.background = drawable
                }
            } else {
                binding.promoDialogImage.visibility = View.GONE
            }
        } else {
            // Null details, like includesCampus false, hides the banner but leaves the gradient
            // background untouched.
            binding.promoDialogImage.visibility = View.GONE
        }
        viewModel.campusPlans
        // postValue dispatches later on the main thread, which re-runs onSelectedTrialPlanChanged
        // with the updated promotion. Nothing is posted when no plan is selected.
        viewModel.selectedTrialPlan.value?.let { viewModel.selectedTrialPlan.postValue(it) }
    }

    /**
     * Keeps the selection on the same cost.per when the new list has one, and otherwise falls back
     * to the plan with per 3. Example: current per 6 and list pers [1, 3, 12] selects the per-3
     * plan. If neither exists, the selection is unchanged.
     */
    private fun onClearedPlansChanged(
        viewModel: OrderSimViewModel,
        planList: Array<PlanResult?>?
    ) {
        planList?.let {
            monthAdapter.setData(it)
            val currentPlan = viewModel.selectedTrialPlan.value
            if(currentPlan != null) {
                // With a current plan, every entry and its cost must be non-null, because the !!
                // calls throw otherwise. The branch without a current plan skips null entries
                // instead.
                var newPlan = it.find { it!!.cost!!.per == currentPlan.cost!!.per }
                if(newPlan == null) {
                    newPlan = it.find { it!!.cost!!.per == 3 }
                }
                if(newPlan != null) {
                    viewModel.selectedPlan = newPlan
                }
            } else {
                val newPlan = it.find { it?.cost?.per == 3 }
                if(newPlan != null) {
                    viewModel.selectedPlan = newPlan
                }
            }
        }
    }

    /**
     * True exactly when cost.per is 3. The plan's cost must be non-null, or the !! throws.
     */
    private fun isIntroOffer(selectedPlan: PlanResult): Boolean {
        return selectedPlan.cost!!.per == 3
    }
}
