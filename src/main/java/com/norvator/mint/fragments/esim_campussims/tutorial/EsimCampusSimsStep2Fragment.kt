/*
 * The second screen of the campus eSIM step guide. It reuses the parent's inflated layout and
 * setup, then rewrites the title texts and step blocks to mark step 2 as current. Continue moves
 * to the success screen and reports the completed campus eSIM activation to the funnel tracker.
 */
package com.norvator.mint.fragments.esim_campussims.tutorial

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.norvator.mint.OrderSimActivity
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.tracking.AccountManagementTrackingManager
import com.norvator.mint.tracking.ActivationFunnelTrackingManager
import com.norvator.mint.tracking.EventPropertyValue
import com.norvator.mint.viewmodels.OrderSimViewModel

class EsimCampusSimsStep2Fragment : EsimCampusSimsStepsGuideFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The parent runs first and shows highlighted step 1 and the back button, so the
        // visibility changes below must come after this call to override them.
        super.onViewCreated(view, savedInstanceState)
        AccountManagementTrackingManager.screenView(EventPropertyValue.letsInstallEsimCampusSIMS)
        requireActivity().run {
                ViewModelProvider(this).get(OrderSimViewModel::class.java)
            }
        (activity as OrderSimActivity).setDarkStatusBarColor()

        binding.titleText.text = "LET'S INSTALL YOUR ESIM"
        binding.subtitleText.text =
            "Awesome, now that we've completed your order, we'll get your eSIM installed and ready before you arrive in the U.S."

        // Step 1 switches from its highlighted form to the plain block, while step 2 takes the
        // highlight.
        binding.highlightedStep1Block.visibility = View.GONE
        binding.step1Block.visibility = View.VISIBLE
        binding.highlightedStep2Block.visibility = View.VISIBLE
        binding.backButton.visibility = View.GONE

        binding.buttonContinueStep2.setOnClickListener {
            val action =
                EsimCampusSimsStep2FragmentDirections.actionEsimCampusSimsStep2FragmentToEsimCampusSimsSuccessFragment()
            navigateSafe(findNavController(),action)
            ActivationFunnelTrackingManager.trackCompleteeSIMCampusActivation()
        }
    }
}
