package com.norvator.mint.fragments.settings.replacesim;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import com.norvator.mint.R;

/**
 * The one exit of the replacement SIM quote: the delivery address.
 */
public class OrderNewSimFragmentDirections {
    @NonNull
    @CheckResult
    public static NavDirections actionToDeliveryAddressFragment() {
        return new ActionOnlyNavDirections(R.id.action_toDeliveryAddressFragment);
    }
}
