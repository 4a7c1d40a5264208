/*
 * Shows how much Canada roaming data is left and lists Canada data add-ons that can be bought.
 * onViewCreated links activity-scoped view models to the views: the dashboard header and data
 * LiveData fill the renewal text and gauge, and CustomizePlanViewModel supplies the add-ons for
 * the adapter. A tapped row goes through onTopUpSelected, which either opens a family
 * secondary-request bottom sheet or stores the add-on and navigates to top-up checkout. The
 * binding is created in onCreateView, and every view access goes through requireBinding. The
 * wallet amount is saved across recreation by copying it between the bundle and the shared view
 * model.
 */
package com.norvator.mint.fragments.settings.canada

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.norvator.mint.MainActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.MintBaseFragment
import com.norvator.mint.baseFiles.MintBaseTopUpAdapter
import com.norvator.mint.baseFiles.ui_utils.MintHelper
import com.norvator.mint.baseFiles.ui_utils.StringUtils
import com.norvator.mint.databinding.FragmentCanadaRoamingBinding
import com.norvator.mint.fragments.customize.AddTopUpFragmentDirections
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.fragments.manage_plan.popBackStackSafe
import com.norvator.mint.fragments.multiline.process.ProcessMultilineFamilyCreateSecondaryRequestBottomSheetFragment
import com.norvator.mint.fragments.popups.LoadingProgressFragment
import com.norvator.mint.model.AddOn
import com.norvator.mint.viewmodels.customize_plan.AddOnType
import com.norvator.mint.viewmodels.customize_plan.CustomizePlanViewModel
import com.norvator.mint.viewmodels.dashboard.DashboardDataModel
import com.norvator.mint.viewmodels.dashboard.DashboardHeaderModel
import com.norvator.mint.viewmodels.dashboard.DashboardViewModel
import com.norvator.mint.viewmodels.family.FamilyViewModel
import com.norvator.mint.viewmodels.manage_plan.CheckoutType
import com.norvator.mint.viewmodels.payment.PaymentViewModel
import com.norvator.mint.viewmodels.settings.SettingsViewModel

class CanadaRoamingFragment : MintBaseFragment() {

    /**
     * Null until onCreateView assigns it, so any view access before then fails through
     * requireBinding.
     */
    private var binding: FragmentCanadaRoamingBinding? = null

    override fun reloadData() {
    }

