/*
 * Offers two argument-free navigation requests from the change-admin-password screen: one to the
 * network signal strength step, one straight to set-up complete, which the skip-placement sheet
 * also reuses. Each wraps only an action id.
 */
package com.norvator.mint.fragments.mhi.setup;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

public class MHIChangeAdminPasswordFragmentDirections {
  private MHIChangeAdminPasswordFragmentDirections() {
  }

  @NonNull
  @CheckResult
  public static NavDirections actionNetworkSignalStrengthFragment() {
    return new ActionOnlyNavDirections(R.id.action_networkSignalStrengthFragment);
  }

  @NonNull
  @CheckResult
  public static NavDirections actionSetupCompleteFragment() {
    return new ActionOnlyNavDirections(R.id.action_setupCompleteFragment);
  }
}
