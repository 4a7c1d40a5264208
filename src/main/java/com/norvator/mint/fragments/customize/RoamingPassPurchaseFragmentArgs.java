/*
 * Carries the "type" argument of the roaming-pass purchase screen between a Bundle and typed code.
 * fromBundle fills the map from the Bundle, or with 3 when the Bundle lacks the key. toBundle
 * writes the map back, and it also writes 3 for a missing key. The key name matches the "type" key
 * that the directions classes put in their Bundles, so their getArguments output reads back
 * unchanged.
 */
package com.norvator.mint.fragments.customize;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * The arguments of RoamingPassPurchaseFragment: "type", an int (3 when the bundle has none).
 */
public class RoamingPassPurchaseFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private RoamingPassPurchaseFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private RoamingPassPurchaseFragmentArgs(HashMap argumentsMap) {
        // Copies the Builder's map, so the new instance does not share it.
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static RoamingPassPurchaseFragmentArgs fromBundle(@NonNull Bundle bundle) {
        RoamingPassPurchaseFragmentArgs __result = new RoamingPassPurchaseFragmentArgs();
        bundle.setClassLoader(RoamingPassPurchaseFragmentArgs.class.getClassLoader());
        // A Bundle holding "type" = 5 gives getType() == 5, and one without it gives 3.
        if (bundle.containsKey("type")) {
            int type = bundle.getInt("type");
            __result.arguments.put("type", type);
        } else {
            __result.arguments.put("type", 3);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public int getType() {
        // Unboxes the stored value. fromBundle stores one on both of its branches, while a Builder
        // stores one only after setType.
        return (int) arguments.get("type");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("type")) {
            int type = (int) arguments.get("type");
            __result.putInt("type", type);
        } else {
            __result.putInt("type", 3);
        }
        return __result;
    }

    /**
     * Compares key presence and then the value; unlike the directions classes, no action id is
     * involved.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        RoamingPassPurchaseFragmentArgs that = (RoamingPassPurchaseFragmentArgs) object;
        if (arguments.containsKey("type") != that.arguments.containsKey("type")) {
            return false;
        }
        return getType() == that.getType();
    }

    @Override
    public int hashCode() {
        int result = 1;
        // 31 * 1 + type, so the default 3 hashes to 34.
        result = 31 * result + getType();
        return result;
    }

    @Override
    public String toString() {
        return "RoamingPassPurchaseFragmentArgs{"
                + "type=" + getType()
                + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(@NonNull RoamingPassPurchaseFragmentArgs original) {
            // Starts from a copy of the original's values, for editing.
            this.arguments.putAll(original.arguments);
        }

        public Builder() {
        }

        @NonNull
        public RoamingPassPurchaseFragmentArgs build() {
            return new RoamingPassPurchaseFragmentArgs(arguments);
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setType(int type) {
            this.arguments.put("type", type);
            return this;
        }

        @SuppressWarnings({"unchecked","GetterOnBuilder"})
        public int getType() {
            return (int) arguments.get("type");
        }
    }
}
