/*
 * Shows the user's current plan and a list of plans in two RecyclerViews, lets the user pick one,
 * and moves on to a plan confirmation screen. All state lives in the activity-scoped
 * ManagePlanViewModel. onViewCreated builds the adapters, then observes the model's LiveData and
 * sends each change to a companion handler that updates an adapter, the Continue button, the
 * loading dialog or navigation. A tap in the plan list writes selectedPlan, and the selectedPlan
 * observer enables Continue and may navigate straight on. The selected month and plan are saved to
 * the Bundle and restored in onViewStateRestored, and the authentication state starts or clears
 * plan observation.
 */
package com.norvator.mint.fragments.manage_plan

import android.animation.LayoutTransition
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.norvator.mint.MainActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.MintBaseFragment
import com.norvator.mint.databinding.FragmentMhiManagePlanBinding
import com.norvator.mint.fragments.popups.InfoModalFragment
import com.norvator.mint.fragments.popups.InfoModalType
import com.norvator.mint.fragments.popups.LoadingProgressFragment
import com.norvator.mint.model.AccountResult
import com.norvator.mint.model.PlanDiscountResult
import com.norvator.mint.model.PlanResult
import com.norvator.mint.tracking.PlanEventTracker
import com.norvator.mint.viewmodels.AuthenticationState
import com.norvator.mint.viewmodels.MainActivityViewModel
import com.norvator.mint.viewmodels.activation.LoadingStatus
import com.norvator.mint.viewmodels.dashboard.DashboardViewModel
import com.norvator.mint.viewmodels.family.FamilyViewModel
import com.norvator.mint.viewmodels.manage_plan.CheckoutType
import com.norvator.mint.viewmodels.manage_plan.ManagePlanViewModel

class MhiManagePlanFragment : MintBaseFragment() {
    /**
     * Set in onCreateView and nulled in onDestroyView, so the fragment does not keep the view tree
     * after its view is destroyed.
     */
    private var _binding: FragmentMhiManagePlanBinding? = null

    // Fails with a readable message when the view is not (or no longer) inflated.
    private val binding: FragmentMhiManagePlanBinding
        get() = _binding ?: error(getString(R.string.errorBinding))
    /**
     * These four are assigned in onViewCreated. Companion handlers that touch adapter or
     * currentPlanAdapter must not run before that, or the lateinit access throws.
     */
    lateinit var linearLayoutManager: RecyclerView.LayoutManager
    lateinit var currentPlanLinearLayoutManager: RecyclerView.LayoutManager
    lateinit var adapter: MhiManagePlanAdapter
    lateinit var currentPlanAdapter: MhiManageCurrentPlanAdapter
    /**
     * Set to true by the selected-plan observer and both dashboard-flag observers; nothing in this
     * class sets it back to false.
     */
    var cameFromDashboard: Boolean = false
    /**
     * One dialog instance is reused for every loading state, so each show is guarded by isAdded to
     * avoid adding it twice.
     */
    private val loadingFragment: LoadingProgressFragment = LoadingProgressFragment()

    /**
     * Goes through ViewModelProvider(requireActivity()), so this is the same model instance the
     * observers watch, and the write triggers onSelectedPlanChanged.
     */
    private fun selectPlan(planResult: PlanResult) {
        val model = ViewModelProvider(requireActivity()).get(ManagePlanViewModel::class.java)
        model.selectedPlan.value = planResult
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned root to the
        // container.
        _binding = FragmentMhiManagePlanBinding.inflate(inflater, container, false)
        (this.activity as MainActivity).setMainStatusBarColor()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    val loading: LoadingProgressFragment
        get() = loadingFragment
    /**
     * Filled in onViewCreated and passed to the plan adapter and to the Continue tracking event.
     */
    var originScreenName = ""

    /**
     * The bottom navigation is hidden here as well as in onViewCreated, so it is hidden again each
     * time the fragment resumes.
     */
    override fun onResume() {
        super.onResume()
        (this.activity as MainActivity).navigation.visibility = View.GONE
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)
        val model = ViewModelProvider(requireActivity()).get(ManagePlanViewModel::class.java)
        // The month is written only when non-null, because putInt cannot hold null;
        // onViewStateRestored checks containsKey to match.
        if (model.selectedMonth.value != null)
            savedInstanceState.putInt("selectedMonth", model.selectedMonth.value!!)
        model.selectedPlan.value?.let {
            savedInstanceState.putParcelable("selectedPlan", it)
        }
    }

