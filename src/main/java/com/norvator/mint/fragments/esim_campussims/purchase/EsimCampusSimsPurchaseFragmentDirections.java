/*
 * Supplies four argument-free NavDirections, one per outgoing action. Each call returns a fresh
 * ActionOnlyNavDirections holding only an R action ID, and nothing is shared between calls. The
 * caller must navigate from a destination where that action is defined, or the NavController
 * rejects it.
 */
package com.norvator.mint.fragments.esim_campussims.purchase;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

public class EsimCampusSimsPurchaseFragmentDirections {
  @NonNull
  @CheckResult
  public static NavDirections actionEsimCampusSimsPurchaseFragmentToEsimCampusSimsAddPaymentFragment(
      ) {
    // @CheckResult marks that the returned object has no effect until it is handed to navigate.
    return new ActionOnlyNavDirections(R.id.action_esimCampusSimsPurchaseFragment_to_esimCampusSimsAddPaymentFragment);
  }

  @NonNull
  @CheckResult
  public static NavDirections actionEsimCampusSimsPurchaseFragmentToEsimCampusSimsOrderProcessFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_esimCampusSimsPurchaseFragment_to_esimCampusSimsOrderProcessFragment);
  }

  @NonNull
  @CheckResult
  public static NavDirections actionEsimCampusSimsPurchaseFragmentToEsimCampusSimsPaymentMethodSelectionFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_esimCampusSimsPurchaseFragment_to_esimCampusSimsPaymentMethodSelectionFragment);
  }

  @NonNull
  @CheckResult
  public static NavDirections actionEsimCampusSimsPurchaseFragmentToEsimCampusSimsPlanSelection2Fragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_esimCampusSimsPurchaseFragment_to_esimCampusSimsPlanSelection2Fragment);
  }
}
