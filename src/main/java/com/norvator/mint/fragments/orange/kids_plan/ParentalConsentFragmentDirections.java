/*
 * Builds the three argument-free actions of the parental consent screen: to the number to transfer
 * screen, to the start of the kids plan authorization, or to the ZIP step. Each is an
 * ActionOnlyNavDirections holding only the graph's action id.
 */
package com.norvator.mint.fragments.orange.kids_plan;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

/**
 * Routes out of the parental consent screen.
 */
public class ParentalConsentFragmentDirections {
    @CheckResult
    @NonNull
    public static NavDirections actionOrangeTransferNumberFragment() {
        return new ActionOnlyNavDirections(R.id.action_orangeTransferNumberFragment);
    }

    @CheckResult
    @NonNull
    public static NavDirections actionStartKidsPlanAuthorization() {
        return new ActionOnlyNavDirections(R.id.action_startKidsPlanAuthorization);
    }

    @CheckResult
    @NonNull
    public static NavDirections actionZipActivationFragment() {
        return new ActionOnlyNavDirections(R.id.action_zipActivationFragment);
    }
}
