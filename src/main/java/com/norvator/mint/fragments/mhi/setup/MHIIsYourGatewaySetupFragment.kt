/*
 * Asks whether the gateway is already set up. The primary button moves on to the QR code scanning
 * illustration, and the secondary button opens the placement video with the ideal-location video
 * type. Unlike the other setup screens, this one adjusts the host activity in onViewCreated
 * instead of onResume. As a result, the bottom navigation is hidden when the view is built but not
 * again on a later resume that does not create a new view.
 */
package com.norvator.mint.fragments.mhi.setup

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.navigation.fragment.findNavController
import com.norvator.mint.MainActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.MintBaseFragment
import com.norvator.mint.databinding.FragmentMhiSetupViewBinding
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.fragments.manage_plan.popBackStackSafe
import com.norvator.mint.viewmodels.mhi_device_mgmt.MHISetupVideoType

class MHIIsYourGatewaySetupFragment : MintBaseFragment() {

    /**
     * Set in onCreateView and read through getBinding, which throws IllegalStateException while it
     * is still null.
     */
    private var binding: FragmentMhiSetupViewBinding? = null

    private fun getBinding(): FragmentMhiSetupViewBinding {
        return binding ?: throw IllegalStateException(getString(R.string.errorBinding))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        requireActivity().apply {
            window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
            )
        }
        binding = FragmentMhiSetupViewBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // The casts to MainActivity throw unless that activity hosts the fragment.
        super.onViewCreated(view, savedInstanceState)
        (activity as MainActivity).navigation.visibility = View.GONE
        (activity as MainActivity).setMainStatusBarColor()
        // Runs only on API 30 and later, where setDecorFitsSystemWindows is available.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().window.setDecorFitsSystemWindows(true)
        }
        getBinding().apply {
            primaryButton.setOnClickListener(::navigateToScanQrCode)
            secondaryButton.setOnClickListener(::navigateToPlacementVideo)
            backButton.setOnClickListener(::goBack)

            image.setImageResource(R.drawable.mhi_upgrade_device)

            // The toolbar's right button stays hidden, so the text set on the next line does not
            // show; only the primary, secondary and back buttons are active.
            toolbarRightButton.visibility = View.GONE
            toolbarRightButton.text = resources.getText(R.string.is_your_gateway_tertiary_button)
            collapsingToolbarLayout.title = resources.getText(R.string.is_your_gateway_setup_title)
            descriptionLabel.text = resources.getText(R.string.is_your_gateway_setup_description)
            primaryButton.text = resources.getText(R.string.is_your_gateway_primary_button)
            secondaryButton.text = resources.getText(R.string.is_your_gateway_secondary_button)
            tertiaryButton.visibility = View.GONE
        }
    }

    private fun navigateToScanQrCode(view: View) {
        findNavController().navigateSafe(MHIIsYourGatewaySetupFragmentDirections.actionScanQRCodeIllustrationFragment())
    }

    private fun navigateToPlacementVideo(view: View) {
        // Passes the value of MHISetupVideoType.idealLocation as the argument of the generated
        // placement-video action.
        findNavController().navigateSafe(
            MHIIsYourGatewaySetupFragmentDirections.actionPlacementVideoFragment(
                MHISetupVideoType.idealLocation.value
            )
        )
    }

    private fun goBack(view: View) {
        findNavController().popBackStackSafe()
    }
    override fun reloadData() {
    }
}
