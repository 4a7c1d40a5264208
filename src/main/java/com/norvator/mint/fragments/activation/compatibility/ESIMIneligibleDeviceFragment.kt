/*
 * Tells the user that this phone cannot take an eSIM and names it by Build.MODEL. It offers a link
 * handled by the activation activity and a close button that steps back once.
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
import com.norvator.mint.databinding.FragmentEsimIneligibleDeviceBinding
import com.norvator.mint.fragments.manage_plan.popBackStackSafe

/** The SIM is an eSIM but this phone can't take one; the list of eSIM phones opens from here. */
class ESIMIneligibleDeviceFragment : MintBaseFragment() {

    private var binding: FragmentEsimIneligibleDeviceBinding? = null

    override fun reloadData() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentEsimIneligibleDeviceBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The activity is cast once and kept because the link's click handler needs it later. The
        // cast throws if the fragment is hosted by any other activity.
        val activity = activity as ActivationActivity
        activity.setMainStatusBarColor()
        val b = binding ?: return
        b.titleText.text = getString(R.string.activation_esim_ineligible_title)
        b.subtitleText.text = getString(R.string.activation_esim_ineligible_text)
        // Build.MODEL is the model string the running device reports about itself; it is not a
        // model the user chose.
        b.deviceText.text = android.os.Build.MODEL
        b.warningText.text = getString(R.string.activation_esim_ineligible_warning)
        b.clickHereText.text = getString(R.string.activation_esim_ineligible_link)
        // The click calls openESimCompatibility on the activity captured above, not on a fresh
        // lookup.
        b.clickHereText.setUltraSafeOnClickListener { activity.openESimCompatibility() }
        b.closeButton.setUltraSafeOnClickListener { findNavController().popBackStackSafe() }
    }
}
