/*
 * Shows the plans a user can switch to right away, plus a web-rendered broadband label for either
 * the current plan or the selected one. All state lives in the activity-scoped
 * ManagePlanViewModel, and observers on currentPlan, clearedImmediatePlans, selectedPlan and
 * selectedCurrentPlanOption drive the UI. When a non-empty plan list arrives, its first entry is
 * selected. That enables Save and, while the selected-plan tab is active, loads that plan's label.
 * Each label load replaces the single WebView, which is attached to the container once its page
 * finishes. Save navigates to the confirm screen with the PLAN checkout type, and the selected
 * month and plan are kept in instance state and restored into the model.
 */
package com.norvator.mint.fragments.manage_plan

import android.animation.LayoutTransition
import android.os.Build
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

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout
import com.norvator.mint.MainActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.MintBaseFragment
import com.norvator.mint.baseFiles.ui_utils.MintHelper
import com.norvator.mint.databinding.FragmentManagePlanImmediateBinding
import com.norvator.mint.model.PlanResult
import com.norvator.mint.tracking.AccountManagementTrackingManager
import com.norvator.mint.tracking.EventPropertyValue
import com.norvator.mint.viewmodels.family.FamilyViewModel
import com.norvator.mint.viewmodels.manage_plan.CheckoutType
import com.norvator.mint.viewmodels.manage_plan.ManagePlanViewModel

import timber.log.Timber

class ManageImmediatePlanChangeFragment : MintBaseFragment() {

    /**
     * Backing field that is non-null only between onCreateView and onDestroyView.
     */
    private var _binding: FragmentManagePlanImmediateBinding? = null

    /**
     * Reading this outside the view lifecycle throws IllegalStateException, so late callbacks that
     * touch it must expect that.
     */
    val binding get() = _binding ?: throw IllegalStateException(getString(R.string.errorBinding))

    private lateinit var linearLayoutManager: RecyclerView.LayoutManager
    private lateinit var adapter: ImmediatePlanChangeAdapter

