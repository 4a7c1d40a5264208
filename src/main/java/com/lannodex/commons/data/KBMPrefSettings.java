/*
 * Keeps one lazily created settings object per process and writes the application key into private
 * shared preferences on the application context.
 */
package com.lannodex.commons.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.lannodex.commons.LannoDexService;

/** The kit's settings, kept in the private "kbm-pref-settings" file. */
public class KBMPrefSettings {
    public static final String PREF_FILE = "kbm-pref-settings";
    public static final String APPLICATION_KEY = "APPLICATION_KEY";
    public static KBMPrefSettings instance;
    private final SharedPreferences sharedPref;

    private KBMPrefSettings(Context context) {
        sharedPref = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
    }

    public static synchronized KBMPrefSettings getInstance(Context context) {
        if (instance == null) {
            // Later calls ignore their context argument, because the first call builds the only
            // instance.
            instance = new KBMPrefSettings(LannoDexService.getContext(context));
        }
        return instance;
    }

    public void setApplicationKey(String applicationKey) {
        // apply() updates memory at once and writes the file asynchronously.
        sharedPref.edit().putString(APPLICATION_KEY, applicationKey).apply();
    }
}
