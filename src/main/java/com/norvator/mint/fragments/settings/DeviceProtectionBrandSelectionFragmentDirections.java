/*
 * Builds the navigation request from the phone brand picker to the add-on checkout, carrying one
 * int argument, "type". The factory returns an ActionConfirmTopUpFragment that stores the value in
 * argumentMap, and setType can replace it before navigating. The NavController reads the request
 * back through getArguments and getActionId. Two requests are equal when both their type and their
 * action id match.
 */
package com.norvator.mint.fragments.settings;

import android.os.Bundle;
import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;
import com.norvator.mint.R;
import java.util.HashMap;

/**
 * The one exit of the phone brand picker: the add-on checkout with its checkout "type".
 */
public class DeviceProtectionBrandSelectionFragmentDirections {
    @NonNull
    @CheckResult
    public static ActionConfirmTopUpFragment actionConfirmTopUpFragment(int type) {
        return new ActionConfirmTopUpFragment(type);
    }

    /**
     * Directions to confirmTopUpFragment with "type", kept in argumentMap and copied
     * into a fresh Bundle on each getArguments call.
     */
    public static class ActionConfirmTopUpFragment implements NavDirections {
        /**
         * A raw map that holds the boxed Integer under "type"; a value of another type put here
         * from outside makes getType and getArguments throw a ClassCastException.
         */
        public final HashMap argumentMap = new HashMap();

        @SuppressWarnings("unchecked")
        public ActionConfirmTopUpFragment(int type) {
            argumentMap.put("type", type);
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ActionConfirmTopUpFragment setType(int type) {
            // Replaces the stored value and returns this, so calls can be chained before
            // navigating.
            argumentMap.put("type", type);
            return this;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __outArguments = new Bundle();
            if (argumentMap.containsKey("type")) {
                int type = (int) argumentMap.get("type");
                __outArguments.putInt("type", type);
            }
            return __outArguments;
        }

        @Override
        public int getActionId() {
            return R.id.action_confirmTopUpFragment;
        }

        @SuppressWarnings("unchecked")
        public int getType() {
            // Falls back to 0 only if the key is missing; the constructor always puts it, so that
            // happens only when argumentMap is changed from outside.
            return argumentMap.containsKey("type") ? (int) argumentMap.get("type") : 0;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            // getClass is used rather than instanceof, so an instance of a subclass never equals
            // this one.
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionConfirmTopUpFragment that = (ActionConfirmTopUpFragment) object;
            if (getType() != that.getType()) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Example: type 2 gives 31*1+2 = 33, then 33*31 = 1023 plus the action id; int
            // arithmetic wraps silently on overflow.
            result = 31 * result + getType();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionConfirmTopUpFragment(actionId=" + getActionId() + "){"
                    + "type=" + getType()
                    + "}";
        }
    }
}
