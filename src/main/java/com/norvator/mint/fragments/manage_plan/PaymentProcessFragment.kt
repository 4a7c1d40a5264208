/*
 * Shows a full-screen, non-cancelable modal that follows the activity-scoped payment processing
 * status and reacts to each state. On SUCCESS it shows the checkmark, sends a purchase tracking
 * event, then runs two timed steps: about 1 s later it relabels the checkmark and returns
 * navigation to the start destination, and 2 s after that it dismisses itself. Timer tasks run on
 * the Timer's own thread, so they only post to LiveData in a fragment-scoped ViewModel, and the
 * observers do the UI work on the main thread. ERROR opens a bottom sheet, and NOT_STARTED
 * dismisses and restores the status bar colour.
 */
package com.norvator.mint.fragments.manage_plan

import android.animation.LayoutTransition
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.norvator.mint.MainActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.modal.BaseModalFragment
import com.norvator.mint.databinding.FragmentCampusActivationProcessingBinding
import com.norvator.mint.model.CheckoutResult
import com.norvator.mint.model.PlanResult
import com.norvator.mint.tracking.TrackingManager
import com.norvator.mint.viewmodels.MainActivityViewModel
import com.norvator.mint.viewmodels.activation.LoadingStatus
import com.norvator.mint.viewmodels.manage_plan.ManagePlanViewModel
import com.norvator.mint.viewmodels.manage_plan.MyPlanModel
import java.util.Timer

class PaymentProcessFragment : BaseModalFragment() {
    private var _binding: FragmentCampusActivationProcessingBinding? = null
    /**
     * Set true in onSaveInstanceState and reset in onStart and onViewCreated; onDelay2Fired
     * dismisses only while it is false.
     */
    private var stateSaved = false

    private val checkmark get() = binding.checkmark
    private val progressBar get() = binding.progressBar
    /**
     * Created in onCreateView and cancelled in onDestroy; both delayed steps are scheduled on it.
     */
    lateinit var uiTimer: Timer

    private val loaderButton get() = binding.loaderButton

    private lateinit var fragmentViewModel: FragmentViewModel

    /**
     * Holds the two timer signals; being scoped to this fragment through ViewModelProvider(this),
     * it keeps the last posted value across view re-creation, and a new observer receives it at
     * once.
     */
    class FragmentViewModel: ViewModel() {
        val delay1OnFire = MutableLiveData<Boolean>()
        val delay2OnFire = MutableLiveData<Boolean>()
    }
    private fun setupFragmentViewModel() {
        // Must run after the view exists because the observers are bound to viewLifecycleOwner;
        // onViewCreated calls it.
        fragmentViewModel = ViewModelProvider(this)[FragmentViewModel::class.java]
        fragmentViewModel.delay1OnFire.observe(viewLifecycleOwner, { onDelay1Fired(it) })
        fragmentViewModel.delay2OnFire.observe(viewLifecycleOwner, { onDelay2Fired(it) })
    }

    /**
     * Valid only between onCreateView and onDestroyView; outside that window it throws with the
     * errorBinding text.
     */
    override val binding: FragmentCampusActivationProcessingBinding
        get() = _binding ?: error(getString(R.string.errorBinding))

    override val fullscreen: Boolean
        get() = true
    override val draggable: Boolean
        get() = false
    override val cancelable: Boolean
        get() = false

    companion object {
        /**
         * Consumes only the back key's release (ACTION_UP), so releasing back does not act on this
         * screen; the view parameter is not used.
         */
        private fun isBackKeyUp(view: View?, keyCode: Int, event: KeyEvent): Boolean {
            return event.action == KeyEvent.ACTION_UP &&
                    keyCode == KeyEvent.KEYCODE_BACK
        }

        /**
         * Takes the fragment explicitly because it lives in the companion; a null status falls
         * through to the empty else branch.
         */
        private fun handleProcessingStatus(fragment: PaymentProcessFragment, loadingStatus: LoadingStatus?) {
            when (loadingStatus) {
                LoadingStatus.LOADING -> {
                    fragment.progressBar.visibility = (View.VISIBLE)
                    fragment.checkmark.visibility = (View.GONE)
                }
                LoadingStatus.SUCCESS -> {
                    fragment.progressBar.visibility = View.GONE
                    fragment.checkmark.visibility = View.VISIBLE
                    // The tracking event is sent before the first delay is scheduled.
                    fragment.submitPlanPurchase()
                    // Timing example: SUCCESS at 0 ms posts delay1 at about 1000 ms, and its
                    // handler schedules delay2, which fires at about 3000 ms.
                    fragment.uiTimer.schedule(object : java.util.TimerTask() {
                        override fun run() {
                            fragment.fragmentViewModel.delay1OnFire.postValue(true)
                        }
                    }, 1000)
                }
                LoadingStatus.ERROR -> {
                    fragment.slideUpDownBottomSheet()
                }
                LoadingStatus.NOT_STARTED -> {
                    // dismissAllowingStateLoss lets this run even after state is saved; the cast
                    // requires the host activity to be MainActivity.
                    fragment.dismissAllowingStateLoss()
                    (fragment.activity as MainActivity).setMainStatusBarColor()
                }
                else  -> {}
            }
        }
    }

