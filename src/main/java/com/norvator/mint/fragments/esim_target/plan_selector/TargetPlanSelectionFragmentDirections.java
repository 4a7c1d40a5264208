package com.norvator.mint.fragments.esim_target.plan_selector;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

/**
 * The exit of the Target plan choice: the buyer's details. It carries no arguments.
 */
public class TargetPlanSelectionFragmentDirections {
  @NonNull
  @CheckResult
  public static NavDirections actionLocationActivationFragment() {
    return new ActionOnlyNavDirections(R.id.action_locationActivationFragment);
  }
}
