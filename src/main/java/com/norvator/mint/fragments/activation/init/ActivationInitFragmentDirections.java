package com.norvator.mint.fragments.activation.init;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

/**
 * Routes out of the activation code screen: the activation hub, or the trial dashboard of an activated trial SIM.
 */
public class ActivationInitFragmentDirections {
    @CheckResult
    @NonNull
    public static NavDirections actionOrangeJumpActivationFragment() {
        return new ActionOnlyNavDirections(R.id.action_orangeJumpActivationFragment);
    }

    @CheckResult
    @NonNull
    public static NavDirections actionLightDashboardActivationFragment() {
        return new ActionOnlyNavDirections(R.id.action_lightDashboardActivationFragment);
    }
}
