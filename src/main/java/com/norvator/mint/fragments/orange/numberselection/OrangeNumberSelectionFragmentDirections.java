/*
 * Builds the three argument-free actions out of the choice between a new number and a transfer: to
 * parental consent, to the number to transfer screen, or to the ZIP step. Each is a new
 * ActionOnlyNavDirections holding only the action id.
 */
package com.norvator.mint.fragments.orange.numberselection;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

/**
 * Routes out of the new number or transfer choice.
 */
public class OrangeNumberSelectionFragmentDirections {
    @CheckResult
    @NonNull
    public static NavDirections actionOrangeParentalConsentFragment() {
        return new ActionOnlyNavDirections(R.id.action_orangeParentalConsentFragment);
    }

    @CheckResult
    @NonNull
    public static NavDirections actionOrangeTransferNumberFragment() {
        return new ActionOnlyNavDirections(R.id.action_orangeTransferNumberFragment);
    }

    @CheckResult
    @NonNull
    public static NavDirections actionZipActivationFragment() {
        return new ActionOnlyNavDirections(R.id.action_zipActivationFragment);
    }
}
