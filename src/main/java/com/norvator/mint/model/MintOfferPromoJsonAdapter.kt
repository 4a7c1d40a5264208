/*
 * Converts a MintOfferPromo to and from a JSON object whose five fields are all optional and
 * nullable. The two text fields share one nullable String adapter. The three list fields use array
 * adapters that Moshi builds from Types.arrayOf, and each reads a JSON array element by element
 * through the adapter for its element type. Reading collects a value for each key and builds the
 * promo after the object closes, and writing emits the five names in a fixed order.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.collections.emptySet

public class MintOfferPromoJsonAdapter(moshi: Moshi) : JsonAdapter<MintOfferPromo>() {
  /**
   * Each name's index is its branch number in the when of fromJson, so the order here and there
   * must stay the same.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("promoId", "displayName",
      "validationRules", "products", "productIds")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "promoId")

  private val nullableArrayOfMintOfferValidationRuleAdapter: JsonAdapter<Array<MintOfferValidationRule>?> =
      moshi.adapter(Types.arrayOf(MintOfferValidationRule::class.java), emptySet(),
      "validationRules")

  /**
   * Each product element is decoded by the adapter that Moshi resolves for MintOfferProduct, so
   * that adapter's required-field checks apply inside this array.
   */
  private val nullableArrayOfMintOfferProductAdapter: JsonAdapter<Array<MintOfferProduct>?> =
      moshi.adapter(Types.arrayOf(MintOfferProduct::class.java), emptySet(), "products")

  private val nullableArrayOfStringAdapter: JsonAdapter<Array<String>?> =
      moshi.adapter(Types.arrayOf(String::class.java), emptySet(), "productIds")

  /**
   * The capacity of 36 is the exact length: 21 for the prefix, 14 for MintOfferPromo and 1 for the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("MintOfferPromo").append(')') }

  public override fun fromJson(reader: JsonReader): MintOfferPromo {
    var promoId: String? = null
    var displayName: String? = null
    var validationRules: Array<MintOfferValidationRule>? = null
    var products: Array<MintOfferProduct>? = null
    var productIds: Array<String>? = null
    reader.beginObject()
    // An absent key leaves its variable null, a repeated key keeps its last value and an unknown
    // key is skipped, so an empty object yields a promo with every field null.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> promoId = nullableStringAdapter.fromJson(reader)
        1 -> displayName = nullableStringAdapter.fromJson(reader)
        2 -> validationRules = nullableArrayOfMintOfferValidationRuleAdapter.fromJson(reader)
        3 -> products = nullableArrayOfMintOfferProductAdapter.fromJson(reader)
        4 -> productIds = nullableArrayOfStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MintOfferPromo(
        promoId = promoId,
        displayName = displayName,
        validationRules = validationRules,
        products = products,
        productIds = productIds
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MintOfferPromo?) {
    // A null promo throws here, so use nullSafe() when the value may be null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("promoId")
    nullableStringAdapter.toJson(writer, value_.promoId)
    writer.name("displayName")
    nullableStringAdapter.toJson(writer, value_.displayName)
    writer.name("validationRules")
    nullableArrayOfMintOfferValidationRuleAdapter.toJson(writer, value_.validationRules)
    writer.name("products")
    nullableArrayOfMintOfferProductAdapter.toJson(writer, value_.products)
    writer.name("productIds")
    nullableArrayOfStringAdapter.toJson(writer, value_.productIds)
    writer.endObject()
  }
}
