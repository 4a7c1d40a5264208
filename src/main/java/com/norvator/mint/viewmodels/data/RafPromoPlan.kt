package com.norvator.mint.viewmodels.data

/** The my-plan part of the refer-a-friend promotion flag: its text, and whether every plan shows it. */
class RafPromoPlan(val value: String?, val isForAllPlans: Boolean?)
