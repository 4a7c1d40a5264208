package com.norvator.mint.fragments.esim_trial.tutorial;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

/**
 * The exits of the eSIM trial introduction; the 30-day promo leaves by the one that skips the compatibility step. Neither carries arguments.
 */
public class EsimTutorialFragmentDirections {
  @NonNull
  @CheckResult
  public static NavDirections actionCloseTutorial() {
    return new ActionOnlyNavDirections(R.id.action_closeTutorial);
  }

  @NonNull
  @CheckResult
  public static NavDirections actionCloseTutorialSkipCompatibility() {
    return new ActionOnlyNavDirections(R.id.action_closeTutorialSkipCompatibility);
  }
}
