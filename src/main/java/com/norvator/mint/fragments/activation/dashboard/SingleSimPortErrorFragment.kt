/*
 * Shows why the port-in onto the trial line failed, using the shared model's reason or a generic
 * one, and logs the shown text as viewed. One button sets isPortInFlow and opens the
 * transfer-number screen so the details can be edited. The other clears the stored port-in data
 * and pops back to the trial dashboard.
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
import com.norvator.mint.databinding.FragmentSingleSimPortErrorBinding
import com.norvator.mint.fragments.activation.ActivationBaseFragment
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.fragments.manage_plan.popBackStackSafe
import com.norvator.mint.viewmodels.activation.ActivationViewModel

/**
 * The other carrier refused the transfer onto the trial line, with its reason. The user checks the number and
 * details again, or keeps the trial number.
 */
class SingleSimPortErrorFragment : ActivationBaseFragment() {

    /**
     * This is non-null only between onCreateView and onDestroyView.
     */
    private var binding: FragmentSingleSimPortErrorBinding? = null

    override fun reloadData() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentSingleSimPortErrorBinding.inflate(inflater, container, false)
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
        b.titleText.text = getString(R.string.activation_port_error_title)
        // The reason held in the model is shown when present; otherwise a generic reason string is
        // shown.
        b.descriptionText.text = model.processingPortInErrorReason.value ?: getString(R.string.activation_port_error_reason)
        b.resolutionText.text = getString(R.string.activation_single_port_error_resolution)
        // A missing msisdn is formatted as an empty string, so the sentence is still built.
        b.trialNumberText.text = getString(R.string.activation_single_port_trial_number, MintHelper.formatPhoneNumber(model.msisdn.value ?: ""))
        b.submitTransferButton.text = getString(R.string.activation_port_update_details)
        b.activateNewNumberButton.text = getString(R.string.activation_single_port_keep_trial)
        // This runs after the text is set, so logErrorViewed receives exactly what the user sees,
        // whether that is the model's reason or the fallback.
        logErrorViewed(b.descriptionText.text)

        b.submitTransferButton.setUltraSafeOnClickListener {
            // The flag is set before navigating, so its value is already in the shared model when
            // the next screen is created.
            model.isPortInFlow.value = true
            findNavController().navigateSafe(SingleSimPortErrorFragmentDirections.actionOrangeTransferNumberFragment())
        }
        b.activateNewNumberButton.setUltraSafeOnClickListener {
            // The data is cleared before popping, so the dashboard is reached with no stored
            // port-in data left.
            model.clearPortInDataFromStorage()
            // With inclusive false, the dashboard stays on the stack and becomes the top entry.
            findNavController().popBackStackSafe(R.id.lightDashboardActivationFragment, false)
        }
    }
}
