package com.norvator.mint.baseFiles

import com.google.firebase.messaging.RemoteMessage
import timber.log.Timber

/**
 * Receives every push message that NotificationService gets. Screens that react to pushes replace
 * the service's listener with a subclass; this default only logs the message.
 */
open class NotificationReceivedListener {
    open fun notificationReceived(remoteMessage: RemoteMessage) {
        Timber.d("push received: %s %s", remoteMessage.messageId, remoteMessage.data)
    }
}
