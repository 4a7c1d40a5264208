/*
 * Shows a waiting screen while an eSIM is activated, driven by the isSaving, isSaved and error
 * LiveData of the activity-scoped OrderSimViewModel. The spinner shows from the start. Once
 * isSaving emits true, the screen watches isSaved, and on true it shows a checkmark, relabels it
 * after one second and navigates to the completed-all-steps screen after three seconds. When
 * isSaving emits anything else it watches error instead, and a non-null error opens a bottom sheet
 * picked by the free order limit. Delayed steps share uiTimer, renewed with each view and
 * cancelled in onDestroy.
 */
package com.norvator.mint.fragments.esim_campussims.process

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.norvator.mint.OrderSimActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.MintBaseFragment
import com.norvator.mint.databinding.FragmentCampusActivationProcessingBinding
import com.norvator.mint.fragments.esim_target.process.OrderLimitBottomSheetDialogFragment
import com.norvator.mint.fragments.manage_plan.PaymentProcessBottomSheetDialogFragment
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.tracking.TrackingManager
import com.norvator.mint.viewmodels.OrderSimViewModel
import java.util.Timer
import java.util.TimerTask

class EsimCampusSimsOrderProcessFragment2 : MintBaseFragment() {

    /**
     * Set in onCreateView; the binding getter throws IllegalStateException with the errorBinding
     * message whenever this is null, such as before the view is inflated.
     */
    private var _binding: FragmentCampusActivationProcessingBinding? = null

    val binding: FragmentCampusActivationProcessingBinding
        get() = _binding ?: error(getString(R.string.errorBinding))

    /**
     * Both delayed tasks run on this Timer's background thread, so each one hands its view and
     * navigation work to the main thread with runOnUiThread.
     */
    lateinit var uiTimer: Timer

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        requireActivity().apply {
            // Changes the host activity window for as long as it keeps this mode: panning instead
            // of resizing for input, with the keyboard hidden at first.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        }

        // A java.util.Timer cannot schedule again once cancelled, so each new view gets a fresh
        // Timer, and the previous one is cancelled to drop its pending tasks.
        if (::uiTimer.isInitialized) {
            uiTimer.cancel()
        }
        uiTimer = Timer()
        (activity as OrderSimActivity).setDarkStatusBarColor()
        _binding = FragmentCampusActivationProcessingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling drops any task still waiting, so neither the relabel nor the navigation runs
        // after destruction; the isInitialized check covers a fragment whose view was never
        // created.
        if (::uiTimer.isInitialized) {
            uiTimer.cancel()
        }
    }

    override fun onResume() {
        super.onResume()
        // Key events reach an OnKeyListener only through a focused view, so focus is requested on
        // the root before the listener is set.
        requireView().isFocusableInTouchMode = true
        requireView().requestFocus()
        // Consume the back key so the user cannot leave while the eSIM is activated
        requireView().setOnKeyListener { view, i, keyEvent ->
            keyEvent.action == KeyEvent.ACTION_UP &&
                    i == KeyEvent.KEYCODE_BACK
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val orderSimViewModel = ViewModelProvider(requireActivity())[OrderSimViewModel::class.java]

        // The key is written only for a non-null status; otherwise the bundle gets no
        // processOrderStatus entry.
        if (orderSimViewModel.processOrderStatus.value != null) {
            outState.putString(
                "processOrderStatus",
                orderSimViewModel.processOrderStatus.value!!.toString()
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val orderSimViewModel = ViewModelProvider(requireActivity())[OrderSimViewModel::class.java]

        val layoutTransition = LayoutTransition()
        // Animates layout changes inside loaderButton, for example when the checkmark text becomes
        // ordered and its width changes.
        layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        binding.loaderButton.layoutTransition = layoutTransition

        binding.titleText.text = "Now we’re activating your esim. This will take just a minute."
        // Set before any observer fires, so the spinner shows even while isSaving has not yet
        // emitted.
        binding.progressBar.visibility = View.VISIBLE
        binding.checkmark.visibility = View.GONE

        // isSaved and error are observed only from inside this callback, so neither affects the
        // screen until isSaving has emitted at least once; false and null both take the error
        // path.
        orderSimViewModel.isSaving().observe(viewLifecycleOwner) { isSaving ->
            if(isSaving == true) {
                // An isSaved of false or null keeps the spinner; true starts the two timed steps
                // below.
                orderSimViewModel.isSaved().observe(viewLifecycleOwner) { isSaved ->
                    if (isSaved == true) {
                        binding.progressBar.visibility = View.GONE
                        binding.checkmark.visibility = View.VISIBLE
                        // Scheduled together: at 1000 ms the checkmark reads ordered and the
                        // loader gets the white circle background, and at 3000 ms, two seconds
                        // after that, navigation moves to the completed screen.
                        uiTimer.schedule(
                            object : TimerTask() {
                                override fun run() {
                                    activity!!.runOnUiThread {
                                        if (binding.checkmark != null) {
                                            binding.checkmark.text = "ordered"
                                            binding.checkmark.compoundDrawablePadding = 5
                                        }
                                        if (binding.loaderButton != null) {
                                            binding.loaderButton.background =
                                                ContextCompat.getDrawable(
                                                    context!!,
                                                    R.drawable.white_expandable_circle
                                                )
                                        }
                                    }
                                }
                            },
                            1000
                        )
                        uiTimer.schedule(
                            object : TimerTask() {
                                override fun run() {
                                    requireActivity().runOnUiThread {
                                        findNavController()
                                            .navigateSafe(EsimCampusSimsOrderProcessFragment2Directions.actionEsimCampusSimsOrderProcessFragment2ToEsimCampusSimsCompletedAllStepsFragment())
                                    }
                                }
                            },
                            3000
                        )
                    } else {
                        binding.progressBar.visibility = View.VISIBLE
                        binding.checkmark.visibility = View.GONE
                    }
                }
            } else {
                // Only a non-null error reacts; a null error leaves the spinner running with no
                // sheet.
                orderSimViewModel.error.observe(viewLifecycleOwner) { error ->
                    if(error != null) {
                        binding.progressBar.visibility = View.VISIBLE
                        // The spinner stays visible behind the sheet, so a failed activation is
                        // never shown with the checkmark.
                        binding.checkmark.visibility = View.GONE
                        slideUpDownBottomSheet()
                    }
                }
            }
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        val orderSimViewModel = ViewModelProvider(requireActivity())[OrderSimViewModel::class.java]

        savedInstanceState?.let {
            // Writes orderId back into the shared view model when present; a null bundle or absent
            // key changes nothing.
            it.getString("orderId")?.let { id -> orderSimViewModel.orderId.value = id }
        }
    }

    /**
     * Sends the flow-error tracking call, then shows the order-limit sheet with a repeat-order
     * event when freeOrderLimitHit is true, or the payment process sheet when it is false or null,
     * hosted by this fragment's childFragmentManager.
     */
    private fun slideUpDownBottomSheet() {

        val viewModel = ViewModelProvider(requireActivity())[OrderSimViewModel::class.java]

        TrackingManager.getInstance().brazeTrialFlowError()
        var dialogFragment: DialogFragment?
        if (viewModel.freeOrderLimitHit.value == true) {
            TrackingManager.getInstance().trackRepeatOrderDetected(true, null)
            dialogFragment = OrderLimitBottomSheetDialogFragment()
        } else {
            dialogFragment = PaymentProcessBottomSheetDialogFragment()
        }
        dialogFragment.show(childFragmentManager, "TAG")
    }

    /**
     * The base fragment's reload hook does nothing on this screen.
     */
    override fun reloadData() {
    }
}
