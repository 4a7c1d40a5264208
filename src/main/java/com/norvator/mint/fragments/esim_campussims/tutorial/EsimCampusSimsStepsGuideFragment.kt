/*
 * The base screen of the campus eSIM step guide and the parent of the later step screens. It
 * inflates the shared step-by-step layout, sets up the first step, and owns the binding that the
 * subclasses fill in. Subclasses call super.onViewCreated and then overwrite texts and
 * visibilities, so everything set here also runs for them, including the step 1 Continue handler
 * and the one-time screen view check. This class and the steps all read OrderSimViewModel from the
 * activity, so they share its flags.
 */
package com.norvator.mint.fragments.esim_campussims.tutorial

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.norvator.mint.OrderSimActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.MintBaseFragment
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.databinding.FragmentEsimCampusSimsStepByStepGuideBinding
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.fragments.manage_plan.popBackStackSafe
import com.norvator.mint.tracking.AccountManagementTrackingManager
import com.norvator.mint.tracking.EventPropertyValue
import com.norvator.mint.viewmodels.OrderSimViewModel
import com.norvator.mint.viewmodels.activation.LoadingStatus

open class EsimCampusSimsStepsGuideFragment : MintBaseFragment() {

    @JvmField
    var _binding: FragmentEsimCampusSimsStepByStepGuideBinding? = null
    /**
     * Reading this while _binding is null, such as before onCreateView has run, throws
     * IllegalStateException with the errorBinding string.
     */
    val binding: FragmentEsimCampusSimsStepByStepGuideBinding
        get() = _binding ?: error(getString(R.string.errorBinding))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This changes the activity window, not just this view: the keyboard is hidden on entry,
        // and the window pans rather than resizes when the keyboard opens.
        requireActivity().window
            .setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
            )
        _binding = FragmentEsimCampusSimsStepByStepGuideBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun reloadData() {
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The view has to be focusable and focused for the key listener below to receive key
        // events. The back key's press (ACTION_DOWN) still returns false.
        requireView().isFocusableInTouchMode = true
        requireView().requestFocus()
        // Consume the release of the back key
        requireView().setOnKeyListener { _, keyCode, event ->
            event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as OrderSimActivity).setDarkStatusBarColor()

        binding.titleText.text = "LET’S GET STARTED"
        binding.subtitleText.text = "We'll have your plan and account up and running in no time."

        binding.highlightedStep1Block.visibility = View.VISIBLE
        val activity = requireActivity()
        // Scoping to the activity returns the same instance the step screens get, so flags like
        // campusEsimLetsGetStartedScreenView are shared across the guide.
        val model =
            ViewModelProvider(activity).get(OrderSimViewModel::class.java)

        binding.backButton.visibility = View.VISIBLE
        binding.backButton.setUltraSafeOnClickListener {
            popBackStackSafe(findNavController())
        }

        binding.buttonContinueStep1.setUltraSafeOnClickListener {
            val action = EsimCampusSimsStepsGuideFragmentDirections
                .actionEsimCampusSimsStepsGuideFragmentToZipEsimCampusSimsFragment()
            navigateSafe(findNavController(),action)

            AccountManagementTrackingManager.ctaInteraction(
                EventPropertyValue.aaContinue,
                EventPropertyValue.checkYourCoverageCampusSIMS,
                EventPropertyValue.letsGetStartedCampusSIMS
            )
        }

        // The screen view is sent only when the flag is true and eSIM activation has not started.
        // Clearing the flag makes it fire once until something sets it true again, even though
        // every step screen reaches this code through super.
        if (model.campusEsimLetsGetStartedScreenView.value == true && model.esimActivationStatus.value == LoadingStatus.NOT_STARTED) {
            model.campusEsimLetsGetStartedScreenView.value = false
            AccountManagementTrackingManager.screenView(EventPropertyValue.letsGetStartedCampusSIMS)
        }
    }
}
