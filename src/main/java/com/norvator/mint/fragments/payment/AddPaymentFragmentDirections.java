package com.norvator.mint.fragments.payment;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

/**
 * The routes out of AddPaymentFragment in the graphs that hold it (ecomm, activation, order a SIM); none carries
 * arguments.
 */
@SuppressWarnings("unused")
public class AddPaymentFragmentDirections {

  @CheckResult
  @NonNull
  public static NavDirections actionConfirmPlanFragment() {
    return new ActionOnlyNavDirections(R.id.action_confirmPlanFragment);
  }
}
