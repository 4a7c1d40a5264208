/*
 * Builds the single navigation action out of the Wi-Fi settings update screen as argument-free
 * directions that carry only the action_mhiEnterAdminPassword id.
 */
package com.norvator.mint.fragments.mhi.wifi_details;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

public class MhiUpdateWifiSettingsFragmentDirections {
  private MhiUpdateWifiSettingsFragmentDirections() {
  }

  @NonNull
  @CheckResult
  public static NavDirections actionMhiEnterAdminPassword() {
    return new ActionOnlyNavDirections(R.id.action_mhiEnterAdminPassword);
  }
}
