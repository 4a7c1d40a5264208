/*
 * Builds the four argument-free NavDirections that EcommPurchaseFragment uses to leave the review
 * screen, each a new ActionOnlyNavDirections over one action id.
 */
package com.norvator.mint.fragments.ecomm.purchase;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

/**
 * The routes out of EcommPurchaseFragment in the ecomm graph (res/xml/nav_ecomm.xml); none carries arguments.
 */
@SuppressWarnings("unused")
public class EcommPurchaseFragmentDirections {

  @CheckResult
  @NonNull
  public static NavDirections actionUpdateShippingFragment() {
    return new ActionOnlyNavDirections(R.id.action_updateShippingFragment);
  }

  @CheckResult
  @NonNull
  public static NavDirections actionUpdateBillingAddressFragment() {
    return new ActionOnlyNavDirections(R.id.action_updateBillingAddressFragment);
  }

  @CheckResult
  @NonNull
  public static NavDirections actionUpdatePersonalFragment() {
    return new ActionOnlyNavDirections(R.id.action_updatePersonalFragment);
  }

  /**
   * A plain NavController.navigate call throws IllegalArgumentException when neither the current
   * destination nor its graph defines the action id.
   */
  @CheckResult
  @NonNull
  public static NavDirections actionProcessOrderFragment() {
    return new ActionOnlyNavDirections(R.id.action_processOrderFragment);
  }
}
