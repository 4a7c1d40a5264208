/*
 * Wraps the action id action_manageFamilyPlanPurchaseFragment in an argument-free NavDirections,
 * which callers hand to NavController.navigate.
 */
package com.norvator.mint.fragments.multiline.planmanagement;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

public class ConfirmFamilyPlanChangeBBLFragmentDirections {
    @CheckResult
    @NonNull
    public static NavDirections actionManageFamilyPlanPurchaseFragment() {
        // ManageFamilyImmediatePlanChangeFragmentDirections returns the same action id.
        return new ActionOnlyNavDirections(R.id.action_manageFamilyPlanPurchaseFragment);
    }
}
