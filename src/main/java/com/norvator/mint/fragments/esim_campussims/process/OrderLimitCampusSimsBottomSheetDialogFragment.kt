/*
 * Shows a non-cancelable bottom sheet telling the user they are not eligible for the free trial,
 * with one button that opens the website and one that goes back. Opening the website dismisses the
 * dialog and pops the back stack before the activity opens the site; cancel pops the back stack
 * and then runs the activity's back handling. Whenever the sheet is dismissed, onDismiss resets
 * the order and activation statuses, the free-order-limit flag and the shared error. setupDialog
 * makes the dialog non-cancelable and, once it is shown, removes outside-tap and drag handling.
 */
package com.norvator.mint.fragments.esim_campussims.process

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norvator.mint.OrderSimActivity
import com.norvator.mint.fragments.manage_plan.popBackStackSafe
import com.norvator.mint.viewmodels.OrderSimViewModel
import com.norvator.mint.viewmodels.activation.LoadingStatus
import com.norvator.mint.viewmodels.data.DataLayerManager

class OrderLimitCampusSimsBottomSheetDialogFragment : BottomSheetDialogFragment() {
    companion object {
        /**
         * Consumes only the release of the back key while the sheet's view has focus; all other
         * events return false.
         */
        private fun isBackKeyUp(v: View, keyCode: Int, event: KeyEvent?): Boolean =
            event?.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK

        fun openWebsite(
            fragment: OrderLimitCampusSimsBottomSheetDialogFragment,
            it: View?,
        ) {
            // Dismissing first runs onDismiss, which resets the view model state before navigation
            // and the website call.
            fragment.dialog?.dismiss()
            fragment.findNavController().popBackStackSafe()
            (fragment.requireActivity() as OrderSimActivity).openWebSite()
        }

        fun dismissAndGoBack(
            fragment: OrderLimitCampusSimsBottomSheetDialogFragment,
            it: View?,
        ) {
            fragment.findNavController().popBackStackSafe()
            // Runs after popBackStackSafe, so the activity's back handling comes on top of the
            // navigation pop.
            fragment.requireActivity().onBackPressed()
        }

        private fun clearBottomSheetBehavior(
            bottomSheet: Dialog,
            dialog: DialogInterface,
        ) {
            // Both lookups use the Material bottom-sheet dialog's own view ids, and window!! needs
            // the dialog window to exist, which holds once the dialog is shown.
            val touchOutsideView = bottomSheet.window!!.findViewById<View>(R.id.touch_outside)
            // Without this click listener, a tap outside the sheet no longer reaches the dialog's
            // cancel handling.
            touchOutsideView.setOnClickListener(null)

            val bottomSheetView = bottomSheet.window!!.findViewById<View>(R.id.design_bottom_sheet)
            val params = bottomSheetView.layoutParams as CoordinatorLayout.LayoutParams
            // With no behavior attached, the sheet cannot be dragged or swiped away, so only the
            // buttons close it.
            params.behavior = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the app's bottom-sheet theme; setStyle must be called before the dialog is
        // created, which is why it runs in onCreate.
        setStyle(STYLE_NORMAL, com.norvator.mint.R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val finalView: View =
            inflater.inflate(
                com.norvator.mint.R.layout.bottom_sheet_zip_confirmation,
                container,
                false,
            )

        ViewModelProvider(requireActivity()).get(OrderSimViewModel::class.java)

        // Get views
        val subtitleText = finalView.findViewById<TextView>(com.norvator.mint.R.id.subtitleText)
        val button = finalView.findViewById<Button>(com.norvator.mint.R.id.zipConfirmationSelectButton)
        val cancelButton = finalView.findViewById<Button>(com.norvator.mint.R.id.zipConfirmationCancelButton)

        subtitleText.text =
            "Looks like you are not eligible for our free trial. If you want to purchase a full plan, please visit our website"
        button.text = "Go to acme.example"
        cancelButton.text = "Cancel"
        button.setOnClickListener { openWebsite(this, it) }
        cancelButton.setOnClickListener { dismissAndGoBack(this, it) }

        return finalView
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val model = ViewModelProvider(requireActivity()).get(OrderSimViewModel::class.java)
        // Sets both statuses to NOT_STARTED and clears the limit flag, so observers of these
        // fields see the flow back at its start; these direct writes must run on the main thread.
        model.processOrderStatus.value = LoadingStatus.NOT_STARTED
        model.esimActivationStatus.value = LoadingStatus.NOT_STARTED
        model.freeOrderLimitHit.value = false
        // postValue delivers the null to observers later on the main thread, unlike the direct
        // value writes above.
        DataLayerManager.getInstance().error.postValue(null)
    }

    override fun onResume() {
        super.onResume()
        // View
        requireView().isFocusableInTouchMode = true
        requireView().requestFocus()
        requireView().setOnKeyListener(::isBackKeyUp)
    }

    @SuppressLint("RestrictedApi")
    override fun setupDialog(
        dialog: Dialog,
        style: Int,
    ) {
        super.setupDialog(dialog, style)
        val contentView = LayoutInflater.from(context).inflate(com.norvator.mint.R.layout.bottom_sheet_payment, null)
        dialog.setContentView(contentView)
        // Back presses and outside taps will not cancel the dialog, so the sheet closes only
        // through its buttons or from code.
        dialog.setCancelable(false)

        // The listener runs once the dialog is shown, when its window holds the bottom-sheet views
        // that clearBottomSheetBehavior looks up.
        dialog.setOnShowListener { dialogInterface ->
            clearBottomSheetBehavior(dialog, dialogInterface)
        }
    }
}
