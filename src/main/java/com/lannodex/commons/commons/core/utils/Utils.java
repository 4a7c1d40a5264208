package com.lannodex.commons.commons.core.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class Utils {
    private Utils() {
    }

    /** A {@code <meta-data>} value of the app's manifest, or null when it is not declared. */
    public static String getMetaDataValue(Context context, String metaDataName) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get(metaDataName) != null) {
                return String.valueOf(info.metaData.get(metaDataName));
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return null;
    }
}
