/*
 * Holds one static factory that returns an ActionOnlyNavDirections for the listed action ID, so
 * the caller navigates onward with no arguments attached.
 */
package com.norvator.mint.fragments.esim_campussims.zip;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

public class ZipEsimCampusSimsFragmentDirections {
  @NonNull
  @CheckResult
  public static NavDirections actionZipEsimCampusSimsFragmentToEsimCampusSimsCompatibilityResultFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_zipEsimCampusSimsFragment_to_esimCampusSimsCompatibilityResultFragment);
  }
}
