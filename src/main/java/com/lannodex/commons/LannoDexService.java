package com.lannodex.commons;

import android.content.Context;

public final class LannoDexService {
    private LannoDexService() {
    }

    /** The application context of any context, so that singletons never hold an activity. */
    public static Context getContext(Context context) {
        if (context == null || context.getApplicationContext() == null) {
            return context;
        }
        return context.getApplicationContext();
    }
}
