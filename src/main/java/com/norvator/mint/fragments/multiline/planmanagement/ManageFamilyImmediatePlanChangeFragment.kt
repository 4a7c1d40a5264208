/*
 * Lets the user pick a new plan for the family line held in the activity-scoped FamilyViewModel,
 * with one tab for the line's current plan and one for the newly chosen plan. Data arrives through
 * the view model's LiveData. The selected line fills the titles and legal text. The cleared plan
 * list fills the adapter and always forces a selection. Each selection or tab switch rebuilds a
 * WebView that shows the label page for the relevant plan id, and that WebView is attached to its
 * container only after the page finishes loading. The selected month and plan are written to the
 * saved-state bundle and pushed back into the view model after restoration, and Save navigates
 * onward only while a plan is selected.
 */
package com.norvator.mint.fragments.multiline.planmanagement

import android.animation.LayoutTransition
import android.annotation.SuppressLint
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
import com.norvator.mint.databinding.FragmentManagePlanImmediateBinding
import com.norvator.mint.fragments.manage_plan.ImmediatePlanChangeAdapter
import com.norvator.mint.fragments.manage_plan.ManageImmediatePlanChangeBottomSheetFragment
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.fragments.manage_plan.popBackStackSafe
import com.norvator.mint.model.PlanResult
import com.norvator.mint.model.multiline.FamilyLine
import com.norvator.mint.tracking.AccountManagementTrackingManager
import com.norvator.mint.tracking.EventPropertyValue
import com.norvator.mint.viewmodels.family.FamilyViewModel
import timber.log.Timber

class ManageFamilyImmediatePlanChangeFragment : MintBaseFragment() {
    /**
     * Backing field for the binding: set in onCreateView, cleared in onDestroyView, and read
     * through the throwing binding getter below.
     */
    private var _binding: FragmentManagePlanImmediateBinding? = null
    /**
     * The label WebView currently loading or shown; loadBroadbandLabel replaces it and
     * onDestroyView destroys it.
     */
    private var broadbandLabelWebView: WebView? = null
    private lateinit var linearLayoutManager: RecyclerView.LayoutManager
    private lateinit var adapter: ImmediatePlanChangeAdapter

    /**
     * Filled in onViewCreated from the current navigation destination's label; a null label
     * becomes the text "null" because toString is called on the nullable value.
     */
    var originScreenName: String = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Panning instead of resizing keeps the layout still when the keyboard opens, and
        // STATE_HIDDEN keeps the keyboard closed on entry.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        (activity as MainActivity).setMainStatusBarColor()
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentManagePlanImmediateBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onResume() {
        // Hiding the bar here as well as in onViewCreated keeps it hidden each time the fragment
        // returns to the foreground.
        super.onResume()
        // hide bottom tab when editing plans
        (activity as MainActivity).navigation.visibility = View.GONE
    }

