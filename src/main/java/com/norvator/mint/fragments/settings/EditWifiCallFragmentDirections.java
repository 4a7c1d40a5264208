package com.norvator.mint.fragments.settings;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import com.norvator.mint.R;

/**
 * The one exit of the Wi-Fi calling address: the choice between the typed and the verified address.
 */
public class EditWifiCallFragmentDirections {
    @NonNull
    @CheckResult
    public static NavDirections actionWiFiCallingAddressVerificationFragment() {
        return new ActionOnlyNavDirections(R.id.action_wiFiCallingAddressVerificationFragment);
    }
}
