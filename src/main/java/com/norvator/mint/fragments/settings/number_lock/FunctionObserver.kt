/*
 * Adapts a Kotlin (T) -> Unit function into a LiveData Observer, passing each onChanged value
 * straight to it and taking its identity from the wrapped function.
 */
package com.norvator.mint.fragments.settings.number_lock

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(private val function: (T) -> Unit) :
    Observer<T>, FunctionAdapter {
    override fun onChanged(t: T) {
        function(t)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Any two Observer/FunctionAdapter wrappers around the same function instance compare equal
     * and share a hash code.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    override fun hashCode():
            Int = functionDelegate.hashCode()
}