    @Suppress("EmptyFunctionBlock")
    private fun onAppBarOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
    }

    /**
     * Uses the same extrabold font for both the expanded and the collapsed title, so the typeface
     * stays the same while the bar collapses, and routes offset changes to onAppBarOffsetChanged.
     */
    private fun setupToolbar() {
        requireBinding().run {
            collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.ExpandedAppBar)
            collapsingToolbarLayout.expandedTitleTypeface = ResourcesCompat.getFont(
                requireContext(),
                R.font.proxima_nova_extrabold
            )
            collapsingToolbarLayout.collapsedTitleTypeface = ResourcesCompat.getFont(
                requireContext(),
                R.font.proxima_nova_extrabold
            )
            appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { layout, offset ->
                onAppBarOffsetChanged(layout, offset)
            })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Keeps the soft keyboard hidden on entry and pans the window instead of resizing it if
        // the keyboard opens.
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentCanadaRoamingBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // walletAmount lives in the activity-scoped CustomizePlanViewModel, and it is copied into
        // the bundle so onViewStateRestored can write it back after recreation.
        outState.putDouble("walletAmount", ViewModelProvider(requireActivity())[CustomizePlanViewModel::class.java].walletAmount)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        val model = ViewModelProvider(requireActivity())[CustomizePlanViewModel::class.java]
        // Runs only when there is a saved bundle: billing is requested again, and then the saved
        // wallet amount is assigned back to the model.
        savedInstanceState?.let {
            model.getBilling()
            model.walletAmount = it.getDouble("walletAmount")
        }
    }

    /**
     * Returns the binding, or throws IllegalStateException with the errorBinding message while no
     * view exists.
     */
    fun requireBinding() = binding ?: throw IllegalStateException(getString(R.string.errorBinding))
    /**
     * Chooses which top-ups getTopUpsWithType returns. It starts as CANADA_DATA and is set to the
     * same value again in onViewCreated.
     */
    private var addOnType: AddOnType = AddOnType.CANADA_DATA

    /**
     * Assigned in onViewCreated before the add-ons observer is registered, so updateAddOns always
     * finds it initialised.
     */
    lateinit var adapter: MintBaseTopUpAdapter

    val loading = LoadingProgressFragment()

    private lateinit var linearLayoutManager: LinearLayoutManager
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as MainActivity).setMainStatusBarColor()
        (activity as MainActivity).navigation.visibility = View.GONE

        setupToolbar()


        // The outer API 30 check is implied by the inner one, so decor fitting is only turned on
        // from API 35 (VANILLA_ICE_CREAM).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                requireActivity().window.setDecorFitsSystemWindows(true)
            }
        }

        addOnType = AddOnType.CANADA_DATA


        val model = ViewModelProvider(requireActivity())[CustomizePlanViewModel::class.java]
        model.attach(this)
        val dashboardModel = ViewModelProvider(requireActivity())[DashboardViewModel::class.java]

        ViewModelProvider(requireActivity())[SettingsViewModel::class.java]

        model.getBilling()

        linearLayoutManager = LinearLayoutManager(view.context)
        requireBinding().recyclerView.layoutManager = linearLayoutManager
        // The adapter calls onTopUpSelected with the AddOn of the row that was tapped.
        adapter = CanadaRoamingAdapter(this::onTopUpSelected)
        requireBinding().recyclerView.adapter = adapter

        // The observers are bound to viewLifecycleOwner, so they stop when the view is destroyed.
        // Each one receives the current LiveData value right away if one is set.
        dashboardModel.headerObject.observe(viewLifecycleOwner, this::updateRenewalText)
        dashboardModel.dashboardDataObject.observe(viewLifecycleOwner, this::updateDataUsage)
        model.getTopUpsWithType(addOnType).observe(viewLifecycleOwner, this::updateAddOns)



        requireBinding().backButton.setOnClickListener {
            findNavController().popBackStackSafe()
        }

        requireBinding().faqHelpCenterLink.setOnClickListener {
            (requireActivity() as MainActivity).openCanadaRoamingHelpCenter()
        }

        requireBinding().faqInfoLink.setOnClickListener {
            (requireActivity() as MainActivity).openCanadaRoamingEducation()
        }

        requireBinding().roamingLegalText.setOnClickListener {
            (requireActivity() as MainActivity).openCanadaRoamingLegal()
        }
    }

    /**
     * A null header or null day count leaves the text unchanged. For example, 0 gives "Data renews
     * tomorrow", 1 gives "1 day left this month" and 5 gives "5 days left this month". Negative
     * values also take the plural branch.
     */
    private fun updateRenewalText(headerModel: DashboardHeaderModel?) {
        headerModel?.let {
            it.planRenewalDaysRemaining?.let { planRenewalDaysRemaining ->
                if (planRenewalDaysRemaining == 0L) {
                    requireBinding().dataRenewalTextView.text = "Data renews tomorrow"
                } else if (planRenewalDaysRemaining == 1L) {
                    requireBinding().dataRenewalTextView.text = "${it.planRenewalDaysRemaining} day left this month"
                } else {
                    requireBinding().dataRenewalTextView.text = "${it.planRenewalDaysRemaining} days left this month"
                }
            }
        }
    }

    /**
     * Presence is judged by the two GB fields, while the shown numbers come from canadaRoaming and
     * canadaRoamingRemaining, which are converted from MB. If either GB field is null, both
     * strings stay "--".
     */
    private fun updateDataUsage(dataModel: DashboardDataModel?) {
        var dataUsed = "--"
        var dataTotalTotal = "--"

        if (dataModel?.canadaRoamingGB != null && dataModel.canadaRoamingRemainingGB != null) {
            dataTotalTotal = MintHelper.mbsToGbs(dataModel.canadaRoaming, true) + "GB"
            dataUsed = MintHelper.mbsToGbsForGauge(dataModel.canadaRoamingRemaining)

            // The gauge maximum is the total allowance and the current value is what remains, both
            // converted from MB to GB.
            requireBinding().remainingDataGaugeView.setMaximumProgress(MintHelper.calculateGbsFromMbs(dataModel.canadaRoaming).toFloat())
            requireBinding().remainingDataGaugeView.setCurrentProgress(MintHelper.calculateGbsFromMbs(dataModel.canadaRoamingRemaining).toFloat())
        } else {
            // Both bounds are zero, so the gauge shows as empty.
            requireBinding().remainingDataGaugeView.setMaximumProgress(MintHelper.calculateGbsFromMbs(0).toFloat())
            requireBinding().remainingDataGaugeView.setCurrentProgress(MintHelper.calculateGbsFromMbs(0).toFloat())
        }

        requireBinding().dataRemainingTextView.text = StringUtils.parseRemainingDataText(resources, dataUsed, dataTotalTotal)
    }

    /**
     * A null or empty array only hides the list. The adapter keeps its earlier items while the
     * list is hidden.
     */
    private fun updateAddOns(addOns: Array<AddOn>?) {
        if (addOns == null || addOns.isEmpty()) {
            requireBinding().recyclerView.visibility = View.GONE
        } else {
            adapter.setData(addOns)
            requireBinding().recyclerView.visibility = View.VISIBLE
        }
    }
    /**
     * Builds the analytics label "<size> for $<price>". Amounts under 1024 are shown as MB, and
     * larger ones as GB rounded with %.0f in the default locale. Only canada_roam_data passes
     * false as the second centsToDollars argument.
     */
    fun logAddOnTapped(addOn: AddOn) {
        val mbsOrGbs = if (addOn.amount < 1024) {
            "${addOn.amount}MB"
        } else {
            "${String.format("%.0f", MintHelper.calculateGbsFromMbs(addOn.amount))}GB"
        }
        val costText = if (addOn.type == "canada_roam_data") {
            "$" + MintHelper.centsToDollars(addOn.cost, false)
        } else {
            "$" + MintHelper.centsToDollars(addOn.cost, true)
        }
        logElementTapped("$mbsOrGbs for $costText", requireBinding().recyclerView)
    }

    /**
     * Clears selectedRoamingPass before taking either path. The family path runs only when a
     * secondary result exists and hasPendingInvite is exactly false. A null invite value leads to
     * purchase().
     */
    private fun onTopUpSelected(planItem: AddOn) {
        val model = ViewModelProvider(requireActivity())[CustomizePlanViewModel::class.java]
        val familyModel = ViewModelProvider(requireActivity())[FamilyViewModel::class.java]
        ViewModelProvider(requireActivity())[PaymentViewModel::class.java]

        // Posts the add-on, logs the tap, then navigates to the confirm screen with the TOP_UP
        // checkout type. Because postValue delivers on the main thread later, observers may see
        // the add-on after navigation has started.
        fun purchase() {
            model.selectedAddOn.postValue(planItem)
            logAddOnTapped(planItem)
            val action =
                AddTopUpFragmentDirections.actionConfirmTopUpFragment(CheckoutType.TOP_UP.value)
            findNavController().navigateSafe(action)
        }

        model.selectedRoamingPass.value = null
        val secondaryResult = familyModel.secondaryResult.value
        if (secondaryResult != null && familyModel.hasPendingInvite.value == false) {
            // The add-on is stored here as well, but nothing is logged and there is no navigation.
            // Continuing from here is left to the bottom sheet.
            model.selectedAddOn.postValue(planItem)
            val dlg = ProcessMultilineFamilyCreateSecondaryRequestBottomSheetFragment().apply { isCancelable = true }
            dlg.show(childFragmentManager, "")
        } else {
            purchase()
        }
    }
}
