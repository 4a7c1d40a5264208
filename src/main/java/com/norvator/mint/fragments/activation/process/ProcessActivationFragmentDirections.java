/*
 * Two argument-free routes out of activation processing. One goes to the password step after
 * success, the other to the fraud rejection screen after a refused activation.
 * ProcessActivationFragment picks between them from the status it observes.
 */
package com.norvator.mint.fragments.activation.process;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

/**
 * Routes out of the activation processing screen.
 */
public class ProcessActivationFragmentDirections {
    @CheckResult
    @NonNull
    public static NavDirections actionPasswordActivationFragment() {
        return new ActionOnlyNavDirections(R.id.action_passwordActivationFragment);
    }

    @CheckResult
    @NonNull
    public static NavDirections actionFraudProtectionRejectionFragment() {
        return new ActionOnlyNavDirections(R.id.action_fraudProtectionRejectionFragment);
    }
}
