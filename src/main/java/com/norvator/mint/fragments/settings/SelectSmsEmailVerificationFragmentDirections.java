/*
 * Builds the navigation request from the unlock code channel choice to the code screen. The static
 * factory returns an ActionNumberLockSmsVerification with no caller set, and setCaller stores the
 * channel in its argumentMap. When navigating, the navigation library reads the action id through
 * getActionId and the arguments through getArguments. equals and hashCode look only at the caller
 * and the action id, so two requests with equal callers count as equal.
 */
package com.norvator.mint.fragments.settings;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;
import com.norvator.mint.R;
import com.norvator.mint.fragments.settings.twofactor.OtpVerification;
import java.util.HashMap;

/**
 * The one exit of the unlock code channel choice: the code screen ("caller" tells SMS or email).
 */
public class SelectSmsEmailVerificationFragmentDirections {
    @NonNull
    @CheckResult
    public static ActionNumberLockSmsVerification actionNumberLockSmsVerification() {
        // The caller stays unset until setCaller runs, and getArguments still writes a null
        // "caller" in that case.
        return new ActionNumberLockSmsVerification();
    }

    /**
     * Directions to numberLockSmsVerification with "caller", kept in argumentMap and copied
     * into a fresh Bundle on each getArguments call.
     */
    public static class ActionNumberLockSmsVerification implements NavDirections {
        /**
         * Raw map keyed by argument name; a key that is present tells a caller that was set, even
         * to null, from one never set.
         */
        public final HashMap argumentMap = new HashMap();

        @SuppressWarnings("unchecked")
        public ActionNumberLockSmsVerification() {
        }

        @SuppressWarnings("unchecked")
        public void setCaller(@Nullable OtpVerification caller) {
            // A null caller still adds the key, so containsKey in getArguments becomes true.
            argumentMap.put("caller", caller);
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __outArguments = new Bundle();
            // Both branches write "caller", so the Bundle holds that key whether or not setCaller
            // ran.
            if (argumentMap.containsKey("caller")) {
                OtpVerification caller = (OtpVerification) argumentMap.get("caller");
                __outArguments.putParcelable("caller", (Parcelable) caller);
            } else {
                __outArguments.putParcelable("caller", null);
            }
            return __outArguments;
        }

        @Override
        public int getActionId() {
            return R.id.action_numberLockSmsVerification;
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public OtpVerification getCaller() {
            // Returns null both when the caller was never set and when it was set to null.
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
            ActionNumberLockSmsVerification that = (ActionNumberLockSmsVerification) object;
            // Null-safe comparison: two requests with no caller are equal, and one with a caller
            // never equals one without.
            if (getCaller() != null ? !getCaller().equals(that.getCaller()) : that.getCaller() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Example with no caller: result becomes 31 * 1 + 0 = 31, and the next line gives 961
            // plus the action id.
            result = 31 * result + (getCaller() != null ? getCaller().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionNumberLockSmsVerification(actionId=" + getActionId() + "){"
                    + "caller=" + getCaller()
                    + "}";
        }
    }
}
