/*
 * Builds the argument-free NavDirections that EcommPlanSelectionFragment passes to its nav
 * controller, one factory for each action id in R.id.
 */
package com.norvator.mint.fragments.ecomm.plan_selection;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

/**
 * The routes out of EcommPlanSelectionFragment in the ecomm graph (res/xml/nav_ecomm.xml); none carries arguments.
 */
@SuppressWarnings("unused")
public class EcommPlanSelectionFragmentDirections {

  @CheckResult
  @NonNull
  public static NavDirections actionMethodConfirmationFragment() {
    return new ActionOnlyNavDirections(R.id.action_methodConfirmationFragment);
  }

  @CheckResult
  @NonNull
  public static NavDirections actionCompleteOrderFragment() {
    return new ActionOnlyNavDirections(R.id.action_completeOrderFragment);
  }

  @CheckResult
  @NonNull
  public static NavDirections actionJumpFragment() {
    return new ActionOnlyNavDirections(R.id.action_jumpFragment);
  }
}
