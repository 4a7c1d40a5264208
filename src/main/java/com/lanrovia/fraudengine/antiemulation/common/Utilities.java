/*
 * Small probes for device checks: a system property read by reflection, a test of whether any
 * listed path exists, and a text search of a file. Each turns failure into "" or false instead of
 * throwing.
 */
package com.lanrovia.fraudengine.antiemulation.common;

import java.io.File;

public final class Utilities {
    private Utilities() {
    }

    /** A system property's value, or "" when it is unset or cannot be read. */
    public static String getProp(String name) {
        try {
            // android.os.SystemProperties is not in the public SDK, so its static get is called by
            // reflection.
            Object value = Class.forName("android.os.SystemProperties").getMethod("get", String.class).invoke(null, name);
            return value == null ? "" : value.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static boolean anyFileExists(String... paths) {
        for (String path : paths) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    public static boolean fileContains(String path, String text) {
        try {
            // Reads the whole file with the platform charset. A missing or unreadable file yields
            // false.
            return new String(java.nio.file.Files.readAllBytes(new File(path).toPath())).contains(text);
        } catch (Exception e) {
            return false;
        }
    }
}
