/*
 * Clickable span that opens help chat through FoxHelpManager and draws its link text without an
 * underline.
 */
package com.norvator.mint.fragments.orange.numbertransfer

import android.app.Activity
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.norvator.mint.util.FoxHelpManager

class OrangeTransferChatSpan : ClickableSpan() {
    lateinit var fragment: OrangeTransferNumberFragment
    override fun onClick(textView: View) {
        // Does nothing if the fragment's context is null or not an Activity; fragment must be
        // assigned before any tap.
        FoxHelpManager.presentChat(fragment.context as? Activity ?: return)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
