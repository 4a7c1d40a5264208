package com.norvator.mint.fragments.esim_target.zip;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

/**
 * The exit of the location choice of the eSIM flows: the address search. It carries no arguments.
 */
public class LocationEsimTargetFragmentDirections {
  @NonNull
  @CheckResult
  public static NavDirections actionCompatibilitySearchAddressFragment() {
    return new ActionOnlyNavDirections(R.id.action_compatibilitySearchAddressFragment);
  }
}
