/*
 * Shows a setup step for entering admin details manually, with a button that opens this app's
 * system settings page and a button that moves on to the admin password step. onCreateView sets
 * the window's keyboard behaviour and inflates the shared setup layout. onViewCreated fills that
 * layout with this screen's image, texts and click handlers, and onResume hides the host's bottom
 * navigation each time the screen comes back to the front. The binding field is shared by these
 * methods: it is set in onCreateView, read through getBinding and cleared in onDestroyView, so
 * getBinding works only while the view exists.
 */
package com.norvator.mint.fragments.mhi.setup

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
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

class MHIEnterAdminDetailsManuallyFragment : MintBaseFragment() {

    /**
     * Null before onCreateView and after onDestroyView, because the fragment can outlive its view
     * and must not hold on to the old view tree.
     */
    private var binding: FragmentMhiSetupViewBinding? = null

    /**
     * Throws IllegalStateException with the errorBinding string when called outside the view's
     * lifetime.
     */
    fun getBinding(): FragmentMhiSetupViewBinding {
        return binding ?: throw IllegalStateException(getString(R.string.errorBinding))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This mode is set on the activity's whole window, so the keyboard stays hidden on entry
        // and the window pans instead of resizing; nothing here restores the earlier mode when the
        // screen is left.
        requireActivity().apply {
            window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
            )
        }
        binding = FragmentMhiSetupViewBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onResume() {
        // The casts below throw ClassCastException unless MainActivity hosts this fragment.
        // Running this in onResume hides the navigation bar again each time the user returns, for
        // example from the Settings app.
        super.onResume()
        (activity as MainActivity).navigation.visibility = View.GONE
        (activity as MainActivity).setMainStatusBarColor()
        // setDecorFitsSystemWindows exists only from API 30, so older devices keep the default
        // layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().window.setDecorFitsSystemWindows(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding().apply {
            primaryButton.setOnClickListener(::openAppSettings)
            tertiaryButton.setOnClickListener(::navigateToAdminPassword)
            secondaryButton.setOnClickListener(::ignoreClick)
            backButton.setOnClickListener(::goBack)

            image.setImageResource(R.drawable.mhi_enter_details)

            collapsingToolbarLayout.title = resources.getText(R.string.enter_details_manually_title)
            descriptionLabel.text = resources.getText(R.string.enter_details_manually_description)
            primaryButton.text = "Go to Settings"
            tertiaryButton.text = resources.getText(R.string.enter_details_manually_primary_button)
            // Other setup screens reuse this layout, so the secondary button is hidden here and
            // the tertiary button is shown explicitly.
            secondaryButton.visibility = View.GONE
            tertiaryButton.visibility = View.VISIBLE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun openAppSettings(view: View) {
        try {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                // Builds a "package:<this app's package>" URI, which the details-settings action
                // needs in order to open this app's own page.
                data = Uri.fromParts("package", requireActivity().packageName, null)
            }
            // If no activity handles the intent, the ActivityNotFoundException is caught and the
            // tap has no effect.
            startActivity(intent)
        } catch (e: ActivityNotFoundException) { }
    }

    private fun navigateToAdminPassword(view: View) {
        findNavController().navigateSafe(MHIEnterAdminDetailsManuallyFragmentDirections.actionMhiEnterAdminPassword())
    }

    private fun ignoreClick(view: View) {
        // Do nothing
    }

    private fun goBack(view: View) {
        findNavController().popBackStackSafe()
    }

    override fun reloadData() {
    }
}
