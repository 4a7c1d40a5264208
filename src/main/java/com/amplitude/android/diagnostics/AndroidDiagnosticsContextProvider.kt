/*
 * Builds device and app details for diagnostics from Android build constants and the package
 * manager, recomputing them on every read of contextInfo.
 */
package com.amplitude.android.diagnostics

import android.content.Context
import android.os.Build
import com.amplitude.core.diagnostics.DiagnosticsContextInfo
import com.amplitude.core.diagnostics.DiagnosticsContextProvider

/**
 * Android implementation of DiagnosticsContextProvider.
 */
internal class AndroidDiagnosticsContextProvider(private val context: Context) : DiagnosticsContextProvider {
    /**
     * As a getter, each read builds a fresh object and repeats the package lookup.
     */
    override val contextInfo: DiagnosticsContextInfo
        get() = DiagnosticsContextInfo(
            deviceManufacturer = Build.MANUFACTURER,
            deviceModel = Build.MODEL,
            platform = "Android",
            osVersion = Build.VERSION.RELEASE,
            appType = "Android",
            appVersion = getAppVersion()
        )

    private fun getAppVersion(): String? {
        // Any lookup failure yields null instead of propagating.
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: Exception) {
            null
        }
    }
}
