package com.norvator.mint.viewmodels.settings

import com.norvator.mint.model.BillingHistory

/** The orders the billing history can be shown in; option is the label the sort sheet lists. */
enum class BillingSortingOptions(val option: String, val comparator: Comparator<BillingHistory>) {
    DATE_DESCENDING("Newest first", compareByDescending { it.date }),
    DATE_ASCENDING("Oldest first", compareBy { it.date }),
    AMOUNT_DESCENDING("Highest amount", compareByDescending { it.amount }),
    AMOUNT_ASCENDING("Lowest amount", compareBy { it.amount });

    companion object {
        fun fromOption(option: String?): BillingSortingOptions? = values().firstOrNull { it.option == option }
    }
}
