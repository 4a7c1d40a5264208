package com.norvator.mint.fragments.orange.process;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

/**
 * Routes out of the port resolution screen: the carrier details again, or a new number.
 */
public class PortResolutionRequiredFragmentDirections {
    @CheckResult
    @NonNull
    public static NavDirections actionOrangeCarrierDetailsFragment() {
        return new ActionOnlyNavDirections(R.id.action_orangeCarrierDetailsFragment);
    }

    @CheckResult
    @NonNull
    public static NavDirections actionOrangeNumberSelectionFragment() {
        return new ActionOnlyNavDirections(R.id.action_orangeNumberSelectionFragment);
    }
}
