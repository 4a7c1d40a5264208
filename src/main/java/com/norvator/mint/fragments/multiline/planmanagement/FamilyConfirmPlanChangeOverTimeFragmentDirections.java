/*
 * Exposes one argument-free navigation action as NavDirections, carrying only the action id and an
 * empty argument Bundle, for NavController.navigate.
 */
package com.norvator.mint.fragments.multiline.planmanagement;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

public class FamilyConfirmPlanChangeOverTimeFragmentDirections {
    @CheckResult
    @NonNull
    public static NavDirections actionConfirmPlanChange() {
        return new ActionOnlyNavDirections(R.id.action_confirmPlanChange);
    }
}
