/*
 * Offers three argument-free NavDirections factories, each tied to one action id;
 * NavController.navigate accepts a result only when the current destination can reach that action.
 */
package com.norvator.mint.fragments.orange.kidplanpayments;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

public class AddPaymentCheckoutFragmentDirections {
    @CheckResult
    @NonNull
    public static NavDirections actionOrangeTransferNumberFragment() {
        // Same action id as
        // AddPaymentCheckoutProcessFragmentDirections.actionOrangeTransferNumberFragment, so
        // results from both are equal.
        return new ActionOnlyNavDirections(R.id.action_orangeTransferNumberFragment);
    }

    @CheckResult
    @NonNull
    public static NavDirections actionProcessPaymentKidsFragment() {
        return new ActionOnlyNavDirections(R.id.action_processPaymentKidsFragment);
    }

    @CheckResult
    @NonNull
    public static NavDirections actionZipActivationFragment() {
        return new ActionOnlyNavDirections(R.id.action_zipActivationFragment);
    }
}
