/*
 * Subclasses Braze's default in-app message view wrapper and passes every constructor argument
 * through unchanged. Closing behaves as in the default wrapper. Opening runs the default open and
 * then shows a short toast.
 */
package com.norvator.mint.tracking.braze

import android.app.Activity
import android.view.View
import android.view.animation.Animation
import android.widget.Toast
import com.braze.configuration.BrazeConfigurationProvider
import com.braze.models.inappmessage.IInAppMessage
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper
import com.braze.ui.inappmessage.listeners.IInAppMessageViewLifecycleListener

class BrazeInAppMessageViewWrapper(
    inAppMessageView: View,
    inAppMessage: IInAppMessage,
    inAppMessageViewLifecycleListener: IInAppMessageViewLifecycleListener,
    brazeConfigurationProvider: BrazeConfigurationProvider,
    openingAnimation: Animation,
    closingAnimation: Animation,
    clickableInAppMessageView: View,
) : DefaultInAppMessageViewWrapper(
    inAppMessageView,
    inAppMessage,
    inAppMessageViewLifecycleListener,
    brazeConfigurationProvider,
    openingAnimation,
    closingAnimation,
    clickableInAppMessageView
) {
    /**
     * Only delegates, so closing matches the default wrapper.
     */
    override fun close() {
        super.close()
    }

    override fun open(activity: Activity) {
        super.open(activity)
        // Runs after super.open, so every opened message, whatever its content, also shows this
        // fixed toast.
        Toast.makeText(
            activity.applicationContext,
            "Opened in-app message",
            Toast.LENGTH_SHORT
        ).show()
    }
}
