/*
 * Gives one argument-free navigation action for this screen. Each call returns a new
 * ActionOnlyNavDirections built from the R action ID, to be passed to a NavController.
 */
package com.norvator.mint.fragments.esim_campussims.tutorial;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

public class EsimCampusSimsStep5FragmentDirections {
  @NonNull
  @CheckResult
  public static NavDirections actionEsimCampusSimsStep5FragmentToEsimCampusSimsPasswordFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_esimCampusSimsStep5Fragment_to_esimCampusSimsPasswordFragment);
  }
}
