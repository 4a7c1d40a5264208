/*
 * Checks the double-tap guard on clicks and the card and number helpers: brand detection by number
 * prefix or brand name, the card field watcher, and money and phone formatting. Each test works
 * directly on views or static helpers, with the main looper's clock driven by hand.
 */
package com.norvator.mint.baseFiles

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.EditText
import org.robolectric.RuntimeEnvironment
import com.norvator.mint.baseFiles.listeners.SAFE_CLICK_INTERVAL_MS
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.baseFiles.ui_utils.CreditCardNumberFormattingTextWatcher
import com.norvator.mint.baseFiles.ui_utils.CreditCardType
import com.norvator.mint.baseFiles.ui_utils.MintHelper
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SafeClickAndFormattingTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun aSecondClickWithinTheIntervalIsIgnored() {
        val view = View(context)
        var clicks = 0
        view.setUltraSafeOnClickListener { clicks++ }
        view.performClick()
        // The second click comes at the same looper time, so the guard drops it.
        view.performClick()
        assertEquals(1, clicks)
        // Advancing exactly the full interval is enough: a click at that point is counted again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SAFE_CLICK_INTERVAL_MS))
        view.performClick()
        assertEquals(2, clicks)
    }

    @Test
    fun cardTypesFollowTheirNumberRanges() {
        assertEquals(CreditCardType.VISA, MintHelper.checkCardType("4111111111111111"))
        assertEquals(CreditCardType.AMEX, MintHelper.checkCardType("371449635398431"))
        assertEquals(CreditCardType.MASTERCARD, MintHelper.checkCardType("2221000000000009"))
        // These OTHER cases pin the range edges: prefixes next to, but outside, a brand's range
        // are given to no brand.
        assertEquals(CreditCardType.OTHER, MintHelper.checkCardType("2721000000000000"))
        assertEquals(CreditCardType.OTHER, MintHelper.checkCardType("5600000000000000"))
        assertEquals(CreditCardType.DISCOVER, MintHelper.checkCardType("6011000990139424"))
        assertEquals(CreditCardType.OTHER, MintHelper.checkCardType("6011100000000000"))
        assertEquals(CreditCardType.AMEX, MintHelper.checkCardBrand("American Express"))
    }

    @Test
    fun cardNumbersKeepTheirDigitsAndGiveTheirType() {
        // The card field draws the groups from its format; the watcher only tells the card type.
        val field = EditText(context)
        val watcher = CreditCardNumberFormattingTextWatcher()
        field.addTextChangedListener(watcher)
        field.setText("4111111111111111")
        // The watcher leaves the text as typed, with no separators inserted.
        assertEquals("4111111111111111", field.text.toString())
        // The type is read right after setText with no idling, so the watcher sets it
        // synchronously.
        assertEquals(CreditCardType.VISA, watcher.cardType.value)
        field.setText("378282246310005")
        assertEquals(CreditCardType.AMEX, watcher.cardType.value)
    }

    @Test
    fun moneyAndPhoneNumbersAreFormatted() {
        // 1250 cents gives 12 dollars and 50 cents, always written with two decimals.
        assertEquals("12.50", MintHelper.centsToDollarsWithTwoDecimals(1250))
        assertEquals("(555) 123-4567", MintHelper.formatPhoneNumber("5551234567"))
    }
}
