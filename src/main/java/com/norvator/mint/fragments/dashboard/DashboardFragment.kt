/*
 * Shows the signed-in dashboard by observing an activity-scoped DashboardViewModel: each LiveData
 * feeds one show method or inline block that fills the binding, and the fragment keeps no state of
 * its own besides the binding and the add-ons adapter. onViewCreated hides the views of other
 * dashboard layouts, wires the taps, registers every observer and only then calls loadDashboard,
 * so the first values reach observers that are already in place. Pull to refresh and reloadData
 * both reload with force set. Taps lead elsewhere: add-ons open through MainActivity.openAddOns,
 * the offer and account linking go through the nav controller, and the checklist opens in a bottom
 * sheet that reads the same view model.
 */
package com.norvator.mint.fragments.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvator.mint.MainActivity
import com.norvator.mint.MainApplication
import com.norvator.mint.R
import com.norvator.mint.baseFiles.MintNavigationBaseFragment
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.baseFiles.ui_utils.MintHelper
import com.norvator.mint.baseFiles.ui_utils.StringUtils
import com.norvator.mint.customcomponents.DashboardDialog
import com.norvator.mint.customcomponents.DashboardDialogGenerator
import com.norvator.mint.databinding.DashboardAddonItemBinding
import com.norvator.mint.databinding.FragmentDashboardBinding
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.viewmodels.customize_plan.AddOnType
import com.norvator.mint.viewmodels.dashboard.DashboardCtaModel
import com.norvator.mint.viewmodels.dashboard.DashboardDataModel
import com.norvator.mint.viewmodels.dashboard.DashboardHeaderModel
import com.norvator.mint.viewmodels.dashboard.DashboardViewModel
import com.norvator.mint.viewmodels.dashboard.OnboardingStep
import com.norvator.mint.viewmodels.dashboard.TypeCTA

/**
 * The signed-in home: the plan with its month and renewal, the data left (gauge) and the minutes,
 * wallet and international balances, the add-ons, a call to action when the plan ends soon or the
 * line is suspended, the plan offer and the new customer's checklist. Pull to refresh reloads.
 */
