/*
 * Shows the confirmation screen after a username request for an email has succeeded, with one
 * continue button that leads on to the login screen. onCreateView inflates the binding, and
 * onViewCreated gets the activity-scoped view model and wires the button. The button clears the
 * two result flags the email screen observes, navigates, and then logs the tap. onResume makes the
 * root view focusable so that the back key's release reaches the view's key listener.
 */
package com.norvator.mint.fragments.login.login_help

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.norvator.mint.MainActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.MintBaseFragment
import com.norvator.mint.databinding.FragmentLoginHelpUsernameEmailCompleteBinding
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.tracking.LoginEventTracker
import com.norvator.mint.viewmodels.MainActivityViewModel

class LoginHelpUsernameEmailCompleteFragment : MintBaseFragment() {
    private lateinit var mainViewModel: MainActivityViewModel
    private var _binding: FragmentLoginHelpUsernameEmailCompleteBinding? = null
    /**
     * Throws when read before onCreateView has set _binding.
     */
    val binding
        get() = _binding
            ?: throw IllegalStateException(getString(R.string.errorBinding))


    override fun reloadData() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding =
            FragmentLoginHelpUsernameEmailCompleteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // request focus on view in fragment to help back button event when user is on fragment
        requireView().isFocusableInTouchMode = true
        // The key listener below only receives events while this view holds focus, which is why
        // focus is requested first.
        requireView().requestFocus()

        // listen for back key event from the fragment's view
        requireView().setOnKeyListener { view, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                // Returning true consumes only the back key's release (ACTION_UP); the press
                // (ACTION_DOWN) and every other key fall through with false.
                true
            } else false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model is scoped to the activity, so this is the same instance whose flags
        // LoginHelpUsernameEmailFragment observes.
        mainViewModel = ViewModelProvider(requireActivity())[MainActivityViewModel::class.java]

        (activity as MainActivity).setDarkStatusBarColor()

        // make layout animate smoothly when the content view's size changes
        val layoutTransition = LayoutTransition().apply {
            enableTransitionType(LayoutTransition.CHANGING)
        }
        binding.contentView.layoutTransition = layoutTransition


        binding.buttonContinue.setOnClickListener {
            // Both flags are reset before navigating because the email screen navigates whenever
            // either one is true, and LiveData hands its last value to any observer that starts
            // again.
            mainViewModel.isEmailUsernameComplete.value = null
            mainViewModel.doesEmailHaveMultipleAccounts.value = null

            // The label is captured before navigating, so entranceField names this screen while
            // the tracking call below reads the new destination's label; a null label becomes the
            // text "null".
            val currentDestination = findNavController().currentDestination
            val entranceField = "${currentDestination?.label}"
            findNavController().navigateSafe(
                LoginHelpUsernameEmailCompleteFragmentDirections.actionWirelessMHILoginFragment()
            )
            //Tracking
            LoginEventTracker.getInstance().elementTappedEvent(
                binding.buttonContinue.text.toString(),
                resources.getResourceName(it.id),
                "${findNavController().currentDestination?.label}",
                entranceField
            )

        }
    }

}
