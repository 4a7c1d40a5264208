/*
 * Holds a nullable month and year that ExpirationNonAccJsonAdapter maps to and from JSON.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ExpirationNonAcc {
    val month: Int?
    val year: Int?

    constructor(month: Int?, year: Int?) {
        this.month = month
        this.year = year
    }

}
