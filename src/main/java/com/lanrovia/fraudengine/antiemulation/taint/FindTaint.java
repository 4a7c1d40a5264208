/*
 * Checks for signs of a taint-tracking system image in three independent ways: an installed
 * package, a loadable runtime class, and extra fields on two platform classes. Each check returns
 * true when its sign is found and false on the not-found exception.
 */
package com.lanrovia.fraudengine.antiemulation.taint;

import android.content.Context;
import android.content.pm.PackageManager;

/** Signs of a TaintDroid (dynamic taint-tracking) system image. */
public final class FindTaint {
    private FindTaint() {
    }

    public static boolean hasAppAnalysisPackage(Context context) {
        try {
            // Flags 0 asks for no extra package details, because only whether the lookup throws
            // matters.
            context.getPackageManager().getPackageInfo("org.appanalysis", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean hasTaintClass() {
        try {
            Class.forName("dalvik.system.Taint");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /** TaintDroid adds tag fields to java.io.FileDescriptor and javax.crypto.Cipher. */
    public static boolean hasTaintMemberVariables() {
        try {
            // Both fields must exist: if this first lookup throws, the second is never tried and
            // the result is false.
            java.io.FileDescriptor.class.getDeclaredField("name");
            javax.crypto.Cipher.class.getDeclaredField("key");
            return true;
        } catch (NoSuchFieldException e) {
            return false;
        }
    }
}
