/*
 * Turns the app's tracking calls into one event name and a property map, and sends that map to up
 * to three analytics SDKs. Public methods build one of two event kinds. A
 * GenericStringKeyValueEvent has typed EventType and EventProperty keys and is built through
 * event. A GenericDebugEvent has plain string keys and is built through debugEvent. logEvent
 * flattens either kind, and send passes the same map to Amplitude, Firebase Analytics and Braze.
 * The shared state lives in the companion. Amplitude and Braze sends are skipped until startup
 * sets amplitude and brazeEnabled, while Firebase gets every event sent.
 */
package com.norvator.mint.tracking

import android.content.Context
import android.os.Bundle
import com.amplitude.android.Amplitude
import com.amplitude.android.engagement.AmplitudeEngagement
import com.amplitude.android.engagement.AmplitudeInitOptions
import com.amplitude.core.events.Identify
import com.braze.Braze
import com.braze.models.outgoing.BrazeProperties
import com.google.firebase.analytics.FirebaseAnalytics
import com.norvator.mint.MainApplication
import com.norvator.mint.R
import com.norvator.mint.model.AddOn
import com.norvator.mint.model.CheckoutResult
import com.norvator.mint.model.PlanResult
import org.json.JSONObject
import timber.log.Timber

/**
 * Sends the app's events and user properties to the analytics services: Amplitude (when
 * MainApplication has created the client), Firebase Analytics, and Braze (when configured).
 * Subclasses add the events of one area; this class holds the sending and the shared events.
 */
open class TrackingManager {

    /**
     * Process-wide state read by every instance. The lazy instance and getInstance() hand out the
     * same single TrackingManager.
     */
    companion object {
        /** The Amplitude client, created by MainApplication; null until then. */
        @JvmStatic
        var amplitude: Amplitude? = null

        /** The in-app guides and surveys, created by [startEngagement]; null until then. */
        @JvmStatic
        var amplitudeEngagement: AmplitudeEngagement? = null

        /**
         * Creates the guides-and-surveys SDK and adds its plugin to [amplitude]: the plugin boots it for the
         * analytics user and forwards every event to it.
         */
        @JvmStatic
        fun startEngagement(context: Context) {
            // Reads its API key and server URL from string resources. Each call creates a new
            // engagement object and replaces amplitudeEngagement.
            val engagement = AmplitudeEngagement(
                context,
                context.getString(R.string.engagement_api_key),
                AmplitudeInitOptions(serverUrl = context.getString(R.string.engagement_server_url)),
            )
            amplitudeEngagement = engagement
            // When amplitude is still null, amplitudeEngagement is set but its plugin is never
            // attached, so no events reach it.
            amplitude?.add(engagement.plugin)
        }

        /** Whether MainApplication configured Braze; Braze calls are skipped otherwise. */
        @JvmStatic
        var brazeEnabled = false

        /**
         * The JVM name instance() keeps this getter from clashing with the explicit getInstance()
         * below, which Java callers use. Both return the same lazily created object.
         */
        @get:JvmName("instance")
        val instance: TrackingManager by lazy { TrackingManager() }

        fun getInstance(): TrackingManager = instance
    }

    /**
     * Lazy, so the Firebase instance is first fetched at the first event. MainApplication's
     * context must be available by then.
     */
    protected val firebaseAnalytics: FirebaseAnalytics by lazy {
        FirebaseAnalytics.getInstance(MainApplication.applicationContext())
    }

    /**
     * Evaluated on every access, so a change to brazeEnabled takes effect at the next call. Null
     * turns every braze?. call into a no-op.
     */
    private val braze: Braze?
        get() = if (brazeEnabled) Braze.getInstance(MainApplication.applicationContext()) else null

    /** Sends [event] with its non-null properties, keyed by [EventProperty.key]. */
    protected fun logEvent(event: GenericStringKeyValueEvent) {
        // Null values are dropped before sending. For example, {errorMessage="x", isDriveBy=null}
        // sends only errorMessage. Should two properties share a key string, associate keeps the
        // last one.
        val properties = event.properties.entries
            .filter { it.value != null }
            .associate { it.key.key to sendable(it.value!!) }
        // The event's name is the string held by its EventType.
        send(event.eventName.eventName, properties)
    }

    /**
     * No filtering happens here: debugEvent has already removed nulls and turned every value into
     * a string.
     */
    protected fun logEvent(event: GenericDebugEvent) = send(event.eventName, event.properties)

