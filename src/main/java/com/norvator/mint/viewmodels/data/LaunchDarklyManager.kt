package com.norvator.mint.viewmodels.data

/**
 * Lookups match this exact text, so changing the text changes the key.
 */
const val KEY_HOLIDAY_PROMO_FLAG_SEEN = "holiday promo 2020 seen"