    /**
     * Set in onViewCreated from the current destination label; a null label becomes the text
     * "null" through toString.
     */
    var originScreenName: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Keeps the keyboard hidden on entry and pans rather than resizes the window when it
        // appears.
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )
        // The nullable cast still throws ClassCastException if the host is another activity type,
        // and the !! throws if the fragment is detached.
        val activity = activity as MainActivity?
        activity!!.setMainStatusBarColor()
        _binding = FragmentManagePlanImmediateBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * Bottom navigation is hidden on every resume, not just on view creation, so returning from
     * another screen keeps it hidden.
     */
    override fun onResume() {
        super.onResume()
        val activity = activity as MainActivity?
        activity!!.navigation.visibility = View.GONE
    }

    /**
     * Teardown order matters: the WebView is detached from its container before being destroyed,
     * and the field is cleared so the next load starts without an old instance; the binding is
     * cleared last.
     */
    override fun onDestroyView() {
        _binding?.broadbandLabelContainer?.removeAllViews()
        webView?.destroy()
        webView = null
        _binding = null
        super.onDestroyView()
    }

    /**
     * Each key is written only when its model value is non-null, which is why onViewStateRestored
     * checks for presence before restoring.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val model: ManagePlanViewModel =
            ViewModelProvider(requireActivity()).get(ManagePlanViewModel::class.java)
        model.selectedMonth.value?.let { outState.putInt("selectedMonth", it) }
        model.selectedPlan.value?.let {
            outState.putParcelable("selectedPlan", it)
        }
    }

    override fun reloadData() {
        TODO("Not yet implemented")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Captured here because the nav controller is only usable once the view exists.
        originScreenName = findNavController().currentDestination?.label.toString()

        binding.collapsingToolbarLayout.title = "Change Active Plan"
        setupCollapsingToolbar()

        // On API 30 and above the window again fits its content inside system bars, undoing any
        // edge-to-edge setting from other screens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().window.setDecorFitsSystemWindows(true)
        }
        val model: ManagePlanViewModel =
            ViewModelProvider(requireActivity()).get(ManagePlanViewModel::class.java)

        // Animate layout changes of the scroll view content
        val changeState = LayoutTransition()
        // CHANGING also animates size changes of existing children, such as the label container
        // growing once the WebView is added.
        changeState.enableTransitionType(LayoutTransition.CHANGING)
        binding.scrollView.layoutTransition = changeState

        // Each new view starts on the selected-plan tab; the value is set before the observer
        // below is registered, so that observer later sees false and loads the selected plan's
        // label if there is one.
        model.selectedCurrentPlanOption.value = false
        showSelectedPlanTab()
        val activity = activity as MainActivity?
        activity!!.navigation.visibility = View.GONE
        // postValue applies the flag asynchronously on the main thread rather than immediately.
        model.isFromDashboardShowPlan.postValue(false)

        this.linearLayoutManager = LinearLayoutManager(view.context)
        binding.recyclerView.layoutManager = this.linearLayoutManager

        // Taps on a row go through selectPlan, the same path used for the automatic first
        // selection.
        this.adapter = ImmediatePlanChangeAdapter { selectPlan(it) }

        binding.recyclerView.adapter = this.adapter

        // Contract length takes priority over billing period: contractRenewalPeriodCount 12 gives
        // "Upgrade Your 12-MO Contract Plan", while a null count with cost.per 3 gives "Upgrade
        // Your 3-MO Plan".
        model.currentPlan.observe(viewLifecycleOwner) { plan ->
            // Data Plan
            if (plan != null) {
                binding.purchaseProductOverviewSubtitle.text = plan.displayName.toString()
                when {
                    plan.contractRenewalPeriodCount != null -> {
                        binding.upgradePlanLayoutTitle.text =
                            "Upgrade Your ${plan.contractRenewalPeriodCount}-MO Contract Plan"
                    }
                    plan.cost?.per != null -> {
                        binding.upgradePlanLayoutTitle.text =
                            "Upgrade Your ${plan.cost?.per}-MO Plan"
                    }
                    else -> {
                        binding.upgradePlanLayoutTitle.text = "Upgrade Your Plan"
                    }
                }
                // The two legal texts differ only in the hotspot sentence; a null isUnnecessary
                // falls into the second branch.
                if (plan.isUnnecessary == true) {
                    binding.legalText.text =
                        "Upfront payment req'd. Taxes & fees extra. Customers who use over 50GB a month may notice reduced data speeds for the rest of their monthly cycle in certain locations when our network is busy. Includes hotspot up to 20GB on Unlimited and Unnecessary plans. See terms."
                } else {
                    binding.legalText.text =
                        "Upfront payment req'd. Taxes & fees extra. Customers who use over 50GB a month may notice reduced data speeds for the rest of their monthly cycle in certain locations when our network is busy. Includes hotspot up to 20GB on Unlimited plans. See terms."
                }
            }
        }

        // A non-empty list auto-selects its first plan, which updates selectedPlan and triggers a
        // label load; a null or empty list clears the adapter but leaves selectedPlan as it was.
        model.clearedImmediatePlans.observe(viewLifecycleOwner) {
            // immediate plans
            if (it != null && it.isNotEmpty()) {
                this.adapter.setData(it)
                this.adapter.setFamily(false)
                selectPlan(it[0])
            } else {
                this.adapter.setData(null)
                this.adapter.setFamily(false)
            }
        }

        // Save is enabled exactly when a plan is selected, and the label is only reloaded here
        // while the selected-plan tab is showing, so the current-plan label is not replaced.
        model.selectedPlan.observe(viewLifecycleOwner) {
            if (it == null) {
                binding.buttonSave.isEnabled = false
            } else {
                binding.buttonSave.isEnabled = true
                if (model.selectedCurrentPlanOption.value != true) {
                    loadBroadbandLabel(model.selectedPlan.value!!)
                }
            }
        }

        // Switching tabs reloads the label for the matching plan; if that plan is null nothing
        // loads and the previous label stays visible.
        model.selectedCurrentPlanOption.observe(viewLifecycleOwner) {
            if (it == true) {
                if (model.currentPlan.value != null) {
                    loadBroadbandLabel(model.currentPlan.value!!)
                }
            } else {
                if (model.selectedPlan.value != null) {
                    loadBroadbandLabel(model.selectedPlan.value!!)
                }
            }
        }

        binding.managePlanBackButton.setOnClickListener {
            findNavController().popBackStackSafe()
        }
        // The model flag is set before the tab styling, and its observer then loads the current
        // plan's label.
        binding.buttonCurrentPlan.setOnClickListener {
            AccountManagementTrackingManager.ctaInteraction(
                EventPropertyValue.contractSelectionOffFamilyCTA,
                EventPropertyValue.contractSelectionFamilyDestination,
                EventPropertyValue.contractSelectionFamilyOrigin
            )
            model.selectedCurrentPlanOption.value = true
            showCurrentPlanTab()
        }
        // Mirrors the current-plan button: flag false, then the selected plan's label is reloaded
        // by the observer.
        binding.buttonSelectedPlan.setOnClickListener {
            AccountManagementTrackingManager.ctaInteraction(
                EventPropertyValue.contractSelectionOnFamilyCTA,
                EventPropertyValue.contractSelectionFamilyDestination,
                EventPropertyValue.contractSelectionFamilyOrigin
            )
            model.selectedCurrentPlanOption.value = false
            showSelectedPlanTab()
        }
        // Navigation happens only with a selected plan, and the selection is tracked by display
        // name after the navigate call.
        binding.buttonSave.setOnClickListener {
            if (model.selectedPlan.value != null) {
                findNavController().navigateSafe(
                    ManageImmediatePlanChangeFragmentDirections.actionConfirmPlanFragment(
                        CheckoutType.PLAN.value
                    )
                )
                AccountManagementTrackingManager.selectActivePlanChange(model.selectedPlan.value?.displayName)
            }
        }

        // The bottom sheet is hosted by the child fragment manager, so it is tied to this
        // fragment's lifecycle.
        binding.upgradePlanLayoutTitle.setOnClickListener {
            ManageImmediatePlanChangeBottomSheetFragment().show(childFragmentManager, "TAG")
        }
    }

    /**
     * Runs after onViewCreated, so values written here reach observers that are already
     * registered.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        val model: ManagePlanViewModel =
            ViewModelProvider(requireActivity()).get(ManagePlanViewModel::class.java)
        if (savedInstanceState != null) {

            val activity = activity as MainActivity?
            activity!!.navigation.visibility = View.GONE
            // "selectedMonth" is only written when non-null, so it is restored only when present.
            if (savedInstanceState.containsKey("selectedMonth"))
                model.selectedMonth.value = savedInstanceState.getInt("selectedMonth")
            val selectedPlan = savedInstanceState.getParcelable<PlanResult>("selectedPlan")
            if(selectedPlan != null)
                model.selectedPlan.value = selectedPlan
        }
    }

    /**
     * Selected style is dark gray text with a green underline and unselected is light gray with a
     * plain underline; showSelectedPlanTab applies the mirror image.
     */
    private fun showCurrentPlanTab() {
        binding.buttonCurrentPlan.setTextColor(requireContext().getColor(R.color.text_dark_gray))
        binding.buttonCurrentPlan.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.tab_underline_selected_green)
        binding.buttonSelectedPlan.setTextColor(requireContext().getColor(R.color.text_light_gray))
        binding.buttonSelectedPlan.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.tab_underline_unselected)
    }

    private fun showSelectedPlanTab() {
        binding.buttonSelectedPlan.setTextColor(requireContext().getColor(R.color.text_dark_gray))
        binding.buttonSelectedPlan.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.tab_underline_selected_green)
        binding.buttonCurrentPlan.setTextColor(requireContext().getColor(R.color.text_light_gray))
        binding.buttonCurrentPlan.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.tab_underline_unselected)
    }

    /**
     * Stores the plan in the model first so the selectedPlan observer reacts, then highlights the
     * row only when the plan has an id.
     */
    private fun selectPlan(plan: PlanResult) {
        val model = ViewModelProvider(requireActivity()).get(ManagePlanViewModel::class.java)
        ViewModelProvider(requireActivity()).get(FamilyViewModel::class.java)
        model.selectedPlan.value = plan
        if (plan.id != null) {
            this.adapter.setSelectedPlanId(plan.id!!)
        }

        // Tracking code priority is isUnnecessary, then unlimited LTE, then LTE cap converted by
        // MintHelper.mbsToGbs with a GB suffix; with no data the template yields "nullGB".
        val planCode = if (plan.isUnnecessary == true) {
            "UNESSRY"
        } else {
            if (plan.data?.unlimitedLTE == true) {
                "UNLTD"
            } else {
                "${plan.data?.let { MintHelper.mbsToGbs(it.capLTE) }}GB"
            }
        }
        // Reports the tap through the base fragment with the computed plan code and no second
        // value.
        logElementTapped(planCode, null)
    }

    /**
     * Expanded and collapsed titles share one font, while the expanded size and color come from
     * the ExpandedAppBar style.
     */
    private fun setupCollapsingToolbar() {
        binding.collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.ExpandedAppBar)
        binding.collapsingToolbarLayout.setExpandedTitleTypeface(
            ResourcesCompat.getFont(
                requireContext(),
                R.font.proxima_nova_extrabold
            )
        )

        binding.collapsingToolbarLayout.setCollapsedTitleTypeface(
            ResourcesCompat.getFont(
                requireContext(),
                R.font.proxima_nova_extrabold
            )
        )

        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
        })
    }

    /**
     * Each call replaces the label: the old WebView is removed from the container and destroyed,
     * so the container is empty again when the new page finishes.
     */
    private fun loadBroadbandLabel(plan: PlanResult) {
        if(webView != null) {
            binding.broadbandLabelContainer.removeAllViews()
            webView?.destroy()
        }
        webView = WebView(requireContext())
        // The URL is the string resource followed directly by the plan id; a null id is appended
        // as "null".
        webView?.loadUrl("${requireContext().getString(R.string.broadband_label_url)}${plan.id}")

        webView?.settings?.javaScriptEnabled = true
        webView?.settings?.domStorageEnabled = true

        webView?.webChromeClient = object : WebChromeClient() {
            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                // Returning true marks every console message as handled, so none reach the default
                // log.
                return true // Suppress all messages
            }
        }

        webView?.webViewClient = object : WebViewClient() {
            // Once the page has loaded, the first CardLabel_container element's data-height is
            // read, and the view is attached in the result callback.
            override fun onPageFinished(wv: WebView, url: String) {
                super.onPageFinished(wv, url)
                val layoutParameters: ViewGroup.LayoutParams? = null

                wv.evaluateJavascript("document.querySelectorAll(`[class*=CardLabel_container]`)[0].getAttribute('data-height')") { height ->
                    addBroadbandLabelView(layoutParameters, this@ManageImmediatePlanChangeFragment, wv, height)
                }
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                Timber.w("WebView Error: %s", error!!.description)
            }

            override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
                super.onReceivedHttpError(view, request, errorResponse)
                Timber.w("WebView HttpError: %s", errorResponse!!.statusCode.toString())
            }

            // http and https links open through MainActivity.openURL and tel links through
            // makePhoneCall, sms links are swallowed, and anything else returns false so the
            // WebView loads it itself.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val url = request.url.toString()
                if (url.startsWith("http")) {
                    if (context is MainActivity) {
                        (context as MainActivity).openURL(url)
                    }
                    return true
                }
                if (url.startsWith("sms:")) {
                    //not supported
                    return true
                }
                if (url.startsWith("tel")) {
                    if (context is MainActivity) {
                        (context as MainActivity).makePhoneCall(url)
                    }
                    return true
                }
                return false
            }

            // The WebView is added only when the container is empty, so repeated page-finished
            // callbacks never add it twice; any exception, including the binding one after the
            // view is gone, is swallowed.
            private fun addBroadbandLabelView(layoutParameters: ViewGroup.LayoutParams?,
                                              fragment: ManageImmediatePlanChangeFragment,
                                              webView: WebView?,
                                              height: String?) {
                var layoutParams: ViewGroup.LayoutParams? = layoutParameters
                try {
                    if (layoutParams == null) {
                        layoutParams =
                            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT)
                    }
                    if (fragment.binding.broadbandLabelContainer.childCount == 0) {
                        fragment.binding.broadbandLabelContainer.addView(webView, layoutParams)
                    }
                    fragment.binding.broadbandLabelContainer.visibility = View.VISIBLE
                    fragment.binding.broadbandLabelLoader.visibility = View.GONE
                } catch (e: Exception) {
                }
            }
        }
    }
    /**
     * The one label WebView this fragment owns: null before the first load and after
     * onDestroyView.
     */
    private var webView : WebView? = null
}
