/*
 * Creates argument-free directions for this screen's only action by wrapping its R action ID in an
 * ActionOnlyNavDirections. The result has an effect only once it is passed to a NavController.
 */
package com.norvator.mint.fragments.esim_campussims.zip;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

public class EsimCampusSimsAreYouInUnitedStatesFragmentDirections {
  @NonNull
  @CheckResult
  public static NavDirections actionEsimCampusSimsAreYouInUnitedStatesFragmentToEsimCampusSimsStep4Fragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_esimCampusSimsAreYouInUnitedStatesFragment_to_esimCampusSimsStep4Fragment);
  }
}
