/*
 * Supplies the two navigation actions out of the Wi-Fi permission initialization screen as
 * ActionOnlyNavDirections, which carry an action id and no arguments.
 */
package com.norvator.mint.fragments.mhi.setup;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

public class MhiWifiPermissionInitializationFragmentDirections {
  /**
   * With the constructor private, only the static factories are used.
   */
  private MhiWifiPermissionInitializationFragmentDirections() {
  }

  @NonNull
  @CheckResult
  public static NavDirections actionManualWifiConfigurationFragment() {
    return new ActionOnlyNavDirections(R.id.action_manualWifiConfigurationFragment);
  }

  @NonNull
  @CheckResult
  public static NavDirections actionSuccessfullyConnectedFragment() {
    return new ActionOnlyNavDirections(R.id.action_successfullyConnectedFragment);
  }
}
