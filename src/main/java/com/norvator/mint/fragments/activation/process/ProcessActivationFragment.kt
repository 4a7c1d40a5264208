/*
 * Observes the processing status of the activity-scoped ActivationViewModel and redraws for each
 * value. A loader shows while it runs. SUCCESS shows a checkmark and the formatted new number,
 * then moves on to the password screen after a delay. On ERROR, the rejection flag picks between
 * the fraud screen and an error sheet followed by a pop. The handler posts on the main looper and
 * is emptied in onDestroyView together with the binding, so a pending jump cannot act on a dead
 * view.
 */
package com.norvator.mint.fragments.activation.process

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.norvator.mint.ActivationActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.ui_utils.MintHelper
import com.norvator.mint.databinding.FragmentProcessActivationBinding
import com.norvator.mint.fragments.activation.ActivationBaseFragment
import com.norvator.mint.fragments.activation.personal.PersonalActivationErrorBottomSheetFragment
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.fragments.manage_plan.popBackStackSafe
import com.norvator.mint.viewmodels.activation.ActivationViewModel
import com.norvator.mint.viewmodels.activation.LoadingStatus

/**
 * Shows the activation while the server gives the line its number, then the number (success) and goes on to the
 * password. A refusal by fraud protection opens its own screen; any other failure goes back with the reason.
 * Back is held while the activation runs.
 */
class ProcessActivationFragment : ActivationBaseFragment() {

    private var binding: FragmentProcessActivationBinding? = null
    /**
     * Throws with a resource message when read outside the onCreateView to onDestroyView window,
     * instead of a bare null dereference.
     */
    private val viewBinding: FragmentProcessActivationBinding
        get() = binding ?: throw IllegalStateException(getString(R.string.errorBinding))
    private val handler = Handler(Looper.getMainLooper())

    override fun reloadData() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentProcessActivationBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the delayed jump to the password screen, so it never runs once the view is gone.
        handler.removeCallbacksAndMessages(null)
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // The root view must hold focus for its key listener to receive keys, and focus is
        // requested again on every resume.
        requireView().isFocusableInTouchMode = true
        requireView().requestFocus()
        // Consumes only the release of Back. Back's press and every other key return false and
        // pass on.
        requireView().setOnKeyListener { _, keyCode, event -> keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as ActivationActivity).setDarkStatusBarColor()
        // Scoped to the activity, so the status and msisdn written by the earlier activation
        // screens are the same instances here.
        val model = ViewModelProvider(requireActivity())[ActivationViewModel::class.java]
        val b = viewBinding
        b.titleText.text = getString(R.string.activation_process_title)
        b.tvLoadingText.text = getString(R.string.activation_process_loading)

        // Bound to the view lifecycle, so a recreated view gets its own observer and the old one
        // is dropped with its view.
        model.processingActivationStatus.observe(viewLifecycleOwner) { status ->
            when (status) {
                LoadingStatus.SUCCESS -> {
                    b.loaderButton.visibility = View.GONE
                    b.tvLoadingText.visibility = View.GONE
                    b.checkmark.visibility = View.VISIBLE
                    b.checkmark.text = getString(R.string.activation_process_done)
                    b.tvActivatedText.visibility = View.VISIBLE
                    b.tvActivatedText.text = getString(
                        R.string.activation_process_number, MintHelper.formatPhoneNumber(model.msisdn.value ?: "")
                    )
                    // Keeps the success state on screen for SUCCESS_DELAY_MS, 1500 ms, before
                    // leaving.
                    handler.postDelayed({
                        // The runnable can outlive the view, and a null binding means
                        // onDestroyView already ran.
                        if (binding != null) {
                            // Observers are detached before the reset below, so setting
                            // NOT_STARTED does not redraw the loader. A later visit then starts
                            // from NOT_STARTED instead of replaying SUCCESS.
                            model.processingActivationStatus.removeObservers(viewLifecycleOwner)
                            model.processingActivationStatus.value = LoadingStatus.NOT_STARTED
                            findNavController().navigateSafe(ProcessActivationFragmentDirections.actionPasswordActivationFragment())
                        }
                    }, SUCCESS_DELAY_MS)
                }
                LoadingStatus.ERROR -> {
                    // Reset first, so a later observer of this LiveData does not receive ERROR
                    // again.
                    model.processingActivationStatus.value = LoadingStatus.NOT_STARTED
                    if (model.isActivationRejected.value == true) {
                        findNavController().navigateSafe(ProcessActivationFragmentDirections.actionFraudProtectionRejectionFragment())
                    } else {
                        // The sheet goes on the parent's manager, so it is not tied to this
                        // fragment, which is popped on the next line.
                        PersonalActivationErrorBottomSheetFragment().show(parentFragmentManager, "activation-error")
                        findNavController().popBackStackSafe()
                    }
                }
                else -> {
                    // Any status other than SUCCESS and ERROR, such as NOT_STARTED or LOADING,
                    // shows the loader and hides the success views.
                    b.loaderButton.visibility = View.VISIBLE
                    b.checkmark.visibility = View.GONE
                    b.tvActivatedText.visibility = View.GONE
                }
            }
        }
    }

    companion object {
        const val SUCCESS_DELAY_MS = 1500L
    }
}
