/*
 * Wraps the action from the campus eSIM success screen to the step 3 screen in a new argument-free
 * ActionOnlyNavDirections; @CheckResult marks that the result is meant to be passed to navigate.
 */
package com.norvator.mint.fragments.esim_campussims.process;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

@SuppressWarnings("unused")
public class EsimCampusSimsSuccessFragmentDirections {

  @CheckResult
  @NonNull
  public static NavDirections actionEsimCampusSimsSuccessFragmentToEsimCampusSimsStep3Fragment() {
    return new ActionOnlyNavDirections(R.id.action_esimCampusSimsSuccessFragment_to_esimCampusSimsStep3Fragment);
  }
}
