/*
 * Shows the gateway restart error step of setup. Both the primary button and the back button pop
 * the navigation back stack, so either one returns to the screen that opened this step. The
 * binding follows the same lifecycle as on the other setup screens: it is inflated in
 * onCreateView, filled in onViewCreated and left null once the view is gone.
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
import com.norvator.mint.fragments.manage_plan.popBackStackSafe

class MHIGatewayRestartErrorFragment : MintBaseFragment() {

    /**
     * Non-null only while the view exists; getBinding throws IllegalStateException at any other
     * time.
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

    override fun onResume() {
        // The MainActivity casts throw if another activity hosts this fragment. Repeating this on
        // every resume keeps the bottom navigation hidden.
        super.onResume()
        (activity as MainActivity).navigation.visibility = View.GONE
        (activity as MainActivity).setMainStatusBarColor()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().window.setDecorFitsSystemWindows(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding().apply {
            tertiaryButton.setOnClickListener(::ignoreClick)
            backButton.setOnClickListener(::goBack)
            primaryButton.setOnClickListener(::returnToPreviousScreen)

            image.setImageResource(R.drawable.mhi_gateway_restarting_error)
            collapsingToolbarLayout.title = resources.getText(R.string.gateway_restart_error_title)
            descriptionLabel.text = resources.getText(R.string.gateway_restart_error_description)
            // Reuses the connection error screen's primary button string rather than a string
            // written for the restart error.
            primaryButton.text =
                resources.getText(R.string.gateway_connection_error_primary_button)
            secondaryButton.visibility = View.GONE
            tertiaryButton.text = resources.getText(R.string.gateway_restart_error_tertiary_button)
        }
    }

    private fun ignoreClick(view: View) {
    }

    private fun goBack(view: View) {
        findNavController().popBackStackSafe()
    }

    /**
     * Does the same thing as goBack, so the primary and back buttons both land on the previous
     * destination.
     */
    private fun returnToPreviousScreen(view: View) {
        findNavController().popBackStackSafe()
    }

    override fun reloadData() {
    }
}
