package com.norvator.mint.fragments.settings;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import com.norvator.mint.R;

/**
 * The one exit of the number lock screen: choosing where the unlock code goes.
 */
public class NumberLockDashboardFragmentDirections {
    @NonNull
    @CheckResult
    public static NavDirections actionSelectSmsEmailVerificationFragment() {
        return new ActionOnlyNavDirections(R.id.action_selectSmsEmailVerificationFragment);
    }
}
