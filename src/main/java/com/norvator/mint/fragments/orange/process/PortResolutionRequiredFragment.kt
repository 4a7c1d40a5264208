/*
 * Fills the same error layout as PortErrorFragment with the resolution wording and all three
 * buttons, taking the reason from the activity-scoped ActivationViewModel or a default string.
 * Each button leaves differently: updating details clears doubleCheckPortInDetails and opens the
 * carrier details, resubmitting calls startPortIn and pops this screen, and a new number clears
 * the stored port-in data before opening number selection.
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
 * The transfer waits on the user: the other carrier needs something settled first (its reason, e.g. a port-out
 * lock). The user fixes it with that carrier and sends the details again, or takes a new number instead.
 */
class PortResolutionRequiredFragment : ActivationBaseFragment() {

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
        b.titleText.text = getString(R.string.activation_port_resolution_title)
        // With no reason in the model the generic reason string shows, as on the error screen.
        b.reasonText.text = model.processingPortInErrorReason.value ?: getString(R.string.activation_port_error_reason)
        b.resolutionText.text = getString(R.string.activation_port_resolution_text)
        b.updateDetailsButton.text = getString(R.string.activation_port_update_details)
        b.submitTransferButton.text = getString(R.string.activation_port_submit_again)
        b.activateNewNumberButton.text = getString(R.string.activation_port_new_number)

        b.updateDetailsButton.setUltraSafeOnClickListener {
            // The flag is written before navigating, so it is already false when the carrier
            // details screen opens.
            model.doubleCheckPortInDetails = false
            findNavController().navigateSafe(PortResolutionRequiredFragmentDirections.actionOrangeCarrierDetailsFragment())
        }
        b.submitTransferButton.setUltraSafeOnClickListener {
            // The port-in is restarted first, then this screen is popped rather than a new one
            // opened, returning to whatever screen lies beneath it on the back stack.
            model.startPortIn()
            findNavController().popBackStack()
        }
        b.activateNewNumberButton.setUltraSafeOnClickListener {
            // Clearing comes first, so no port-in data remain when number selection opens.
            model.clearPortInDataFromStorage()
            findNavController().navigateSafe(PortResolutionRequiredFragmentDirections.actionOrangeNumberSelectionFragment())
        }
    }
}
