/*
 * Logs the login-help screens' events through TrackingManager's logEvent, one method for each
 * interaction. Each method builds a GenericStringKeyValueEvent from an EventType and a map of
 * EventProperty values and passes it to logEvent. A single lazily created instance is shared
 * through the companion object.
 */
package com.norvator.mint.tracking

/** Events of the login-help screens. */
class LoginEventTracker : TrackingManager() {
    companion object {
        /**
         * Without this rename the property getter would also compile to getInstance() and clash on
         * the JVM with the function below; lazy creates the instance on first access.
         */
        @get:JvmName("instance")
        val instance: LoginEventTracker by lazy { LoginEventTracker() }

        fun getInstance(): LoginEventTracker = instance
    }

    /** [parentContainerId] is a resource name; only the part after the first '/' is sent. */
    fun elementTappedEvent(elementText: String, parentContainerId: String, destinationScreenName: String, originScreenName: String) {
        // For example a parentContainerId of id/loginHelp sends elementId loginHelp; a string
        // without '/' is sent whole, since substringAfter then returns its input.
        logEvent(
            GenericStringKeyValueEvent(
                EventType.elementTapped,
                hashMapOf(
                    EventProperty.elementText to elementText,
                    EventProperty.destination to destinationScreenName,
                    EventProperty.origin to originScreenName,
                    EventProperty.elementId to parentContainerId.substringAfter('/')
                )
            )
        )
    }

    /**
     * Sends the fixed element text arrow, with the same container, destination and origin handling
     * as elementTappedEvent.
     */
    fun arrowTappedEvent(parentContainerId: String, destinationScreenName: String, originScreenName: String) =
        elementTappedEvent("arrow", parentContainerId, destinationScreenName, originScreenName)

    /** [inputType] is how the user identified the account (username, phone number...). */
    fun forgotPasswordResetInit(inputType: Enum<*>) {
        // Only the constant's name is sent under the type key, unchanged by snakeCase, so a
        // constant named EMAIL goes out as EMAIL.
        logEvent(
            GenericStringKeyValueEvent(
                EventType.forgotPasswordResetInit,
                hashMapOf(EventProperty.type to inputType.name)
            )
        )
    }

    /**
     * Logged as the generic error event, not a login-specific one, with the screen name and
     * message passed through as given.
     */
    fun invalidInputErrorEvent(screenName: String, errorMessage: String) {
        logEvent(
            GenericStringKeyValueEvent(
                EventType.error,
                hashMapOf(EventProperty.screenName to screenName, EventProperty.errorMessage to errorMessage)
            )
        )
    }
}
