/*
 * Builds the family member screen's three navigation actions. Two of them carry no arguments. The
 * top-up action keeps its int type argument in a map and copies it into a Bundle when navigation
 * asks for arguments. It compares, hashes and prints itself by that type and its fixed action id.
 */
package com.norvator.mint.fragments.multiline.members;

import android.os.Bundle;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;

import java.util.HashMap;

public class FamilyMemberFragmentDirections {
    @CheckResult
    @NonNull
    public static NavDirections actionManageFamilyPlanFragment() {
        return new ActionOnlyNavDirections(R.id.action_manageFamilyPlanFragment);
    }

    @CheckResult
    @NonNull
    public static NavDirections actionManageFamilyImmediatePlanChangeFragment() {
        return new ActionOnlyNavDirections(R.id.action_manageFamilyImmediatePlanChangeFragment);
    }

    @CheckResult
    @NonNull
    public static ActionMultilineAddTopUpFragment actionMultilineAddTopUpFragment(int type) {
        return new ActionMultilineAddTopUpFragment(type);
    }

    /** Directions with one int argument, "type" (the add-on kind the next screen lists). */
    public static class ActionMultilineAddTopUpFragment implements NavDirections {
        /**
         * Raw map from argument name to boxed value; the constructor puts type, so an instance
         * made through it holds the key.
         */
        public final HashMap argumentMap = new HashMap();

        @SuppressWarnings("unchecked")
        public ActionMultilineAddTopUpFragment(int type) {
            argumentMap.put("type", type);
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ActionMultilineAddTopUpFragment setType(int type) {
            // Overwrites the type and returns the same object, so calls can be chained before
            // navigating.
            argumentMap.put("type", type);
            return this;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            // Builds a new Bundle on each call and copies the type only when the map holds it.
            Bundle __outArguments = new Bundle();
            if (argumentMap.containsKey("type")) {
                int type = (int) argumentMap.get("type");
                __outArguments.putInt("type", type);
            }
            return __outArguments;
        }

        @Override
        public int getActionId() {
            return R.id.action_multilineAddTopUpFragment;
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
            ActionMultilineAddTopUpFragment that = (ActionMultilineAddTopUpFragment) object;
            // Two actions are equal only when both hold or both lack type, their type values match
            // and their action ids match.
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
            // A 31-based hash over the type and then the action id: type 2 gives 31 * (31 + 2) +
            // actionId, that is 1023 plus the action id.
            result = 31 * result + getType();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Prints, for example, ActionMultilineAddTopUpFragment(actionId=<id>){type=2}.
            return "ActionMultilineAddTopUpFragment(actionId=" + getActionId() + "){"
                    + "type=" + getType()
                    + "}";
        }
    }
}
