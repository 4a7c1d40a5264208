package com.norvator.mint.model

import com.squareup.moshi.JsonClass

/**
 * Every property is nullable, so a promo object that lacks any of these keys still parses.
 */
@JsonClass(generateAdapter = true)
public class MintOfferPromo(
  /**
   * Identifier for the promotion
   */
  public val promoId: String?,
  /**
   * Human-readable name for the promotion
   */
  public val displayName: String?,
  /**
   * Validation rules associated with the promotion
   */
  public val validationRules: Array<MintOfferValidationRule>?,
  /**
   * Offered product details
   */
  public val products: Array<MintOfferProduct>?,
  /**
   * Offered product IDs
   */
  public val productIds: Array<String>?,
)
