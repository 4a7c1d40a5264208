/*
 * Screen for choosing the next plan of one family line: it reads an activity-scoped
 * FamilyViewModel, shows the line's current plan, lets the user pick a data amount and then a
 * duration, and continues to a payment-terms screen. Observers on the view model drive the UI:
 * clearedPlans fills the data grid and picks a default, filterPlansByPlanData then feeds
 * filteredDataPlans into the duration list, and selectedPlan gates the continue button. A WebView
 * below the lists shows a broadband label page for either the selected or the current plan, chosen
 * by two tabs, and is rebuilt on every switch. processingNextPlan shows or hides a loading dialog
 * and pops back on success.
 */
package com.norvator.mint.fragments.multiline.planmanagement

import android.animation.LayoutTransition
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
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
import androidx.navigation.NavDirections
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
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.baseFiles.ui_utils.MintHelper
import com.norvator.mint.customcomponents.TitleCasedCollapsingToolbarLayout
import com.norvator.mint.databinding.FragmentManagePlanBinding
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.fragments.manage_plan.PlanDataItemAdapter
import com.norvator.mint.fragments.manage_plan.PlanDurationItemAdapter
import com.norvator.mint.fragments.multiline.FamilyBaseFragment
import com.norvator.mint.fragments.popups.InfoModalFragment
import com.norvator.mint.fragments.popups.InfoModalType
import com.norvator.mint.fragments.popups.LoadingProgressFragment
import com.norvator.mint.viewmodels.MainActivityViewModel
import com.norvator.mint.viewmodels.activation.LoadingStatus
import com.norvator.mint.viewmodels.family.FamilyViewModel
import com.norvator.mint.viewmodels.manage_plan.ManagePlanViewModel

import timber.log.Timber

/**
 * Fragment that lets the user change the next plan of a family line.
 */
class ManageFamilyPlanFragment : FamilyBaseFragment() {

    /**
     * Backing field for the view binding; set in onCreateView and cleared in onDestroyView, so the
     * binding getter throws outside that window.
     */
    private var _binding: FragmentManagePlanBinding? = null

    /**
     * One dialog instance reused for every LOADING state, which is why the status observer checks
     * isAdded before showing or dismissing it.
     */
    val loading = LoadingProgressFragment()

    val costcoFragment = ConfirmFamilyPlanCostcoChangeBottomSheetFragment()

    /**
     * Assigned inside onViewCreated after the observers are registered; touching either adapter
     * before that throws UninitializedPropertyAccessException.
     */
    private lateinit var planDataAdapter: PlanDataItemAdapter
    private lateinit var planDurationAdapter: PlanDurationItemAdapter

