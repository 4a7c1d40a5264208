/*
 * Drives the campus SIM "build your plan" screen. It has two horizontal lists, one for data
 * amounts and one for plan lengths, and both write the user's choices into the activity-scoped
 * OrderSimViewModel. Observers on that model's LiveData then render the selected plan's prices,
 * the unlimited section, and the promo styling taken from LaunchDarklyManager's campus promotion
 * details. Each plan render also builds a fresh broadband label WebView, which CampusWebViewClient
 * adds to the screen once its page has loaded. All view access goes through binding, so it is
 * valid only after onCreateView has inflated the layout.
 */
package com.norvator.mint.fragments.esim_campussims.plan_selector

import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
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

class EsimCampusSimsPlanSelection2Fragment : ActivationBaseFragment() {
    // Have two of the same layout managers since they can't share the same component tree
    lateinit var dataAdapter: LightDashboardDataAdapter
    lateinit var monthAdapter: LightDashboardMonthAdapter
    lateinit var dataLayoutManager: LinearLayoutManager
    lateinit var monthLayoutManager: LinearLayoutManager

    /**
     * Replaced on every plan render and destroyed in onDestroyView. Holding it here lets the next
     * render or the view teardown release the previous instance.
     */
    var broadbandLabelWebView: WebView? = null

    /**
     * Uses the activity-scoped view model, so the choice outlives this fragment and is shared with
     * the rest of the order flow. A value of 0.0 stands for the unlimited option (see the
     * unlimited toggle below).
     */
    private fun selectDataAmount(data: Double) {
        requireActivity().let {
            ViewModelProvider(it).get(OrderSimViewModel::class.java).setSelectedDataAmount(data)
        }
    }

    private fun selectPlan(plan: PlanResult) {
        requireActivity().let {
            ViewModelProvider(it).get(OrderSimViewModel::class.java).setSelectedPlan(plan)
        }
    }

    /**
     * Non-promo look: hides the promo background, turns price and description text dark gray, uses
     * a medium gray divider, and puts the month pointer in non-promo mode.
     */
    private fun applyDefaultPromoStyle() {
        binding.promoCampusImageBackground.setVisibility(View.GONE)
        binding.campusPlanPriceText.setTextColor(resources.getColor(R.color.text_dark_gray, null))
        binding.campusPlanMonthText.setTextColor(resources.getColor(R.color.text_dark_gray, null))
        binding.campusPlanDescriptionText.setTextColor(resources.getColor(R.color.text_dark_gray, null))
        binding.campusPlanTotalPriceText.setTextColor(resources.getColor(R.color.text_dark_gray, null))
        binding.monthSelectionPointer.isPromo(false)
        binding.dividerList.setDividerDrawable(ColorDrawable(resources.getColor(R.color.text_medium_gray, null)))
    }

    /**
     * Keeps the promo background and promo pointer even without a custom color. With a null color,
     * text and divider both fall back to dark gray, so the divider differs from the medium gray
     * used by the default style.
     */
    private fun applyPromoColor(promoTextColor: Int?) {
        binding.promoCampusImageBackground.setVisibility(View.VISIBLE)
        if (promoTextColor != null) {
            binding.campusPlanPriceText.setTextColor(promoTextColor)
            binding.campusPlanMonthText.setTextColor(promoTextColor)
            binding.campusPlanDescriptionText.setTextColor(promoTextColor)
            binding.campusPlanTotalPriceText.setTextColor(promoTextColor)
            binding.dividerList.setDividerDrawable(ColorDrawable(promoTextColor))
        } else {
            binding.campusPlanPriceText.setTextColor(resources.getColor(R.color.text_dark_gray, null))
            binding.campusPlanMonthText.setTextColor(resources.getColor(R.color.text_dark_gray, null))
            binding.campusPlanDescriptionText.setTextColor(resources.getColor(R.color.text_dark_gray, null))
            binding.campusPlanTotalPriceText.setTextColor(resources.getColor(R.color.text_dark_gray, null))
            binding.dividerList.setDividerDrawable(ColorDrawable(resources.getColor(R.color.text_dark_gray, null)))
        }
        binding.monthSelectionPointer.isPromo(true)
    }

