/*
 * Builds and shows a custom toast as a PopupWindow over a parent view, with a title, body,
 * optional link, close button, type-specific icon and background, and optional auto-dismissal.
 * Construction inflates the layout and creates the popup, and chained builder calls then fill in
 * its content, size, gravity, offset and timer. show() places the popup and starts the timer.
 * Dismissal by any route runs onPopupDismissed, which clears popupWindow, so a later show() on the
 * same instance does nothing.
 */
package com.norvator.mint.customcomponents

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import com.norvator.mint.R
import com.norvator.mint.databinding.PopupToastMessageBinding

class MintToast(parent: View) {

    var parent: View
    private var binding: PopupToastMessageBinding? = null
    var popupWindow: PopupWindow? = null
    private var dismissTimer: CountDownTimer? = null
    private var gravity: Int = Gravity.TOP
    private var offsetX: Int = 0
    private var offsetY: Int = 0

    /**
     * Runs from init, so binding and popupWindow are only ever null before this point. The popup
     * width is read once from parent.width here, and frame() can set it again. The default 5000 ms
     * timer is created before popupWindow is assigned; this works because onFinish reads
     * popupWindow only when the timer fires.
     */
    private fun initialize() {
        val inflater = LayoutInflater.from(context)
        binding = PopupToastMessageBinding.inflate(inflater, parent as? ViewGroup, false)

        val popupView = getBinding().root
        val popup = PopupWindow(popupView).apply {
            width = parent.width
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            isFocusable = true
            isTouchable = true
            setBackgroundDrawable(ColorDrawable())
            animationStyle = R.style.popup_window_animation
            setOnDismissListener { onPopupDismissed() }
        }

        this.gravity(Gravity.TOP)
        this.dismissCounter(5000)

        this.popupWindow = popup

        getBinding().closeButton.setOnClickListener(::onCloseClicked)
    }

    /**
     * The icon and background resource IDs are only checked for null, and the drawable actually
     * used comes from toastType. For example, ERROR with any non-null prefixIconResId shows
     * ic_toast_error, and a null toastType falls back to the success drawables. A null title or
     * body leaves that view as the layout defines it.
     */
    fun content(
        titleText: String? = null,
        bodyText: String? = null,
        link: CharSequence? = null,
        @DrawableRes dismissIconResId: Int? = R.drawable.icon_close,
        @DrawableRes prefixIconResId: Int? = R.drawable.icon_success,
        @DrawableRes backgroundImageResId: Int? = R.drawable.background_toast_message_success,
        toastType: ToastType? = ToastType.SUCCESS,
        bodyWithEmbeddedLink: SpannableString? = null,
        onLinkClicked: (() -> Unit)? = null
    ): MintToast {

        if (titleText != null) {
            getBinding().titleText.text = titleText
            getBinding().titleText.visibility = View.VISIBLE
        }

        if (bodyText != null) {
            getBinding().bodyText.text = bodyText
            getBinding().bodyText.visibility = View.VISIBLE
        }

        // This runs after bodyText, so when both are given the linked text replaces the plain
        // body. LinkMovementMethod is what makes the spans in it clickable.
        if (bodyWithEmbeddedLink != null) {
            getBinding().bodyText.text = bodyWithEmbeddedLink
            getBinding().bodyText.visibility = View.VISIBLE
            getBinding().bodyText.movementMethod = LinkMovementMethod.getInstance()
        }

        link(link, onLinkClicked)

        // The ID's value is not applied to the button; it only decides whether the close button is
        // shown.
        if (dismissIconResId != null) {
            getBinding().closeButton.visibility = View.VISIBLE
        } else {
            getBinding().closeButton.visibility = View.GONE
        }

        if (prefixIconResId != null) {
            val iconResId = when(toastType) {
                ToastType.INFO -> R.drawable.ic_toast_info
                ToastType.WARNING -> R.drawable.ic_toast_warn
                ToastType.ERROR -> R.drawable.ic_toast_error
                else -> R.drawable.ic_toast_success
            }

            getBinding().successIcon.visibility = View.VISIBLE
            getBinding().successIcon.setImageDrawable(
                ResourcesCompat.getDrawable(context.resources, iconResId, null)
            )
        } else {
            getBinding().successIcon.visibility = View.GONE
        }

        if (backgroundImageResId != null) {
            val backgroundResId = when(toastType) {
                ToastType.INFO -> R.drawable.background_toast_message_info
                ToastType.WARNING -> R.drawable.background_toast_message_warning
                ToastType.ERROR -> R.drawable.background_toast_message_error
                else -> R.drawable.background_toast_message_success
            }

            getBinding().toastBackground.setBackgroundResource(backgroundResId)
        }

        return this
    }

