package com.norvator.mint.baseFiles.ui_utils

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.MutableLiveData

/**
 * Groups a card number as it is typed (AMEX 4-6-5, others 4-4-4-4, at most 19 digits) and posts
 * the card type of the digits to [cardType].
 */
class CreditCardNumberFormattingTextWatcher : TextWatcher {
    val cardType = MutableLiveData(CreditCardType.OTHER)
    private var formatting = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        if (formatting) return
        val digits = s.filter { it.isDigit() }.take(19).toString()
        val type = MintHelper.checkCardType(digits)
        if (cardType.value != type) cardType.value = type
        val groups = if (type == CreditCardType.AMEX) intArrayOf(4, 6, 5) else intArrayOf(4, 4, 4, 4, 3)
        val formatted = StringBuilder()
        var index = 0
        for (size in groups) {
            if (index >= digits.length) break
            if (formatted.isNotEmpty()) formatted.append(' ')
            formatted.append(digits, index, minOf(index + size, digits.length))
            index += size
        }
        if (formatted.toString() != s.toString()) {
            formatting = true
            s.replace(0, s.length, formatted)
            formatting = false
        }
    }
}
