/*
 * Returns an argument-free NavDirections for the one action listed here, building a new
 * ActionOnlyNavDirections from the generated R action ID on every call.
 */
package com.norvator.mint.fragments.esim_campussims.tutorial;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

public class EsimCampusSimsStep3FragmentDirections {
  @NonNull
  @CheckResult
  public static NavDirections actionEsimCampusSimsStep3FragmentToEsimCampusSimsAreYouInUnitedStatesFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_esimCampusSimsStep3Fragment_to_esimCampusSimsAreYouInUnitedStatesFragment);
  }
}
