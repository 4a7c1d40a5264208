package com.norvator.mint.fragments.esim_target.purchase

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import com.norvator.mint.ActivationActivity

class ReturnPolicySpan(): ClickableSpan() {

    lateinit var fragment: EsimTargetPurchaseFragment

    /**
     * Only this constructor sets fragment. onClick reads it, so a span made without one needs
     * fragment assigned before any click.
     */
    constructor(myFragment: EsimTargetPurchaseFragment) : this() {
        fragment = myFragment
    }
    /**
     * Handles clicks on the span by opening the plan terms and conditions
     * @param[textView] The clicked object
     */
    override fun onClick(textView: View) {
        (fragment.activity as ActivationActivity).openPlansTermsAndConditions()
    }

    /**
     * Sets display elements of the span
     * @param[ds] The text paint object of the span
     */
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // super applies the default link styling, and the underline is then removed.
        ds.isUnderlineText = false
    }
}
