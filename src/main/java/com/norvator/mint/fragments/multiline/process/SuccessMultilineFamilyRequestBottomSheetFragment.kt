/*
 * Confirmation sheet shown after a secondary line's purchase request went through. It names the
 * primary line from the activity-scoped FamilyViewModel. Done sets processPostCheckout back to
 * NOT_STARTED, pops the parent fragment's navigation stack and dismisses, so the request screen
 * closes along with the sheet.
 */
package com.norvator.mint.fragments.multiline.process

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
import com.norvator.mint.viewmodels.activation.LoadingStatus
import com.norvator.mint.viewmodels.family.FamilyViewModel

/** The secondary line's request reached its primary line; Done leaves the request screen. */
class SuccessMultilineFamilyRequestBottomSheetFragment : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.bottom_sheet_payment, container, false)
        val familyViewModel = ViewModelProvider(requireActivity())[FamilyViewModel::class.java]
        // Falls back to a generic phrase when no secondaryResult or primaryName is present.
        val primaryName = familyViewModel.secondaryResult.value?.primaryName ?: "your primary line"
        view.findViewById<TextView>(R.id.titleText).text = "Request sent"
        view.findViewById<TextView>(R.id.subtitleText).text =
            "We let $primaryName know. You’ll see the answer in your family’s request history."
        val doneButton = view.findViewById<Button>(R.id.buttonContinue)
        doneButton.text = "Done"
        doneButton.setUltraSafeOnClickListener {
            // Reset before popping, so an observer attached later receives NOT_STARTED and not the
            // old success.
            familyViewModel.processPostCheckout.value = LoadingStatus.NOT_STARTED
            parentFragment?.findNavController()?.popBackStack()
            dismissAllowingStateLoss()
        }
        return view
    }
}