    /**
     * A key is written only when its LiveData value is non-null, so onViewStateRestored leaves the
     * view model untouched for anything that was never set.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // get action view model
        val model = ViewModelProvider(requireActivity()).get(FamilyViewModel::class.java)
        // save current selected screen
        model.selectedMonth.value?.let { outState.putInt("selectedMonth", it) }
        // save user selected plan
        model.selectedPlan.value?.let { outState.putParcelable("selectedPlan", it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        originScreenName = findNavController().currentDestination?.label.toString()
        binding.collapsingToolbarLayout.title = "Change Active Plan"
        setupToolbar()

        // setDecorFitsSystemWindows exists only from API 30, so older devices skip the call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            requireActivity().window.setDecorFitsSystemWindows(true)
        // reference to the action view model
        val model = ViewModelProvider(requireActivity()).get(FamilyViewModel::class.java)

        // CHANGING animates size changes of the scroll view's children, such as the label
        // container appearing when the loader is hidden.
        binding.scrollView.layoutTransition = LayoutTransition().apply {
            enableTransitionType(LayoutTransition.CHANGING)
        }

        // Each view creation starts on the selected-plan tab; the observer registered further down
        // then receives this false value and loads the selected plan's label, if there is one.
        model.selectedCurrentPlanOption.value = false
        // setup layout
        selectSelectedPlanTab()
        (activity as MainActivity).navigation.visibility = View.GONE

        // set on click action in recycle view cell
        linearLayoutManager = LinearLayoutManager(view.context)

        binding.recyclerView.layoutManager = linearLayoutManager
        // Taps on a row go through selectPlan, which updates both the view model and the adapter's
        // highlight.
        adapter =
            ImmediatePlanChangeAdapter() { planItem ->
                selectPlan(planItem)
            }
        binding.recyclerView.adapter = adapter

        // LiveData replays the latest line when the observer starts, so the header is filled as
        // soon as the view becomes active.
        model.selectedFamilyLine.observe(viewLifecycleOwner) { familyLine: FamilyLine? ->
            if (familyLine != null) {
                binding.collapsingToolbarLayout.title = "Change Active Plan"
                binding.purchaseProductOverviewTitle.text = familyLine.nickName.plus("'s Plan: ")
                binding.buttonCurrentPlan.text = familyLine.nickName.plus("'s Plan")
                // The header below is filled only when the view model finds a current plan for the
                // line; the subtitle itself reads familyLine.currentPlan.
                val currentPlan = model.findCurrentPlanForLine(model.selectedFamilyLine.value)
                currentPlan?.let {
                    // show the current plan name from the family line
                    binding.purchaseProductOverviewSubtitle.text =
                        familyLine.currentPlan?.name

                    // - set the title of the plan use
                    // -- case current plan is a contract plan
                    it.contractRenewalPeriodCount?.let {
                        // Title choice: a contract renewal count wins, so a count of 12 gives
                        // "Upgrade <nickname>'s 12-MO Contract Plan". Otherwise cost.per is used,
                        // and with no cost the generic title is shown.
                        val title = "Upgrade ${familyLine.nickName}'s ${
                            currentPlan.contractRenewalPeriodCount
                        }-MO Contract Plan"
                        binding.upgradePlanLayoutTitle.text = title
                    } ?: run {
                        // -- case current plan has a cost period
                        currentPlan.cost?.let {
                            val title = "Upgrade ${familyLine.nickName}'s ${currentPlan.cost?.per}-MO Plan"
                            binding.upgradePlanLayoutTitle.text = title
                        } ?: run {
                            // -- case current plan has no cost information
                            val title = "Upgrade ${familyLine.nickName}'s Plan"
                            binding.upgradePlanLayoutTitle.text = title
                        }
                    }

                    // Only an explicit true selects the text that also names Unnecessary plans;
                    // null or false gives the shorter text.
                    if (currentPlan.isUnnecessary == true) {
                        // set upfront payment text
                        binding.legalText.text =
                            "Upfront payment req'd. Taxes & fees extra. Customers who use over 50GB a month may notice reduced data speeds for the rest of their monthly cycle in certain locations when our network is busy. Includes hotspot up to 20GB on Unlimited and Unnecessary plans. See terms."
                    } else {
                        binding.legalText.text =
                            "Upfront payment req'd. Taxes & fees extra. Customers who use over 50GB a month may notice reduced data speeds for the rest of their monthly cycle in certain locations when our network is busy. Includes hotspot up to 20GB on Unlimited plans. See terms."
                    }
                }
            }
        }

        // observe plans that are cleared to be used as immediate plans
        model.clearedImmediatePlans.observe(viewLifecycleOwner) { plans: Array<PlanResult>? ->
            // set immediate plans to adapter
            if (plans.isNullOrEmpty().not()) {
                // The non-null assertion holds because isNullOrEmpty returned false.
                adapter.setData(plans!!)
                adapter.setFamily(false)
                val currentId = model.selectedPlan.value?.id
                // Keeps the previous choice when its id is still offered, otherwise falls back to
                // the first plan. With ids [a, b, c], a selection of b stays b, while a selection
                // of d or null becomes a; a plan with a null id never matches.
                selectPlan(plans.firstOrNull { it.id != null && it.id == currentId } ?: plans[0])
            } else {
                // A null or empty list clears the rows but leaves selectedPlan as it was.
                adapter.setData(null)
                adapter.setFamily(false)
            }
        }

        // change save button status based on if there is user selected plan
        model.selectedPlan.observe(viewLifecycleOwner) {
            // The Save button's enabled state always follows whether a plan is selected.
            if (it != null) {
                binding.buttonSave.isEnabled = true
                // load the label of the selected plan unless the current plan tab is shown
                if (model.selectedCurrentPlanOption.value != true) {
                    if (model.selectedPlan.value?.id != null) {
                        loadBroadbandLabel(model.selectedPlan.value?.id!!)
                    }
                }
            } else
                binding.buttonSave.isEnabled = false
        }

        // A tab switch decides which id's label is shown: the line's current plan for true, the
        // chosen plan otherwise. Nothing loads when that id is null.
        model.selectedCurrentPlanOption.observe(viewLifecycleOwner) {
            if (it == true) {
                if (model.selectedFamilyLine.value?.currentPlan?.id != null) {
                    loadBroadbandLabel(model.selectedFamilyLine.value?.currentPlan?.id!!)
                }
            } else {
                if (model.selectedPlan.value?.id != null) {
                    loadBroadbandLabel(model.selectedPlan.value?.id!!)
                }
            }
        }

        binding.managePlanBackButton.setOnClickListener {
            findNavController().popBackStackSafe()
        }

        // switch to the current plan tab
        binding.buttonCurrentPlan.setOnClickListener {
            // The tracking event is sent before the tab state changes.
            AccountManagementTrackingManager.ctaInteraction(
                EventPropertyValue.contractSelectionOffFamilyCTA,
                EventPropertyValue.contractSelectionFamilyDestination,
                EventPropertyValue.contractSelectionFamilyOrigin
            )
            model.selectedCurrentPlanOption.value = true
            selectCurrentPlanTab()
        }

        binding.buttonSelectedPlan.setOnClickListener {
            AccountManagementTrackingManager.ctaInteraction(
                EventPropertyValue.contractSelectionOnFamilyCTA,
                EventPropertyValue.contractSelectionFamilyDestination,
                EventPropertyValue.contractSelectionFamilyOrigin
            )
            model.selectedCurrentPlanOption.value = false
            selectSelectedPlanTab()
        }

        // A tap with no plan selected does nothing.
        binding.buttonSave.setOnClickListener {
            model.selectedPlan.value?.let {
                val action =
                    ManageFamilyImmediatePlanChangeFragmentDirections.actionManageFamilyPlanPurchaseFragment()
                findNavController().navigateSafe(action)
            }
        }

        binding.upgradePlanLayoutTitle.setOnClickListener {
            // Opens the bottom sheet in the child fragment manager under the tag "TAG".
            ManageImmediatePlanChangeBottomSheetFragment().show(childFragmentManager, "TAG")
        }
    }

    /**
     * This runs after onViewCreated, so restored values reach the view model after the observers
     * exist and override the plan chosen from the cleared list.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // get action view model
        val model = ViewModelProvider(requireActivity()).get(FamilyViewModel::class.java)

        savedInstanceState?.let {
            (activity as MainActivity).navigation.visibility = View.GONE
            // The containsKey check is needed because getInt would otherwise return 0 for a
            // missing key.
            if (it.containsKey("selectedMonth"))
                model.selectedMonth.value = it.getInt("selectedMonth")
            // get selected plan if available
            it.getParcelable<PlanResult>("selectedPlan")?.let {
                model.selectedPlan.value = it
            }
        }
    }

    /**
     * The container is emptied before the WebView is destroyed, and _binding is cleared last
     * because the first line still reads it.
     */
    override fun onDestroyView() {
        _binding?.broadbandLabelContainer?.removeAllViews()
        broadbandLabelWebView?.destroy()
        broadbandLabelWebView = null
        _binding = null
        super.onDestroyView()
    }

