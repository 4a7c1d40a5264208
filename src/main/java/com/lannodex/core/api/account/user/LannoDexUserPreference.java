/*
 * Keeps the user's configuration URL in the private "lannodex-user-pref" file, through one
 * synchronized, lazily created instance tied to the application context.
 */
package com.lannodex.core.api.account.user;

import android.content.Context;
import android.content.SharedPreferences;

import com.lannodex.commons.LannoDexService;

/** The user's settings; the configuration URL, when set, replaces the default CDN base (it ends in "/"). */
public class LannoDexUserPreference {
    public static LannoDexUserPreference instance;
    private final SharedPreferences sharedPref;

    private LannoDexUserPreference(Context context) {
        sharedPref = context.getSharedPreferences("lannodex-user-pref", Context.MODE_PRIVATE);
    }

    public static synchronized LannoDexUserPreference getInstance(Context context) {
        if (instance == null) {
            instance = new LannoDexUserPreference(LannoDexService.getContext(context));
        }
        return instance;
    }

    public String getConfigurationUrl() {
        // Returns null until setConfigurationUrl has stored a value.
        return sharedPref.getString("CONFIGURATION_URL", null);
    }

    public void setConfigurationUrl(String configurationUrl) {
        // The value is stored exactly as given, with no check that it is a URL or ends in "/".
        // apply() saves it asynchronously.
        sharedPref.edit().putString("CONFIGURATION_URL", configurationUrl).apply();
    }
}
