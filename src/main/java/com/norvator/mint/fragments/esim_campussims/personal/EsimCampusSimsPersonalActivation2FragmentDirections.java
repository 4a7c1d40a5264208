/*
 * Wraps the one action leaving the second campus eSIM personal activation screen, toward the
 * password screen, in a fresh argument-free ActionOnlyNavDirections that a NavController can
 * navigate with.
 */
package com.norvator.mint.fragments.esim_campussims.personal;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

@SuppressWarnings("unused")
public class EsimCampusSimsPersonalActivation2FragmentDirections {

  @CheckResult
  @NonNull
  public static NavDirections actionEsimCampusSimsPersonalActivation2FragmentToEsimCampusSimsPasswordFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_esimCampusSimsPersonalActivation2Fragment_to_esimCampusSimsPasswordFragment);
  }
}
