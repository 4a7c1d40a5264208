/*
 * Shows a bottom sheet that confirms the ZIP code or the choice of the trial number, reading its
 * state from the activity-scoped ActivationViewModel. In a port-in flow outside the orange flow,
 * the subtitle and the confirm button are rewritten to offer the trial number. Confirming
 * dismisses the sheet and records a tracking event, then branches. Port-in clears the stored
 * port-in data and tracks the resolution, navigating to number selection only in the orange flow.
 * Otherwise it navigates to personal activation and stores the ZIP. Cancelling pops back to
 * orangeNumberSelectionFragment. setupDialog attaches a callback that dismisses the fragment once
 * the sheet is hidden.
 */
package com.norvator.mint.fragments.esim_campussims.zip

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.widget.AppCompatTextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norvator.mint.R
import com.norvator.mint.baseFiles.ui_utils.MintHelper
import com.norvator.mint.fragments.activation.zip.ZipActivationFragmentDirections
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.fragments.orange.process.PortErrorFragmentDirections
import com.norvator.mint.tracking.ActivationFunnelTrackingManager
import com.norvator.mint.tracking.EventPropertyValue
import com.norvator.mint.viewmodels.activation.ActivationViewModel

// Bottom sheet asking the user to confirm the ZIP code
class ZipEsimCampusSimsBottomSheetFragment : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set in onCreate, before the dialog is built, for the bottom-sheet
        // theme to take effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view: View = inflater.inflate(R.layout.bottom_sheet_zip_confirmation, container, false)

        val model: ActivationViewModel = ViewModelProvider(requireActivity()).get(ActivationViewModel::class.java)

        val subtitleText = view.findViewById<AppCompatTextView>(R.id.subtitleText)

        // Button -> confirm
        val zipConfirmationSelectButton = view.findViewById<Button>(R.id.zipConfirmationSelectButton)

        // Port-in flow outside the orange flow: offer the trial number
        if (model.isPortInFlow.value == true && model.isOrangeFlow.value != true) {
            // A null isOrangeFlow counts as "not orange" here, but a null isPortInFlow does not
            // count as port-in.
            subtitleText.text = "Just want to confirm you want to continue your activation with your trial number.\n" +
                    "You won't be able to transfer your old number to this SIM card once you do."

            // For example, with msisdn set the label becomes "Use trial number " followed by the
            // formatted number; with msisdn null it is just "Use trial number ".
            val buttonText = StringBuffer()
            buttonText.append("Use trial number ")
            model.msisdn.value?.let {
                buttonText.append(MintHelper.formatPhoneNumber(it))
            }
            zipConfirmationSelectButton.text = buttonText
        }

        zipConfirmationSelectButton.setOnClickListener {

            // The sheet is dismissed before any navigation is issued.
            this.dialog?.dismiss()

            // A null port-in flag is reported to tracking as false.
            val isPortIn = model.isPortInFlow.value ?: false

            ActivationFunnelTrackingManager.trackConfirmPhoneNumberOption(
                simType = model.type.value ?: "",
                isPortin = isPortIn,
                isDriveBy = false,
                isESIM = model.isESIM.value)

            // Port-in flow: drop the stored port-in data
            if (model.isPortInFlow.value == true) {
                // Stored port-in data is cleared in both the orange and the non-orange port-in
                // case. Only the orange case navigates; in the other case the user stays on the
                // current destination once the sheet closes.
                model.clearPortInDataFromStorage()
                if (model.isOrangeFlow.value == true) {
                    findNavController().navigateSafe(PortErrorFragmentDirections.actionOrangeNumberSelectionFragment())
                }
                // This resolution event is sent for every port-in confirmation, with newNumber as
                // the resolution.
                ActivationFunnelTrackingManager.trackResolvePortInError(
                    resolution = EventPropertyValue.newNumber,
                    simType = model.type.value ?: "",
                    isESIM = model.isESIM.value
                )
            } else {
                // Navigation is requested first, and storeActivationZip runs right after it in the
                // same click handler.
                findNavController().navigateSafe(ZipActivationFragmentDirections.actionPersonalActivationFragment())
                // Store the activation ZIP
                model.storeActivationZip()
            }
        }

        // Button -> cancel
        val zipConfirmationCancelButton = view.findViewById<Button>(R.id.zipConfirmationCancelButton)
        zipConfirmationCancelButton.setOnClickListener {
            // Close the dialog window
            this.dialog?.dismiss()

            // With inclusive false, orangeNumberSelectionFragment stays on top. If that
            // destination is not in the back stack, popBackStack returns false and pops nothing.
            findNavController().popBackStack(R.id.orangeNumberSelectionFragment, false)
        }

        return view
    }

    @SuppressLint("RestrictedApi")
    override fun setupDialog(dialog: Dialog, style: Int) {

        super.setupDialog(dialog, style)

        // A separate copy of the layout is inflated here so its parent, the sheet container inside
        // the dialog, can be reached to get the BottomSheetBehavior.
        val view = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_zip_confirmation, null)
        dialog.setContentView(view)

        // The cast throws if the content's parent is not laid out in a CoordinatorLayout.
        val params = (view.parent as View).layoutParams as CoordinatorLayout.LayoutParams
        val behavior = params.behavior

        // The is-check alone already excludes null.
        if (behavior != null && behavior is BottomSheetBehavior<*>) {
            // detect dismiss action
            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        // Only STATE_HIDDEN is handled, so a sheet swiped away is dismissed
                        // instead of remaining attached while invisible. Every other state change
                        // is ignored.
                        BottomSheetBehavior.STATE_HIDDEN -> dismiss()
                    }
                }
                // Slide offsets are not used.
                override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
            })
        }
    }
}
