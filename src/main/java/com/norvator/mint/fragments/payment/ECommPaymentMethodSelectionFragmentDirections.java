/*
 * Builds the navigation requests this payment method screen passes to a NavController. Each
 * factory wraps one generated action id in a new ActionOnlyNavDirections with an empty argument
 * Bundle, so the graph alone picks the destination.
 */
package com.norvator.mint.fragments.payment;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

/**
 * The routes out of ECommPaymentMethodSelectionFragment in the ecomm graph (res/xml/nav_ecomm.xml); none carries arguments.
 */
@SuppressWarnings("unused")
public class ECommPaymentMethodSelectionFragmentDirections {

  @CheckResult
  @NonNull
  public static NavDirections actionAddPaymentFragment() {
    return new ActionOnlyNavDirections(R.id.action_addPaymentFragment);
  }

  @CheckResult
  @NonNull
  public static NavDirections actionAlternatePaymentSelection() {
    return new ActionOnlyNavDirections(R.id.action_alternatePaymentSelection);
  }
}
