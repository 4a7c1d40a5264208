package com.norvator.mint.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norvator.mint.R
import com.norvator.mint.viewmodels.data.LaunchDarklyManager
import timber.log.Timber

/**
 * The "Need help?" live chat: a web chat opened with the customer's details. Its address comes
 * from the LaunchDarkly flag when set, else from R.string.versa_chat_url.
 */
object FoxHelpManager {

    enum class LiveChatState { INACTIVE, ACTIVE }

    private val state = MutableLiveData(LiveChatState.INACTIVE)

    /** ACTIVE once a chat has been opened in this app run. */
    val liveChatState: LiveData<LiveChatState> get() = state

    /**
     * Opens the chat. The customer's details go along (URL-encoded) only where the chat supports the
     * customer's locale; otherwise the chat starts without them.
     */
    fun presentChat(
        activity: Activity,
        supportedLocale: Boolean = false,
        name: String = "",
        email: String = "",
        phoneNumber: String = ""
    ) {
        val base = LaunchDarklyManager.getInstance().versaChatUrl.value?.takeIf { it.isNotBlank() }
            ?: activity.getString(R.string.versa_chat_url)
        val uri = Uri.parse(base).buildUpon().apply {
            if (supportedLocale) {
                if (name.isNotEmpty()) appendQueryParameter("name", name)
                if (email.isNotEmpty()) appendQueryParameter("email", email)
                if (phoneNumber.isNotEmpty()) appendQueryParameter("phone", phoneNumber)
            }
        }.build()
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
            state.value = LiveChatState.ACTIVE
        } catch (e: ActivityNotFoundException) {
            Timber.w(e, "no app for the chat")
        }
    }
}
