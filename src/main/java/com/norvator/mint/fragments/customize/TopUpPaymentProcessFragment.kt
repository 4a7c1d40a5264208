/*
 * Shows a full-screen modal that follows the progress of a top-up or add-on payment by observing
 * CustomizePlanViewModel.processingPaymentStatus. LOADING shows the spinner, ERROR opens an error
 * bottom sheet and NOT_STARTED dismisses the modal. SUCCESS shows the checkmark, records tracking,
 * tells DashboardViewModel what was bought and starts a two-step timer chain. After 1 s,
 * delay1OnFire restyles the button and pops the back stack. After 2 more seconds, delay2OnFire
 * dismisses the modal and routes to roaming review, support or the dashboard. The timer tasks run
 * off the main thread, so they only post to LiveData, and the observers do the UI work.
 */
package com.norvator.mint.fragments.customize

import android.animation.LayoutTransition
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.norvator.mint.MainActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.modal.BaseModalFragment
import com.norvator.mint.databinding.FragmentCampusActivationProcessingBinding
import com.norvator.mint.fragments.manage_plan.PaymentProcessBottomSheetDialogFragment
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.fragments.manage_plan.popBackStackSafe
import com.norvator.mint.tracking.TrackingManager
import com.norvator.mint.viewmodels.MainActivityViewModel
import com.norvator.mint.viewmodels.activation.LoadingStatus
import com.norvator.mint.viewmodels.customize_plan.CustomizePlanViewModel
import com.norvator.mint.viewmodels.dashboard.DashboardViewModel
import com.norvator.mint.viewmodels.manage_plan.CheckoutType
import java.util.Timer
import java.util.TimerTask

class TopUpPaymentProcessFragment : BaseModalFragment() {
    /**
     * Scoped to this fragment rather than the activity, so each instance of this modal gets its
     * own pair of delay signals.
     */
    private lateinit var fragmentViewModel: FragmentViewModel
    private var _binding: FragmentCampusActivationProcessingBinding? = null
    private lateinit var customizePlanViewModel: CustomizePlanViewModel
    /**
     * Created in onCreateView and cancelled in onDestroy. One Timer runs both delayed tasks on its
     * own background thread.
     */
    private lateinit var uiTimer: Timer
    private val checkmark get() = binding.checkmark
    private val progressBar get() = binding.progressBar
    private val loaderButton get() = binding.loaderButton
    /**
     * Throws before onCreateView or after onDestroyView. The checkmark, progressBar and
     * loaderButton getters read through it, so they throw at those times too.
     */
    override val binding: FragmentCampusActivationProcessingBinding
        get() = _binding ?: error(getString(R.string.errorBinding))

    /**
     * Two one-shot signals that hand the Timer-thread callbacks back to main-thread observers.
     */
    class FragmentViewModel : ViewModel() {
        val delay1OnFire = MutableLiveData<Boolean>()
        val delay2OnFire = MutableLiveData<Boolean>()
    }
    /**
     * These flags configure the base modal as full screen, not cancelable and not draggable. The
     * modal is closed by the dismissAllowingStateLoss calls below.
     */
    override val fullscreen: Boolean
        get() = true
    override val cancelable: Boolean
        get() = false
    override val draggable: Boolean
        get() = false


