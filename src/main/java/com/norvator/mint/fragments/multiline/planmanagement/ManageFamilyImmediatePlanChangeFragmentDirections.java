/*
 * Builds the argument-free NavDirections for action_manageFamilyPlanPurchaseFragment, the same
 * action id that ConfirmFamilyPlanChangeBBLFragmentDirections returns, so both lead through one
 * resource id.
 */
package com.norvator.mint.fragments.multiline.planmanagement;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

public class ManageFamilyImmediatePlanChangeFragmentDirections {
    @CheckResult
    @NonNull
    public static NavDirections actionManageFamilyPlanPurchaseFragment() {
        return new ActionOnlyNavDirections(R.id.action_manageFamilyPlanPurchaseFragment);
    }
}
