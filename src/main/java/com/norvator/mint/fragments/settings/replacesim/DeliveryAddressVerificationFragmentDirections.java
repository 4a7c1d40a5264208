package com.norvator.mint.fragments.settings.replacesim;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import com.norvator.mint.R;

/**
 * The exits of the address correction: a new card when the one on file expired, else the purchase.
 */
public class DeliveryAddressVerificationFragmentDirections {
    @NonNull
    @CheckResult
    public static NavDirections actionToAddPaymentMethodFragment() {
        return new ActionOnlyNavDirections(R.id.action_toAddPaymentMethodFragment);
    }

    @NonNull
    @CheckResult
    public static NavDirections actionToConfirmPurchaseFragment() {
        return new ActionOnlyNavDirections(R.id.action_toConfirmPurchaseFragment);
    }
}
