package com.norvator.mint.fragments.activation.dashboard;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

/**
 * Routes out of the single-SIM port error: the number and carrier details again.
 */
public class SingleSimPortErrorFragmentDirections {
    @CheckResult
    @NonNull
    public static NavDirections actionOrangeTransferNumberFragment() {
        return new ActionOnlyNavDirections(R.id.action_orangeTransferNumberFragment);
    }
}
