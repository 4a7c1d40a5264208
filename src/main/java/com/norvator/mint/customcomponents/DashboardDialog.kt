/*
 * Builds a full-width dialog from the values collected by its Builder. The Builder only stores
 * values; build hands the Builder itself to the private constructor. init then fills every text
 * view through show, which hides a view whose text is null or empty, and it colours and wires the
 * buttons. Texts, colours and visibility are read once in init. The click lambdas read
 * spec.onLeft, onRight and onDismiss only when clicked, so a listener set on the Builder after
 * build still takes effect.
 */
package com.norvator.mint.customcomponents

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.norvator.mint.R
import com.norvator.mint.databinding.DashboardDialogBinding

/**
 * The dashboard's call-to-action dialog: a title, a subtitle, one or two option buttons (each
 * with header, subtitle, body and description), optional dates and bottom texts, and a dismiss
 * button. Built with [Builder]; empty texts are hidden.
 */
class DashboardDialog private constructor(context: Context, private val spec: Builder) : Dialog(context) {

    /**
     * Inflated without a parent; setContentView in init attaches it as the dialog's content.
     */
    val binding: DashboardDialogBinding = DashboardDialogBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        // The window then draws no background of its own, so only the layout's own backgrounds
        // show.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The dialog spans the window's width and is only as tall as its content.
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        with(binding) {
            show(titleText, spec.title)
            show(subtitleText, spec.subtitle)
            show(dateText, spec.dates)
            show(bottomSubtitleText, spec.bottomSubtitle)
            show(bottomActionText, spec.bottomAction)
            show(leftButtonHeaderText, spec.leftHeader)
            show(leftButtonSubtitleText, spec.leftSubtitle)
            show(leftButtonBodyText, spec.leftBody)
            show(leftButtonDescription, spec.leftDescription)
            show(rightButtonHeaderText, spec.rightHeader)
            show(rightButtonSubtitleText, spec.rightSubtitle)
            show(rightButtonBodyText, spec.rightBody)
            show(rightButtonDescription, spec.rightDescription)
            // Only a right type or right body makes the right button show. A right header,
            // subtitle or description set alone stays inside a hidden button.
            val hasRight = spec.rightType != null || spec.rightBody != null
            dashboardDialogButtonRight.visibility = if (hasRight) View.VISIBLE else View.GONE
            // An unset type falls through colorOf to white.
            dashboardDialogButtonLeft.setBackgroundColor(colorOf(spec.leftType))
            dashboardDialogButtonRight.setBackgroundColor(colorOf(spec.rightType))
            // Each button dismisses first and then runs its callback, if one was set. With no
            // callback, the click only closes the dialog.
            dashboardDialogButtonLeft.setOnClickListener { dismiss(); spec.onLeft?.invoke() }
            dashboardDialogButtonRight.setOnClickListener { dismiss(); spec.onRight?.invoke() }
            // The bottom action text runs the left button's callback, not a callback of its own.
            bottomActionText.setOnClickListener { dismiss(); spec.onLeft?.invoke() }
            // Hidden unless the Builder called setDismissButton.
            dismissButton.visibility = if (spec.dismissible) View.VISIBLE else View.GONE
            dismissButton.setOnClickListener { dismiss(); spec.onDismiss?.invoke() }
            mainLayout.setBackgroundColor(spec.background)
            // The dots show for any background other than white, which is the case for each of the
            // promotional backgrounds.
            backgroundDots.visibility = if (spec.background == Color.WHITE) View.GONE else View.VISIBLE
            // Without the flag, the image from the layout stays as it is.
            if (spec.suspendedHeader) dialogFox.setImageResource(R.drawable.ic_toast_warn)
        }
    }

    /**
     * The text is set even when the view is hidden, so an empty string leaves the view gone with
     * empty text.
     */
    private fun show(view: TextView, text: CharSequence?) {
        view.text = text
        view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * POSITIVE gets the same green as the gauge's default start colour, NEGATIVE a light grey, and
     * NEUTRAL or no type white.
     */
    private fun colorOf(type: Builder.ButtonType?): Int = when (type) {
        Builder.ButtonType.POSITIVE -> Color.rgb(0x3E, 0xB4, 0x89)
        Builder.ButtonType.NEGATIVE -> Color.rgb(0xF2, 0xF2, 0xF2)
        Builder.ButtonType.NEUTRAL, null -> Color.WHITE
    }

    /**
     * Each setter returns this Builder through apply, so calls chain. The internal fields are read
     * by the dialog, not copied into it.
     */
    class Builder(private val context: Context) {
        enum class ButtonType { NEGATIVE, POSITIVE, NEUTRAL }

        internal var title: CharSequence? = null
        internal var subtitle: CharSequence? = null
        internal var dates: CharSequence? = null
        internal var bottomSubtitle: CharSequence? = null
        internal var bottomAction: CharSequence? = null
        internal var leftHeader: CharSequence? = null
        internal var leftSubtitle: CharSequence? = null
        internal var leftBody: CharSequence? = null
        internal var leftDescription: CharSequence? = null
        internal var rightHeader: CharSequence? = null
        internal var rightSubtitle: CharSequence? = null
        internal var rightBody: CharSequence? = null
        internal var rightDescription: CharSequence? = null
        internal var leftType: ButtonType? = null
        internal var rightType: ButtonType? = null
        internal var onLeft: (() -> Unit)? = null
        internal var onRight: (() -> Unit)? = null
        internal var onDismiss: (() -> Unit)? = null
        /**
         * Defaults are no dismiss button, a white background and the layout's own header image.
         */
        internal var dismissible = false
        internal var background = Color.WHITE
        internal var suspendedHeader = false

        fun setTitleText(text: CharSequence?) = apply { title = text }
        fun setSubtitleText(text: CharSequence?) = apply { subtitle = text }
        fun setDatesText(text: CharSequence?) = apply { dates = text }
        fun setBottomSubtitleText(text: CharSequence?) = apply { bottomSubtitle = text }
        fun setBottomActionText(text: CharSequence?) = apply { bottomAction = text }
        fun setLeftButtonHeaderText(text: CharSequence?) = apply { leftHeader = text }
        fun setLeftButtonSubtitleText(text: CharSequence?) = apply { leftSubtitle = text }
        fun setLeftButtonBodyText(text: CharSequence?) = apply { leftBody = text }
        fun setLeftButtonDescriptionText(text: CharSequence?) = apply { leftDescription = text }
        fun setRightButtonHeaderText(text: CharSequence?) = apply { rightHeader = text }
        fun setRightButtonSubtitleText(text: CharSequence?) = apply { rightSubtitle = text }
        fun setRightButtonBodyText(text: CharSequence?) = apply { rightBody = text }
        fun setRightButtonDescriptionText(text: CharSequence?) = apply { rightDescription = text }
        /**
         * The type setters take a non-null type, so once a type is set it cannot be set back to
         * null.
         */
        fun setLeftButtonType(type: ButtonType) = apply { leftType = type }
        fun setRightButtonType(type: ButtonType) = apply { rightType = type }
        fun setOnLeftButtonClickListener(listener: () -> Unit) = apply { onLeft = listener }
        fun setOnRightButtonClickListener(listener: () -> Unit) = apply { onRight = listener }
        fun setOnDismissButtonClickListener(listener: () -> Unit) = apply { onDismiss = listener }

        /** Shows the dismiss button; Back closes every one of these dialogs. */
        fun setDismissButton() = apply { dismissible = true }

        /**
         * Any of these makes the background non-white, which also turns on backgroundDots in the
         * dialog.
         */
        fun setPromotionalBackground() = apply { background = Color.rgb(0xE8, 0xF6, 0xF0) }
        fun setPromotionalSpecialBackground() = apply { background = Color.rgb(0xFF, 0xF4, 0xE0) }
        fun setPushPlanPromotionalBackground() = apply { background = Color.rgb(0xE3, 0xF2, 0xFD) }
        fun setSuspendedHeaderImage() = apply { suspendedHeader = true }

        /**
         * Each call makes a new dialog that reads this same Builder.
         */
        fun build() = DashboardDialog(context, this)
    }

    companion object {
        fun builder(context: Context) = Builder(context)
    }
}
