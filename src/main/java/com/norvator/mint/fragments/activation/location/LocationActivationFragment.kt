/*
 * Asks how the ZIP should be found, records the answer in isZipAutoDetection on the
 * activity-scoped ActivationViewModel, and then takes the ZIP action. Both buttons use the same
 * action and differ only in the flag they write. Close pops this screen, and the FAQ link stays
 * hidden here.
 */
package com.norvator.mint.fragments.activation.location

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.norvator.mint.ActivationActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.databinding.FragmentActivationLocationBinding
import com.norvator.mint.fragments.activation.ActivationBaseFragment
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.fragments.manage_plan.popBackStackSafe
import com.norvator.mint.viewmodels.activation.ActivationViewModel

/**
 * Asks where the phone will mostly be used: the line's number and coverage follow that ZIP. The user lets the app
 * find it from the location or types it; both go on to the ZIP screen.
 */
class LocationActivationFragment : ActivationBaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: FragmentActivationLocationBinding? = null
    /**
     * Throws with the errorBinding text when it is read outside the view's lifetime, instead of
     * returning null.
     */
    private val viewBinding: FragmentActivationLocationBinding
        get() = binding ?: throw IllegalStateException(getString(R.string.errorBinding))

    override fun reloadData() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentActivationLocationBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as ActivationActivity).setMainStatusBarColor()
        val model = ViewModelProvider(requireActivity())[ActivationViewModel::class.java]
        val b = viewBinding
        b.titleText.text = getString(R.string.activation_location_title)
        b.subtitleText.text = getString(R.string.activation_location_text)
        b.automaticZipRecognitionButton.text = getString(R.string.activation_location_automatic)
        b.manualZipButton.text = getString(R.string.activation_location_manual)
        b.faqText.visibility = View.GONE

        b.automaticZipRecognitionButton.setUltraSafeOnClickListener {
            // The flag is written before navigating, so it is already set when the ZIP screen
            // opens.
            model.isZipAutoDetection.value = true
            findNavController().navigateSafe(LocationActivationFragmentDirections.actionZipActivationFragment())
        }
        b.manualZipButton.setUltraSafeOnClickListener {
            model.isZipAutoDetection.value = false
            findNavController().navigateSafe(LocationActivationFragmentDirections.actionZipActivationFragment())
        }
        // Pops only this screen, back to wherever the location question was opened from.
        b.closeButton.setUltraSafeOnClickListener { findNavController().popBackStackSafe() }
    }
}
