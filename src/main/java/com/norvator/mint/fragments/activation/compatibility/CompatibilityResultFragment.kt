/*
 * Reads the finished compatibility answer from the shared ActivationViewModel and shows whether
 * the device works, with 5G or 4G wording when it does. The device name falls back from the
 * answer's name, to the chosen model's name, to the typed IMEI. Both exit buttons pop the back
 * stack to a fixed screen instead of stepping back once.
 */
package com.norvator.mint.fragments.activation.compatibility

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.norvator.mint.ActivationActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.MintBaseFragment
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.databinding.FragmentOrderDeviceCompatibilityResultBinding
import com.norvator.mint.fragments.manage_plan.popBackStackSafe
import com.norvator.mint.viewmodels.activation.ActivationViewModel

/**
 * Whether the phone works on the network (and on 5G); "Check another phone" goes back to the choice of how to
 * identify it, Done back to where the check started.
 */
class CompatibilityResultFragment : MintBaseFragment() {

    private var binding: FragmentOrderDeviceCompatibilityResultBinding? = null

    override fun reloadData() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentOrderDeviceCompatibilityResultBinding.inflate(inflater, container, false)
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
        // The answer is read once when the view is built and is not observed. A missing answer or
        // device counts as not compatible.
        val device = model.compatibility.value?.device
        // Only the exact string COMPATIBLE passes. Any other value, or null, leads to the
        // not-compatible title and text.
        val compatible = device?.compatibility == "COMPATIBLE"
        b.deviceResultTitleLabel.text = getString(
            if (compatible) R.string.activation_compatibility_result_ok else R.string.activation_compatibility_result_not_ok
        )
        b.deviceResultDescriptionLabel.text = getString(
            when {
                !compatible -> R.string.activation_compatibility_result_not_ok_text
                // The 5G flag is consulted only for a compatible device; a null or false flag
                // selects the 4G text.
                device?.compatibility5G == true -> R.string.activation_compatibility_result_5g
                else -> R.string.activation_compatibility_result_4g
            }
        )
        b.deviceResultModelTitle.text = getString(R.string.activation_compatibility_model_label)
        // Example: an IMEI check whose answer has no name and that has no chosen model shows the
        // IMEI itself. If all three are null, the TextView shows nothing.
        b.deviceResultModelValue.text = device?.name ?: model.compatibilityModel.value?.name ?: model.compatibilityImei.value
        b.deviceResultAuxLabel.text = ""
        b.deviceResultModelButton.text = getString(R.string.activation_compatibility_result_other)
        b.deviceResultContinueButton.text = getString(R.string.activation_compatibility_result_done)
        b.deviceResultSkipButton.visibility = View.GONE
        b.deviceResultModelButton.setUltraSafeOnClickListener {
            // With inclusive false, this pops down to the device selection screen and keeps it on
            // the stack, so the user picks a phone again.
            findNavController().popBackStackSafe(R.id.compatibilityDeviceSelectionFragment, false)
        }
        b.deviceResultContinueButton.setUltraSafeOnClickListener {
            // With inclusive true, the intro is removed as well, which leaves on top whatever
            // screen opened the check.
            findNavController().popBackStackSafe(R.id.compatibilityIntroFragment, true)
        }
        b.deviceResultBackButton.setUltraSafeOnClickListener { findNavController().popBackStackSafe() }
    }
}