    /**
     * Both title states use the same extrabold font. The offset listener forwards to
     * onAppBarOffsetChanged, whose body is empty.
     */
    private fun setupAppBar() {
        with(binding) {
            collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.ExpandedAppBar)
        }
        with(binding) {
            collapsingToolbarLayout.expandedTitleTypeface = ResourcesCompat.getFont(
                requireContext(),
                R.font.proxima_nova_extrabold
            )
        }
        with(binding) {
            collapsingToolbarLayout.collapsedTitleTypeface = ResourcesCompat.getFont(
                requireContext(),
                R.font.proxima_nova_extrabold
            )
        }
        with(binding) {
            appBarLayout.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
                onAppBarOffsetChanged(
                    appBarLayout,
                    verticalOffset
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAppBar()

        // setDecorFitsSystemWindows exists only from API 30 (R), so older devices skip the call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            this.requireActivity().window.setDecorFitsSystemWindows(true)
        }

        // label is nullable, and toString() on a null CharSequence? gives the text "null" rather
        // than throwing.
        originScreenName = findNavController().currentDestination?.label.toString()

        val model = ViewModelProvider(requireActivity()).get(ManagePlanViewModel::class.java)
        val mainViewModel = ViewModelProvider(requireActivity()).get(MainActivityViewModel::class.java)
        ViewModelProvider(requireActivity()).get(FamilyViewModel::class.java)
        ViewModelProvider(requireActivity()).get(DashboardViewModel::class.java)

        // CHANGING animates size changes of the scroll view's children when their content changes.
        val layoutTransition = LayoutTransition()
        layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        binding.scrollView.layoutTransition = layoutTransition

        (this.activity as MainActivity).navigation.visibility = View.GONE

        // postValue applies the value later on the main thread, not right away.
        model.isFromDashboardShowPlan.postValue(false)

        linearLayoutManager = LinearLayoutManager(view.context)
        currentPlanLinearLayoutManager = LinearLayoutManager(view.context)
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.currentPlanRecyclerView.layoutManager = currentPlanLinearLayoutManager
        // The plan list gets the origin screen name and a click callback that routes the tapped
        // plan into selectPlan.
        adapter = MhiManagePlanAdapter(
            originScreenName
        ) { planItem -> selectPlan(planItem) }
        currentPlanAdapter = MhiManageCurrentPlanAdapter { planItem -> onCurrentPlanClicked(planItem) }
        binding.recyclerView.adapter = adapter
        binding.currentPlanRecyclerView.adapter = currentPlanAdapter

        model.attach(this)
        // Every observer below is tied to viewLifecycleOwner, so it stops when the view is
        // destroyed, and it receives the current value once registered if the LiveData already
        // holds one.
        model.error.observe(viewLifecycleOwner, { error: String? ->
            onErrorChanged(
                mainViewModel,
                model,
                this,
                error
            )
        })
        model.currentPlan.observe(viewLifecycleOwner, { planResult: PlanResult? ->
            onCurrentPlanChanged(
                this,
                planResult
            )
        })
        model.account.observe(viewLifecycleOwner, { account: AccountResult? ->
            onAccountChanged(
                this,
                account
            )
        })
        model.clearedPlans.observe(viewLifecycleOwner, { plans: Array<PlanResult>? ->
            onClearedPlansChanged(
                this,
                plans
            )
        })
        // This observer follows the view lifecycle, like the others.
        model.mhiPlansDiscounts.observe(viewLifecycleOwner, { mhiPlansDiscounts: Array<PlanDiscountResult>? ->
            onPlanDiscountsChanged(
                this,
                mhiPlansDiscounts
            )
        })
        // If the state is already AUTHENTICATED when this registers, plan observation starts as
        // soon as the view is created.
        mainViewModel.authenticationState.observe(viewLifecycleOwner, { state: AuthenticationState? ->
            onAuthenticationStateChanged(
                model,
                state
            )
        })
        model.processingNextPlan.observe(viewLifecycleOwner, { result: LoadingStatus? ->
            onProcessingNextPlanChanged(
                model,
                result
            )
        })
        // A null or false value shows the loader; only true removes it.
        model.isLoaded.observe(viewLifecycleOwner, { isLoaded: Boolean? ->
            onLoadingChanged(
                isLoaded
            )
        })
        model.selectedPlan.observe(viewLifecycleOwner, { planResult: PlanResult? ->
            onSelectedPlanChanged(
                this, model, planResult
            )
        })
        model.isFromDashboardShowPlan.observe(viewLifecycleOwner, { value: Boolean? ->
            onShowPlanFlagChanged(
                model,
                this,
                value
            )
        })
        model.isFromDashboard.observe(viewLifecycleOwner, { value: Boolean? ->
            onFromDashboardFlagChanged(
                model,
                this,
                value
            )
        })

        binding.buttonContinue.setOnClickListener {
            onContinueClicked(
                this,
                it
            )
        }

        binding.managePlanBackButton.setOnClickListener { onBackClicked(this, it) }

        binding.paymentOptionsButton.setOnClickListener { onPaymentOptionsClicked(this, it) }
    }

