/*
 * Offers one argument-free navigation request from the admin password screen to power-on
 * initialization, carrying only its action id.
 */
package com.norvator.mint.fragments.mhi.setup;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

public class MhiEnterAdminPasswordFragmentDirections {
  private MhiEnterAdminPasswordFragmentDirections() {
  }

  @NonNull
  @CheckResult
  public static NavDirections actionPowerOnInitialization() {
    return new ActionOnlyNavDirections(R.id.action_powerOnInitialization);
  }
}
