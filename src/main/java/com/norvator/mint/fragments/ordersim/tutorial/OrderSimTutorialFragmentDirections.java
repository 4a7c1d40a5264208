package com.norvator.mint.fragments.ordersim.tutorial;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

/**
 * The exits of the starter kit's introduction: on to the address search, or there at once in place
 * of the introduction when it is skipped. Neither carries arguments.
 */
public class OrderSimTutorialFragmentDirections {
  @NonNull
  @CheckResult
  public static NavDirections actionCompatibilitySearchAddressFragment() {
    return new ActionOnlyNavDirections(R.id.action_compatibilitySearchAddressFragment);
  }

  @NonNull
  @CheckResult
  public static NavDirections actionSkipTutorial() {
    return new ActionOnlyNavDirections(R.id.action_skipTutorial);
  }
}
