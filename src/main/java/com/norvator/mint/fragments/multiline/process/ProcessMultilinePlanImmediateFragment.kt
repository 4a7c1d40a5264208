/*
 * Shows a full-screen, blocking progress modal while a family plan upgrade is processed, and
 * reacts to the activity-scoped FamilyViewModel's processPostCheckout status. onViewCreated builds
 * the title and subscribes to that status, and onProcessStatusChanged drives the spinner,
 * checkmark, error sheet, navigation and dismissal. A main-thread Handler animates trailing dots
 * on the title every 1500 ms until success stops it. A java.util.Timer runs the delayed success
 * steps off the main thread, so each step hops back with runOnUiThread. Both timers are created in
 * onCreateView and cleaned up in onDestroy.
 */
package com.norvator.mint.fragments.multiline.process

import android.animation.LayoutTransition
import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.norvator.mint.MainActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.modal.BaseModalFragment
import com.norvator.mint.databinding.FragmentCampusActivationProcessingBinding
import com.norvator.mint.viewmodels.activation.LoadingStatus
import com.norvator.mint.viewmodels.family.FamilyViewModel
import java.util.Timer
import java.util.TimerTask

class ProcessMultilinePlanImmediateFragment : BaseModalFragment() {

    /**
     * Non-null only from onCreateView until onDestroyView; the binding getter throws outside that
     * window.
     */
    private var _binding: FragmentCampusActivationProcessingBinding? = null
    override val binding: FragmentCampusActivationProcessingBinding
        get() = _binding ?: throw IllegalStateException(getString(R.string.errorBinding))

    private val progressBar: ProgressBar
        get() = binding.progressBar

    private val checkmark: TextView
        get() = binding.checkmark

    private val titleText: TextView
        get() = binding.titleText

    private val loaderButton: LinearLayout
        get() = binding.loaderButton

    /**
     * lateinit because both are created in onCreateView, which is why onDestroy checks
     * isInitialized before touching them.
     */
    private lateinit var uiTimer: Timer
    private lateinit var titleTimer: Handler
    private var dotCount: Int = 0
    private var baseTitle: String = ""

    companion object {
        private fun isBackKeyUp(v: View, keyCode: Int, event: KeyEvent): Boolean {
            return event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK
        }

        /**
         * Static handler that reaches all state through the passed fragment. LiveData first
         * delivers any value it already holds once the view lifecycle starts, so a stored
         * NOT_STARTED dismisses the modal as soon as it appears.
         */
        private fun onProcessStatusChanged(
            fragment: ProcessMultilinePlanImmediateFragment, familyViewModel: FamilyViewModel, status: LoadingStatus?
        ) {
            when (status) {
                LoadingStatus.LOADING -> {
                    fragment.progressBar.visibility = View.VISIBLE
                    fragment.checkmark.visibility = View.GONE

                    // Removing before posting keeps a single self-reposting chain, so repeated
                    // LOADING values never stack extra dot updates or speed up the animation.
                    fragment.titleTimer.removeCallbacks(fragment.updateTextTask)
                    fragment.titleTimer.post(fragment.updateTextTask)
                }

                LoadingStatus.ERROR -> {
                    // The error sheet is shown as a child of this modal, which stays open
                    // underneath it.
                    fragment.slideUpDownBottomSheet()
                }

                LoadingStatus.SUCCESS -> {
                    fragment.progressBar.visibility = View.GONE
                    fragment.checkmark.visibility = View.VISIBLE

                    // Stops the dot animation so the title keeps whatever suffix it had last.
                    fragment.titleTimer.removeCallbacks(fragment.updateTextTask)

                    // Timer tasks run on a background thread, so UI work goes through
                    // runOnUiThread, and the binding is rechecked because the view may be
                    // destroyed within the delay.
                    fragment.uiTimer.schedule(object : TimerTask() {
                        override fun run() {
                            fragment.activity!!.runOnUiThread {
                                if (fragment._binding != null) {
                                    fragment.checkmark.text = "PLAN UPGRADED"
                                    fragment.checkmark.setPadding(40, 0, 16, 0)
                                    fragment.checkmark.compoundDrawablePadding = 5
                                }
                                if (fragment._binding != null) {
                                    fragment.loaderButton.background = fragment.resources.getDrawable(R.drawable.white_expandable_circle, null)
                                }
                            }
                        }
                    }, 1000)

                    // At 3000 ms, two seconds after the label change, the status is reset so a
                    // later observer does not replay SUCCESS; then navigation happens and the
                    // modal closes, tolerating a state already saved.
                    fragment.uiTimer.schedule(object : TimerTask() {
                        override fun run() {
                            fragment.activity!!.runOnUiThread {
                                familyViewModel.processPostCheckout.postValue(LoadingStatus.NOT_STARTED)
                                fragment.findNavController()
                                    .navigate(R.id.manageFamilyPlanPurchaseSuccessFragment)
                                fragment.dismissAllowingStateLoss()
                            }
                        }
                    }, 3000)
                }

                // Also reached when the success task posts NOT_STARTED, if this observer is still
                // active when that value arrives.
                LoadingStatus.NOT_STARTED -> {
                    fragment.dismiss()
                    val activity = fragment.activity as MainActivity
                    activity.setMainStatusBarColor()
                }

                else -> {}
            }
        }
    }

