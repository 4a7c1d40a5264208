/*
 * Builds the primary line's family dashboard from the activity-scoped FamilyViewModel, so
 * selections stored here are visible to the next screens. A secondary line is redirected before
 * any setup, and again if isSecondary turns true later. Three adapters show members, pending
 * requests and invitations, and each is filled by its own observer. Taps store the chosen item in
 * the model and then navigate. loadFamily runs on each view creation, on swipe-to-refresh and from
 * reloadData, and processAuthorization drives the refresh spinner.
 */
package com.norvator.mint.fragments.multiline.dashboard.primary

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
import com.norvator.mint.databinding.FragmentMultilinePrimaryDashboardBinding
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.fragments.manage_plan.popBackStackSafe
import com.norvator.mint.fragments.multiline.FamilyBaseFragment
import com.norvator.mint.tracking.MultiLineTrackingManager
import com.norvator.mint.viewmodels.activation.LoadingStatus
import com.norvator.mint.viewmodels.family.FamilyViewModel
import com.norvator.mint.viewmodels.family.PrimaryDashboardObject

/**
 * The family of a primary line (the start of the family graph): its members and invited lines,
 * the requests its members sent, and the invitations that expired or were declined. A secondary
 * line is sent on to its own dashboard.
 */
class PrimaryDashboardFragment : FamilyBaseFragment() {

    private var _binding: FragmentMultilinePrimaryDashboardBinding? = null
    private val binding get() = _binding ?: error(getString(R.string.errorBinding))

    private lateinit var membersAdapter: FamilyMembersDataAdapter
    private lateinit var requestsAdapter: RequestDataAdapter
    private lateinit var invitationsAdapter: InvitationsDataAdapter

    /**
     * Looked up on each access. ViewModelProvider returns the same activity-scoped instance every
     * time.
     */
    private val familyViewModel: FamilyViewModel
        get() = ViewModelProvider(requireActivity())[FamilyViewModel::class.java]

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        (activity as MainActivity).setMainStatusBarColor()
        _binding = FragmentMultilinePrimaryDashboardBinding.inflate(inflater, container, false)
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

        if (model.isSecondary.value == true) {
            openSecondaryDashboard()
            // Returning early leaves the lateinit adapters unset, so nothing below may run for a
            // secondary line.
            return
        }

