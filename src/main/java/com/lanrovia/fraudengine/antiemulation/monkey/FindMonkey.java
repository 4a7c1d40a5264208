package com.lanrovia.fraudengine.antiemulation.monkey;

import android.app.ActivityManager;

public final class FindMonkey {
    private FindMonkey() {
    }

    /** True while the UI is driven by the monkey test tool. */
    public static boolean isUserAMonkey() {
        return ActivityManager.isUserAMonkey();
    }
}
