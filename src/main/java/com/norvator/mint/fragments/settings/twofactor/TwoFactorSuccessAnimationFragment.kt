/*
 * Plays a one-time success animation after two-factor setup and then leaves. On view creation it
 * logs a completion tracking event and starts the animation; when the animation ends, it logs the
 * two-factor flag as enabled and pops this screen off the back stack. From onResume on, the root
 * view holds focus and passes key events to onKeyBackPressed, which swallows the release of the
 * back key. Views come from a binding that exists only between onCreateView and onDestroyView.
 */
package com.norvator.mint.fragments.settings.twofactor

import android.animation.Animator
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.airbnb.lottie.LottieAnimationView
import com.norvator.mint.R
import com.norvator.mint.baseFiles.MintBaseFragment
import com.norvator.mint.databinding.FragmentTwoFactorSuccessAnimationBinding
import com.norvator.mint.tracking.TrackingManager
import com.norvator.mint.viewmodels.MainActivityViewModel

class TwoFactorSuccessAnimationFragment : MintBaseFragment() {
    private var _binding: FragmentTwoFactorSuccessAnimationBinding? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Keeps the window from resizing or panning when the keyboard opens, and starts with the
        // keyboard hidden.
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
        )
        // Initialize the binding
        _binding = FragmentTwoFactorSuccessAnimationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // A view receives events through setOnKeyListener only while it has focus, so focus is
        // requested again on every resume.
        requireView().isFocusableInTouchMode = true
        requireView().requestFocus()
        requireView().setOnKeyListener { view, keyCode, event -> onKeyBackPressed(view, keyCode, event) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ViewModelProvider(requireActivity())[MainActivityViewModel::class.java]

        TrackingManager.getInstance().mfaAuthenticationComplete()

        successAnimation?.apply {
            // With no repeats the animation ends once, so the end callback below runs once per
            // play.
            repeatCount = 0 // 1. Ustawienie animacji na jednorazowe uruchomienie
            if (!isAnimating) {
                playAnimation() // Uruchom animację, jeśli nie jest odtwarzana
            }
        }
        // Only the end callback acts: it records the two-factor flag as true and returns to the
        // previous destination.
        successAnimation.addAnimatorListener(object : Animator.AnimatorListener {

            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                requireActivity().runOnUiThread {
                    TrackingManager.getInstance().mfaTwoFactorAuth(true)
                    findNavController().popBackStack()
                }
            }
        })


    }

    // Consumes the back key while the animation is shown
    private fun onKeyBackPressed(view: View?, keyCode: Int, event: KeyEvent): Boolean {
        // Returns true only for the release of the back key. The back key's press and every other
        // key return false and get default handling.
        if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {


            return true
        }

        return false
    }

    private val successAnimation: LottieAnimationView
        get() = binding.twoFactorSuccessAnimation

    /**
     * Throws IllegalStateException with a localized message when read before onCreateView or after
     * onDestroyView; successAnimation reads through it.
     */
    private val binding: FragmentTwoFactorSuccessAnimationBinding
        get() {
            if (_binding != null) {
                return this._binding!!
            } else {
                throw IllegalStateException(getString(R.string.errorBinding))
            }
        }

    override fun reloadData() {
        TODO("Not yet implemented")
    }

}
