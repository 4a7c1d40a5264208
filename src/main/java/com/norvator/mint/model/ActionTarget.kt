/*
 * Holds three optional strings, default, app and web, and is marked for Moshi to supply its JSON
 * adapter.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ActionTarget {
    val default: String?
    val app: String?
    val web: String?

    constructor(default: String?, app: String?, web: String?) {
        this.default = default
        this.app = app
        this.web = web
    }
}
