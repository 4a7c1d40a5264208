/*
 * Offers two argument-free navigation requests from the loading-connection screen, one for the
 * connected outcome and one for the not-connected outcome. Each is an ActionOnlyNavDirections that
 * carries only its action id.
 */
package com.norvator.mint.fragments.mhi.adminpass;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

public class MhiLoadingConnectionFragmentDirections {
  private MhiLoadingConnectionFragmentDirections() {
  }

  @NonNull
  @CheckResult
  public static NavDirections actionConnectedToNetwork() {
    return new ActionOnlyNavDirections(R.id.action_connectedToNetwork);
  }

  @NonNull
  @CheckResult
  public static NavDirections actionNotConnectedToNetwork() {
    return new ActionOnlyNavDirections(R.id.action_notConnectedToNetwork);
  }
}
