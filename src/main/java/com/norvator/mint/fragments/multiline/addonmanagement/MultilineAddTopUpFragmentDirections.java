package com.norvator.mint.fragments.multiline.addonmanagement;

import android.os.Bundle;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

import java.util.HashMap;

public class MultilineAddTopUpFragmentDirections {
    @CheckResult
    @NonNull
    public static ActionConfirmTopUpFragment actionConfirmTopUpFragment(int type) {
        return new ActionConfirmTopUpFragment(type);
    }

    /**
     * Directions with one int argument, "type", kept boxed in argumentMap and copied into a fresh
     * Bundle on each getArguments call.
     */
    public static class ActionConfirmTopUpFragment implements NavDirections {
        public final HashMap argumentMap = new HashMap();

        @SuppressWarnings("unchecked")
        public ActionConfirmTopUpFragment(int type) {
            // Always stored here, so getArguments, equals and getType find the key for any
            // instance built by this constructor, unless argumentMap is changed directly.
            argumentMap.put("type", type);
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ActionConfirmTopUpFragment setType(int type) {
            argumentMap.put("type", type);
            // Returns this so setters can be chained.
            return this;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __outArguments = new Bundle();
            if (argumentMap.containsKey("type")) {
                // The cast unboxes the Integer stored by put.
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
            ActionConfirmTopUpFragment that = (ActionConfirmTopUpFragment) object;
            if (argumentMap.containsKey("type") != that.argumentMap.containsKey("type")) {
                return false;
            }
            if (getType() != that.getType()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Hashes the same fields equals compares. For example, type 2 gives 31 * 33 +
            // actionId, which is 1023 + actionId, with int overflow wrapping.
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
