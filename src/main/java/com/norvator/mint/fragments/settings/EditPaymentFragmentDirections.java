package com.norvator.mint.fragments.settings;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import com.norvator.mint.R;

/**
 * The one exit of the payment settings: adding a payment method.
 */
public class EditPaymentFragmentDirections {
    @NonNull
    @CheckResult
    public static NavDirections actionAddPaymentFragment3() {
        return new ActionOnlyNavDirections(R.id.action_addPaymentFragment3);
    }
}
