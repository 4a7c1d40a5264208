/*
 * Shows a bottom sheet asking the Target customer to confirm the ZIP held in OrderSimViewModel,
 * which is activity-scoped, so the other fragments of the activity that ask for it get the same
 * instance. The ZIP is read once, when the view is built: compatibilityZip if it is set, otherwise
 * detectedZip, otherwise an empty string. Confirming writes that value to both detectedZip and
 * activationZip, then opens the coverage and device check through the parent fragment's
 * NavController. Cancel only dismisses the sheet.
 */
package com.norvator.mint.fragments.esim_target.zip

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norvator.mint.R
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.viewmodels.OrderSimViewModel

/**
 * Asks the Target customer to confirm the ZIP whose coverage is checked. Confirming keeps it as
 * the activation ZIP and runs the coverage and device check; cancel leaves the ZIP editable.
 */
class ZipEsimTargetBottomSheetFragment : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle takes effect only if it is called before the dialog is created, which is why it
        // is here and not in onCreateView.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.bottom_sheet_zip_confirmation, container, false)
        val model = ViewModelProvider(requireActivity())[OrderSimViewModel::class.java]
        // Example: with compatibilityZip null and detectedZip "10001", the sheet shows and later
        // stores "10001". The value is captured here, so later changes to the view model while the
        // sheet is open are not picked up.
        val zip = model.compatibilityZip.value ?: model.detectedZip.value ?: ""
        view.findViewById<TextView>(R.id.titleText).text = getString(R.string.ordersim_zip_confirm_title)
        view.findViewById<TextView>(R.id.subtitleText).text = getString(R.string.ordersim_zip_confirm_text, zip)
        val confirmButton = view.findViewById<Button>(R.id.zipConfirmationSelectButton)
        val cancelButton = view.findViewById<Button>(R.id.zipConfirmationCancelButton)
        confirmButton.text = getString(R.string.ordersim_zip_confirm_button)
        cancelButton.text = getString(R.string.ordersim_cancel)
        confirmButton.setUltraSafeOnClickListener {
            dismiss()
            // Both ZIP fields get the value shown on the sheet, so later screens see the confirmed
            // ZIP whichever of the two they read.
            model.detectedZip.value = zip
            model.activationZip.value = zip
            // The action comes from the Target ZIP screen's directions and runs on the parent's
            // NavController. With no parent fragment the safe calls skip navigation, and only the
            // dismiss and the stores happen.
            parentFragment?.findNavController()?.navigateSafe(ZipEsimTargetFragmentDirections.actionProcessCompatibilityFragment())
        }
        cancelButton.setUltraSafeOnClickListener { dismiss() }
        return view
    }
}
