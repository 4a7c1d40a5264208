/*
 * Builds argument-free navigation directions for two actions leaving one screen. Each static
 * method wraps a single action ID from R in a new ActionOnlyNavDirections, which the caller passes
 * to a NavController to navigate.
 */
package com.norvator.mint.fragments.esim_campussims.purchase;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

public class EsimCampusSimsPaymentMethodSelectionFragmentDirections {
  @NonNull
  @CheckResult
  public static NavDirections actionEsimCampusSimsPaymentMethodSelectionFragmentToEsimCampusSimsAddPaymentFragment(
      ) {
    // No arguments are carried, so the target screen receives an empty argument bundle.
    return new ActionOnlyNavDirections(R.id.action_esimCampusSimsPaymentMethodSelectionFragment_to_esimCampusSimsAddPaymentFragment);
  }

  @NonNull
  @CheckResult
  public static NavDirections actionEsimCampusSimsPaymentMethodSelectionFragmentToEsimCampusSimsPurchaseFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_esimCampusSimsPaymentMethodSelectionFragment_to_esimCampusSimsPurchaseFragment);
  }
}
