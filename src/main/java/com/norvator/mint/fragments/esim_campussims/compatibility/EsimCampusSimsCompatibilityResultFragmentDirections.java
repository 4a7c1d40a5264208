/*
 * Provides the single argument-free navigation direction from the campus eSIM compatibility result
 * screen to plan selection. Each call wraps that action resource ID in a new
 * ActionOnlyNavDirections.
 */
package com.norvator.mint.fragments.esim_campussims.compatibility;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

@SuppressWarnings("unused")
public class EsimCampusSimsCompatibilityResultFragmentDirections {

  @CheckResult
  @NonNull
  public static NavDirections actionEsimCampusSimsCompatibilityResultFragmentToEsimCampusSimsPlanSelectionFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_esimCampusSimsCompatibilityResultFragment_to_esimCampusSimsPlanSelectionFragment);
  }
}
