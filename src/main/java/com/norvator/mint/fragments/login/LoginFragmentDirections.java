package com.norvator.mint.fragments.login;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

/**
 * Exits from the login screen: the sign-in help, and the reset of a locked account's password.
 * Neither carries arguments.
 */
public class LoginFragmentDirections {
  @NonNull
  @CheckResult
  public static NavDirections actionLoginHelpNeededFragment() {
    return new ActionOnlyNavDirections(R.id.action_loginHelpNeededFragment);
  }

  @NonNull
  @CheckResult
  public static NavDirections actionLoginUpdatePassword() {
    return new ActionOnlyNavDirections(R.id.action_loginUpdatePassword);
  }
}