    private fun send(name: String, properties: Map<String, Any>) {
        // The full property map goes to the debug log before any SDK sees it.
        Timber.d("event %s %s", name, properties)
        amplitude?.track(name, properties)
        // Firebase gets a Bundle. An Int is widened to Long, other numbers become doubles, and
        // Booleans and everything else become strings. For example, {status=true, count=3,
        // price=9.99} becomes putString("status","true"), putLong("count",3L) and
        // putDouble("price",9.99).
        firebaseAnalytics.logEvent(name, Bundle().apply {
            properties.forEach { (k, v) ->
                when (v) {
                    is Int -> putLong(k, v.toLong())
                    is Long -> putLong(k, v)
                    is Number -> putDouble(k, v.toDouble())
                    else -> putString(k, v.toString())
                }
            }
        })
        // Braze receives the same map wrapped in a JSONObject.
        braze?.logCustomEvent(name, BrazeProperties(JSONObject(properties)))
    }

    /** Numbers and booleans go as they are; anything else as its text. */
    private fun sendable(value: Any): Any = when (value) {
        is Number, is Boolean, is String -> value
        is EventPropertyValue -> value.value
        else -> value.toString()
    }

    /** Sets the user properties of [event] that have values. */
    protected fun setUserProperties(event: UserPropertyEvent) {
        // One Identify collects every property, so Amplitude gets a single identify call after the
        // loop. Firebase and Braze are set one property at a time inside it.
        val identify = Identify()
        event.properties.forEach { (key, value) ->
            if (value == null) return@forEach
            val sent = sendable(value)
            identify.set(key.key, sent)
            // Firebase user properties are strings, so true is sent to Firebase as "true" but to
            // Amplitude as true.
            firebaseAnalytics.setUserProperty(key.key, sent.toString())
            // Skipped when Braze is disabled or has no current user.
            braze?.currentUser?.setCustomAttribute(key.key, sent)
        }
        amplitude?.identify(identify)
    }

    /** Sets a user property only if the user has none yet (the first value stays). */
    protected fun setOnce(property: EventProperty, value: String) {
        // Amplitude only. Firebase and Braze are not told.
        amplitude?.identify(Identify().setOnce(property.key, value))
    }

    /** true -> "True", false -> "False", null stays null. */
    protected fun processIsDriveByResult(isDriveBy: Boolean?): String? = when (isDriveBy) {
        // Capitalized text, as the portInError event sends it for isDriveBy.
        true -> "True"
        false -> "False"
        null -> null
    }

    /**
     * Builds the map from the pairs, with the last one winning on a duplicate key. Null values
     * stay in the map here and are removed in logEvent.
     */
    private fun event(type: EventType, vararg properties: Pair<EventProperty, Any?>) =
        logEvent(GenericStringKeyValueEvent(type, hashMapOf(*properties)))

    /**
     * Drops null values, then turns every value into text. For example, statusCode 500 goes as
     * "500" and isError false as "false", so Firebase stores them as strings.
     */
    private fun debugEvent(name: String, vararg properties: Pair<String, Any?>) =
        logEvent(GenericDebugEvent(name, HashMap(properties.filter { it.second != null }.associate { it.first to it.second.toString() })))

    // Diagnostics

    fun trackDashboardDebugEvent(area: String, message: String?, e: Throwable?, statusCode: Int?) =
        debugEvent("dashboard_debug", "area" to area, "message" to message, "exception" to e?.javaClass?.name, "statusCode" to statusCode)

    /**
     * Sent under network_debug with the status text as its only property.
     */
    fun trackNetworkDebugEvent(status: String) = debugEvent("network_debug", "status" to status)

    /**
     * isError, message and statusCode are sent as text, and any that is null is left out.
     */
    fun trackPersonalDebugEvent(isError: Boolean, message: String?, statusCode: Int?) =
        debugEvent("personal_debug", "isError" to isError, "message" to message, "statusCode" to statusCode)

    /**
     * The message is sent under esim_debug with no other property.
     */
    fun trackESimDebugEvent(message: String) = debugEvent("esim_debug", "message" to message)

    /**
     * Logged as an error locally as well as sent. Only the exception's class name and message
     * leave the device, and a null message is dropped.
     */
    fun trackUncaughtExceptionCrash(e: Throwable) {
        Timber.e(e)
        debugEvent("uncaught_exception", "exception" to e.javaClass.name, "message" to e.message)
    }

