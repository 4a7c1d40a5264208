/*
 * Wraps a plain lambda as a LiveData Observer whose equality and hash follow the wrapped function,
 * so two wrappers around the same lambda instance compare as equal.
 */
package com.norvator.mint.fragments.settings.replacesim

import androidx.lifecycle.Observer

class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        this.function(value)
    }

    override fun equals(other: Any?): Boolean {
        return when {
            other !is FunctionObserver<*> -> false
            this.function != other.function -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        return this.function.hashCode()
    }
}
