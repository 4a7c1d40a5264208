/*
 * Static factories for three navigation actions, each wrapping one action id in an
 * ActionOnlyNavDirections with no arguments. @CheckResult lets lint flag a call whose returned
 * directions are never passed to a NavController.
 */
package com.norvator.mint.fragments.multiline.planmanagement;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

public class ManageFamilyPlanFragmentDirections {
    @CheckResult
    @NonNull
    public static NavDirections actionOneYearPaymentTermsFragment() {
        return new ActionOnlyNavDirections(R.id.action_oneYearPaymentTermsFragment);
    }

    @CheckResult
    @NonNull
    public static NavDirections actionConfirmPlanOverTimeFragment() {
        return new ActionOnlyNavDirections(R.id.action_confirmPlanOverTimeFragment);
    }

    @CheckResult
    @NonNull
    public static NavDirections actionManageFamilyPlanPurchaseFragment() {
        return new ActionOnlyNavDirections(R.id.action_manageFamilyPlanPurchaseFragment);
    }
}
