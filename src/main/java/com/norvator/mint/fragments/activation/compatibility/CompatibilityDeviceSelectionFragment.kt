/*
 * Lets the user choose how the phone is identified for the compatibility check, sending each
 * choice to its own destination. The ActivationViewModel is taken from the activity, so its
 * compatibility values are shared with the other steps of the flow. Each choice first clears the
 * identifier the other path would set, then navigates. The automatic path waits instead: it asks
 * the activity for the IMEI and navigates only once a usable value arrives in the view model. The
 * binding lives only between onCreateView and onDestroyView.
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
import com.norvator.mint.databinding.FragmentOrderCompatibilityDeviceInitialBinding
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.fragments.manage_plan.popBackStackSafe
import com.norvator.mint.viewmodels.activation.ActivationViewModel

/**
 * How the phone is identified: read automatically (offered only where the phone's IMEI can be read, see
 * ActivationActivity.shouldShowAutomaticDeviceOption), by its IMEI typed in, or by picking brand and model.
 */
class CompatibilityDeviceSelectionFragment : MintBaseFragment() {

    /**
     * Non-null only while the view exists; cleared in onDestroyView so the fragment does not keep
     * views it no longer shows.
     */
    private var binding: FragmentOrderCompatibilityDeviceInitialBinding? = null

    override fun reloadData() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentOrderCompatibilityDeviceInitialBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast requires this fragment to be hosted by ActivationActivity and throws otherwise.
        val activity = activity as ActivationActivity
        activity.setMainStatusBarColor()
        // Scoped to the activity, so the IMEI and model values set here are the same instance
        // later steps read.
        val model = ViewModelProvider(requireActivity())[ActivationViewModel::class.java]
        // Returns early if the view has already been torn down and the binding cleared.
        val b = binding ?: return
        b.titleText.text = getString(R.string.activation_compatibility_device_title)
        b.subtitleText.text = getString(R.string.activation_compatibility_device_text)
        b.checkAutomaticallyButton.text = getString(R.string.activation_compatibility_device_automatic)
        b.enterIMEIButton.text = getString(R.string.activation_compatibility_device_imei)
        b.manualSelectionButton.text = getString(R.string.activation_compatibility_device_manual)
        // Removed from the layout entirely, not just hidden, when the activity reports the
        // automatic option should not be offered.
        b.checkAutomaticallyButton.visibility = if (activity.shouldShowAutomaticDeviceOption()) View.VISIBLE else View.GONE

        b.checkAutomaticallyButton.setUltraSafeOnClickListener {
            // Cleared before requesting the IMEI, so an earlier value cannot trigger navigation as
            // soon as the observer is attached; the null delivered first is ignored.
            model.compatibilityImei.value = null
            activity.getImei()
            // Tied to the view lifecycle, so the observer stops when the view is destroyed.
            model.compatibilityImei.observe(viewLifecycleOwner) { imei ->
                if (imei != null && imei != "unsure") {
                    // Runs only for a non-null value other than the literal "unsure"; either of
                    // those leaves the user on this screen.
                    findNavController().navigateSafe(CompatibilityDeviceSelectionFragmentDirections.actionProcessCompatibilityFragment())
                }
            }
        }
        b.enterIMEIButton.setUltraSafeOnClickListener {
            // Drops any model picked earlier before moving to IMEI entry.
            model.compatibilityModel.value = null
            findNavController().navigateSafe(CompatibilityDeviceSelectionFragmentDirections.actionCompatibilityDeviceIMEIFragment())
        }
        b.manualSelectionButton.setUltraSafeOnClickListener {
            // Drops any IMEI from an earlier attempt before moving to the brand and model picker.
            model.compatibilityImei.value = null
            findNavController().navigateSafe(CompatibilityDeviceSelectionFragmentDirections.actionCompatibilityModelSelectionFragment())
        }
        b.closeButton.setUltraSafeOnClickListener { findNavController().popBackStackSafe() }
    }
}
