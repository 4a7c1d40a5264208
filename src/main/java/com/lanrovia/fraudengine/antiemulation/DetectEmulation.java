/*
 * Gathers device-integrity signals (taint analysis tools, automated input, debugger attachment,
 * emulator traits, tampering and hooking) and records each one as a field on an OkHttp form body.
 * Most checks are handed to the FindTaint, FindMonkey, FindDebugger, FindEmulator and FindTamper
 * helpers, while isEmulator inspects android.os.Build fields itself. Form keys, values and many
 * comparison strings come from the shared static strings array, which initStrings fills once from
 * the static initializer. checkEmulation is the entry point and runs all seven checks in a fixed
 * order.
 */
package com.lanrovia.fraudengine.antiemulation;

import android.content.Context;
import android.os.Build;

import com.lanrovia.fraudengine.LanroVia;
import com.lanrovia.fraudengine.antiemulation.common.Utilities;
import com.lanrovia.fraudengine.antiemulation.debugger.FindDebugger;
import com.lanrovia.fraudengine.antiemulation.emulator.FindEmulator;
import com.lanrovia.fraudengine.antiemulation.monkey.FindMonkey;
import com.lanrovia.fraudengine.antiemulation.taint.FindTaint;
import com.lanrovia.fraudengine.antiemulation.tamper.FindTamper;

import java.util.Locale;
import java.util.Objects;

import okhttp3.FormBody;

import unnamed.StringDecoder;

public class DetectEmulation {
    /**
     * Decoded lookup table indexed 0 to 51: entries 0 to 34 are form keys and values for
     * checkEmulation, and entries 35 to 51 are comparison values for isEmulator. It is public and
     * non-final, so reassigning it changes what every method reads.
     */
    public static String[] strings = null;
    /**
     * Substrings searched for in Build.PRODUCT after it is lowercased with Locale.US. The marker
     * arrays below work the same way against their own Build field, so a marker containing
     * uppercase letters can never match.
     */
    public static final String[] productMarkers = new String[]{
            "", "", "", "",
            "", "", "", "", "",
            "", "", "", ""
    };
    public static final String[] fingerprintMarkers = new String[]{"", "", "", ""};
    public static final String[] modelMarkers = new String[]{"", "", "", "", "", "",
            ""};
    public static final String[] hardwareMarkers = new String[]{"", "", "", "", ""};
    public static final String[] manufacturerMarkers = new String[]{"", "", "", "", "", "", ""};
    public static final String[] brandMarkers = new String[]{"", "", "", ""};
    public static final String[] boardMarkers = new String[]{"", ""};
    public static final String[] deviceMarkers = new String[]{"", "", "", "", "", "", ""};

    static {
        // Runs once when the class loads, so strings is filled before isEmulator or checkEmulation
        // can index into it.
        initStrings();
    }

    /**
     * Resolves the context through the LanroVia singleton on every call. hasEmulator and hasTaint
     * call it again for each check that needs a context.
     */
    public static Context getContext() {
        return LanroVia.getInstance().getContext();
    }


