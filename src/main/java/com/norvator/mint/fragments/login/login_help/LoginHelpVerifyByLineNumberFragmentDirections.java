/*
 * Returns one argument-free NavDirections whose action ID matches the one used by
 * LoginHelpUsernameEmailFragmentDirections. The navigation graph decides where it leads.
 */
package com.norvator.mint.fragments.login.login_help;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

public class LoginHelpVerifyByLineNumberFragmentDirections {
  @NonNull
  @CheckResult
  public static NavDirections actionLoginUsernameEmailCompleteFragment() {
    return new ActionOnlyNavDirections(R.id.action_loginUsernameEmailCompleteFragment);
  }
}
