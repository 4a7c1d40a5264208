/*
 * Builds the navigation action to the plan confirmation screen, carrying an int named type. The
 * factory returns an ActionConfirmPlanFragment that keeps the argument in a raw HashMap. setType
 * can replace it, and getArguments turns it into a Bundle for the Navigation library. equals,
 * hashCode and toString compare and print the action id together with that value.
 */
package com.norvator.mint.fragments.manage_plan;

import android.os.Bundle;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

import java.util.HashMap;

public class ConfirmPlanChangeBBLFragmentDirections {
    @CheckResult
    @NonNull
    public static ActionConfirmPlanFragment actionConfirmPlanFragment(int type) {
        return new ActionConfirmPlanFragment(type);
    }

    /**
     * Directions with one int argument, "type", kept boxed in argumentMap and copied into a fresh
     * Bundle on each getArguments call.
     */
    public static class ActionConfirmPlanFragment implements NavDirections {
        /**
         * The map is raw, so the int is boxed to Integer on put and unboxed by the (int) casts
         * when it is read.
         */
        public final HashMap argumentMap = new HashMap();

        @SuppressWarnings("unchecked")
        public ActionConfirmPlanFragment(int type) {
            // The key is stored at construction, so the containsKey checks below find it unless
            // the public map is changed from outside.
            argumentMap.put("type", type);
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ActionConfirmPlanFragment setType(int type) {
            argumentMap.put("type", type);
            // Returning this allows chaining: actionConfirmPlanFragment(1).setType(2) carries 2.
            return this;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            // Each call builds a new Bundle, so changing the returned Bundle leaves the action
            // unchanged.
            Bundle __outArguments = new Bundle();
            if (argumentMap.containsKey("type")) {
                int type = (int) argumentMap.get("type");
                __outArguments.putInt("type", type);
            }
            return __outArguments;
        }

        @Override
        public int getActionId() {
            // The graph action id is fixed; it does not depend on the argument.
            return R.id.action_confirmPlanFragment;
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
            ActionConfirmPlanFragment that = (ActionConfirmPlanFragment) object;
            // Two actions are equal only if both hold type or both lack it, their type values
            // match, and their action ids match.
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
            // Example: type 2 gives 31 * 1 + 2 = 33, and the result is then 31 * 33 plus the
            // action id.
            result = 31 * result + getType();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Prints the action id and the type, for example
            // "ActionConfirmPlanFragment(actionId=<id>){type=2}".
            return "ActionConfirmPlanFragment(actionId=" + getActionId() + "){"
                    + "type=" + getType()
                    + "}";
        }
    }
}
