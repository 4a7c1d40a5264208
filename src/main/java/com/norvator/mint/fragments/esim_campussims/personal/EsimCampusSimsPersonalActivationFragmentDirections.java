/*
 * Offers one navigation direction from the first campus eSIM personal activation screen to payment
 * method selection. The factory passes no arguments, so any data the next screen needs must reach
 * it another way.
 */
package com.norvator.mint.fragments.esim_campussims.personal;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

@SuppressWarnings("unused")
public class EsimCampusSimsPersonalActivationFragmentDirections {

  @CheckResult
  @NonNull
  public static NavDirections actionEsimCampusSimsPersonalActivationFragmentToEsimCampusSimsPaymentMethodSelectionFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_esimCampusSimsPersonalActivationFragment_to_esimCampusSimsPaymentMethodSelectionFragment);
  }
}
