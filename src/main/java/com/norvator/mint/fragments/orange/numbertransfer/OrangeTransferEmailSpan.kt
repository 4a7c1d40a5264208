/*
 * Clickable span that starts an email to a fixed support address through the hosting
 * ActivationActivity, drawn without an underline.
 */
package com.norvator.mint.fragments.orange.numbertransfer

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.norvator.mint.ActivationActivity

class OrangeTransferEmailSpan : ClickableSpan() {
    lateinit var fragment: OrangeTransferNumberFragment
    /**
     * fragment must be set before the first tap, and the cast throws unless that fragment is
     * attached to an ActivationActivity.
     */
    override fun onClick(textView: View) {
        (fragment.activity as ActivationActivity).sendEmail("returns@support.example", "", "")
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
