/*
 * Builds the request that opens the email editor: a new ActionOnlyNavDirections that holds only
 * the action id and carries no arguments.
 */
package com.norvator.mint.fragments.settings;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import com.norvator.mint.R;

/**
 * The one exit of the communication preferences: the email editor.
 */
public class CommunicationPreferencesFragmentDirections {
    @NonNull
    @CheckResult
    public static NavDirections actionUpdateEmailFragment() {
        return new ActionOnlyNavDirections(R.id.action_updateEmailFragment);
    }
}