    /**
     * Called when the fragment's view is created. It initializes the UI and observes various LiveData
     * objects in the ViewModel to update the UI accordingly.
     *
     * @param view The view that was created.
     * @param savedInstanceState The previous saved state of the fragment.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initToolbar()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().window.setDecorFitsSystemWindows(true)
        }

        // Scoped to the activity, so selectedFamilyLine, selectedPlan and the plan lists outlive
        // this fragment and are shared with any other fragment of the activity that asks for
        // FamilyViewModel.
        val planViewModel =
            ViewModelProvider(requireActivity())[FamilyViewModel::class.java]
        ViewModelProvider(requireActivity())[MainActivityViewModel::class.java]

        var id: String? = null

        // Reset before the status observer is registered: LiveData replays its current value to a
        // new observer, so a leftover SUCCESS from an earlier visit would otherwise dismiss and
        // pop this screen at once.
        planViewModel.processingNextPlan.value = LoadingStatus.NOT_STARTED

        // CHANGING lets the scroll view animate size changes of its content, such as the label
        // container appearing after its page loads.
        val layoutTransition = LayoutTransition()
        layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        scrollView.layoutTransition = layoutTransition

        // initial values
        planViewModel.selectedContractOption.value = false
        // Clearing the selection disables the continue button and makes both the clearedPlans
        // observer and the default-id step below fall back to the line's current plan.
        planViewModel.selectedPlan.value = null

        // This and the later observers use adapters assigned further down; that works because
        // LiveData delivers to viewLifecycleOwner only once it is started, after this method
        // returns.
        planViewModel.havePlansOnContract.observe(viewLifecycleOwner) {hasContractPlan ->
            planDurationAdapter.setContractPlanAvailable(hasContractPlan)
        }

        planViewModel.selectedFamilyLine.observe(viewLifecycleOwner) {
            it?.let { familyLine ->
                collapsingToolbarLayout.title = "Change Next Plan for ${familyLine.nickName}"
                binding.yourPlan.text = "${familyLine.nickName}'s Plan"
                binding.purchaseProductOverviewTitle.text = "${familyLine.nickName}'s Plan: "

                // A null current plan stops here, leaving the description and current-plan text as
                // inflated while the titles are already updated.
                val currentPlan = planViewModel.findCurrentPlanForLine(planViewModel.selectedFamilyLine.value)
                if (currentPlan == null) {
                    return@observe
                }

                // Contract plans with a discount show the discounted amount, others the list
                // amount. Example: amount 3000, discountedAmount 2500 and a non-null
                // contractDisplayName give 2500.
                var selectedPrice = if (currentPlan.contractDisplayName != null && currentPlan.cost?.discountedAmount != null) {
                    currentPlan.cost!!.discountedAmount!!
                } else {
                    currentPlan.cost!!.amount
                }

                // The two disclaimers differ only in also naming Unnecessary plans when the
                // current plan has that flag.
                if (currentPlan.isUnnecessary == true) {
                    binding.unlimitedPlanDescription.text = "Upfront payment req'd. Taxes & fees extra. " +
                            "Customers who use over ${50}GB a month may notice reduced data " +
                            "speeds for the rest of their monthly cycle in certain locations " +
                            "when our network is busy. Includes hotspot up to 20GB on Unlimited" +
                            " and Unnecessary plans. See terms."
                } else {
                    binding.unlimitedPlanDescription.text = "Upfront payment req'd. Taxes & fees extra. " +
                            "Customers who use over ${50}GB a month may notice reduced data " +
                            "speeds for the rest of their monthly cycle in certain locations " +
                            "when our network is busy. Includes hotspot up to 20GB on Unlimited" +
                            " plans. See terms."
                }

                // Any plan with unlimitedLTE shows "Unlimited"; otherwise capLTE is converted from
                // MB by MintHelper.mbsToGbs and suffixed with GB.
                val gbs =
                    if (currentPlan.data?.unlimitedLTE == true && currentPlan.isUnnecessary != true) {
                        "Unlimited"
                    } else if (currentPlan.data?.unlimitedLTE == true) {
                        "Unlimited"
                    } else {
                        "${MintHelper.mbsToGbs(currentPlan.data!!.capLTE)}GB"
                    }

                // apply currency formatting
                var priceLabel =
                    "$${MintHelper.centsToDollars(selectedPrice / currentPlan.cost!!.per, true)}/mo"

                try {
                    // Shortens the plan name for the summary line. Example: "3 Month Unlimited"
                    // becomes "3-Month, UNLTD", then " - $15.00/mo"-style price text is appended;
                    // if the rewrite throws, the raw name is used instead.
                    val modifiedName = familyLine.currentPlan?.name?.replace(" Month ", "-Month, ")
                        ?.replace("Unlimited", "UNLTD")
                        ?.replace("Unnecessary", "UNESSRY")
                    currentPlanDetailsText.text = "$modifiedName - $priceLabel"
                } catch (e: Exception) {
                    currentPlanDetailsText.text = "${familyLine.currentPlan?.name} - $priceLabel"
                }
            }

        }

        planViewModel.clearedPlans.observe(viewLifecycleOwner) {
            it?.let { allData ->

                // render data plans
                planDataAdapter.setData(allData)

                // A plan already chosen wins; otherwise the current plan is used, and a contract
                // plan is first mapped through getNonContractPlan so the default matches an entry
                // the data grid can select.
                var selectedDataPlan = if (planViewModel.selectedPlan.value != null) {
                    planViewModel.selectedPlan.value
                } else {
                    planViewModel.findCurrentPlanForLine(planViewModel.selectedFamilyLine.value)?.let {
                            if (it.contractDisplayName != null) {
                                planViewModel.getNonContractPlan(it)
                            } else {
                                it
                            }
                        }
                }

                // Select the selected or current data plan
                selectedDataPlan?.let { selectedData ->
                    planDataAdapter.setSelectedData(planViewModel.getData(selectedData))
                    // Filtering here updates filteredDataPlans, which in turn refills the duration
                    // list through the observer below.
                    planViewModel.filterPlansByPlanData(selectedData)
                }
            }
        }

        // render duration list
        planViewModel.filteredDataPlans.observe(viewLifecycleOwner) {
            it?.let { plansToDisplay ->
                planDurationAdapter.setData(plansToDisplay)
            }
        }

        // handle select actions and navigation
        planViewModel.processingNextPlan.observe(viewLifecycleOwner) {
            // LOADING shows the dialog, ERROR only hides it, SUCCESS hides it and leaves;
            // dismissAllowingStateLoss avoids an exception if the status changes after the
            // activity saved its state.
            when (it) {
                LoadingStatus.LOADING -> {
                    if (!loading.isAdded) {
                        loading.show(childFragmentManager, "")
                    }
                }
                LoadingStatus.ERROR -> {
                    if (loading.isAdded) {
                        loading.dismissAllowingStateLoss()
                    }
                }
                LoadingStatus.SUCCESS -> {
                    if (loading.isAdded) {
                        loading.dismissAllowingStateLoss()
                    }

                    // For a suspended line the screen stays open after success; every other line
                    // returns to the previous screen.
                    if (planViewModel.selectedFamilyLine.value?.suspended != true) {
                        findNavController().popBackStack()
                    }

                    // Resetting to NOT_STARTED keeps a later re-observation from handling the same
                    // success twice.
                    planViewModel.processingNextPlan.value = LoadingStatus.NOT_STARTED
                }
                else -> {}
            }
        }

        // enable choose plan button on select plan
        planViewModel.selectedPlan.observe(viewLifecycleOwner) {
            // The continue button stays disabled until a duration entry sets selectedPlan.
            continueButton.isEnabled = it != null
        }

        // handle user navigation
        managePlanBackButton.setUltraSafeOnClickListener {
            findNavController().popBackStack()
        }

        //click on payment options to get details
        paymentOptionsButton.setOnClickListener {
            val infoModalFragment = InfoModalFragment()
            infoModalFragment.setModalType(InfoModalType.MINT_FAMILY_PAYMENT_OPTIONS)
            infoModalFragment.show(childFragmentManager, "")
        }

        // set up data adapter
        planDataAdapter = PlanDataItemAdapter {
            // Picking a data amount highlights it, refilters the durations and clears
            // selectedPlan, so the user must pick a duration again before continuing.
            planDataAdapter.setSelectedData(planViewModel.getData(it))
            planViewModel.filterPlansByPlanData(it)
            planViewModel.selectedPlan.value = null
        }

        // Wraps the data options into centered rows with even spacing instead of a single
        // scrolling line.
        val flexboxLayoutManager =
            FlexboxLayoutManager(requireContext()).apply {
                flexWrap = FlexWrap.WRAP
                flexDirection = FlexDirection.ROW
                alignItems = AlignItems.CENTER
                justifyContent = JustifyContent.SPACE_EVENLY
            }

        planDataRecyclerView.layoutManager = flexboxLayoutManager
        planDataRecyclerView.adapter = planDataAdapter
        // Nested scrolling is off on both lists so they scroll with the outer NestedScrollView
        // rather than inside it.
        planDataRecyclerView.isNestedScrollingEnabled = false

        // set up duration adapter
        planDurationAdapter = PlanDurationItemAdapter {
            // callback on select
            if (selectedPlanButton.isSelected) {
                // The comparison must run before selectedPlan is updated below, otherwise the ids
                // would always match; the label is reloaded only while the selected-plan tab is
                // active and the choice really changed.
                if (it.id != planViewModel.selectedPlan.value?.id) {
                    loadBroadbandLabel(it.id!!)
                }
            }

            // The value is set at once so the continue button and later checks see it, and posted
            // again; setSelectedPlan then highlights the row, and a null id throws there.
            planViewModel.selectedPlan.value = it

            // enable choose plan button when plan is selected
            planViewModel.selectedPlan.postValue(it)
            planDurationAdapter.setSelectedPlan(it.id!!)
        }
        planDurationRecyclerView.adapter = planDurationAdapter
        planDurationRecyclerView.layoutManager = LinearLayoutManager(view.context)
        planDurationRecyclerView.isNestedScrollingEnabled = false

        // on screen load set default
        if (planViewModel.selectedPlan.value != null) {
            // Since selectedPlan was cleared above, this normally takes the current-plan branch,
            // so the first label shown is for the line's current plan.
            id = planViewModel.selectedPlan.value?.id
        } else {
            val currentPlan = planViewModel.selectedFamilyLine.value?.currentPlan

            if (currentPlan != null) {
                id = currentPlan.id
            }
        }

        id?.let {
            loadBroadbandLabel(it)
        }

        // switch between selected plan and your plan
        selectedPlanButton.isSelected = true
        selectedPlanButton.setOnClickListener {
            selectedPlanButton.isSelected = true
            yourPlanButton.isSelected = false

            selectedPlanButton.setTextColor(requireContext().getColor(R.color.text_dark_gray))
            selectedPlanButton.background = ContextCompat.getDrawable(requireContext(),
                R.drawable.tab_underline_selected_green)

            yourPlanButton.setTextColor(requireContext().getColor(R.color.text_light_gray))
            yourPlanButton.background = ContextCompat.getDrawable(requireContext(),
                R.drawable.tab_underline_unselected)

            // Nothing is reloaded when no plan is selected yet, leaving whatever label is
            // currently shown.
            if (planViewModel.selectedPlan.value != null) {
                val id = planViewModel.selectedPlan.value?.id
                // The null check above makes the non-null assertion hold unless the value changes
                // in between.
                loadBroadbandLabel(id!!)
            }
        }

        yourPlanButton.setOnClickListener {
            selectedPlanButton.isSelected = false
            yourPlanButton.isSelected = true

            yourPlanButton.setTextColor(requireContext().getColor(R.color.text_dark_gray))
            yourPlanButton.background = ContextCompat.getDrawable(requireContext(),
                R.drawable.tab_underline_selected_green)

            selectedPlanButton.setTextColor(requireContext().getColor(R.color.text_light_gray))
            selectedPlanButton.background = ContextCompat.getDrawable(requireContext(),
                R.drawable.tab_underline_unselected)

            // Requires the selected line to have a current plan id; the assertion throws
            // otherwise.
            var currentPlan = planViewModel.selectedFamilyLine.value?.currentPlan?.id
            loadBroadbandLabel(currentPlan!!)
        }

        continueButton.setOnClickListener {
            // Routing depends on the chosen plan's offer name; see navigateToPaymentTerms.
            navigateToPaymentTerms(planViewModel)
        }

    }

    /**
     * Reload path for FamilyBaseFragment; it works on the activity-scoped ManagePlanViewModel,
     * clearing its error, wiping its model and starting plan observation again, in that order.
     */
    override fun reloadData() {
        val planViewModel =
            ViewModelProvider(requireActivity())[ManagePlanViewModel::class.java]
        planViewModel.error.value = null
        planViewModel.clearModelOnLogout()
        planViewModel.startObservingPlans()
    }

