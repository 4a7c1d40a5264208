/*
 * Builds the two navigation requests the billing history passes to a NavController, one per sheet.
 * Each factory wraps its action id in a new ActionOnlyNavDirections with an empty argument Bundle.
 */
package com.norvator.mint.fragments.settings;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import com.norvator.mint.R;

/**
 * The sheets of the billing history: sort and filter.
 */
public class BillingHistoryFragmentDirections {
    @NonNull
    @CheckResult
    public static NavDirections actionBillingSortingSelectionFragment() {
        return new ActionOnlyNavDirections(R.id.action_billingSortingSelectionFragment);
    }

    @NonNull
    @CheckResult
    public static NavDirections actionBillingFilteringSelectionFragment() {
        return new ActionOnlyNavDirections(R.id.action_billingFilteringSelectionFragment);
    }
}
