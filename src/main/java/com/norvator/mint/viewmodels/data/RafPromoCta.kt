package com.norvator.mint.viewmodels.data

import com.squareup.moshi.JsonClass

// Written by hand from RafPromoCtaJsonAdapter: its fields in order, each with the null default its mask
// constructor relies on.
@JsonClass(generateAdapter = true)
class RafPromoCta(
    var skipDisplaying: Boolean? = null,
    var buttonTitle: String? = null,
    var title: String? = null,
    var subtitle: String? = null,
    var headerTag: String? = null,
    var tagBackgroundColor: String? = null,
    var tagTextColor: String? = null,
    var buttonBackgroundColor: String? = null,
    var buttonTextColor: String? = null,
    var topImageURL: String? = null,
    var backgroundGradient: Array<String>? = null,
    var imageBackgroundGradient: Array<String>? = null,
    var subtitleTextColor: String? = null,
    var titleTextColor: String? = null,
    var textColor: String? = null,
    var imageURL: String? = null,
    var termsLink: String? = null,
    var secondLineTitle: String? = null,
    var secondLineTitleTextColor: String? = null,
    var isDismissible: Boolean? = null,
    var footer: String? = null,
    var footerTextColor: String? = null,
    var gradientHorizontal: Boolean? = null,
    var noTopImage: Boolean? = null,
    var isForAllPlans: Boolean? = null,
    var useImageSkipTitle: Boolean? = null,
    var useImageSkipSubtitle: Boolean? = null,
    var action: Array<AlternativeValue>? = null,
    var offerId: String? = null,
    var offerComboId: String? = null,
    var marketingTag: String? = null,
)
