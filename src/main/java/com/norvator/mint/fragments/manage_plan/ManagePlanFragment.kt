/*
 * Shows the plan-change screen: a data list groups the plans from the shared ManagePlanViewModel,
 * and a duration list shows the plans for the chosen data. A WebView shows the broadband label
 * page for the chosen or current plan. Picking data filters the durations through
 * filterPlansByPlanData, and picking a duration writes selectedPlan, which turns Continue on and
 * can lead to checkout. Observers registered in onViewCreated drive the lists, the error view, the
 * progress dialogs and navigation. The status of the roaming balance transfer in
 * DashboardViewModel decides where a successful transfer leads.
 */
package com.norvator.mint.fragments.manage_plan

import android.animation.LayoutTransition
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.appbar.AppBarLayout
import com.norvator.mint.MainActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.MintBaseFragment
import com.norvator.mint.baseFiles.ui_utils.MintHelper
import com.norvator.mint.customcomponents.TitleCasedCollapsingToolbarLayout
import com.norvator.mint.databinding.FragmentManagePlanBinding
import com.norvator.mint.fragments.multiline.planmanagement.SecondaryPlanPreventionBottomSheetFragment
import com.norvator.mint.fragments.popups.InfoModalFragment
import com.norvator.mint.fragments.popups.InfoModalType
import com.norvator.mint.fragments.popups.LoadingProgressFragment
import com.norvator.mint.model.PlanResult
import com.norvator.mint.viewmodels.AuthenticationState
import com.norvator.mint.viewmodels.MainActivityViewModel
import com.norvator.mint.viewmodels.activation.LoadingStatus
import com.norvator.mint.viewmodels.dashboard.DashboardViewModel
import com.norvator.mint.viewmodels.family.FamilyViewModel
import com.norvator.mint.viewmodels.manage_plan.CheckoutType
import com.norvator.mint.viewmodels.manage_plan.ManagePlanViewModel

import timber.log.Timber

class ManagePlanFragment : MintBaseFragment() {

    /**
     * Backing field for the view binding. It is set in onCreateView and cleared in onDestroyView,
     * so the fragment keeps no views once they are destroyed.
     */
    private var _binding: FragmentManagePlanBinding? = null
    /**
     * Throws IllegalStateException when read before onCreateView or after onDestroyView; every
     * view getter below goes through it.
     */
    private val binding get() = _binding
        ?: throw IllegalStateException(getString(R.string.errorBinding))

