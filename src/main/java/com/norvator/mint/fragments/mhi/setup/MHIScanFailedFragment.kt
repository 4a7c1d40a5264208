/*
 * Shows the screen a user reaches after a QR code scan fails, using the shared setup layout that
 * the other setup screens also use. onCreateView inflates the layout, onViewCreated fills in the
 * failure image and texts and wires the buttons, and onResume reapplies the window and navigation
 * settings each time the screen returns. The primary button goes back to the QR scanner to retry.
 * The tertiary button leads to admin password entry instead. The back button pops this screen.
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

class MHIScanFailedFragment : MintBaseFragment() {
    private var binding: FragmentMhiSetupViewBinding? = null

    /**
     * Throws IllegalStateException, with its message taken from a string resource, if the binding
     * is read while it is null, for example before onCreateView has run.
     */
    private val getBinding get() = binding ?: throw IllegalStateException(getString(R.string.errorBinding))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Pans the window rather than resizing it, and keeps the soft keyboard hidden when this
        // screen opens.
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
        )
        binding = FragmentMhiSetupViewBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    /**
     * Left empty because this screen shows only fixed resources and has nothing to refresh.
     */
    override fun reloadData() {

    }

    /**
     * Runs on every return to the foreground, so the bottom navigation is hidden again after
     * coming back from another screen. The unchecked cast throws if the host activity is not
     * MainActivity.
     */
    override fun onResume() {
        super.onResume()
        (activity as MainActivity).navigation.visibility = View.GONE
        (activity as MainActivity).setMainStatusBarColor()

        // setDecorFitsSystemWindows exists only from API 30 (R), so it is guarded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().window.setDecorFitsSystemWindows(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getBinding.primaryButton.setOnClickListener { onPrimaryButtonClicked(it) }

        getBinding.backButton.setOnClickListener { onBackButtonClicked(it) }

        getBinding.tertiaryButton.setOnClickListener { onTertiaryButtonClicked(it) }

        getBinding.image.setImageResource(R.drawable.mhi_scan_failed)
        getBinding.collapsingToolbarLayout.title = resources.getText(R.string.scan_failed_title)
        getBinding.descriptionLabel.text = resources.getText(R.string.scan_failed_description)
        getBinding.primaryButton.text = resources.getText(R.string.scan_failed_primary_button)
        // The shared layout has three action buttons. This screen hides the secondary one and
        // attaches no listener to it.
        getBinding.secondaryButton.visibility = View.GONE
        getBinding.tertiaryButton.text = resources.getText(R.string.scan_failed_tertiary_button)
    }

    private fun onPrimaryButtonClicked(view: View) {
        navigateSafe(findNavController(), MHIScanFailedFragmentDirections.actionScanQRCodeScannerFragment())
    }

    private fun onBackButtonClicked(view: View) {
        popBackStackSafe(findNavController())
    }

    private fun onTertiaryButtonClicked(view: View) {
        navigateSafe(findNavController(), MHIScanFailedFragmentDirections.actionMhiEnterAdminPassword())
    }
}
