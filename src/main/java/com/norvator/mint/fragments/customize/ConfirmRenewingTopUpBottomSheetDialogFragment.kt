/*
 * Bottom sheet that asks the user to confirm buying more data shortly before the plan renews or
 * expires. onCreateView reads daysToRenewal and isExpiringWithoutAR from the activity-scoped
 * CustomizePlanViewModel to choose the title and subtitle. It then wires two buttons: both close
 * the dialog, and the primary one also navigates to the action the caller assigns. onResume makes
 * the root view focusable so its key listener can receive key events.
 */
package com.norvator.mint.fragments.customize

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norvator.mint.R
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.viewmodels.customize_plan.CustomizePlanViewModel

class ConfirmRenewingTopUpBottomSheetDialogFragment: BottomSheetDialogFragment() {

    /**
     * Destination for the "Add data" button; when left null, that button only closes the sheet.
     */
    var action: NavDirections? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(
            R.layout.bottom_sheet_confirm_plan_change,
            container,
            false
        )
        // Scoped to the activity, so this is the same instance that other screens of that activity
        // use, and the renewal values come from it.
        val activityViewModel = ViewModelProvider(requireActivity()).get(CustomizePlanViewModel::class.java)

        // Initialize views
        val titleText = view.findViewById<TextView>(R.id.titleText)
        val subtitleText = view.findViewById<TextView>(R.id.subtitleText)

        val primaryText: View = view.findViewById<TextView>(R.id.primaryText)
        val secondaryText: View = view.findViewById<TextView>(R.id.secondaryText)

        val primaryButton = view.findViewById<Button>(R.id.primaryButton)
        val secondaryButton = view.findViewById<Button>(R.id.secondaryButton)

        // Both values are read once here, so later changes in the view model do not update the
        // sheet's text.
        val daysToRenewal = activityViewModel.daysToRenewal.value
        val isExpiringWithoutAR = activityViewModel.isExpiringWithoutAR.value

        val expiringSubtitleMessage = if (isExpiringWithoutAR == true) {
            // Branches are checked in order: 0 matches first, 3 matches 2..5 and gives "3 days
            // until your plan is expired", and null, negative or above-5 values fall to the
            // generic message.
            when (daysToRenewal) {
                0 -> "Your plan is expiring tomorrow. Are you sure you want to buy more now?"
                in 2..5 -> "$daysToRenewal days until your plan is expired. Are you sure you want to buy more now?"
                1 -> "$daysToRenewal day until your plan is expired. Are you sure you want to buy more now?"
                else -> "Your plan is expiring soon. Are you sure you want to buy more now?"
            }
        } else {
            when (daysToRenewal) {
                0 -> "Your data is renewing tomorrow. Are you sure you want to buy more now?"
                in 2..5 -> "$daysToRenewal days until your data is renewed. Are you sure you want to buy more now?"
                1 -> "$daysToRenewal day until your data is renewed. Are you sure you want to buy more now?"
                else -> "Your data is renewing soon. Are you sure you want to buy more now?"
            }
        }

        // A null isExpiringWithoutAR counts the same as false, so the renewal wording is chosen.
        if (activityViewModel.isExpiringWithoutAR.value == true) {
            titleText.text = "Your plan is about to expire"
        } else {
            titleText.text = "Your data is about to renew"
        }
        subtitleText.text = expiringSubtitleMessage

        // Set button labels
        primaryButton.text = "Add data"
        secondaryButton.text = "Cancel"

        primaryText.visibility = View.GONE
        secondaryText.visibility = View.GONE

        primaryButton.visibility = View.VISIBLE
        secondaryButton.visibility = View.VISIBLE

        // The dialog is dismissed before navigate is called; if no action is set, nothing else
        // happens.
        primaryButton.setUltraSafeOnClickListener { view ->
            dialog?.dismiss()
            action?.also {
                findNavController().navigate(it)
            }
        }
        secondaryButton.setUltraSafeOnClickListener { view ->
            dialog?.dismiss()
        }

        return view
    }

    override fun onResume() {
        super.onResume()
        requireView().isFocusableInTouchMode = true
        requireView().requestFocus()
        // isBackKey returns true only when the back key is released, so the listener reports that
        // event as handled and lets every other key pass through unhandled.
        requireView().setOnKeyListener { v, keyCode, event ->
            isBackKey(v, keyCode, event)
        }
    }

    @SuppressLint("RestrictedApi")
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)

        // Inflate your custom layout
        val contentView: View = LayoutInflater.from(context)
            .inflate(R.layout.bottom_sheet_confirm_plan_change, null)
        dialog.setContentView(contentView)

        // Make the bottom sheet dismissible
        dialog.setCancelable(true)

        dialog.setOnShowListener {
        }
    }

    companion object {
        private fun isBackKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
            return event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK
        }

    }
}
