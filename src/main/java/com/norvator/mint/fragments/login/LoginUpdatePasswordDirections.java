package com.norvator.mint.fragments.login;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

/**
 * The one exit of the password reset dialog: the screen for the code that was sent. It carries no
 * arguments.
 */
public class LoginUpdatePasswordDirections {
  @NonNull
  @CheckResult
  public static NavDirections actionLoginTempPassword() {
    return new ActionOnlyNavDirections(R.id.action_loginTempPassword);
  }
}
