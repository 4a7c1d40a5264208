/*
 * One argument-free route from the ZIP screen on to the personal details screen, built as an
 * ActionOnlyNavDirections around a single action id.
 */
package com.norvator.mint.fragments.activation.zip;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

/**
 * Routes out of the activation ZIP screen.
 */
public class ZipActivationFragmentDirections {
    @CheckResult
    @NonNull
    public static NavDirections actionPersonalActivationFragment() {
        return new ActionOnlyNavDirections(R.id.action_personalActivationFragment);
    }
}
