package com.norvator.mint.google.pay

import java.math.BigDecimal
import java.math.RoundingMode

val CENTS = BigDecimal(100)
/**
 * Division by 100 is exact, then scale is fixed at two: 1999 gives "19.99", 200 gives "2.00", 5
 * gives "0.05".
 */
fun Long.centsToString(): String =
    BigDecimal(this).divide(CENTS).setScale(2, RoundingMode.HALF_EVEN).toString()
