/*
 * Holds a computed position, an optional placement and the arrow's coordinates together.
 */
package com.amplitude.android.engagement.ui.formfactors

data class PinNudgePosition(
    val pos: Coords,
    val placement: Placement?,
    val arrow: Coords
)
