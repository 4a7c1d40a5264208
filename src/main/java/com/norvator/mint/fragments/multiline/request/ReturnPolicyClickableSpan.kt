/*
 * A clickable span that opens the return policy through the MainActivity hosting the assigned
 * fragment, drawn without an underline; set fragment before the first click.
 */
package com.norvator.mint.fragments.multiline.request

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.norvator.mint.MainActivity

class ReturnPolicyClickableSpan : ClickableSpan() {
    lateinit var fragment: CheckoutRequestCreateFragment
    override fun onClick(textView: View) {
        (fragment.activity as MainActivity).openReturnPolicy()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
