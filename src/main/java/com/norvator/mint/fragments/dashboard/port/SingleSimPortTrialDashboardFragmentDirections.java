/*
 * Builds navigation directions out of the single-SIM port trial dashboard, toward the port
 * details, error, resolution-required, success and canceled screens. Each static factory wraps one
 * action resource ID in a new ActionOnlyNavDirections, which carries no arguments. The factories
 * share no state and can be called in any order.
 */
package com.norvator.mint.fragments.dashboard.port;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

@SuppressWarnings("unused")
public class SingleSimPortTrialDashboardFragmentDirections {

  @CheckResult
  @NonNull
  public static NavDirections actionPortDetailsFragment() {
    return new ActionOnlyNavDirections(R.id.action_portDetailsFragment);
  }

  @CheckResult
  @NonNull
  public static NavDirections actionPortErrorFragment() {
    return new ActionOnlyNavDirections(R.id.action_portErrorFragment);
  }

  @CheckResult
  @NonNull
  public static NavDirections actionPortResolutionRequiredFragment() {
    return new ActionOnlyNavDirections(R.id.action_portResolutionRequiredFragment);
  }

  @CheckResult
  @NonNull
  public static NavDirections actionPortSuccessFragment() {
    return new ActionOnlyNavDirections(R.id.action_portSuccessFragment);
  }

  @CheckResult
  @NonNull
  public static NavDirections actionSingleSimCanceledFragment() {
    return new ActionOnlyNavDirections(R.id.action_singleSimCanceledFragment);
  }
}
