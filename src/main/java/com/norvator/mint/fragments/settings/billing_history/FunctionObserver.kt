/*
 * Wraps a Kotlin lambda as a LiveData Observer, with equality and hashing taken from the wrapped
 * lambda through FunctionAdapter.
 */
package com.norvator.mint.fragments.settings.billing_history

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>,
    FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Two wrappers around the same lambda object compare equal, consistent with hashCode
        // below.
        return if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else {
            false
        }
    }

    override fun onChanged(t: T) {
        function.invoke(t)
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
