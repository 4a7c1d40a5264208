/*
 * Three argument-free routes out of the SIM insertion tutorial, each wrapping a single action id
 * in an ActionOnlyNavDirections. A caller hands the result to a NavController, and the target must
 * find anything it needs outside the directions.
 */
package com.norvator.mint.fragments.activation.tutorial;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

/**
 * Routes out of the SIM insertion tutorial.
 */
public class SimInsertionTutorialFragmentDirections {
    @CheckResult
    @NonNull
    public static NavDirections actionOrangeAutoRechargeFragment() {
        return new ActionOnlyNavDirections(R.id.action_orangeAutoRechargeFragment);
    }

    @CheckResult
    @NonNull
    public static NavDirections actionPortStartedConfirmationFragment() {
        return new ActionOnlyNavDirections(R.id.action_portStartedConfirmationFragment);
    }

    @CheckResult
    @NonNull
    public static NavDirections actionSetDataActivationFragment() {
        return new ActionOnlyNavDirections(R.id.action_setDataActivationFragment);
    }
}
