/*
 * Exposes a single NavDirections factory. The returned ActionOnlyNavDirections carries the R
 * action ID and no arguments, and the navigation graph alone decides the destination.
 */
package com.norvator.mint.fragments.esim_campussims.tutorial;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

public class EsimCampusSimsStepsGuideFragmentDirections {
  @NonNull
  @CheckResult
  public static NavDirections actionEsimCampusSimsStepsGuideFragmentToZipEsimCampusSimsFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_esimCampusSimsStepsGuideFragment_to_zipEsimCampusSimsFragment);
  }
}
