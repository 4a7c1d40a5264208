/*
 * String helpers for URIs: one checks validity by requiring both a scheme and a host, one upgrades
 * http to https, and one detects mp4 by the extension.
 */
package com.amplitude.android.engagement.util

import android.net.Uri

internal fun String.getHttpsUri(): String {
    return if (isValidUri()) {
        val uri = Uri.parse(this)
        if (uri.scheme == "http") uri.buildUpon().scheme("https").build().toString() else this
    } else {
        this
    }
}

internal fun String.isMp4Uri(): Boolean {
    return if (isValidUri()) substringAfterLast(".").lowercase() == "mp4" else false
}

internal fun String.isValidUri(): Boolean = Uri.parse(this).let { it.scheme != null && it.host != null }
