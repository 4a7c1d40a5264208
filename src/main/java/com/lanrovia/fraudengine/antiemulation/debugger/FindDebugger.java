/*
 * Detects debugging in two ways: the kernel's TracerPid field, which catches any process tracer,
 * and the Android runtime's own debugger flags.
 */
package com.lanrovia.fraudengine.antiemulation.debugger;

import android.os.Debug;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public final class FindDebugger {
    private FindDebugger() {
    }

    /** True when /proc/self/status names a tracer (a debugger or strace attached to this process). */
    public static boolean hasTracerPid() throws IOException {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/self/status"))) {
            for (String line; (line = reader.readLine()) != null; ) {
                if (line.startsWith("TracerPid:")) {
                    // "TracerPid:" is 10 characters, so "TracerPid:\t1234" leaves "1234" and gives
                    // true, while "0" gives false.
                    return Integer.parseInt(line.substring(10).trim()) != 0;
                }
            }
        }
        return false;
    }

    public static boolean isBeingDebugged() {
        return Debug.isDebuggerConnected() || Debug.waitingForDebugger();
    }
}
