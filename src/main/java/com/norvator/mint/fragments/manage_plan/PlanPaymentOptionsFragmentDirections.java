/*
 * Builds the one navigation action leaving the payment-options screen, toward the over-time plan
 * change confirmation, as directions holding only its id and an empty argument bundle.
 */
package com.norvator.mint.fragments.manage_plan;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

public class PlanPaymentOptionsFragmentDirections {
    @CheckResult
    @NonNull
    public static NavDirections actionConfirmPlanOverTimeFragment() {
        return new ActionOnlyNavDirections(R.id.action_confirmPlanOverTimeFragment);
    }
}
