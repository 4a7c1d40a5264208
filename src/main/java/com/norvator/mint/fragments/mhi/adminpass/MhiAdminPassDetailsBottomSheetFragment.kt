/*
 * Shows a bottom sheet that explains how to recover a forgotten gateway admin password. It reuses
 * a generic QR-code sheet layout and fills its image, texts and buttons in code. The primary
 * button dismisses the sheet and navigates to the gateway-reset screen, while the tertiary button
 * only dismisses it. setupDialog separately attaches a state callback so that dragging the sheet
 * to hidden dismisses the fragment.
 */
package com.norvator.mint.fragments.mhi.adminpass

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norvator.mint.R
import com.norvator.mint.fragments.manage_plan.navigateSafe

class MhiAdminPassDetailsBottomSheetFragment : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The custom theme is applied here, before the dialog exists, so that it styles the sheet.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The shared QR-code layout supplies generic views, so this sheet depends on these view
        // IDs existing in it, and the lines below override its default image and texts.
        val view = inflater.inflate(R.layout.mhi_bottom_sheet_whats_qr_code, container, false)

        val imageView: ImageView = view.findViewById(R.id.imageView)
        val titleText: TextView = view.findViewById(R.id.titleText)
        val subtitleText: TextView = view.findViewById(R.id.subtitleText)
        val gotItButton: Button = view.findViewById(R.id.gotItButton)
        val tertiaryButton: Button = view.findViewById(R.id.tertiaryButton)

        imageView.setImageResource(R.drawable.mhi_update_admin_pass_details)
        titleText.text = "Forgot admin password?"
        subtitleText.text = """Try entering the default admin password printed on your gateway’s label.

If that doesn't work, you can reset the gateway to restore that same default password. This requires physical access to the device, so make sure you’re nearby before starting."""

        gotItButton.setText(R.string.mhi_admin_pass_reset_button)

        // Configure the third button
        tertiaryButton.text = "Re-enter Password"
        // Visibility is set explicitly so the button shows whatever default the layout gives it.
        tertiaryButton.visibility = View.VISIBLE

        // Handle button click
        gotItButton.setOnClickListener {
            // The sheet is dismissed before navigating so it does not stay over the reset screen.
            dialog?.dismiss()
            navigateSafe(findNavController(), MhiUpdateAdminPassFragmentDirections.actionResetGatewayPinFragment())
        }

        // Handle button click
        tertiaryButton.setOnClickListener {
            // Dismissing alone returns the user to the screen beneath, where the password can be
            // typed again.
            dialog?.dismiss()
        }

        return view
    }

    @SuppressLint("RestrictedApi")
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)

        // Setting this layout as the dialog content places it inside the sheet container, and that
        // container's CoordinatorLayout params hold the behavior read below.
        val view = LayoutInflater.from(context).inflate(R.layout.mhi_bottom_sheet_whats_qr_code, null)
        dialog.setContentView(view)

        val behavior = ((view.parent as View).layoutParams as CoordinatorLayout.LayoutParams).behavior
        // The null and type checks skip the callback when the container carries no
        // BottomSheetBehavior.
        if (behavior != null && behavior is BottomSheetBehavior<*>) {
            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        // Once the sheet is dragged fully down, the fragment itself is dismissed,
                        // not just the sheet view.
                        dismiss()
                    } else if (newState == BottomSheetBehavior.STATE_HALF_EXPANDED) {
                        TODO()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            })
        }
    }
}
