/*
 * Gives the primary-line dashboard four navigation actions, one per static factory, each wrapping
 * a fixed action id in an ActionOnlyNavDirections that carries no arguments.
 */
package com.norvator.mint.fragments.multiline.dashboard.primary;


import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

public class PrimaryDashboardFragmentDirections {
    @CheckResult
    @NonNull
    public static NavDirections actionSecondaryDashboardFragment() {
        return new ActionOnlyNavDirections(R.id.action_secondaryDashboardFragment);
    }

    @CheckResult
    @NonNull
    public static NavDirections actionAddFamilyMemberFragment() {
        return new ActionOnlyNavDirections(R.id.action_addFamilyMemberFragment);
    }

    @CheckResult
    @NonNull
    public static NavDirections actionFamilyMemberFragment() {
        return new ActionOnlyNavDirections(R.id.action_familyMemberFragment);
    }

    @CheckResult
    @NonNull
    public static NavDirections actionCheckoutRequestFragment() {
        return new ActionOnlyNavDirections(R.id.action_checkoutRequestFragment);
    }
}
