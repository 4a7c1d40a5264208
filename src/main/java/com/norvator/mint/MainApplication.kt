package com.norvator.mint

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.amplitude.android.Amplitude
import com.braintreepayments.api.paypal.PayPalAccountNonce
import com.braze.Braze
import com.braze.configuration.BrazeConfig
import com.braze.models.inappmessage.IInAppMessage
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.norvator.mint.tracking.TrackingManager
import com.norvator.mint.tracking.braze.BrazeInAppMessageManagerListener
import com.norvator.mint.viewmodels.data.DatafilePoller
import com.norvator.mint.viewmodels.data.LaunchDarklyManager
import com.norvator.stubs.keystore.AndroidKeyStoreStandIn
import com.optimizely.ab.android.sdk.OptimizelyManager
import timber.log.Timber
import java.util.Timer
import java.util.concurrent.TimeUnit

class MainApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        if (Timber.treeCount == 0) Timber.plant(Timber.DebugTree())
        // The encrypted keychain needs an Android keystore; where the host has none, a stand-in.
        AndroidKeyStoreStandIn.installIfMissing()

        TrackingManager.amplitude = Amplitude(
            com.amplitude.android.Configuration(
                apiKey = getString(R.string.amplitude_api_key),
                context = this,
                serverUrl = getString(R.string.analytics_url)
            )
        )
        TrackingManager.startEngagement(this)
        TrackingManager.brazeEnabled = Braze.configure(
            this,
            BrazeConfig.Builder()
                .setApiKey(getString(R.string.braze_api_key))
                .setCustomEndpoint(getString(R.string.analytics_url))
                .build()
        )
        BrazeInAppMessageManager.getInstance().setCustomInAppMessageManagerListener(BrazeInAppMessageManagerListener())

        LaunchDarklyManager.getInstance().initialize(this)
        optimizelyManager = OptimizelyManager.builder()
            .withSDKKey(getString(R.string.OptimizelyKey))
            .build(this)
        // the client that optimizelyManager gives is made from the datafile the poller fetches
        Timer("datafile-poller", true).schedule(DatafilePoller(), 0, DATAFILE_POLL_PERIOD_MS)

        // index the keyboard stickers at start
        StickerIndexingService.enqueueWork(this)
    }

    companion object {
        private var instance: MainApplication? = null

        /** How often the Optimizely datafile is fetched again. */
        private val DATAFILE_POLL_PERIOD_MS = TimeUnit.MINUTES.toMillis(15)

        fun applicationContext(): Context = instance!!.applicationContext

        /** The push token, once the messaging service has one. */
        var pushToken: String? = null

        /** Set when the app should offer a call to telesales. */
        val shouldCallTelesales = MutableLiveData(false)

        /** The PayPal account nonce that PayPalActivity got, for the screen that started it. */
        val payPalToken = MutableLiveData<PayPalAccountNonce?>()

        /** A PayPal flow that ended in an error. */
        val payPalError = MutableLiveData<Boolean>()

        /** True while a celebration in-app message is on screen. */
        val isCelebration = MutableLiveData(false)

        /** Braze messages that the app renders itself. */
        val inAppMessage = MutableLiveData<IInAppMessage>()

        /** While true, Braze messages wait to be shown later. */
        var isInAppMessageBlocked = false

        var optimizelyManager: OptimizelyManager? = null
    }
}
