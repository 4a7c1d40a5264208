/*
 * Wraps one private SharedPreferences file, "widget-shared-pref", with typed getters and setters
 * for widget flags, ids, hashes and cached JSON bodies. Access goes through a double-checked
 * singleton built from the context that LannoDexService.getContext returns, and
 * WidgetLocalRepository uses it that way. Unset boolean flags read as true and unset strings as
 * null. Writes use apply(), which updates the in-memory values at once and writes to disk in the
 * background, so a later read through the same SharedPreferences object sees the new value
 * immediately.
 */
package com.lannodex.core.ui.uikit.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannodex.commons.LannoDexService;

class WidgetSharedPref {
    /**
     * Each accessor checks this for null and then returns the same default as an unset key, so
     * callers see one default either way.
     */
    private final SharedPreferences sharedPref;
    @SuppressLint("StaticFieldLeak")
    public static volatile WidgetSharedPref instance;

    public WidgetSharedPref(@NonNull Context applicationContext) {
        // MODE_PRIVATE restricts the file to this app's user id.
        sharedPref = applicationContext.getSharedPreferences("widget-shared-pref", Context.MODE_PRIVATE);
    }

    @NonNull
    public static WidgetSharedPref getInstance(@NonNull Context applicationContext) {
        // The unsynchronized first check avoids locking once the instance exists. The second
        // check, inside the lock, stops two racing threads from both constructing one.
        if (instance == null) {
            synchronized (WidgetSharedPref.class) {
                if (instance == null) {
                    instance = new WidgetSharedPref(LannoDexService.getContext(applicationContext));
                }
            }
        }
        return instance;
    }

    public boolean isFileUploadEnabled() {
        if (sharedPref != null) {
            // Unset flags default to true, so uploads and location sharing count as enabled until
            // a fetched config stores otherwise.
            return sharedPref.getBoolean("FILE_UPLOAD_ENABLED", true);
        }
        return true;
    }

    @Nullable
    public String getGeneralConfigResponse() {
        if (sharedPref != null) {
            // Null means nothing is cached, and getGeneralConfigurations treats that as a reason
            // to refetch.
            return sharedPref.getString("GENERAL_CONFIG_RESPONSE", null);
        }
        return null;
    }

    public boolean isImageUploadEnabled() {
        if (sharedPref != null) {
            return sharedPref.getBoolean("IMAGE_UPLOAD_ENABLED", true);
        }
        return true;
    }

    public boolean isShareLocationEnabled() {
        if (sharedPref != null) {
            return sharedPref.getBoolean("SHARE_LOCATION_ENABLED", true);
        }
        return true;
    }

    @Nullable
    public String getSupportedExtensions() {
        if (sharedPref != null) {
            return sharedPref.getString("SUPPORTED_FILE_EXTENSIONS", null);
        }
        return null;
    }

    @Nullable
    public String getWidgetHash() {
        if (sharedPref != null) {
            return sharedPref.getString("WIDGET_HASH", null);
        }
        return null;
    }

    @Nullable
    public String getWidgetHashResponse() {
        if (sharedPref != null) {
            return sharedPref.getString("WIDGET_HASH_RESPONSE", null);
        }
        return null;
    }

    @Nullable
    public String getWidgetId() {
        if (sharedPref != null) {
            return sharedPref.getString("WIDGET_ID", null);
        }
        return null;
    }

    public void setFileUploadEnabled(boolean fileUploadEnabled) {
        if (sharedPref != null) {
            // apply() does not report disk failures. The value is still visible at once to readers
            // of this SharedPreferences object.
            sharedPref.edit().putBoolean("FILE_UPLOAD_ENABLED", fileUploadEnabled).apply();
        }
    }

    public void setGeneralConfigResponse(String response) {
        if (sharedPref != null) {
            sharedPref.edit().putString("GENERAL_CONFIG_RESPONSE", response).apply();
        }
    }

    public void setImageUploadEnabled(boolean imageUploadEnabled) {
        if (sharedPref != null) {
            sharedPref.edit().putBoolean("IMAGE_UPLOAD_ENABLED", imageUploadEnabled).apply();
        }
    }

    public void setShareLocationEnabled(boolean shareLocationEnabled) {
        if (sharedPref != null) {
            sharedPref.edit().putBoolean("SHARE_LOCATION_ENABLED", shareLocationEnabled).apply();
        }
    }

    public void setSupportedExtensions(String extensions) {
        if (sharedPref != null) {
            sharedPref.edit().putString("SUPPORTED_FILE_EXTENSIONS", extensions).apply();
        }
    }

    public void setWidgetHash(@Nullable String widgetHash) {
        if (sharedPref != null) {
            // Writing null with putString removes the key, so getWidgetHash returns null
            // afterwards. updateStoredWidgetHash relies on this when it clears the hash response.
            sharedPref.edit().putString("WIDGET_HASH", widgetHash).apply();
        }
    }

    public void setWidgetHashResponse(@Nullable String widgetHashResponse) {
        if (sharedPref != null) {
            sharedPref.edit().putString("WIDGET_HASH_RESPONSE", widgetHashResponse).apply();
        }
    }

    public void setWidgetId(@Nullable String widgetId) {
        if (sharedPref != null) {
            // Clearing the id with null makes WidgetLocalRepository.getWidgetId fall back to the
            // meta-data value again.
            sharedPref.edit().putString("WIDGET_ID", widgetId).apply();
        }
    }

}
