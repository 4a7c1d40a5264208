/*
 * Static factory for the one navigation action to the payment settings destination, wrapping its
 * action id in ActionOnlyNavDirections with no arguments.
 */
package com.norvator.mint.fragments.multiline.planmanagement;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

public class ManageFamilyPlanPurchaseFragmentDirections {
    @CheckResult
    @NonNull
    public static NavDirections actionSettingsPaymentFragment() {
        return new ActionOnlyNavDirections(R.id.action_settingsPaymentFragment);
    }
}
