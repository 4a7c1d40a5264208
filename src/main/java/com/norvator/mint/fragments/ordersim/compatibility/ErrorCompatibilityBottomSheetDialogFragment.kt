/*
 * An error bottom sheet for a failed address lookup that the user can leave only through its
 * button. It reads zipError from the activity-scoped OrderSimViewModel to choose the message text.
 * The button dismisses the dialog and clears zipError. Cancelling is blocked in three ways: the
 * dialog is non-cancelable, the outside-touch click is removed, and the sheet's drag behaviour is
 * removed. The back key is also consumed once the view resumes.
 */
package com.norvator.mint.fragments.ordersim.compatibility

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norvator.mint.R
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.viewmodels.OrderSimViewModel

class ErrorCompatibilityBottomSheetDialogFragment : BottomSheetDialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.bottom_sheet_payment, container, false)
        val model: OrderSimViewModel = ViewModelProvider(requireActivity())[OrderSimViewModel::class.java]
        val titleTextView = view.findViewById<TextView>(R.id.titleText)
        val subtitleTextView = view.findViewById<TextView>(R.id.subtitleText)
        val continueButton = view.findViewById<Button>(R.id.buttonContinue)
        titleTextView.text = "Error"
        // Only "non_usa_zip" gets its own message; "invalid_zip", null and any other code show the
        // same "couldn't locate" text.
        when (model.zipError.value) {
            "non_usa_zip" -> {
                subtitleTextView.text = "We only offer service in the U.S. Please enter a valid U.S. location"
            }

            "invalid_zip" -> {
                subtitleTextView.text = "We couldn’t locate that address. Please try another U.S. location"
            }

            else -> {
                subtitleTextView.text = "We couldn’t locate that address. Please try another U.S. location"
            }
        }
        continueButton.text = "Try again"
        continueButton.setUltraSafeOnClickListener {
            // Clearing zipError means a later sheet shown without a new code falls to the default
            // message instead of repeating this one.
            dialog?.dismiss()
            model.zipError.postValue(null)
        }
        return view
    }

    override fun onResume() {
        super.onResume()
        // The view must be focusable and hold focus to receive key events. The listener returns
        // true only for the back key's ACTION_UP, so that release is consumed and every other key
        // event passes through.
        requireView().isFocusableInTouchMode = true
        requireView().requestFocus()
        requireView().setOnKeyListener { _, keyCode, event ->
            event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK
        }
    }

    @SuppressLint("RestrictedApi")
    override fun setupDialog(
        dialog: Dialog,
        style: Int,
    ) {
        super.setupDialog(dialog, style)
        val contentView = View.inflate(context, R.layout.bottom_sheet_payment, null)
        dialog.setContentView(contentView)

        // A non-cancelable dialog ignores back presses and outside touches as cancel requests.
        dialog.setCancelable(false)

        // This runs once the sheet window exists, because the material touch_outside and
        // design_bottom_sheet views are looked up inside that window.
        dialog.setOnShowListener { di ->
            val touchOutside =
                dialog.window?.findViewById<View>(com.google.android.material.R.id.touch_outside)
            touchOutside?.setOnClickListener(null)
            val bottomSheet =
                dialog.window?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            val params = bottomSheet?.layoutParams as CoordinatorLayout.LayoutParams
            // Without a behavior, the sheet no longer responds to drag gestures, so it cannot be
            // swiped away.
            params.behavior = null
        }
    }
}
