/*
 * Inflates a plain layout, looks up its views by id and sets their texts from string resources.
 * Select dismisses the sheet, reports the choice to ActivationFunnelTrackingManager with the line
 * type and the eSIM flag, and navigates through the parent fragment's controller. Cancel only
 * dismisses. The kid branch reads two flags from the activity-scoped ActivationViewModel.
 */
package com.norvator.mint.fragments.activation.zip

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
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.fragments.orange.numberselection.OrangeNumberSelectionFragmentDirections
import com.norvator.mint.tracking.ActivationFunnelTrackingManager
import com.norvator.mint.viewmodels.activation.ActivationViewModel

/**
 * Confirms the choice of a new number: the SIM is then activated where the user is (ZIP screen next; a kids line
 * first gets the parent's consent). Cancel keeps the user on the number choice.
 */
class ZipActivationBottomSheetFragment : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied in onCreate, before the dialog exists, so the sheet takes the custom theme.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.bottom_sheet_zip_confirmation, container, false)
        val model = ViewModelProvider(requireActivity())[ActivationViewModel::class.java]
        view.findViewById<TextView>(R.id.titleText).text = getString(R.string.activation_new_number_confirm_title)
        view.findViewById<TextView>(R.id.subtitleText).text = getString(R.string.activation_new_number_confirm_text)
        val select = view.findViewById<Button>(R.id.zipConfirmationSelectButton)
        val cancel = view.findViewById<Button>(R.id.zipConfirmationCancelButton)
        select.text = getString(R.string.activation_new_number_confirm_button)
        cancel.text = getString(R.string.activation_cancel)
        select.setOnClickListener {
            dismiss()
            ActivationFunnelTrackingManager.trackConfirmPhoneNumberOption(
                model.type.value ?: "", false, false, model.isESIM.value == true
            )
            // Consent comes first only for a kid line whose flow has not started yet. A null
            // isKidFlow counts as no kid line, and a null isKidAlreadyStarted counts as not
            // started.
            val kidNeedsConsent = model.isKidFlow.value == true && model.isKidAlreadyStarted.value != true
            // Uses the parent fragment's controller with the number-selection directions, so the
            // actions resolve from the screen that opened the sheet. requireParentFragment throws
            // if the sheet has no parent fragment.
            requireParentFragment().findNavController().navigateSafe(
                if (kidNeedsConsent) OrangeNumberSelectionFragmentDirections.actionOrangeParentalConsentFragment()
                else OrangeNumberSelectionFragmentDirections.actionZipActivationFragment()
            )
        }
        cancel.setOnClickListener { dismiss() }
        return view
    }
}
