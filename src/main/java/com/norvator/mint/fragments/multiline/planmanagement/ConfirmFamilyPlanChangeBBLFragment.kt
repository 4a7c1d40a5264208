/*
 * Confirms a plan change for one family line. It shows a broadband label web page for either the
 * line's current plan or the newly chosen plan, and offers "change now" or "set as next plan"
 * actions depending on the line's state. onViewCreated reads the activity-scoped FamilyViewModel
 * and observes its selected line, label visibility, selected plan and tab option. A change of the
 * tab option calls loadBroadbandLabel, which builds a fresh WebView and attaches it only after the
 * page finishes loading. Separately, the selected month and plan of the activity-scoped
 * ManagePlanViewModel are written on save and read back in onViewStateRestored.
 */
package com.norvator.mint.fragments.multiline.planmanagement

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
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.fragments.manage_plan.popBackStackSafe
import com.norvator.mint.model.PlanResult
import com.norvator.mint.tracking.AccountManagementTrackingManager
import com.norvator.mint.tracking.EventPropertyValue
import com.norvator.mint.viewmodels.family.FamilyViewModel
import com.norvator.mint.viewmodels.manage_plan.ManagePlanViewModel

import timber.log.Timber

class ConfirmFamilyPlanChangeBBLFragment : MintBaseFragment() {
    /**
     * Holds the view binding only between onCreateView and onDestroyView; it is null outside that
     * window.
     */
    private var _binding: FragmentManagePlanConfirmationBinding? = null

    /**
     * Throws IllegalStateException through error() whenever it is read while _binding is null, for
     * example from a WebView callback that arrives after onDestroyView.
     */
    private val binding get() = _binding?: error(getString(R.string.errorBinding))

    /**
     * Checked and cleared in onResume; when it is true, navigation to the purchase screen is
     * posted. It is public, so code outside this class can set it.
     */
    var needResumeAfterSaveInstanceState : Boolean = false


    /**
     * Nothing to reload; all content here comes from the observers set up in onViewCreated.
     */
    override fun reloadData() {

    }