    /**
     * Returns true at the first hit. It tests the marker arrays in this order: product,
     * fingerprint, model, hardware, manufacturer, brand, board, device. It then tests a full build
     * signature, a board and manufacturer pair, and finally the host and property checks.
     */
    public static Boolean isEmulator() {
        if (Build.PRODUCT != null) {
            for (String marker : productMarkers) {
                if (Build.PRODUCT.toLowerCase(Locale.US).contains(marker)) {
                    return true;
                }
            }
        }
        for (String marker : fingerprintMarkers) {
            if (Build.FINGERPRINT.toLowerCase(Locale.US).contains(marker)) {
                return true;
            }
        }
        for (String marker : modelMarkers) {
            if (Build.MODEL.toLowerCase(Locale.US).contains(marker)) {
                return true;
            }
        }
        for (String marker : hardwareMarkers) {
            if (Build.HARDWARE.toLowerCase(Locale.US).contains(marker)) {
                return true;
            }
        }
        for (String marker : manufacturerMarkers) {
            if (Build.MANUFACTURER.toLowerCase(Locale.US).contains(marker)) {
                return true;
            }
        }
        for (String marker : brandMarkers) {
            if (Build.BRAND.toLowerCase(Locale.US).contains(marker)) {
                return true;
            }
        }
        for (String marker : boardMarkers) {
            if (Build.BOARD.toLowerCase(Locale.US).contains(marker)) {
                return true;
            }
        }
        for (String marker : deviceMarkers) {
            if (Build.DEVICE.toLowerCase(Locale.US).contains(marker)) {
                return true;
            }
        }

        // All six conditions must hold together: fingerprint prefix and suffix, exact manufacturer
        // and brand, and product and model prefixes, taken from strings 35 to 40.
        if (Build.FINGERPRINT.startsWith(strings[35])
                && Build.FINGERPRINT.endsWith(strings[36])
                && Build.MANUFACTURER.equals(strings[37]) && Build.PRODUCT != null && Build.PRODUCT.startsWith(strings[38])
                && Build.BRAND.equals(strings[39]) && Build.MODEL.startsWith(strings[40])) {
            return true;
        } else if (strings[41].equals(Build.BOARD) && !strings[42].equalsIgnoreCase(Build.MANUFACTURER)) {
            // Reached when the board equals strings[41] exactly and the manufacturer differs from
            // strings[42], ignoring case.
            return true;
        } else {
            // A host equal to strings[43] or starting with strings[44] goes to the else branch and
            // counts as an emulator. Any other host falls through to the property and substring
            // tests.
            if (!Objects.equals(Build.HOST, strings[43]) && !Build.HOST.startsWith(strings[44])) {
                // Reads a system property by name through Utilities.getProp and requires an exact,
                // case-sensitive match.
                if (Utilities.getProp(strings[45]).equals(strings[46])) {
                    return true;
                } else {
                    // BOOTLOADER and HOST are lowercased before matching, while ID, TAGS and USER
                    // are matched case-sensitively against strings 49 to 51.
                    return Build.BOOTLOADER.toLowerCase(Locale.US).contains(strings[47])
                            || Build.HOST.toLowerCase(Locale.US).contains(strings[48])
                            || Build.ID.contains(strings[49])
                            || Build.TAGS.contains(strings[50])
                            || Build.USER.contains(strings[51]);

                }
            } else {
                return true;
            }
        }
    }

    /**
     * A failure in hasTracerPid is treated as not traced. An exception from isBeingDebugged is not
     * caught here and reaches the caller, where checkEmulation records its fallback pair.
     */
    public final boolean isDebugged() {
        boolean isDebug;
        try {
            isDebug = FindDebugger.hasTracerPid();
        } catch (Exception e) {
            isDebug = false;
        }
        return FindDebugger.isBeingDebugged()
                || isDebug;
    }

    /**
     * Each of the seven checks writes one pair. For check k (0 to 6), the key is strings[5k] with
     * value strings[5k+1] if the check is true or strings[5k+2] if false. If the check throws, the
     * pair strings[5k+3] and strings[5k+4] is written instead. For example, the debugger check is
     * k = 2, so its keys come from indices 10 and 13 and its values from 11, 12 and 14.
     */
    public void checkEmulation(FormBody.Builder builder) {
        try {
            // Catching each check separately lets the later checks still run when an earlier probe
            // throws.
            builder.add(strings[0], hasTaint() ? strings[1] : strings[2]);
        } catch (Exception e) {
            builder.add(strings[3], strings[4]);

        }
        try {
            builder.add(strings[5], isMonkey() ? strings[6] : strings[7]);
        } catch (Exception e) {
            builder.add(strings[8], strings[9]);
        }
        try {
            builder.add(strings[10], isDebugged() ? strings[11] : strings[12]);
        } catch (Exception e) {
            builder.add(strings[13], strings[14]);
        }
        try {
            builder.add(strings[15], hasEmulator() ? strings[16] : strings[17]);
        } catch (Exception e) {
            builder.add(strings[18], strings[19]);
        }
        try {
            builder.add(strings[20], isEmulator() ? strings[21] : strings[22]);
        } catch (Exception e) {
            builder.add(strings[23], strings[24]);
        }
        try {
            builder.add(strings[25], FindTamper.IsBeingTampered() ? strings[26] : strings[27]);
        } catch (Exception e) {
            builder.add(strings[28], strings[29]);
        }
        try {
            builder.add(strings[30], FindTamper.IsHooked() ? strings[31] : strings[32]);
        } catch (Exception e) {
            builder.add(strings[33], strings[34]);
        }
    }

