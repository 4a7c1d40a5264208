/*
 * A callable that returns a string naming the set-router call, embedding the router function's
 * string form.
 */
package com.amplitude.android.engagement

public class SetRouterMessage<T : Any>(private val router: (T) -> Unit) : () -> String {
    override fun invoke(): String = "AmplitudeEngagement.sdk#setRouter(router=$router)"
}
