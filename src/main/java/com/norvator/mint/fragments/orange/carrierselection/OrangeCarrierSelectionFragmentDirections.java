/*
 * Builds the two argument-free actions of the carrier selection screen: one to the carrier search,
 * used by the search text, and one to the account details, used once a carrier is selected.
 */
package com.norvator.mint.fragments.orange.carrierselection;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

/**
 * Routes out of the carrier choice.
 */
public class OrangeCarrierSelectionFragmentDirections {
    @CheckResult
    @NonNull
    public static NavDirections actionOrangeCarrierSearchFragment() {
        return new ActionOnlyNavDirections(R.id.action_orangeCarrierSearchFragment);
    }

    @CheckResult
    @NonNull
    public static NavDirections actionOrangeCarrierDetailsFragment() {
        return new ActionOnlyNavDirections(R.id.action_orangeCarrierDetailsFragment);
    }
}
