/*
 * Builds the navigation actions leaving the two-factor settings switch. actionVerifyEmailFragment
 * carries nothing. ActionTwoFactorSmsConfirmation keeps an optional OtpVerification as "caller"
 * and turns it into a new Bundle each time navigation asks for arguments. Set the caller before
 * navigating, because getArguments reads the map at that moment.
 */
package com.norvator.mint.fragments.settings.twofactor;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import com.norvator.mint.R;
import java.util.HashMap;

/**
 * The exits of the two-factor switch: the SMS code that starts it ("caller") and the email editor.
 */
public class TwoFactorControlFragmentDirections {
    @NonNull
    @CheckResult
    public static ActionTwoFactorSmsConfirmation actionTwoFactorSmsConfirmation() {
        return new ActionTwoFactorSmsConfirmation();
    }

    @NonNull
    @CheckResult
    public static NavDirections actionVerifyEmailFragment() {
        return new ActionOnlyNavDirections(R.id.action_verifyEmailFragment);
    }

    /**
     * Directions to twoFactorSmsConfirmation with "caller", kept in argumentMap and copied
     * into a fresh Bundle on each getArguments call.
     */
    public static class ActionTwoFactorSmsConfirmation implements NavDirections {
        /**
         * This map is public and raw, so entries put here directly bypass setCaller's type.
         * getArguments only ever reads the "caller" key.
         */
        public final HashMap argumentMap = new HashMap();

        @SuppressWarnings("unchecked")
        public ActionTwoFactorSmsConfirmation() {
        }

        @SuppressWarnings("unchecked")
        public void setCaller(@Nullable OtpVerification caller) {
            // A null caller is stored as an explicit entry and reads back as null.
            argumentMap.put("caller", caller);
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __outArguments = new Bundle();
            // Whether or not a caller was set, the Bundle always gets a "caller" key, with a null
            // value in the unset case.
            if (argumentMap.containsKey("caller")) {
                OtpVerification caller = (OtpVerification) argumentMap.get("caller");
                // If the object held under "caller" is not Parcelable, this cast throws
                // ClassCastException. Null is passed through unchanged.
                __outArguments.putParcelable("caller", (Parcelable) caller);
            } else {
                __outArguments.putParcelable("caller", null);
            }
            return __outArguments;
        }

        @Override
        public int getActionId() {
            return R.id.action_twoFactorSmsConfirmation;
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public OtpVerification getCaller() {
            return (OtpVerification) argumentMap.get("caller");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionTwoFactorSmsConfirmation that = (ActionTwoFactorSmsConfirmation) object;
            // The caller is compared with equals, and null only matches null. The action id is
            // checked afterwards.
            if (getCaller() != null ? !getCaller().equals(that.getCaller()) : that.getCaller() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Starting from 1, a null caller yields 31, and then 31 * 31 + actionId, which is 961
            // plus the id.
            result = 31 * result + (getCaller() != null ? getCaller().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionTwoFactorSmsConfirmation(actionId=" + getActionId() + "){"
                    + "caller=" + getCaller()
                    + "}";
        }
    }
}
