package com.norvator.mint.fragments.ordersim.process;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

/**
 * The exit of a placed starter kit order: its confirmation. It carries no arguments.
 */
public class OrderProcessFragmentDirections {
  @NonNull
  @CheckResult
  public static NavDirections actionOrderConfirmationFragment() {
    return new ActionOnlyNavDirections(R.id.action_orderConfirmationFragment);
  }
}
