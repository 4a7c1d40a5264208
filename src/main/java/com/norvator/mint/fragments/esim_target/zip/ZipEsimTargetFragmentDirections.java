package com.norvator.mint.fragments.esim_target.zip;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

/**
 * The exits of the Target ZIP screen: the coverage and device check, or the choice of a device first. Neither carries arguments.
 */
public class ZipEsimTargetFragmentDirections {
  @NonNull
  @CheckResult
  public static NavDirections actionProcessCompatibilityFragment() {
    return new ActionOnlyNavDirections(R.id.action_processCompatibilityFragment);
  }

  @NonNull
  @CheckResult
  public static NavDirections actionCompatibilityDeviceSelectionFragment() {
    return new ActionOnlyNavDirections(R.id.action_compatibilityDeviceSelectionFragment);
  }
}
