/*
 * Reads and writes the code screen's single argument, an optional OtpVerification under "caller".
 * fromBundle builds the object from a navigation Bundle, and toBundle writes it back.
 */
package com.norvator.mint.fragments.settings.twofactor;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;
import java.util.HashMap;

/**
 * The code screen's argument: "caller", the purpose and state of the code (null: no purpose).
 */
public class TwoFactorSMSConfirmationFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    /**
     * The constructor is private, so the only way to get an instance is through fromBundle.
     */
    private TwoFactorSMSConfirmationFragmentArgs() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static TwoFactorSMSConfirmationFragmentArgs fromBundle(@NonNull Bundle bundle) {
        TwoFactorSMSConfirmationFragmentArgs __result = new TwoFactorSMSConfirmationFragmentArgs();
        // Sets this class's loader so getParcelable can rebuild the app's own OtpVerification
        // class from the Bundle.
        bundle.setClassLoader(TwoFactorSMSConfirmationFragmentArgs.class.getClassLoader());
        // A missing key and a stored null both end up as a null caller.
        if (bundle.containsKey("caller")) {
            OtpVerification caller = (OtpVerification) bundle.getParcelable("caller");
            __result.arguments.put("caller", caller);
        } else {
            __result.arguments.put("caller", null);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public OtpVerification getCaller() {
        return (OtpVerification) arguments.get("caller");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        OtpVerification caller = (OtpVerification) arguments.get("caller");
        // The "caller" key is written even when it is null, so the result always contains it.
        __result.putParcelable("caller", (Parcelable) caller);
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
        TwoFactorSMSConfirmationFragmentArgs that = (TwoFactorSMSConfirmationFragmentArgs) object;
        // Equality looks only at the caller, with two nulls counting as equal.
        return getCaller() != null ? getCaller().equals(that.getCaller()) : that.getCaller() == null;
    }

    @Override
    public int hashCode() {
        return 31 + (getCaller() != null ? getCaller().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "TwoFactorSMSConfirmationFragmentArgs{"
            + "caller=" + getCaller()
            + "}";
    }
}
