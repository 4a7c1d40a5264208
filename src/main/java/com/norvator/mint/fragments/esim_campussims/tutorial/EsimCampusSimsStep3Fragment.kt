/*
 * The third campus eSIM guide screen, shown once installation is done. It builds on the parent's
 * setup, shows steps 1 and 2 as plain blocks and step 3 as current, and Continue leads to the
 * screen asking whether the user is in the United States.
 */
package com.norvator.mint.fragments.esim_campussims.tutorial

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.norvator.mint.OrderSimActivity
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.tracking.AccountManagementTrackingManager
import com.norvator.mint.tracking.EventPropertyValue

class EsimCampusSimsStep3Fragment : EsimCampusSimsStepsGuideFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as OrderSimActivity).setDarkStatusBarColor()

        binding.titleText.text = "INSTALLATION COMPLETE"
        binding.subtitleText.text = "Once you arrive in the U.S., connect to Wi-Fi then return here to finish activating your plan."
        AccountManagementTrackingManager.screenView(EventPropertyValue.installationCompleteCampusSIMS)

        binding.highlightedStep1Block.visibility = View.GONE
        binding.highlightedStep2Block.visibility = View.GONE

        binding.step1Block.visibility = View.VISIBLE
        binding.step2Block.visibility = View.VISIBLE
        binding.highlightedStep3Block.visibility = View.VISIBLE
        binding.backButton.visibility = View.GONE

        // Navigation goes through navigateSafe with the generated directions, the same way every
        // step screen leaves.
        binding.buttonContinueStep3.setOnClickListener {
            val action = EsimCampusSimsStep3FragmentDirections
                .actionEsimCampusSimsStep3FragmentToEsimCampusSimsAreYouInUnitedStatesFragment()
            navigateSafe(findNavController(),action)
        }
    }
}
