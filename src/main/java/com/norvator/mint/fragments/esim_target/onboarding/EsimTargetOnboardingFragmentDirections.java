package com.norvator.mint.fragments.esim_target.onboarding;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

/**
 * The exit of the Target introduction: the ZIP. It carries no arguments.
 */
public class EsimTargetOnboardingFragmentDirections {
  @NonNull
  @CheckResult
  public static NavDirections actionZipEsimTargetFragment() {
    return new ActionOnlyNavDirections(R.id.action_zipEsimTargetFragment);
  }
}
