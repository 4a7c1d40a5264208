/*
 * Each static factory wraps one action id in an ActionOnlyNavDirections, which carries no
 * arguments, so the result can go straight to a NavController. @CheckResult flags any call whose
 * directions are dropped.
 */
package com.norvator.mint.fragments.activation.personal;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

/**
 * Routes out of the name and email screen.
 */
public class PersonalActivationFragmentDirections {
    @CheckResult
    @NonNull
    public static NavDirections actionOrangePortInProcessFragment() {
        return new ActionOnlyNavDirections(R.id.action_orangePortInProcessFragment);
    }

    @CheckResult
    @NonNull
    public static NavDirections actionPasswordActivationFragment() {
        return new ActionOnlyNavDirections(R.id.action_passwordActivationFragment);
    }

    /**
     * Of the three, only this action id names its source screen as well as its target.
     */
    @CheckResult
    @NonNull
    public static NavDirections actionPersonalActivationFragmentToProcessActivationFragment() {
        return new ActionOnlyNavDirections(R.id.action_personalActivationFragment_to_processActivationFragment);
    }
}
