/*
 * Reports two independent tamper signs with file and class probes: an su binary, Superuser.apk or
 * test-keys build tags point to a modified system, while hooking classes or libraries in this
 * process point to hooks.
 */
package com.lanrovia.fraudengine.antiemulation.tamper;

import com.lanrovia.fraudengine.antiemulation.common.Utilities;

/** Signs of a rooted (tampered) system and of hooking frameworks in this process. */
public final class FindTamper {
    private FindTamper() {
    }

    public static boolean IsBeingTampered() {
        return Utilities.anyFileExists("/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk")
                || (android.os.Build.TAGS != null && android.os.Build.TAGS.contains("test-keys"));
    }

    public static boolean IsHooked() {
        for (String hook : new String[]{"de.robv.android.xposed.XposedBridge", "com.saurik.substrate.MS"}) {
            try {
                // Passing false loads the class without initializing it, so the probe runs none of
                // its static code.
                Class.forName(hook, false, FindTamper.class.getClassLoader());
                return true;
            } catch (ClassNotFoundException ignored) {
            }
        }
        // This is reached only when neither class resolves through this class loader, but the
        // process memory map can still name the hooking jar or native library.
        return Utilities.fileContains("/proc/self/maps", "XposedBridge.jar") || Utilities.fileContains("/proc/self/maps", "libsubstrate");
    }
}
