/*
 * Offers two argument-free NavDirections factories. AddPaymentCheckoutFragmentDirections also
 * returns their action ids, action_orangeTransferNumberFragment and action_zipActivationFragment,
 * so either class yields equal directions.
 */
package com.norvator.mint.fragments.orange.kidplanpayments;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

public class AddPaymentCheckoutProcessFragmentDirections {
    @CheckResult
    @NonNull
    public static NavDirections actionOrangeTransferNumberFragment() {
        return new ActionOnlyNavDirections(R.id.action_orangeTransferNumberFragment);
    }

    @CheckResult
    @NonNull
    public static NavDirections actionZipActivationFragment() {
        // The target destination receives an empty argument Bundle.
        return new ActionOnlyNavDirections(R.id.action_zipActivationFragment);
    }
}
