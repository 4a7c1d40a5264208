/*
 * Runs the e-commerce plan selection screen: one list of regular plans and one of promo plans,
 * both fed by the activity-scoped EcommViewModel, plus an optional promo banner driven by
 * LaunchDarklyManager's acquisition promotion details. onCreateView inflates the binding, and
 * onViewCreated wires the adapters, observers and click listeners. A tap on a plan in either list
 * goes through selectPlan, which updates the view model, writes the plan's fields to
 * UltraKeychainManager, loads a WebView broadband label for it and sends tracking events. The
 * binding and the label WebView exist only between onCreateView and onDestroyView, and every
 * binding-backed property below throws outside that window.
 */
package com.norvator.mint.fragments.ecomm.plan_selection

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.ConsoleMessage
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.norvator.mint.EcommActivity
import com.norvator.mint.R
import com.norvator.mint.databinding.FragmentEcommPlanSelectionBinding
import com.norvator.mint.fragments.ecomm.EcommBaseFragment
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.fragments.popups.InfoModalFragment
import com.norvator.mint.fragments.popups.InfoModalType
import com.norvator.mint.fragments.popups.LoadingProgressFragment
import com.norvator.mint.keychain.UltraKeychainManager
import com.norvator.mint.model.ecomm.EcommPlanResult
import com.norvator.mint.tracking.AccountManagementTrackingManager
import com.norvator.mint.tracking.EventPropertyValue
import com.norvator.mint.viewmodels.activation.LoadingStatus
import com.norvator.mint.viewmodels.data.LaunchDarklyManager
import com.norvator.mint.viewmodels.ecomm.EcommFlowStatus
import com.norvator.mint.viewmodels.ecomm.EcommViewModel

import timber.log.Timber

class EcommPlanSelectionFragment : EcommBaseFragment() {
    /**
     * The layout managers and adapters are assigned in onViewCreated before any observer that
     * touches them is registered, so observer callbacks never see them uninitialized.
     */
    lateinit var dataLayoutManager: LinearLayoutManager
    lateinit var dataAdapter: EcommPlanSelectorAdapter
    lateinit var promoDataLayoutManager: LinearLayoutManager
    lateinit var promoDataAdapter: EcommPlanSelectorAdapter
    /**
     * A single dialog instance is reused for every LOADING status, and isLoadingShown tracks
     * whether it is currently meant to be up.
     */
    val loading = LoadingProgressFragment()
    private var isLoadingShown = false
    private var _binding: FragmentEcommPlanSelectionBinding? = null
    /**
     * Holds at most one label WebView. Each plan selection replaces it, and onDestroyView destroys
     * it.
     */
    private var broadbandLabelWebView: WebView? = null

