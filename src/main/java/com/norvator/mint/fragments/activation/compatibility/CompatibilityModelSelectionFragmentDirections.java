/*
 * Builds the three navigation actions out of the brand and model choice: to the brand search, to
 * the model search, and to the running compatibility check. None of them takes arguments.
 */
package com.norvator.mint.fragments.activation.compatibility;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

/**
 * Routes out of the brand and model choice.
 */
public class CompatibilityModelSelectionFragmentDirections {
    @CheckResult
    @NonNull
    public static NavDirections actionCompatibilityBrandSearchFragment() {
        return new ActionOnlyNavDirections(R.id.action_compatibilityBrandSearchFragment);
    }

    @CheckResult
    @NonNull
    public static NavDirections actionCompatibilityModelSearchFragment() {
        // The selection fragment calls this only after it has confirmed that a brand is set in the
        // shared model.
        return new ActionOnlyNavDirections(R.id.action_compatibilityModelSearchFragment);
    }

    @CheckResult
    @NonNull
    public static NavDirections actionProcessCompatibilityFragment() {
        // This action leads to the screen that starts the check as soon as it is created fresh.
        return new ActionOnlyNavDirections(R.id.action_processCompatibilityFragment);
    }
}