    /**
     * Re-posts itself every 1500 ms on the main looper until removeCallbacks is called with this
     * same instance, which happens on SUCCESS and in onDestroy.
     */
    private val updateTextTask = object : Runnable {
        override fun run() {
            updateLoadingText()
            titleTimer.postDelayed(this, 1500)
        }
    }

    /**
     * Each suffix is padded to three characters. With dotCount 1 and baseTitle "X" the title
     * becomes "X.. ", and the next call sets dotCount to 2 and then shows "X...".
     */
    private fun updateLoadingText() {
        val builder = StringBuilder(baseTitle)
        when (dotCount) {
            0 -> builder.append(".  ")
            1 -> builder.append(".. ")
            2 -> builder.append("...")
        }
        titleText.text = builder
        dotCount = if (dotCount == 2) 0 else dotCount + 1 // Cycle through 0, 1, 2
    }

    private fun slideUpDownBottomSheet() {
        MultilinePaymentProcessBottomSheetDialogFragment().show(childFragmentManager, "TAG")
    }

    /**
     * Fixed options: not cancelable, not draggable, fullscreen, so the user cannot close the
     * modal; closing is left to the SUCCESS and NOT_STARTED branches.
     */
    override val cancelable: Boolean
        get() = false

    override val draggable: Boolean
        get() = false

    override val fullscreen: Boolean
        get() = true

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Any exception while styling the window is swallowed so the dialog is still returned
        // unstyled rather than failing to open.
        try {
            dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            dialog.window?.setStatusBarColor(resources.getColor(R.color.dark_status_bar_color, null))
            dialog.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            dialog.window?.setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL)
        } catch (e: Exception) {

        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
        )

        // Fresh timers and dot state for each created view; the dot counter restarts at one dot.
        uiTimer = Timer()
        dotCount = 0
        titleTimer = Handler(Looper.getMainLooper())

        var activity = activity as MainActivity
        activity.setDarkStatusBarColor()

        _binding = FragmentCampusActivationProcessingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()

        // Guards cover a fragment destroyed before onCreateView ran. Cancelling the Timer drops
        // success tasks that have not run yet.
        if (::uiTimer.isInitialized) {
            uiTimer.cancel()
        }
        if (::titleTimer.isInitialized) {
            titleTimer.removeCallbacks(updateTextTask)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null
    }

    override fun onResume() {
        super.onResume()

        // To requestFocus when activity is resumed
        requireView().isFocusableInTouchMode = true
        requireView().requestFocus()
        // Consumes only the back key's release; every other key event returns false and gets
        // default handling.
        requireView().setOnKeyListener { v, keyCode, event ->

            isBackKeyUp(v, keyCode, event)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val parent = view.parent as View
        // Stretches the sheet container to the full window height.
        parent.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT

        // Set the dark status bar color
        val activity = activity as MainActivity
        activity.setDarkStatusBarColor()

        // Scoped to the activity so it shares processPostCheckout and selectedFamilyLine with the
        // screens that start checkout.
        val familyViewModel: FamilyViewModel = ViewModelProvider(requireActivity())[FamilyViewModel::class.java]

        val loadingTransition = LayoutTransition()
        // CHANGING animates loaderButton's size as the spinner and checkmark swap visibility.
        loadingTransition.enableTransitionType(LayoutTransition.CHANGING)

        val selectedFamilyLine = familyViewModel.selectedFamilyLine.value

        // Without a selected line the title falls back to the generic plan wording.
        if (selectedFamilyLine != null) {
            baseTitle = "PLEASE GIve us a moment to upgrade ${selectedFamilyLine.nickName}\u2019S plan"
        } else {
            baseTitle = "PLEASE GIve us a moment to upgrade plan"
        }

        titleText.text = baseTitle

        loaderButton.layoutTransition = loadingTransition

        familyViewModel.processPostCheckout.observe(viewLifecycleOwner) { status ->
            onProcessStatusChanged(this, familyViewModel, status)
        }
    }
}
