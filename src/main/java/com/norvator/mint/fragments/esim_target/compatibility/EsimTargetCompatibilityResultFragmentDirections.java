package com.norvator.mint.fragments.esim_target.compatibility;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

/**
 * The exits of the Target coverage result: on to the plans, another phone or another address. None
 * carries arguments.
 */
public class EsimTargetCompatibilityResultFragmentDirections {
  @NonNull
  @CheckResult
  public static NavDirections actionTargetPlanSelectionFragment() {
    return new ActionOnlyNavDirections(R.id.action_targetPlanSelectionFragment);
  }

  @NonNull
  @CheckResult
  public static NavDirections actionCompatibilityDeviceSelectionFragment() {
    return new ActionOnlyNavDirections(R.id.action_compatibilityDeviceSelectionFragment);
  }

  @NonNull
  @CheckResult
  public static NavDirections actionCompatibilitySearchAddressFragment() {
    return new ActionOnlyNavDirections(R.id.action_compatibilitySearchAddressFragment);
  }
}
