/*
 * Creates argument-free navigation directions for leaving ecomm address verification, toward
 * purchase, shipping selection or either updated purchase screen, with one static factory per
 * action resource ID and no shared state.
 */
package com.norvator.mint.fragments.ecomm.address;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

@SuppressWarnings("unused")
public class EcommAddressVerificationFragmentDirections {

  @CheckResult
  @NonNull
  public static NavDirections actionPurchaseFragment() {
    // Navigating with this action throws IllegalArgumentException if neither the current
    // destination nor its graph defines it.
    return new ActionOnlyNavDirections(R.id.action_purchaseFragment);
  }

  @CheckResult
  @NonNull
  public static NavDirections actionShippingSelectionFragment() {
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
