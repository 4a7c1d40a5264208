/*
 * Picks one of three success messages from the id of the current navigation destination, because
 * one class serves several destinations. The two plan destinations name the selected family line.
 * Any other destination, including a null id, is treated as joining a family and names the primary
 * from secondaryResult. Continue pops to the member screen or to the secondary dashboard to match,
 * or one step back if that target is not on the stack.
 */
package com.norvator.mint.fragments.multiline

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.norvator.mint.MainActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.databinding.FragmentMultilinePrimaryInvitationSuccessBinding
import com.norvator.mint.fragments.manage_plan.popBackStackSafe
import com.norvator.mint.viewmodels.family.FamilyViewModel

/**
 * The end of a family step: the invited line joined the family (familyAcceptSuccessFragment), a
 * member's plan changed now (manageFamilyPlanPurchaseSuccessFragment) or its next plan was set
 * (familyNextPlanSuccessFragment). Continue returns to the
 * family screen the step started from.
 */
class MultilineSuccessFragment : FamilyBaseFragment() {

    private var _binding: FragmentMultilinePrimaryInvitationSuccessBinding? = null
    /**
     * The binding throws with the errorBinding message when read outside the view's lifetime.
     */
    private val binding get() = _binding ?: error(getString(R.string.errorBinding))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        (activity as MainActivity).setMainStatusBarColor()
        _binding = FragmentMultilinePrimaryInvitationSuccessBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment keeps no destroyed views.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = ViewModelProvider(requireActivity())[FamilyViewModel::class.java]
        // For example, familyNextPlanSuccessFragment sets both nextPlan and planChanged, while
        // manageFamilyPlanPurchaseSuccessFragment sets only planChanged.
        val destination = findNavController().currentDestination?.id
        val nextPlan = destination == R.id.familyNextPlanSuccessFragment
        val planChanged = nextPlan || destination == R.id.manageFamilyPlanPurchaseSuccessFragment
        if (planChanged) {
            val nickname = model.selectedFamilyLine.value?.nickName ?: "Your family member"
            binding.titleText.text = if (nextPlan) "Next plan set" else "Plan changed"
            binding.confirmationText.text =
                if (nextPlan) "$nickname moves to the new plan at the next renewal." else "$nickname is on the new plan now."
        } else {
            val primary = model.secondaryResult.value?.primaryName
            binding.titleText.text = "Welcome to the family!"
            binding.confirmationText.text =
                if (primary != null) "You joined $primary’s Mint Family." else "You joined a Mint Family."
        }
        binding.buttonContinue.text = "Continue"
        binding.buttonContinue.setUltraSafeOnClickListener {
            // planChanged is captured when the view is created, so the target does not depend on
            // the destination at the time of the tap.
            val back = if (planChanged) R.id.familyMemberFragment else R.id.secondaryDashboardFragment
            if (!findNavController().popBackStackSafe(back, false)) {
                findNavController().popBackStackSafe()
            }
        }
    }

    override fun reloadData() {
    }
}
