package com.norvator.mint.fragments.customize;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

/**
 * The one exit of the support tab: the Techwise advisers banner. It carries no arguments.
 */
public class SupportFragmentDirections {
  @NonNull
  @CheckResult
  public static NavDirections actionMinTechBannerFragment() {
    return new ActionOnlyNavDirections(R.id.action_minTechBannerFragment);
  }
}
