/*
 * Holds the optional texts and note indicator of a three-step interstitial, each field nullable
 * and handled by InterstitialContentJsonAdapter.
 */
package com.norvator.mint.viewmodels.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class InterstitialContent(
    val infoText: String?,
    val step1Title: String?,
    val step1Text: String?,
    val step2Title: String?,
    val step2Text: String?,
    val step3Title: String?,
    val step3Text: String?,
    val message: String?,
    val note: String?,
    val containsNoteIndicator: Boolean?
)
