package com.norvator.mint.viewmodels.dashboard

/**
 * The add-ons active on the plan, as one line of text for the plan cards, and their names.
 */
class DashboardAddonsModel(
    val addOnsString: String?,
    val addOns: Array<String> = emptyArray(),
)
