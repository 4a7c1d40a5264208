package com.norvator.mint.baseFiles.ui_utils

import android.content.res.Resources
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import java.util.Locale

/** Text shaping for plan durations and data amounts. */
object StringUtils {

    /** "12-month" -> "12-MONTH"; null gives "". */
    fun parseMonthUppercaseText(text: String?): String = text?.uppercase(Locale.ROOT) ?: ""

    /**
     * A duration such as "12-month": the number keeps the view's text size, the unit after it is
     * drawn at 12sp. Text that starts with no number is left as it is.
     */
    fun parsePlanSelectionMonthOfferDurationTextSize(resources: Resources, text: String): CharSequence {
        val numberEnd = text.indexOfFirst { !it.isDigit() }.let { if (it < 0) text.length else it }
        val spannable = SpannableString(text)
        if (numberEnd in 1 until text.length) {
            spannable.setSpan(AbsoluteSizeSpan(sp(resources, 12f)), numberEnd, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }

    /** "<used> of <total>" with the used amount in bold. */
    fun parseRemainingDataText(resources: Resources, used: String, total: String): CharSequence {
        val spannable = SpannableString("$used of $total")
        spannable.setSpan(StyleSpan(Typeface.BOLD), 0, used.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(AbsoluteSizeSpan(sp(resources, 14f)), used.length, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    private fun sp(resources: Resources, value: Float) =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, resources.displayMetrics).toInt()
}
