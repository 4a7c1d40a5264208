package com.norvator.mint.fragments.settings.replacesim;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import com.norvator.mint.R;

/**
 * The exits of the delivery address: the suggested correction, or the purchase when the address is valid.
 */
public class DeliveryAddressFragmentDirections {
    @NonNull
    @CheckResult
    public static NavDirections actionToDeliveryAddressVerificationFragment() {
        return new ActionOnlyNavDirections(R.id.action_toDeliveryAddressVerificationFragment);
    }

    @NonNull
    @CheckResult
    public static NavDirections actionToConfirmPurchaseFragment() {
        return new ActionOnlyNavDirections(R.id.action_toConfirmPurchaseFragment);
    }
}
