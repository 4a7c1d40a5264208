/*
 * Keeps the single int argument boxed in a raw HashMap. Both fromBundle and toBundle write a type,
 * so a round trip through a Bundle always yields one. The Builder copies the map when it starts
 * from existing args and again when it builds, so an args object and a Builder never share one
 * map.
 */
package com.norvator.mint.fragments.customize;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * The arguments of AddTopUpFragment: "type", an int (0 when the bundle has none).
 */
public class AddTopUpFragmentArgs implements NavArgs {
    /**
     * Raw map with string keys and boxed values. Each getter unboxes with an int cast.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so instances come only from fromBundle or Builder.build.
     */
    private AddTopUpFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private AddTopUpFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static AddTopUpFragmentArgs fromBundle(@NonNull Bundle bundle) {
        AddTopUpFragmentArgs __result = new AddTopUpFragmentArgs();
        bundle.setClassLoader(AddTopUpFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("type")) {
            int type = bundle.getInt("type");
            __result.arguments.put("type", type);
        } else {
            __result.arguments.put("type", 0);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public int getType() {
        // Expects the entry to exist. fromBundle always stores one, but a Builder made with the
        // empty constructor needs setType before build.
        return (int) arguments.get("type");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // The else branch writes 0, the same default fromBundle uses.
        if (arguments.containsKey("type")) {
            int type = (int) arguments.get("type");
            __result.putInt("type", type);
        } else {
            __result.putInt("type", 0);
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        AddTopUpFragmentArgs that = (AddTopUpFragmentArgs) object;
        // Key presence is compared before the values.
        if (arguments.containsKey("type") != that.arguments.containsKey("type")) {
            return false;
        }
        return getType() == that.getType();
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Computed as 31 * 1 + type, so type 2 gives 33, and equal args give equal hashes.
        result = 31 * result + getType();
        return result;
    }

    @Override
    public String toString() {
        return "AddTopUpFragmentArgs{"
                + "type=" + getType()
                + "}";
    }

    /**
     * A mutable companion for creating or editing args. build passes its map to the private
     * constructor, which copies it, so later setType calls leave objects already built unchanged.
     */
    public static class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(@NonNull AddTopUpFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        public Builder() {
        }

        @NonNull
        public AddTopUpFragmentArgs build() {
            return new AddTopUpFragmentArgs(arguments);
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setType(int type) {
            this.arguments.put("type", type);
            return this;
        }

        @SuppressWarnings({"unchecked","GetterOnBuilder"})
        public int getType() {
            // Same unboxing rule as the outer getType: call setType first, or start from existing
            // args.
            return (int) arguments.get("type");
        }
    }
}
