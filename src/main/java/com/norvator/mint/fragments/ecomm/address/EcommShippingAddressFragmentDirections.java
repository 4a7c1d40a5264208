/*
 * Creates argument-free navigation directions for leaving the ecomm shipping address screen; each
 * of the four factories returns a new ActionOnlyNavDirections around one action resource ID.
 */
package com.norvator.mint.fragments.ecomm.address;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

@SuppressWarnings("unused")
public class EcommShippingAddressFragmentDirections {

  @CheckResult
  @NonNull
  public static NavDirections actionAddressVerificationFragment() {
    return new ActionOnlyNavDirections(R.id.action_addressVerificationFragment);
  }

  @CheckResult
  @NonNull
  public static NavDirections actionShippingSelectionFragment() {
    // Uses the same generated ID as the address verification directions, so the destination it
    // reaches depends on how that action is defined for the current screen.
    return new ActionOnlyNavDirections(R.id.action_shippingSelectionFragment);
  }

  @CheckResult
  @NonNull
  public static NavDirections actionUpdatedPurchaseAltFragment() {
    return new ActionOnlyNavDirections(R.id.action_updatedPurchaseAltFragment);
  }

  @CheckResult
  @NonNull
  public static NavDirections actionUpdatedPurchaseFragment() {
    return new ActionOnlyNavDirections(R.id.action_updatedPurchaseFragment);
  }
}
