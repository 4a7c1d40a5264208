package com.norvator.mint.viewmodels.activation

/** The Luhn (mod 10) check digit test of card numbers and IMEIs. */
object Luhn {
    /** True for a string of 2 or more digits whose Luhn sum is a multiple of 10. */
    fun isValid(number: String): Boolean {
        if (number.length < 2 || !number.all { it.isDigit() }) return false
        var sum = 0
        number.reversed().forEachIndexed { i, c ->
            var d = c - '0'
            if (i % 2 == 1) {
                d *= 2
                if (d > 9) d -= 9
            }
            sum += d
        }
        return sum % 10 == 0
    }
}
