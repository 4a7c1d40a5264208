package com.norvator.mint.fragments.esim_trial.zip;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

/**
 * The exit of the eSIM trial ZIP screen: the personal details. It carries no arguments.
 */
public class ZipEsimFragmentDirections {
  @NonNull
  @CheckResult
  public static NavDirections actionPersonalActivationFragment() {
    return new ActionOnlyNavDirections(R.id.action_personalActivationFragment);
  }
}
