/*
 * Builds the single direction out of the first campus eSIM plan selection screen, toward personal
 * activation. The compatibility result directions lead to this screen, and the returned
 * ActionOnlyNavDirections passes no arguments.
 */
package com.norvator.mint.fragments.esim_campussims.plan_selector;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

@SuppressWarnings("unused")
public class EsimCampusSimsPlanSelectionFragmentDirections {

  @CheckResult
  @NonNull
  public static NavDirections actionEsimCampusSimsPlanSelectionFragmentToEsimCampusSimsPersonalActivationFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_esimCampusSimsPlanSelectionFragment_to_esimCampusSimsPersonalActivationFragment);
  }
}
