/*
 * Opens the two-factor intro info modal when the span's text is tapped, showing it through the
 * given fragment's child fragment manager, and draws the span in the link color from super but
 * without an underline.
 */
package com.norvator.mint.fragments.settings.twofactor

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import com.norvator.mint.fragments.popups.InfoModalFragment
import com.norvator.mint.fragments.popups.InfoModalType

class ClickableTcSpan(private val fragment: TwoFactorQRCodeFragment) : ClickableSpan() {
    override fun onClick(textView: View) {
        val infoModal = InfoModalFragment().apply {
            modalType =
                InfoModalType.TWO_FACTOR_INTRO // Ustawienie odpowiedniego typu modala
        }
        infoModal.show(fragment.childFragmentManager, "")
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false // Usunięcie podkreślenia
    }
}
