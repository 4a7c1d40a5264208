/*
 * Yields a NavDirections for the single outgoing action. ActionOnlyNavDirections pairs the R
 * action ID with an empty argument bundle, so no data travels to the target.
 */
package com.norvator.mint.fragments.esim_campussims.tutorial;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

public class EsimCampusSimsStep4FragmentDirections {
  @NonNull
  @CheckResult
  public static NavDirections actionEsimCampusSimsStep4FragmentToEsimCampusSimsOrderProcessFragment2(
      ) {
    return new ActionOnlyNavDirections(R.id.action_esimCampusSimsStep4Fragment_to_esimCampusSimsOrderProcessFragment2);
  }
}
