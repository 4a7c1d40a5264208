package com.norvator.mint.fragments.ordersim.compatibility;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

/**
 * The exits of the starter kit's coverage result: on to the shipping address, another ZIP, another
 * address or another phone. None carries arguments.
 */
public class OrderCompatibilityResultFragmentDirections {
  @NonNull
  @CheckResult
  public static NavDirections actionOrderAddressFragment() {
    return new ActionOnlyNavDirections(R.id.action_orderAddressFragment);
  }

  @NonNull
  @CheckResult
  public static NavDirections actionZipOrderSimFragment() {
    return new ActionOnlyNavDirections(R.id.action_zipOrderSimFragment);
  }

  @NonNull
  @CheckResult
  public static NavDirections actionCompatibilitySearchAddressFragment() {
    return new ActionOnlyNavDirections(R.id.action_compatibilitySearchAddressFragment);
  }

  @NonNull
  @CheckResult
  public static NavDirections actionCompatibilityDeviceSelectionFragment() {
    return new ActionOnlyNavDirections(R.id.action_compatibilityDeviceSelectionFragment);
  }
}
