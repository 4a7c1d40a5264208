/*
 * Shows the gateway connection error step of setup. Its primary button moves on to the power-on
 * timer step, and its tertiary button goes to manual connection. The work is split the same way as
 * on the other setup screens: onCreateView sets the keyboard mode and inflates the shared setup
 * layout, and onViewCreated wires the buttons and texts. onResume adjusts the host activity, and
 * onDestroyView clears the binding that getBinding reads.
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

class MHIGatewayConnectionErrorFragment : MintBaseFragment() {

    /**
     * Holds a value only between onCreateView and onDestroyView; getBinding throws outside that
     * span.
     */
    private var binding: FragmentMhiSetupViewBinding? = null

    private fun getBinding(): FragmentMhiSetupViewBinding {
        return binding ?: throw IllegalStateException(getString(R.string.errorBinding))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Set on the activity's window rather than on this view, so the hidden-keyboard and pan
        // behaviour stays in force after navigating away.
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
        // Needs a MainActivity host, since the casts below throw otherwise. This runs on every
        // resume, so the bottom navigation stays hidden when the user comes back from a later
        // step.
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
            tertiaryButton.setOnClickListener(::navigateToManualConnection)
            // The back button gets a listener but is set to GONE below, so the user leaves this
            // screen through the primary or tertiary button.
            backButton.setOnClickListener(::goBack)
            primaryButton.setOnClickListener(::navigateToPowerOnTimer)

            image.setImageResource(R.drawable.mhi_gateway_connection_error)
            collapsingToolbarLayout.title = resources.getText(R.string.gateway_connection_error_title)
            descriptionLabel.text = resources.getText(R.string.gateway_connection_error_description)
            primaryButton.text = resources.getText(R.string.gateway_connection_error_primary_button)
            // The secondary and back buttons of the shared layout are hidden; the tertiary button
            // keeps the visibility the layout gives it.
            secondaryButton.visibility = View.GONE
            backButton.visibility = View.GONE
            tertiaryButton.text = resources.getText(R.string.gateway_connection_error_tertiary_button)
        }
    }

    private fun navigateToManualConnection(view: View) {
        findNavController().navigateSafe(
            MHIGatewayConnectionErrorFragmentDirections.actionManualConnectionFragment()
        )
    }

    private fun goBack(view: View) {
        findNavController().popBackStackSafe()
    }

    private fun navigateToPowerOnTimer(view: View) {
        findNavController().navigateSafe(MHIGatewayConnectionErrorFragmentDirections.actionPowerOnTimer())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view tree, so any later getBinding call throws.
        binding = null
    }

    override fun reloadData() {
    }
}
