/*
 * Fills a shared setup-view layout with the network signal screen's image, title, description and
 * a single Next button. Next opens the placement video with the goodSpot video type, and Back pops
 * the navigation stack. The binding is assigned in onCreateView and read through requireBinding
 * afterwards. Each onResume hides the activity's navigation view again, so it stays hidden on
 * return to this screen.
 */
package com.norvator.mint.fragments.mhi.setup

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.norvator.mint.MainActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.MintBaseFragment
import com.norvator.mint.databinding.FragmentMhiSetupViewBinding
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.fragments.manage_plan.popBackStackSafe
import com.norvator.mint.viewmodels.mhi_device_mgmt.MHISetupVideoType

class MHINetworkSignalStrengthFragment : MintBaseFragment() {

    @JvmField
    var binding: FragmentMhiSetupViewBinding? = null

    /**
     * Throws with the errorBinding message while binding is still null, for example before
     * onCreateView has run.
     */
    private fun requireBinding(): FragmentMhiSetupViewBinding {
        return binding
            ?: throw IllegalStateException(getString(R.string.errorBinding))
    }

    override fun reloadData() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Keeps the soft keyboard hidden on entry and pans the window rather than resizing it.
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )

        binding = FragmentMhiSetupViewBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onResume() {
        super.onResume()
        (activity as MainActivity).navigation.isVisible = false
        (activity as MainActivity).setMainStatusBarColor()
        // setDecorFitsSystemWindows exists only from API 30, so older devices skip this call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().window.setDecorFitsSystemWindows(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireBinding().primaryButton.setOnClickListener { navigateToPlacementVideo(it) }
        requireBinding().backButton.setOnClickListener { navigateBack(it) }
        requireBinding().image.setImageResource(R.drawable.mhi_network_signal)
        requireBinding().collapsingToolbarLayout.title =
            resources.getText(R.string.network_signal_title)
        requireBinding().descriptionLabel.text =
            resources.getText(R.string.network_signal_description)
        requireBinding().primaryButton.text = resources.getText(R.string.next_button)
        // The layout offers three buttons, but this screen uses only the primary one.
        requireBinding().secondaryButton.isVisible = false
        requireBinding().tertiaryButton.isVisible = false
    }

    private fun navigateToPlacementVideo(@Suppress("UNUSED_PARAMETER") view: View) {
        // The video type's value is passed as the navigation action argument.
        val directions = MHINetworkSignalStrengthFragmentDirections
            .actionPlacementVideoFragment(MHISetupVideoType.goodSpot.value)
        findNavController().navigateSafe(directions)
    }

    private fun navigateBack(@Suppress("UNUSED_PARAMETER") view: View) {
        findNavController().popBackStackSafe()
    }
}
