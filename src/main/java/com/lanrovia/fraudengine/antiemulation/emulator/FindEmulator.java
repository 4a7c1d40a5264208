/*
 * Each method is a separate test for one sign of a virtual device, such as build fields, the
 * operator name, QEMU pipes and files, /proc text, system properties, emulator-only packages or
 * Genymotion sockets. Each test returns true on its first match and false otherwise, and the tests
 * share no state, so callers may run any of them in any order.
 */
package com.lanrovia.fraudengine.antiemulation.emulator;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.lanrovia.fraudengine.antiemulation.common.Utilities;

/** Signs of the Android emulator (QEMU), Genymotion and other virtual devices. */
public final class FindEmulator {
    /**
     * QEMU kernel names, matched exactly against Build fields and as substrings of /proc files.
     */
    private static final String[] QEMU_KERNELS = {"goldfish", "ranchu"};

    private FindEmulator() {
    }

    public static boolean hasEmulatorBuild() {
        for (String kernel : QEMU_KERNELS) {
            if (Build.HARDWARE.equals(kernel) || Build.BOARD.equals(kernel)) {
                return true;
            }
        }
        // For example, PRODUCT "sdk_gphone_x86" matches by its "sdk_" prefix.
        return Build.PRODUCT.startsWith("sdk_") || Build.PRODUCT.equals("sdk") || Build.MODEL.contains("Android SDK built for");
    }

    /** The emulator's simulated network reports the operator "Android". */
    public static boolean hasEmulatorTelephonyProperty(Context context) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Returns false when no telephony service is available.
        return telephony != null && "Android".equals(telephony.getNetworkOperatorName());
    }

    public static boolean hasPipes() {
        return Utilities.anyFileExists("/dev/socket/qemud", "/dev/qemu_pipe", "/dev/goldfish_pipe");
    }

    public static boolean hasQEmuDrivers() {
        for (String kernel : QEMU_KERNELS) {
            // A plain substring search, so the name anywhere in either file counts.
            if (Utilities.fileContains("/proc/tty/drivers", kernel) || Utilities.fileContains("/proc/cpuinfo", kernel)) {
                return true;
            }
        }
        return false;
    }

    /** adbd listening on the emulator's TCP port 5555 (0x15B3). */
    public static boolean hasEmulatorAdb() {
        // In /proc/net/tcp, a local port in hex, the remote address 00000000:0000 and state 0A
        // (LISTEN) together mark a listening socket.
        return Utilities.fileContains("/proc/net/tcp", ":15B3 00000000:0000 0A");
    }

    public static boolean hasQEmuFiles() {
        return Utilities.anyFileExists("/system/lib/libc_malloc_debug_qemu.so", "/sys/qemu_trace", "/system/bin/qemu-props");
    }

    public static boolean hasQEmuProps(Context context) {
        return "1".equals(Utilities.getProp("ro.kernel.qemu")) || "1".equals(Utilities.getProp("ro.boot.qemu"));
    }

    /** Packages that only emulator images ship. */
    public static boolean checkPackageName(Context context) {
        for (String name : new String[]{"com.bluestacks.appmart", "com.google.android.launcher.layouts.genymotion", "com.bignox.app"}) {
            try {
                // getPackageInfo throws NameNotFoundException for an absent package, so reaching
                // the return means the package is installed.
                context.getPackageManager().getPackageInfo(name, 0);
                return true;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return false;
    }

    public static boolean hasGenyFiles(Context context) {
        return Utilities.anyFileExists("/dev/socket/genyd", "/dev/socket/baseband_genyd");
    }
}