    /**
     * Holds at most one label WebView; each load builds a new one, and the view is only attached
     * to the container once its page finishes.
     */
    private var broadbandLabelWebView: WebView? = null

    /**
     * Loads the broadband label for the given plan ID in a WebView.
     *
     * @param plan The ID of the plan to load the broadband label for.
     */
    private fun loadBroadbandLabel(plan: String) {
        // The old view is detached from the container before it is destroyed, so the container
        // never holds a destroyed WebView.
        if (broadbandLabelWebView != null) {
            broadbandLabelContainer.removeAllViews()
            broadbandLabelWebView?.destroy()
            broadbandLabelWebView = null
        }

        // If constructing the WebView throws, the field stays null, every following call is
        // skipped by the safe calls, and the loader keeps showing.
        try {
            broadbandLabelWebView = WebView(requireContext())
        } catch (e: Exception) {}

        // The plan id is appended directly to the base URL from resources.
        broadbandLabelWebView?.loadUrl(requireContext().getString(R.string.broadband_label_url) + plan)

        val webSettings: WebSettings? = broadbandLabelWebView?.settings
        webSettings?.javaScriptEnabled = true
        webSettings?.domStorageEnabled = true

        broadbandLabelWebView?.webChromeClient = object : WebChromeClient() {
            // Returning true marks console messages as handled, so page logs do not reach logcat.
            override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
                // Suppress console messages.
                return true
            }
        }

