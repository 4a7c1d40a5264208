/*
 * Builds the argument-free action that leads from the carrier account details to the personal
 * details, as an ActionOnlyNavDirections that holds only the graph's action id.
 */
package com.norvator.mint.fragments.orange.carrierdetails;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

/**
 * Routes out of the carrier account details.
 */
public class OrangeCarrierDetailsFragmentDirections {
    @CheckResult
    @NonNull
    public static NavDirections actionPersonalActivationFragment() {
        return new ActionOnlyNavDirections(R.id.action_personalActivationFragment);
    }
}
