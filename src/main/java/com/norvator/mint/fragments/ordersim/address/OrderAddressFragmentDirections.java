package com.norvator.mint.fragments.ordersim.address;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

/**
 * The exit of the shipping address: the personal details. It carries no arguments.
 */
public class OrderAddressFragmentDirections {
  @NonNull
  @CheckResult
  public static NavDirections actionOrderPersonalFragment() {
    return new ActionOnlyNavDirections(R.id.action_orderPersonalFragment);
  }
}
