package com.norvator.mint.fragments.ordersim.compatibility;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

/**
 * The exit of the coverage and device check: the result screen of the graph it runs in (starter
 * kit or Target). It carries no arguments.
 */
public class OrderProcessCompatibilityFragmentDirections {
  @NonNull
  @CheckResult
  public static NavDirections actionOrderCompatibilityResultFragment() {
    return new ActionOnlyNavDirections(R.id.action_orderCompatibilityResultFragment);
  }
}
