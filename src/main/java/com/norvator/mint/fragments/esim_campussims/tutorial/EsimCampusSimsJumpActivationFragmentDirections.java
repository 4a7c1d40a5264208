/*
 * Offers five argument-free directions whose action IDs are short names rather than
 * source-to-target names. Each method builds a new ActionOnlyNavDirections from its ID. The
 * navigation graph, not this class, sets which destination each one reaches.
 */
package com.norvator.mint.fragments.esim_campussims.tutorial;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

public class EsimCampusSimsJumpActivationFragmentDirections {
  @NonNull
  @CheckResult
  public static NavDirections actionShowStep1() {
    // Each method stands alone, so callers may use any of the five in any order.
    return new ActionOnlyNavDirections(R.id.actionShowStep1);
  }

  @NonNull
  @CheckResult
  public static NavDirections actionShowStep2() {
    return new ActionOnlyNavDirections(R.id.actionShowStep2);
  }

  @NonNull
  @CheckResult
  public static NavDirections actionShowStep3() {
    return new ActionOnlyNavDirections(R.id.actionShowStep3);
  }

  @NonNull
  @CheckResult
  public static NavDirections actionShowActivationProcess() {
    return new ActionOnlyNavDirections(R.id.actionShowActivationProcess);
  }

  @NonNull
  @CheckResult
  public static NavDirections actionShowStep5() {
    return new ActionOnlyNavDirections(R.id.actionShowStep5);
  }
}
