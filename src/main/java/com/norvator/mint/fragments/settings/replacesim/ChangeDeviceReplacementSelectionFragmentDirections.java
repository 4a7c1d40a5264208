package com.norvator.mint.fragments.settings.replacesim;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import com.norvator.mint.R;

/**
 * The exits of the SIM replacement choice: order a physical SIM (its own graph), order an eSIM (the SMS code of its
 * order, then its install steps), or read how an eSIM works.
 */
public class ChangeDeviceReplacementSelectionFragmentDirections {
    @NonNull
    @CheckResult
    public static NavDirections actionOrderNewSimNavigation() {
        return new ActionOnlyNavDirections(R.id.action_orderNewSimNavigation);
    }

    @NonNull
    @CheckResult
    public static NavDirections actionOrderNewEsimFragment() {
        return new ActionOnlyNavDirections(R.id.action_orderNewEsimFragment);
    }

    /** The SMS code of the eSIM order: the purchase's action and its "caller". */
    @NonNull
    @CheckResult
    public static ConfirmPurchaseFragmentDirections.ActionSmsVerification actionSmsVerification() {
        return ConfirmPurchaseFragmentDirections.actionSmsVerification();
    }

    @NonNull
    @CheckResult
    public static NavDirections actionShowDescriptionFragment() {
        return new ActionOnlyNavDirections(R.id.action_showDescriptionFragment);
    }
}
