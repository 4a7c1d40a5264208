/*
 * Shows a full-screen modal that the user cannot close while a family invitation is processed,
 * driven by the activity-scoped FamilyViewModel's invitationStatus. LOADING starts a main-thread
 * Handler loop that redraws the title with a cycling ellipsis. SUCCESS stops that loop, shows the
 * checkmark and schedules two Timer tasks: one restyles the button after 1 second, and one
 * navigates to the invited-family screen and dismisses after 3 seconds. ERROR opens a bottom
 * sheet, and NOT_STARTED dismisses and restores the main status bar color.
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
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.norvator.mint.MainActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.modal.BaseModalFragment
import com.norvator.mint.databinding.FragmentCampusActivationProcessingBinding
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.viewmodels.activation.LoadingStatus
import com.norvator.mint.viewmodels.family.FamilyViewModel
import java.util.Timer
import java.util.TimerTask

class ProcessMultilineInvitationFragment : BaseModalFragment() {

    private var _binding: FragmentCampusActivationProcessingBinding? = null
    /**
     * Timer tasks run on the Timer's own background thread, so each task hops back to the UI
     * thread with runOnUiThread before touching views.
     */
    private lateinit var uiTimer: Timer
    /**
     * Bound to the main looper so updateText runs on the UI thread and can set the title directly.
     */
    private lateinit var titleTimer: Handler

    /**
     * These getters go through binding, so they throw once onDestroyView has cleared _binding.
     */
    private val checkmark get() = binding.checkmark
    private val progressBar get() = binding.progressBar
    private val loaderButton get() = binding.loaderButton
    private val titleText get() = binding.titleText


    /**
     * Together with cancelable and the back-key listener in onResume, the user cannot close the
     * modal; only the status observer or the navigation task dismisses it.
     */
    override val draggable: Boolean
        get() = false

    override val cancelable: Boolean
        get() = false

    override val fullscreen: Boolean
        get() = true

    private fun slideUpDownBottomSheet() {
        // A new sheet instance is created on each call and hosted in the child fragment manager,
        // so it belongs to this modal.
        val permissionRequestBottomSheet = ProcessMultilineInvitationBottomSheetFragment()
        permissionRequestBottomSheet.show(childFragmentManager, "TAG")
    }

    /**
     * Throws IllegalStateException with the errorBinding message when read outside the view
     * lifecycle.
     */
    override val binding: FragmentCampusActivationProcessingBinding
        get() = _binding ?: throw IllegalStateException(getString(R.string.errorBinding))

    /**
     * Cycles 0, 1, 2 and picks how many dots the title shows.
     */
    private var dotCount = 0

    private val updateTextTask = object : Runnable {
        override fun run() {
            updateText()
            // Reposts itself every 1500 ms, so the animation runs until removeCallbacks is called
            // on SUCCESS, on a repeated LOADING, or in onDestroy.
            titleTimer.postDelayed(this, 1500)
        }
    }

    /**
     * Example: with dotCount 1 the title ends in ".. " and dotCount becomes 2; the next frame ends
     * in "..." and it wraps to 0. Each suffix is three characters long. A null nickname is
     * appended as the text "null" by StringBuilder.
     */
    private fun updateText() {
        val familyViewModel: FamilyViewModel =
            ViewModelProvider(requireActivity())[FamilyViewModel::class.java]
        val updatedTitle = StringBuilder(getString(R.string.multiline_invitation_process_text)).append(" ")
            .append(familyViewModel.inviteeNickname.value)

        when (dotCount) {
            0 -> updatedTitle.append(".  ")
            1 -> updatedTitle.append(".. ")
            2 -> updatedTitle.append("...")
        }

        titleText.text = updatedTitle

        dotCount = if (dotCount == 2) 0 else dotCount + 1
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Create the Dialog here
        val dialog = super.onCreateDialog(savedInstanceState)
        // Any exception during window styling is swallowed, and the dialog is still returned.
        try {
            dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            dialog.window?.statusBarColor =
                resources.getColor(R.color.dark_status_bar_color, null)
            dialog.window?.decorView?.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            dialog.window?.setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL)
        } catch (e: Exception) {
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A fresh Timer is needed for each view because a cancelled java.util.Timer throws
        // IllegalStateException on any later schedule.
        uiTimer = Timer()
        dotCount = 0
        titleTimer = Handler(Looper.getMainLooper())
// Use the dark status bar while the invitation is processing
        val mainActivity = activity as MainActivity
        mainActivity.setDarkStatusBarColor()
        _binding = FragmentCampusActivationProcessingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()

        // The isInitialized checks cover the case where onCreateView never ran before the fragment
        // is destroyed.
        if (::uiTimer.isInitialized) {
            uiTimer.cancel()
        }

        if (::titleTimer.isInitialized) {
            titleTimer.removeCallbacks(updateTextTask)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding is what the ShowInvitationSentTask checks, so a late task skips
        // view updates.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        requireView().isFocusableInTouchMode = true
        requireView().requestFocus()
        // Consumes only the ACTION_UP of the back key. Every other event returns false and is
        // handled normally.
        requireView().setOnKeyListener { _: View?, keyCode: Int, event: KeyEvent ->
            if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                return@setOnKeyListener true
            } else {
                return@setOnKeyListener false
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (view.parent as View).layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
// Use the dark status bar while the invitation is processing
        val mainActivity = activity as MainActivity
        mainActivity.setDarkStatusBarColor()

        val familyViewModel =
            ViewModelProvider(this.requireActivity())[FamilyViewModel::class.java]

        // CHANGING animates size changes inside loaderButton, such as when the checkmark text and
        // padding change after success.
        val layoutTransition = LayoutTransition()
        layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        loaderButton.layoutTransition = layoutTransition

        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed,
        // while the Timer tasks do not.
        familyViewModel.invitationStatus.observe(viewLifecycleOwner) { loadingStatus: LoadingStatus? ->
            when (loadingStatus) {
                LoadingStatus.LOADING -> {
                    progressBar.visibility = View.VISIBLE
                    checkmark.visibility = View.GONE

                    // Removing first keeps a single copy of the loop when LOADING is emitted more
                    // than once.
                    titleTimer.removeCallbacks(updateTextTask)
                    titleTimer.post(updateTextTask)
                }

                LoadingStatus.ERROR -> {
                    slideUpDownBottomSheet()
                }

                LoadingStatus.SUCCESS -> {
                    progressBar.visibility = View.GONE
                    checkmark.visibility = View.VISIBLE

                    titleTimer.removeCallbacks(updateTextTask)
                    val updatedTitle = StringBuilder(getString(R.string.multiline_invitation_process_success)).append(" ")
                        .append(familyViewModel.inviteeNickname.value).append(" ")
                        .append(getString(R.string.multiline_invitation_process_success_2))
                    titleText.text = updatedTitle

                    // Both delays count from this moment, so the button changes at 1 s and
                    // navigation happens 2 s later, at 3 s.
                    uiTimer.schedule(ShowInvitationSentTask(this), 1000)
                    uiTimer.schedule(NavigateToInvitedFamilyTask(this), 3000)
                }

                LoadingStatus.NOT_STARTED -> {
                    // dismissAllowingStateLoss lets the dismissal proceed even after the state has
                    // been saved.
                    dismissAllowingStateLoss()

                    // Restore the main status bar color once processing is over
                    val mainActivity = activity as MainActivity
                    mainActivity.setMainStatusBarColor()
                }

                else -> {
                }
            }
        }
    }

    /**
     * activity!! throws if the fragment has already been detached when the 3-second task fires.
     */
    private class NavigateToInvitedFamilyTask(
        private val fragment: ProcessMultilineInvitationFragment
    ) : TimerTask() {
        override fun run() {
            fragment.activity!!.runOnUiThread {
                navigateToInvitedFamily(fragment)
            }
        }

        companion object {
            private fun navigateToInvitedFamily(fragment: ProcessMultilineInvitationFragment) {
                val navController = fragment.findNavController()
                // The dismiss after navigating closes this modal over the new destination.
                navController.navigateSafe(R.id.invitedFamilyMemberFragment)

                fragment.dismissAllowingStateLoss()
            }
        }
    }

    private class ShowInvitationSentTask(
        private val fragment: ProcessMultilineInvitationFragment
    ) : TimerTask() {
        override fun run() {
            fragment.activity!!.runOnUiThread {
                showInvitationSent(fragment)
            }
        }

        companion object {
            private fun showInvitationSent(fragment: ProcessMultilineInvitationFragment) {
                // Checked because the view may be destroyed before the 1-second task reaches the
                // UI thread.
                if (fragment._binding != null) {
                    fragment.checkmark.text = "INVITATION SENT"
                    fragment.checkmark.setPadding(40, 0, 16, 0)
                    fragment.checkmark.compoundDrawablePadding = 5
                }
                if (fragment._binding != null) {
                    fragment.loaderButton.background =
                        fragment.resources.getDrawable(
                            R.drawable.white_expandable_circle,
                            null
                        )
                }
            }
        }
    }

}

const val TITLE_TEXT = "Please give us a minute to set up your service"
