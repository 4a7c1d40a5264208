package com.norvator.mint.fragments.dashboard

/** The texts of a dashboard call-to-action dialog: a title and message, and up to two offers. */
data class DashboardDialogViewModel(
    val title: String,
    val message: String,
    val leftTitle: String,
    val rightTitle: String = "",
    val leftPromo: String? = null,
    val rightPromo: String? = null,
    val leftSubtitle: String? = null,
    val rightSubtitle: String? = null,
    val leftDescription: String? = null,
    val rightDescription: String? = null,
    val headerTag: String? = null,
    val isDismissible: Boolean = true
)
