/*
 * Sets up the in-the-U.S. question of the campus eSIM flow. It fills the texts from string
 * resources and wires three buttons: one goes forward to the step-4 screen, and two go back with
 * popBackStackSafe.
 */
package com.norvator.mint.fragments.esim_campussims.zip

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.norvator.mint.OrderSimActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.MintBaseFragment
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.databinding.FragmentEsimCampusSimsAreYouInUnitedStatesBinding
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.fragments.manage_plan.popBackStackSafe

/**
 * Between installing the campus eSIM and activating its plan: the plan starts only once the
 * student is in the U.S. "Yes" goes on to the activation step; "No" goes back to wait there.
 */
class EsimCampusSimsAreYouInUnitedStatesFragment : MintBaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so code running after the view is gone
     * finds null instead of a destroyed view.
     */
    private var binding: FragmentEsimCampusSimsAreYouInUnitedStatesBinding? = null

    override fun reloadData() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentEsimCampusSimsAreYouInUnitedStatesBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as OrderSimActivity).setDarkStatusBarColor()
        // If the view is already gone, nothing is filled or wired.
        val b = binding ?: return
        b.titleText.text = getString(R.string.ordersim_campus_in_us_title)
        b.subtitleText.text = getString(R.string.ordersim_campus_in_us_text)
        b.continueInUsaButton.text = getString(R.string.ordersim_campus_in_us_yes)
        b.notInUsaButton.text = getString(R.string.ordersim_campus_in_us_no)
        // Moving forward uses the action declared for this destination, and no arguments are
        // passed.
        b.continueInUsaButton.setUltraSafeOnClickListener {
            findNavController().navigateSafe(
                EsimCampusSimsAreYouInUnitedStatesFragmentDirections.actionEsimCampusSimsAreYouInUnitedStatesFragmentToEsimCampusSimsStep4Fragment()
            )
        }
        // "No" and the back arrow act the same: both pop this screen, and the answer is not stored
        // anywhere.
        b.notInUsaButton.setUltraSafeOnClickListener { findNavController().popBackStackSafe() }
        b.backButton.setUltraSafeOnClickListener { findNavController().popBackStackSafe() }
    }
}
