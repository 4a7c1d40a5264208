/*
 * Offers two argument-free directions, one per action ID. Each method builds its own new
 * ActionOnlyNavDirections, so the caller picks whichever action fits and passes the result to a
 * NavController.
 */
package com.norvator.mint.fragments.login.login_help;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

public class LoginHelpNeededFragmentDirections {
  @NonNull
  @CheckResult
  public static NavDirections actionLoginUsernameEmailFragment() {
    return new ActionOnlyNavDirections(R.id.action_loginUsernameEmailFragment);
  }

  @NonNull
  @CheckResult
  public static NavDirections actionLoginHelpForgotPassword() {
    return new ActionOnlyNavDirections(R.id.action_loginHelpForgotPassword);
  }
}
