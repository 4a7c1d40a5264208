package com.norvator.mint.fragments.mhi.adminpass

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * Uses the same lambda-backed Observer as on the loading screen, here for the Wi-Fi instructions.
 * Equality and hash follow the wrapped function, so two wrappers around one function instance
 * compare as equal.
 */
class MhiManualConnectionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(it: T) {
        function(it);
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*>) return false
        if(other !is FunctionAdapter) return false
        return function == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
