/*
 * Shows that the port-in onto the trial line was canceled, together with the trial number held in
 * the shared ActivationViewModel. Retry calls startPortIn on that model and opens the in-process
 * screen. Continue pops back to the trial dashboard and keeps it on the stack.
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
import com.norvator.mint.databinding.FragmentSingleSimPortCanceledBinding
import com.norvator.mint.fragments.activation.ActivationBaseFragment
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.fragments.manage_plan.popBackStackSafe
import com.norvator.mint.viewmodels.activation.ActivationViewModel

/**
 * The other carrier canceled the transfer: the line keeps its trial number. Retry sends the transfer again with
 * the same details; Continue goes back to the trial dashboard.
 */
class SingleSimPortCanceledFragment : ActivationBaseFragment() {

    /**
     * This is non-null only between onCreateView and onDestroyView.
     */
    private var binding: FragmentSingleSimPortCanceledBinding? = null

    override fun reloadData() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentSingleSimPortCanceledBinding.inflate(inflater, container, false)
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
        b.titleText.text = getString(R.string.activation_single_port_canceled_title)
        b.statusText.text = getString(R.string.activation_single_port_canceled_status)
        b.descriptionText.text = getString(R.string.activation_single_port_canceled_text)
        // A missing msisdn passes an empty string to formatPhoneNumber, so the sentence is still
        // built when there is no number.
        b.trialNumberText.text = getString(R.string.activation_single_port_trial_number, MintHelper.formatPhoneNumber(model.msisdn.value ?: ""))
        b.retryButton.text = getString(R.string.activation_port_submit_again)
        b.continueButton.text = getString(R.string.activation_continue)
        b.retryButton.setUltraSafeOnClickListener {
            // startPortIn is called before navigating, so the in-process screen opens after the
            // request has been asked for.
            model.startPortIn()
            findNavController().navigateSafe(SingleSimPortCanceledFragmentDirections.actionSingleSimPortInProcessFragment())
        }
        b.continueButton.setUltraSafeOnClickListener {
            // With inclusive false, the dashboard stays on the stack and every entry above it is
            // removed, this screen included.
            findNavController().popBackStackSafe(R.id.lightDashboardActivationFragment, false)
        }
    }
}
