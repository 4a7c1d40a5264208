/*
 * The fourth campus eSIM guide screen, for users who have reached the U.S. Continue asks the
 * activity-scoped OrderSimViewModel to activate the campus plan. The screen moves on to the order
 * process screen only when that model's isSaving turns true. Because the model comes from the
 * activity, this fragment sees the same state as the other order screens.
 */
package com.norvator.mint.fragments.esim_campussims.tutorial

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.norvator.mint.OrderSimActivity
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.tracking.AccountManagementTrackingManager
import com.norvator.mint.tracking.EventPropertyValue
import com.norvator.mint.tracking.TrackingManager
import com.norvator.mint.viewmodels.OrderSimViewModel

class EsimCampusSimsStep4Fragment : EsimCampusSimsStepsGuideFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AccountManagementTrackingManager.screenView(EventPropertyValue.welcomeToUSACampusSIMS)

        val model = requireActivity().run {
                ViewModelProvider(this).get(OrderSimViewModel::class.java)
            }

        (activity as OrderSimActivity).setDarkStatusBarColor()

        binding.titleText.text = "WELCOME TO THE U.S."
        binding.subtitleText.text = "Now that you’ve arrived in the U.S., we can activate your plan."

        binding.highlightedStep1Block.visibility = View.GONE
        binding.step2Block.visibility = View.VISIBLE
        binding.step3Block.visibility = View.VISIBLE
        binding.highlightedStep4Block.visibility = View.VISIBLE

        binding.backButton.visibility = View.GONE

        binding.buttonContinueStep4.setOnClickListener {
            model.activateCampusPlan()
        }

        // Observing with viewLifecycleOwner stops updates once the view is destroyed. LiveData
        // also delivers a value that is already set, so an isSaving of true left from before
        // navigates as soon as the view starts. A null or false value leaves the user on this
        // screen.
        model.isSaving.observe(viewLifecycleOwner) {
            if (it == true) {
                val action = EsimCampusSimsStep4FragmentDirections
                    .actionEsimCampusSimsStep4FragmentToEsimCampusSimsOrderProcessFragment2()
                navigateSafe(findNavController(),action)
            }
        }
        TrackingManager.getInstance().trackESimDebugEvent("eSIM activated")
    }
}
