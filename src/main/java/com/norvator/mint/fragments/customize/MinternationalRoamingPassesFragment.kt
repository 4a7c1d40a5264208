/*
 * Lists roaming passes from the activity-scoped CustomizePlanViewModel and routes a tapped pass
 * onward. onViewCreated sets up the list and every observer first, and only then asks both view
 * models to load, so the first results land in views that are ready. reloadData repeats the pass
 * load. onPassSelected stores the pass in the shared view model before it chooses the next screen,
 * so whichever screen follows reads the choice from there rather than from navigation arguments.
 */
package com.norvator.mint.fragments.customize

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvator.mint.MainActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.MintBaseFragment
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.databinding.FragmentAddRoamingPassBinding
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.fragments.manage_plan.popBackStackSafe
import com.norvator.mint.model.RoamingPass
import com.norvator.mint.viewmodels.customize_plan.CustomizePlanViewModel
import com.norvator.mint.viewmodels.dashboard.DashboardViewModel
import com.norvator.mint.viewmodels.family.FamilyViewModel
import com.norvator.mint.viewmodels.manage_plan.CheckoutType

/**
 * The international roaming passes on sale. Picking one goes to its checkout; while Canada
 * roaming is on offer the Canada warning sheet asks first, and a secondary family line sends a
 * request to its primary instead. "My passes" opens the passes bought, to activate them.
 */
class MinternationalRoamingPassesFragment : MintBaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView. binding throws if it is read outside that
     * span, so view code runs only from view-lifecycle callbacks.
     */
    private var _binding: FragmentAddRoamingPassBinding? = null
    private val binding get() = _binding!!
    /**
     * Built in onViewCreated with onPassSelected as its tap callback, so each recreated view gets
     * a new adapter.
     */
    private lateinit var adapter: MinternationalRoamingPassesAdapter

    override fun reloadData() {
        ViewModelProvider(requireActivity())[CustomizePlanViewModel::class.java].loadRoamingPasses()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentAddRoamingPassBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? MainActivity)?.navigation?.visibility = View.GONE
        binding.collapsingToolbarLayout.title = getString(R.string.roaming_passes_title)
        binding.addTopUpSubtitleLabel.text = getString(R.string.roaming_passes_subtitle)
        // These sections of the layout stay hidden on this screen.
        binding.cancelPlanDetails.visibility = View.GONE
        binding.suspendedLayout.visibility = View.GONE
        binding.renewSoonLayout.visibility = View.GONE

        val model = ViewModelProvider(requireActivity())[CustomizePlanViewModel::class.java]
        model.attach(this)
        val dashboardViewModel = ViewModelProvider(requireActivity())[DashboardViewModel::class.java]

        adapter = MinternationalRoamingPassesAdapter(::onPassSelected)
        binding.recyclerView.layoutManager = LinearLayoutManager(view.context)
        binding.recyclerView.adapter = adapter

        // Observed with viewLifecycleOwner, so updates stop when the view, and with it binding, is
        // destroyed. Null and empty are treated alike. For null, empty is true: the list is
        // hidden, the empty label and image show, and the adapter gets an empty array, so stale
        // rows go away.
        model.roamingPasses.observe(viewLifecycleOwner) { passes ->
            val empty = passes.isNullOrEmpty()
            binding.recyclerView.visibility = if (empty) View.GONE else View.VISIBLE
            binding.addTopUpEmptyLabel.visibility = if (empty) View.VISIBLE else View.GONE
            binding.addTopUpEmptyImage.visibility = if (empty) View.VISIBLE else View.GONE
            binding.addTopUpEmptyButton.visibility = View.GONE
            adapter.setData(passes ?: emptyArray())
        }
        // The title is reset on each balance update, and the balance string goes in as given.
        model.walletBalance.observe(viewLifecycleOwner) { balance ->
            binding.statusTitle.text = getString(R.string.roaming_passes_wallet_title)
            binding.statusLabel.text = balance
        }
        // A null value counts as unavailable, so the heads-up stays hidden until the dashboard
        // model reports true.
        dashboardViewModel.isCanadaAvailable.observe(viewLifecycleOwner) { available ->
            binding.canadaHeadsUpText.visibility = if (available == true) View.VISIBLE else View.GONE
        }
        binding.canadaHeadsUpText.text = getString(R.string.roaming_passes_canada_heads_up)
        binding.canadaHeadsUpText.setUltraSafeOnClickListener {
            findNavController().navigateSafe(
                MinternationalRoamingPassesFragmentDirections.actionAddTopUpCanadaFragment(CheckoutType.TOP_UP.value)
            )
        }
        binding.myPassesButton.setUltraSafeOnClickListener {
            logElementTapped(binding.myPassesButton.text, binding.myPassesButton)
            findNavController().navigateSafe(
                MinternationalRoamingPassesFragmentDirections.actionReviewRoamingPassesFragment(CheckoutType.TOP_UP.value)
            )
        }
        binding.backButton.setUltraSafeOnClickListener { findNavController().popBackStackSafe() }
        // Does nothing until roamingConfig has loaded with an infoUrl, or when the host is not
        // MainActivity.
        binding.faqInfoLink.setUltraSafeOnClickListener {
            model.roamingConfig.value?.infoUrl?.let { (activity as? MainActivity)?.openURL(it) }
        }

        model.loadRoamingPasses()
        dashboardViewModel.loadRoamingPasses()
    }

    private fun onPassSelected(pass: RoamingPass) {
        val model = ViewModelProvider(requireActivity())[CustomizePlanViewModel::class.java]
        // The view model is activity-scoped, so an add-on picked on an earlier visit would still
        // be set. Clearing it leaves the roaming pass as the one selection.
        model.selectedAddOn.value = null
        model.selectedRoamingPass.value = pass
        logElementTapped(pass.displayName, binding.recyclerView)

        val dashboardViewModel = ViewModelProvider(requireActivity())[DashboardViewModel::class.java]
        val familyViewModel = ViewModelProvider(requireActivity())[FamilyViewModel::class.java]
        // Checks run in order and Canada availability wins, so a secondary family line with Canada
        // on offer sees the warning sheet, not the request. Each check needs an exact true or
        // false, and a null falls through to checkout. For example, isPrimary null with
        // isSecondary true goes to confirm-top-up.
        when {
            dashboardViewModel.isCanadaAvailable.value == true ->
                MintCanadaPurchaseWarningBottomSheetFragment().show(childFragmentManager, "")
            familyViewModel.isPrimary.value == false && familyViewModel.isSecondary.value == true -> {
                // Set before navigating, so the flag is already in place when the request sheet
                // starts.
                familyViewModel.secondaryRequestingMinternational.value = true
                findNavController().navigateSafe(
                    MinternationalRoamingPassesFragmentDirections.actionProcessMultilineFamilyCreateSecondaryRequestBottomSheetFragment()
                )
            }
            else -> findNavController().navigateSafe(
                MinternationalRoamingPassesFragmentDirections.actionConfirmTopUpFragment(CheckoutType.TOP_UP.value)
            )
        }
    }
}
