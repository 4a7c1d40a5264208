package com.norvator.mint.model

import com.squareup.moshi.JsonClass

// Written from WalletDictJsonAdapter: the fields, types and order its fromJson builds.
@JsonClass(generateAdapter = true)
class WalletDict(
    var recoveryFee: Double,
    var tax: Double,
    var total: Double,
)
