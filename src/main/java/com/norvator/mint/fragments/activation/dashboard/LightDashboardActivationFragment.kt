/*
 * Shows the trial activation dashboard as a RecyclerView whose rows are picked from one of the
 * layout lists at the bottom, driven by LiveData in an activity-scoped ActivationViewModel.
 * onViewCreated registers the observers: port-in and activation status redirect to other screens,
 * errors and a not-started activation open a bottom sheet, and expiry, loading and conversion
 * state choose the rows. Each row change goes through showDashboardLayouts, which builds a new
 * adapter, so whichever observer fires last decides what is shown. On NOT_STARTED the sheet is
 * shown and a DismissBottomSheetTask is scheduled on uiTimer; it uses getFragment and setFragment
 * to close the sheet, then pops this fragment. The binding is valid only between onCreateView and
 * onDestroyView, while the timer lasts until onDestroy.
 */
package com.norvator.mint.fragments.activation.dashboard

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvator.mint.ActivationActivity
import com.norvator.mint.R
import com.norvator.mint.customcomponents.TitleCasedCollapsingToolbarLayout
import com.norvator.mint.databinding.FragmentActivationLightDashboardBinding
import com.norvator.mint.fragments.activation.ActivationBaseFragment
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.keychain.UltraKeychainManager
import com.norvator.mint.tracking.ActivationFunnelTrackingManager
import com.norvator.mint.viewmodels.activation.ActivationStatus
import com.norvator.mint.viewmodels.activation.ActivationViewModel
import com.norvator.mint.viewmodels.activation.LoadingStatus
import com.norvator.mint.viewmodels.activation.PortInStatus
import com.norvator.mint.viewmodels.data.LaunchDarklyManager
import com.norvator.mint.viewmodels.data.PromotionDetails
import java.util.Timer

class LightDashboardActivationFragment : ActivationBaseFragment() {
    private var _binding: FragmentActivationLightDashboardBinding? = null
    private lateinit var activationViewModel: ActivationViewModel
    private var uiTimer: Timer? = null
    private var trialDashboardRecyclerViewAdapter: TrialDashboardRecyclerViewAdapter? = null
    /**
     * Sheet currently shown, or null. While it is non-null no second sheet is created.
     * DismissBottomSheetTask clears it.
     */
    private var fragment: LightDashboardBottomSheetFragment? = null
    /**
     * Becomes true after the first onViewCreated, so a recreated view does not register the
     * port-in observer again and does not repeat its redirect.
     */
    private var portInObserved = false

