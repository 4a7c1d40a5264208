/*
 * Gives a button a default "Need help?" label and a click listener that opens the live chat for
 * the Activity hosting the view. A screen that calls setOnClickListener replaces this listener,
 * since a view keeps only one.
 */
package com.norvator.mint.customcomponents

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.norvator.mint.util.FoxHelpManager

/** "Need help?": opens the live chat unless the screen sets its own click listener. */
open class NeedFoxHelpButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = androidx.appcompat.R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr) {

    init {
        if (text.isNullOrEmpty()) text = "Need help?"
        setOnClickListener { hostActivity()?.let { FoxHelpManager.presentChat(it) } }
    }

    /**
     * A view's context may be a wrapper, such as a theme wrapper, around the Activity, so the loop
     * unwraps baseContext until it finds one. With no Activity in the chain, the click does
     * nothing.
     */
    private fun hostActivity(): Activity? {
        var c = context
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }
}