    // Errors

    fun paymentMethodError(errorMessage: String, screen: EventPropertyValue) =
        event(EventType.error, EventProperty.errorMessage to errorMessage, EventProperty.aaScreen to screen.value)

    /**
     * The checkout text is sent under the type property.
     */
    fun paymentError(errorMessage: String, checkout: String) =
        event(EventType.paymentError, EventProperty.errorMessage to errorMessage, EventProperty.type to checkout)

    /**
     * isDriveBy goes as "True" or "False", while isSingleSim goes as a Boolean.
     */
    fun portInError(errorMessage: String, isDriveBy: Boolean, isSingleSim: Boolean) =
        event(
            EventType.portInError, EventProperty.errorMessage to errorMessage,
            EventProperty.isDriveBy to processIsDriveByResult(isDriveBy), EventProperty.isSingleSim to isSingleSim
        )

    /**
     * Either argument may be null, and a null one is then omitted from the event.
     */
    fun trackRepeatOrderDetected(isESIM: Boolean?, simType: String?) =
        event(EventType.repeatOrderDetected, EventProperty.isESIM to isESIM, EventProperty.simType to simType)

    // Order and activation flows

    fun initiateOrderStartKitFlow() = event(EventType.initiateOrderFlow, EventProperty.type to "STARTER_KIT")

    /**
     * All three initiateOrder methods send the same event type and differ only in the type value
     * ("STARTER_KIT", "CAMPUS", "TARGET").
     */
    fun initiateOrderCampusSimsFlow() = event(EventType.initiateOrderFlow, EventProperty.type to "CAMPUS")

    fun initiateOrderTargetFlow(isESIM: Boolean?) =
        event(EventType.initiateOrderFlow, EventProperty.type to "TARGET", EventProperty.isESIM to isESIM)

    /**
     * Every argument is nullable. Only the known values reach the event, because logEvent removes
     * the nulls.
     */
    fun beginActivateSimFlow(
        iccid: String?, simType: String?, distributor: String?, planId: String?, zip: String?, activationMethod: String?
    ) = event(
        EventType.beginActivateSimFlow, EventProperty.iccid to iccid, EventProperty.type to simType,
        EventProperty.targetDistributor to distributor, EventProperty.planId to planId, EventProperty.zip to zip,
        EventProperty.activationMethod to activationMethod
    )

    fun trackEnterPaymentMethod() = event(EventType.enterPaymentMethod)

    fun changeLocation() = event(EventType.changeLocation)

    // Purchases

    fun planPurchase(
        userId: String, msisdn: String, useCredits: Boolean, checkoutResult: CheckoutResult?, selectedPlan: PlanResult?,
        totalAmount: String?, sendCommand: ((uri: String) -> Unit)?
    ) {
        // Builds the purchase event from the payment method chosen by useCredits and the plan's id
        // and display name. totalAmount fills two argument positions, and the last two are null.
        logEvent(PurchaseEvent(paymentMethodOf(useCredits), selectedPlan?.id, selectedPlan?.displayName, totalAmount, totalAmount, null, null))
    }

    /** [product] is the bought add-on ([AddOn]) or roaming pass. */
    fun addonPurchase(userId: String, msisdn: String, useCredits: Boolean, checkoutResult: CheckoutResult?, product: Any?, accountCredit: Int) {
        // Anything that is not an AddOn, such as a roaming pass, leaves id and cost null. The name
        // then falls back to the object's class simple name.
        val addOn = product as? AddOn
        logEvent(
            PurchaseEvent(
                paymentMethodOf(useCredits), addOn?.id, addOn?.type ?: product?.javaClass?.simpleName,
                addOn?.cost?.toString(), addOn?.cost?.toString(), null, accountCredit.toString()
            )
        )
    }

    /**
     * A wallet top-up always uses the non-credit payment method, with "wallet" as both id and
     * name. The amount fills two positions.
     */
    fun walletPurchase(userId: String, msisdn: String, checkoutResult: CheckoutResult?, amount: Int, accountCredit: Int) {
        logEvent(PurchaseEvent(paymentMethodOf(false), "wallet", "wallet", amount.toString(), amount.toString(), null, accountCredit.toString()))
    }

