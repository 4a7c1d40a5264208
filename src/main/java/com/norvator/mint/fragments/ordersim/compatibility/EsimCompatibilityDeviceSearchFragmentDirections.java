package com.norvator.mint.fragments.ordersim.compatibility;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

/**
 * The exit of the device search: the coverage and device check of the chosen model. It carries no
 * arguments.
 */
public class EsimCompatibilityDeviceSearchFragmentDirections {
  @NonNull
  @CheckResult
  public static NavDirections actionProcessCompatibilityFragment() {
    return new ActionOnlyNavDirections(R.id.action_processCompatibilityFragment);
  }
}
