package com.norvator.mint.model

import com.squareup.moshi.JsonClass

/**
 * Both fields are nullable, and absent keys leave them null.
 */
@JsonClass(generateAdapter = true)
public class MintOfferValidationRule(
  /**
   * Validity rule type
   */
  public val rule: String?,
  /**
   * Rule validity
   */
  public val isValid: Boolean?,
)
