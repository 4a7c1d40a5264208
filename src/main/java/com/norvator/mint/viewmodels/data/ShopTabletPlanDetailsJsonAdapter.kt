/*
 * Converts ShopTabletPlanDetails to and from a two-key JSON object, reading keys in any order,
 * skipping unknown ones and leaving absent ones null. Positions 0 and 1 in the name table select
 * the String and Boolean adapters, so the table and the when branches must change together.
 */
package com.norvator.mint.viewmodels.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ShopTabletPlanDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<ShopTabletPlanDetails>() {
  private val options: JsonReader.Options = JsonReader.Options.of("shopTabletPlansUrl", "tag")

  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "shopTabletPlansUrl")

  private val booleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "tag")

  /**
   * 43 is the label length: 21 for GeneratedJsonAdapter(, 21 for ShopTabletPlanDetails and 1 for
   * the parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ShopTabletPlanDetails").append(')') }

  override fun fromJson(reader: JsonReader): ShopTabletPlanDetails {
    var shopTabletPlansUrl: String? = null
    var tag: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> shopTabletPlansUrl = stringAdapter.fromJson(reader)
        1 -> tag = booleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both skips are needed: selectName leaves the unmatched name unread, and skipping only
          // the name would leave the reader on its value instead of the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ShopTabletPlanDetails(
        shopTabletPlansUrl = shopTabletPlansUrl,
        tag = tag
    )
  }

  override fun toJson(writer: JsonWriter, value_: ShopTabletPlanDetails?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("shopTabletPlansUrl")
    stringAdapter.toJson(writer, value_.shopTabletPlansUrl)
    writer.name("tag")
    booleanAdapter.toJson(writer, value_.tag)
    writer.endObject()
  }
}