        broadbandLabelWebView?.webViewClient = object : WebViewClient() {
            override fun onPageFinished(wv: WebView, url: String) {
                super.onPageFinished(wv, url)

                var layoutParams: ViewGroup.LayoutParams? = null

                // Attaches the WebView only after its content is ready, then swaps the loader for
                // the container; the result string is not read, only the callback's arrival
                // matters.
                fun revealBroadbandLabel(result: String?) {
                    try {
                        if (layoutParams == null) {
                            layoutParams = FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                            )
                        }

                        // The container is emptied on every new load, so an empty container means
                        // this view is not attached yet; the check prevents adding it twice when
                        // onPageFinished fires more than once.
                        if (broadbandLabelContainer.childCount == 0) {
                            broadbandLabelContainer.addView(wv, layoutParams)
                        }

                        broadbandLabelContainer.visibility = View.VISIBLE
                        broadbandLabelLoader.visibility = View.GONE
                    } catch (e: Exception) { }
                }

                // The script reads data-height from the first element whose class contains
                // CardLabel_container; its callback runs on the main thread, which lets it touch
                // views.
                wv.evaluateJavascript(
                    "document.querySelectorAll(`[class*=CardLabel_container]`)[0].getAttribute('data-height')",
                    ::revealBroadbandLabel
                )
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)