    public final boolean isMonkey() {
        return FindMonkey.isUserAMonkey();
    }

    /**
     * Short-circuit OR: the helpers run left to right and stop at the first true. Later probes
     * such as the file checks run only when every earlier one returns false, so reordering changes
     * which probes execute.
     */
    public final boolean hasEmulator() {
        return FindEmulator.hasEmulatorBuild() || FindEmulator.hasEmulatorTelephonyProperty(getContext())
                || FindEmulator.hasPipes() || FindEmulator.hasQEmuDrivers()
                || FindEmulator.hasEmulatorAdb() || FindEmulator.hasQEmuProps(getContext())
                || FindEmulator.checkPackageName(getContext()) || FindEmulator.hasQEmuFiles() ||
                FindEmulator.hasGenyFiles(getContext());
    }

    /**
     * True when an analysis package, a taint class or taint member variables are found, checked in
     * that order with short-circuiting.
     */
    public final boolean hasTaint() {
        return FindTaint.hasAppAnalysisPackage(getContext()) || FindTaint.hasTaintClass() || FindTaint.hasTaintMemberVariables();
    }

    // Decodes the form keys, values and build checks used above.
    public static void initStrings() {
        // Sized 52 for indices 0 to 51. isEmulator reads up to index 51 and checkEmulation up to
        // index 34, so a smaller array fails with ArrayIndexOutOfBoundsException.
        strings = new String[52];
        strings[0] = StringDecoder.decode("", "");
        strings[1] = StringDecoder.decode("", "");
        strings[2] = StringDecoder.decode("", "");
        strings[3] = StringDecoder.decode("", "");
        strings[4] = StringDecoder.decode("", "");
        strings[5] = StringDecoder.decode("", "");
        strings[6] = StringDecoder.decode("", "");
        strings[7] = StringDecoder.decode("", "");
        strings[8] = StringDecoder.decode("", "");
        strings[9] = StringDecoder.decode("", "");
        strings[10] = StringDecoder.decode("", "");
        strings[11] = StringDecoder.decode("", "");
        strings[12] = StringDecoder.decode("", "");
        strings[13] = StringDecoder.decode("", "");
        strings[14] = StringDecoder.decode("", "");
        strings[15] = StringDecoder.decode("", "");
        strings[16] = StringDecoder.decode("", "");
        strings[17] = StringDecoder.decode("", "");
        strings[18] = StringDecoder.decode("", "");
        strings[19] = StringDecoder.decode("", "");
        strings[20] = StringDecoder.decode("", "");
        strings[21] = StringDecoder.decode("", "");
        strings[22] = StringDecoder.decode("", "");
        strings[23] = StringDecoder.decode("", "");
        strings[24] = StringDecoder.decode("", "");
        strings[25] = StringDecoder.decode("", "");
        strings[26] = StringDecoder.decode("", "");
        strings[27] = StringDecoder.decode("", "");
        strings[28] = StringDecoder.decode("", "");
        strings[29] = StringDecoder.decode("", "");
        strings[30] = StringDecoder.decode("", "");
        strings[31] = StringDecoder.decode("", "");
        strings[32] = StringDecoder.decode("", "");
        strings[33] = StringDecoder.decode("", "");
        strings[34] = StringDecoder.decode("", "");
        // Indices 35 onward feed isEmulator's build, host and property comparisons rather than
        // form fields.
        strings[35] = StringDecoder.decode("", "");
        strings[36] = StringDecoder.decode("", "");
        strings[37] = StringDecoder.decode("", "");
        strings[38] = StringDecoder.decode("", "");
        strings[39] = StringDecoder.decode("", "");
        strings[40] = StringDecoder.decode("", "");
        strings[41] = StringDecoder.decode("", "");
        strings[42] = StringDecoder.decode("", "");
        strings[43] = StringDecoder.decode("", "");
        strings[44] = StringDecoder.decode("", "");
        strings[45] = StringDecoder.decode("", "");
        strings[46] = StringDecoder.decode("", "");
        strings[47] = StringDecoder.decode("", "");
        strings[48] = StringDecoder.decode("", "");
        strings[49] = StringDecoder.decode("", "");
        strings[50] = StringDecoder.decode("", "");
        strings[51] = StringDecoder.decode("", "");
    }
}
