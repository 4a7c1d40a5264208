/*
 * Holds four optional contact-channel flags, each left null when absent.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MarketingPreferenceDict(
  val emailMethod: Boolean?,
  val smsMethod: Boolean?,
  val voiceMethod: Boolean?,
  val pushMethod: Boolean?,
)
