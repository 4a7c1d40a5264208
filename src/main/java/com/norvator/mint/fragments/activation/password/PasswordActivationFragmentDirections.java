/*
 * Wraps the single action to the SIM insertion tutorial in an ActionOnlyNavDirections with no
 * arguments; the password screen's button uses it once the password has been saved and the status
 * is DATA_SET.
 */
package com.norvator.mint.fragments.activation.password;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

/**
 * Routes out of the password screen.
 */
public class PasswordActivationFragmentDirections {
    @CheckResult
    @NonNull
    public static NavDirections actionSimInsertionTutorialFragment() {
        return new ActionOnlyNavDirections(R.id.action_simInsertionTutorialFragment);
    }
}
