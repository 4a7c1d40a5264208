/*
 * Supplies the navigation actions out of the power-on timer screen. Each static factory wraps one
 * action id in ActionOnlyNavDirections, which carry that id and no arguments, so the caller only
 * chooses which destination comes next.
 */
package com.norvator.mint.fragments.mhi.setup;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

public class MhiPowerOnTimerFragmentDirections {
  /**
   * With the constructor private, the static factories are the only way to use the class.
   */
  private MhiPowerOnTimerFragmentDirections() {
  }

  @NonNull
  @CheckResult
  public static NavDirections actionConnectionFailedFragment() {
    return new ActionOnlyNavDirections(R.id.action_connectionFailedFragment);
  }

  @NonNull
  @CheckResult
  public static NavDirections actionConnectionManualSuccessfulFragment() {
    return new ActionOnlyNavDirections(R.id.action_connectionManualSuccessfulFragment);
  }

  @NonNull
  @CheckResult
  public static NavDirections actionConnectionScannedSuccessfulFragment() {
    return new ActionOnlyNavDirections(R.id.action_connectionScannedSuccessfulFragment);
  }

  @NonNull
  @CheckResult
  public static NavDirections actionEnterAdminDetailsManuallyFragment() {
    return new ActionOnlyNavDirections(R.id.action_enterAdminDetailsManuallyFragment);
  }

  @NonNull
  @CheckResult
  public static NavDirections actionSkipToChangePasswordFragment() {
    return new ActionOnlyNavDirections(R.id.action_skipToChangePasswordFragment);
  }
}
