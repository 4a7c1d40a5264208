/*
 * Shows a secondary line's family dashboard from the activity-scoped FamilyViewModel.
 * onViewCreated builds two lists and attaches observers on secondaryResult, hasPendingInvite and
 * dashboardRequestsArray, and only then calls loadFamily. bindFamily switches the screen between
 * two modes: in invite mode the family sections are hidden and the invitation list shows, and in
 * member mode the primary line's details show. Both adapters read the primary's name through one
 * shared lambda, and a tap either opens the accepting screen or stores a request for the
 * activity's cancel prompt.
 */
package com.norvator.mint.fragments.multiline.dashboard.secondary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvator.mint.MainActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.baseFiles.ui_utils.MintHelper
import com.norvator.mint.databinding.FragmentMultilineSecondaryDashboardBinding
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.fragments.manage_plan.popBackStackSafe
import com.norvator.mint.fragments.multiline.FamilyBaseFragment
import com.norvator.mint.model.multiline.MultilineSecondaryResult
import com.norvator.mint.tracking.MultiLineTrackingManager
import com.norvator.mint.viewmodels.family.FamilyViewModel

/**
 * The family of a secondary line: its primary line, an invitation to answer, the requests that
 * wait for the primary line, and the way to the request history.
 */
class SecondaryDashboardFragment : FamilyBaseFragment() {

    private var _binding: FragmentMultilineSecondaryDashboardBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; a read outside that span throws with the
     * app's binding error text instead of touching a stale view tree.
     */
    private val binding get() = _binding ?: error(getString(R.string.errorBinding))

    /**
     * Looked up on each read, but scoped to the activity, so every read returns one shared
     * instance whose LiveData outlives this view.
     */
    private val familyViewModel: FamilyViewModel
        get() = ViewModelProvider(requireActivity())[FamilyViewModel::class.java]

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        (activity as MainActivity).setMainStatusBarColor()
        _binding = FragmentMultilineSecondaryDashboardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? MainActivity)?.navigation?.visibility = View.GONE
        val model = familyViewModel

        binding.collapsingToolbarLayout.title = "My Mint Family"
        binding.collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.ExpandedAppBar)
        ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold)?.let {
            binding.collapsingToolbarLayout.setExpandedTitleTypeface(it)
            binding.collapsingToolbarLayout.setCollapsedTitleTypeface(it)
        }
        binding.manageRequestTitle.text = "Pending requests"
        binding.noRequestOverviewText.text = "You have no pending requests."
        binding.requestHistory.text = "Request history"
        // Leaving a family is not one of the family jobs of this app.
        binding.buttonLeave.visibility = View.GONE

        // A function rather than a string, so each row reads the name when it is bound, and rows
        // bound after secondaryResult changes show the newer name.
        val primaryName = { model.secondaryResult.value?.primaryName }
        // The tapped invitation itself is ignored: every invitation row logs the same event and
        // opens the accepting screen.
        val invitationsAdapter = SecondaryRequestDataAdapter(primaryName) {
            MultiLineTrackingManager.viewFamilyInvitation()
            findNavController().navigateSafe(SecondaryDashboardFragmentDirections.actionFamilyAcceptingFragment())
        }
        binding.invitationsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.invitationsRecyclerView.adapter = invitationsAdapter

        val requestsAdapter = SecondaryRequestDataAdapter(primaryName) { request ->
            // A pending request can be withdrawn (MainActivity asks first).
            model.selectedRequest.value = request
            (activity as MainActivity).showMultilineCancelRequest()
        }
        binding.manageRequestRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.manageRequestRecyclerView.adapter = requestsAdapter

        // Each emission redraws the header with the current hasPendingInvite, where null counts as
        // no invite, and the observer below does the same with the current secondaryResult, so the
        // order of arrival doesn't change the final screen.
        model.secondaryResult.observe(viewLifecycleOwner) { result ->
            bindFamily(result, model.hasPendingInvite.value == true)
            // the invitation waiting for an answer is one of the line's requests (FamilyInvite, PrimaryInvite)
            invitationsAdapter.setData(result?.requests?.filter {
                // Status and type must both match: for requests [PENDING FamilyInvite, ACCEPTED
                // PrimaryInvite, PENDING of another type] only the first becomes a row, and a null
                // result empties the list.
                it.status == "PENDING" && (it.type == "FamilyInvite" || it.type == "PrimaryInvite")
            }?.toTypedArray() ?: emptyArray())
        }
        model.hasPendingInvite.observe(viewLifecycleOwner) { pending ->
            bindFamily(model.secondaryResult.value, pending == true)
        }
        model.dashboardRequestsArray.observe(viewLifecycleOwner) { requests ->
            requestsAdapter.setData(requests ?: emptyArray())
            val none = requests.isNullOrEmpty()
            // Worked cases: no requests and no invite shows the empty text and hides the list; two
            // requests and no invite shows the list; any requests with an invite pending hides
            // both, matching bindFamily's invite mode.
            binding.noRequestOverview.visibility = if (none && model.hasPendingInvite.value != true) View.VISIBLE else View.GONE
            binding.manageRequestRecyclerView.visibility = if (none || model.hasPendingInvite.value == true) View.GONE else View.VISIBLE
        }

        binding.requestHistory.setUltraSafeOnClickListener {
            findNavController().navigateSafe(SecondaryDashboardFragmentDirections.actionSecondaryRequestHistoryFragment())
        }
        binding.backButton.setUltraSafeOnClickListener { findNavController().popBackStackSafe() }

        // Runs last so the observers above are already attached when the load updates the
        // ViewModel's LiveData.
        model.loadFamily()
    }

    /**
     * Called from two observers, with one value fresh and the other read from the ViewModel; a
     * null result or name falls back to a generic label, so no text shows the word null.
     */
    private fun bindFamily(result: MultilineSecondaryResult?, pendingInvite: Boolean) {
        val primary = result?.primaryName ?: "Your primary line"
        val showFamily = if (pendingInvite) View.GONE else View.VISIBLE
        binding.invitationsRecyclerView.visibility = if (pendingInvite) View.VISIBLE else View.GONE
        binding.manageRequestTitle.visibility = showFamily
        binding.manageRequestSeparator.visibility = showFamily
        binding.requestHistory.visibility = showFamily
        if (pendingInvite) {
            binding.confirmationText.text = "$primary invited you to join their Mint Family."
            binding.descriptionText.text = "Enter the 6-digit code they gave you to accept."
            binding.durationText.text = ""
            binding.noRequestOverview.visibility = View.GONE
            binding.manageRequestRecyclerView.visibility = View.GONE
        } else {
            binding.confirmationText.text = "You’re a member of $primary’s Mint Family."
            // Member mode leaves noRequestOverview and the pending list alone; the
            // dashboardRequestsArray observer sets their visibility.
            binding.descriptionText.text = result?.primaryPhoneNumber
                ?.let { "$primary pays for the family’s plans: ${MintHelper.formatPhoneNumber(it)}" } ?: ""
            binding.durationText.text = result?.familyJoinDate?.let { "Member since ${MintHelper.formatPlanSpecificDateTime(it)}" } ?: ""
        }
    }

    /**
     * Reloads the shared ViewModel, and the observers from onViewCreated redraw the screen with
     * the new data.
     */
    override fun reloadData() {
        familyViewModel.loadFamily()
    }
}
