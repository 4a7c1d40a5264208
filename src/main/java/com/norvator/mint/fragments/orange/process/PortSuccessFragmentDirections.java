/*
 * Wraps the one action to the password step in an ActionOnlyNavDirections with no arguments;
 * @CheckResult flags a call whose result is dropped.
 */
package com.norvator.mint.fragments.orange.process;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

/**
 * Routes out of the port success screen.
 */
public class PortSuccessFragmentDirections {
    @CheckResult
    @NonNull
    public static NavDirections actionPasswordActivationFragment() {
        return new ActionOnlyNavDirections(R.id.action_passwordActivationFragment);
    }
}
