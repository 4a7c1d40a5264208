/*
 * Builds the single navigation action out of the power-on initialization screen as argument-free
 * directions that carry only the action_powerOnTimer id.
 */
package com.norvator.mint.fragments.mhi.setup;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

public class MhiPowerOnInitializationFragmentDirections {
  private MhiPowerOnInitializationFragmentDirections() {
  }

  @NonNull
  @CheckResult
  public static NavDirections actionPowerOnTimer() {
    return new ActionOnlyNavDirections(R.id.action_powerOnTimer);
  }
}
