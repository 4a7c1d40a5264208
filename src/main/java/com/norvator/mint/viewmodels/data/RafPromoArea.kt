package com.norvator.mint.viewmodels.data

import com.squareup.moshi.JsonClass

// Written from RafPromoAreaJsonAdapter: the fields, types and order its fromJson builds.
@JsonClass(generateAdapter = true)
class RafPromoArea(
    var content: String?,
    var title: String?,
    var subtitle: String?,
    var backgroundGradient: Array<String>?,
    var imageURL: String?,
    var termsLink: String?,
    var promoImageURL: String?,
    var gradientHorizontal: Boolean?,
    var footer: String?,
    var footerTextColor: String?,
    var isFooterOnBottom: Boolean?,
    var isLeftAligned: Boolean?,
    var isImageCentered: Boolean?,
    var arrowImageURL: String?,
    var topContent: Array<AlternativeValue>?,
    var subtitleColor: String?,
    var titleColor: String?,
    var secondLineTitle: String?,
    var secondLineTitleTextColor: String?,
    var isDark: Boolean?,
    var isFrame: Boolean?,
    var isBigTitle: Boolean?,
    var action: Array<AlternativeValue>?,
    var isForAllPlans: Boolean?,
    var useImageSkipTitle: Boolean?,
    var useImageSkipSubtitle: Boolean?,
    var contentColor: String?,
    var darkModeBackgroundColor: String?,
    var darkModeTextColor: String?,
)
