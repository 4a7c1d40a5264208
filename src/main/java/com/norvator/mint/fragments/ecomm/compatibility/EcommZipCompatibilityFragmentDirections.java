package com.norvator.mint.fragments.ecomm.compatibility;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

/**
 * The routes out of EcommZipCompatibilityFragment in the ecomm graph (res/xml/nav_ecomm.xml); none carries arguments.
 */
@SuppressWarnings("unused")
public class EcommZipCompatibilityFragmentDirections {

  @CheckResult
  @NonNull
  public static NavDirections actionProcessCompatibilityFragment() {
    return new ActionOnlyNavDirections(R.id.action_processCompatibilityFragment);
  }
}
