/*
 * Supplies the settings menu's navigation requests as static factories. SettingsFragment calls
 * each one lazily from its entry lambdas, and calls actionMhiDeviceManagement from the home
 * internet header's long press. Each factory wraps a single action id in ActionOnlyNavDirections,
 * so the navigation library receives the id with an empty argument Bundle.
 */
package com.norvator.mint.fragments.settings;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import com.norvator.mint.R;

/**
 * The exits of the settings menu, one per entry (the home internet ones lead into part mhi's graphs); none carries arguments.
 */
public class SettingsFragmentDirections {
    @NonNull
    @CheckResult
    public static NavDirections actionMyPersonalDetailsFragment() {
        // ActionOnlyNavDirections holds only this id, and its getArguments gives an empty Bundle.
        return new ActionOnlyNavDirections(R.id.action_myPersonalDetailsFragment);
    }

    @NonNull
    @CheckResult
    public static NavDirections actionPromoPreferencesFragment() {
        return new ActionOnlyNavDirections(R.id.action_promoPreferencesFragment);
    }

    @NonNull
    @CheckResult
    public static NavDirections actionEditPaymentFragment() {
        return new ActionOnlyNavDirections(R.id.action_editPaymentFragment);
    }

    @NonNull
    @CheckResult
    public static NavDirections actionBillingHistoryFragment() {
        return new ActionOnlyNavDirections(R.id.action_billingHistoryFragment);
    }

    @NonNull
    @CheckResult
    public static NavDirections actionIntlCallHistoryFragment() {
        return new ActionOnlyNavDirections(R.id.action_intlCallHistoryFragment);
    }

    @NonNull
    @CheckResult
    public static NavDirections actionRafInterstitialFragment() {
        return new ActionOnlyNavDirections(R.id.action_rafInterstitialFragment);
    }

    @NonNull
    @CheckResult
    public static NavDirections actionChangeDeviceReplacementSelectionFragment() {
        return new ActionOnlyNavDirections(R.id.action_changeDeviceReplacementSelectionFragment);
    }

    @NonNull
    @CheckResult
    public static NavDirections actionTwoFactorControlFragment() {
        // SettingsFragment wires this to the set2FA row, not its label, so the whole row opens
        // two-factor control.
        return new ActionOnlyNavDirections(R.id.action_twoFactorControlFragment);
    }

    @NonNull
    @CheckResult
    public static NavDirections actionNumberLockDashboardFragment() {
        // The action id starts with a capital N, unlike the method name, so search the navigation
        // graph by the id.
        return new ActionOnlyNavDirections(R.id.action_NumberLockDashboardFragment);
    }

    @NonNull
    @CheckResult
    public static NavDirections actionEditWifiCallFragment() {
        return new ActionOnlyNavDirections(R.id.action_editWifiCallFragment);
    }

    @NonNull
    @CheckResult
    public static NavDirections actionDeviceProtectionFragment() {
        // SettingsFragment starts loadDeviceProtection when the menu opens, before this screen is
        // reached.
        return new ActionOnlyNavDirections(R.id.action_deviceProtectionFragment);
    }

    @NonNull
    @CheckResult
    public static NavDirections actionCanadaRoamingFragment() {
        return new ActionOnlyNavDirections(R.id.action_canadaRoamingFragment);
    }

    @NonNull
    @CheckResult
    public static NavDirections actionTagsFragment() {
        return new ActionOnlyNavDirections(R.id.action_tagsFragment);
    }

    @NonNull
    @CheckResult
    public static NavDirections actionMhiSetupSupport() {
        // The four home internet actions from here down are reachable only while isMHIAccount
        // shows their rows.
        return new ActionOnlyNavDirections(R.id.action_mhiSetupSupport);
    }

    @NonNull
    @CheckResult
    public static NavDirections actionMhiUpdateAdminPass() {
        return new ActionOnlyNavDirections(R.id.action_mhiUpdateAdminPass);
    }

    @NonNull
    @CheckResult
    public static NavDirections actionMhiWifiSettings() {
        return new ActionOnlyNavDirections(R.id.action_mhiWifiSettings);
    }

    @NonNull
    @CheckResult
    public static NavDirections actionMhiActivateReplacement() {
        return new ActionOnlyNavDirections(R.id.action_mhiActivateReplacement);
    }

    @NonNull
    @CheckResult
    public static NavDirections actionMhiDeviceManagement() {
        // No menu row uses this action; SettingsFragment reaches it only through the long press on
        // the home internet header.
        return new ActionOnlyNavDirections(R.id.action_mhiDeviceManagement);
    }
}
