/*
 * Offers one argument-free navigation request from the reset-gateway-PIN screen, an
 * ActionOnlyNavDirections holding only its action id; the private constructor leaves the class as
 * a holder of static factories.
 */
package com.norvator.mint.fragments.mhi.adminpass;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

public class MhiResetGatewayPinFragmentDirections {
  private MhiResetGatewayPinFragmentDirections() {
  }

  @NonNull
  @CheckResult
  public static NavDirections actionResetGatewayPiasswordFragment() {
    return new ActionOnlyNavDirections(R.id.action_resetGatewayPiasswordFragment);
  }
}
