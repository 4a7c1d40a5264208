/*
 * Stores key-value data in a single private SharedPreferences file. The preferences object is
 * fetched again through the getter on every call. Reads are typed and fall back to a default when
 * the key is absent, and each write goes through edit with apply, which commits to disk
 * asynchronously.
 */
package com.amplitude.android.engagement.util

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

internal class LocalStorage(private val context: Context) {
    private val preferences: SharedPreferences
        get() = context.getSharedPreferences("com.amplitude.engagement", Context.MODE_PRIVATE)

    fun clear() {
        preferences.edit {
            clear()
            apply()
        }
    }

    operator fun contains(key: String): Boolean {
        return preferences.contains(key)
    }

    fun getAll(): Map<String, *> = preferences.all

    /**
     * Like SharedPreferences itself, a typed getter fails with ClassCastException when the stored
     * value has another type.
     */
    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean {
        return preferences.getBoolean(key, defaultValue)
    }

    fun getFloat(key: String, defaultValue: Float = 0F): Float {
        return preferences.getFloat(key, defaultValue)
    }

    fun getInt(key: String, defaultValue: Int = 0): Int {
        return preferences.getInt(key, defaultValue)
    }

    /**
     * Indexes the alphabetically sorted key list, so keys "b" and "a" give "a" at index 0; a
     * negative or out-of-range index yields null.
     */
    fun getKeyAt(index: Int): String? {
        return getKeysSorted().getOrNull(index)
    }

    fun getKeys(): Set<String> {
        return preferences.all.keys
    }

    fun getKeysSorted(): List<String> {
        return preferences.all.keys.sorted()
    }

    fun getLong(key: String, defaultValue: Long = 0L): Long {
        return preferences.getLong(key, defaultValue)
    }

    fun getString(key: String, defaultValue: String? = null): String? {
        return preferences.getString(key, defaultValue)
    }

    fun remove(key: String) {
        preferences.edit {
            remove(key)
            apply()
        }
    }

    fun setString(key: String, value: String) {
        preferences.edit {
            putString(key, value)
            apply()
        }
    }
}
