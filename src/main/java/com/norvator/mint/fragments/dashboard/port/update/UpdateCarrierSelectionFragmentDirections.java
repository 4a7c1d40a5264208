package com.norvator.mint.fragments.dashboard.port.update;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

/**
 * Exits from the port-in carrier list: searching the carriers, and the picked carrier's details.
 * Neither carries arguments.
 */
public class UpdateCarrierSelectionFragmentDirections {
  @NonNull
  @CheckResult
  public static NavDirections actionOrangeCarrierSearchFragment() {
    return new ActionOnlyNavDirections(R.id.action_orangeCarrierSearchFragment);
  }

  @NonNull
  @CheckResult
  public static NavDirections actionOrangeCarrierDetailsFragment() {
    return new ActionOnlyNavDirections(R.id.action_orangeCarrierDetailsFragment);
  }
}
