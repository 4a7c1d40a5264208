/*
 * Offers one factory per outcome of the port in progress. Each factory wraps a navigation action
 * id in an ActionOnlyNavDirections that carries no arguments, and the status observer of
 * SingleSimPortInProgressFragment picks among the four.
 */
package com.norvator.mint.fragments.activation.dashboard;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

/**
 * Routes out of the single-SIM port in progress: the port's outcome.
 */
public class SingleSimPortInProgressFragmentDirections {
    @CheckResult
    @NonNull
    public static NavDirections actionSingleSimCanceledFragment() {
        return new ActionOnlyNavDirections(R.id.action_singleSimCanceledFragment);
    }

    @CheckResult
    @NonNull
    public static NavDirections actionSingleSimErrorFragment() {
        return new ActionOnlyNavDirections(R.id.action_singleSimErrorFragment);
    }

    @CheckResult
    @NonNull
    public static NavDirections actionSingleSimResolutionRequiredFragment() {
        return new ActionOnlyNavDirections(R.id.action_singleSimResolutionRequiredFragment);
    }

    @CheckResult
    @NonNull
    public static NavDirections actionSingleSimSuccessFragment() {
        return new ActionOnlyNavDirections(R.id.action_singleSimSuccessFragment);
    }
}