    /**
     * Any exception thrown while styling the window is swallowed, and the unstyled dialog is still
     * returned.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        try {
            dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            dialog.window?.statusBarColor = resources.getColor(R.color.dark_status_bar_color, null)

            // Assigning systemUiVisibility replaces all earlier visibility flags with
            // LAYOUT_STABLE alone.
            dialog.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE

            // Place the window at the top of the screen
            dialog.window?.setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL)

        } catch (_: Exception) {

        }
        return dialog
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Applies to the host activity's window, not to this dialog's window.
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN or  // Set pan mode
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN // Hide keyboard by default
        )
        // A fresh Timer is made each time the view is created, because a cancelled Timer cannot
        // schedule new tasks.
        uiTimer = Timer()
        _binding = FragmentCampusActivationProcessingBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Cancelling the timer drops any delayed task still pending. The delay2OnFire observer was
     * registered with the activity as owner, so it is removed here by hand.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (::uiTimer.isInitialized) {
            uiTimer.cancel() // Stop the timer
        }
        if (::fragmentViewModel.isInitialized) {
            fragmentViewModel.delay2OnFire.removeObservers(requireActivity())
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()

        // Ensure the fragment's view is focusable
        requireView().isFocusableInTouchMode = true
        // The view needs focus to receive key events. The listener below returns true on back-key
        // ACTION_UP, which consumes the press so it does nothing here.
        requireView().requestFocus()

        // Override the back button behavior
        requireView().setOnKeyListener { _, keyCode, event ->
            // If the back button is pressed
            event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view.parent as View).layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        // Runs before the status observer is registered, so fragmentViewModel is already set when
        // SUCCESS schedules the first task.
        setupFragmentViewModel()
        // Activity-scoped, so this reads the same add-on, roaming pass and status that the
        // checkout screens wrote.
        customizePlanViewModel = ViewModelProvider(requireActivity())[CustomizePlanViewModel::class.java]
        val dashboardViewModel = ViewModelProvider(requireActivity())[DashboardViewModel::class.java]
        (activity as MainActivity).setDarkStatusBarColor()

        // CHANGING animates the loader button's size change when its background is swapped after
        // success.
        val layoutTransition = LayoutTransition()
        layoutTransition.enableTransitionType(LayoutTransition.CHANGING) // change all views
        loaderButton.layoutTransition = layoutTransition

        customizePlanViewModel.processingPaymentStatus.observe(
            viewLifecycleOwner
        ) { status ->
            when (status) {
                LoadingStatus.LOADING -> {
                    progressBar.visibility = View.VISIBLE
                    checkmark.visibility = View.GONE
                }
                LoadingStatus.SUCCESS -> {
                    progressBar.visibility = View.GONE
                    checkmark.visibility = View.VISIBLE
                    trackPurchase()
                    // A data add-on with amount 5 posts "data-5". If amount is null, string
                    // concatenation gives "data-null". Any other add-on posts its type string,
                    // which is null when no add-on is selected.
                    if (customizePlanViewModel.selectedAddOn.value?.type == "data") {
                        val addonType = "data-" + customizePlanViewModel.selectedAddOn.value?.amount?.toString()
                        dashboardViewModel.isJustPurchased.postValue(addonType)
                    }
                    else{
                        dashboardViewModel.isJustPurchased.postValue(customizePlanViewModel.selectedAddOn.value?.type)
                    }
                    // Waits 1000 ms, then posts instead of setting a value, because TimerTask.run
                    // is not on the main thread.
                    uiTimer.schedule(object : TimerTask() {
                        override fun run() {
                            fragmentViewModel.delay1OnFire.postValue(true)
                        }
                    }, 1000)
                }
                LoadingStatus.ERROR -> {
                    slideUpDownBottomSheet()
                }
                LoadingStatus.NOT_STARTED -> {
                    // A reset status closes the modal and restores the regular status bar color.
                    dismissAllowingStateLoss()
                    (activity as MainActivity).setMainStatusBarColor()
                }

                else -> {}
            }
        }
    }

    /**
     * Chooses the error sheet. A roaming pass bought without an add-on gets the roaming error
     * sheet. A "canada_roam_data" add-on gets the payment sheet with isCanada set. Everything else
     * gets the plain payment sheet.
     */
    private fun slideUpDownBottomSheet() {
        val customizePlanViewModel = ViewModelProvider(requireActivity())[CustomizePlanViewModel::class.java]
        if (customizePlanViewModel.selectedRoamingPass.value != null && customizePlanViewModel.selectedAddOn.value == null) {
            val bottomSheet: MinternationalRoamingPurchaseErrorBottomSheetFragment = MinternationalRoamingPurchaseErrorBottomSheetFragment()
            bottomSheet.show(childFragmentManager, "TAG")
        }else {
            if(customizePlanViewModel.selectedAddOn.value?.type == "canada_roam_data"){
                val bottomSheet: PaymentProcessBottomSheetDialogFragment = PaymentProcessBottomSheetDialogFragment()
                bottomSheet.isCanada = true
                bottomSheet.show(childFragmentManager, "TAG")
            }else {
                val bottomSheet: PaymentProcessBottomSheetDialogFragment = PaymentProcessBottomSheetDialogFragment()
                bottomSheet.show(childFragmentManager, "TAG")
            }
        }
    }

