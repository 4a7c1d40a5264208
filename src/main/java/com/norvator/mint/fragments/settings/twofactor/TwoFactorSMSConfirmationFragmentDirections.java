package com.norvator.mint.fragments.settings.twofactor;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import com.norvator.mint.R;

/**
 * The exits of the code screen after a good code: the QR code of two-factor authentication and the email verification.
 */
public class TwoFactorSMSConfirmationFragmentDirections {
    @NonNull
    @CheckResult
    public static NavDirections actionTwoFactorQRCode() {
        return new ActionOnlyNavDirections(R.id.action_twoFactorQRCode);
    }

    @NonNull
    @CheckResult
    public static NavDirections actionEmailVerificationFragment() {
        return new ActionOnlyNavDirections(R.id.action_emailVerificationFragment);
    }
}
