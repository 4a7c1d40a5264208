/*
 * Shows the introduction to the device compatibility check and sets its texts from string
 * resources. Continue moves on to choosing how the phone is identified, while skip and back both
 * leave by popping the back stack. The binding exists only while the view does: it is set in
 * onCreateView, read in onViewCreated, and cleared in onDestroyView.
 */
package com.norvator.mint.fragments.activation.compatibility

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.norvator.mint.ActivationActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.MintBaseFragment
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.databinding.FragmentOrderCompatibilityIntroBinding
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.fragments.manage_plan.popBackStackSafe

/** Introduces the device compatibility check: whether this phone works on the network. */
class CompatibilityIntroFragment : MintBaseFragment() {

    /**
     * Held only while the view exists, so destroyed views are not retained between onDestroyView
     * and the next onCreateView.
     */
    private var binding: FragmentOrderCompatibilityIntroBinding? = null

    /**
     * Empty, so nothing on this screen is refreshed when reloadData is called.
     */
    override fun reloadData() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentOrderCompatibilityIntroBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super.onDestroyView so nothing reaches the views once they are gone.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as ActivationActivity).setMainStatusBarColor()
        // Stops here if the binding has already been cleared, so none of the steps below run.
        val b = binding ?: return
        b.deviceOverviewTitleLabel.text = getString(R.string.activation_compatibility_intro_title)
        b.deviceOverviewDescriptionLabel.text = getString(R.string.activation_compatibility_intro_text)
        b.deviceOverviewAuxLabel.text = getString(R.string.activation_compatibility_intro_aux)
        b.deviceOverviewContinueButton.text = getString(R.string.activation_compatibility_intro_check)
        b.deviceOverviewSkipButton.text = getString(R.string.activation_compatibility_intro_skip)
        b.deviceOverviewContinueButton.setUltraSafeOnClickListener {
            // The only route forward from this screen.
            findNavController().navigateSafe(CompatibilityIntroFragmentDirections.actionCompatibilityDeviceSelectionFragment())
        }
        // Skip and back take the same action: they pop this screen without starting the check.
        b.deviceOverviewSkipButton.setUltraSafeOnClickListener { findNavController().popBackStackSafe() }
        b.deviceOverviewBackButton.setUltraSafeOnClickListener { findNavController().popBackStackSafe() }
    }
}
