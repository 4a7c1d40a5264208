/*
 * Supplies the only navigation action shown for leaving the authenticator code screen. It is an
 * action-only NavDirections to R.id.action_twoFactorSuccessAnimation, with no arguments.
 */
package com.norvator.mint.fragments.settings.twofactor;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import com.norvator.mint.R;

/**
 * The one exit of the authenticator code: the success animation.
 */
public class TwoFactorCodeConfirmationFragmentDirections {
    @NonNull
    @CheckResult
    public static NavDirections actionTwoFactorSuccessAnimation() {
        return new ActionOnlyNavDirections(R.id.action_twoFactorSuccessAnimation);
    }
}