    /**
     * Only onScrolled does anything: it recolors the status bar from the first visible row.
     */
    private val recyclerViewScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            recyclerView.layoutManager?.let {
                // The cast holds because showDashboardLayouts always installs a
                // LinearLayoutManager.
                updateStatusBarForScroll(it as LinearLayoutManager)
            }
        }
    }

    /**
     * When row 1 is the first visible row (for example plan_selection_layout in dashboardLayouts),
     * the status bar is dark; rows 0, 2 and later get the main color. An empty list gives
     * NO_POSITION, which leaves the bar alone.
     */
    private fun updateStatusBarForScroll(linearLayoutManager: LinearLayoutManager) {
        if (linearLayoutManager.findFirstVisibleItemPosition() != RecyclerView.NO_POSITION) {
            val activity = activity as ActivationActivity?
            if (linearLayoutManager.findFirstVisibleItemPosition() == 1)
                activity!!.setDarkStatusBarColor()
            else
                activity!!.setMainStatusBarColor()

            // The call runs only on VANILLA_ICE_CREAM or above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                    requireActivity().window.setDecorFitsSystemWindows(true)
                }
            }
        }
    }

    private val collapsingToolbarLayout: TitleCasedCollapsingToolbarLayout
        get() = binding.collapsingToolbarLayout

    /**
     * Repeated error or NOT_STARTED events do nothing while a sheet is already held.
     */
    private fun slideUpDownBottomSheet() {
        if (fragment == null) {
            fragment = LightDashboardBottomSheetFragment()
            fragment!!.show(childFragmentManager, "TAG")
        }
    }

    /**
     * Read and cleared by DismissBottomSheetTask when it closes the sheet.
     */
    fun getFragment(): LightDashboardBottomSheetFragment? {
        return fragment
    }

    fun setFragment(fragment: LightDashboardBottomSheetFragment?) {
        this.fragment = fragment
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // One timer for the fragment's life, reused by each view. onDestroy cancels it, dropping
        // any pending dismiss task.
        uiTimer = uiTimer ?: Timer()
        _binding = FragmentActivationLightDashboardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        uiTimer?.cancel()
    }

    /**
     * Dropping the binding makes the binding getter throw if view code runs after the view is
     * gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as ActivationActivity?)!!.setMainStatusBarColor()
        // Scoped to the activity, so the ViewModel outlives this fragment's views and is shared
        // with any fragment that asks the same activity.
        activationViewModel = ViewModelProvider(requireActivity())[ActivationViewModel::class.java]
        activationViewModel.attach(this)
        activationViewModel.getTrialAccount()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                requireActivity().window.setDecorFitsSystemWindows(true)
            }
        }

        collapsingToolbarLayout.visibility = View.GONE

        // Port-in redirects are wired only on the first view and only when the ViewModel reports
        // no port-in done this session.
        if(!activationViewModel.postPortInThisSession && !portInObserved) {
            activationViewModel.processingPortInStatus.observe(
                viewLifecycleOwner
            ) { portInStatus: PortInStatus? ->
                when (portInStatus) {
                    PortInStatus.SUCCESS -> {
                        findNavController().navigateSafe(LightDashboardActivationFragmentDirections.actionSingleSimSuccessFragment())
                    }
                    PortInStatus.LOADING -> {
                        val navDirections: NavDirections =
                            if (activationViewModel.portCanceled.value == null) {
                                // Neither canceled or completed, back to port in progress
                                LightDashboardActivationFragmentDirections.actionSingleSimPortInProcessFragment()
                            } else {
                                // Canceled
                                LightDashboardActivationFragmentDirections.actionSingleSimCanceledFragment()
                            }
                        findNavController().navigateSafe(navDirections)
                    }
                    PortInStatus.ERROR -> {
                        findNavController().navigateSafe(LightDashboardActivationFragmentDirections.actionSingleSimErrorFragment())
                    }
                    PortInStatus.RESOLUTION -> {
                        findNavController().navigateSafe(LightDashboardActivationFragmentDirections.actionSingleSimResolutionRequiredFragment())
                    }
                    else -> {}
                }
            }
        }

        portInObserved = true

        // While loading, the spinner replaces the list. Once loading ends, a singles eSIM with no
        // sbPromoDetails switches to singlesExpiredLayouts.
        activationViewModel.loadingAccountStatus.observe(viewLifecycleOwner) { loadingAccountStatus: LoadingStatus? ->
            if (loadingAccountStatus == LoadingStatus.LOADING) {
                trialDashboardLoader.visibility = View.VISIBLE
                trialDashboardRecyclerView.visibility = View.GONE
            } else {
                trialDashboardLoader.visibility = View.GONE
                trialDashboardRecyclerView.visibility = View.VISIBLE
                if(LaunchDarklyManager.instance.sbPromoDetails.value == null && UltraKeychainManager.instance.isSinglesESIM == true){
                    showDashboardLayouts(singlesExpiredLayouts)
                }
            }
        }

        // Any non-null error message opens the bottom sheet; null clears nothing.
        activationViewModel.error.observe(viewLifecycleOwner) { errorMessage: String? ->
            if(errorMessage != null){
                slideUpDownBottomSheet()
            }
        }

        // Null means expiry is not yet known, and nothing is drawn. For example, not expired on a
        // singles eSIM with no sbPromoDetails gives singlesExpiredLayouts, and with promo details
        // present it gives dashboardLayouts.
        activationViewModel.hasTrialExpired.observe(viewLifecycleOwner) { aExpired: Boolean? ->
            if (aExpired != null) {
                if (aExpired) {
                    showDashboardLayouts(trialExpiredLayouts)
                } else {
                    // Not expired, check if LD dashboard is not supposed to be showed (singles)
                    if(LaunchDarklyManager.instance.sbPromoDetails.value == null && UltraKeychainManager.instance.isSinglesESIM == true){
                        showDashboardLayouts(singlesExpiredLayouts)
                    } else {
                        showDashboardLayouts(dashboardLayouts)
                    }
                }
            }
        }

        // Only an explicit false narrows the rows to activation only; true or null keeps the
        // current rows.
        activationViewModel.isConversionAllowed().observe(viewLifecycleOwner) { conversionAllowed: Boolean? ->
            if(conversionAllowed == false){
                showDashboardLayouts(activationOnlyLayouts)
            }
        }

        // The emitted details are not read here; each change only refetches the trial account,
        // which feeds the observers above.
        LaunchDarklyManager.instance.promotionDetails.observe(viewLifecycleOwner) { promoDetails: PromotionDetails? ->
            activationViewModel.getTrialAccount()
        }

        // NOT_STARTED shows the sheet and schedules its dismissal 2000 ms later on the timer
        // created in onCreateView. PASSWORD_SET moves on to password activation.
        activationViewModel.activationStatus.observe(viewLifecycleOwner) { activationStatus: ActivationStatus? ->
            if (activationStatus == ActivationStatus.NOT_STARTED) {
                slideUpDownBottomSheet()
                uiTimer!!.schedule(DismissBottomSheetTask(this), 2000)
            } else if (activationStatus == ActivationStatus.PASSWORD_SET) {
                val navDirections = LightDashboardActivationFragmentDirections.actionPasswordActivationFragment()
                findNavController().navigateSafe(navDirections)
            }
        }

        // Tracking gets null for the Orange or Campus flows; otherwise it gets true only when
        // isESIM is true, and false for false or unset.
        val isESIM: Boolean? = when {
            activationViewModel.isOrangeFlow().value == true ||
                    activationViewModel.isCampusFlow().value == true -> null
            else -> activationViewModel.isESIM().value == true
        }
        ActivationFunnelTrackingManager.trackViewTrialDashboard(
            isESIM = isESIM,
            duration = activationViewModel.selectedTrialKit.value?.durationDays
        )
    }

    /**
     * Throws with the errorBinding message when it is read outside the view's lifetime.
     */
    val binding: FragmentActivationLightDashboardBinding
        get() {
            return _binding ?: throw IllegalStateException(getString(R.string.errorBinding))
        }
    private val trialDashboardLoader: LinearLayout
        get() = binding.trialDashboardLoader

    /**
     * Clears the dashboard state before refetching, so the observers redraw from fresh data.
     */
    override fun reloadData() {
        val activationViewModel = ViewModelProvider(requireActivity())[ActivationViewModel::class.java]
        activationViewModel.clearLightDashboard()
        activationViewModel.getTrialAccount()
    }

    private val trialDashboardRecyclerView: RecyclerView
        get() = binding.trialDashboardRecyclerView

    /**
     * Each call replaces the adapter and layout manager, so the RecyclerView shows only the given
     * list.
     */
    private fun showDashboardLayouts(layoutList: List<Int>) {
        val adapter =
            TrialDashboardRecyclerViewAdapter(
                layoutInflater,
                viewLifecycleOwner,
                childFragmentManager,
            )

        trialDashboardRecyclerViewAdapter = adapter

        // When updatingSelectedPlan is set, the choice goes straight to purchase and the flag is
        // reset. Otherwise the choice opens the purchase overview and is tracked, with empty
        // strings for any missing type or plan value.
        adapter.setOnSelectedPlanAction {
            if (activationViewModel.updatingSelectedPlan) {
                findNavController().navigateSafe(
                    LightDashboardActivationFragmentDirections.actionActivationPurchaseFragment(),
                )
                activationViewModel.updatingSelectedPlan = false
            } else {
                findNavController().navigateSafe(
                    LightDashboardActivationFragmentDirections.actionActivationPurchaseOverviewFragment2(),
                )
                ActivationFunnelTrackingManager.trackSelectPlan(
                    simType = activationViewModel.type.value ?: "",
                    productId = activationViewModel.plan.value?.id ?: "",
                    productName = activationViewModel.plan.value?.displayName ?: "",
                    isESIM = activationViewModel.isESIM().value == true,
                )
            }
        }
        trialDashboardRecyclerView.adapter = adapter
        trialDashboardRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        trialDashboardRecyclerView.addOnScrollListener(recyclerViewScrollListener)

        // Data is set last, after the adapter, layout manager and listener are attached.
        adapter.setData(layoutList, activationViewModel)
    }
}

/**
 * The row order here is the on-screen order, and index 1 is the row that makes the scroll listener
 * darken the status bar.
 */
val dashboardLayouts = listOf(
    R.layout.activation_light_dashboard_layout,
    R.layout.plan_selection_layout
)

val trialExpiredLayouts = listOf(
    R.layout.trial_expired_layout,
    R.layout.plan_selection_layout
)

val activationOnlyLayouts = listOf(
    R.layout.activation_light_dashboard_layout,
)

val singlesExpiredLayouts = listOf(
    R.layout.trial_singles_expired_layout,
)
