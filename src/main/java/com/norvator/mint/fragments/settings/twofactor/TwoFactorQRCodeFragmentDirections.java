package com.norvator.mint.fragments.settings.twofactor;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import com.norvator.mint.R;

/**
 * The one exit of the QR code screen: the authenticator code.
 */
public class TwoFactorQRCodeFragmentDirections {
    @NonNull
    @CheckResult
    public static NavDirections actionTwoFactorCodeConfirmation() {
        return new ActionOnlyNavDirections(R.id.action_twoFactorCodeConfirmation);
    }
}
