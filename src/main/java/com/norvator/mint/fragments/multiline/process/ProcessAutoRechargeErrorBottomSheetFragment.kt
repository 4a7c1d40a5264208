/*
 * Error sheet for a failed Auto-Recharge change. The subtitle is the data layer's error text when
 * it is non-blank, otherwise a fixed payment hint. Close only dismisses the sheet: it reads no
 * family model and resets no status, so the screen that showed it keeps its own state.
 */
package com.norvator.mint.fragments.multiline.process

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norvator.mint.R
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.viewmodels.data.DataLayerManager

/** Auto-Recharge (or the payment method it uses) could not be changed; the server's reason when it gave one. */
class ProcessAutoRechargeErrorBottomSheetFragment : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run here, before the dialog is created, for the sheet theme to apply.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.bottom_sheet_payment, container, false)
        view.findViewById<TextView>(R.id.titleText).text = "We couldn’t update Auto-Recharge"
        // Read once at view creation, so a later error does not change the text.
        view.findViewById<TextView>(R.id.subtitleText).text =
            DataLayerManager.getInstance().error.value?.takeIf { it.isNotBlank() }
                ?: "Please check your payment method and try again."
        val closeButton = view.findViewById<Button>(R.id.buttonContinue)
        closeButton.text = "Close"
        closeButton.setUltraSafeOnClickListener { dismissAllowingStateLoss() }
        return view
    }
}
