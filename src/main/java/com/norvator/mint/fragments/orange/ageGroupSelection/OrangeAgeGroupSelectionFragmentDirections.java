/*
 * Returns an argument-free NavDirections for action_orangeNumberSelectionFragment.
 * OrangeJumpActivationFragmentDirections also returns this id, so both classes yield equal
 * directions.
 */
package com.norvator.mint.fragments.orange.ageGroupSelection;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

public class OrangeAgeGroupSelectionFragmentDirections {
    @CheckResult
    @NonNull
    public static NavDirections actionOrangeNumberSelectionFragment() {
        return new ActionOnlyNavDirections(R.id.action_orangeNumberSelectionFragment);
    }
}