    fun ecommPurchase(
        paymentMethod: String, productId: String?, productName: String?, price: String, totalPrice: String?, taxes: String?,
        orderId: Any?, isESIM: Boolean, isFreeDelivery: Boolean
    ) {
        // An e-commerce purchase sends two events: the purchase itself and then orderPlaced.
        logEvent(PurchaseEvent(paymentMethod, productId, productName, price, totalPrice, taxes, null, isESIM))
        // orderId has no fixed type. sendable passes numbers and strings through and turns
        // anything else into its text.
        event(EventType.orderPlaced, EventProperty.orderId to orderId, EventProperty.freeSimDelivery to isFreeDelivery)
    }

    /**
     * useCredits true gives the creditCard value, and false gives the paymentMethod value.
     */
    private fun paymentMethodOf(useCredits: Boolean) =
        if (useCredits) EventPropertyValue.creditCard.value else EventPropertyValue.paymentMethod.value

    /**
     * Firebase only, with an empty Bundle. Amplitude and Braze do not receive this event.
     */
    fun firebaseNewOrderPurchased() = firebaseAnalytics.logEvent(FirebaseEventType.newOrderPurchased.eventName, Bundle())

    fun firebaseAddOnPurchased() = firebaseAnalytics.logEvent(FirebaseEventType.addOnPurchased.eventName, Bundle())

    // App review

    fun markReviewActionCompleted() = event(EventType.reviewAction, EventProperty.status to EventPropertyValue.complete.value)

    /**
     * A skipped review is sent as the reviewAction event with the back value as its status.
     */
    fun markReviewActionSkipped() = event(EventType.reviewAction, EventProperty.status to EventPropertyValue.back.value)

    // Two-factor authentication

    fun mfaTwoFactorAuth(enabled: Boolean) = event(EventType.mfaTwoFactorAuth, EventProperty.status to enabled)

    /**
     * The status is sent as a Boolean, so Firebase stores it as the string "true" or "false".
     */
    fun mfaSelectToggle(isChecked: Boolean) = event(EventType.mfaSelectToggle, EventProperty.status to isChecked)

    fun mfaSmsVerificationStatus(success: Boolean) = event(EventType.mfaSmsVerificationStatus, EventProperty.status to success)

    fun mfaAuthVerificationStatus(success: Boolean) = event(EventType.mfaAuthVerificationStatus, EventProperty.status to success)

    fun mfaViewVerificationCodeEntry() = event(EventType.mfaViewVerificationCodeEntry)

    fun mfaViewAuthenticationMethods() = event(EventType.mfaViewAuthenticationMethods)

    fun mfaViewAuthenticationCodeEntry() = event(EventType.mfaViewAuthenticationCodeEntry)

    fun mfaAuthenticationComplete() = event(EventType.mfaAuthenticationComplete)

    fun mfaEmailVerificationResend() = event(EventType.mfaEmailVerificationResend)

    /**
     * Reaches all three SDKs through send, with the message under errorMessage.
     */
    fun mfaEmailVerificationError(errorMessage: String) = event(EventType.mfaEmailVerificationError, EventProperty.errorMessage to errorMessage)

    // Braze

    fun identifyBrazeAlias(email: String?) {
        // A null or blank email changes nothing on the Braze user.
        if (email.isNullOrBlank()) return
        // Sets the email attribute and adds the same email as an alias labelled BRAZE_ALIAS_APP.
        // Skipped when Braze is off or has no current user.
        braze?.currentUser?.apply {
            setEmail(email)
            addAlias(email, BRAZE_ALIAS_APP)
        }
    }

    fun resetBrazeUser() {
        // Only the email attribute is cleared. Aliases added by identifyBrazeAlias are not touched
        // here.
        braze?.currentUser?.setEmail(null)
    }

    fun brazeTrialFlowError() {
        // Braze-only event. Amplitude and Firebase do not receive it.
        braze?.logCustomEvent("trial_flow_error")
    }

    fun brazeBeginTrialOrder(isESIM: Boolean) {
        // Braze-only event, carrying is_esim as a Boolean property.
        braze?.logCustomEvent("begin_trial_order", BrazeProperties().addProperty("is_esim", isESIM))
    }
}

/**
 * Braze alias label names for the app and marketing email identities.
 */
const val BRAZE_ALIAS_APP = "app_email"
const val BRAZE_ALIAS_MARKETING = "marketing_email"