    private fun showLoader() {
        // Showing a DialogFragment after the state is saved throws IllegalStateException, so the
        // loader is not shown in that window.
        if (!loadingFragment.isAdded && !isAfterSaveInstanceState) loadingFragment.show(childFragmentManager, "")
    }

    private fun removeLoader() {
        // dismissAllowingStateLoss does not throw when called after the state is saved.
        if (loadingFragment.isAdded) loadingFragment.dismissAllowingStateLoss()
    }

    private fun onLoadingChanged(isLoaded: Boolean?) {
        if (isLoaded != true) {
            showLoader()
        } else {
            removeLoader()
        }
    }

    private fun onProcessingNextPlanChanged(
        model: ManagePlanViewModel,
        result: LoadingStatus?
    ) {
        // LOADING shows the dialog without the saved-state check that showLoader makes. SUCCESS
        // dismisses it, pops back unless the account is suspended, and resets the status to
        // NOT_STARTED so the same SUCCESS is not delivered again to a new view. ERROR only
        // dismisses.
        when (result) {
            LoadingStatus.LOADING -> if (!loadingFragment.isAdded) {
                loadingFragment.show(childFragmentManager, "")
            }
            LoadingStatus.SUCCESS -> {
                if (loadingFragment.isAdded) loadingFragment.dismiss()
                if (model.isSuspended.value != true) popBackStackSafe(findNavController())
                model.processingNextPlan.value = LoadingStatus.NOT_STARTED
            }
            LoadingStatus.ERROR -> if (loadingFragment.isAdded) {
                loadingFragment.dismiss()
            }
            else -> {}
        }
    }

