package com.norvator.mint.fragments.settings;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import com.norvator.mint.R;

/**
 * The exits of the personal details screen: edit a name or the email, or the mailing address.
 */
public class MyPersonalDetailsFragmentDirections {
    @NonNull
    @CheckResult
    public static NavDirections actionEditPersonalFragment() {
        return new ActionOnlyNavDirections(R.id.action_editPersonalFragment);
    }

    @NonNull
    @CheckResult
    public static NavDirections actionAddressFragment() {
        return new ActionOnlyNavDirections(R.id.action_addressFragment);
    }
}
