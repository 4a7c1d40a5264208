@file:JvmName("OfferPromoObjectKt")

package com.norvator.mint.model

const val OFFER_LAYOUT_OVERLAY = "overlay"
const val OFFER_LAYOUT_CTA = "ctaGeneric"
const val OFFER_LAYOUT_BANNER = "banner"
const val OFFER_CHANNEL_NEWSLETTER = "newsletter"
const val OFFER_CHANNEL_WEB = "web"
const val OFFER_CHANNEL_APP = "app"
const val OFFER_LOCATION_DASHBOARD = "dashboard"

/**
 * This path keeps its slashes at the start and end.
 */
const val OFFER_TARGET_ACTION_AR = "/account/details/"

const val OFFER_ACTION_AR = "OFFER_ACTION_AR"
const val OFFER_ACTION_PLAN = "OFFER_ACTION_PLAN"
