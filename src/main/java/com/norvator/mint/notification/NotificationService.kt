/*
 * Handles Firebase Cloud Messaging callbacks for the app. Each incoming message is logged and
 * offered to Braze. If Braze does not consume it and its data has a CONFIG_STATE key, a
 * CONFIG_STALE flag is set in the default shared preferences. The message is then handed to the
 * listener held in the companion object. Each new token is stored on MainApplication, and the app
 * subscribes to the PUSH_RC topic.
 */
package com.norvator.mint.notification

import android.content.SharedPreferences
import android.os.Parcel
import android.os.Parcelable

import androidx.preference.PreferenceManager

import com.braze.push.BrazeFirebaseMessagingService
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.norvator.mint.MainApplication
import com.norvator.mint.baseFiles.NotificationReceivedListener

import timber.log.Timber

class NotificationService() : FirebaseMessagingService(), Parcelable {

    constructor(parcel: Parcel) : this() {
    }

    /**
     * Every step after logging sits in one try block, so an exception from the Braze check, the
     * preference write or the listener skips the remaining steps without leaving the callback.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        Timber.w("*** on message received: "+remoteMessage.data.entries.joinToString()+" ***")
        try {

            // Messages not handled by Braze may flag the cached config as stale
            if (!BrazeFirebaseMessagingService.handleBrazeRemoteMessage(this, remoteMessage)
                && remoteMessage.data.containsKey("CONFIG_STATE")) {
                val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
                // apply() writes in the background, and this method only ever sets the flag to
                // true; it never resets it.
                prefs.edit().putBoolean("CONFIG_STALE", true).apply()
            }

            // This runs for each message that reaches it, whether or not Braze handled the
            // message.
            notificationReceivedListener.notificationReceived(remoteMessage)

        } catch(e:Exception) {
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Timber.w("*** token: $token ***")
        // Each refresh overwrites pushToken, so it holds the most recent token this service
        // received.
        MainApplication.pushToken = token
        Timber.w("*** recorded token: ${MainApplication.pushToken}***")
        FirebaseMessaging.getInstance().subscribeToTopic("PUSH_RC")

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NotificationService> {
        override fun createFromParcel(parcel: Parcel): NotificationService {
            return NotificationService(parcel)
        }

        override fun newArray(size: Int): Array<NotificationService?> {
            return arrayOfNulls(size)
        }

        /**
         * Because this is a companion-level var, all instances share one listener, and assigning a
         * new one changes where later messages are sent.
         */
        var notificationReceivedListener: NotificationReceivedListener = NotificationReceivedListener()

    }
}
