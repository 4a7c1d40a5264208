/*
 * Provides one NavDirections for this screen's only outgoing action. The ActionOnlyNavDirections
 * holds just the R action ID, so the target gets no arguments.
 */
package com.norvator.mint.fragments.esim_campussims.tutorial;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

public class EsimCampusSimsStep2FragmentDirections {
  @NonNull
  @CheckResult
  public static NavDirections actionEsimCampusSimsStep2FragmentToEsimCampusSimsSuccessFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_esimCampusSimsStep2Fragment_to_esimCampusSimsSuccessFragment);
  }
}
