/*
 * Offers three argument-free navigation requests from the QR scanner screen: to manual admin
 * details entry, to power-on initialization, and to the scan-failed screen. Each is an
 * ActionOnlyNavDirections holding only its action id, and the private constructor keeps the class
 * static-only.
 */
package com.norvator.mint.fragments.mhi.setup;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

public class MHIScanQRCodeScannerFragmentDirections {
  private MHIScanQRCodeScannerFragmentDirections() {
  }

  @NonNull
  @CheckResult
  public static NavDirections actionEnterAdminDetailsManuallyFragment() {
    return new ActionOnlyNavDirections(R.id.action_enterAdminDetailsManuallyFragment);
  }

  @NonNull
  @CheckResult
  public static NavDirections actionPowerOnInitialization() {
    return new ActionOnlyNavDirections(R.id.action_powerOnInitialization);
  }

  @NonNull
  @CheckResult
  public static NavDirections actionScanQRCodeFailedFragment() {
    return new ActionOnlyNavDirections(R.id.action_scanQRCodeFailedFragment);
  }
}
