/*
 * Builds the navigation requests this roaming-pass list screen can make. Three carry one int
 * "type" and one carries none. Each request pairs an action id from R.id with its arguments, and
 * the NavController reads both through getActionId and getArguments when navigate is called. The
 * three argument classes are the same apart from name and action id. Since equals also compares
 * runtime class, two of them never match even with equal type.
 */
package com.norvator.mint.fragments.customize;

import android.os.Bundle;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

import java.util.HashMap;

public class MinternationalRoamingPassesFragmentDirections {
    @CheckResult
    @NonNull
    public static ActionAddTopUpCanadaFragment actionAddTopUpCanadaFragment(int type) {
        // Returns a new object on every call; the constructor boxes the argument into its map.
        return new ActionAddTopUpCanadaFragment(type);
    }

    @CheckResult
    @NonNull
    public static ActionConfirmTopUpFragment actionConfirmTopUpFragment(int type) {
        return new ActionConfirmTopUpFragment(type);
    }

    /**
     * Takes no arguments, so a plain ActionOnlyNavDirections holding just the action id is enough;
     * its getArguments gives an empty Bundle.
     */
    @CheckResult
    @NonNull
    public static NavDirections actionProcessMultilineFamilyCreateSecondaryRequestBottomSheetFragment() {
        return new ActionOnlyNavDirections(R.id.action_processMultilineFamilyCreateSecondaryRequestBottomSheetFragment);
    }

    @CheckResult
    @NonNull
    public static ActionReviewRoamingPassesFragment actionReviewRoamingPassesFragment(int type) {
        return new ActionReviewRoamingPassesFragment(type);
    }

    /**
     * Directions with one int argument, "type", kept boxed in argumentMap and copied into a fresh
     * Bundle on each getArguments call.
     */
    public static class ActionAddTopUpCanadaFragment implements NavDirections {
        /**
         * Public and mutable. The constructor and setType write "type" here as a boxed Integer,
         * and getArguments and getType read it back.
         */
        public final HashMap argumentMap = new HashMap();

        @SuppressWarnings("unchecked")
        public ActionAddTopUpCanadaFragment(int type) {
            argumentMap.put("type", type);
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ActionAddTopUpCanadaFragment setType(int type) {
            // Overwrites the earlier value and returns this, so calls can be chained onto the
            // factory method.
            argumentMap.put("type", type);
            return this;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __outArguments = new Bundle();
            // Only a present key is copied, so a map without "type" yields an empty Bundle rather
            // than a default value.
            if (argumentMap.containsKey("type")) {
                int type = (int) argumentMap.get("type");
                __outArguments.putInt("type", type);
            }
            return __outArguments;
        }

        @Override
        public int getActionId() {
            return R.id.action_addTopUpCanadaFragment;
        }

        @SuppressWarnings("unchecked")
        public int getType() {
            // Unboxes the stored Integer. If "type" has been removed from argumentMap, unboxing
            // the null throws NullPointerException.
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
            ActionAddTopUpCanadaFragment that = (ActionAddTopUpCanadaFragment) object;
            // Equal only when both sides have the same class, the same presence of "type", the
            // same type value and the same action id.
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
            // Worked example with type 2: 31 * 1 + 2 = 33, and 33 * 31 = 1023, plus the action id.
            // Int overflow wraps silently, which hashCode permits.
            result = 31 * result + getType();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // For type 2 this gives the class name, the numeric action id in parentheses and then
            // {type=2}.
            return "ActionAddTopUpCanadaFragment(actionId=" + getActionId() + "){"
                    + "type=" + getType()
                    + "}";
        }
    }

    /**
     * Directions with one int argument, "type", kept boxed in argumentMap and copied into a fresh
     * Bundle on each getArguments call.
     */
    public static class ActionConfirmTopUpFragment implements NavDirections {
        /**
         * Same storage as in ActionAddTopUpCanadaFragment; only the action id,
         * action_confirmTopUpFragment, differs.
         */
        public final HashMap argumentMap = new HashMap();

        @SuppressWarnings("unchecked")
        public ActionConfirmTopUpFragment(int type) {
            argumentMap.put("type", type);
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ActionConfirmTopUpFragment setType(int type) {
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
            // The id onPassSelected navigates with when a pass goes straight to checkout.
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
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Same hash formula as above, so only type and action id affect it.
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

    /**
     * Directions with one int argument, "type", kept boxed in argumentMap and copied into a fresh
     * Bundle on each getArguments call.
     */
    public static class ActionReviewRoamingPassesFragment implements NavDirections {
        /**
         * Used by the "My passes" button; stores "type" the same way as the classes above.
         */
        public final HashMap argumentMap = new HashMap();

        @SuppressWarnings("unchecked")
        public ActionReviewRoamingPassesFragment(int type) {
            argumentMap.put("type", type);
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ActionReviewRoamingPassesFragment setType(int type) {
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
            return R.id.action_reviewRoamingPassesFragment;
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
            ActionReviewRoamingPassesFragment that = (ActionReviewRoamingPassesFragment) object;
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
            result = 31 * result + getType();
            // Like equals, hashCode reads getType, so it also needs "type" to be present.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionReviewRoamingPassesFragment(actionId=" + getActionId() + "){"
                    + "type=" + getType()
                    + "}";
        }
    }
}
