package com.norvator.mint.fragments.dashboard;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

/**
 * Exits from the dashboard: the plan offer and linking another account. Neither carries arguments.
 */
public class DashboardFragmentDirections {
  @NonNull
  @CheckResult
  public static NavDirections actionOfferPlanSelectionFragment() {
    return new ActionOnlyNavDirections(R.id.action_offerPlanSelectionFragment);
  }

  @NonNull
  @CheckResult
  public static NavDirections actionLinkAccountEnterNumberFragment() {
    return new ActionOnlyNavDirections(R.id.action_linkAccountEnterNumberFragment);
  }
}