    /**
     * Uses the same extrabold font for the expanded and the collapsed title, so the title keeps
     * its face while the app bar collapses.
     */
    private fun setupCollapsingToolbar() {
        binding.collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.ExpandedAppBar)
        binding.collapsingToolbarLayout.setExpandedTitleTypeface(ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold))
        binding.collapsingToolbarLayout.setCollapsedTitleTypeface(ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold))
        // Offset changes are currently ignored
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, _ -> })
    }

    /**
     * Changes only the styling of the two top tabs. Callers must also set
     * selectedCurrentPlanOption, because that value is what decides which label is loaded.
     */
    private fun highlightCurrentPlanTab() {
        // Highlight "Current Plan" Tab (Only Top Tab)
        binding.buttonCurrentPlan.setTextColor(requireContext().getColor(R.color.text_dark_gray)) // Highlight text
        binding.buttonCurrentPlan.background = ContextCompat.getDrawable(requireContext(), R.drawable.tab_underline_selected_green) // Show underline

        // Unhighlight "Selected Plan" Tab (Only Top Tab)
        binding.buttonSelectedPlan.setTextColor(requireContext().getColor(R.color.text_light_gray)) // Reset text color
        binding.buttonSelectedPlan.background = ContextCompat.getDrawable(requireContext(), R.drawable.tab_underline_unselected) // Remove underline
    }

    /**
     * Highlights "Selected Plan" tab & updates top tab only.
     */
    private fun highlightSelectedPlanTab() {
        // Highlight "Selected Plan" Tab (Only Top Tab)
        binding.buttonSelectedPlan.setTextColor(requireContext().getColor(R.color.text_dark_gray)) // Highlight text
        binding.buttonSelectedPlan.background = ContextCompat.getDrawable(requireContext(), R.drawable.tab_underline_selected_green) // Show underline

        // Unhighlight "Current Plan" Tab (Only Top Tab)
        binding.buttonCurrentPlan.setTextColor(requireContext().getColor(R.color.text_light_gray)) // Reset text color
        binding.buttonCurrentPlan.background = ContextCompat.getDrawable(requireContext(), R.drawable.tab_underline_unselected) // Remove underline
    }

    /**
     * The one live label WebView. It is replaced on every loadBroadbandLabel call and destroyed
     * and cleared in onDestroyView.
     */
    private var webView: WebView? = null

    /**
     * The label URL is the string resource with planId appended directly, so plan "123" loads the
     * resource text followed by "123". The new WebView is not placed in the container here;
     * onPageFinished adds it once the page has loaded.
     */
    private fun loadBroadbandLabel(planId: String) {
        // Ensure previous WebView is removed
        if (webView != null) {
            // Detaching the old WebView also empties the container, so the childCount check in
            // onPageFinished lets the new WebView be added.
            binding.broadbandLabelContainer.removeAllViews()
            webView?.destroy()
        }

        // Create a new WebView
        webView = WebView(requireContext()).apply {
            loadUrl(requireContext().getString(R.string.broadband_label_url) + planId)
        }

        // Enable JavaScript and local storage
        webView?.settings?.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
        }
        // Suppress console output from the label page
        webView?.webChromeClient = object : WebChromeClient() {
            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                return true
            }
        }

        // Set WebViewClient to add the label once the page has finished loading
        webView?.webViewClient = object : WebViewClient() {
            // onPageFinished can fire more than once for one load, for example after a redirect,
            // so the code below must tolerate being run repeatedly.
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)

                var layoutParams : ViewGroup.LayoutParams? = null

                // Query the label height from JavaScript; the result itself is not used
                view.evaluateJavascript(
                    "document.querySelectorAll(`[class*=CardLabel_container]`)[0].getAttribute('data-height')"
                ) { _ ->
                    try {
                        if (layoutParams == null) {
                            // Full width with wrapped height, so the container grows to the
                            // label's rendered height.
                            layoutParams = FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.WRAP_CONTENT
                            )
                        }

                        // Adds the WebView only while the container is empty, so a repeated
                        // onPageFinished does not add it twice. If the view has already been
                        // destroyed, binding throws and the catch below absorbs it.
                        if (binding.broadbandLabelContainer.childCount == 0) { // Check if no children exist
                            binding.broadbandLabelContainer.addView(view, layoutParams)
                        }

                        // The loader is hidden only on this success path; the error callbacks
                        // below only log, so after a failed load the loader stays visible.
                        binding.broadbandLabelContainer.visibility = View.VISIBLE
                        binding.broadbandLabelLoader.visibility = View.GONE
                    } catch (_: Exception) {
                        // Already added Exception !
                    }
                }
            }

            // Fires for failures of any resource the page requests, not only the main document;
            // the failure is just logged as a warning.
            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                Timber.w("WebView Error: %s", error!!.description)
            }

            // Logs the HTTP status code of any failing response; the page is otherwise left as it
            // is.
            override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
                super.onReceivedHttpError(view, request, errorResponse)
                Timber.w("WebView HttpError: %s", errorResponse!!.statusCode.toString())
            }

            // Returning true keeps the WebView from following the link itself. An http or https
            // link goes to MainActivity.openURL, an sms link is dropped, and a tel link goes to
            // makePhoneCall. Any other scheme returns false, so the WebView loads it in place.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val url = request.url.toString()
                if (url.startsWith("http")) {
                    // If the fragment's context is not MainActivity, the link is still consumed
                    // but nothing opens.
                    if(context is MainActivity) {
                        (context as MainActivity).openURL(url)
                    }
                    return true
                }
                // sms links are consumed with no action, so tapping one does nothing.
                if (url.startsWith("sms:")) {
                    return true
                }

                if (url.startsWith("tel")) {
                    if(context is MainActivity)  {
                        (context as MainActivity).makePhoneCall(url)
                    }
                    return true
                }
                // Any other scheme is loaded by the WebView in place.
                return false
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Pans the window instead of resizing it when the keyboard opens, and starts with the
        // keyboard hidden. This applies to the whole activity window.
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
        )
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentManagePlanConfirmationBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Order matters. The WebView is detached while the binding still exists, then destroyed and
     * dropped, and only then is the binding cleared, because the container is reached through it.
     */
    override fun onDestroyView() {
        _binding?.broadbandLabelContainer?.removeAllViews()
        webView?.destroy()
        webView = null
        _binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before posting, so a later onResume does not queue the navigation a
        // second time.
        if(needResumeAfterSaveInstanceState) {
            needResumeAfterSaveInstanceState = false

            // Posting to the main looper runs the navigation after the current onResume call has
            // returned.
            Handler(Looper.getMainLooper()).post {
                launchResumableNavigation()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The saved values come from ManagePlanViewModel, not the FamilyViewModel that drives this
        // screen's UI.
        val viewModel = ViewModelProvider(requireActivity()).get(ManagePlanViewModel::class.java)
        if(viewModel.selectedMonth.value != null){
            // The month is written only when set, which is why the restore side checks containsKey
            // before reading it.
            outState.putInt("selectedMonth",viewModel.selectedMonth.value!!)
        }
        viewModel.selectedPlan.value?.let {
            // Requires the plan object to be Parcelable; a null plan writes nothing under
            // "selectedPlan".
            outState.putParcelable(
                "selectedPlan",
                it
            ) // Only if Parcelable
        }
    }

    private fun launchResumableNavigation() {
        Timber.tag(">>>").d("resumableTask")

        val action = ConfirmFamilyPlanChangeBBLFragmentDirections
            .actionManageFamilyPlanPurchaseFragment()

        // launchWhenResumed suspends until the lifecycle is at least RESUMED, so the navigation
        // does not run while the fragment is stopped.
        lifecycleScope.launchWhenResumed {
            findNavController().navigateSafe(action)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set Title (Only Toolbar in Collapsed Mode)
        binding.collapsingToolbarLayout.title = "Confirm plan change"
        // The title is assigned first; setupCollapsingToolbar only styles it.
        setupCollapsingToolbar()

        // setDecorFitsSystemWindows exists only on API 30 (R) and later, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().window.setDecorFitsSystemWindows(true)
        }

        // Attach ViewModel for shared plan details
        val viewModel = ViewModelProvider(requireActivity()).get(FamilyViewModel::class.java)

        val transition = LayoutTransition()
        // CHANGING animates size changes inside the scroll view, such as the label container
        // appearing once the page has loaded.
        transition.enableTransitionType(LayoutTransition.CHANGING)
        binding.scrollView.layoutTransition = transition

        // Set default selection to "Selected Plan" tab
        viewModel.selectedCurrentPlanOption.value = false
        // The value is set before the observer further down is registered. When that observer
        // becomes active it receives false, so the selected plan's label loads first.
        highlightSelectedPlanTab()

        (activity as MainActivity).navigation.visibility = View.GONE

        // Observe selected family line to update button text
        viewModel.selectedFamilyLine.observe(viewLifecycleOwner) { selectedFamilyLine ->
            selectedFamilyLine?.let {
                // With nickName "Sam" the tab reads "Sam's Plan". A null nickname falls back to
                // "Secondary".
                val nickname = selectedFamilyLine.nickName ?: "Secondary"
                binding.buttonCurrentPlan.text = "$nickname's Plan"
                // The subtitle is rewritten only when a current plan name exists; otherwise it
                // keeps its layout text.
                if(selectedFamilyLine.contract?.currentPlanName != null) {
                    // Example: currentPlanName "5GB | 3-Month Plan" becomes "5GB • 3-Month",
                    // giving "Sam's current plan is the 5GB • 3-Month plan". Note that replace
                    // removes every " Plan" in the name, not just the last one.
                    val subTitleText = StringBuffer()
                    subTitleText.append("$nickname's current plan is the ")
                    subTitleText.append(
                        selectedFamilyLine.contract?.currentPlanName
                            ?.replace("|", "\u2022") // Ensure correct separator
                            ?.replace(" Plan", "") // Remove duplicate "Plan"
                    )
                    subTitleText.append(" plan")
                    binding.subtitleText.text = subTitleText
                }
            }
        }

        // Observe LiveData to update visibility dynamically
        viewModel.isBBLabelVisibleForLine.observe(viewLifecycleOwner) { isVisible ->
            if (isVisible == true) {
                // Only true shows the selection layout; false and null both hide it.
                binding.selectionLayoutTitle.text = "BROADBAND LABELS:"
                binding.selectionLayout.visibility = View.VISIBLE
            } else {
                binding.selectionLayoutTitle.text = "SELECTED PLAN LABEL:"
                binding.selectionLayout.visibility = View.GONE
            }
        }

        if(viewModel.selectedFamilyLine.value?.suspended == true) {
            // The suspended check comes first, so a suspended line gets only "Change plan now"
            // even when canSwitchImmediately would also return true.
            binding.primaryButton.text = "Change plan now"
            binding.primaryText.text = viewModel.generateImmediatePlanPrice()
            binding.primaryButton.visibility = View.VISIBLE
            binding.primaryText.visibility = View.VISIBLE
            binding.secondaryButton.visibility = View.GONE
            binding.secondaryText.visibility = View.GONE
        } else if (viewModel.canSwitchImmediately()) {
            // When an immediate switch is allowed, both actions are offered: primary for now and
            // secondary for the next plan.
            binding.primaryButton.text = "Change plan now"
            binding.primaryText.text = viewModel.generateImmediatePlanPrice()
            binding.secondaryButton.text = "Set as next plan"
            binding.secondaryText.text = viewModel.generateImmediatePlanDate()
            binding.secondaryButton.visibility = View.VISIBLE
            binding.secondaryText.visibility = View.VISIBLE
            binding.primaryButton.visibility = View.VISIBLE
            binding.primaryText.visibility = View.VISIBLE
        } else {
            // Otherwise only "Set as next plan" is offered, in the primary slot, with the plan
            // date under it.
            binding.primaryButton.text = "Set as next plan"
            binding.primaryText.text = viewModel.generateImmediatePlanDate()
            binding.primaryButton.visibility = View.VISIBLE
            binding.primaryText.visibility = View.VISIBLE
            binding.secondaryButton.visibility = View.GONE
            binding.secondaryText.visibility = View.GONE
        }


        viewModel.selectedPlan.observe(viewLifecycleOwner) { plan ->

            if (viewModel.selectedFamilyLine.value?.isUserOnCostco == true && plan?.isUnnecessary != true) {
                // The first discount message needs both its line flag and a plan not marked
                // unnecessary. Failing that, the B12G12 flag is tried, and with neither the banner
                // is hidden.
                binding.costcoLabel.text = viewModel.generateCostcoDiscountMessage()
                binding.costcoLayout.visibility = View.VISIBLE
            } else if (viewModel.selectedFamilyLine.value?.isUserOnB12G12 == true) {
                binding.costcoLabel.text = viewModel.generateB12G12DiscountMessage()
                binding.costcoLayout.visibility = View.VISIBLE
            } else {
                binding.costcoLayout.visibility = View.GONE
            }

            // The title and total are rebuilt only when the plan has both cost and data; otherwise
            // the previous text stays.
            if (plan?.cost != null && plan.data != null) {
                val title = StringBuffer()
                if (plan.contractDisplayName != null) {
                    // The month count is contractRenewalPeriodCount unless it is null or zero,
                    // else the digits of contractDisplayName. For example, a null count with the
                    // name "12 Month" gives "12-Month".
                    try {
                        // Prefer the renewal period count, else the digits of the contract name
                        title.append(
                            plan.contractRenewalPeriodCount?.takeUnless { c -> c == 0 }?.toString()
                                ?: plan.contractDisplayName!!.filter { char -> char.isDigit() }
                        )
                        title.append("-Month")
                    } catch (_: Exception) {
                        // Any exception while taking that count falls back to the cost's per
                        // value.
                        title.append("${plan.cost!!.per}-Month")
                    }
                } else {
                    title.append("${plan.cost!!.per}-Month")
                }
                title.append(" Plan \u2022 ")
                // The data segment prefers "Unnecessary", then "Unlimited", then the LTE cap
                // converted by mbsToGbs. For example, "12-Month Plan • Unlimited".
                if (plan.isUnnecessary == true) {
                    title.append("Unnecessary")
                } else if (plan.data!!.unlimitedLTE) {
                    title.append("Unlimited")
                } else {
                    title.append("${MintHelper.mbsToGbs(plan.data!!.capLTE)}GB Data")
                }
                binding.purchaseProductOverviewTitle.text = title
                try {
                    // A null cost amount throws at !!, and the catch then blanks the subtitle.
                    binding.purchaseProductOverviewSubtitle.text = "Total: $${MintHelper.centsToDollars(plan.cost?.amount!!)}"
                } catch (_: Exception) {
                    binding.purchaseProductOverviewSubtitle.text = ""
                }
            }
        }


        // true loads the label for the line's current plan; false or null loads it for the chosen
        // plan. Each load replaces the WebView, and a null id loads nothing, so the previous label
        // remains.
        viewModel.selectedCurrentPlanOption.observe(viewLifecycleOwner) { selectedCurrentPlanOption ->
            if (selectedCurrentPlanOption == true) {
                val currentPlanId = viewModel.selectedFamilyLine.value?.currentPlan?.id
                if(currentPlanId != null) {
                    loadBroadbandLabel(viewModel.selectedFamilyLine.value!!.currentPlan?.id!!)
                }
            } else {
                val currentPlanId = viewModel.selectedPlan.value?.id
                if(currentPlanId != null) {
                    loadBroadbandLabel(viewModel.selectedPlan.value!!.id!!)
                }
            }
        }

        // Button Click Listeners
        binding.primaryButton.setUltraSafeOnClickListener {
            // For a suspended line with no chosen plan id, the app goes straight to purchase.
            // Otherwise setNextPlanForPurchase reports a Boolean, and navigation happens only on
            // true.
            if(viewModel.selectedFamilyLine.value?.suspended == true) {
                if(viewModel.selectedPlan.value?.id == null) {
                    val action = ConfirmFamilyPlanChangeBBLFragmentDirections
                        .actionManageFamilyPlanPurchaseFragment()
                    findNavController().navigateSafe(action)
                } else {
                    viewModel.setNextPlanForPurchase {
                        if(it) {
                            val action = ConfirmFamilyPlanChangeBBLFragmentDirections
                                .actionManageFamilyPlanPurchaseFragment()

                            // The callback may arrive when this fragment no longer has a
                            // NavController, in which case findNavController throws
                            // IllegalStateException; the catch drops that navigation.
                            try {
                                findNavController().navigateSafe(action)
                            } catch (e: IllegalStateException) {
                            }

                        }
                    }
                }
            } else if (viewModel.canSwitchImmediately()) {
                // An immediate switch continues to the purchase screen.
                val action = ConfirmFamilyPlanChangeBBLFragmentDirections
                    .actionManageFamilyPlanPurchaseFragment()
                findNavController().navigateSafe(action)
            } else {
                // Otherwise the plan is posted as the next plan and the screen closes.
                viewModel.postNextPlan()
                findNavController().popBackStackSafe()
            }
        }

        // This button is visible only in the immediate-switch case, and there it schedules the
        // plan for the next period.
        binding.secondaryButton.setUltraSafeOnClickListener {
            viewModel.postNextPlan()
            findNavController().popBackStackSafe()
        }


        binding.purchaseProductOverviewEditImage.setOnClickListener {
            findNavController().popBackStackSafe()
        }

        binding.managePlanBackButton.setOnClickListener {
            findNavController().popBackStackSafe()
        }


        // Handle "Current Plan" tab click
        binding.buttonCurrentPlan.setOnClickListener {
            // Setting the option to true starts the observer that loads the current plan's label.
            // The top tabs are then restyled to match.
            AccountManagementTrackingManager.ctaInteraction(
                cta = EventPropertyValue.contractSelectionOffFamilyCTA,
                destination = EventPropertyValue.contractSelectionFamilyDestination,
                origin = EventPropertyValue.contractSelectionFamilyOrigin
            )
            viewModel.selectedCurrentPlanOption.value = true
            highlightCurrentPlanTab()
        }

        // Handle "Selected Plan" tab click
        binding.buttonSelectedPlan.setOnClickListener {
            // Logged as the "on" variant, as opposed to the "off" variant used for the
            // current-plan tab.
            AccountManagementTrackingManager.ctaInteraction(
                cta = EventPropertyValue.contractSelectionOnFamilyCTA,
                destination = EventPropertyValue.contractSelectionFamilyDestination,
                origin = EventPropertyValue.contractSelectionFamilyOrigin
            )

            // Setting false reloads the label for the chosen plan through the same observer.
            viewModel.selectedCurrentPlanOption.value = false
            highlightSelectedPlanTab()
        }

    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        // This runs after onViewCreated, and it writes into ManagePlanViewModel, which none of
        // this screen's observers watch.
        super.onViewStateRestored(savedInstanceState)
        // Attach ViewModel for shared plan details
        val viewModel = ViewModelProvider(requireActivity()).get(ManagePlanViewModel::class.java)

        savedInstanceState?.let {
            // getInt returns 0 when no month was saved, so the month is restored only when the key
            // is present.
            if (it.containsKey("selectedMonth"))
                viewModel.selectedMonth.value = it.getInt("selectedMonth")
            // The plan is restored only when a parcel was saved under "selectedPlan"; otherwise
            // the current value is kept.
            it.getParcelable<PlanResult>("selectedPlan")?.let { restoredPlan ->
                viewModel.selectedPlan.value = restoredPlan
            }
        }
    }
}
