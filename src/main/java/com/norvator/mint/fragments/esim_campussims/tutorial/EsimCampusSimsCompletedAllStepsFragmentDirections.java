/*
 * Wraps this screen's single outgoing action ID in an ActionOnlyNavDirections, giving a
 * NavDirections with no arguments for a NavController to follow.
 */
package com.norvator.mint.fragments.esim_campussims.tutorial;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

public class EsimCampusSimsCompletedAllStepsFragmentDirections {
  @NonNull
  @CheckResult
  public static NavDirections actionEsimCampusSimsCompletedAllStepsFragmentToEsimCampusSimsStep5Fragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_esimCampusSimsCompletedAllStepsFragment_to_esimCampusSimsStep5Fragment);
  }
}