    private fun onAuthenticationStateChanged(
        model: ManagePlanViewModel,
        state: AuthenticationState?
    ) {
        // Any state other than AUTHENTICATED, null included, clears the model as on logout.
        if (state == AuthenticationState.AUTHENTICATED) {
            model.startObservingPlans()
        } else {
            model.clearModelOnLogout()
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        val model = ViewModelProvider(requireActivity()).get(ManagePlanViewModel::class.java)
        if (savedInstanceState != null) {
            // getInt returns 0 when the key was never saved, so the month is restored only when
            // it was saved.
            if (savedInstanceState.containsKey("selectedMonth"))
                model.selectedMonth.value = savedInstanceState.getInt("selectedMonth")
            // getParcelable returns null when no plan was saved, and then the current selection is
            // kept.
            savedInstanceState.getParcelable<PlanResult>("selectedPlan")?.let {
                model.selectedPlan.value = it
            }
        }
    }

    /**
     * Clearing the error first lets the error observer remove the error view before the model is
     * cleared and observation restarts.
     */
    override fun reloadData() {
        val model = ViewModelProvider(requireActivity()).get(ManagePlanViewModel::class.java)
        model.error.value = null
        model.clearModelOnLogout()
        model.startObservingPlans()
    }

    companion object {
        fun onAppBarOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        }

        fun onCurrentPlanClicked(planItem: PlanResult) {
        }

        /**
         * A non-null plan enables Continue and marks cameFromDashboard; null disables Continue.
         */
        fun onSelectedPlanChanged(
            fragment: MhiManagePlanFragment,
            model: ManagePlanViewModel,
            planResult: PlanResult?
        ) {
            if (planResult != null) {
                fragment.cameFromDashboard = true
                // A plan with a null id is still selectable and enables Continue, but no row is
                // highlighted.
                if (planResult.id != null) {
                    fragment.adapter.setSelectedPlanId(planResult.id!!)
                }
                fragment.binding.buttonContinue.isEnabled = true
                // A preselected month skips straight to the confirmation screen.
                if (model.preSelectedMonth.value != null) {
                    // The preselected month is cleared before navigating, so a later delivery of a
                    // selected plan does not navigate again.
                    model.preSelectedMonth.value = null
                    val action =
                        MhiManagePlanFragmentDirections.actionConfirmPlanSelectionFragment(CheckoutType.PLAN.value)
                    navigateSafe(fragment.findNavController(), action)
                }
            } else {
                fragment.binding.buttonContinue.isEnabled = false
            }
        }

        /**
         * The same rule as onFromDashboardFlagChanged: it needs both the flag and a selected plan,
         * and it can only set the field to true.
         */
        fun onShowPlanFlagChanged(model: ManagePlanViewModel, fragment: MhiManagePlanFragment, value: Boolean?) {
            if (value == true && model.selectedPlan.value != null) {
                fragment.cameFromDashboard = true
            }
        }

        fun onFromDashboardFlagChanged(model: ManagePlanViewModel, fragment: MhiManagePlanFragment, value: Boolean?) {
            if (value == true && model.selectedPlan.value != null) {
                fragment.cameFromDashboard = true
            }
        }

        /**
         * Navigates first and then logs the tap. The destination label given to the tracker is
         * read after navigate, so it may already be the confirmation screen's label.
         */
        fun onContinueClicked(fragment: MhiManagePlanFragment, view: View) {
            val action =
                MhiManagePlanFragmentDirections.actionConfirmPlanSelectionFragment(CheckoutType.PLAN.value)
            navigateSafe(fragment.findNavController(), action)
            PlanEventTracker.getInstance().arrowTappedEvent(
                fragment.resources.getResourceName(view.id),
                fragment.findNavController().currentDestination?.label.toString(),
                fragment.originScreenName
            )
        }

        fun onBackClicked(fragment: MhiManagePlanFragment, view: View) {
            popBackStackSafe(fragment.findNavController())
        }

        /**
         * Opens a new modal set to the family payment options type each time the button is tapped.
         */
        fun onPaymentOptionsClicked(fragment: MhiManagePlanFragment, view: View) {
            val infoModalFragment = InfoModalFragment()
            infoModalFragment.modalType = InfoModalType.MINT_FAMILY_PAYMENT_OPTIONS
            infoModalFragment.show(fragment.childFragmentManager, "")
        }

        /**
         * The error is copied to the main view model in every case. A non-null error also marks
         * loading finished, so the isLoaded observer removes the loader before the error view is
         * shown.
         */
        fun onErrorChanged(
            mainViewModel: MainActivityViewModel,
            model: ManagePlanViewModel,
            fragment: MhiManagePlanFragment,
            error: String?
        ) {
            mainViewModel.error.value = error
            if (error != null) {
                model.isLoaded.value = true
                fragment.showError()
            } else {
                fragment.removeError()
            }
        }

        /**
         * The current-plan list always holds zero or one entry, so a single plan is wrapped in a
         * one-element array.
         */
        fun onCurrentPlanChanged(fragment: MhiManagePlanFragment, planResult: PlanResult?) {
            if (planResult != null) {
                fragment.currentPlanAdapter.setData(
                    arrayOf(
                        planResult
                    )
                )
            } else {
                fragment.currentPlanAdapter.setData(null)
            }
        }

        fun onAccountChanged(fragment: MhiManagePlanFragment, account: AccountResult?) {
            // Only a positive promo discount marks the plan as current. For example, a null or 0
            // amount skips the call and 5 makes it. Nothing here undoes it when the discount later
            // drops to 0.
            if (account?.plan?.promoDiscountAmount != null && account.plan?.promoDiscountAmount!! > 0) {
                fragment.currentPlanAdapter.setIsCurrent()
            }
        }

        /**
         * A null plan array is passed on to the adapter as null.
         */
        fun onClearedPlansChanged(fragment: MhiManagePlanFragment, plans: Array<PlanResult>?) {
            if (plans != null) {
                fragment.adapter.setData(plans)
            } else {
                fragment.adapter.setData(null)
            }
        }

        fun onPlanDiscountsChanged(fragment: MhiManagePlanFragment, mhiPlansDiscounts: Array<PlanDiscountResult>?) {
            // A null discount array leaves the adapter's earlier discounts in place instead of
            // clearing them.
            if (mhiPlansDiscounts != null)
                fragment.adapter.setPlanDiscountResults(mhiPlansDiscounts)
        }
    }
}
