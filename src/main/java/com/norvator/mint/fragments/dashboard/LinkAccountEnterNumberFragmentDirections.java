/*
 * Builds the navigation action from account linking to the SMS code screen, carrying an optional
 * OtpVerification under "caller". The factory returns empty directions; setCaller fills
 * argumentMap, and navigation reads getActionId and getArguments when it is given the object, so
 * setCaller has to come before that. equals and hashCode cover both the caller and the action id.
 */
package com.norvator.mint.fragments.dashboard;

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
 * The exit of linking another account: the code sent to that line ("caller").
 */
public class LinkAccountEnterNumberFragmentDirections {
    @NonNull
    @CheckResult
    public static ActionLinkAccountSmsVerification actionLinkAccountSmsVerification() {
        return new ActionLinkAccountSmsVerification();
    }

    /**
     * Directions to the code screen with "caller", kept in argumentMap and copied into a fresh
     * Bundle on each getArguments call.
     */
    public static class ActionLinkAccountSmsVerification implements NavDirections {
        /**
         * Holds the caller until getArguments copies it out; a caller that was never set reads
         * back as null.
         */
        public final HashMap argumentMap = new HashMap();

        public ActionLinkAccountSmsVerification() {
        }

        @SuppressWarnings("unchecked")
        public void setCaller(@Nullable OtpVerification caller) {
            argumentMap.put("caller", caller);
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __outArguments = new Bundle();
            // The caller is cast to Parcelable and stored under "caller"; if setCaller was never
            // called, null is stored under that key.
            __outArguments.putParcelable("caller", (Parcelable) argumentMap.get("caller"));
            return __outArguments;
        }

        @Override
        public int getActionId() {
            return R.id.action_linkAccountSmsVerification;
        }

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
            ActionLinkAccountSmsVerification that = (ActionLinkAccountSmsVerification) object;
            // Two directions are equal only if both callers are null or equal by
            // OtpVerification.equals, and their action ids match.
            if (getCaller() != null ? !getCaller().equals(that.getCaller()) : that.getCaller() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // With a null caller the result is 31 * 1 + 0 = 31, and the next line gives 31 * 31 +
            // action id, that is 961 plus the id.
            result = 31 * result + (getCaller() != null ? getCaller().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionLinkAccountSmsVerification(actionId=" + getActionId() + "){"
                + "caller=" + getCaller()
                + "}";
        }
    }
}
