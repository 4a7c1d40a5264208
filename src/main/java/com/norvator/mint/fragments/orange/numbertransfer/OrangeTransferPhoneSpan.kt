/*
 * Clickable span that asks the hosting ActivationActivity to call a fixed phone number, drawn
 * without an underline.
 */
package com.norvator.mint.fragments.orange.numbertransfer

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.norvator.mint.ActivationActivity

class OrangeTransferPhoneSpan : ClickableSpan() {
    lateinit var fragment: OrangeTransferNumberFragment
    /**
     * fragment must be set and attached to an ActivationActivity, or the cast throws.
     */
    override fun onClick(textView: View) {
        (fragment.activity as ActivationActivity).makePhoneCall("8005550100")
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
