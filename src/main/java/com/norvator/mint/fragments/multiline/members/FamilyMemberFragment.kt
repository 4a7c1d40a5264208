/*
 * Shows one family line of a primary account and lets the user switch lines through a horizontal
 * avatar row. The row's data comes from primaryResult's activeMembers. A tap calls
 * selectFamilyLine, and the selectedFamilyLine observer then marks that line in the row and fills
 * the screen through bindLine. Each of the three action buttons logs an event, clears a shared
 * selection in the activity-scoped FamilyViewModel and opens a plan or data screen.
 */
package com.norvator.mint.fragments.multiline.members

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
import com.norvator.mint.databinding.FragmentMultilineFamilyMemberBinding
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.fragments.manage_plan.popBackStackSafe
import com.norvator.mint.fragments.multiline.FamilyBaseFragment
import com.norvator.mint.model.multiline.FamilyLine
import com.norvator.mint.tracking.MultiLineTrackingManager
import com.norvator.mint.viewmodels.customize_plan.AddOnType
import com.norvator.mint.viewmodels.family.FamilyViewModel

/**
 * One member of the primary line's family: its plan now and next, its data and wallet, and the
 * ways to change its plan (next cycle or now) or buy it data. The row of avatars switches member.
 */
class FamilyMemberFragment : FamilyBaseFragment() {

    private var _binding: FragmentMultilineFamilyMemberBinding? = null
    private val binding get() = _binding ?: error(getString(R.string.errorBinding))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        (activity as MainActivity).setMainStatusBarColor()
        _binding = FragmentMultilineFamilyMemberBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? MainActivity)?.navigation?.visibility = View.GONE
        // Scoped to the activity, so selectedFamilyLine, selectedPlan and selectedAddOn set here
        // are shared with any screen of this activity that obtains FamilyViewModel the same way.
        val model = ViewModelProvider(requireActivity())[FamilyViewModel::class.java]

        binding.collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.ExpandedAppBar)
        ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold)?.let {
            binding.collapsingToolbarLayout.setExpandedTitleTypeface(it)
            binding.collapsingToolbarLayout.setCollapsedTitleTypeface(it)
        }
        binding.activePlanTitle.text = "Current plan"
        binding.nextPlanTitle.text = "Next plan"
        binding.activePlanEditButton.text = "Change plan now"
        binding.nextPlanEditButton.text = "Change next plan"
        binding.dataLabel.text = "Data left"
        binding.buttonAddData.text = "Add data"
        binding.walletTextViewLabel.text = "Wallet"

        // A null line from the selector is dropped, so the selection only changes for a real line.
        val selector = MemberSelectorDataAdapter { line -> line?.let { model.selectFamilyLine(it) } }
        binding.membersRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.membersRecyclerView.adapter = selector
        model.primaryResult.observe(viewLifecycleOwner) { selector.setData(it?.activeMembers) }

        // A null selection returns early, so the screen keeps showing the last bound line.
        model.selectedFamilyLine.observe(viewLifecycleOwner) { line ->
            line ?: return@observe
            selector.setSelected(line)
            bindLine(line)
        }

        binding.nextPlanEditButton.setUltraSafeOnClickListener {
            MultiLineTrackingManager.manageFamilyMember("changeNextPlan", model.selectedFamilyLine.value?.currentPlan?.id)
            // selectedPlan is cleared before navigating, so the plan screen doesn't get a plan
            // chosen on an earlier visit; the tracking call above still sends the current plan's
            // id, which is null when the line has no current plan.
            model.selectedPlan.value = null
            findNavController().navigateSafe(FamilyMemberFragmentDirections.actionManageFamilyPlanFragment())
        }
        binding.activePlanEditButton.setUltraSafeOnClickListener {
            MultiLineTrackingManager.manageFamilyMember("changePlanNow", model.selectedFamilyLine.value?.currentPlan?.id)
            model.selectedPlan.value = null
            findNavController().navigateSafe(FamilyMemberFragmentDirections.actionManageFamilyImmediatePlanChangeFragment())
        }
        binding.buttonAddData.setUltraSafeOnClickListener {
            MultiLineTrackingManager.manageFamilyMember("addData", null)
            // The add-on choice is cleared the same way, and the next screen gets AddOnType.DATA's
            // int value as its type argument.
            model.selectedAddOn.value = null
            findNavController().navigateSafe(
                FamilyMemberFragmentDirections.actionMultilineAddTopUpFragment(AddOnType.DATA.value)
            )
        }
        binding.backButton.setUltraSafeOnClickListener { findNavController().popBackStackSafe() }
    }

    private fun bindLine(line: FamilyLine) {
        // A null nickname gives a generic title here, while the name and initial fields stay
        // empty; an empty nickname gives an empty initial because take(1) returns an empty string.
        binding.collapsingToolbarLayout.title = line.nickName ?: "Family member"
        binding.memberName.text = line.nickName
        binding.memberNumber.text = line.msisdn?.let { MintHelper.formatPhoneNumber(it) }
        binding.memberInitial.text = line.nickName?.take(1)

        // The warning text is set only for suspended lines; for other lines the block is hidden
        // and keeps its old text.
        binding.memberSuspendedWarning.visibility = if (line.suspended) View.VISIBLE else View.GONE
        if (line.suspended) {
            binding.memberSuspendedWarningTitle.text = "${line.nickName}'s line is suspended"
            binding.memberSuspendedWarningText.text = "Change the plan now to bring the line back."
        }

        binding.activePlanName.text = line.currentPlan?.name ?: ""
        binding.activePlanExpiration.text = line.currentPlan?.rechargeDate
            ?.let { "Renews ${MintHelper.formatPlanSpecificDateTime(it)}" } ?: ""
        // Falls back to the current plan's name and then to an empty string, so a line with no
        // next plan shows its current plan in both places.
        binding.nextPlanName.text = line.nextPlan?.name ?: line.currentPlan?.name ?: ""

        // Unlimited wins over any remaining amount; otherwise remaining4G goes through the
        // helper's megabyte-to-gigabyte formatter with a GB suffix, and a missing data block or
        // amount shows a dash.
        binding.dataRemainingTextView.text = when {
            line.unlimited -> "Unlimited"
            line.data?.remaining4G != null -> MintHelper.mbsToGbs(line.data!!.remaining4G!!, true) + "GB"
            else -> "-"
        }
        binding.walletAmountTextView.text = "$" + MintHelper.centsToDollarsWithTwoDecimals(line.walletAmount)
    }

    override fun reloadData() {
        ViewModelProvider(requireActivity())[FamilyViewModel::class.java].loadFamily()
    }
}
