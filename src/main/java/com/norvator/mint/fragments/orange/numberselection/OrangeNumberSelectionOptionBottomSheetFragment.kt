/*
 * Shows a bottom sheet explaining that a different plan with a new number needs contact with care,
 * offering a tappable phone number and a chat link. A "Go back" button is the only route out.
 * setupDialog makes the dialog non-cancelable, clears the tap-outside handler on show and removes
 * the sheet's behavior so it cannot be dragged away. onResume swallows the back key release.
 * buildContactText assembles the styled message during onCreateView and needs an attached context.
 */
package com.norvator.mint.fragments.orange.numberselection

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norvator.mint.ActivationActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.baseFiles.ui_utils.MintHelper
import com.norvator.mint.util.FoxHelpManager

class OrangeNumberSelectionOptionBottomSheetFragment : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set before the dialog is built, which is why it is set here rather
        // than later in the lifecycle.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.bottom_sheet_payment, container, false)
        val titleText = view.findViewById<TextView>(R.id.titleText)
        val subtitleText = view.findViewById<TextView>(R.id.subtitleText)
        val buttonContinue = view.findViewById<Button>(R.id.buttonContinue)
        val infoImage = view.findViewById<ImageView>(R.id.infoImage)
        // The whole message lives in the subtitle, so the title is hidden.
        titleText.visibility = View.GONE
        subtitleText.text = buildContactText()
        // Without a link movement method the ClickableSpans in the subtitle would not receive
        // taps.
        subtitleText.movementMethod = LinkMovementMethod.getInstance()
        infoImage.setImageResource(R.drawable.pondering_fox)
        buttonContinue.text = "Go back"

        buttonContinue.setUltraSafeOnClickListener {
            dialog?.dismiss()
        }

        return view
    }

    override fun onResume() {
        super.onResume()
        // The view must be focusable and focused for its key listener to get back key events.
        requireView().isFocusableInTouchMode = true
        requireView().requestFocus()
        // Consume the back key release so the sheet is not dismissed by it
        requireView().setOnKeyListener { _, keyCode, event ->
            event.action == KeyEvent.ACTION_UP &&
                keyCode == KeyEvent.KEYCODE_BACK
        }
    }

    @SuppressLint("RestrictedApi")
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        dialog.setContentView(
            LayoutInflater.from(context).inflate(R.layout.bottom_sheet_payment, null)
        )
        // Back presses and outside touches cannot cancel, leaving the Go back button as the exit.
        dialog.setCancelable(false)
        // Runs once the dialog is shown; the cast throws if design_bottom_sheet is missing, and
        // setting behavior to null removes the drag handling of the sheet.
        dialog.setOnShowListener { _ ->
            val window = dialog.window
            if (window != null) {
                val touchOutside = window.findViewById<View>(com.google.android.material.R.id.touch_outside)
                // Clearing this listener stops a tap on the dimmed area from dismissing the sheet.
                touchOutside?.setOnClickListener(null)
            }
            (dialog.window?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.layoutParams as CoordinatorLayout.LayoutParams).behavior =
                null
        }
    }

    /**
     * Produces "To get a different plan with a new number, contact care at <phone> or <chat>."
     * Each link gets bold, mintGreen and clickable spans over its whole text, and
     * SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended afterwards unstyled.
     */
    fun buildContactText(): SpannableStringBuilder {
        val spannableStringBuilder =
            SpannableStringBuilder("To get a different plan with a new number, contact care at ")
        // Raw digits are dialed, while the formatted form from formatPhoneNumber is what is
        // displayed.
        val phoneNumber = "5550100123"
        val phoneNumberSpannable = SpannableString(MintHelper.formatPhoneNumber(phoneNumber))
        phoneNumberSpannable.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            phoneNumberSpannable.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        phoneNumberSpannable.setSpan(
            ForegroundColorSpan(
                requireContext().resources.getColor(
                    R.color.mintGreen,
                    null
                )
            ),
            0,
            phoneNumberSpannable.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        phoneNumberSpannable.setSpan(
            object : ClickableSpan() {
                // Requires the host activity to be ActivationActivity, because the cast is
                // unchecked.
                override fun onClick(widget: View) {
                    (activity as ActivationActivity).makePhoneCall(phoneNumber)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // super turns underlining on, so it is switched off afterwards.
                    ds.isUnderlineText = false
                }
            },
            0,
            phoneNumberSpannable.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        // The " or " separator is appended after the span is closed, so it takes none of the link
        // styling.
        spannableStringBuilder.append(phoneNumberSpannable).append(" or ")

        val chatUrl = "support.example/chat"
        val messageSpannable = SpannableString(chatUrl)
        messageSpannable.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            messageSpannable.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        messageSpannable.setSpan(
            ForegroundColorSpan(
                requireContext().resources.getColor(
                    R.color.mintGreen,
                    null
                )
            ),
            0,
            messageSpannable.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        messageSpannable.setSpan(
            object : ClickableSpan() {
                override fun onClick(textView: View) {
                    // Uses a safe cast of the context, so a tap does nothing when the context is
                    // not an Activity.
                    val activity = context as? Activity
                    if (activity != null) {
                        FoxHelpManager.presentChat(activity)
                    }
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            },
            0,
            messageSpannable.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        // The closing period is appended plain, and the builder is returned with both link spans
        // in place.
        spannableStringBuilder.append(messageSpannable).append(".")
        return spannableStringBuilder
    }
}
