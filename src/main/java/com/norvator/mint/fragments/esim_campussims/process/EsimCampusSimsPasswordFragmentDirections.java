/*
 * Leads from the campus eSIM password screen back to the second personal activation screen. The
 * personal activation 2 directions point here, so together these two actions let each screen reach
 * the other.
 */
package com.norvator.mint.fragments.esim_campussims.process;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

@SuppressWarnings("unused")
public class EsimCampusSimsPasswordFragmentDirections {

  @CheckResult
  @NonNull
  public static NavDirections actionEsimCampusSimsPasswordFragmentToEsimCampusSimsPersonalActivation2Fragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_esimCampusSimsPasswordFragment_to_esimCampusSimsPersonalActivation2Fragment);
  }
}
