/*
 * Shows why the port is held up and offers two ways out, using the activity-scoped
 * ActivationViewModel. The reason comes from processingPortInErrorReason, or a stock text when
 * that is unset. The trial number is the formatted msisdn. Submitting again calls startPortIn
 * before it opens the in-progress screen. Keeping the trial number clears the stored port-in data
 * and pops back to the light dashboard destination.
 */
package com.norvator.mint.fragments.activation.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.norvator.mint.ActivationActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.baseFiles.ui_utils.MintHelper
import com.norvator.mint.databinding.FragmentSingleSimPortResolutionBinding
import com.norvator.mint.fragments.activation.ActivationBaseFragment
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.fragments.manage_plan.popBackStackSafe
import com.norvator.mint.viewmodels.activation.ActivationViewModel

/**
 * The transfer onto the trial line waits on the user: the other carrier needs something settled first (its
 * reason, e.g. a port-out lock). The user settles it and sends the transfer again, or keeps the trial number.
 */
class SingleSimPortResolutionFragment : ActivationBaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; the null check in onViewCreated returns
     * early when there is no view.
     */
    private var binding: FragmentSingleSimPortResolutionBinding? = null

    override fun reloadData() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentSingleSimPortResolutionBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as ActivationActivity).setMainStatusBarColor()
        val model = ViewModelProvider(requireActivity())[ActivationViewModel::class.java]
        val b = binding ?: return
        b.titleText.text = getString(R.string.activation_port_resolution_title)
        // The reason is read once when the view is created and is not observed, so a change made
        // later shows only after the view is rebuilt.
        b.descriptionText.text = model.processingPortInErrorReason.value ?: getString(R.string.activation_port_error_reason)
        b.resolutionText.text = getString(R.string.activation_port_resolution_text)
        // An unset msisdn is formatted from an empty string rather than passed on as null.
        b.trialNumberText.text = getString(R.string.activation_single_port_trial_number, MintHelper.formatPhoneNumber(model.msisdn.value ?: ""))
        b.submitTransferButton.text = getString(R.string.activation_port_submit_again)
        b.activateNewNumberButton.text = getString(R.string.activation_single_port_keep_trial)

        b.submitTransferButton.setUltraSafeOnClickListener {
            // The port is requested again before the navigation, and the in-progress screen then
            // reacts to whatever processingPortInStatus holds when its observer attaches.
            model.startPortIn()
            findNavController().navigateSafe(SingleSimPortResolutionFragmentDirections.actionSingleSimPortInProcessFragment())
        }
        b.activateNewNumberButton.setUltraSafeOnClickListener {
            // The stored port-in data is cleared before the pop, and passing false keeps the
            // dashboard destination on the stack.
            model.clearPortInDataFromStorage()
            findNavController().popBackStackSafe(R.id.lightDashboardActivationFragment, false)
        }
    }
}
