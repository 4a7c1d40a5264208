/*
 * Supplies the secondary dashboard's two argument-free navigation actions, one to the invitation
 * accepting screen and one to the request history, each as a fixed action id wrapped in
 * ActionOnlyNavDirections.
 */
package com.norvator.mint.fragments.multiline.dashboard.secondary;


import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

public class SecondaryDashboardFragmentDirections {
    @CheckResult
    @NonNull
    public static NavDirections actionFamilyAcceptingFragment() {
        return new ActionOnlyNavDirections(R.id.action_familyAcceptingFragment);
    }

    @CheckResult
    @NonNull
    public static NavDirections actionSecondaryRequestHistoryFragment() {
        return new ActionOnlyNavDirections(R.id.action_secondaryRequestHistoryFragment);
    }
}
