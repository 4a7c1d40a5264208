/*
 * Shows a bottom sheet saying the SIM actions are switched off. It reuses the payment bottom
 * sheet's layout and replaces its title, subtitle and button texts. The single button only
 * dismisses the sheet.
 */
package com.norvator.mint.fragments.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norvator.mint.R
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener

/** The SIM actions (and the tech advisers they lead to) are switched off for now; Close. */
class SimActionsDisabledBottomSheetFragment : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the custom theme is in place before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The button id buttonContinue comes from the reused layout, so here it acts as the close
        // button.
        val view = inflater.inflate(R.layout.bottom_sheet_payment, container, false)
        view.findViewById<TextView>(R.id.titleText).setText(R.string.sim_actions_disabled_title)
        view.findViewById<TextView>(R.id.subtitleText).setText(R.string.sim_actions_disabled_text)
        val closeButton = view.findViewById<Button>(R.id.buttonContinue)
        closeButton.setText(R.string.sim_actions_disabled_close)
        // dismissAllowingStateLoss avoids an exception when the tap arrives after the state was
        // saved.
        closeButton.setUltraSafeOnClickListener { dismissAllowingStateLoss() }
        return view
    }
}
