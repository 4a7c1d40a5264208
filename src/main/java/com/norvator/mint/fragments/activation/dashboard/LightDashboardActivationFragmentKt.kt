@file:JvmName("LightDashboardActivationFragmentKt")

package com.norvator.mint.fragments.activation.dashboard

import com.norvator.mint.R

/**
 * List order is display order. Position 1, plan selection here, turns the status bar dark.
 */
val dashboardLayouts = listOf(
    R.layout.activation_light_dashboard_layout,
    R.layout.plan_selection_layout
)

val trialExpiredLayouts = listOf(
    R.layout.trial_expired_layout,
    R.layout.plan_selection_layout
)

val activationOnlyLayouts = listOf(
    R.layout.activation_light_dashboard_layout,
)

val singlesExpiredLayouts = listOf(
    R.layout.trial_singles_expired_layout,
)
