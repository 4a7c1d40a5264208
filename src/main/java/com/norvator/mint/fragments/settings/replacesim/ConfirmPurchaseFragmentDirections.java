/*
 * Builds the navigation actions out of the purchase confirmation. Two of them are plain actions
 * with no arguments. The third, ActionSmsVerification, can carry an OtpVerification under the key
 * "caller". A caller creates it, may call setCaller, then hands it to a NavController, which reads
 * getActionId and getArguments.
 */
package com.norvator.mint.fragments.settings.replacesim;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import com.norvator.mint.R;
import com.norvator.mint.fragments.settings.twofactor.OtpVerification;
import java.util.HashMap;

/**
 * The exits of the purchase: the SMS code of the order ("caller"), the payment method and the delivery address.
 */
public class ConfirmPurchaseFragmentDirections {
    @NonNull
    @CheckResult
    public static ActionSmsVerification actionSmsVerification() {
        return new ActionSmsVerification();
    }

    @NonNull
    @CheckResult
    public static NavDirections actionToAddPaymentMethodFragment() {
        return new ActionOnlyNavDirections(R.id.action_toAddPaymentMethodFragment);
    }

    @NonNull
    @CheckResult
    public static NavDirections actionToDeliveryAddressFragment() {
        return new ActionOnlyNavDirections(R.id.action_toDeliveryAddressFragment);
    }

    /**
     * Directions to smsVerification with "caller", kept in argumentMap and copied
     * into a fresh Bundle on each getArguments call.
     */
    public static class ActionSmsVerification implements NavDirections {
        /**
         * This raw map holds the "caller" entry once setCaller has run. Until then the map is
         * empty, and getCaller returns null.
         */
        public final HashMap argumentMap = new HashMap();

        @SuppressWarnings("unchecked")
        public ActionSmsVerification() {
        }

        @SuppressWarnings("unchecked")
        public void setCaller(@Nullable OtpVerification caller) {
            // Storing null still adds the key, so afterwards getCaller answers null exactly as if
            // setCaller had never been called.
            argumentMap.put("caller", caller);
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __outArguments = new Bundle();
            // Both branches write the "caller" key, so the destination always finds it in the
            // Bundle. It holds null when no caller was set.
            if (argumentMap.containsKey("caller")) {
                OtpVerification caller = (OtpVerification) argumentMap.get("caller");
                // The cast needs the stored OtpVerification to implement Parcelable, or a
                // ClassCastException is thrown here. A null passes the cast.
                __outArguments.putParcelable("caller", (Parcelable) caller);
            } else {
                __outArguments.putParcelable("caller", null);
            }
            return __outArguments;
        }

        @Override
        public int getActionId() {
            return R.id.action_smsVerification;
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
            ActionSmsVerification that = (ActionSmsVerification) object;
            // Two actions are equal only when their callers are equal, with two nulls counting as
            // equal, and their action ids match.
            if (getCaller() != null ? !getCaller().equals(that.getCaller()) : that.getCaller() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Worked example: with no caller this gives 31, and the next line makes it 31 * 31 +
            // actionId, that is 961 plus the resource id.
            result = 31 * result + (getCaller() != null ? getCaller().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionSmsVerification(actionId=" + getActionId() + "){"
                    + "caller=" + getCaller()
                    + "}";
        }
    }
}
