/*
 * Builds the seven navigation actions leaving the my-plan screen. Three of them, to add payment,
 * plan confirmation and immediate plan selection, take an int "type", and each has its own
 * directions class that holds it in a map. The other four (actionManagePlanFragment,
 * actionMhiManagePlanFragment, actionOpenMintFamily, actionOpenMyPromotedPlan) carry only their id
 * through ActionOnlyNavDirections with an empty bundle. The navigation library reads getActionId
 * and getArguments from whatever object is passed, while equals, hashCode and toString read the
 * type through getType.
 */
package com.norvator.mint.fragments.manage_plan;

import android.os.Bundle;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

import java.util.HashMap;

public class MyPlanFragmentDirections {
    /**
     * Each factory call returns a new object, so changing one with setType leaves the others as
     * they were.
     */
    @CheckResult
    @NonNull
    public static ActionAddPaymentFragment actionAddPaymentFragment(int type) {
        return new ActionAddPaymentFragment(type);
    }

    /**
     * Its argument reaches the destination unchanged as the Bundle int "type".
     */
    @CheckResult
    @NonNull
    public static ActionConfirmPlanFragment actionConfirmPlanFragment(int type) {
        return new ActionConfirmPlanFragment(type);
    }

    @CheckResult
    @NonNull
    public static NavDirections actionManagePlanFragment() {
        return new ActionOnlyNavDirections(R.id.action_managePlanFragment);
    }

    @CheckResult
    @NonNull
    public static NavDirections actionMhiManagePlanFragment() {
        return new ActionOnlyNavDirections(R.id.action_mhiManagePlanFragment);
    }

    @CheckResult
    @NonNull
    public static NavDirections actionOpenMintFamily() {
        return new ActionOnlyNavDirections(R.id.action_openMintFamily);
    }

    @CheckResult
    @NonNull
    public static NavDirections actionOpenMyPromotedPlan() {
        return new ActionOnlyNavDirections(R.id.action_openMyPromotedPlan);
    }

    /**
     * Uses its own class even though it carries the same single int, so its directions never equal
     * an ActionConfirmPlanFragment with the same type.
     */
    @CheckResult
    @NonNull
    public static ActionImmediatePlanSelectionFragment actionImmediatePlanSelectionFragment(int type) {
        return new ActionImmediatePlanSelectionFragment(type);
    }

    /**
     * Directions with one int argument, "type", kept boxed in argumentMap and copied into a fresh
     * Bundle on each getArguments call.
     */
    public static class ActionAddPaymentFragment implements NavDirections {
        /**
         * The constructor always puts the key "type" here, so getType can unbox it from creation
         * on.
         */
        public final HashMap argumentMap = new HashMap();

        @SuppressWarnings("unchecked")
        public ActionAddPaymentFragment(int type) {
            argumentMap.put("type", type);
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ActionAddPaymentFragment setType(int type) {
            // Overwrites the constructor's value and returns this for chaining before navigate is
            // called.
            argumentMap.put("type", type);
            return this;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __outArguments = new Bundle();
            // The Bundle is empty only when "type" was removed from the public map; otherwise it
            // carries the int.
            if (argumentMap.containsKey("type")) {
                int type = (int) argumentMap.get("type");
                __outArguments.putInt("type", type);
            }
            return __outArguments;
        }

        @Override
        public int getActionId() {
            // This id picks the route out of the current destination; the type does not affect
            // which action runs.
            return R.id.action_addPaymentFragment;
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
            ActionAddPaymentFragment that = (ActionAddPaymentFragment) object;
            // A missing key on exactly one side makes them unequal before any value is unboxed.
            if (argumentMap.containsKey("type") != that.argumentMap.containsKey("type")) {
                return false;
            }
            if (getType() != that.getType()) {
                return false;
            }
            // The class already matched and the id is a constant of the class, so this holds and
            // equality rests on type.
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + getType();
            // For type 2: 31 + 2 = 33, then 33 × 31 = 1023 plus the action id; int overflow wraps
            // silently.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionAddPaymentFragment(actionId=" + getActionId() + "){"
                    + "type=" + getType()
                    + "}";
        }
    }

    /**
     * Directions with one int argument, "type", kept boxed in argumentMap and copied into a fresh
     * Bundle on each getArguments call.
     */
    public static class ActionConfirmPlanFragment implements NavDirections {
        public final HashMap argumentMap = new HashMap();

        @SuppressWarnings("unchecked")
        public ActionConfirmPlanFragment(int type) {
            argumentMap.put("type", type);
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ActionConfirmPlanFragment setType(int type) {
            // Replaces type and returns this, so setType can be chained on the factory result.
            argumentMap.put("type", type);
            return this;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __outArguments = new Bundle();
            // Same copy as in ActionAddPaymentFragment: the int goes into a new Bundle under
            // "type".
            if (argumentMap.containsKey("type")) {
                int type = (int) argumentMap.get("type");
                __outArguments.putInt("type", type);
            }
            return __outArguments;
        }

        @Override
        public int getActionId() {
            // The same action id name is also used by ManagePlanFragmentDirections and
            // ManageImmediatePlanChangeFragmentDirections, each in its own class.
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
            // Key presence is compared first, so a one-sided absence fails before unboxing.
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
            // Example: type 0 gives 31, then 31 × 31 = 961 plus the action id.
            result = 31 * result + getType();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionConfirmPlanFragment(actionId=" + getActionId() + "){"
                    + "type=" + getType()
                    + "}";
        }
    }

    /**
     * Directions with one int argument, "type", kept boxed in argumentMap and copied into a fresh
     * Bundle on each getArguments call.
     */
    public static class ActionImmediatePlanSelectionFragment implements NavDirections {
        public final HashMap argumentMap = new HashMap();

        @SuppressWarnings("unchecked")
        public ActionImmediatePlanSelectionFragment(int type) {
            argumentMap.put("type", type);
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ActionImmediatePlanSelectionFragment setType(int type) {
            // Overwrites type and returns this, for chaining after
            // actionImmediatePlanSelectionFragment.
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
            // This id, not the argument, separates this action from the other two that carry a
            // type.
            return R.id.action_immediatePlanSelectionFragment;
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
            ActionImmediatePlanSelectionFragment that = (ActionImmediatePlanSelectionFragment) object;
            if (argumentMap.containsKey("type") != that.argumentMap.containsKey("type")) {
                // As in the other classes, they are equal only if both hold the key or both lack
                // it, and then only by type.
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
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Prints the class name, the numeric action id and the type; for example, type 4 shows
            // as {type=4} after the id.
            return "ActionImmediatePlanSelectionFragment(actionId=" + getActionId() + "){"
                    + "type=" + getType()
                    + "}";
        }
    }
}
