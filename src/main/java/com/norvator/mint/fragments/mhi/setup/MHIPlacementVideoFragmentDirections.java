/*
 * Offers two argument-free navigation requests from the placement video screen: one to the ideal
 * location step and one to the QR scan illustration. Each is an ActionOnlyNavDirections with only
 * its action id.
 */
package com.norvator.mint.fragments.mhi.setup;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

public class MHIPlacementVideoFragmentDirections {
  private MHIPlacementVideoFragmentDirections() {
  }

  @NonNull
  @CheckResult
  public static NavDirections actionIdealLocationFragment() {
    return new ActionOnlyNavDirections(R.id.action_idealLocationFragment);
  }

  @NonNull
  @CheckResult
  public static NavDirections actionScanQRCodeIllustrationFragment() {
    return new ActionOnlyNavDirections(R.id.action_scanQRCodeIllustrationFragment);
  }
}
