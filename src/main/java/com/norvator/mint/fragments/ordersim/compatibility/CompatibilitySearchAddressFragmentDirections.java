package com.norvator.mint.fragments.ordersim.compatibility;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

/**
 * The exits of the address search: the coverage and device check, or the choice of a device when the phone is not known. Neither carries arguments.
 */
public class CompatibilitySearchAddressFragmentDirections {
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
