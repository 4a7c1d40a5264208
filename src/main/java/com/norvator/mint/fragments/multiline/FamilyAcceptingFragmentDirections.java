/*
 * Builds the single navigation action out of the family-accepting screen as argument-free
 * directions that carry only the action_familyAcceptSuccessFragment id.
 */
package com.norvator.mint.fragments.multiline;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

public class FamilyAcceptingFragmentDirections {
    @CheckResult
    @NonNull
    public static NavDirections actionFamilyAcceptSuccessFragment() {
        return new ActionOnlyNavDirections(R.id.action_familyAcceptSuccessFragment);
    }
}