        binding.collapsingToolbarLayout.title = "My Mint Family"
        binding.collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.ExpandedAppBar)
        ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold)?.let {
            binding.collapsingToolbarLayout.setExpandedTitleTypeface(it)
            binding.collapsingToolbarLayout.setCollapsedTitleTypeface(it)
        }
        binding.myFamilyTitle.text = "My Family"
        binding.historyTitle.text = "Invitations"
        binding.newRequestOverviewTitle.text = "New requests"

        membersAdapter = FamilyMembersDataAdapter(::onMemberSelected)
        binding.membersRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.membersRecyclerView.adapter = membersAdapter

        requestsAdapter = RequestDataAdapter { request ->
            model.selectedRequest.value = request
            findNavController().navigateSafe(PrimaryDashboardFragmentDirections.actionCheckoutRequestFragment())
        }
        binding.requestsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.requestsRecyclerView.adapter = requestsAdapter

        // Null items from the invitations adapter are ignored.
        invitationsAdapter = InvitationsDataAdapter { item -> item?.let { openInvitation(it) } }
        binding.historyRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.historyRecyclerView.adapter = invitationsAdapter

        model.isSecondary.observe(viewLifecycleOwner) { if (it == true) openSecondaryDashboard() }

        model.dashboardMembersArray.observe(viewLifecycleOwner) { members ->
            membersAdapter.setData(members ?: arrayOf(PrimaryDashboardObject.addSlot()))
            val active = members?.count { it.type == PrimaryDashboardObject.MEMBER } ?: 0
            // Only an explicit false counts as full. A null hasAvailableLine shows the member
            // count.
            binding.limitText.text = if (model.hasAvailableLine.value == false) {
                "Your family is full"
            } else {
                "$active ${if (active == 1) "member" else "members"} in your family"
            }
        }

        model.dashboardRequestsArray.observe(viewLifecycleOwner) { requests ->
            requestsAdapter.setData(requests ?: emptyArray())
            val count = requests?.size ?: 0
            binding.newRequestCounter.text = count.toString()
            binding.newRequestOverview.visibility = if (count > 0) View.VISIBLE else View.GONE
            // The request list opens only when there are requests and the user had expanded it.
            // The flag lives in the model, so it survives the view being recreated.
            showRequests(count > 0 && model.primaryDashboardExpandedRequests)
        }

        model.dashboardInvitationsArray.observe(viewLifecycleOwner) { invitations ->
            invitationsAdapter.setData(invitations ?: emptyArray())
            // The title, separator and list are hidden together when there are no invitations.
            val shown = if (invitations.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.historyTitle.visibility = shown
            binding.historySeparator.visibility = shown
            binding.historyRecyclerView.visibility = shown
        }

        model.processAuthorization.observe(viewLifecycleOwner) { status ->
            binding.swiperefresh.isRefreshing = status == LoadingStatus.LOADING
        }

        binding.newRequestOverview.setUltraSafeOnClickListener {
            // Flips the flag kept in the model. For example, false becomes true and the list
            // opens.
            model.primaryDashboardExpandedRequests = !model.primaryDashboardExpandedRequests
            showRequests(model.primaryDashboardExpandedRequests)
        }
        binding.swiperefresh.setOnRefreshListener { model.loadFamily() }
        binding.backButton.setUltraSafeOnClickListener { findNavController().popBackStackSafe() }

        // Runs on every view creation. Results arrive through the observers above.
        model.loadFamily()
    }

    private fun showRequests(expanded: Boolean) {
        binding.requestsRecyclerView.visibility = if (expanded) View.VISIBLE else View.GONE
        binding.newRequestOverviewExpandImage.setImageResource(
            if (expanded) R.drawable.ic_expand_less_black_24dp else R.drawable.ic_expand_more_24px
        )
    }

    /**
     * Routes a tap by type. The add slot clears the invitee fields before opening the add form,
     * and a member with a familyLine is selected and then opened. Any other type is handled as an
     * invitation. A member whose familyLine is null does nothing.
     */
    private fun onMemberSelected(item: PrimaryDashboardObject) {
        val model = familyViewModel
        when (item.type) {
            PrimaryDashboardObject.ADD -> {
                MultiLineTrackingManager.selectAddFamilyMember()
                model.inviteeNickname.value = null
                model.inviteeMsisdn.value = null
                findNavController().navigateSafe(PrimaryDashboardFragmentDirections.actionAddFamilyMemberFragment())
            }
            PrimaryDashboardObject.MEMBER -> item.familyLine?.let { line ->
                model.selectFamilyLine(line)
                findNavController().navigateSafe(PrimaryDashboardFragmentDirections.actionFamilyMemberFragment())
            }
            else -> openInvitation(item)
        }
    }

    /**
     * Stores the invitation, its code and its nickname, which InvitedFamilyMemberFragment reads,
     * then navigates by destination id. Both the members list and the invitations list use this.
     */
    private fun openInvitation(item: PrimaryDashboardObject) {
        val model = familyViewModel
        model.selectedInvitation.value = item
        model.invitationCode.value = item.invitation?.code
        model.inviteeNickname.value = item.nickName
        findNavController().navigateSafe(R.id.invitedFamilyMemberFragment)
    }

    private fun openSecondaryDashboard() {
        // Reached from the initial isSecondary check and from the isSecondary observer.
        findNavController().navigateSafe(PrimaryDashboardFragmentDirections.actionSecondaryDashboardFragment())
    }

    override fun reloadData() {
        familyViewModel.loadFamily()
    }
}
