/*
 * Shows a waiting screen while a kids plan card payment is processed. The screen is driven by the
 * processingKidsPlan status in the activity-scoped PaymentViewModel. onViewCreated observes that
 * status and passes each value to handleProcessingStatus. That method toggles the spinner and
 * checkmark, pops back on error, and on success records tracking and a preference flag before
 * using uiTimer to show the success look after one second and navigate after three. The status
 * survives recreation: it is saved as its enum name and written back into the shared view model on
 * restore. Both view models come from the activity, so their state is shared with the other
 * screens of the flow.
 */
package com.norvator.mint.fragments.orange.kidplanpayments

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.edit
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.preference.PreferenceManager
import com.norvator.mint.ActivationActivity
import com.norvator.mint.MainApplication
import com.norvator.mint.R
import com.norvator.mint.baseFiles.MintBaseFragment
import com.norvator.mint.databinding.FragmentActivationProcessingBinding
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.fragments.manage_plan.popBackStackSafe
import com.norvator.mint.tracking.AccountManagementTrackingManager
import com.norvator.mint.tracking.ActivationFunnelTrackingManager
import com.norvator.mint.tracking.UserPropertyTrackingManager
import com.norvator.mint.viewmodels.activation.ActivationViewModel
import com.norvator.mint.viewmodels.activation.LoadingStatus
import com.norvator.mint.viewmodels.payment.PaymentViewModel
import java.util.Timer
import java.util.TimerTask

