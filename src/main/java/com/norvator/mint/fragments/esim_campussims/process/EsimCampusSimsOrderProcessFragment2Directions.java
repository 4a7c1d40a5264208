/*
 * Supplies the direction from the second campus eSIM order process screen to the
 * completed-all-steps screen as a fresh ActionOnlyNavDirections with no arguments, for use in a
 * NavController navigate call.
 */
package com.norvator.mint.fragments.esim_campussims.process;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

@SuppressWarnings("unused")
public class EsimCampusSimsOrderProcessFragment2Directions {

  @CheckResult
  @NonNull
  public static NavDirections actionEsimCampusSimsOrderProcessFragment2ToEsimCampusSimsCompletedAllStepsFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_esimCampusSimsOrderProcessFragment2_to_esimCampusSimsCompletedAllStepsFragment);
  }
}
