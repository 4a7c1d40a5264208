package com.norvator.mint.baseFiles.ui_utils

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.MutableLiveData

/**
 * Posts the card type of the typed digits to [cardType]. The text stays as typed: the card field (a
 * PlaceholderEditText with a "#### ..." format) draws the groups itself and takes one digit a '#'.
 */
class CreditCardNumberFormattingTextWatcher : TextWatcher {
    val cardType = MutableLiveData(CreditCardType.OTHER)

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        val type = MintHelper.checkCardType(s.filter { it.isDigit() }.toString())
        if (cardType.value != type) cardType.value = type
    }
}
