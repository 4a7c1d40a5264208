package com.norvator.mint.fragments.ordersim.personal;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

/**
 * The exit of the personal details: the card. It carries no arguments.
 */
public class OrderPersonalFragmentDirections {
  @NonNull
  @CheckResult
  public static NavDirections actionAddPaymentFragment() {
    return new ActionOnlyNavDirections(R.id.action_addPaymentFragment);
  }
}
