/*
 * Error sheet for a family plan change. The subtitle is the data layer's error text, or a fixed
 * retry line when that text is blank. Close leaves the screen beneath and then dismisses the
 * sheet, and nothing is written back to any model.
 */
package com.norvator.mint.fragments.multiline.planmanagement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norvator.mint.R
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.viewmodels.data.DataLayerManager

/** The price of a family line's immediate plan change could not be loaded: Close goes back. */
class ManageFamilyPlanPurchaseBottomSheetFragment : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run here, before the dialog is built, for the sheet theme to take
        // effect.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.bottom_sheet_payment, container, false)
        view.findViewById<TextView>(R.id.titleText).text = "We couldn’t load this plan change"
        // A null, empty or whitespace-only error fails takeIf and falls through to the fixed retry
        // text.
        view.findViewById<TextView>(R.id.subtitleText).text =
            DataLayerManager.getInstance().error.value?.takeIf { it.isNotBlank() } ?: "Please try again in a moment."
        val closeButton = view.findViewById<Button>(R.id.buttonContinue)
        closeButton.text = "Close"
        closeButton.setUltraSafeOnClickListener {
            // Pops the host fragment's navigation stack, which leaves the screen that showed this
            // sheet. With no parent fragment nothing is popped and only the sheet closes.
            parentFragment?.findNavController()?.popBackStack()
            dismissAllowingStateLoss()
        }
        return view
    }
}
