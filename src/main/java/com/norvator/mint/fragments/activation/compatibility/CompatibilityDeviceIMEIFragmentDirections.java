/*
 * Offers a single navigation route out of the IMEI entry step, to the compatibility processing
 * destination, with no arguments.
 */
package com.norvator.mint.fragments.activation.compatibility;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

/**
 * Routes out of the IMEI entry of the compatibility check.
 */
public class CompatibilityDeviceIMEIFragmentDirections {
    @CheckResult
    @NonNull
    public static NavDirections actionProcessCompatibilityFragment() {
        // Uses the same action id as the route of the same name from the device selection step.
        return new ActionOnlyNavDirections(R.id.action_processCompatibilityFragment);
    }
}
