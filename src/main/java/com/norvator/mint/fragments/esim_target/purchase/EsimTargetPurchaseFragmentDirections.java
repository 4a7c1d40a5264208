package com.norvator.mint.fragments.esim_target.purchase;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

/**
 * The exits of the Target order review: the order itself, or back to change the card or the plan. None carries arguments.
 */
public class EsimTargetPurchaseFragmentDirections {
  @NonNull
  @CheckResult
  public static NavDirections actionProcessOrderFragment() {
    return new ActionOnlyNavDirections(R.id.action_processOrderFragment);
  }

  @NonNull
  @CheckResult
  public static NavDirections actionUpdatePaymentFragment() {
    return new ActionOnlyNavDirections(R.id.action_updatePaymentFragment);
  }

  @NonNull
  @CheckResult
  public static NavDirections actionUpdatePlanFragment() {
    return new ActionOnlyNavDirections(R.id.action_updatePlanFragment);
  }
}
