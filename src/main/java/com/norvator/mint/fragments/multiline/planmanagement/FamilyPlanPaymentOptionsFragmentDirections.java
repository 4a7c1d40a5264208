/*
 * Returns an argument-free NavDirections for action_confirmPlanOverTimeFragment; @CheckResult
 * makes lint flag a call whose result is dropped instead of navigated.
 */
package com.norvator.mint.fragments.multiline.planmanagement;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

public class FamilyPlanPaymentOptionsFragmentDirections {
    @CheckResult
    @NonNull
    public static NavDirections actionConfirmPlanOverTimeFragment() {
        return new ActionOnlyNavDirections(R.id.action_confirmPlanOverTimeFragment);
    }
}
