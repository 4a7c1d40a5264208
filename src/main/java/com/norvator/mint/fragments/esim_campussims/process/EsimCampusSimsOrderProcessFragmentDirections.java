/*
 * Gives the first campus eSIM order process screen its one argument-free direction, toward the
 * step 2 screen, by wrapping that action resource ID in a new ActionOnlyNavDirections.
 */
package com.norvator.mint.fragments.esim_campussims.process;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

@SuppressWarnings("unused")
public class EsimCampusSimsOrderProcessFragmentDirections {

  @CheckResult
  @NonNull
  public static NavDirections actionEsimCampusSimsOrderProcessFragmentToEsimCampusSimsStep2Fragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_esimCampusSimsOrderProcessFragment_to_esimCampusSimsStep2Fragment);
  }
}
