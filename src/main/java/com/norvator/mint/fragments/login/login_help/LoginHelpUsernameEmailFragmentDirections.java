/*
 * Provides two argument-free directions, each a new ActionOnlyNavDirections built from one R
 * action ID for the caller to hand to a NavController.
 */
package com.norvator.mint.fragments.login.login_help;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

public class LoginHelpUsernameEmailFragmentDirections {
  @NonNull
  @CheckResult
  public static NavDirections actionLoginHelpVerifyByLineNumberFragment() {
    return new ActionOnlyNavDirections(R.id.action_loginHelpVerifyByLineNumberFragment);
  }

  @NonNull
  @CheckResult
  public static NavDirections actionLoginUsernameEmailCompleteFragment() {
    // LoginHelpVerifyByLineNumberFragmentDirections returns this same ID, so both screens navigate
    // through the same action.
    return new ActionOnlyNavDirections(R.id.action_loginUsernameEmailCompleteFragment);
  }
}
