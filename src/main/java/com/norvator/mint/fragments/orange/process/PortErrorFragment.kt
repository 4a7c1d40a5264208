/*
 * Fills the error layout for a refused transfer from string resources and the activity-scoped
 * ActivationViewModel, then records the shown reason with logErrorViewed. The layout's resend
 * button stays hidden here. Updating the details opens the transfer-number form without touching
 * the stored port-in data, while choosing a new number clears that data before opening number
 * selection.
 */
package com.norvator.mint.fragments.orange.process

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.norvator.mint.ActivationActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.databinding.FragmentOrangeTransferNumberActivationErrorBinding
import com.norvator.mint.fragments.activation.ActivationBaseFragment
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.viewmodels.activation.ActivationViewModel

/**
 * The other carrier refused the transfer, with its reason. The user can check the number and details again or
 * activate with a new number instead.
 */
class PortErrorFragment : ActivationBaseFragment() {

    private var binding: FragmentOrangeTransferNumberActivationErrorBinding? = null

    override fun reloadData() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentOrangeTransferNumberActivationErrorBinding.inflate(inflater, container, false)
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
        // A null processingPortInErrorReason falls back to the generic reason string.
        b.reasonText.text = model.processingPortInErrorReason.value ?: getString(R.string.activation_port_error_reason)
        b.resolutionText.text = getString(R.string.activation_port_error_resolution)
        b.updateDetailsButton.text = getString(R.string.activation_port_update_details)
        // PortResolutionRequiredFragment shows this button with the same layout; this screen
        // offers no resend.
        b.submitTransferButton.visibility = View.GONE
        b.activateNewNumberButton.text = getString(R.string.activation_port_new_number)
        // Reads the text back from the view, so the fallback reason is what gets logged when the
        // model had none.
        logErrorViewed(b.reasonText.text)

        b.updateDetailsButton.setUltraSafeOnClickListener {
            findNavController().navigateSafe(PortErrorFragmentDirections.actionOrangeTransferNumberFragment())
        }
        b.activateNewNumberButton.setUltraSafeOnClickListener {
            // Cleared before navigating, so the port-in data are gone by the time number selection
            // opens.
            model.clearPortInDataFromStorage()
            findNavController().navigateSafe(PortErrorFragmentDirections.actionOrangeNumberSelectionFragment())
        }
    }
}
