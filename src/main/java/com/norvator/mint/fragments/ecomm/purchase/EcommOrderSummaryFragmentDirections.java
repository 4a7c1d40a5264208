/*
 * Gives the ecomm order summary screen two argument-free directions, one to add a payment and one
 * to pick a payment method. Each is built as a new ActionOnlyNavDirections around its action
 * resource ID.
 */
package com.norvator.mint.fragments.ecomm.purchase;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

@SuppressWarnings("unused")
public class EcommOrderSummaryFragmentDirections {

  @CheckResult
  @NonNull
  public static NavDirections actionAddPaymentFragment() {
    return new ActionOnlyNavDirections(R.id.action_addPaymentFragment);
  }

  @CheckResult
  @NonNull
  public static NavDirections actionPaymentMethodSelectionFragment() {
    return new ActionOnlyNavDirections(R.id.action_paymentMethodSelectionFragment);
  }
}
