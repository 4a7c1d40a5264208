@file:JvmName("PlanResultKt")

package com.norvator.mint.model

/**
 * These are case-sensitive literal tags for add-on kinds, so the values must stay exactly as
 * written.
 */
const val AddOnStringTypeData: String = "data"

const val AddOnStringTypeCanadaData: String = "canada_roam_data"

const val AddOnStringTypeDeviceProtection: String = "device_protection"

const val AddOnStringTypeAutoRecharge: String = "ar"

const val AddOnStringTypeMinTech: String = "mintech"

const val AddOnStringTypeRoam: String = "roam"

const val AddOnStringTypeWallet: String = "wallet"
