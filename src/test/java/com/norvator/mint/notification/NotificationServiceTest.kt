package com.norvator.mint.notification

import androidx.preference.PreferenceManager
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.RemoteMessage
import com.norvator.mint.MainApplication
import com.norvator.mint.baseFiles.NotificationReceivedListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A push message as Firebase Messaging hands it to the app's service, and a new token. */
@RunWith(RobolectricTestRunner::class)
class NotificationServiceTest {
    private val received = mutableListOf<RemoteMessage>()
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
    private val service get() = Robolectric.buildService(NotificationService::class.java).create().get()

    @Before
    fun listen() {
        // what Firebase's start-up provider (FirebaseInitProvider, in the manifest) does when the app starts on a device
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
        NotificationService.notificationReceivedListener = object : NotificationReceivedListener() {
            override fun notificationReceived(remoteMessage: RemoteMessage) {
                received += remoteMessage
            }
        }
    }

    private fun message(vararg data: Pair<String, String>) =
        RemoteMessage.Builder("000000000000@fcm.googleapis.com").setData(mapOf(*data)).build()

    @Test
    fun aPushIsHandledAndANewTokenIsStored() {
        val push = message("CONFIG_STATE" to "changed")
        service.onMessageReceived(push)
        assertTrue(prefs.getBoolean("CONFIG_STALE", false))
        assertEquals(listOf(push), received)

        service.onNewToken("token-1")
        assertEquals("token-1", MainApplication.pushToken)
    }

    @Test
    fun onlyAnAppPushWithConfigStateMarksTheConfigStale() {
        service.onMessageReceived(message("title" to "hello"))
        service.onMessageReceived(message("_ab" to "true", "CONFIG_STATE" to "changed", "t" to "Braze"))
        assertFalse(prefs.getBoolean("CONFIG_STALE", false))
        assertEquals(2, received.size)
    }
}
