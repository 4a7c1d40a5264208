/*
 * Holds the single navigation action, with no arguments, from the running compatibility check to
 * its result screen.
 */
package com.norvator.mint.fragments.activation.compatibility;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

/**
 * Routes out of the compatibility check in progress.
 */
public class ProcessCompatibilityFragmentDirections {
    @CheckResult
    @NonNull
    public static NavDirections actionCompatibilityResultFragment() {
        // This action is used only on SUCCESS, after the loading status has been reset.
        return new ActionOnlyNavDirections(R.id.action_compatibilityResultFragment);
    }
}
