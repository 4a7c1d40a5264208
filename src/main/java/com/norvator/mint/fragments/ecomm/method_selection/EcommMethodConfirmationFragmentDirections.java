package com.norvator.mint.fragments.ecomm.method_selection;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

/**
 * The routes out of EcommMethodConfirmationFragment in the ecomm graph (res/xml/nav_ecomm.xml); none carries arguments.
 */
@SuppressWarnings("unused")
public class EcommMethodConfirmationFragmentDirections {

  @CheckResult
  @NonNull
  public static NavDirections actionLocationActivationFragment() {
    return new ActionOnlyNavDirections(R.id.action_locationActivationFragment);
  }
}