class AddPaymentCheckoutProcessFragment : MintBaseFragment() {
    private var binding: FragmentActivationProcessingBinding? = null
    /**
     * Returns true only for the release of the back key, so the listener consumes that one event
     * and lets the back press-down and every other key pass through.
     */
    private fun isBackKeyUp(v: View, keyCode: Int, event: KeyEvent): Boolean {
        return if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            true
        } else false
    }

    /**
     * Runs the delayed success tasks; cancelling it drops any that are still pending.
     */
    lateinit var uiTimer: Timer

    override fun reloadData() {
        TODO("not implemented")
    }

    /**
     * Throws with the errorBinding message while binding is still null, that is, before
     * onCreateView has inflated the layout.
     */
    internal fun requireBinding(): FragmentActivationProcessingBinding {
        return binding ?: throw IllegalStateException(getString(R.string.errorBinding))
    }


    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Pans the window instead of resizing it and keeps the soft keyboard hidden on this
        // screen.
        requireActivity().window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
        )
        // A cancelled Timer cannot take new tasks, so any earlier one is cancelled and a fresh one
        // is created for this view.
        if (::uiTimer.isInitialized) uiTimer.cancel()
        uiTimer = Timer()

        (activity as ActivationActivity).setDarkStatusBarColor()
        binding = FragmentActivationProcessingBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroy() {
        super.onDestroy()
        if (::uiTimer.isInitialized) uiTimer.cancel()
    }

    override fun onResume() {
        super.onResume() // Always call the superclass method first
        // The view must be focusable and focused to receive key events, otherwise the back-key
        // listener below never fires.
        requireView().isFocusableInTouchMode = true
        requireView().requestFocus()
        // Consume the back key release so the user can't leave while processing
        requireView().setOnKeyListener { v, keyCode, event ->
            isBackKeyUp(v, keyCode, event)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the status by its enum name, which onViewStateRestored turns back with
        // LoadingStatus.valueOf; nothing is saved while the status is null.
        val model = ViewModelProvider(requireActivity()).get(PaymentViewModel::class.java)
        if (model.processingKidsPlan.value != null) {
            outState.putString("processingKidsPlan", model.processingKidsPlan.value!!.toString())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = ViewModelProvider(requireActivity()).get(ActivationViewModel::class.java)
        val model2 = ViewModelProvider(requireActivity()).get(PaymentViewModel::class.java)
        val transition = LayoutTransition()
        transition.enableTransitionType(LayoutTransition.CHANGING)
        // The CHANGING transition animates the loader button as its children change size, for
        // example when showSuccessState adds the SUCCESS text.
        requireBinding().loaderButton.layoutTransition = transition
                requireBinding().titleText.text =
                        "Please give us a minute while we process your credit card"
        // LiveData hands an active observer the latest value, so a status that was already set or
        // restored is handled as soon as the view starts.
        model2.processingKidsPlan.observe(viewLifecycleOwner) { processingStatus ->

            handleProcessingStatus(this, model, model2, processingStatus)

        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        val model = ViewModelProvider(requireActivity()).get(PaymentViewModel::class.java)
        // Writing the restored value into the shared view model lets the observer from
        // onViewCreated react to it.
        val savedStatus = savedInstanceState?.getString("processingKidsPlan")
        if (savedStatus != null) {
            model.processingKidsPlan.value = LoadingStatus.valueOf(savedStatus)
        }
    }

    companion object {

        fun handleProcessingStatus(fragment: AddPaymentCheckoutProcessFragment,
                                   model: ActivationViewModel,
                                   model2: PaymentViewModel,
                                   processingStatus: LoadingStatus?) {
            // A null status, or any value not listed here, leaves the view unchanged.
            when (processingStatus) {
                LoadingStatus.LOADING -> {
                    fragment.requireBinding().progressBar.visibility = View.VISIBLE
                    fragment.requireBinding().checkmark.visibility = View.GONE
                }
                LoadingStatus.SUCCESS -> {
                    fragment.requireBinding().progressBar.visibility = View.GONE
                    fragment.requireBinding().checkmark.visibility = View.VISIBLE

                    UserPropertyTrackingManager.setUserIsKid()
                    AccountManagementTrackingManager.completedKidAuthorization()
                    PreferenceManager.getDefaultSharedPreferences(MainApplication.applicationContext()).edit { putBoolean("hasKidsPlanPaymentProcessed", true) }
                    // Missing values fall back to an empty type and false for the port-in flag;
                    // eSIM and kid flow count only when they are exactly true.
                    ActivationFunnelTrackingManager.trackEnterPaymentMethod(model.type.value ?: "",
                            model.isPortInFlow.value ?: false,
                            true,
                            model.isESIM.value == true,
                            model.isKidFlow.value == true)
                    // Both tasks run on the Timer thread and switch to the UI thread. The second
                    // task, at 3000 ms, navigates two seconds after the success look appears at
                    // 1000 ms.
                    fragment.uiTimer.schedule(object : TimerTask() {
                        override fun run() {
                            fragment.activity!!.runOnUiThread { showSuccessState(fragment) }
                        }
                    }, 1000)
                    fragment.uiTimer.schedule(object : TimerTask() {
                        override fun run() {
                            fragment.activity!!.runOnUiThread { storeAndNavigate(model2, model, fragment) }
                        }
                    }, 3000)
                }
                LoadingStatus.ERROR -> {
                    // A failed payment returns the user to the previous screen.
                    fragment.findNavController().popBackStackSafe()
                }
                else -> {}
            }
        }

        /**
         * Turns the checkmark into a labelled SUCCESS badge with 40 px left and 16 px right
         * padding, and swaps the loader background to the white circle drawable.
         */
        fun showSuccessState(fragment: AddPaymentCheckoutProcessFragment) {
            fragment.requireBinding().checkmark?.apply {
                text = "SUCCESS"
                setPadding(40, 0, 16, 0)
                compoundDrawablePadding = 5
            }
            fragment.requireBinding().loaderButton?.apply {
                background = fragment.resources.getDrawable(R.drawable.white_expandable_circle,
                        null)
            }
        }

        private fun storeAndNavigate(model2: PaymentViewModel, model: ActivationViewModel, fragment: AddPaymentCheckoutProcessFragment) {
            // Billing info is handed to the activation view model only when it has been set.
            if (model2.campusBillingInfo.value != null) {
                model.storeKidsPaymentDetails(model2.campusBillingInfo.value!!)
            }

            // Port-in flows go to the transfer number screen; every other case, including a null
            // isPortInFlow, goes to zip activation.
            val navigationDirections = if (model.isPortInFlow.value == true) {
                AddPaymentCheckoutProcessFragmentDirections.actionOrangeTransferNumberFragment()
            } else {
                AddPaymentCheckoutProcessFragmentDirections.actionZipActivationFragment()
            }
            fragment.findNavController().navigateSafe(navigationDirections)
        }
    }
}