    override fun reloadData() {
    }

    private var _binding: FragmentCampusPlanSelectionBinding? = null
    /**
     * checkNotNull throws IllegalStateException with the errorBinding message if this is read
     * before onCreateView has set _binding.
     */
    val binding: FragmentCampusPlanSelectionBinding
        get() = checkNotNull(_binding) { getString(R.string.errorBinding) }

    /**
     * Toggled by taps on the unlimited title, and reset to collapsed every time an unlimited plan
     * is rendered.
     */
    private var unlimitedLayoutExpanded: Boolean = false

    /**
     * A plan whose cost.per equals 3 counts as the intro offer. The same value picks the default
     * plan in the clearedTrialPlans observer. Throws if cost is null.
     */
    private fun isIntroOfferPlan(selectedPlan: PlanResult): Boolean {
        return selectedPlan.cost!!.per == 3
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
        )
        (activity as OrderSimActivity).setDarkStatusBarColor()
        _binding = FragmentCampusPlanSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        (activity as OrderSimActivity).setDarkStatusBarColor()
    }

    /**
     * The WebView is detached from its container before being destroyed. Clearing the reference
     * stops a later render from destroying it a second time.
     */
    override fun onDestroyView() {
        binding.broadbandLabelContainer.removeAllViews()
        broadbandLabelWebView?.destroy()
        broadbandLabelWebView = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.backButton.visibility = View.VISIBLE
        binding.backButton.setUltraSafeOnClickListener {
            AccountManagementTrackingManager.screenView(EventPropertyValue.buildYourPlanCampusSIMS)
            findNavController().popBackStackSafe()
        }

        // Fetched from the activity, so it is the same instance that selectDataAmount and
        // selectPlan write to.
        val model = ViewModelProvider(requireActivity())[OrderSimViewModel::class.java].also {
            it.attach(this)
        }

        // Forces every item to one third of the usable width. Example: width 1080, padding 48 px
        // and spacing 12 px give (1080 − 96 − 72) / 3 = 304 px per item. Returning true makes
        // RecyclerView accept the adjusted params.
        dataLayoutManager = object : LinearLayoutManager(context) {
            override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
                lp!!.width = (width - (2 * resources.getDimension(R.dimen.plan_selection_recycler_view_padding))
                    .toInt() - (3 * 2 * resources.getDimensionPixelSize(R.dimen.plan_selection_month_selection_item_spacing))) / 3
                return true
            }
        }

        // Same three-per-row width rule as the data list, applied to the plan-length list.
        monthLayoutManager = object : LinearLayoutManager(context) {
            override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
                lp!!.width = (width - (2 * resources.getDimension(R.dimen.plan_selection_recycler_view_padding))
                    .toInt() - (3 * 2 * resources.getDimensionPixelSize(R.dimen.plan_selection_month_selection_item_spacing))) / 3
                return true
            }
        }

        dataLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        monthLayoutManager.orientation = LinearLayoutManager.HORIZONTAL

        val dataMarginSpacing = resources.getDimensionPixelSize(R.dimen.plan_selection_data_selection_item_spacing)
        binding.planSelection.addItemDecoration(MarginItemDecoration(0.0, dataMarginSpacing))
        binding.planSelection.layoutManager = dataLayoutManager

        dataAdapter = LightDashboardDataAdapter { selectDataAmount(it) }
        binding.planSelection.adapter = dataAdapter
        dataAdapter.notifyDataSetChanged()

        // Starts unchecked. The selectedTrialData observer checks it when the stored amount is
        // 0.0.
        binding.unlimitedPlanSelection.isChecked = false

        val monthMarginSpacing = resources.getDimensionPixelSize(R.dimen.plan_selection_month_selection_item_spacing)
        // The pointer follows the month list. The month adapter's first callback animates it to
        // the tapped item's x position, and the second stores the chosen plan.
        binding.monthSelectionPointer.attachToRecyclerView(binding.monthSelection)
        binding.monthSelection.addItemDecoration(MarginItemDecoration(0.0, monthMarginSpacing))
        binding.monthSelection.layoutManager = monthLayoutManager
        monthAdapter = LightDashboardMonthAdapter(true,
                { x -> binding.monthSelectionPointer.animateToXCoordinate(x) },
                { selectPlan(it) }
        )
        binding.monthSelection.adapter = monthAdapter
        monthAdapter.notifyDataSetChanged()

        // A 0.0 entry means unlimited is offered. It is shown as a separate toggle and filtered
        // out of the list. Example: [2.0, 5.0, 0.0] makes the toggle visible and gives the adapter
        // [2.0, 5.0]. A null list hides the toggle and passes null.
        model.trialDataValues.observe(viewLifecycleOwner) { data ->
            data?.toMutableList()
            if (data?.contains(0.0) == true) {
                binding.unlimitedPlanSelection.visibility = View.VISIBLE
            } else {
                binding.unlimitedPlanSelection.visibility = View.GONE
            }
            dataAdapter.setData(data?.filter { it != 0.0 }?.toTypedArray())
        }

        // Null values are ignored. Choosing 0.0 checks the unlimited toggle and shows the
        // unlimited title; any other amount unchecks and hides both.
        model.selectedTrialData.observe(viewLifecycleOwner) {
            it?.let { selectedTrialData ->
                dataAdapter.setSelectedDataValue(selectedTrialData)
                binding.unlimitedPlanSelection.isChecked = selectedTrialData == 0.0

                if (selectedTrialData == 0.0) {
                    binding.unlimitedLayoutTitle.visibility = View.VISIBLE
                } else {
                    binding.unlimitedLayoutTitle.visibility = View.GONE
                }
            }
        }

        // Re-renders the whole plan card. Plans without an id are skipped. This observer also runs
        // again when the promo observer reposts the current value.
        model.selectedTrialPlan.observe(viewLifecycleOwner) { result ->
            if (result?.id != null) {
                monthAdapter.selectedPlanId = result.id!!
                val displayName = MintHelper.generateDisplayName(result)
                // Whichever branch is taken, the result equals cost.acquisitionAmount. It becomes
                // the headline total and, divided by cost.per, the monthly price.
                val regularPrice = if (result.cost?.acquisitionAmount == result.cost?.amount) result.cost?.amount
                    else result.cost?.acquisitionAmount
                // Example: acquisitionAmount 4500, amount 6000, per 3. The total line is built
                // from 4500, the struck-through line from 6000, and the monthly price from 1500.
                // Missing amounts fall back to 0.
                val totalPriceTextM = "Total: $" + MintHelper.centsToDollars(regularPrice ?: 0, true)
                val totalPriceText = "Total: $" + MintHelper.centsToDollars(result.cost?.amount ?: 0, true)
                // cost!! throws here if the plan has no cost.
                val monthlyPriceText = "$" + MintHelper.centsToDollars((regularPrice ?: 0.0) / result.cost!!.per, true)
                binding.campusPlanDescriptionText.text = displayName
                binding.campusPlanTotalPriceText.text = totalPriceTextM
                binding.campusPlanPriceText.text = MintHelper.createDollarSuperscriptBuilder(monthlyPriceText, 0.7f)

                // INVISIBLE keeps the row's space when there is no discount. Otherwise the full
                // amount is shown with a strike-through.
                if (result.cost?.acquisitionAmount == result.cost?.amount) {
                    binding.campusPlanRegularPriceText.visibility = View.INVISIBLE
                } else {
                    binding.campusPlanRegularPriceText.text = totalPriceText
                    binding.campusPlanRegularPriceText.visibility = View.VISIBLE
                    binding.campusPlanRegularPriceText.paintFlags = binding.campusPlanRegularPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                }

                if (isIntroOfferPlan(result)) {
                    binding.campusPlanIntroOfferText.visibility = View.VISIBLE
                } else {
                    binding.campusPlanIntroOfferText.visibility = View.GONE
                }

                // Unlimited plans show the expandable title, always collapsed with the "expand
                // more" arrow. capTetherLTE is converted with mbsToGbs for the hotspot line, and
                // the footer text depends on the data bucket upgrade flag.
                if (result.data?.unlimitedLTE == true) {
                    binding.unlimitedLayoutTitle.visibility = View.VISIBLE
                    unlimitedLayoutExpanded = false
                    binding.unlimitedLayoutTitle.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_expand_more_24px,
                        0
                    )
                    binding.unlimitedLayout.visibility = View.GONE

                    binding.unlimitedCapHotspot.text = "• Includes up to " + MintHelper.mbsToGbs(result.data?.capTetherLTE ?: 0) + "GB hotspot data"

                    binding.videoStreamingMessage.visibility = View.VISIBLE
                    if (LaunchDarklyManager.instance.isDataBucketUpgradeEnabled.value == true) {
                        binding.unlimitedCapVideo.setText(getText(R.string.campus_sims_footer_new))
                    } else {
                        binding.unlimitedCapVideo.setText(getText(R.string.campus_sims_footer_old))
                    }
                } else {
                    // Non-unlimited plans hide the title and details. This overrides the title
                    // visibility set by the selectedTrialData observer.
                    binding.unlimitedLayoutTitle.visibility = View.GONE
                    binding.unlimitedLayout.visibility = View.GONE

                    binding.unlimitedLayoutTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_expand_more_24px, 0)
                    binding.unlimitedLayout.visibility = View.GONE
                }

                // Show the promo UI when the campus promotion applies to this plan, else the default UI
                val promoDetails = LaunchDarklyManager.instance.campusPromotionDetails.value
                // The promo layout needs three things: the plan id is listed, forceDefaultSelector
                // is not true, and includesCampus is not false. A null includesCampus counts as
                // included.
                if (promoDetails?.applicablePlans?.contains(result.id) == true &&
                    promoDetails.forceDefaultSelector != true &&
                    promoDetails.includesCampus != false) {
                    // Custom text color is used only when a color is given and defaultPlanColors
                    // is explicitly false; otherwise the default style applies.
                    if (promoDetails.selectorTextColor != null && promoDetails.defaultPlanColors == false) {
                        applyPromoColor(MintHelper.getColor(promoDetails.selectorTextColor))
                    } else {
                        applyDefaultPromoStyle()
                    }
                    binding.campusPlanHolidayPromoText.text = promoDetails.checkoutText
                    binding.campusPlanHolidayBubblePromoText.text = promoDetails.checkoutText
                    binding.campusPlanIntroOfferText.visibility = View.GONE
                    binding.campusPlanHolidayPromoText.visibility = View.VISIBLE
                    // In promo mode the regular price and intro text are hidden.
                    // tooltipBackgroundVisible chooses between the bubble and the inline promo
                    // text, which share checkoutText.
                    binding.campusPlanRegularPriceText.visibility = View.GONE
                    if (promoDetails.tooltipBackgroundVisible == true) {
                        binding.campusPlanHolidayBubblePromoText.visibility = View.VISIBLE
                        binding.campusPlanHolidayPromoText.visibility = View.GONE
                    } else {
                        binding.campusPlanHolidayBubblePromoText.visibility = View.GONE
                        binding.campusPlanHolidayPromoText.visibility = View.VISIBLE
                    }
                } else {
                    // Default mode. Intro text shows only for intro plans, unless the plan is
                    // listed but excluded from the promo layout and tooltipText is non-empty; then
                    // that text replaces or adds it.
                    applyDefaultPromoStyle()
                    if (isIntroOfferPlan(result)) {
                        binding.campusPlanIntroOfferText.text = "Intro offer"
                        binding.campusPlanIntroOfferText.visibility = View.VISIBLE
                    } else {
                        binding.campusPlanIntroOfferText.visibility = View.GONE
                    }
                    // If LD has custom promo text set, and plan is applicable, then show the promo text
                    if (promoDetails?.applicablePlans?.contains(result.id) == true && promoDetails.tooltipText?.isNotEmpty() == true) {
                        binding.campusPlanIntroOfferText.text = promoDetails.tooltipText
                        binding.campusPlanIntroOfferText.visibility = View.VISIBLE
                    }
                    binding.campusPlanHolidayPromoText.visibility = View.GONE
                    binding.campusPlanHolidayBubblePromoText.visibility = View.GONE
                }

                // If there's a preexisting webview, clear it
                if (broadbandLabelWebView != null) {
                    binding.broadbandLabelContainer.removeAllViews()
                    broadbandLabelWebView?.destroy()
                }

                    // Construct new webview with correct URL
                    val url = requireContext().getString(R.string.broadband_label_url) + result.id + "&platform=CS"
                    // The plan id is appended directly after the string resource, so the resource
                    // must end where the id belongs.
                    broadbandLabelWebView = WebView(requireContext())
                    broadbandLabelWebView?.loadUrl(url)
                    broadbandLabelWebView?.settings?.javaScriptEnabled = true
                    broadbandLabelWebView?.settings?.domStorageEnabled = true
                    broadbandLabelWebView?.webChromeClient = CampusWebChromeClient()
                    // This client puts the view into broadbandLabelContainer only after the page
                    // finishes loading.
                    broadbandLabelWebView?.webViewClient = CampusWebViewClient(this)
            }
        }

        // Fills the month list, then keeps the current plan length if the new list has one, else
        // falls back to a per == 3 plan, else leaves the selection as is. Example: current per 6
        // and new pers [1, 3, 12] select the per 3 plan. With no current selection, only the per 3
        // plan is chosen.
        model.clearedTrialPlans.observe(viewLifecycleOwner) { results ->
            results?.let {
                monthAdapter.setData(it)
                val selectedPlan = model.selectedTrialPlan.value
                if (selectedPlan != null) {
                    val matchingPlan = it.firstOrNull { plan ->
                        plan!!.cost!!.per == selectedPlan.cost!!.per
                    } ?: it.firstOrNull { plan ->
                        plan!!.cost!!.per == 3
                    }
                    if (matchingPlan != null) {
                        model.setSelectedPlan(matchingPlan)
                    }
                } else {
                    it.firstOrNull { plan ->
                        plan?.cost?.per == 3
                    }?.also { promoPlan ->
                        model.setSelectedPlan(promoPlan)
                    }
                }
            }
        }

        // Applies the banner and gradient when a campus promo exists and includesCampus is not
        // false. Otherwise the banner is removed from the layout.
        LaunchDarklyManager.instance.campusPromotionDetails.observe(viewLifecycleOwner) { promoDetails ->
            if (promoDetails != null && promoDetails.includesCampus != false) {
                // INVISIBLE holds the banner's space while Picasso loads. PromoImageCallback then
                // shows the image on success or removes it on error. An empty URL removes it at
                // once.
                binding.promoDialogImage.visibility = View.INVISIBLE
                if (promoDetails.bannerImage.isNullOrEmpty()) {
                    binding.promoDialogImage.visibility = View.GONE
                } else {
                    Picasso.get()
                        .load(promoDetails.bannerImage)
                        .placeholder(R.drawable.promo_placeholder_campus)
                        .into(binding.promoDialogImage, PromoImageCallback(this))
                }

                // The gradient replaces the promo background only when defaultPlanColors is
                // explicitly false. Each configured color string goes through MintHelper.getColor,
                // with the orientation picked by gradientHorizontal.
                if (!promoDetails.backgroundGradient.isNullOrEmpty() && promoDetails.defaultPlanColors == false) {
                    val gradientColors = promoDetails.backgroundGradient.map { MintHelper.getColor(it) }
                        .toMutableList()
                    val customBackground: GradientDrawable = if (promoDetails.gradientHorizontal == true) {
                        GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, gradientColors.toIntArray())
                    } else {
                        GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradientColors.toIntArray())
                    }
                    customBackground.cornerRadius = 0f
                    binding.promoCampusImageBackground.background = customBackground
                }
            } else {
                binding.promoDialogImage.visibility = View.GONE
            }
            // Read only for its side effect
            model.campusPlans
            // Reposting the current plan makes the selectedTrialPlan observer run again, so the
            // card picks up the new promo details. postValue delivers it later on the main thread.
            model.selectedTrialPlan.value?.let {
                model.selectedTrialPlan.postValue(it)
            }
        }

        // 0.0 is the value the rest of the screen treats as unlimited.
        binding.unlimitedPlanSelection.setUltraSafeOnClickListener {
            selectDataAmount(0.0)
        }

        // Flips the flag, then swaps the arrow and the details visibility to match.
        binding.unlimitedLayoutTitle.setOnClickListener {
            unlimitedLayoutExpanded = !unlimitedLayoutExpanded
            if (unlimitedLayoutExpanded) {
                binding.unlimitedLayoutTitle.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_expand_less_black_24dp,
                    0
                )
                binding.unlimitedLayout.visibility = View.VISIBLE
            } else {
                binding.unlimitedLayoutTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_expand_more_24px, 0)
                binding.unlimitedLayout.visibility = View.GONE
            }
        }

        // If the campus promo covers the selected plan, the general promotionDetails decide the
        // modal. Null details, or details that do not exclude campus, show the promo offer;
        // otherwise the intro offer is shown.
        binding.campusPlanIntroOfferText.setUltraSafeOnClickListener {
            val modal = InfoModalFragment()
            val promoDetails = LaunchDarklyManager.instance.campusPromotionDetails.value
            if (promoDetails?.applicablePlans?.contains(model.selectedTrialPlan.value?.id) == true) {
                val introPromoDetails = LaunchDarklyManager.instance.promotionDetails.value
                if (introPromoDetails == null || introPromoDetails.includesCampus != false) {
                    modal.modalType = InfoModalType.ACTIVATION_PROMO_OFFER
                } else {
                    modal.modalType = InfoModalType.ACTIVATION_INTRO_OFFER
                }
            } else {
                modal.modalType = InfoModalType.ACTIVATION_INTRO_OFFER
            }
            modal.show(childFragmentManager, "")
        }

        // The plan is stored first in both paths. In update-only mode the flag is cleared and the
        // screen returns without funnel tracking or navigation.
        binding.campusButtonContinue.setUltraSafeOnClickListener {
            model.storeActivationPlan()
            // When only updating the selected plan, clear the flag and go back
            if (model.updatingSelectedPlan) {
                model.updatingSelectedPlan = false
                findNavController().popBackStackSafe()
                return@setUltraSafeOnClickListener
            }
            // Missing type, id or name are tracked as empty strings.
            ActivationFunnelTrackingManager.trackSelectPlan(
                model.type.value ?: "",
                model.plan.value?.id ?: "",
                model.plan.value?.displayName ?: "",
                true
            )

            val navDirections = EsimCampusSimsPlanSelection2FragmentDirections.actionEsimCampusSimsPlanSelection2FragmentToEsimCampusSimsPurchaseFragment()
            findNavController().navigateSafe(navDirections)
            AccountManagementTrackingManager.ctaInteraction(
                EventPropertyValue.selectPlanCampusSIMS,
                EventPropertyValue.personalDetailsCampusSIMS,
                EventPropertyValue.buildYourPlanCampusSIMS
            )
        }

        // Opens modal when promo tooltip text is clicked
        binding.campusPlanHolidayPromoText.setOnClickListener {
            val modal = InfoModalFragment()
            modal.modalType = InfoModalType.ACTIVATION_PROMO_OFFER
            modal.show(childFragmentManager, "")
        }

        // Opens modal when promo speech bubble is clicked
        binding.campusPlanHolidayBubblePromoText.setOnClickListener {
            val modal = InfoModalFragment()
            modal.modalType = InfoModalType.ACTIVATION_PROMO_OFFER
            modal.show(childFragmentManager, "")
        }
        binding.campusPlanHolidayBubblePromoText.setOnClickListener {
            val modal = InfoModalFragment()
            modal.modalType = InfoModalType.ACTIVATION_PROMO_OFFER
            modal.show(childFragmentManager, "")
        }
    }

}
