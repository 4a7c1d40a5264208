/*
 * Shows a screen that confirms a plan change. It compares the account's current plan with the plan
 * picked earlier, both read from a ManagePlanViewModel shared at activity scope. onViewCreated
 * registers LiveData observers and click listeners that forward to companion-object handlers; each
 * handler takes the fragment as an argument and reads its binding and planViewModel, so both must
 * be set before any handler runs. The buttons shown and the primary button's action follow the
 * same three-way choice: from dashboard, suspended, or, otherwise, whether the view model allows
 * an immediate switch. A tab pair chooses whether the broadband label WebView loads the current
 * plan or the selected plan, and purchase confirmations that arrive after state is saved set a
 * flag that onResume turns into a deferred checkout navigation.
 */
package com.norvator.mint.fragments.manage_plan

import android.animation.LayoutTransition
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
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

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.google.android.material.appbar.AppBarLayout
import com.norvator.mint.MainActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.MintBaseFragment
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.baseFiles.ui_utils.MintHelper
import com.norvator.mint.databinding.FragmentManagePlanConfirmationBinding
import com.norvator.mint.model.PlanResult
import com.norvator.mint.tracking.AccountManagementTrackingManager
import com.norvator.mint.tracking.EventPropertyValue
import com.norvator.mint.tracking.PlanEventTracker
import com.norvator.mint.viewmodels.data.DataLayerManager
import com.norvator.mint.viewmodels.manage_plan.CheckoutType
import com.norvator.mint.viewmodels.manage_plan.ManagePlanViewModel

import timber.log.Timber

/**
 * Holds the view binding and the label WebView, and onDestroyView releases both; planViewModel is
 * lateinit and assigned in onViewCreated, so a companion handler that runs before that throws.
 */
