/*
 * Gives every activity the same helpers. Braze in-app messages are attached to the activity only
 * while it is resumed. Links, the dialer and mail go through one launcher that logs rather than
 * fails when no app can take the intent. The status bar, the keyboard and the notification
 * permission are handled by small wrappers over platform calls. The policy pages are WEBSITE plus
 * a fixed path, and the permission request carries NOTIFICATIONS_REQUEST.
 */
package com.norvator.mint.baseFiles

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.norvator.mint.R
import com.norvator.mint.keychain.UltraKeychainManager
import com.norvator.mint.tracking.TrackingManager
import timber.log.Timber

/** Base of the app's activities: links, calls, mail, keyboard, status bar and notification prompts. */
abstract class MintBaseActivity : AppCompatActivity() {

    /** The activity's bottom navigation, or null where it has none. */
    abstract fun getNavigation(): View?

    override fun onResume() {
        // super runs first so the activity is resumed before Braze registers it as the host of
        // in-app messages; both calls are skipped while brazeEnabled is false.
        super.onResume()
        if (TrackingManager.brazeEnabled) BrazeInAppMessageManager.getInstance().registerInAppMessageManager(this)
    }

    override fun onPause() {
        // Unregistering before super.onPause, the mirror of onResume, keeps messages from being
        // attached to an activity that is leaving the foreground.
        if (TrackingManager.brazeEnabled) BrazeInAppMessageManager.getInstance().unregisterInAppMessageManager(this)
        super.onPause()
    }

    /**
     * A launch that finds no app to handle it (e.g. no mail client) is only logged as a warning,
     * so callers get no error and nothing opens.
     */
    private fun startOrLog(intent: Intent) {
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Timber.w(e, "no app for %s", intent)
        }
    }

    /**
     * The string is parsed as given; a url with no scheme may match no app and is then only
     * logged.
     */
    fun openURL(url: String) = startOrLog(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

    /** Opens the dialer with [number]; the user places the call. */
    fun makePhoneCall(number: String) = startOrLog(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))

    /**
     * ACTION_SENDTO with a bare mailto: URI offers only mail apps; the recipient is wrapped in an
     * array because EXTRA_EMAIL takes a String array.
     */
    fun sendEmail(to: String, subject: String, body: String) = startOrLog(
        Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).apply {
            putExtra(Intent.EXTRA_EMAIL, arrayOf(to))
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, body)
        }
    )

    /**
     * Each page below is WEBSITE followed by a fixed path, opened through openURL.
     */
    fun openPlansTermsAndConditions() = openURL("$WEBSITE/plan-terms-and-conditions/")

    fun openPrivacyPolicy() = openURL("$WEBSITE/privacy-policy")

    fun openAcceptableUsePolicy() = openURL("$WEBSITE/acceptable-use-policy")

    fun openChildrenPrivacyPolicy() = openURL("$WEBSITE/childrens-privacy-policy")

    fun openVerifiableParentalConsent() = openURL("$WEBSITE/verifiable-parental-consent")

    fun openWebSite() = openURL(WEBSITE)

    fun hideSoftKeyboard(view: View?) {
        // Falls back to the focused view, and returns quietly when neither exists, since hiding
        // needs a window token.
        val target = view ?: currentFocus ?: return
        (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(target.windowToken, 0)
    }

    private fun setStatusBarColor(color: Int, lightIcons: Boolean) {
        window.statusBarColor = color
        // A light status bar appearance means dark icons, hence the negation: lightIcons = true
        // turns it off so light icons show over the dark or green colours.
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = !lightIcons
    }

    /** White bar with dark icons, over the app's light screens. */
    fun setMainStatusBarColor() = setStatusBarColor(Color.WHITE, lightIcons = false)

    fun setDarkStatusBarColor() = setStatusBarColor(ContextCompat.getColor(this, R.color.dark_status_bar_color), lightIcons = true)

    fun setGreenSphereStatusBarColor() = setStatusBarColor(ContextCompat.getColor(this, R.color.mintGreen), lightIcons = true)

    /** Shows the next Braze in-app message that waits for this activity. */
    fun askForBrazeInAppMessages() {
        if (TrackingManager.brazeEnabled) BrazeInAppMessageManager.getInstance().requestDisplayInAppMessage()
    }

    /**
     * Asks once for the notification permission where the system needs it; activities with their
     * own pre-prompt override this.
     */
    open fun showNotificationsPermissionDialog() {
        // The flag is kept by UltraKeychainManager, so once it is set this never asks again,
        // whatever the user chose; a null flag counts as not asked.
        if (UltraKeychainManager.getInstance().notificationsAsked == true) return
        askForNotificationsPermissions()
    }

    fun askForNotificationsPermissions() {
        // The flag is set before the version and permission check, so below Android 13, or when
        // already granted, the app is still marked as having asked.
        UltraKeychainManager.getInstance().setNotificationsAsked(true)
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU); below that
        // nothing is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.POST_NOTIFICATIONS), NOTIFICATIONS_REQUEST)
        }
    }

    /** Removes the app's notifications from the shade. */
    fun clearAllEnabledNotifications() = NotificationManagerCompat.from(this).cancelAll()

    companion object {
        const val WEBSITE = "https://www.carrier.example"
        // Request code passed to requestPermissions; the permission result comes back with it.
        const val NOTIFICATIONS_REQUEST = 4100
    }
}
