/*
 * Builds the one argument-free action from the number to transfer screen to the carrier selection
 * screen, as an ActionOnlyNavDirections holding only the graph's action id.
 */
package com.norvator.mint.fragments.orange.numbertransfer;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

/**
 * Routes out of the number to transfer screen.
 */
public class OrangeTransferNumberFragmentDirections {
    @CheckResult
    @NonNull
    public static NavDirections actionOrangeCarrierSelectionFragment() {
        return new ActionOnlyNavDirections(R.id.action_orangeCarrierSelectionFragment);
    }
}
