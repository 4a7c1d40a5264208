/*
 * Gives the purchase screen one navigation request, to the payment screen, carrying an int "type".
 * The request is a small object that the NavController reads through getActionId and getArguments.
 * Building it alone does not navigate, and @CheckResult makes lint point this out when the result
 * is dropped.
 */
package com.norvator.mint.fragments.customize;

import android.os.Bundle;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

import java.util.HashMap;

public class PurchaseFragmentDirections {
    @CheckResult
    @NonNull
    public static ActionAddPaymentFragment2 actionAddPaymentFragment2(int type) {
        return new ActionAddPaymentFragment2(type);
    }

    /**
     * Directions with one int argument, "type", kept boxed in argumentMap and copied into a fresh
     * Bundle on each getArguments call.
     */
    public static class ActionAddPaymentFragment2 implements NavDirections {
        /**
         * Boxed "type" storage; it is public, so callers can change it after construction.
         */
        public final HashMap argumentMap = new HashMap();

        @SuppressWarnings("unchecked")
        public ActionAddPaymentFragment2(int type) {
            argumentMap.put("type", type);
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ActionAddPaymentFragment2 setType(int type) {
            // Overwrites the constructor's value and returns this for chaining.
            argumentMap.put("type", type);
            return this;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            // Makes a new Bundle on every call, so edits to a returned Bundle never reach
            // argumentMap.
            Bundle __outArguments = new Bundle();
            if (argumentMap.containsKey("type")) {
                int type = (int) argumentMap.get("type");
                __outArguments.putInt("type", type);
            }
            return __outArguments;
        }

        @Override
        public int getActionId() {
            return R.id.action_addPaymentFragment2;
        }

        @SuppressWarnings("unchecked")
        public int getType() {
            return (int) argumentMap.get("type");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionAddPaymentFragment2 that = (ActionAddPaymentFragment2) object;
            // Key presence must match on both sides before the values are compared; action ids are
            // compared last.
            if (argumentMap.containsKey("type") != that.argumentMap.containsKey("type")) {
                return false;
            }
            if (getType() != that.getType()) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // For type 3: 31 * 1 + 3 = 34, and 34 * 31 = 1054, plus the action id, wrapping on int
            // overflow.
            result = 31 * result + getType();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Lists the action id and type for logs and debugging.
            return "ActionAddPaymentFragment2(actionId=" + getActionId() + "){"
                    + "type=" + getType()
                    + "}";
        }
    }
}