    private fun onDelay1Fired(delayFired: Boolean?) {
        if (delayFired != true) return
        // First timed step: changes the checkmark to its success label.
        this.checkmark?.let { checkmark ->
            checkmark.text = "PURCHASE SUCCESSFUL"
            checkmark.compoundDrawablePadding = 5
        }

        this.loaderButton?.let { loaderButton ->
            loaderButton.background = resources.getDrawable(R.drawable.white_expandable_circle, null)
        }

        val navController = findNavController()
        // Pops back to the graph's start destination and keeps it (inclusive = false), while this
        // modal stays visible until the second step.
        navController.popBackStackSafe(navController.graph.startDestinationId, false)
        // Second step, scheduled 2000 ms after the first one is handled.
        uiTimer?.schedule(object : java.util.TimerTask() {
            override fun run() {
                fragmentViewModel.delay2OnFire.postValue(true)
            }
        }, 2000)
    }

    private fun onDelay2Fired(delayFired: Boolean?) {
        if (delayFired != true) return
        // Dismissal is skipped while state is saved, and the signal is cleared in both cases so it
        // is handled only once.
        if (!stateSaved) dismissAllowingStateLoss()
        fragmentViewModel.delay2OnFire.value = null
    }

    private fun slideUpDownBottomSheet() {
        // Shown through childFragmentManager, so the sheet belongs to this fragment.
        val paymentProcessBottomSheetDialogFragment = PaymentProcessBottomSheetDialogFragment()
        paymentProcessBottomSheetDialogFragment.show(childFragmentManager, "TAG")
    }

    private fun submitPlanPurchase() {
        val manageViewModel = ViewModelProvider(requireActivity())[ManagePlanViewModel::class.java]
        val mainActivityViewModel = ViewModelProvider(requireActivity())[MainActivityViewModel::class.java]

        // Tracking is sent only when user id, msisdn, wallet choice and header object are all set;
        // checkoutPlan and selectedPlan may still be null.
        if (mainActivityViewModel.userId.value != null && mainActivityViewModel.msisdn.value != null &&
            (manageViewModel.isWalletSelected.value != null) && manageViewModel.headerObject.value != null) {
            val instance = TrackingManager.getInstance()
            val userId: String? = mainActivityViewModel.userId.value
            val msisdn: String? = mainActivityViewModel.msisdn.value
            // Credits are used exactly when the wallet is not selected: wallet true gives
            // useCredits false.
            val useCredits: Boolean? = !manageViewModel.isWalletSelected.value!!
            val checkoutResult: CheckoutResult? = manageViewModel.checkoutPlan.value
            val selectedPlan: PlanResult? = manageViewModel.selectedPlan.value
            val planCheckoutDetails: MyPlanModel? = manageViewModel.headerObject.value
            // Null when the header has no renewal amount; otherwise it is the value's string form.
            val totalAmount: String? =  planCheckoutDetails?.renewalAmountValue?.toString()
            // No command callback is passed to planPurchase.
            val sendCommand: ((uri: String) -> Unit)? = null

            instance.planPurchase(userId!!, msisdn!!, useCredits!!, checkoutResult, selectedPlan, totalAmount, sendCommand)
        }
    }

    /**
     * The system calls this only when creating the layout in a dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Any failure while styling the window is ignored, and the dialog is returned unstyled.
        try {
            dialog.window?.apply {
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                statusBarColor = resources.getColor(R.color.dark_status_bar_color, null)
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                this.setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL)
            }
        } catch (e: Exception) {
        }

        return dialog
    }

    /**
     * The system calls this to get the DialogFragment's layout, regardless
     * of whether it's being displayed as a dialog or an embedded fragment.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Pans the window instead of resizing it and keeps the soft keyboard hidden while
        // processing runs.
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN or
            WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        uiTimer = Timer()
        (activity as MainActivity).setDarkStatusBarColor()
        _binding = FragmentCampusActivationProcessingBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onDestroy() {
        super.onDestroy()
        // The check is needed because onDestroy can run even when onCreateView never created the
        // timer.
        if (::uiTimer.isInitialized) uiTimer?.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this point the binding getter throws, so view work must stop with the view.
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        stateSaved = false
    }

    override fun onResume() {
        super.onResume()
        // The view must be focusable and focused to receive key events for the back-key listener.
        requireView().isFocusableInTouchMode = true
        requireView().requestFocus()
        requireView().setOnKeyListener { view, keyCode, event -> isBackKeyUp(view, keyCode, event) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        stateSaved = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view.parent as View).also { it.layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT }
        stateSaved = false
        setupFragmentViewModel()
        val manageViewModel = ViewModelProvider(requireActivity())[ManagePlanViewModel::class.java]

        // Animation setup
        val transition = LayoutTransition()
        // CHANGING animates layout changes of loaderButton's children.
        transition.enableTransitionType(LayoutTransition.CHANGING)
        loaderButton.layoutTransition = transition
        // If a status is already set when observing starts, LiveData delivers it immediately, so
        // SUCCESS can run again on a re-created view.
        manageViewModel.processingPaymentStatus.observe(viewLifecycleOwner) {
            handleProcessingStatus(this, it)
        }
    }
}
