/*
 * Supplies the one navigation direction out of the ecomm personal details screen, an argument-free
 * action toward billing address entry, as a fresh ActionOnlyNavDirections on each call.
 */
package com.norvator.mint.fragments.ecomm.personal;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

@SuppressWarnings("unused")
public class EcommPersonalFragmentDirections {

  @CheckResult
  @NonNull
  public static NavDirections actionBillingAddressFragment() {
    return new ActionOnlyNavDirections(R.id.action_billingAddressFragment);
  }
}
