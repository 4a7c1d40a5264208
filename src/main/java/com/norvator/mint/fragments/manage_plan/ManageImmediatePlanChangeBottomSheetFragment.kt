package com.norvator.mint.fragments.manage_plan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norvator.mint.R

/**
 * Tells how an immediate plan change works: the new plan starts today, it is paid now, and what
 * is left of the current plan is not refunded. "Got It" closes it.
 */
class ManageImmediatePlanChangeBottomSheetFragment : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.bottom_sheet_activation, container, false)
        view.findViewById<TextView>(R.id.titleText).text = getString(R.string.immediate_plan_change_info_title)
        view.findViewById<TextView>(R.id.subtitleText).text = getString(R.string.immediate_plan_change_info_text)
        view.findViewById<View>(R.id.imageView).visibility = View.GONE
        view.findViewById<View>(R.id.cancelButton).visibility = View.GONE
        view.findViewById<Button>(R.id.selectButton).apply {
            text = getString(R.string.got_it_button)
            setOnClickListener { dismiss() }
        }
        return view
    }
}
