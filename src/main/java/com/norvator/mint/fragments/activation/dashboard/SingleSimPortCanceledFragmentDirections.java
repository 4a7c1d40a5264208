package com.norvator.mint.fragments.activation.dashboard;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

/**
 * Routes out of the canceled single-SIM port: the transfer sent again.
 */
public class SingleSimPortCanceledFragmentDirections {
    @CheckResult
    @NonNull
    public static NavDirections actionSingleSimPortInProcessFragment() {
        return new ActionOnlyNavDirections(R.id.action_singleSimPortInProcessFragment);
    }
}
