/*
 * Returns argument-free directions for one action. The ActionOnlyNavDirections holds only the R
 * action ID, so no data reaches the target screen.
 */
package com.norvator.mint.fragments.login.login_help;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

public class LoginHelpUsernameEmailCompleteFragmentDirections {
  @NonNull
  @CheckResult
  public static NavDirections actionWirelessMHILoginFragment() {
    return new ActionOnlyNavDirections(R.id.action_wirelessMHILoginFragment);
  }
}
