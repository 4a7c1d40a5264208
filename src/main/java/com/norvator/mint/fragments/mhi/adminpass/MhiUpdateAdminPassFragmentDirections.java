/*
 * Offers one argument-free navigation request from the update-admin-password screen toward the
 * reset-gateway-PIN step, wrapping only its action id in ActionOnlyNavDirections.
 */
package com.norvator.mint.fragments.mhi.adminpass;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

public class MhiUpdateAdminPassFragmentDirections {
  private MhiUpdateAdminPassFragmentDirections() {
  }

  @NonNull
  @CheckResult
  public static NavDirections actionResetGatewayPinFragment() {
    return new ActionOnlyNavDirections(R.id.action_resetGatewayPinFragment);
  }
}
