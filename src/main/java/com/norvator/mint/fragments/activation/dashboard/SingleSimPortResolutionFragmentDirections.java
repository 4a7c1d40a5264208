package com.norvator.mint.fragments.activation.dashboard;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

/**
 * Routes out of the single-SIM port that needs resolution: the transfer sent again.
 */
public class SingleSimPortResolutionFragmentDirections {
    @CheckResult
    @NonNull
    public static NavDirections actionSingleSimPortInProcessFragment() {
        return new ActionOnlyNavDirections(R.id.action_singleSimPortInProcessFragment);
    }
}
