/*
 * Offers two choices, a forgotten password or a forgotten username, kept in forgotPassword, with a
 * Continue button that stays disabled until one is picked. pick keeps the field, the two rows'
 * selected states and the button in step, and it runs once at view creation to restore them.
 * Continue navigates to the picked flow, then logs the tap with the new destination's label and
 * this screen's name. The back arrow pops the stack and logs the same way.
 */
package com.norvator.mint.fragments.login.login_help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.fragment.findNavController
import com.norvator.mint.MainActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.MintBaseFragment
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.databinding.FragmentHelpNeededBinding
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.fragments.manage_plan.popBackStackSafe
import com.norvator.mint.tracking.LoginEventTracker

/** The sign-in help: a forgotten password or a forgotten username; Continue opens the one picked. */
class LoginHelpNeededFragment : MintBaseFragment() {

    private var _binding: FragmentHelpNeededBinding? = null
    /**
     * Reading binding outside the view's lifetime throws IllegalStateException with the
     * errorBinding message.
     */
    private val binding get() = _binding ?: error(getString(R.string.errorBinding))

    /** true: password, false: username, null: nothing picked yet. */
    private var forgotPassword: Boolean? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentHelpNeededBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views; forgotPassword stays with the fragment.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as MainActivity).setMainStatusBarColor()
        // Read before any navigation, because the tracking calls below read currentDestination
        // after navigating and still need this screen's label.
        val screenName = findNavController().currentDestination?.label.toString()

        binding.collapsingToolbarLayout.title = getString(R.string.login_help_needed_title)
        binding.collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.ExpandedAppBar)
        binding.collapsingToolbarLayout.setExpandedTitleTypeface(ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold))
        binding.collapsingToolbarLayout.setCollapsedTitleTypeface(ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold))
        binding.forgotPasswordLabel.text = getString(R.string.login_help_forgot_password)
        binding.forgotUsernameLabel.text = getString(R.string.login_help_forgot_username)

        binding.forgotPasswordLayout.setUltraSafeOnClickListener { pick(true) }
        binding.forgotUsernameLayout.setUltraSafeOnClickListener { pick(false) }
        // forgotPassword outlives the view, so re-applying it here restores the pick after the
        // view is recreated. On first creation it is null, and Continue starts disabled.
        pick(forgotPassword)

        binding.buttonContinue.setUltraSafeOnClickListener {
            // The null branch returns from the listener only, so a tap with nothing picked neither
            // navigates nor logs. This backs up the disabled button.
            val action = when (forgotPassword) {
                true -> LoginHelpNeededFragmentDirections.actionLoginHelpForgotPassword()
                false -> LoginHelpNeededFragmentDirections.actionLoginUsernameEmailFragment()
                null -> return@setUltraSafeOnClickListener
            }
            findNavController().navigateSafe(action)
            // Logged after navigating, so the current destination is the screen just opened,
            // paired with screenName as the one left.
            LoginEventTracker.instance.elementTappedEvent(
                binding.buttonContinue.text.toString(), resources.getResourceName(binding.buttonContinue.id),
                findNavController().currentDestination?.label.toString(), screenName
            )
        }
        binding.helpNeededBackButton.setUltraSafeOnClickListener {
            findNavController().popBackStackSafe()
            // Sent after the pop, so the destination label is the screen returned to.
            LoginEventTracker.instance.arrowTappedEvent(
                resources.getResourceName(it.id), findNavController().currentDestination?.label.toString(), screenName
            )
        }
    }

    private fun pick(password: Boolean?) {
        forgotPassword = password
        // Example: pick(true) selects the password row, deselects the username row and enables
        // Continue; pick(null) deselects both and disables Continue.
        binding.forgotPasswordLayout.isSelected = password == true
        binding.forgotUsernameLayout.isSelected = password == false
        binding.buttonContinue.isEnabled = password != null
    }

    /**
     * Nothing on this screen is loaded, so there is nothing to reload.
     */
    override fun reloadData() {}
}