class DashboardFragment : MintNavigationBaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment does not hold the view
     * tree after the view is gone; the getter throws with the errorBinding text if it is read
     * outside that span.
     */
    private var _binding: FragmentDashboardBinding? = null
    private val binding get() = _binding ?: error(getString(R.string.errorBinding))

    /**
     * Scoped to the activity, so the checklist and offer sheets that call
     * ViewModelProvider(requireActivity()) get this same instance and its loaded data.
     */
    private lateinit var viewModel: DashboardViewModel
    /**
     * Created once per fragment instance, so it outlives view recreation and is attached again to
     * the new RecyclerView in onViewCreated.
     */
    private val addOnsAdapter = AddOnsAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentDashboardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as MainActivity).setMainStatusBarColor()
        viewModel = ViewModelProvider(requireActivity())[DashboardViewModel::class.java]

        binding.dashboardRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.dashboardRecyclerView.adapter = addOnsAdapter
        // pieces of other dashboard variants (promotions pager, roaming banner, animations)
        listOf(binding.unlimitedStepViewPager, binding.unlimitedPagerIndicator, binding.promoScrollIndicator,
            binding.minternationalRoamingBanner, binding.foxAnimationView, binding.foxPromoAnimationView,
            binding.promoAnimationView, binding.welcomeAnimationView, binding.notificationAnimation,
            binding.notificationButton, binding.notificationLabel, binding.promotionFeaturesView,
            binding.buttonViewOffer, binding.ctaContainer, binding.suspendedDashboardContainer,
            binding.onboardingBanner.root).forEach { it.visibility = View.GONE }
        binding.walletLabelTextView.text = "Wallet"
        binding.internationalTextViewLabel.text = "INTL credit"
        binding.loadUpTextView.text = "Add data"

        // Pull to refresh forces a reload; the spinner is stopped by the isLoading observer below,
        // not here.
        binding.swiperefresh.setOnRefreshListener { viewModel.loadDashboard(force = true) }
        // the add-ons are bought in My Plan
        binding.loadUpContainer.setUltraSafeOnClickListener {
            logElementTapped(binding.loadUpTextView.text, it)
            openAddOn(AddOnType.DATA)
        }
        // Each balance tile opens the same add-on screen, told apart only by the AddOnType value
        // that openAddOn passes as "type".
        binding.walletContainer.setUltraSafeOnClickListener { openAddOn(AddOnType.WALLET) }
        binding.internationalContainer.setUltraSafeOnClickListener { openAddOn(AddOnType.ROAMING) }
        binding.roamingPasses.setUltraSafeOnClickListener { (activity as MainActivity).switchToRoamingPasses() }
        binding.buttonViewOffer.setUltraSafeOnClickListener {
            logElementTapped(binding.buttonViewOffer.text, it)
            findNavController().navigateSafe(DashboardFragmentDirections.actionOfferPlanSelectionFragment())
        }
        binding.onboardingBanner.root.setUltraSafeOnClickListener {
            OnboardingChecklistBottomSheetFragment().show(childFragmentManager, "onboarding")
        }

        // A null value counts as not loading, so the spinner also stops when isLoading holds null.
        viewModel.isLoading.observe(viewLifecycleOwner) { binding.swiperefresh.isRefreshing = it == true }
        viewModel.headerObject.observe(viewLifecycleOwner) { showHeader(it) }
        viewModel.dashboardDataObject.observe(viewLifecycleOwner) { showData(it) }
        // A null add-ons object empties the list instead of leaving the previous rows on screen.
        viewModel.addonsObject.observe(viewLifecycleOwner) { addOnsAdapter.setData(it?.addOns ?: emptyArray()) }
        // A missing wallet or roaming figure shows "--", but null minutes leave the subtitle empty
        // instead of showing a placeholder.
        viewModel.balancesObject.observe(viewLifecycleOwner) { balances ->
            binding.walletAmountTextView.text = balances?.wallet ?: "--"
            binding.internationalAmountTextView.text = balances?.remainingRoaming ?: "--"
            binding.subtitleMessageText.text = balances?.minutes?.let { "Talk: $it left" }
        }
        viewModel.ctaObject.observe(viewLifecycleOwner) { showCta(it) }
        // The button shows only while an offer id exists; the id itself is not passed on, because
        // the offer screen is reached through an action with no arguments.
        viewModel.offerID.observe(viewLifecycleOwner) { id ->
            binding.buttonViewOffer.visibility = if (id != null) View.VISIBLE else View.GONE
            binding.buttonViewOffer.text = "View your offer"
        }
        // Statuses are compared ignoring case, so "active" and "ACTIVE" both count; a null list
        // reads as 0 passes and 0 active.
        viewModel.roamingPasses.observe(viewLifecycleOwner) { passes ->
            val active = passes?.count { it.status.equals("ACTIVE", true) } ?: 0
            binding.roamingPasses.text = "Roaming passes: ${passes?.size ?: 0}"
            binding.activeRoamingPasses.text = "Active: $active"
        }
        viewModel.onboardingSteps.observe(viewLifecycleOwner) { showOnboarding(it) }
        // This observer and showCta both write titleMessageText, so whichever one fires later
        // decides the title; a null or false value leaves the title as it was.
        MainApplication.isCelebration.observe(viewLifecycleOwner) { celebrating ->
            binding.welcomeTextView.visibility = View.VISIBLE
            if (celebrating == true) binding.titleMessageText.text = "Welcome to your new plan!"
        }

        // Called after every observer above is registered, so the first values are delivered to
        // them.
        viewModel.loadDashboard()
    }

    /**
     * Returns on null, so the last header stays on screen.
     */
    private fun showHeader(header: DashboardHeaderModel?) {
        header ?: return
        // The first name is the text before the first space: "Ana Ruiz" gives "Hi, Ana", a
        // one-word name is used whole, and a null or blank name falls back to "Hi there".
        val firstName = header.name?.substringBefore(' ')
        binding.welcomeTextView.text = if (firstName.isNullOrBlank()) "Hi there" else "Hi, $firstName"
        binding.nameTextView.text = header.name
        binding.phoneNumberTextView.text = header.msisdn?.let { MintHelper.formatPhoneNumber(it) }
        binding.currentPlanTextView.text = header.planName ?: "--"
        binding.monthTextView.text = header.planMonth
        binding.dataRenewalTextView.text = header.planRechargeDate?.let { "Plan renews $it" }
        // The suspended card follows the header flag here, overriding the GONE set in
        // onViewCreated.
        binding.suspendedDashboardContainer.visibility = if (header.isSuspended) View.VISIBLE else View.GONE
        binding.suspendedAccountName.text = header.name
        binding.suspendedAccountNumber.text = header.msisdn?.let { MintHelper.formatPhoneNumber(it) }
    }

    private fun showData(data: DashboardDataModel?) {
        // Null data shows "--" and returns before the gauge is touched, so the gauge keeps its
        // last values.
        if (data == null) {
            binding.remainingTextView.text = "--"
            return
        }
        // Unlimited plans show the data used instead of the data left; the gauge below is still
        // set from totalData and remainingData.
        if (data.isUnlimited) {
            binding.remainingTextView.text = "Unlimited data"
            binding.dataRemainingTextView.text = "${MintHelper.mbsToGbs(data.usedData, true)}GB used"
        } else {
            val remaining = MintHelper.mbsToGbs(data.remainingData, true) + "GB"
            binding.remainingTextView.text = "$remaining left"
            binding.dataRemainingTextView.text =
                StringUtils.parseRemainingDataText(resources, remaining, MintHelper.mbsToGbs(data.totalData, true) + "GB")
        }
        // The gauge takes the raw MB numbers, not the GB strings shown above, with the total as
        // its maximum and the remaining data as its progress.
        binding.remainingDataGaugeView.setMaximumProgress(data.totalData.toFloat())
        binding.remainingDataGaugeView.setCurrentProgress(data.remainingData.toFloat())
    }

    /** The call to action: a card that opens its dialog; renewing goes to My Plan, linking to its screen. */
    private fun showCta(cta: DashboardCtaModel?) {
        // The title is written before the null check, so a null CTA clears titleMessageText as
        // well as hiding the card.
        binding.ctaContainer.visibility = if (cta != null) View.VISIBLE else View.GONE
        binding.titleMessageText.text = cta?.dialog?.title
        cta ?: return
        // The listener captures this cta; a new emission replaces it by running showCta again.
        binding.ctaContainer.setUltraSafeOnClickListener {
            // Declared before generateDialog so the three callbacks can dismiss the dialog they
            // belong to; they run only on taps, after the assignment has finished.
            var dialog: DashboardDialog? = null
            dialog = DashboardDialogGenerator.generateDialog(cta.type, requireContext(), cta.dialog,
                {
                    dialog?.dismiss()
                    // Primary action: a CTA of type MHI_ACCOUNT_NOT_ASSOCIATED opens account
                    // linking in this nav graph; every other type switches MainActivity to the
                    // plans tab, and nothing happens if the host is not a MainActivity.
                    if (cta.type == TypeCTA.MHI_ACCOUNT_NOT_ASSOCIATED) {
                        findNavController().navigateSafe(DashboardFragmentDirections.actionLinkAccountEnterNumberFragment())
                    } else (activity as? MainActivity)?.switchToPlans()
                },
                { dialog?.dismiss() },
                { dialog?.dismiss() })
            dialog.show()
        }
    }

    /**
     * The banner needs both a non-null step list and showOnboarding being true at the moment the
     * steps arrive; showOnboarding is read here, not observed, so a change to it alone does not
     * update the banner.
     */
    private fun showOnboarding(steps: Array<OnboardingStep>?) {
        val tile = binding.onboardingBanner
        val show = steps != null && viewModel.showOnboarding.value == true
        tile.root.visibility = if (show) View.VISIBLE else View.GONE
        steps ?: return
        // With 2 of 5 steps done the tile reads "2/5", the bar is at 2 of a maximum of 5, and
        // there is no checkmark; an empty array reads "0/0" and shows the checkmark, since 0
        // equals 0.
        val done = steps.count { it.status }
        tile.dashboardActionCardCurrentPlanText.text = "Get started"
        tile.dashboardOnboardingChecklistDescription.text = "Finish setting up your account"
        tile.dashboardOnboardingChecklistCompletedNumbers.text = "$done/${steps.size}"
        tile.dashboardOnboardingChecklistButton.text = "View checklist"
        tile.onboardingProgress.max = steps.size
        tile.onboardingProgress.progress = done
        tile.completionCheckmark.visibility = if (done == steps.size) View.VISIBLE else View.GONE
    }

    /**
     * Hands the add-on fragment id and the type's value under "type" to MainActivity; the cast
     * throws a ClassCastException if the host is any other activity.
     */
    private fun openAddOn(type: AddOnType) =
        (activity as MainActivity).openAddOns(R.id.addTopUpFragment, bundleOf("type" to type.value))

    /**
     * The same forced reload as pull to refresh.
     */
    override fun reloadData() {
        viewModel.loadDashboard(force = true)
    }

    /** The account's add-ons, one row each. */
    private class AddOnsAdapter : RecyclerView.Adapter<AddOnsAdapter.Holder>() {
        /**
         * Replaced as a whole by setData; it is never edited in place.
         */
        private var names: Array<String> = emptyArray()

        /**
         * Keeps the caller's array and redraws every row with notifyDataSetChanged, without
         * comparing old and new items.
         */
        fun setData(data: Array<String>) {
            names = data
            notifyDataSetChanged()
        }

        override fun getItemCount() = names.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(DashboardAddonItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.binding.addOnTitle.text = names[position]
            // The status text is the fixed "Active" on every row; only the title comes from the
            // data.
            holder.binding.addOnStatus.text = "Active"
        }

        class Holder(val binding: DashboardAddonItemBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
