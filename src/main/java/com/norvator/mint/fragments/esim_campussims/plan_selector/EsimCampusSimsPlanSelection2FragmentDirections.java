/*
 * Returns an argument-free direction from the second campus eSIM plan selection screen to the
 * purchase screen, creating a new ActionOnlyNavDirections around that action resource ID on every
 * call.
 */
package com.norvator.mint.fragments.esim_campussims.plan_selector;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

@SuppressWarnings("unused")
public class EsimCampusSimsPlanSelection2FragmentDirections {

  @CheckResult
  @NonNull
  public static NavDirections actionEsimCampusSimsPlanSelection2FragmentToEsimCampusSimsPurchaseFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_esimCampusSimsPlanSelection2Fragment_to_esimCampusSimsPurchaseFragment);
  }
}