    /**
     * Throws IllegalStateException with the errorBinding message if used before onCreateView or
     * after onDestroyView, and so do the view getters near the end of the class.
     */
    val binding: FragmentEcommPlanSelectionBinding
        get() = checkNotNull(_binding) { getString(R.string.errorBinding) }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
        );
        (this.activity as EcommActivity).setMainStatusBarColor()
        // attachToParent is false because the fragment manager attaches the returned root itself.
        _binding = FragmentEcommPlanSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The WebView is detached from its container before destroy() and then nulled, so the next
        // view starts without an old instance.
        _binding?.broadbandLabelContainer?.removeAllViews()
        broadbandLabelWebView?.destroy()
        broadbandLabelWebView = null
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        (this.activity as EcommActivity).setMainStatusBarColor()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, so a return from the back stack is tracked as a new screen
        // view.
        AccountManagementTrackingManager.screenView(EventPropertyValue.planSelection)

        // Scoped to the activity so selection, plans and flow status are shared with the other
        // ecomm fragments.
        val ecommViewModel: EcommViewModel =
            ViewModelProvider(requireActivity())[EcommViewModel::class.java]

        val layoutTransition = LayoutTransition()
        // CHANGING animates size and position changes of children that are not caused by adding or
        // removing them, such as the label container growing once the label has loaded.
        layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        contentView.layoutTransition =
            layoutTransition

        // Clearing the list first means the clearedTrialPlans observer, which ignores null, will
        // not show a list left over from an earlier visit until fresh plans arrive.
        ecommViewModel.clearedTrialPlans.value = null
        ecommViewModel.getEcommPlans()

        // Initialize layout managers for the target and promo plan selectors
        dataLayoutManager = object : LinearLayoutManager(context) {}
        promoDataLayoutManager = object : LinearLayoutManager(context) {}

        targetPlanSelectionTable.layoutManager = dataLayoutManager
        // Both adapters send taps to selectPlan, so a plan from either list becomes the one
        // selectedTrialPlan.
        dataAdapter = EcommPlanSelectorAdapter { plan ->
            selectPlan(plan)
        }
        targetPlanSelectionTable.adapter = dataAdapter

        binding.promoPlanSelectionTable.layoutManager = promoDataLayoutManager
        promoDataAdapter = EcommPlanSelectorAdapter { plan ->
            selectPlan(plan)
        }
        binding.promoPlanSelectionTable.adapter = promoDataAdapter

        val snapHelper = PagerSnapHelper()
        // Only the regular list snaps item by item; the promo list scrolls freely.
        snapHelper.attachToRecyclerView(targetPlanSelectionTable)

        // A null response hides the banner. Otherwise the banner shows the configured text, or a
        // fixed fallback when that text is null, and the callout header only when one is set.
        LaunchDarklyManager.getInstance().acquisitionPromotionDetails.observe(viewLifecycleOwner) { response ->
            if (response == null) {
                binding.offerBanner.visibility = View.GONE
            } else {
                if(response.planSelectionText == null) {
                    binding.offerBannerText.text = "Get 3 or 12 months of Unlimited for $15/mo (that's up to $180 in savings)."
                }
                else {
                    binding.offerBannerText.text = response.planSelectionText;
                }

                if (response.planSelectionCallout != null) {
                    binding.offerBannerHeader.text = response.planSelectionCallout
                    binding.offerBannerHeader.visibility = View.VISIBLE
                }
                else {
                    binding.offerBannerHeader.visibility = View.GONE
                }
                binding.offerBanner.visibility = View.VISIBLE
            }

            // Refetches plans on every emission with the promo flags, and a null flag counts as
            // false. Example: includes12m = true and includes6m = null call getEcommPlans(true,
            // false).
            ecommViewModel.getEcommPlans(response?.includes12m ?: false, response?.includes6m ?: false)
        }

        // Any non-null purchase result leads to the complete-order screen, and a null result is
        // ignored.
        ecommViewModel.ecommPurchase.observe(viewLifecycleOwner) { result ->
            result?.let {
                val directions =
                    EcommPlanSelectionFragmentDirections.actionCompleteOrderFragment()
                findNavController().navigateSafe(directions)
            }
        }

        // LiveData hands its last value to the new observer when this view is recreated. Any of
        // these three statuses left unchanged would therefore navigate away again at once, which
        // is why the status is reset after navigating.
        ecommViewModel.ecommFlowStatus.observe(viewLifecycleOwner) { status ->
            if (status == EcommFlowStatus.PLAN_SELECTED || status == EcommFlowStatus.FLOW_SELECTED || status == EcommFlowStatus.COVERAGE_COMPLETED ) {
                val directions =
                    EcommPlanSelectionFragmentDirections.actionJumpFragment()
                findNavController().navigateSafe(directions)
                // Only on arriving: Back from the next screen comes back to the plans.
                ecommViewModel.ecommFlowStatus.value = EcommFlowStatus.NOT_STARTED
            }
        }

        ecommViewModel.loadingPlansStatus.observe(viewLifecycleOwner) { status ->
            when (status) {
                LoadingStatus.LOADING -> showLoadingDialog()
                LoadingStatus.ERROR -> {
                    hideLoadingDialog()
                    val modal = EcommPlanLoadingErrorBottomSheetFragment()

                    modal.show(this.childFragmentManager, "")
                }
                else -> hideLoadingDialog() // any other status
            }
        }

        ecommViewModel.selectedTrialPlan.observe(viewLifecycleOwner) { result ->
            continueButton.isEnabled = result?.id != null
            dataAdapter.setSelectedPlan(result?.id)
            promoDataAdapter.setSelectedPlan(result?.id)
        }

        ecommViewModel.clearedTrialPlans.observe(viewLifecycleOwner) { result ->
            if (result != null){
                dataAdapter.setData(result)
            }
        }

        ecommViewModel.clearedPromoPlans.observe(viewLifecycleOwner) { result ->
            if (result != null){
                promoDataAdapter.setData(result)
                binding.promoPlanSelectionTable.visibility = View.VISIBLE
                binding.promoMonthPlanText.visibility = View.VISIBLE
            }
            else{
                binding.promoPlanSelectionTable.visibility = View.GONE
                binding.promoMonthPlanText.visibility = View.GONE
            }
        }

        backButton.setOnClickListener {
            // The back press is dispatched before the tracking call.
            requireActivity().onBackPressedDispatcher.onBackPressed()
                AccountManagementTrackingManager.navigation(EventPropertyValue.back, EventPropertyValue.planSelection)
        }

        faqText.setOnClickListener {
            val infoModalFragment: InfoModalFragment = InfoModalFragment()
            infoModalFragment.setModalType(InfoModalType.ECOMM_PROMO_OFFER)
            infoModalFragment.show(childFragmentManager, "")
        }

        subtitleLabel.setOnClickListener {
            val vickiTeaserModal = EcommPlanFeaturesBottomSheetFragment()
            vickiTeaserModal.show(childFragmentManager, "TAG")
        }

        binding.telesalesLink.setOnClickListener {
            // The call is placed only when the host activity is an EcommActivity; otherwise the
            // tap does nothing.
            if (requireActivity() is EcommActivity) {
                (requireActivity() as EcommActivity).makePhoneCall("5550100123")
            }
        }

        binding.offerBannerButton.setOnClickListener {
            try {
                // Acts only after non-empty regular plans have loaded: it collapses the app bar,
                // then scrolls to the promo header. Any exception here is swallowed.
                if (ecommViewModel.clearedTrialPlans.value != null && ecommViewModel.clearedTrialPlans.value!!.isNotEmpty()) {
                    binding.appBarLayout.setExpanded(false);

                    scrollToView(binding.promoMonthPlanText)
                }
            } catch (e: Exception) {

            }
        }

        // Does nothing until a plan is selected. It navigates first, then writes the current
        // selection's sku, amount and duration again. Null fields are skipped, so the keychain
        // keeps its earlier value for them.
        continueButton.setOnClickListener {
            if (ecommViewModel.selectedTrialPlan.value != null) {
                val directionAction =
                    EcommPlanSelectionFragmentDirections.actionMethodConfirmationFragment()
                findNavController().navigateSafe(directionAction)

                if (ecommViewModel.selectedTrialPlan.value?.sku != null) {
                    UltraKeychainManager.getInstance().setEcommPlan(ecommViewModel.selectedTrialPlan.value?.sku!!)
                }

                if (ecommViewModel.selectedTrialPlan.value?.dataAmount != null) {
                    UltraKeychainManager.getInstance().setEcommPlanAmount(ecommViewModel.selectedTrialPlan.value?.dataAmount!!)
                }

                if (ecommViewModel.selectedTrialPlan.value?.planDuration != null) {
                    UltraKeychainManager.getInstance().setEcommPlanDuration(ecommViewModel.selectedTrialPlan.value?.planDuration!!)
                }
                AccountManagementTrackingManager.ctaInteraction(
                    EventPropertyValue.aaContinue,
                    EventPropertyValue.simSelection, EventPropertyValue.planSelection)
                AccountManagementTrackingManager.addToCart(
                    ecommViewModel.selectedTrialPlan.value as EcommPlanResult,
                    EventPropertyValue.plans,
                    EventPropertyValue.brandMint,
                    EventPropertyValue.variant3M,
                    EventPropertyValue.planSelection,
                    if(ecommViewModel.isEsimDevice.value == true) "esim" else "psim")
            }
        }
    }

    override fun reloadData() {
        TODO("not implemented")
    }

    /**
     * Reads the selection back from selectedTrialPlan after setSelectedPlan instead of using plan,
     * so the keychain and the tracking get whatever the view model holds.
     */
    fun selectPlan(plan: EcommPlanResult) {
        val viewModel: EcommViewModel =
            ViewModelProvider(requireActivity())[EcommViewModel::class.java]
        viewModel.setSelectedPlan(plan)
        if(viewModel.selectedTrialPlan.value != null) {
            if (viewModel.selectedTrialPlan.value?.sku != null) {
                UltraKeychainManager.getInstance().setEcommPlan(viewModel.selectedTrialPlan.value?.sku!!)
            }

            if (viewModel.selectedTrialPlan.value?.planId != null) {
                // A new label WebView is built for every selection that has a planId, replacing
                // the previous one.
                loadBroadbandLabel(viewModel.selectedTrialPlan.value?.planId!!)
            }

            if (viewModel.selectedTrialPlan.value?.dataAmount != null) {
                UltraKeychainManager.getInstance().setEcommPlanAmount(viewModel.selectedTrialPlan.value?.dataAmount!!)
            }

            if (viewModel.selectedTrialPlan.value?.planDuration != null) {
                UltraKeychainManager.getInstance().setEcommPlanDuration(viewModel.selectedTrialPlan.value?.planDuration!!)
            }

            AccountManagementTrackingManager.ctaInteraction(
                EventPropertyValue.aaContinue,
                EventPropertyValue.simSelection, EventPropertyValue.planSelection)
            AccountManagementTrackingManager.addToCart(
                viewModel.selectedTrialPlan.value as EcommPlanResult,
                EventPropertyValue.plans,
                EventPropertyValue.brandMint,
                EventPropertyValue.variant3M,
                EventPropertyValue.planSelection,
                if(viewModel.isEsimDevice.value == true) "esim" else "psim")
        }

        // Runs even when the selection came back null, and always reports the tapped plan.
        AccountManagementTrackingManager.productClick(plan, EventPropertyValue.brandMint, EventPropertyValue.variant3M, EventPropertyValue.plans, EventPropertyValue.planSelection)
    }

    /**
     * These getters read through binding on every access, so they are valid only while the view
     * exists.
     */
    val subtitleLabel: AppCompatTextView
        get() {
            return binding.targetPlanSelectionSubtitleLabel
        }

    private val backButton: AppCompatImageButton
        get() {
            return binding.backButton
        }

    private val targetPlanSelectionTable: RecyclerView
        get() {
            return binding.targetPlanSelectionTable
        }


    private val faqText: AppCompatTextView
        get() {
            return binding.faqText
        }

    private val continueButton: AppCompatButton
        get() {
            return binding.continueButton
        }

    private val contentView: NestedScrollView
        get() {
            return binding.contentView
        }

    private fun showLoadingDialog() {
        // The flag, isAdded and the tag lookup together keep repeated LOADING emissions from
        // stacking dialogs while an earlier show() transaction is still pending.
        if (!isLoadingShown && !loading.isAdded && childFragmentManager.findFragmentByTag("progress_dialog") == null) {
            isLoadingShown = true
            // Not cancelable, so the user cannot dismiss the spinner while plans load.
            loading.isCancelable = false
            loading.show(childFragmentManager, "progress_dialog")
        }
    }

    private fun hideLoadingDialog() {
        if (isLoadingShown) {
            loading.dismiss()
        }
        // dismiss() also removes a dialog whose show() transaction has not run yet. The flag is
        // reset, so the next LOADING can show the dialog again.
        isLoadingShown = false
    }

    private fun scrollToView(view: View) {
        // view.y is relative to its parent, so the target is that offset minus the top margin
        // dimension. Example: y = 1200 with a 48px margin scrolls to 1152, and x is kept as it is.
        val cornerScroll =
            view.y.toInt() - resources.getDimensionPixelSize(R.dimen.form_scroll_margin_top)
        this.contentView.smoothScrollTo(view.x.toInt(), cornerScroll)
    }

    /**
     * Loads the Broadband Label view into the WebView
     */
    fun loadBroadbandLabel(label: String) {
        // remove web view if it exists
        if(broadbandLabelWebView != null) {
            // The old WebView is detached and destroyed before its replacement is created.
            binding.broadbandLabelContainer.removeAllViews()
            broadbandLabelWebView?.destroy()
        }

        // The new WebView stays detached until its page finishes loading, and the loader spinner
        // shows until then.
        broadbandLabelWebView = WebView(requireContext())
        binding.broadbandLabelLoader.visibility = View.VISIBLE
        // The URL is the resource string followed by the plan id and "&platform=ECOMM".
        broadbandLabelWebView?.loadUrl(requireContext().getString(R.string.broadband_label_url) + label + "&platform=ECOMM")
        val settings: WebSettings? = broadbandLabelWebView?.settings
        // JavaScript and DOM storage are enabled for the label page's scripts and for the query
        // run in onPageFinished.
        settings?.javaScriptEnabled = true
        settings?.domStorageEnabled = true
        broadbandLabelWebView?.setWebChromeClient(object : WebChromeClient() {
            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                // Returning true marks each console message as handled, so it is not logged.
                return true // Suppress console error messages
            }

        })

        broadbandLabelWebView?.webViewClient = object : WebViewClient() {

            // Runs a script for the first CardLabel_container element's data-height. Its result is
            // not used; the callback only marks the point at which the WebView is attached and
            // shown.
            override fun onPageFinished(wv: WebView, url: String) {
                super.onPageFinished(wv, url);

                // Built once inside the callback: full width and wrap-content height.
                var layoutParams: ViewGroup.LayoutParams? = null

                wv.evaluateJavascript("document.querySelectorAll(`[class*=CardLabel_container]`)[0].getAttribute('data-height')",
                    ValueCallback<String?> { s ->

                        try {
                            if(layoutParams == null) {
                                layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                            }
                            // onPageFinished can fire more than once, and the childCount check
                            // keeps the WebView from being added twice.
                            if (binding.broadbandLabelContainer.childCount == 0) {
                                binding.broadbandLabelContainer.addView(wv, layoutParams)
                            }
                            // If the view has already been destroyed, binding throws here, and the
                            // catch drops the callback.
                            binding.broadbandLabelContainer.visibility = View.VISIBLE
                            binding.broadbandLabelLoader.visibility = View.GONE
                        } catch (e: Exception) {
                        }
                    })
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)

                Timber.w("WebView Error: %s", error!!.description)
            }

            override fun onReceivedHttpError(webView: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
                super.onReceivedHttpError(webView, request, errorResponse)

                Timber.w("WebView HttpError: %s", errorResponse!!.statusCode.toString())
            }

            // http and https links open through EcommActivity.openURL, sms links are swallowed,
            // and tel links go whole to makePhoneCall. All three return true even when the context
            // is not an EcommActivity, so the WebView never loads them.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val url = request.url.toString()

                // Intercept http URL
                if (url.startsWith("http")) {
                    (context as? EcommActivity)?.openURL(url)

                    return true // Return true to indicate you've handled the URL
                }

                // Intercept sms: URL -- no-op
                if (url.startsWith("sms:")) {
                    return true
                }

                // Intercept tel: URL
                if (url.startsWith("tel")) {
                    (context as? EcommActivity)?.makePhoneCall(url)

                    return true
                }

                // Any other scheme is left for the WebView to load itself.
                return false
            }
        }
    }
}