                // Errors are only logged, so a failed load leaves the loader visible and the
                // container hidden.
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

            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {

                val url = request.url.toString()

                // Web links open through MainActivity rather than inside the label, since
                // returning true stops the WebView from navigating; "http" also matches https.
                // context here is the fragment's, so nothing opens under another host activity.
                if (url.startsWith("http")) {
                    val activity = context
                    if (activity is MainActivity) {
                        activity.openURL(url)
                    }
                    return true
                } else if (url.startsWith("sms:")) {
                    return true
                } else if (url.startsWith("tel")) {
                    val activity = context
                    if (activity is MainActivity) {
                        activity.makePhoneCall(url)
                    }
                    return true
                }

                // else:
                return false
            }
        }
    }



    /**
     * Initializes the toolbar.
     */
    private fun initToolbar() {
        // Sets the expanded text style and the same font for both expanded and collapsed titles;
        // the title text itself comes from the family-line observer.
        collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.ExpandedAppBar)
        collapsingToolbarLayout.expandedTitleTypeface =
            ResourcesCompat.getFont(
                requireContext(),
                R.font.proxima_nova_extrabold)
        collapsingToolbarLayout.collapsedTitleTypeface =
            ResourcesCompat.getFont(
                requireContext(),
                R.font.proxima_nova_extrabold)

        appBarLayout.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            })
    }

    /**
     * Called when the fragment is started.
     */
    override fun onStart() {
        super.onStart()
    }

    /**
     * Called when the fragment is resumed.
     */
    override fun onResume() {
        super.onResume()
    }

    /**
     * Called when the fragment's view is destroyed.
     * It sets the binding to null to prevent memory leaks.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // The WebView is torn down before the binding is cleared because broadbandLabelContainer
        // reads through binding, which throws once _binding is null.
        if (broadbandLabelWebView != null) {
            broadbandLabelContainer.removeAllViews()
            broadbandLabelWebView?.destroy()
            broadbandLabelWebView = null
        }
        _binding = null
    }

    /**
     * Each accessor reads through binding on every call, so these views are valid only while the
     * view exists.
     */
    private val collapsingToolbarLayout: TitleCasedCollapsingToolbarLayout get() = binding.collapsingToolbarLayout
    private val continueButton: AppCompatButton get() = binding.continueButton
    private val scrollView: NestedScrollView get() = binding.scrollView
    private val appBarLayout: AppBarLayout get() = binding.appBarLayout
    private val managePlanBackButton: AppCompatImageButton get() = binding.managePlanBackButton
    private val paymentOptionsButton: AppCompatTextView get() = binding.paymentOptionsButton

    private val planDataRecyclerView: RecyclerView get() = binding.planDataRecyclerView
    private val planDurationRecyclerView: RecyclerView get() = binding.planDurationRecyclerView
    private val broadbandLabelContainer: FrameLayout get() = binding.broadbandLabelContainer
    private val broadbandLabelLoader: ProgressBar get() = binding.broadbandLabelLoader
    private val selectedPlanButton: AppCompatButton get() = binding.selectedPlan
    private val yourPlanButton: AppCompatButton get() = binding.yourPlan

    private val currentPlanDetailsText: TextView get() = binding.currentPlanDetailsText

    /**
     * Throws IllegalStateException with a message from resources when used before onCreateView or
     * after onDestroyView.
     */
    private val binding get() = this._binding ?: throw IllegalStateException(getString(R.string.errorBinding))

    /**
     * Called to have the fragment create its view hierarchy.
     *
     * @param inflater The LayoutInflater object that can be used to inflate any views in the fragment.
     * @param container If non-null, this is the parent view that the fragment's UI will be attached to.
     * @param savedInstanceState If non-null, this fragment is being re-constructed from a previous saved state.
     * @return The View for the fragment's UI, or null.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Hard cast, so hosting this fragment in any activity other than MainActivity throws
        // ClassCastException; the status bar colour is set before inflating.
        val mainActivity: MainActivity = activity as MainActivity
        mainActivity.setMainStatusBarColor()
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentManagePlanBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Navigates to the payment terms based on the selected plan.
     *
     * @param planViewModel The view model holding the selected plan.
     */
    fun navigateToPaymentTerms(planViewModel: FamilyViewModel) {
        // With no selected plan nothing happens. Offer names containing "12" go to the one-year
        // payment terms, every other selected plan to the plan-over-time confirmation, both
        // through navigateSafe.
        val offerName = planViewModel.selectedPlan.value?.offerName ?: ""

        if (planViewModel.selectedPlan.value != null) {
            if (offerName.contains("12")) {
                val directions: NavDirections = ManageFamilyPlanFragmentDirections.actionOneYearPaymentTermsFragment()
                navigateSafe(findNavController(), directions)
            } else {
                val directions: NavDirections = ManageFamilyPlanFragmentDirections.actionConfirmPlanOverTimeFragment()
                navigateSafe(findNavController(), directions)
            }
        }

    }
}