class ConfirmPlanChangeBBLFragment : MintBaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; read it through getBinding, which
     * throws outside that window.
     */
    private var binding: FragmentManagePlanConfirmationBinding? = null
    /**
     * Activity-scoped, so the plan choices made on earlier screens are visible here; assigned in
     * onViewCreated before any observer or listener is registered.
     */
    lateinit var planViewModel: ManagePlanViewModel
    /**
     * loadBroadbandLabel creates a new instance each time a label is shown and adds it to the
     * container only after its page finishes; the previous instance is removed and destroyed
     * first.
     */
    var broadbandLabelWebView: WebView? = null

    /**
     * onPurchaseConfirmedForResume sets this when a confirmation arrives after the base class
     * reports saved state; onResume clears it and posts the deferred navigation.
     */
    var needResumeAfterSaveInstanceState = false
    /**
     * Label of the navigation destination at onViewCreated, passed to the plan-change analytics
     * event; it stays empty until then and becomes the text null when the destination or its label
     * is null.
     */
    var originScreenName = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // ADJUST_PAN pans the window instead of resizing it when the keyboard opens, and
        // STATE_HIDDEN keeps the keyboard closed on entry; both are set on the activity window, so
        // they outlast this fragment.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentManagePlanConfirmationBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        // The WebView is detached from the container before destroy, so the destroyed view does
        // not stay in the hierarchy.
        binding?.broadbandLabelContainer?.removeAllViews()
        broadbandLabelWebView?.destroy()
        broadbandLabelWebView = null
        // Cleared so that no reference to the old view tree remains; getBinding throws until the
        // next onCreateView.
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        if (this.needResumeAfterSaveInstanceState) {
            // Cleared before posting, so one pending confirmation triggers at most one navigation
            // even if onResume runs again.
            this.needResumeAfterSaveInstanceState = false

            // Posting defers the navigation until the current resume dispatch on the main thread
            // has finished.
            Handler(Looper.getMainLooper()).post {
                resumeTaskFor(this)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Looked up here instead of read from planViewModel, which is assigned only in
        // onViewCreated. A null month or plan writes no key.
        val model = ViewModelProvider(requireActivity()).get(ManagePlanViewModel::class.java)
        model.selectedMonth.value?.let { value ->
            outState.putInt("selectedMonth", value)
        }
        model.selectedPlan.value?.let { value ->
            outState.putParcelable("selectedPlan", value)
        }
    }


    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // Runs after onViewCreated on recreation and writes the saved values back into the view
        // model; the observers registered there receive them once the view starts.
        val model = ViewModelProvider(requireActivity()).get(ManagePlanViewModel::class.java)
        savedInstanceState?.let {
            // getInt returns 0 when the key is missing, for example when selectedMonth was null at
            // save time, so the month is restored only when the key is present.
            if (it.containsKey("selectedMonth")) {
                model.selectedMonth.value = it.getInt("selectedMonth")
            }

            // Only a non-null plan overwrites the view model, so a missing key keeps whatever plan
            // it already holds.
            val selectedPlan = it.getParcelable<PlanResult>("selectedPlan")
            if (selectedPlan != null) {
                model.selectedPlan.value = selectedPlan
            }
        }
    }

    /**
     * Records the change in analytics. Internet users get an event with both plans' cost.per as
     * month strings, for example per 12 and 3 give 12 Months and 3 Months, or null Months when per
     * is missing. The timing is immediate or next cycle depending on isImmediatePlan, and every
     * user then gets a next-plan update.
     */
    private fun trackPlanChange() {
        val currentPlan = planViewModel.currentPlan.value?.displayName
        val selectedPlan = planViewModel.selectedPlan.value?.displayName
        val daysLeft = planViewModel.account.value?.plan?.daysLeft

        if (DataLayerManager.getInstance().isInternetUser.value == true) {
            PlanEventTracker.getInstance().planChangedEvent(
                "${planViewModel.selectedPlan.value?.cost?.per} Months",
                "${planViewModel.currentPlan.value?.cost?.per} Months",
                if (planViewModel.isImmediatePlan) "immediate" else "next cycle", originScreenName
            )
        }

        // Display names and daysLeft may each be null and are passed as they are.
        AccountManagementTrackingManager.setNextPlan(currentPlan, selectedPlan, daysLeft)
    }

    /**
     * Navigates to checkout with the RECHARGE type. launchWhenResumed suspends the block until the
     * lifecycle is at least RESUMED, so a call made while paused runs on the next resume and is
     * dropped if the lifecycle is destroyed first.
     */
    private fun launchResumableTask() {
        Timber.tag(">>>").d("resumableTask")
        val directions = ConfirmPlanChangeBBLFragmentDirections
            .actionConfirmPlanFragment(CheckoutType.RECHARGE.value)
        lifecycleScope.launchWhenResumed {
            findNavController().navigateSafe(directions)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        originScreenName = findNavController().currentDestination?.label.toString()

        // The title is set before setupCollapsingToolbar applies the fonts and text appearance to
        // it.
        getBinding().collapsingToolbarLayout.title = "Confirm plan change"
        setupCollapsingToolbar()

        // setDecorFitsSystemWindows exists only from API 30 (R); with true, the window content is
        // laid out inside the system bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().window.setDecorFitsSystemWindows(true)
        }

        planViewModel = ViewModelProvider(requireActivity()).get(ManagePlanViewModel::class.java)

        val layoutTransition = LayoutTransition()
        // LayoutTransition leaves CHANGING off by default; enabling it animates size changes of
        // the scroll view's content as well as views appearing and disappearing.
        layoutTransition.enableTransitionType(LayoutTransition.CHANGING)

        getBinding().scrollView.layoutTransition = layoutTransition

        // Each new view starts on the selected-plan tab. The false value makes the
        // selectedCurrentPlanOption observer below load the selected plan's label, and
        // showSelectedPlanTab matches the tab styling. On recreation this overrides the tab chosen
        // before.
        planViewModel.selectedCurrentPlanOption.value = false
        showSelectedPlanTab()

        (activity as MainActivity).navigation.visibility = View.GONE
        // postValue delivers later on the main thread, so code that reads right after this line
        // may still see the old value.
        planViewModel.isFromDashboardShowPlan.postValue(false)

        // Observers use viewLifecycleOwner, so they stop when the view is destroyed and are not
        // duplicated when the view is recreated.
        planViewModel.currentPlan.observe(this.viewLifecycleOwner) { result ->
            ConfirmPlanChangeBBLFragment.updateCurrentPlanSubtitle(this, result)
        }

        planViewModel.isBBLabelVisible.observe(this.viewLifecycleOwner) { isBbLabelVisible ->
            ConfirmPlanChangeBBLFragment.updateBroadbandLabelVisibility(this, isBbLabelVisible)
        }

        // The button layout follows the branches in onPrimaryButtonClick. The dashboard and
        // suspended flows show one button; otherwise canSwitchImmediately chooses between two
        // options and a next-plan-only button.
        val isFromDashboard = planViewModel.isFromDashboard.value
        if (isFromDashboard == true) {
            getBinding().primaryButton.text = "Change plan"
            getBinding().primaryText.text = planViewModel.generateImmediatePlanDate()
            getBinding().primaryButton.visibility = View.VISIBLE
            getBinding().primaryText.visibility = View.VISIBLE

            getBinding().secondaryButton.visibility = View.GONE
            getBinding().secondaryText.visibility = View.GONE
        } else if (planViewModel.isSuspended.value == true) {
            // User is absolutely Suspended, display next plan
            getBinding().primaryButton.text = "Set as next plan"
            getBinding().primaryText.text = planViewModel.generateImmediatePlanPrice()
            getBinding().primaryButton.visibility = View.VISIBLE
            getBinding().primaryText.visibility = View.VISIBLE

            getBinding().secondaryButton.visibility = View.GONE
            getBinding().secondaryText.visibility = View.GONE
        } else {
            if (planViewModel.canSwitchImmediately()) {
                getBinding().primaryButton.text = "Change plan now"
                // A promoted current plan shows the promo message instead of the immediate price.
                if (planViewModel.isCurrentPlanPromoted.value == true) {
                    getBinding().primaryText.text = planViewModel.generatePromoPlanMessage()
                } else {
                    getBinding().primaryText.text = planViewModel.generateImmediatePlanPrice()
                }
                getBinding().secondaryButton.text = "Set as next plan"
                getBinding().secondaryText.text = planViewModel.generateImmediatePlanDate()
                // Hides the next-plan option only when both conditions hold: the selected plan has
                // a contract name and the account's multiLine is null. For example, a
                // contractDisplayName of 12 Month with a null multiLine hides it, and any non-null
                // multiLine shows it.
                if (planViewModel.selectedPlan.value?.contractDisplayName != null
                    && planViewModel.account.value?.multiLine == null
                ) {
                    getBinding().secondaryButton.visibility = View.GONE
                    getBinding().secondaryText.visibility = View.GONE
                } else {
                    getBinding().secondaryButton.visibility = View.VISIBLE
                    getBinding().secondaryText.visibility = View.VISIBLE
                }
                getBinding().primaryButton.visibility = View.VISIBLE
                getBinding().primaryText.visibility = View.VISIBLE
            } else {
                getBinding().primaryButton.text = "Set as next plan"
                getBinding().primaryText.text = planViewModel.generateImmediatePlanDate()
                getBinding().primaryButton.visibility = View.VISIBLE
                getBinding().primaryText.visibility = View.VISIBLE

                getBinding().secondaryButton.visibility = View.GONE
                getBinding().secondaryText.visibility = View.GONE
            }
        }

        // Fires with the current value once the view starts and again on each change of the
        // selected plan, which refreshes the overview card.
        planViewModel.selectedPlan.observe(this.viewLifecycleOwner) { result ->
            ConfirmPlanChangeBBLFragment.updatePurchaseOverview(this, result)
        }

        // Each change reloads the label WebView for the tab that is now chosen.
        planViewModel.selectedCurrentPlanOption.observe(this.viewLifecycleOwner) { isCurrentPlanOption ->
            ConfirmPlanChangeBBLFragment.onCurrentPlanOptionChanged(this, isCurrentPlanOption)
        }

        // The primary and secondary buttons use setUltraSafeOnClickListener, while the edit, back
        // and tab views below use plain listeners.
        getBinding().primaryButton.setUltraSafeOnClickListener { button ->
            ConfirmPlanChangeBBLFragment.onPrimaryButtonClick(this, button)
        }

        getBinding().secondaryButton.setUltraSafeOnClickListener { button ->
            ConfirmPlanChangeBBLFragment.onSecondaryButtonClick(this, button)
        }

        // Edit and back both only pop the back stack; the selection stays in the shared view
        // model.
        getBinding().purchaseProductOverviewEditImage.setOnClickListener { v ->
            ConfirmPlanChangeBBLFragment.onEditClick(this, v)
        }

        getBinding().managePlanBackButton.setOnClickListener { v ->
            ConfirmPlanChangeBBLFragment.onBackClick(this, v)
        }

        getBinding().buttonCurrentPlan.setOnClickListener { button ->
            ConfirmPlanChangeBBLFragment.onCurrentPlanTabClick(this, button)
        }

        getBinding().buttonSelectedPlan.setOnClickListener { button ->
            ConfirmPlanChangeBBLFragment.onSelectedPlanTabClick(this, button)
        }
    }

    private fun setupCollapsingToolbar() {
        // Expanded title (large)
        getBinding().collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.ExpandedAppBar)
        getBinding().collapsingToolbarLayout.setExpandedTitleTypeface(
            ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold)
        )

        // Collapsed title
        getBinding().collapsingToolbarLayout.setCollapsedTitleTypeface(
            ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold)
        )

        getBinding().appBarLayout.addOnOffsetChangedListener (AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            ConfirmPlanChangeBBLFragment.onAppBarOffsetChanged(appBarLayout, verticalOffset)
        })
    }

    /**
     * Styling only: this does not change selectedCurrentPlanOption, which the tab click handlers
     * set before calling it.
     */
    fun showCurrentPlanTab() {
        getBinding().buttonCurrentPlan.setTextColor(requireContext().getColor(R.color.text_dark_gray))
        getBinding().buttonCurrentPlan.background = ContextCompat.getDrawable(requireContext(), R.drawable.tab_underline_selected_green)
        getBinding().buttonSelectedPlan.setTextColor(requireContext().getColor(R.color.text_light_gray))
        getBinding().buttonSelectedPlan.background = ContextCompat.getDrawable(requireContext(), R.drawable.tab_underline_unselected)
    }

    fun showSelectedPlanTab() {
        getBinding().buttonSelectedPlan.setTextColor(requireContext().getColor(R.color.text_dark_gray))
        getBinding().buttonSelectedPlan.background = ContextCompat.getDrawable(requireContext(), R.drawable.tab_underline_selected_green)
        getBinding().buttonCurrentPlan.setTextColor(requireContext().getColor(R.color.text_light_gray))
        getBinding().buttonCurrentPlan.background = ContextCompat.getDrawable(requireContext(), R.drawable.tab_underline_unselected)
    }

    /**
     * Throws IllegalStateException with the errorBinding string when called before onCreateView or
     * after onDestroyView, for example from a late WebView or view-model callback.
     */
    fun getBinding(): FragmentManagePlanConfirmationBinding {
        return binding ?: throw IllegalStateException(getString(R.string.errorBinding))
    }

    // Loads the plan's broadband label into a WebView
    fun loadBroadbandLabel(plan: PlanResult) {
        // The old WebView is detached and destroyed before the field is replaced, so only one
        // label view is kept.
        if (broadbandLabelWebView != null) {
            getBinding().broadbandLabelContainer.removeAllViews()
            broadbandLabelWebView?.destroy()
        }
        // The new view is not added to the container here; onPageFinished adds it, so the
        // container shows nothing until the first page finishes.
        broadbandLabelWebView = WebView(requireContext())

        // The URL is the broadband_label_url string with the plan id appended directly, with no
        // separator added.
        broadbandLabelWebView!!.loadUrl(getString(R.string.broadband_label_url) + plan.id)

        // JavaScript is needed for the evaluateJavascript query in onPageFinished, and DOM storage
        // lets the page use localStorage.
        broadbandLabelWebView?.settings?.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
        }

        // Returning true marks each page console message as handled.
        broadbandLabelWebView?.webChromeClient = object : WebChromeClient() {
            override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
                return true
            }
        }

        broadbandLabelWebView?.webViewClient = object : WebViewClient() {
            // Can run once per page load, including navigations inside the WebView; the childCount
            // check below keeps wv from being added twice.
            override fun onPageFinished(wv: WebView, url: String) {
                super.onPageFinished(wv, url)
                var layoutParams: FrameLayout.LayoutParams? = null

                // the label is attached to the container once the page answers this query
                val jsCodeForHeight =
                    "document.querySelectorAll(`[class*=CardLabel_container]`)[0].getAttribute('data-height')"
                // The callback runs on the main thread, and its result string is not read, so any
                // answer, including null when no element matches, leads to the same attach step.
                wv.evaluateJavascript(jsCodeForHeight) { result ->
                    try {
                        if (layoutParams == null) {
                            layoutParams = FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                        }

                        // A childCount of 0 means this WebView has not been added yet; a later
                        // onPageFinished for the same view only reapplies visibility.
                        if (getBinding().broadbandLabelContainer.childCount == 0) {
                            getBinding().broadbandLabelContainer.addView(wv, layoutParams)
                        }

                        // The container is shown and the loader hidden only after the attach step,
                        // so the loader stays visible until the first page finishes.
                        getBinding().broadbandLabelContainer.visibility = View.VISIBLE
                        getBinding().broadbandLabelLoader.visibility = View.GONE
                    } catch (e: Exception) {
                    }
                }
            }

            // Load errors are only logged with Timber and not shown on screen.
            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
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

            // Routes links the page opens. URLs starting with http, including https, go to
            // MainActivity.openURL, tel links go to makePhoneCall, and sms links are consumed with
            // no action; any other scheme returns false, so the WebView loads it itself.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val url = request.url.toString()
                when {
                    url.startsWith("http") -> {
                        // If the fragment's context is not a MainActivity, the link is still
                        // consumed but nothing opens.
                        if (context is MainActivity) {
                            (context as MainActivity).openURL(url)
                        }
                        return true
                    }
                    url.startsWith("sms:") -> {
                        return true
                    }
                    url.startsWith("tel") -> {
                        if (context is MainActivity) {
                            (context as MainActivity).makePhoneCall(url)
                        }
                        return true
                    }
                    else -> return false
                }
            }
        }
    }

    /**
     * Returns Unit, so a reload request from MintBaseFragment does nothing on this screen.
     */
    override fun reloadData() = Unit

    /**
     * The handlers take the fragment explicitly and reach into its binding and planViewModel, so
     * they must run while the view exists and after onViewCreated.
     */
    companion object {
        /**
         * Builds the subtitle only when the plan has both cost and data; otherwise the existing
         * text is left unchanged. For example, per 3 with a capped plan for which mbsToGbs returns
         * 5 gives Your current plan is the 3-Month • 5GB plan.
         */
        fun updateCurrentPlanSubtitle(fragment: ConfirmPlanChangeBBLFragment, result: PlanResult?) {
            if (result?.cost != null && result.data != null) {
                val stringBuilder = StringBuffer()
                stringBuilder.append("Your current plan is the ")
                if (result.contractDisplayName != null) {
                    try {
                        // The month count comes from contractRenewalPeriodCount unless it is null
                        // or 0, and otherwise from the digits in contractDisplayName; a count of 0
                        // with the name 12 Month gives 12. A name without digits gives an empty
                        // count, and an exception falls back to cost.per.
                        val contractRenewalPeriodCount =
                            result.contractRenewalPeriodCount?.takeIf { it != 0 }?.toString()
                                ?: result.contractDisplayName!!
                                    .filter { it.isDigit() }
                        stringBuilder.append(contractRenewalPeriodCount)
                        stringBuilder.append("-Month")
                    } catch (e: Exception) {
                        stringBuilder.append("${result.cost!!.per}-Month")
                    }
                } else {
                    stringBuilder.append("${result.cost!!.per}-Month")
                }
                stringBuilder.append(" \u2022 ")
                // isUnnecessary takes precedence over unlimitedLTE, which takes precedence over
                // the data cap.
                if (result.isUnnecessary == true) {
                    stringBuilder.append("Unnecessary")
                } else if (result.data!!.unlimitedLTE) {
                    stringBuilder.append("Unlimited")
                } else {
                    stringBuilder.append(MintHelper.mbsToGbs(result.data!!.capLTE, false) + "GB")
                }
                stringBuilder.append(" plan")
                val displayName = result.displayName
                // For internet users whose plan has a displayName, the built string is discarded
                // and that name is shown instead.
                if (DataLayerManager.getInstance().isInternetUser.value == true && displayName != null) {
                    fragment.getBinding().subtitleText.text = "Your current plan is the $displayName"
                } else {
                    fragment.getBinding().subtitleText.text = stringBuilder
                }
            }
        }

        /**
         * True shows the tab section under the plural title; null or false hides it and sets the
         * singular title.
         */
        fun updateBroadbandLabelVisibility(
            fragment: ConfirmPlanChangeBBLFragment,
            isBbLabelVisible: Boolean?
        ) {
            if (isBbLabelVisible == true) {
                fragment.getBinding().selectionLayoutTitle.text = "BROADBAND LABELS:"
                fragment.getBinding().selectionLayout.visibility = View.VISIBLE
            } else {
                fragment.getBinding().selectionLayoutTitle.text = "SELECTED PLAN LABEL:"
                fragment.getBinding().selectionLayout.visibility = View.GONE
            }
        }

        fun onAppBarOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        }

        /**
         * Shared entry to the deferred checkout navigation, used by onResume, the dashboard
         * purchase callback and the recharge fallback.
         */
        fun resumeTaskFor(fragment: ConfirmPlanChangeBBLFragment) {
            fragment.launchResumableTask()
        }

        /**
         * Refreshes the discount banner and the selected-plan card. The first discount flag wins
         * over isUserCurrentlyOnB12G12Plan, and it applies unless the selected plan is marked
         * isUnnecessary; a null plan still counts. When neither flag is true, the banner is
         * hidden.
         */
        fun updatePurchaseOverview(fragment: ConfirmPlanChangeBBLFragment, result: PlanResult?) {
            val isCostcoPlanApplicable = fragment.planViewModel.isUserCurrentlyOnCostcoPlan.value == true &&
                (result == null || result.isUnnecessary != true)
            if (isCostcoPlanApplicable) {
                fragment.getBinding().costcoLabel.text = fragment.planViewModel.generateCostcoDiscountMessage()
                fragment.getBinding().costcoLayout.visibility = View.VISIBLE
            } else if (fragment.planViewModel.isUserCurrentlyOnB12G12Plan.value == true) {
                fragment.getBinding().costcoLabel.text = fragment.planViewModel.generateB12G12DiscountMessage()
                fragment.getBinding().costcoLayout.visibility = View.VISIBLE
            } else {
                fragment.getBinding().costcoLayout.visibility = View.GONE
            }
            // The card text is built like the current-plan subtitle, but with Plan and GB Data
            // wording; for example, per 12 on an unlimited plan gives 12-Month Plan • Unlimited.
            if (result?.cost != null && result.data != null) {
                val stringBuilder = StringBuffer()
                if (result.contractDisplayName != null) {
                    try {
                        val contractRenewalPeriodCount =
                            result.contractRenewalPeriodCount?.takeIf { it != 0 }?.toString()
                                ?: result.contractDisplayName!!
                                    .filter { it.isDigit() }
                        stringBuilder.append(contractRenewalPeriodCount)
                        stringBuilder.append("-Month")
                    } catch (e: Exception) {
                        stringBuilder.append("${result.cost!!.per}-Month")
                    }
                } else {
                    stringBuilder.append("${result.cost!!.per}-Month")
                }
                stringBuilder.append(" Plan \u2022 ")
                if (result.isUnnecessary == true) {
                    stringBuilder.append("Unnecessary")
                } else if (result.data!!.unlimitedLTE) {
                    stringBuilder.append("Unlimited")
                } else {
                    stringBuilder.append(MintHelper.mbsToGbs(result.data!!.capLTE, false) + "GB Data")
                }
                val displayName = result.displayName
                if (DataLayerManager.getInstance().isInternetUser.value == true && displayName != null) {
                    fragment.getBinding().purchaseProductOverviewTitle.text = displayName
                } else {
                    fragment.getBinding().purchaseProductOverviewTitle.text = stringBuilder
                }
                try {
                    // Internet users get the plan's matching entry in mhiPlansDiscounts as cost
                    // minus totalDiscountAmount. For example, 3000 and 500 give 2500, which goes
                    // to centsToDollars. All other users get cost.amount.
                    val discountCost = if (DataLayerManager.getInstance().isInternetUser.value == true) {
                        val discounts = fragment.planViewModel.mhiPlansDiscounts.value
                        // firstOrNull gives null when no entry matches, so the plain cost.amount
                        // is used.
                        val planDiscount = discounts?.firstOrNull { it.productId == result.id }
                        if (planDiscount != null) {
                            planDiscount.cost - planDiscount.totalDiscountAmount
                        } else {
                            // A null amount makes !! throw, and the catch below turns that into an
                            // empty subtitle.
                            result.cost?.amount!!
                        }
                    } else {
                        result.cost?.amount!!
                    }
                    val totalAmount = MintHelper.centsToDollars(discountCost)
                    // The first $ is literal because another $ follows it, so the text is a dollar
                    // sign followed by the amount.
                    fragment.getBinding().purchaseProductOverviewSubtitle.text = "Total: $$totalAmount"
                } catch (e: Exception) {
                    fragment.getBinding().purchaseProductOverviewSubtitle.text = ""
                }
                
                fragment.getBinding().purchaseProductPromoSubtitle.text = fragment.planViewModel.generatePurchaseProductPromoSubtitle()
                fragment.getBinding().purchaseProductPromoSubtitle.visibility = View.GONE
            }
        }

        /**
         * True loads the current plan's label; false or null loads the selected plan's. A null
         * plan leaves the WebView already shown in place.
         */
        fun onCurrentPlanOptionChanged(
            fragment: ConfirmPlanChangeBBLFragment,
            isCurrentPlanOption: Boolean?
        ) {
            if (isCurrentPlanOption == true) {
                val currentPlan = fragment.planViewModel.currentPlan.value
                if (currentPlan != null) {
                    fragment.loadBroadbandLabel(currentPlan)
                }
            } else {
                val selectedPlan = fragment.planViewModel.selectedPlan.value
                if (selectedPlan != null) {
                    fragment.loadBroadbandLabel(selectedPlan)
                }
            }
        }

        /**
         * Branches in the same order as the button setup in onViewCreated, so the action matches
         * the label shown. From the dashboard, it sets the next plan and then uses the resume path
         * once confirmed. When suspended, a missing selected id goes straight to RECHARGE checkout
         * and any other id sets the next plan first. Otherwise it opens PLAN checkout when an
         * immediate switch is allowed, or else sets the next plan, tracks it and goes back.
         */
        fun onPrimaryButtonClick(fragment: ConfirmPlanChangeBBLFragment, button: View) {
            val isFromDashboard = fragment.planViewModel.isFromDashboard.value
            if (isFromDashboard == true) {
                // The callback may arrive after the fragment's state is saved;
                // onPurchaseConfirmedForResume handles that case.
                fragment.planViewModel.setNextPlanForPurchase { purchaseConfirmed ->
                    ConfirmPlanChangeBBLFragment.onPurchaseConfirmedForResume(fragment, purchaseConfirmed)
                }
            } else if (fragment.planViewModel.isSuspended.value == true) {
                val selected = fragment.planViewModel.selectedPlan.value?.id
                if (selected == null) {
                    val directions = ConfirmPlanChangeBBLFragmentDirections
                        .actionConfirmPlanFragment(CheckoutType.RECHARGE.value)
                    fragment.findNavController().navigateSafe(directions)
                } else {
                    fragment.planViewModel.setNextPlanForPurchase { purchaseConfirmed ->
                        ConfirmPlanChangeBBLFragment.onRechargePurchaseConfirmed(fragment, purchaseConfirmed)
                    }
                }
            } else {
                if (fragment.planViewModel.canSwitchImmediately()) {
                    val directions = ConfirmPlanChangeBBLFragmentDirections
                        .actionConfirmPlanFragment(CheckoutType.PLAN.value)
                    fragment.findNavController().navigateSafe(directions)
                } else {
                    // The next plan is saved first, analytics then read the view model's values,
                    // and the screen is left last.
                    fragment.planViewModel.setNextPlan()
                    fragment.trackPlanChange()
                    fragment.findNavController().popBackStackSafe()
                }
            }
        }

        /**
         * A false result does nothing. A true one navigates at once unless the base class's
         * isAfterSaveInstanceState is set, and in that case the flag defers the navigation to
         * onResume.
         */
        fun onPurchaseConfirmedForResume(fragment: ConfirmPlanChangeBBLFragment, purchaseConfirmed: Boolean) {
            if (purchaseConfirmed) {
                if (!fragment.isAfterSaveInstanceState) {
                    ConfirmPlanChangeBBLFragment.resumeTaskFor(fragment)
                } else {
                    fragment.needResumeAfterSaveInstanceState = true
                }
            }
        }

        /**
         * Only a confirmed purchase navigates; false leaves the user on this screen.
         */
        fun onRechargePurchaseConfirmed(fragment: ConfirmPlanChangeBBLFragment, purchaseConfirmed: Boolean) {
            if (purchaseConfirmed) {
                val directions = ConfirmPlanChangeBBLFragmentDirections
                    .actionConfirmPlanFragment(CheckoutType.RECHARGE.value)
                // If navigation throws an IllegalStateException, it is retried once the fragment is
                // resumed.
                try {
                    fragment.findNavController().navigateSafe(directions)
                } catch (e: IllegalStateException) {
                    ConfirmPlanChangeBBLFragment.resumeTaskFor(fragment)
                }
            }
        }

        /**
         * The secondary action is always next cycle and follows the same steps as the
         * non-immediate primary branch.
         */
        fun onSecondaryButtonClick(fragment: ConfirmPlanChangeBBLFragment, button: View) {
            fragment.planViewModel.setNextPlan()
            fragment.trackPlanChange()
            fragment.findNavController().popBackStackSafe()
        }

        fun onEditClick(fragment: ConfirmPlanChangeBBLFragment, v: View) {
            fragment.findNavController().popBackStackSafe()
        }

        fun onBackClick(fragment: ConfirmPlanChangeBBLFragment, v: View) {
            fragment.findNavController().popBackStackSafe()
        }

        /**
         * Logs the tab interaction, then sets selectedCurrentPlanOption to true, which makes the
         * observer reload the label for the current plan; the tab styling is applied last.
         */
        fun onCurrentPlanTabClick(fragment: ConfirmPlanChangeBBLFragment, button: View) {
            AccountManagementTrackingManager.ctaInteraction(
                EventPropertyValue.contractSelectionOffFamilyCTA,
                EventPropertyValue.contractSelectionFamilyDestination,
                EventPropertyValue.contractSelectionFamilyOrigin
            )
            fragment.planViewModel.selectedCurrentPlanOption.value = true
            fragment.showCurrentPlanTab()
        }

        /**
         * Mirrors onCurrentPlanTabClick, but with the on-family CTA value and false, so the
         * selected plan's label is reloaded.
         */
        fun onSelectedPlanTabClick(fragment: ConfirmPlanChangeBBLFragment, button: View) {
            AccountManagementTrackingManager.ctaInteraction(
                EventPropertyValue.contractSelectionOnFamilyCTA,
                EventPropertyValue.contractSelectionFamilyDestination,
                EventPropertyValue.contractSelectionFamilyOrigin
            )
            fragment.planViewModel.selectedCurrentPlanOption.value = false
            fragment.showSelectedPlanTab()
        }
    }
}
