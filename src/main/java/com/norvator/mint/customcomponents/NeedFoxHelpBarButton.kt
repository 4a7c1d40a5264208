/*
 * Makes the inherited help button show a longer default label.
 */
package com.norvator.mint.customcomponents

import android.content.Context
import android.util.AttributeSet

/** The full-width bar form of [NeedFoxHelpButton]. */
class NeedFoxHelpBarButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = androidx.appcompat.R.attr.buttonStyle
) : NeedFoxHelpButton(context, attrs, defStyleAttr) {

    init {
        // This runs after the parent's init, which puts in the short label when the XML gave none.
        // Only that exact label is widened; any other label stays.
        if (text == "Need help?") text = "Need help? Chat with us"
    }
}