    private fun setupFragmentViewModel() {
        fragmentViewModel = ViewModelProvider(this)[FragmentViewModel::class.java]
        // Fires 1 s after SUCCESS. It relabels the checkmark, swaps the button background, pops
        // the back stack and then schedules the second delay.
        fragmentViewModel.delay1OnFire.observe(viewLifecycleOwner) { delayFired ->
            if (delayFired == true) {
                if (checkmark != null) {
                    checkmark.text = "PURCHASE SUCCESSFUL"
                    checkmark.compoundDrawablePadding = 5
                }
                if (loaderButton != null) {
                    loaderButton.background = ResourcesCompat.getDrawable(resources, R.drawable.white_expandable_circle, null)
                }
                // Pop targets: "mintech" pops to the start destination and switches to support.
                // Any other add-on pops to the start destination. A roaming pass alone pops back
                // to addTopUpFragment. With neither selected, it also pops to the start
                // destination. None of these pops are inclusive.
                if(customizePlanViewModel.selectedAddOn.value?.type == "mintech"){
                    findNavController().popBackStackSafe(findNavController().graph.startDestinationId, false)
                    (requireActivity() as MainActivity).switchToSupport()
                }else if(customizePlanViewModel.selectedAddOn.value != null){
                    findNavController().popBackStackSafe(findNavController().graph.startDestinationId, false)
                } else if(customizePlanViewModel.selectedRoamingPass.value != null){
                    findNavController().popBackStackSafe(R.id.addTopUpFragment, false)
                }else{
                    findNavController().popBackStackSafe(findNavController().graph.startDestinationId, false)
                }
                // Waits 2000 ms more, so this step lands about 3 s after SUCCESS.
                uiTimer.schedule(object : TimerTask() {
                    override fun run() {
                        fragmentViewModel.delay2OnFire.postValue(true)
                    }
                }, 2000)
            }
        }
        // Observed with the activity as owner, so it can still run after the view is torn down by
        // the earlier pop. The lambda parameter holds the delay2OnFire value.
        fragmentViewModel.delay2OnFire.observe(requireActivity()) { delay1OnFire ->
            if(delay1OnFire == true){
                dismissAllowingStateLoss()
                if (customizePlanViewModel.selectedAddOn.value == null && customizePlanViewModel.selectedRoamingPass.value != null) {
                    // Roaming pass without an add-on: opens the roaming pass review with the
                    // TOP_UP checkout type.
                    val navAction = RoamingPassPurchaseFragmentDirections.actionReviewRoamingPassesFragment(CheckoutType.TOP_UP.value)
                    findNavController().navigateSafe(navAction)
                } else if (customizePlanViewModel.selectedAddOn.value?.type == "mintech") {
                    if (requireActivity() is MainActivity) {
                        (requireActivity() as MainActivity).switchToSupport()
                    }
                } else {
                    if (requireActivity() is MainActivity) {
                        (requireActivity() as MainActivity).switchToDashboard()
                    }
                }
                // Clearing to null stops a later observer from replaying the stale true and
                // routing again.
                fragmentViewModel.delay2OnFire.value = null
            }
        }
    }


    /**
     * Does nothing unless userId, msisdn and isWalletSelected are all set. The roaming pass and
     * the add-on are checked separately, so when both are selected two purchase events are sent.
     * The card flag passed is the negation of isWalletSelected.
     */
    private fun trackPurchase() {
        val customizePlanViewModel = ViewModelProvider(requireActivity())[CustomizePlanViewModel::class.java]
        val mainActivityViewModel = ViewModelProvider(requireActivity())[MainActivityViewModel::class.java]
        if(mainActivityViewModel.userId.value != null && mainActivityViewModel.msisdn.value != null && customizePlanViewModel.isWalletSelected.value != null) {
            if (customizePlanViewModel.selectedRoamingPass.value != null) {
                TrackingManager.instance.addonPurchase(
                    mainActivityViewModel.userId.value!!,
                    mainActivityViewModel.msisdn.value!!,
                    !customizePlanViewModel.isWalletSelected.value!!,
                    customizePlanViewModel.checkoutPlan.value,
                    customizePlanViewModel.selectedRoamingPass.value,
                    0
                )
                TrackingManager.instance.firebaseAddOnPurchased()
            }
            if (customizePlanViewModel.selectedAddOn.value != null) {
                // A "wallet" add-on is reported as a wallet purchase with its amount. Other add-on
                // types go through addonPurchase, like roaming passes.
                if (customizePlanViewModel.selectedAddOn.value!!.type == "wallet") {
                    TrackingManager.instance.walletPurchase(
                        mainActivityViewModel.userId.value!!,
                        mainActivityViewModel.msisdn.value!!,
                        customizePlanViewModel.checkoutPlan.value,
                        customizePlanViewModel.selectedAddOn.value!!.amount,
                        0
                    )
                    TrackingManager.instance.firebaseAddOnPurchased()
                } else {
                    TrackingManager.instance.addonPurchase(
                        mainActivityViewModel.userId.value!!,
                        mainActivityViewModel.msisdn.value!!,
                        !customizePlanViewModel.isWalletSelected.value!!,
                        customizePlanViewModel.checkoutPlan.value,
                        customizePlanViewModel.selectedAddOn.value,
                        0
                    )
                    TrackingManager.instance.firebaseAddOnPurchased()
                }
            }
        }
    }


}
