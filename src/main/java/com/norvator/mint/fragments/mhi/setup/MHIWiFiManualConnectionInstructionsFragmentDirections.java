/*
 * Offers two argument-free navigation requests from the manual Wi-Fi connection instructions: one
 * to start set-up over completely and one to start it over. Each wraps only an action id.
 */
package com.norvator.mint.fragments.mhi.setup;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

public class MHIWiFiManualConnectionInstructionsFragmentDirections {
  private MHIWiFiManualConnectionInstructionsFragmentDirections() {
  }

  @NonNull
  @CheckResult
  public static NavDirections actionStartSetupOverCompletelyFragment() {
    return new ActionOnlyNavDirections(R.id.action_startSetupOverCompletelyFragment);
  }

  @NonNull
  @CheckResult
  public static NavDirections actionStartSetupOverFragment() {
    return new ActionOnlyNavDirections(R.id.action_startSetupOverFragment);
  }
}
