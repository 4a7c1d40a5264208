/*
 * Builds the navigation actions out of the trial dashboard: two purchase routes, the password
 * screen, and one route for each single-SIM port-in state (canceled, error, in process, resolution
 * required and success). Each method only wraps a navigation-graph action id. The caller picks the
 * route, and no data travels with it.
 */
package com.norvator.mint.fragments.activation.dashboard;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

/**
 * Routes out of the trial (light) dashboard: port status, upgrade and password.
 */
public class LightDashboardActivationFragmentDirections {
    @CheckResult
    @NonNull
    public static NavDirections actionActivationPurchaseFragment() {
        return new ActionOnlyNavDirections(R.id.action_activationPurchaseFragment);
    }

    @CheckResult
    @NonNull
    public static NavDirections actionActivationPurchaseOverviewFragment2() {
        // The trailing 2 is part of the action id as it stands in the navigation graph, and it
        // makes this a different id from the one above.
        return new ActionOnlyNavDirections(R.id.action_activationPurchaseOverviewFragment2);
    }

    @CheckResult
    @NonNull
    public static NavDirections actionPasswordActivationFragment() {
        return new ActionOnlyNavDirections(R.id.action_passwordActivationFragment);
    }

    /**
     * Each of the five single-SIM actions opens the screen for one port-in state; the caller
     * decides which state applies.
     */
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
    public static NavDirections actionSingleSimPortInProcessFragment() {
        return new ActionOnlyNavDirections(R.id.action_singleSimPortInProcessFragment);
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
