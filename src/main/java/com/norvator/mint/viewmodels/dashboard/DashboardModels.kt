package com.norvator.mint.viewmodels.dashboard

import com.norvator.mint.fragments.dashboard.DashboardDialogViewModel

/** The data of the current cycle, in MB: the plan's, the hotspot's and the Canada roaming's. */
class DashboardDataModel(
    val totalData: Double,
    val remainingData: Double,
    val usedData: Double,
    val isUnlimited: Boolean,
    val remainingTether: Double?,
    val canadaRoaming: Double,
    val canadaRoamingRemaining: Double,
) {
    /** Canada roaming in GB, null when the plan has none. */
    val canadaRoamingGB: Double? get() = if (canadaRoaming > 0) canadaRoaming / 1024 else null

    val canadaRoamingRemainingGB: Double? get() = if (canadaRoaming > 0) canadaRoamingRemaining / 1024 else null
}

/** The balances shown beside the plan: wallet and international roaming credit, as text. */
class DashboardBalancesModel(val wallet: String?, val remainingRoaming: String?, val minutes: String?)

/** A call to action of the dashboard: its kind and the dialog that shows it. */
class DashboardCtaModel(val type: TypeCTA, val dialog: DashboardDialogViewModel)

/** A push promotion shown on the dashboard: its banner text and its dialog. */
class DashboardPushPromo(val bannerMessage: String?, val title: String?, val subtitle: String?, val buttonTitle: String?)

/** The holiday story that the story modal opened. */
enum class SelectedChristmasStory { GINGERBREAD_MAN, NIGHT_BEFORE_CHRISTMAS }

/** The steps of the new-customer checklist on the dashboard. */
enum class OnboardingStepType(val title: String, val subtitle: String) {
    SET_PASSWORD("Secure your account", "Your sign-in is set up"),
    AUTO_RECHARGE("Turn on Auto-Recharge", "Never miss a renewal"),
    VERIFY_EMAIL("Add your email", "Get receipts and offers"),
    TWO_FACTOR("Add two-factor sign-in", "Protect your account"),
}

/** One step of the checklist and whether it is done. */
class OnboardingStep(val type: OnboardingStepType?, val status: Boolean)
