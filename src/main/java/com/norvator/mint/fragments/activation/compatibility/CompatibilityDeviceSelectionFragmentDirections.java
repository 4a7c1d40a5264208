/*
 * Lists the three navigation routes out of the device identification choice: brand and model
 * picking, IMEI entry, and compatibility processing. Each one builds a NavDirections for an action
 * id and carries no arguments.
 */
package com.norvator.mint.fragments.activation.compatibility;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

/**
 * Routes out of the choice of how to identify the phone.
 */
public class CompatibilityDeviceSelectionFragmentDirections {
    @CheckResult
    @NonNull
    public static NavDirections actionCompatibilityModelSelectionFragment() {
        // Used by the manual selection button.
        return new ActionOnlyNavDirections(R.id.action_compatibilityModelSelectionFragment);
    }

    @CheckResult
    @NonNull
    public static NavDirections actionCompatibilityDeviceIMEIFragment() {
        // Used by the enter IMEI button.
        return new ActionOnlyNavDirections(R.id.action_compatibilityDeviceIMEIFragment);
    }

    @CheckResult
    @NonNull
    public static NavDirections actionProcessCompatibilityFragment() {
        // Used once the automatic path has received a usable IMEI.
        return new ActionOnlyNavDirections(R.id.action_processCompatibilityFragment);
    }
}