    /**
     * A positive duration only builds the timer, and show() starts it. A zero or negative duration
     * cancels and drops the timer, so the toast stays until it is closed or a link is tapped. The
     * 1000 ms tick interval has an empty handler.
     */
    fun dismissCounter(duration: Long = 5000): MintToast {
        if (duration > 0) {
            dismissTimer = object : CountDownTimer(duration, 1000) {
                override fun onTick(millisUntilFinished: Long) {}
                override fun onFinish() {
                    popupWindow?.dismiss()
                }
            }
        } else {
            dismissTimer?.cancel()
            dismissTimer = null
        }
        return this
    }

    /**
     * Throws with the errorBinding string if called before initialize() has inflated the layout.
     */
    private fun getBinding(): PopupToastMessageBinding {
        return binding ?: throw IllegalStateException(context.getString(R.string.errorBinding))
    }

    /**
     * The body's maximum width is three quarters of the popup width; for example, 1080 px gives
     * 810 px.
     */
    fun frame(width: Int = parent.width, height: Int = ViewGroup.LayoutParams.WRAP_CONTENT): MintToast {
        popupWindow?.run {
            setWidth(width)
            setHeight(height)
        }
        getBinding().bodyText.run {
            val maxWidthInPixels = (width * 0.75f).toInt()
            maxWidth = maxWidthInPixels
        }
        return this
    }

    fun gravity(gravity: Int = Gravity.TOP): MintToast {
        this.gravity = gravity
        return this
    }

    /**
     * The click listener dismisses the popup first and then runs the caller's callback.
     */
    fun link(text: CharSequence?, onLinkClicked: (() -> Unit)?): MintToast {
        return if (text != null) {
            getBinding().optionalLink.visibility = View.VISIBLE
            getBinding().optionalLink.text = text
            getBinding().optionalLink.setOnClickListener { this.onLinkClicked(it, onLinkClicked) }
            this
        } else {
            getBinding().optionalLink.visibility = View.GONE
            this
        }
    }

    /**
     * Offsets are given in dp and stored in pixels; for example, 16 dp at a density of 2.0 becomes
     * 32 px. They are passed to showAtLocation together with the gravity.
     */
    fun location(x: Int = 0, y: Int = 0): MintToast {
        offsetX = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, x.toFloat(), context.resources.displayMetrics
        ).toInt()
        offsetY = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, y.toFloat(), context.resources.displayMetrics
        ).toInt()
        return this
    }

    fun show() {
        popupWindow?.showAtLocation(parent, gravity, offsetX, offsetY)
        dismissTimer?.start()
    }

    /**
     * Clearing popupWindow here makes a second show() and any late timer finish do nothing.
     */
    private fun onPopupDismissed() {
        dismissTimer?.cancel()
        dismissTimer = null
        popupWindow = null
    }

    private fun onCloseClicked(view: View) {
        popupWindow?.dismiss()
    }

    private fun onLinkClicked(view: View, onLinkClicked: (() -> Unit)?) {
        popupWindow?.dismiss()
        onLinkClicked?.invoke()
    }

    companion object {
        /**
         * Unlike content(), the icon and background IDs default to null here, so the close button
         * and icon are hidden and the background is left unchanged unless IDs are passed. The
         * default duration is 3000 ms instead of 5000.
         */
        fun make(
            titleText: String? = null,
            bodyText: String? = null,
            link: SpannableString? = null,
            @DrawableRes dismissIconResId: Int? = null,
            @DrawableRes prefixIconResId: Int? = null,
            @DrawableRes backgroundImageResId: Int? = null,
            toastType: ToastType? = ToastType.SUCCESS,
            verticalPosition: Int = Gravity.TOP,
            duration: Long = 3000,
            parent: View,
            bodyWithEmbeddedLink: SpannableString? = null,
            onLinkClicked: (() -> Unit)? = null
        ): MintToast {
            return MintToast(parent)
                .content(titleText, bodyText, link, dismissIconResId, prefixIconResId, backgroundImageResId, toastType, bodyWithEmbeddedLink, onLinkClicked)
                .gravity(verticalPosition)
                .location(0, 0)
                .dismissCounter(duration)
        }
    }

    /**
     * A getter with no backing field, so it can be used from init even though it is declared after
     * that block.
     */
    private val context: Context get() = parent.context

    // Initializer block
    init {
        this.parent = parent
        this.gravity = Gravity.TOP
        initialize()
    }
}
