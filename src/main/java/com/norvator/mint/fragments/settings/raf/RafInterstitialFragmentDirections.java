/*
 * Supplies the only navigation action shown for leaving the refer-a-friend screen. It is an
 * action-only NavDirections pointing at R.id.action_referralDashboardFragment and carries no
 * arguments.
 */
package com.norvator.mint.fragments.settings.raf;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import com.norvator.mint.R;

/**
 * The one exit of the refer-a-friend screen: the referral dashboard.
 */
public class RafInterstitialFragmentDirections {
    @NonNull
    @CheckResult
    public static NavDirections actionReferralDashboardFragment() {
        return new ActionOnlyNavDirections(R.id.action_referralDashboardFragment);
    }
}
