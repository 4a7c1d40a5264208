/*
 * A bottom sheet that asks the user to confirm leaving the order flow for the main menu. It reuses
 * the plan-purchase sheet layout and sets its title, subtitle and button texts in code. Confirming
 * dismisses the sheet, removes the order SIM keys through UltraKeychainManager, and finishes the
 * host if it is OrderSimActivity or ActivationActivity; Cancel only dismisses. setupDialog also
 * hooks the sheet behavior, so dragging the sheet fully hidden dismisses the fragment too.
 */
package com.norvator.mint.fragments.esim_campussims.tutorial

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norvator.mint.ActivationActivity
import com.norvator.mint.OrderSimActivity
import com.norvator.mint.R
import com.norvator.mint.keychain.UltraKeychainManager

class EsimCampusSimsExitConfirmationBottomSheetFragment : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is created, for the custom bottom
        // sheet theme to apply.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The four views are looked up by ID in this layout, and their default texts are replaced
        // below.
        val view = inflater.inflate(R.layout.bottom_sheet_plan_purchase, container, false)

        val titleTextView = view.findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.titleText)
        val subtitleTextView = view.findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.subtitleText)
        val primaryButton = view.findViewById<androidx.appcompat.widget.AppCompatButton>(R.id.primaryButton)
        val secondaryButton = view.findViewById<androidx.appcompat.widget.AppCompatButton>(R.id.secondaryButton)

        titleTextView.text = "Back to main menu"
        subtitleTextView.text = "Once you leave to main menu, you’ll have to rescan " +
                "the QR code to finish purchasing your Acme Wireless plan. Are you sure you " +
                "want to return to main menu?"

        primaryButton.text = "Main menu"
        secondaryButton.text = "Cancel"

        primaryButton.setOnClickListener { onMainMenuClicked(it) }
        secondaryButton.setOnClickListener { onCancelClicked(it) }
        return view
    }

    @SuppressLint("RestrictedApi")
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)

        // Inflate the layout and set it as the content of the dialog
        val view = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_plan_purchase, null)
        // The layout is inflated again here and set as the dialog content, so the sheet's parent
        // container can be reached through the view's parent.
        dialog.setContentView(view)

        val parent = view.parent as View
        // The cast assumes the parent sits in a CoordinatorLayout, and it throws
        // ClassCastException otherwise.
        val params = parent.layoutParams as androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams
        val behavior = params.behavior
        if (behavior != null && behavior is com.google.android.material.bottomsheet.BottomSheetBehavior<*>) {
            behavior.addBottomSheetCallback(object : com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Reaching STATE_HIDDEN dismisses the fragment itself, so a sheet swiped away
                    // is removed rather than left as an empty dialog.
                    if (newState == com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN) {
                        dismiss()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            })
        }
    }

    private fun onMainMenuClicked(v: View) {
        dialog?.dismiss()
        // The keys are removed whatever the host is, even when neither check below matches and the
        // activity stays open.
        UltraKeychainManager.instance.removeOrderSimKeys()
        if (activity is OrderSimActivity) {
            (activity as OrderSimActivity).finish()
        }
        if (activity is ActivationActivity) {
            (activity as ActivationActivity).finish()
        }
    }

    /**
     * Cancel only closes the sheet, leaving the keys and the activity untouched.
     */
    private fun onCancelClicked(v: View) {
        dialog?.dismiss()
    }
}