    override fun reloadData() {
        TODO("Not yet implemented")
    }

    // highlights the current plan tab
    private fun selectCurrentPlanTab() {
        binding.buttonCurrentPlan.setTextColor(requireContext().getColor(R.color.text_dark_gray))
        binding.buttonCurrentPlan.background = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.tab_underline_selected_green
        )
        binding.buttonSelectedPlan.setTextColor(requireContext().getColor(R.color.text_light_gray))
        binding.buttonSelectedPlan.background = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.tab_underline_unselected
        )
    }

    /**
     * Mirror of selectCurrentPlanTab: the selected-plan button gets dark text and the green
     * underline, and the current-plan button is greyed.
     */
    private fun selectSelectedPlanTab() {
        binding.buttonSelectedPlan.setTextColor(requireContext().getColor(R.color.text_dark_gray))
        binding.buttonSelectedPlan.background = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.tab_underline_selected_green
        )
        binding.buttonCurrentPlan.setTextColor(requireContext().getColor(R.color.text_light_gray))
        binding.buttonCurrentPlan.background = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.tab_underline_unselected
        )
    }

    //delete old data for webview
    @SuppressLint("SetJavaScriptEnabled")
    private fun loadBroadbandLabel(planId: String) {
        // A previous WebView is detached and destroyed before a new one is created; on the first
        // call there is nothing to remove.
        if (broadbandLabelWebView != null) {
            binding.broadbandLabelContainer.removeAllViews()
            broadbandLabelWebView?.destroy()
        }
        // The page address is the broadband_label_url string resource with the plan id appended
        // directly.
        broadbandLabelWebView = WebView(requireContext()).apply {
            loadUrl("${requireContext().getString(R.string.broadband_label_url)}${planId}")
        }

        broadbandLabelWebView?.settings?.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
        }

        // Returning true marks every page console message as handled.
        broadbandLabelWebView?.webChromeClient = object : WebChromeClient() {
            override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
                return true
            }
        }
        broadbandLabelWebView?.webViewClient = object : WebViewClient() {

            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                val url = request.url.toString()
                // Link routing: sms links are consumed with no action, tel-prefixed links go to
                // the activity's makePhoneCall, and links starting with http, which covers https,
                // go to openURL. Any other scheme returns false so the WebView loads it itself.
                // The context used here is the fragment's.
                return when {
                    url.startsWith("sms:") -> {
                        // sms: handle open messages app
                        true
                    }
                    // The prefix is "tel" without a colon, so any URL beginning with those letters
                    // takes this branch.
                    url.startsWith("tel") -> {
                        // tel: handle open phone app
                        if (context is MainActivity)
                            (context as MainActivity).makePhoneCall(url)
                        true
                    }
                    url.startsWith("http") -> {
                        // http handled opening web urls with crosslink
                        if (context is MainActivity)
                            (context as MainActivity).openURL(url)
                        true
                    }
                    else -> {
                        // Not handled, so do not override and use the default handling
                        false
                    }
                }
            }

            // The script reads the data-height attribute of the first element whose class contains
            // CardLabel_container; the WebView is attached inside the script's result callback, so
            // the label appears only after this step.
            override fun onPageFinished(wv: WebView, url: String) {
                super.onPageFinished(wv, url)

                // get broadband label page container height
                wv.evaluateJavascript(
                    "document.querySelectorAll(`[class*=CardLabel_container]`)[0]" +
                            ".getAttribute('data-height')"
                ) {
                    // If the view was destroyed before the callback runs, the binding getter
                    // throws, and the exception is caught here.
                    try {
                            // add webview to view hierarchy
                            val layoutParams = FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.WRAP_CONTENT
                            )

                            // The count check stops a second view from being added when the page
                            // finishes more than once, for example after an in-page navigation.
                            if (binding.broadbandLabelContainer.childCount == 0)
                                binding.broadbandLabelContainer.addView(wv, layoutParams)

                            // Shows the label and hides the loader together, so the loader is not
                            // hidden unless the container is visible.
                            binding.broadbandLabelContainer.visibility = View.VISIBLE
                            binding.broadbandLabelLoader.visibility = View.GONE
                        } catch (e: Exception) {
                        }

                }
            }

            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?
            ) {
                super.onReceivedHttpError(view, request, errorResponse)
                // Logs the HTTP status code as a warning; the page stays in the WebView.
                Timber.w("WebView HttpError: %s", errorResponse!!.statusCode.toString())
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                // Logs the error description as a warning and leaves the loader state unchanged.
                Timber.w("WebView Error: %s", error!!.description)

            }
        }
    }

    /**
     * Writing selectedPlan triggers its observer, which enables Save and may reload the label; the
     * adapter highlight changes only for plans with an id.
     */
    private fun selectPlan(plan: PlanResult) {
        val model = ViewModelProvider(requireActivity()).get(FamilyViewModel::class.java)
        model.selectedPlan.value = plan
        plan.id?.let { adapter.setSelectedPlanId(it) }
    }

    /**
     * Any access outside the window between onCreateView and onDestroyView throws
     * IllegalStateException with the errorBinding message.
     */
    private val binding: FragmentManagePlanImmediateBinding
        get() = _binding ?: throw IllegalStateException(getString(R.string.errorBinding))

    private fun setupToolbar() {
        // The expanded and collapsed titles use the same font, while the expanded title also takes
        // the ExpandedAppBar text style.
        binding.collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.ExpandedAppBar)
        binding.collapsingToolbarLayout.expandedTitleTypeface =
            ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold)
        binding.collapsingToolbarLayout.collapsedTitleTypeface =
            ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold)
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { layout, i -> })
    }
}
