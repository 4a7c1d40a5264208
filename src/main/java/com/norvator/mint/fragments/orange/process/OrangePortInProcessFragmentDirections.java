/*
 * Each method wraps one navigation action id in an ActionOnlyNavDirections carrying no arguments;
 * the in-progress screen picks one per port-in outcome and passes it to navigateSafe, and
 * @CheckResult flags a call whose returned directions are dropped unused.
 */
package com.norvator.mint.fragments.orange.process;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

/**
 * Routes out of the port-in in progress: its three outcomes.
 */
public class OrangePortInProcessFragmentDirections {
    @CheckResult
    @NonNull
    public static NavDirections actionPortSuccessFragment() {
        return new ActionOnlyNavDirections(R.id.action_portSuccessFragment);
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
}
