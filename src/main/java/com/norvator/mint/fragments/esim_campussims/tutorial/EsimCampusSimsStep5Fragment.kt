/*
 * The fifth campus eSIM guide screen, shown after activation and installation. It shows steps 3
 * and 4 as plain blocks and step 5 as current, and Continue leads to the password screen while
 * recording a completed campus sign-up with the "eSIM" label.
 */
package com.norvator.mint.fragments.esim_campussims.tutorial

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.norvator.mint.OrderSimActivity
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.tracking.AccountManagementTrackingManager
import com.norvator.mint.tracking.ActivationFunnelTrackingManager
import com.norvator.mint.tracking.EventPropertyValue

class EsimCampusSimsStep5Fragment : EsimCampusSimsStepsGuideFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as OrderSimActivity).setDarkStatusBarColor()

        binding.titleText.text = "FINISHING TOUCHES"
        binding.subtitleText.text = "Great, your plan is activated and your eSIM has been installed. All we have to do now is set up your account."
        AccountManagementTrackingManager.screenView(EventPropertyValue.finishingTouchesCampusSIMS)

        // The parent's step 1 highlight is hidden here. The plain blocks for steps 1 and 2 are not
        // touched, so their visibility comes from the layout.
        binding.highlightedStep1Block.visibility = View.GONE

        binding.step3Block.visibility = View.VISIBLE
        binding.step4Block.visibility = View.VISIBLE
        binding.highlightedStep5Block.visibility = View.VISIBLE
        binding.backButton.visibility = View.GONE

        binding.buttonContinueStep5.setOnClickListener {
            val action =
                EsimCampusSimsStep5FragmentDirections.actionEsimCampusSimsStep5FragmentToEsimCampusSimsPasswordFragment()
            navigateSafe(findNavController(),action)
            // Tracking runs after navigateSafe returns, within the same click.
            ActivationFunnelTrackingManager.trackCompleteCampusSIMSignUp("eSIM")
        }
    }
}
