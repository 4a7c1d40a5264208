package com.norvator.mint.fragments.ecomm.purchase;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

/**
 * The routes out of EcommProcessOrderFragment in the ecomm graph (res/xml/nav_ecomm.xml); none carries arguments.
 */
@SuppressWarnings("unused")
public class EcommProcessOrderFragmentDirections {

  @CheckResult
  @NonNull
  public static NavDirections actionCompleteOrderFragment() {
    return new ActionOnlyNavDirections(R.id.action_completeOrderFragment);
  }
}
