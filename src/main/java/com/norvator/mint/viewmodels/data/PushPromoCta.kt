package com.norvator.mint.viewmodels.data

import com.squareup.moshi.JsonClass

/**
 * Call-to-action info for push promotions
 */
@JsonClass(generateAdapter = true)
class PushPromoCta(
    val buttonTitle: String?,
    val title: String?,
    val subtitle: String?,
    val headerTag: String?
)
