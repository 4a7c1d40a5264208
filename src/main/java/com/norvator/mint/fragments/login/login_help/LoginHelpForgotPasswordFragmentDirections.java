/*
 * Wraps one action ID in an ActionOnlyNavDirections, giving a NavDirections with an empty argument
 * bundle for a NavController to navigate with.
 */
package com.norvator.mint.fragments.login.login_help;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

public class LoginHelpForgotPasswordFragmentDirections {
  @NonNull
  @CheckResult
  public static NavDirections actionLoginHelpForgotPasswordOtpFragment() {
    return new ActionOnlyNavDirections(R.id.action_loginHelpForgotPasswordOtpFragment);
  }
}
