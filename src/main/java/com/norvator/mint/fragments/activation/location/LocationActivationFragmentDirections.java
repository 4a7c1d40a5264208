package com.norvator.mint.fragments.activation.location;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

/**
 * Routes out of the location question: the ZIP screen, by location or typed.
 */
public class LocationActivationFragmentDirections {
    @CheckResult
    @NonNull
    public static NavDirections actionZipActivationFragment() {
        return new ActionOnlyNavDirections(R.id.action_zipActivationFragment);
    }
}
