/*
 * Stores and reads back the company key in the private "lannodex-core" preferences file, through
 * one synchronized, lazily created instance built on the application context.
 */
package com.lannodex.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.lannodex.commons.LannoDexService;

/** The kit's entry point: holds the company key that names the company's folder on the configuration server. */
public class LannoDex {
    public static LannoDex instance;
    private final SharedPreferences sharedPref;

    private LannoDex(Context context) {
        sharedPref = context.getSharedPreferences("lannodex-core", Context.MODE_PRIVATE);
    }

    public static synchronized LannoDex getInstance(Context context) {
        if (instance == null) {
            instance = new LannoDex(LannoDexService.getContext(context));
        }
        return instance;
    }

    public String getCompanyKey() {
        // Returns null until setCompanyKey has stored a value.
        return sharedPref.getString("COMPANY_KEY", null);
    }

    public void setCompanyKey(String companyKey) {
        sharedPref.edit().putString("COMPANY_KEY", companyKey).apply();
    }
}
