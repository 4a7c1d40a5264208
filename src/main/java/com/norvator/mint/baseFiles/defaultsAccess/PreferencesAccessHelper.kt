package com.norvator.mint.baseFiles.defaultsAccess

import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.norvator.mint.MainApplication

/**
 * Plain (unencrypted) key/value store over the app's default shared preferences. It holds the
 * booleans and ints of UltraKeychainManager and the older Base64 string pairs it migrates from.
 */
class PreferencesAccessHelper {

    private val prefs: SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(MainApplication.applicationContext())

    /** The stored value, or [default] when the key is absent or holds another type. */
    fun getDefaultsBoolean(key: String, default: Boolean): Boolean? =
        prefs.all[key] as? Boolean ?: default

    fun setDefaultsBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    fun getDefaultsInt(key: String, default: Int): Int? = prefs.all[key] as? Int ?: default

    fun setDefaultsInt(key: String, value: Int) {
        prefs.edit().putInt(key, value).apply()
    }

    fun getDefaultsString(key: String, default: String?): String? = prefs.all[key] as? String ?: default

    fun deleteDefaultsForKey(key: String) {
        prefs.edit().remove(key).apply()
    }

    fun deleteAllKeys() {
        prefs.edit().clear().apply()
    }
}