    /**
     * Set to true just before an observer navigates to plan confirmation because of a deep link or
     * a dashboard flag.
     */
    var cameFromDashboard = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (activity as MainActivity).setMainStatusBarColor()

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentManagePlanBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the label WebView from its container before destroying it, while the container
        // can still be reached.
        broadbandLabelWebView?.let { (it.parent as? ViewGroup)?.removeView(it) }
        broadbandLabelWebView?.destroy()
        // Nulling the field lets a later loadBroadbandLabel see that there is no old instance to
        // tear down.
        broadbandLabelWebView = null
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        (activity as? MainActivity)?.apply {
            // Hides the activity's navigation view on every resume, not only on creation, so it
            // stays hidden when the user returns from a screen opened from here.
            navigation?.visibility = View.GONE
        }
    }

    /**
     * Saves the selected month and plan from the shared view model. Each key is written only when
     * its value is non-null, and onViewStateRestored relies on that.
     */
    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)
        // Activity-scoped lookup: this is the same ManagePlanViewModel instance that
        // onViewCreated, onViewStateRestored and reloadData fetch.
        val vm = ViewModelProvider(requireActivity())[ManagePlanViewModel::class.java]
        vm.selectedMonth.value?.let {
            savedInstanceState.putInt("selectedMonth", it)
        }

        vm.selectedPlan.value?.let {
            // Stored as a Parcelable and read back with getParcelable in onViewStateRestored.
            savedInstanceState.putParcelable("selectedPlan", it)
        }
    }

    /**
     * Assigned in onViewCreated before any observer or click handler that uses it is registered;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var planDataItemAdapter: PlanDataItemAdapter
    private lateinit var planDurationItemAdapter: PlanDurationItemAdapter


    // Representing the get appbar of this class.
    private val appBarLayout: AppBarLayout
        get() {
            return binding.appBarLayout
        }

    // Representing the get backButton of this class.
    private val backButton: AppCompatImageButton
        get() {
            return binding.managePlanBackButton
        }

    /**
     * The WebView showing the current label. Each loadBroadbandLabel call replaces it, and
     * onDestroyView destroys it.
     */
    private var broadbandLabelWebView: WebView? = null

    /**
     * Loads the label page for a plan id by appending the id to the broadband_label_url string
     * resource; for id "P1" the URL is that resource text followed by "P1". The container is made
     * visible and the loader hidden only after the page has finished loading.
     */
    private fun loadBroadbandLabel(plan: String) {
        // When a label is already shown, clears the container and destroys the old WebView before
        // a new one is made.
        if (broadbandLabelWebView != null) {
            broadbandLabelContainer.removeAllViews()
            broadbandLabelWebView?.destroy()
        }
        try {
            // WebView construction is wrapped in try, and each later call on the field uses safe
            // calls.
            broadbandLabelWebView = WebView(requireContext())
        } catch (_: Exception) {

        }

        broadbandLabelWebView?.loadUrl("${requireContext().getString(R.string.broadband_label_url)}${plan}")

        broadbandLabelWebView?.settings?.let {
            it.javaScriptEnabled = true // Enable JavaScript if needed
            // domStorageEnabled turns on the page's localStorage and sessionStorage APIs.
            it.domStorageEnabled = true
        }

        // Uses the chrome client that consumes the page's console messages.
        broadbandLabelWebView?.webChromeClient = BroadbandLabelChromeClient()

        broadbandLabelWebView?.webViewClient = object : WebViewClient() {
            // Here the view is the label WebView itself, which is not yet attached to the
            // container.
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                var layoutParams: FrameLayout.LayoutParams? = null

                // Runs a query for the data-height attribute of the first element whose class
                // contains CardLabel_container; the callback runs on the UI thread once the script
                // returns.
                view.evaluateJavascript(
                    "document.querySelectorAll(`[class*=CardLabel_container]`)[0]" +
                            ".getAttribute('data-height')"
                ) { res ->
                    try {
                        // The params fill the container's width and wrap the WebView's content
                        // height. An exception here, such as the binding getter throwing after
                        // onDestroyView, is caught so a late callback does nothing.
                        if (layoutParams == null) {
                            layoutParams = FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.WRAP_CONTENT
                            )
                        }
                        val params = layoutParams!!
                        // The childCount check stops a second addView when onPageFinished fires
                        // more than once; adding a view that already has a parent throws
                        // IllegalStateException.
                        if (broadbandLabelContainer.childCount == 0) {
                            broadbandLabelContainer.addView(view, params)
                        }
                        broadbandLabelContainer.visibility = View.VISIBLE
                        broadbandLabelLoader.visibility = View.GONE
                    } catch (_: Exception) {
                    }
                }
            }

            // Logs the description of a failed load through Timber and changes nothing in the UI.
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
                // Logs the HTTP status code of a failed response through Timber.
                Timber.w("WebView HttpError: %s", errorResponse!!.statusCode.toString())
            }

            // Decides which links leave the WebView; returning true cancels navigation inside the
            // WebView.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val message = request.url.toString()
                // Any URL starting with "http", https included, is passed to MainActivity.openURL,
                // so the label page itself is not replaced by the linked page.
                if (message.startsWith("http")) {
                    // If the context is not a MainActivity, the link is still cancelled but
                    // nothing is opened.
                    val activity = this@ManagePlanFragment.context as? MainActivity
                    if (activity != null) {
                        activity.openURL(message)
                    }
                    return true
                } else if (message.startsWith("sms:")) {
                    return true
                } else if (message.startsWith("tel")) {
                    val activity = this@ManagePlanFragment.context as? MainActivity
                    if (activity != null) {
                        activity.makePhoneCall(message)
                    }
                    return true
                }
                // Any other scheme returns false, so the WebView loads it itself.
                return false
            }
        }
    }

    // Representing the get collapsingToolbarLayout of this class.
    private val collapsingToolbarLayout: TitleCasedCollapsingToolbarLayout
        get() {
            return binding.collapsingToolbarLayout
        }

    // Representing the get continueButton of this class.
    private val continueButton: AppCompatButton
        get() {
            return binding.continueButton
        }
    // Representing the get currentPlanDetailsText of this class.

    val currentPlanDetailsText: TextView
        get() {
            return binding.currentPlanDetailsText
        }

    // Representing the get paymentOptionsButton of this class.
    private val paymentOptionsButton: AppCompatTextView
        get() {
            return binding.paymentOptionsButton
        }

    // Representing the get planDataRecyclerView of this class.
    val planDataRecyclerView: RecyclerView
        get() {
            return binding.planDataRecyclerView
        }

    // Representing the get planDurationRecyclerView of this class.
    private val planDurationRecyclerView: RecyclerView
        get() {
            return binding.planDurationRecyclerView
        }

    // Representing the get scrollView of this class.
    private val scrollView: NestedScrollView
        get() {
            return binding.scrollView
        }

    private val broadbandLabelContainer: FrameLayout
        get() {
            return binding.broadbandLabelContainer
        }

    private val broadbandLabelLoader: ProgressBar
        get() {
            return binding.broadbandLabelLoader
        }

    // Representing the get yourPlanButton of this class.
    private val yourPlanButton: AppCompatButton
        get() {
            return binding.yourPlan
        }

    // Representing the get selectedPlanButton of this class.
    private val selectedPlanButton: AppCompatButton
        get() {
            return binding.selectedPlan
        }

    /**
     * Exposes the single loading dialog instance created in init.
     */
    val loading: LoadingProgressFragment
        get() = loadingFragment

    /**
     * One instance per fragment, shared by showProgress, hideProgress and the processingNextPlan
     * observer.
     */
    private val loadingFragment : LoadingProgressFragment

    init {
        loadingFragment = LoadingProgressFragment()
    }

    /**
     * Records whether showProgress displayed the dialog, so hideProgress dismisses only a dialog
     * it showed.
     */
    private var progressShown = false

    /**
     * Dismisses only after showProgress has shown the dialog, and clears the flag in both cases.
     */
    private fun hideProgress() {
        if (progressShown) {
            loadingFragment.dismiss()
        }
        progressShown = false
    }

    private fun showProgress() {
        // Three guards keep the dialog from being shown twice: the flag, isAdded, and a lookup by
        // tag in the child fragment manager. Showing an already added DialogFragment throws
        // IllegalStateException.
        if (!progressShown && !loadingFragment.isAdded && childFragmentManager.findFragmentByTag("progress_dialog") == null) {
            progressShown = true
            // Not cancelable, so the user cannot dismiss the dialog while the roaming transfer it
            // tracks is loading.
            loadingFragment.isCancelable = false
            loadingFragment.show(childFragmentManager, "progress_dialog")
        }
    }

    /**
     * Sets both title fonts on the collapsing toolbar and forwards app bar offset changes to
     * onOffsetChanged in the companion object.
     */
    private fun configureToolbar() {
        collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.ExpandedAppBar)
        collapsingToolbarLayout.setExpandedTitleTypeface(
            ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold)
        )
        collapsingToolbarLayout.setCollapsedTitleTypeface(
            ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold)
        )
        appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { layout, offset ->
            onOffsetChanged(layout, offset)
        })
    }


    /**
     * Fetches the activity-scoped view models, renders the current plan summary, builds both
     * adapters, loads the first label, and registers the observers and click handlers.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureToolbar()

        // On API 30 and above, setDecorFitsSystemWindows(true) makes the decor view lay out
        // content inside the system bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().window.setDecorFitsSystemWindows(true)
        }
        val vm = ViewModelProvider(requireActivity())[ManagePlanViewModel::class.java]
        val mainVM = ViewModelProvider(requireActivity())[MainActivityViewModel::class.java]
        val familyViewModel = ViewModelProvider(requireActivity())[FamilyViewModel::class.java]
        val dashboardViewModel = ViewModelProvider(requireActivity())[DashboardViewModel::class.java]
        val layoutTransition = LayoutTransition()

        // CHANGING transitions animate size changes inside the scroll view, for example when the
        // label container appears.
        layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        scrollView.layoutTransition = layoutTransition
        (activity as MainActivity?)?.apply {
            navigation?.visibility = View.GONE
        }
        // Clears both dashboard flags with postValue, which applies the change on the main thread
        // after this method returns, not at once.
        vm.isFromDashboardShowPlan.postValue(false)
        vm.isFromDashboard.postValue(false)

        vm.attach(this)
        vm.selectedContractOption.value = false // reset on page load
        // Starts from NOT_STARTED, so the processingNextPlan observer registered below does not
        // begin from an older SUCCESS or LOADING value.
        vm.processingNextPlan.value = LoadingStatus.NOT_STARTED
        // show current plan details
        vm.currentPlan.value?.let {
            // A contract plan (contractDisplayName set) uses cost.discountedAmount when it is
            // present, otherwise cost.amount; other plans use cost.amount. The !! throws when cost
            // is null.
            val override = if (it.contractDisplayName != null) {
                it.cost?.discountedAmount
            } else {
                null
            } ?: it.cost!!.amount
            // Unlimited plus isUnnecessary gives "UNESSRY", unlimited alone gives "UNLTD", and
            // otherwise the LTE cap goes through mbsToGbs with a "GB" suffix; data!! throws when
            // data is null.
            val dataText = if (it.data?.unlimitedLTE == true && it.isUnnecessary == true) {
                "UNESSRY"
            } else if (it.data?.unlimitedLTE == true) {
                "UNLTD"
            } else {
                "${MintHelper.mbsToGbs(it.data!!.capLTE)}GB"
            }
            // Divides the chosen amount by cost.per, so the text shows a per-month price formatted
            // by centsToDollars.
            val amountText = "$${MintHelper.centsToDollars((override / it.cost!!.per), true)}/mo"
            // The month count is contractRenewalPeriodCount for contract plans and cost.per for
            // the rest.
            val dur = if (it.contractDisplayName != null) {
                it.contractRenewalPeriodCount
            } else {
                it.cost?.per
            }
            // For example, a 12-month unlimited plan gives "12-Month, UNLTD - " followed by the
            // monthly amount text.
            currentPlanDetailsText.text = "$dur-Month, $dataText - $amountText"
        }

        // setup plan data recycler view
        planDataItemAdapter = PlanDataItemAdapter { item: PlanResult ->
            this.planDataItemAdapter.setSelectedData(vm.getData(item))
            // Narrows the duration list to plans with this data. Clearing selectedPlan then
            // disables Continue through the selectedPlan observer.
            vm.filterPlansByPlanData(item)

            // reset selected plan
            vm.selectedPlan.value = null
        }
        // Flexbox wraps the data chips into rows, centred on the cross axis and spaced evenly.
        val layoutManager = FlexboxLayoutManager(requireContext())
        layoutManager.flexWrap = FlexWrap.WRAP
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.alignItems = AlignItems.CENTER
        layoutManager.justifyContent = JustifyContent.SPACE_EVENLY
        planDataRecyclerView.layoutManager = layoutManager
        planDataRecyclerView.adapter = planDataItemAdapter
        // Nested scrolling is off so the list moves with the enclosing NestedScrollView.
        planDataRecyclerView.isNestedScrollingEnabled = false

        // setup plan duration recycler view
        planDurationItemAdapter = PlanDurationItemAdapter { item: PlanResult ->
            // set selected plan, get broadband label
            if (selectedPlanButton.isSelected && item.id != vm.selectedPlan.value?.id) {
                loadBroadbandLabel(item.id!!)
            }
            // Setting value notifies the selectedPlan observers at once: Continue turns on, and
            // with a pending deep link the screen may navigate away.
            vm.selectedPlan.value = item
            vm.selectedPlan.postValue(item)
            // item.id!! throws when the plan has no id.
            this.planDurationItemAdapter.setSelectedPlan(item.id!!)
        }
        planDurationRecyclerView.adapter = planDurationItemAdapter
        planDurationRecyclerView.layoutManager = LinearLayoutManager(view.context)
        planDurationRecyclerView.isNestedScrollingEnabled = false

        // fetch broadband label
        (vm.selectedPlan.value ?: vm.currentPlan.value)?.id?.let { loadBroadbandLabel(it) }

        // Tells the duration adapter whether contract plans exist; t!! throws if null is posted.
        vm.havePlansOnContract.observe(viewLifecycleOwner) { t ->
            planDurationItemAdapter.setContractPlanAvailable(t!!)
        }

        // Mirrors every error into MainActivityViewModel. A non-null error marks the model loaded
        // and shows the error view; null removes it.
        vm.error.observe(viewLifecycleOwner) {
            mainVM.error.value = it
            if (it != null) {
                vm.isLoaded.value = true
                showError()
                return@observe
            }

            removeError()
        }

        // Picks the unlimited-plan disclaimer according to whether the current plan is
        // Unnecessary.
        vm.currentPlan.observe(viewLifecycleOwner) { t ->
            if (t != null) {
                // if current plan is Unnecessary
                if (t.isUnnecessary == true) {
                    binding.unlimitedPlanDescription.text = "Upfront payment req'd. Taxes & fees extra. Customers who use over 50GB a month may notice reduced data speeds for the rest of their monthly cycle in certain locations when our network is busy. Includes hotspot up to 20GB on Unlimited and Unnecessary plans. See terms."
                } else {
                    binding.unlimitedPlanDescription.text = "Upfront payment req'd. Taxes & fees extra. Customers who use over 50GB a month may notice reduced data speeds for the rest of their monthly cycle in certain locations when our network is busy. Includes hotspot up to 20GB on Unlimited plans. See terms."
                }
                t.isManagePlanAvailable
            }
        }

        // Fills the data list, then picks the initial selection in this order: an existing
        // selectedPlan; for a current contract plan, its non-contract equivalent from
        // getNonContractPlan; otherwise the current plan itself. The pick's data is then
        // highlighted and the durations filtered.
        vm.clearedPlans.observe(viewLifecycleOwner) { t ->
            if (t != null) {
                planDataItemAdapter.setData(t)
                val selectedPlan = if (vm.selectedPlan.value != null) {
                    vm.selectedPlan.value
                } else if (vm.currentPlan.value?.contractDisplayName != null) {
                    vm.getNonContractPlan(vm.currentPlan.value!!)
                } else {
                    vm.currentPlan.value
                }
                selectedPlan?.let {
                    // set selected plan data
                    planDataItemAdapter.setSelectedData(vm.getData(it))
                    vm.filterPlansByPlanData(it)
                }
            }
        }

        // Feeds each non-null filtered list to the duration adapter.
        vm.filteredDataPlans.observe(viewLifecycleOwner) {
            if (it != null) {
                planDurationItemAdapter.setData(it)
            }
        }

        // Plans are observed only while the user is authenticated; any other state clears the
        // model.
        mainVM.authenticationState.observe(viewLifecycleOwner) {
            if (it == AuthenticationState.AUTHENTICATED) {
                vm.startObservingPlans()
            } else {
                vm.clearModelOnLogout()
            }
        }

        // Drives the loading dialog for switching to the next plan. LOADING shows it, ERROR
        // dismisses it, and SUCCESS dismisses it and returns to the previous screen unless the
        // account is suspended.
        vm.processingNextPlan.observe(viewLifecycleOwner) {
            when (it) {
                LoadingStatus.LOADING -> {
                    // The isAdded check avoids showing the same instance a second time.
                    if (!loadingFragment.isAdded) {
                        loadingFragment.show(
                            childFragmentManager,
                            ""
                        )
                    }
                }
                LoadingStatus.SUCCESS -> {
                    if (loadingFragment.isAdded) {
                        loadingFragment.dismiss()
                    }
                    // navigate back on success unless suspended
                    if (vm.isSuspended.value != true) {
                        findNavController()
                            .popBackStackSafe()
                    }
                    // Going back to NOT_STARTED means a re-delivered SUCCESS, for example after
                    // the view is recreated, does not pop the back stack again.
                    vm.processingNextPlan.value = LoadingStatus.NOT_STARTED
                }
                LoadingStatus.ERROR -> {
                    if (loadingFragment.isAdded) {
                        loadingFragment.dismiss()
                    }
                }
                else -> {}
            }
        }

        // A non-null selection refills the data offers. With a deep link pending, a secondary
        // member is shown a bottom sheet; anyone else goes straight to plan confirmation.
        vm.selectedPlan.observe(viewLifecycleOwner) { t ->
            if (t != null) {
                vm.populateCurrentDataOfferList()
            }
            if (t != null && vm.deepLink != null) {
                // The comparisons with false mean a null isPrimary or hasPendingInvite does not
                // count as secondary, so navigation goes ahead.
                if (familyViewModel.isPrimary.value == false &&
                        familyViewModel.hasPendingInvite.value == false) {
                    // nav to bottom sheet, not this one
                    val bottomSheet =
                        SecondaryPlanPreventionBottomSheetFragment()
                    bottomSheet.show(childFragmentManager, "")

                    vm.isFromDashboard.value = false
                    return@observe
                }

                cameFromDashboard = true
                findNavController().navigateSafe(
                    ManagePlanFragmentDirections.actionConfirmPlanSelectionFragment(
                        CheckoutType.PLAN.value
                    )
                )
            }

            // Continue is enabled exactly when a plan is selected.
            continueButton.isEnabled = t != null
        }

        // Acts only when the flag is true and a plan is already selected, using the same
        // secondary-member check and the PLAN confirmation target.
        vm.isFromDashboardShowPlan.observe(viewLifecycleOwner) {
            if (it == true && vm.selectedPlan.value != null) {
                if (familyViewModel.isPrimary.value == false &&
                        familyViewModel.hasPendingInvite.value == false) {
                    // nav to bottom sheet, not this one
                    val bottomSheet =
                        SecondaryPlanPreventionBottomSheetFragment()
                    bottomSheet.show(childFragmentManager, "")

                    // After the sheet is shown, only isFromDashboard is cleared;
                    // isFromDashboardShowPlan keeps its value.
                    vm.isFromDashboard.value = false
                    return@observe
                }

                cameFromDashboard = true
                findNavController().navigateSafe(
                    ManagePlanFragmentDirections.actionConfirmPlanSelectionFragment(
                        CheckoutType.PLAN.value
                    )
                )
            }
        }

        // The dashboard entry point: with the flag true and a plan selected, it applies the
        // secondary-member check and then opens plan confirmation.
        vm.isFromDashboard.observe(viewLifecycleOwner) {
            if (it == true && vm.selectedPlan.value != null) {
                if (familyViewModel.isPrimary.value == false &&
                        familyViewModel.hasPendingInvite.value == false) {
                    // nav to bottom sheet, not this one
                    val bottomSheet =
                        SecondaryPlanPreventionBottomSheetFragment()
                    bottomSheet.show(childFragmentManager, "")

                    // Writing false inside this observer re-runs it with false, which does
                    // nothing, so the sheet is not shown again on redelivery.
                    vm.isFromDashboard.value = false
                    return@observe
                }

                cameFromDashboard = true
                findNavController().navigateSafe(
                    ManagePlanFragmentDirections.actionConfirmPlanSelectionFragment(
                        CheckoutType.PLAN.value
                    )
                )
            }
        }

        // LOADING shows the progress dialog; ERROR and any unhandled state hide it; SUCCESS hides
        // it and then picks the next screen.
        dashboardViewModel.transferingRoamingBalanceStatus.observe(viewLifecycleOwner) {
            when (it) {
                LoadingStatus.LOADING -> showProgress()
                LoadingStatus.ERROR -> hideProgress()
                LoadingStatus.SUCCESS -> {
                    hideProgress()

                    // suspended accounts go to recharge checkout
                    if (vm.isSuspended.value == true) {
                        if (vm.selectedPlan.value?.id == null) {
                            val fragment =
                                ManagePlanFragmentDirections.actionConfirmPlanFragment(
                                    CheckoutType.RECHARGE.value
                                )
                            findNavController().navigateSafe(fragment)
                        } else {
                            vm.setNextPlanForPurchase { next ->
                                if (next) {
                                    // The callback may run after this fragment has left
                                    // navigation; findNavController then throws
                                    // IllegalStateException, which is caught.
                                    try {
                                        findNavController().navigateSafe(
                                            ManagePlanFragmentDirections.actionConfirmPlanFragment(
                                                CheckoutType.RECHARGE.value
                                            )
                                        )
                                    } catch (_: IllegalStateException) {
                                        // do nothing
                                    }
                                }
                            }
                        }
                    } else if (vm.canSwitchImmediately()) {
                        findNavController().navigateSafe(
                            ManagePlanFragmentDirections.actionConfirmPlanFragment(
                                CheckoutType.PLAN.value
                            )
                        )
                    }
                    // Resetting to NOT_STARTED stops a re-observed SUCCESS from routing a second
                    // time.
                    dashboardViewModel.transferingRoamingBalanceStatus.postValue(LoadingStatus.NOT_STARTED)
                }
                else -> hideProgress()
            }
        }

        backButton.setOnClickListener {
            findNavController().popBackStackSafe()
        }

        // The selected-plan tab starts active, which turns on label reloads in the duration click
        // handler.
        selectedPlanButton.isSelected = true
        // Styles the selected-plan tab as active and shows the label for the selected plan, if
        // there is one.
        selectedPlanButton.setOnClickListener {
            // set tab to selected
            selectedPlanButton.isSelected = true
            yourPlanButton.isSelected = false
            selectedPlanButton.setTextColor(
                requireContext().getColor(R.color.text_dark_gray)
            )
            selectedPlanButton.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.tab_underline_selected_green)
            yourPlanButton.setTextColor(
                requireContext().getColor(R.color.text_light_gray)
            )
            yourPlanButton.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.tab_underline_unselected)
            if (vm.selectedPlan.value != null) {
                // The !! on the id throws when the selected plan has no id.
                loadBroadbandLabel(vm.selectedPlan.value!!.id!!)
            }
        }
        // Styles the your-plan tab as active and shows the label for the current plan id.
        yourPlanButton.setOnClickListener {
            // set tab to selected
            selectedPlanButton.isSelected = false
            yourPlanButton.isSelected = true
            yourPlanButton.setTextColor(
                requireContext().getColor(R.color.text_dark_gray)
            )
            yourPlanButton.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.tab_underline_selected_green)
            selectedPlanButton.setTextColor(
                requireContext().getColor(R.color.text_light_gray)
            )
            selectedPlanButton.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.tab_underline_unselected)
            try {
                // A null currentPlanId makes !! throw; the catch keeps the tab styling and leaves
                // the label unchanged.
                loadBroadbandLabel(vm.currentPlanId.value!!)
            } catch (_: Exception) {

            }
        }

        paymentOptionsButton.setOnClickListener {
            val modal =
                InfoModalFragment()
            // Opens the info modal with the family payment options content.
            modal.modalType = InfoModalType.MINT_FAMILY_PAYMENT_OPTIONS
            modal.show(childFragmentManager, "")
        }

        continueButton.setOnClickListener {
            navigateToCheckout(vm)
        }
    }

    /**
     * Does nothing without a selection. An offerName containing "12" goes to one-year payment
     * terms when contractPlan is set, or else to confirm-over-time; every other plan goes to
     * confirm-over-time.
     */
    private fun navigateToCheckout(model: ManagePlanViewModel) {
        if (model.selectedPlan.value == null) {
            return
        }
        if (model.selectedPlan.value?.offerName?.contains("12") == true) {
            if (model.contractPlan != null) {
                // a contract plan exists
                findNavController()
                    .navigateSafe(ManagePlanFragmentDirections.actionOneYearPaymentTermsFragment())
            } else {
                findNavController()
                    .navigateSafe(ManagePlanFragmentDirections.actionConfirmPlanOverTimeFragment())
            }
        } else {
            findNavController()
                .navigateSafe(ManagePlanFragmentDirections.actionConfirmPlanOverTimeFragment())
        }
    }

    /**
     * Restores the month and plan written by onSaveInstanceState; setting selectedPlan also
     * triggers its observers.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        val vm = ViewModelProvider(requireActivity())[ManagePlanViewModel::class.java]

        // Both keys are written only when non-null, so a missing key leaves the view model value
        // unchanged.
        savedInstanceState?.let {
            // getInt yields 0 when no month was saved, so the month is restored only when saved.
            if (it.containsKey("selectedMonth")) vm.selectedMonth.value = it.getInt("selectedMonth")

            val savedPlan = it.getParcelable<PlanResult>("selectedPlan")
            if (savedPlan != null) {
                vm.selectedPlan.value = savedPlan
            }
        }
    }

    /**
     * Retry path: clearing the error hides the error view through its observer, then the model is
     * cleared and plan observation restarts.
     */
    override fun reloadData() {
        val vm = ViewModelProvider(requireActivity())[ManagePlanViewModel::class.java]
        vm.error.value = null
        vm.clearModelOnLogout()
        vm.startObservingPlans()
    }

    /**
     * Holds the app bar offset handler that configureToolbar registers; its body is empty.
     */
    companion object {
        /**
         * Called when offset changed.
         *
         * @param appBarLayout the app bar layout
         * @param offset       the offset
         */
        private fun onOffsetChanged(appBarLayout: AppBarLayout, offset: Int) {
        }
    }
}
