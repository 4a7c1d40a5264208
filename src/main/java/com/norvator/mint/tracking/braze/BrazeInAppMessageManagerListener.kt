/*
 * Intercepts Braze in-app messages at each lifecycle step to route them and to track celebration
 * messages. Before a message is displayed, it turns off back-button and outside-click dismissal
 * and forces portrait orientation. Messages typed "nbe" or "nbo" go to
 * MainApplication.inAppMessage instead of being shown. Other messages are deferred or shown
 * depending on MainApplication.isInAppMessageBlocked. A message whose "status" extra is
 * "celebration" sets MainApplication.isCelebration to true when it opens and back to false when it
 * closes.
 */
package com.norvator.mint.tracking.braze

import android.view.View
import com.braze.enums.inappmessage.Orientation
import com.braze.models.inappmessage.IInAppMessage
import com.braze.models.inappmessage.MessageButton
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.braze.ui.inappmessage.InAppMessageOperation
import com.braze.ui.inappmessage.listeners.IInAppMessageManagerListener
import com.norvator.mint.MainApplication

class BrazeInAppMessageManagerListener : IInAppMessageManagerListener {
    override fun beforeInAppMessageDisplayed(inAppMessage: IInAppMessage): InAppMessageOperation {
        // These settings go on the singleton manager, so they also hold for every message shown
        // afterwards.
        BrazeInAppMessageManager.getInstance().setBackButtonDismissesInAppMessageView(false)
        BrazeInAppMessageManager.getInstance()
            .setClickOutsideModalViewDismissInAppMessageView(false)
        inAppMessage.orientation = Orientation.PORTRAIT

        // DISCARD stops Braze from drawing these two types; the app gets the message through the
        // posted value instead.
        if (inAppMessage.extras.containsKey("type") && (inAppMessage.extras["type"] == "nbe" || inAppMessage.extras["type"] == "nbo")) {
            MainApplication.inAppMessage.postValue(inAppMessage)
            return InAppMessageOperation.DISCARD
        }

        inAppMessage.orientation = Orientation.PORTRAIT
        // DISPLAY_LATER hands the message back to Braze to try again later, while the flag is set.
        return if (MainApplication.isInAppMessageBlocked) {
            InAppMessageOperation.DISPLAY_LATER
        } else {
            InAppMessageOperation.DISPLAY_NOW
        }
    }

    override fun onInAppMessageClicked(inAppMessage: IInAppMessage): Boolean {
        return false
    }

    override fun onInAppMessageDismissed(inAppMessage: IInAppMessage) {
    }

    override fun beforeInAppMessageViewOpened(
        inAppMessageView: View,
        inAppMessage: IInAppMessage
    ) {
        if (inAppMessage.extras.containsKey("status")) {
            // The match is case-sensitive, and a null value fails it.
            if((inAppMessage.extras["status"] as String?).equals("celebration", false)) {
                MainApplication.isCelebration.value = true
            }
        }
    }

    override fun beforeInAppMessageViewClosed(
        inAppMessageView: View,
        inAppMessage: IInAppMessage
    ) {
        if (inAppMessage.extras.containsKey("status")) {
            if((inAppMessage.extras["status"] as String?).equals("celebration", false)) {
                // Together with the opening hook, this keeps the flag true from this message's
                // opening to its closing.
                MainApplication.isCelebration.value = false
            }
        }
    }

    override fun afterInAppMessageViewOpened(
        inAppMessageView: View,
        inAppMessage: IInAppMessage
    ) {
    }

    override fun afterInAppMessageViewClosed(inAppMessage: IInAppMessage) {
    }

    override fun onInAppMessageButtonClicked(
        inAppMessage: IInAppMessage,
        button: MessageButton
    ): Boolean {
        return false
    }
}
