/*
 * Shows an illustrated introduction to QR scanning in the shared setup layout, before the camera
 * screen opens. onViewCreated wires the buttons and then fills in the image and texts. It also
 * shows a right toolbar button that opens an explanatory bottom sheet. The primary button opens
 * the QR scanner, the tertiary button goes to admin password entry, and back pops the screen.
 * onResume hides the activity's bottom navigation each time the screen becomes active.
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

class MHIScanQRCodeIllustrationFragment : MintBaseFragment() {
    private var binding: FragmentMhiSetupViewBinding? = null

    /**
     * Throws IllegalStateException, with its message taken from a string resource, if the binding
     * is read while it is null.
     */
    private val getBinding get() = binding ?: throw IllegalStateException(getString(R.string.errorBinding))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Sets pan mode and a hidden keyboard for this screen.
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
        )
        binding = FragmentMhiSetupViewBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    /**
     * Left empty because the screen content is static.
     */
    override fun reloadData() {

    }

    /**
     * Reapplied on every resume, so the hidden navigation and status bar color survive returning
     * from the scanner or the bottom sheet. The cast throws if the host is not MainActivity.
     */
    override fun onResume() {
        super.onResume()
        (activity as MainActivity).navigation.visibility = View.GONE
        (activity as MainActivity).setMainStatusBarColor()

        // Guarded because setDecorFitsSystemWindows requires API 30 (R) or higher.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().window.setDecorFitsSystemWindows(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getBinding.toolbarRightButton.setOnClickListener { onToolbarRightButtonClicked(it) }

        getBinding.backButton.setOnClickListener { onBackButtonClicked(it) }

        getBinding.primaryButton.setOnClickListener { onPrimaryButtonClicked(it) }

        getBinding.tertiaryButton.setOnClickListener { onTertiaryButtonClicked(it) }

        // This screen explicitly makes the right toolbar button visible and gives it a label.
        getBinding.toolbarRightButton.visibility = View.VISIBLE
        getBinding.toolbarRightButton.text = resources.getText(R.string.scan_qr_code_illustration_tertiary_button)
        getBinding.image.setImageResource(R.drawable.mhi_scan_qr_code)
        getBinding.collapsingToolbarLayout.title = resources.getText(R.string.scan_qr_code_illustration_title)
        getBinding.descriptionLabel.text = resources.getText(R.string.scan_qr_code_illustration_description)
        getBinding.primaryButton.text = resources.getText(R.string.scan_qr_code_illustration_primary_button)
        getBinding.tertiaryButton.text = resources.getText(R.string.scan_qr_code_illustration_secondary_button)
        // The secondary button of the shared layout is hidden here and never gets a listener.
        getBinding.secondaryButton.visibility = View.GONE
    }

    private fun onToolbarRightButtonClicked(view: View) {
        // Each click creates a new bottom sheet. It is shown through childFragmentManager, so it
        // belongs to this fragment rather than to the activity.
        val bottomSheetFragment = MHIWhatsQRCodeBottomSheetFragment()
        bottomSheetFragment.show(childFragmentManager, "TAG")
    }

    private fun onBackButtonClicked(view: View) {
        popBackStackSafe(findNavController())
    }

    private fun onPrimaryButtonClicked(view: View) {
        navigateSafe(findNavController(), MHIScanQRCodeIllustrationFragmentDirections.actionScanQRCodeScannerFragment())
    }

    private fun onTertiaryButtonClicked(view: View) {
        navigateSafe(findNavController(), MHIScanQRCodeIllustrationFragmentDirections.actionMhiEnterAdminPassword())
    }
}
