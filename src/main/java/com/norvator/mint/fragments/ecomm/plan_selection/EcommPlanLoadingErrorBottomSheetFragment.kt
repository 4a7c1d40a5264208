/*
 * Shows an error bottom sheet that cannot be dismissed when plan loading fails, reusing the
 * payment sheet layout with its texts overwritten. The Try again button dismisses the dialog and
 * pops the navigation back stack. Cancellation is turned off in setupDialog, and the sheet's drag
 * behaviour is removed once the dialog is shown. In onResume the view takes key focus, so back-key
 * releases are swallowed.
 */
package com.norvator.mint.fragments.ecomm.plan_selection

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

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norvator.mint.R
import com.norvator.mint.fragments.manage_plan.popBackStackSafe
import com.norvator.mint.viewmodels.ecomm.EcommViewModel

class EcommPlanLoadingErrorBottomSheetFragment : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            R.style.CustomBottomSheetDialogTheme
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.bottom_sheet_payment, container, false)
        ViewModelProvider(requireActivity()).get(EcommViewModel::class.java)

        val title = view.findViewById<TextView>(R.id.titleText)
        val subtitle = view.findViewById<TextView>(R.id.subtitleText)
        val continueButton = view.findViewById<Button>(R.id.buttonContinue)

        // These texts are set in code and override the payment layout's own strings.
        title.text = "Error"
        subtitle.text = "Unfortunately, loading plans have failed. Please try again"
        continueButton.text = "Try again"

        continueButton.setOnClickListener { dismissAndPopBackStack(this, it) }

        return view
    }

    override fun onResume() {
        super.onResume()

        // Consume back key releases
        requireView().isFocusableInTouchMode = true
        requireView().requestFocus()
        requireView().setOnKeyListener { view, keyCode, event -> isBackKeyUp(view, keyCode, event) }
    }

    @SuppressLint("RestrictedApi")
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)

        // Inflate the layout
        val contentView =
            LayoutInflater.from(context).inflate(R.layout.bottom_sheet_payment, null)
        dialog.setContentView(contentView)

        // Prevent dismissing the dialog by tapping outside or back button
        dialog.setCancelable(false)
        // The sheet view is looked up only once the dialog is shown, which is why drag is disabled
        // in the show listener.
        dialog.setOnShowListener { di ->
            disableBottomSheetDrag(dialog, di)
        }
    }

    companion object {
        /**
         * Dismisses first, then asks the NavController found from this fragment to pop through
         * popBackStackSafe.
         */
        private fun dismissAndPopBackStack(fragment: EcommPlanLoadingErrorBottomSheetFragment, view: View) {
            fragment.dialog?.dismiss()
            val navController = fragment.findNavController()

            navController.popBackStackSafe()
        }

        private fun isBackKeyUp(view: View, keyCode: Int, event: KeyEvent): Boolean {
            // Returns true only for the release of back, so only that release is consumed; the
            // press itself passes through.
            return event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK
        }

        private fun disableBottomSheetDrag(dialog: Dialog, di: DialogInterface) {
            // Clearing the touch-outside click listener stops outside taps from closing the sheet.
            dialog.window?.findViewById<View>(com.google.android.material.R.id.touch_outside)?.setOnClickListener(null)
            val sheet = dialog.window?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            val layoutParams = sheet?.layoutParams as CoordinatorLayout.LayoutParams

            // Removing the CoordinatorLayout behavior detaches the bottom sheet behavior, so the
            // sheet can no longer be dragged down.
            layoutParams.behavior = null
        }
    }

}
