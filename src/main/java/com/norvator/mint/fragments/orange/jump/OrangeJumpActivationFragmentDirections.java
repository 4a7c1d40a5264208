/*
 * Collects twenty-one static factories, each wrapping one fixed R.id action in an
 * ActionOnlyNavDirections with no arguments. Callers pass the result to NavController.navigate.
 * navigate resolves the id against the current destination's actions and throws
 * IllegalArgumentException when the id is not found there, so which factory is valid depends on
 * the destination the user is on.
 */
package com.norvator.mint.fragments.orange.jump;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

public class OrangeJumpActivationFragmentDirections {
    @CheckResult
    @NonNull
    public static NavDirections actionCompatibilityIntroFragment() {
        return new ActionOnlyNavDirections(R.id.action_compatibilityIntroFragment);
    }

    /**
     * Each call returns a fresh object, but ActionOnlyNavDirections compares by action id, so two
     * results of the same factory are equal.
     */
    @CheckResult
    @NonNull
    public static NavDirections actionDbpPortDashboardFragment() {
        return new ActionOnlyNavDirections(R.id.action_dbpPortDashboardFragment);
    }

    @CheckResult
    @NonNull
    public static NavDirections actionDbpPortErrorFragment() {
        return new ActionOnlyNavDirections(R.id.action_dbpPortErrorFragment);
    }

    /**
     * action_dbpPortResolutionRequiredFragment and action_portResolutionRequiredFragment are
     * separate ids, so the one chosen must be defined for the current destination.
     */
    @CheckResult
    @NonNull
    public static NavDirections actionDbpPortResolutionRequiredFragment() {
        return new ActionOnlyNavDirections(R.id.action_dbpPortResolutionRequiredFragment);
    }

    @CheckResult
    @NonNull
    public static NavDirections actionDbpPortSuccessFragment() {
        return new ActionOnlyNavDirections(R.id.action_dbpPortSuccessFragment);
    }

    /**
     * The returned object holds no state beyond the action id, so one instance can be reused
     * across navigate calls.
     */
    @CheckResult
    @NonNull
    public static NavDirections actionESIMIneligibleDeviceFragment() {
        return new ActionOnlyNavDirections(R.id.action_eSIMIneligibleDeviceFragment);
    }

    @CheckResult
    @NonNull
    public static NavDirections actionFraudProtectionRejectionFragment() {
        return new ActionOnlyNavDirections(R.id.action_fraudProtectionRejectionFragment);
    }

    @CheckResult
    @NonNull
    public static NavDirections actionLocationActivationFragment() {
        return new ActionOnlyNavDirections(R.id.action_locationActivationFragment);
    }

    /**
     * Shares action_orangeNumberSelectionFragment with OrangeAgeGroupSelectionFragmentDirections,
     * so both produce equal NavDirections.
     */
    @CheckResult
    @NonNull
    public static NavDirections actionOrangeNumberSelectionFragment() {
        return new ActionOnlyNavDirections(R.id.action_orangeNumberSelectionFragment);
    }

    /**
     * This id is distinct from the one above, and the two are not interchangeable in navigate.
     */
    @CheckResult
    @NonNull
    public static NavDirections actionOrangeNumberSelectionPortOnlyFragment() {
        return new ActionOnlyNavDirections(R.id.action_orangeNumberSelectionPortOnlyFragment);
    }

    @CheckResult
    @NonNull
    public static NavDirections actionOrangePortInProcessFragment() {
        return new ActionOnlyNavDirections(R.id.action_orangePortInProcessFragment);
    }

    @CheckResult
    @NonNull
    public static NavDirections actionOrangePortInStartFragment() {
        return new ActionOnlyNavDirections(R.id.action_orangePortInStartFragment);
    }

    @CheckResult
    @NonNull
    public static NavDirections actionPasswordActivationFragment() {
        return new ActionOnlyNavDirections(R.id.action_passwordActivationFragment);
    }

    @CheckResult
    @NonNull
    public static NavDirections actionPersonalActivationFragment() {
        return new ActionOnlyNavDirections(R.id.action_personalActivationFragment);
    }

    @CheckResult
    @NonNull
    public static NavDirections actionPortErrorFragment() {
        return new ActionOnlyNavDirections(R.id.action_portErrorFragment);
    }

    @CheckResult
    @NonNull
    public static NavDirections actionPortResolutionRequiredFragment() {
        return new ActionOnlyNavDirections(R.id.action_portResolutionRequiredFragment);
    }

    @CheckResult
    @NonNull
    public static NavDirections actionPortSuccessFragment() {
        return new ActionOnlyNavDirections(R.id.action_portSuccessFragment);
    }

    @CheckResult
    @NonNull
    public static NavDirections actionProcessActivationFragment() {
        return new ActionOnlyNavDirections(R.id.action_processActivationFragment);
    }

    @CheckResult
    @NonNull
    public static NavDirections actionProhibitedPortInNumberFragment() {
        return new ActionOnlyNavDirections(R.id.action_prohibitedPortInNumberFragment);
    }

    @CheckResult
    @NonNull
    public static NavDirections actionSimInsertionTutorialFragment() {
        return new ActionOnlyNavDirections(R.id.action_simInsertionTutorialFragment);
    }

    /**
     * Like the rest, this carries no arguments; getArguments on the result yields an empty Bundle,
     * so the target must not require any.
     */
    @CheckResult
    @NonNull
    public static NavDirections actionStartOrangeHardgateNavigation() {
        return new ActionOnlyNavDirections(R.id.action_startOrangeHardgateNavigation);
    }
}
