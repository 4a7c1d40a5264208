/*
 * Shows a bottom sheet error message for a failed family invitation action and lets the user close
 * it. onCreateView observes five invitation statuses on the activity-scoped FamilyViewModel.
 * Whichever reports ERROR writes its title and text and records a code from 1 to 5 in a holder
 * shared with the Close button. Clicking Close dismisses the sheet and resets the status matching
 * that code to NOT_STARTED. The dialog is made non-cancelable, and in setupDialog outside taps and
 * dragging are turned off once it is shown.
 */
package com.norvator.mint.fragments.multiline.process

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norvator.mint.viewmodels.activation.LoadingStatus
import com.norvator.mint.viewmodels.family.FamilyViewModel
import kotlin.jvm.internal.Ref

class ProcessMultilinePrimaryInvitationBottomSheetFragment : BottomSheetDialogFragment() {
    companion object {
        /**
         * Each of the five show functions ignores every status except ERROR, so only failures
         * change the text. If several fail, the last one observed decides both the text and the
         * code.
         */
        private fun showAcceptError(
            titleTextView: TextView, subtitleTextView: TextView, selectedFunction: Ref.ObjectRef<Int?>, status: LoadingStatus?
        ) {
            if (status == LoadingStatus.ERROR) {
                titleTextView.text = "We’re unable to accept the invite"
                subtitleTextView.text =
                    "Invitations to join your family can only be sent to existing Mint customers who are active, and do not belong to another Mint Family."
                selectedFunction.element = 1
            }
        }

        private fun showRejectError(
            titleTextView: TextView, subtitleTextView: TextView, selectedFunction: Ref.ObjectRef<Int?>, status: LoadingStatus?
        ) {
            if (status == LoadingStatus.ERROR) {
                titleTextView.text = "We’re unable to reject the invite"
                subtitleTextView.text =
                    "Invitations to join your family can only be sent to existing Mint customers who are active, and do not belong to another Mint Family."
                selectedFunction.element = 2
            }
        }

        private fun showRemindError(
            titleTextView: TextView, subtitleTextView: TextView, selectedFunction: Ref.ObjectRef<Int?>, status: LoadingStatus?
        ) {
            if (status == LoadingStatus.ERROR) {
                titleTextView.text = "We’re unable to resend the invite"
                subtitleTextView.text =
                    "Invitations to join your family can only be sent to existing Mint customers who are active, and do not belong to another Mint Family."
                selectedFunction.element = 3
            }
        }

        private fun showCancelError(
            titleTextView: TextView, subtitleTextView: TextView, selectedFunction: Ref.ObjectRef<Int?>, status: LoadingStatus?
        ) {
            if (status == LoadingStatus.ERROR) {
                titleTextView.text = "We’re unable to delete the invite"
                subtitleTextView.text =
                    "Invitations to join your family can only be sent to existing Mint customers who are active, and do not belong to another Mint Family."
                selectedFunction.element = 4
            }
        }

        /**
         * Shows the same title as showRemindError; only its code 5 sets them apart when Close
         * resets a status.
         */
        private fun showInvitationError(
            titleTextView: TextView, subtitleTextView: TextView, selectedFunction: Ref.ObjectRef<Int?>, status: LoadingStatus?
        ) {
            if (status == LoadingStatus.ERROR) {
                titleTextView.text = "We’re unable to resend the invite"
                subtitleTextView.text =
                    "Invitations to join your family can only be sent to existing Mint customers who are active, and do not belong to another Mint Family."
                selectedFunction.element = 5
            }
        }

        /**
         * Dismisses first, then resets the matching status. With code 2, processRejectInvitation
         * becomes NOT_STARTED, so a later observer of it is not handed the old ERROR again. A null
         * code resets nothing.
         */
        private fun onActionButtonClicked(
            fragment: ProcessMultilinePrimaryInvitationBottomSheetFragment,
            selectedFunction: Ref.ObjectRef<Int?>,
            viewModel: FamilyViewModel,
            view: View
        ) {
            fragment.dialog?.dismiss()

            when (selectedFunction.element) {
                // Assigning value updates observers at once, which requires the main thread; a
                // click handler runs there.
                1 -> viewModel.processAcceptInvitation.value = LoadingStatus.NOT_STARTED
                2 -> viewModel.processRejectInvitation.value = LoadingStatus.NOT_STARTED
                3 -> viewModel.processRemindInvitation.value = LoadingStatus.NOT_STARTED
                4 -> viewModel.processCancelInvitation.value = LoadingStatus.NOT_STARTED
                5 -> viewModel.invitationStatus.value = LoadingStatus.NOT_STARTED
            }
        }

        /**
         * Consumes only the back key's release; all other key events, including the back
         * press-down, return false.
         */
        private fun isBackKeyUp(v: View, keyCode: Int, event: KeyEvent): Boolean {
            return event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK
        }

        /**
         * Uses the Material library's ids, hence the com.google.android.material.R import. A null
         * click listener stops outside taps from dismissing, and a null behavior removes dragging
         * and swipe-to-dismiss.
         */
        private fun removeOutsideTouchHandling(dialog: Dialog, dialogInterface: DialogInterface) {
            dialog.window!!.findViewById<View>(R.id.touch_outside).setOnClickListener(null)

            val bottomSheetLayout =
                dialog.window!!.findViewById<View>(R.id.design_bottom_sheet)

            (bottomSheetLayout.layoutParams as CoordinatorLayout.LayoutParams).behavior = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run in onCreate, before the dialog is built, for the custom theme to apply.
        setStyle(
            STYLE_NORMAL, com.norvator.mint.R.style.CustomBottomSheetDialogTheme
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(
            com.norvator.mint.R.layout.bottom_sheet_payment, container, false
        )

        val familyViewModel: FamilyViewModel = ViewModelProvider(requireActivity())[FamilyViewModel::class.java]

        val titleTextView = view.findViewById<TextView>(com.norvator.mint.R.id.titleText)
        val subtitleTextView = view.findViewById<TextView>(com.norvator.mint.R.id.subtitleText)
        val actionButton = view.findViewById<Button>(com.norvator.mint.R.id.buttonContinue)
        val imageView = view.findViewById<ImageView>(com.norvator.mint.R.id.infoImage)

        // Mutable holder shared by the five observers and the click listener; it stays null until
        // some status reports ERROR.
        val selectedFunction: Ref.ObjectRef<Int?> = Ref.ObjectRef<Int?>()

        // Only errors are shown here, so the button always reads Close and the error image is set
        // once.
        actionButton.text = "Close"
        imageView.setImageResource(com.norvator.mint.R.drawable.invitation_error)

        // Observers are tied to the view lifecycle, so they stop when the view is destroyed, and
        // each first receives whatever value its LiveData already holds.
        familyViewModel.processAcceptInvitation.observe(viewLifecycleOwner) { status ->
            showAcceptError(titleTextView, subtitleTextView, selectedFunction, status)
        }

        familyViewModel.processRejectInvitation.observe(viewLifecycleOwner) { status ->
            showRejectError(titleTextView, subtitleTextView, selectedFunction, status)
        }

        familyViewModel.processRemindInvitation.observe(viewLifecycleOwner) { status ->
            showRemindError(titleTextView, subtitleTextView, selectedFunction, status)
        }

        familyViewModel.processCancelInvitation.observe(viewLifecycleOwner) { status ->
            showCancelError(titleTextView, subtitleTextView, selectedFunction, status)
        }

        familyViewModel.invitationStatus.observe(viewLifecycleOwner) { status ->
            showInvitationError(titleTextView, subtitleTextView, selectedFunction, status)
        }

        actionButton.setOnClickListener { v ->
            onActionButtonClicked(
                this, selectedFunction, familyViewModel, v
            )
        }

        return view
    }

    /**
     * Focus lets the view receive key events; without it the back-key listener below never fires.
     */
    override fun onResume() {
        super.onResume()
        // To requestFocus when fragment is resumed
        requireView().isFocusableInTouchMode = true
        requireView().requestFocus()
        requireView().setOnKeyListener { v, keyCode, event ->
            isBackKeyUp(v, keyCode, event)
        }
    }

    @SuppressLint("RestrictedApi")
    override fun setupDialog(dialog: Dialog, style: Int) {
        // Inflates the same layout again and installs it as the dialog content in place of the
        // default content.
        super.setupDialog(dialog, style)

        val contentView = LayoutInflater.from(context)
            .inflate(com.norvator.mint.R.layout.bottom_sheet_payment, null)
        dialog.setContentView(contentView)
        // Non-cancelable, so back and outside touches do not cancel the dialog.
        dialog.setCancelable(false)

        // The sheet's internal views exist only after the dialog is shown, so outside-touch and
        // drag handling are removed then.
        dialog.setOnShowListener { dialogInterface ->
            removeOutsideTouchHandling(dialog, dialogInterface)
        }
    }
}
