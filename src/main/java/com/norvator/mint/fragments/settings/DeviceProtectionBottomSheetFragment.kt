/*
 * Shows an information bottom sheet whose body text contains a tappable help phrase and a button
 * that closes the sheet. onCreate applies the custom dialog theme. onCreateView inflates the
 * layout, wires the button and builds the linked body text. setupDialog puts its own copy of the
 * layout into the dialog and adds a state callback that dismisses the fragment once the sheet is
 * hidden. The link is made by finding the help-center string inside the body text and spanning
 * only that range.
 */
package com.norvator.mint.fragments.settings

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norvator.mint.R
import com.norvator.mint.fragments.manage_plan.showWebpage

class DeviceProtectionBottomSheetFragment : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog is built after onCreate, so the style has to be set here for the sheet to
        // pick up the custom theme.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(
            R.layout.bottom_sheet_protection_info,
            container, false
        )

        // dismissDialog goes through the nullable dialog, so a tap while no dialog is attached
        // does nothing.
        root.findViewById<Button>(R.id.gotItButton).setOnClickListener { dismissDialog() }

        populateCustomerCareBulletPoint(root)

        return root
    }

    @SuppressLint("RestrictedApi")
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)

        val contentView = LayoutInflater.from(requireContext())
            .inflate(
                R.layout.bottom_sheet_protection_info,
                null
            )
        dialog.setContentView(contentView)

        // The content view's parent is the sheet container inside a CoordinatorLayout, and its
        // layout params carry the BottomSheetBehavior; the as? cast skips the callback when some
        // other behavior is set.
        val params = (contentView.parent as View).layoutParams as CoordinatorLayout.LayoutParams

        (params.behavior as? BottomSheetBehavior<*>)?.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_HALF_EXPANDED -> TODO()
                }

                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    // A swipe that hides the sheet calls dismiss() on the fragment, so the
                    // fragment is removed along with its dialog.
                    dismiss()
                }

            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
    }

    private fun dismissDialog() =
        dialog?.dismiss()

    fun populateCustomerCareBulletPoint(root: View) {
        // getText keeps any styling from the string resource, and the clickable span is layered on
        // top of it.
        val customerCareText = resources.getText(R.string.protection_info_body_text)
        val customerCareSubtext = resources.getString(R.string.help_center_text)

        val customerCareBulletPoint = SpannableString(customerCareText)
        val color =
            ContextCompat.getColor(requireContext(), R.color.enabled_green)

        // The span covers the first occurrence of the help-center text; for a body of "Visit Help
        // Center today" and a subtext of "Help Center", it runs from index 6 up to, but not
        // including, 17.
        customerCareBulletPoint.setSpan(
            object : ClickableSpan() {
                override fun onClick(v: View) {
                    showWebpage(this@DeviceProtectionBottomSheetFragment, "https://www.carrier.example/help/device-protection")
                }

                override fun updateDrawState(ds: TextPaint) {
                    // Overriding the draw state paints the link in the app green and removes the
                    // default underline.
                    ds.color = color
                    ds.isUnderlineText = false
                }
            },
            customerCareText.indexOf(customerCareSubtext),
            customerCareText.indexOf(customerCareSubtext) + customerCareSubtext.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        root.findViewById<TextView>(R.id.subtitleText).apply {
            text = customerCareBulletPoint
            // LinkMovementMethod is what lets the ClickableSpan receive taps, and the transparent
            // highlight hides the tap background.
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
        }
    }

}
