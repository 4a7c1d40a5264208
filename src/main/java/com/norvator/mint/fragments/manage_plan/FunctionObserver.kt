/*
 * Wraps a Kotlin function as a LiveData Observer that passes each value to it; equality and hash
 * come from the wrapped function, so two wrappers of one function compare equal.
 */
package com.norvator.mint.fragments.manage_plan

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(private val function: (T?) -> Unit) : Observer<T>, FunctionAdapter {

  override fun onChanged(t: T) {
    function.invoke(t)
  }

  override fun getFunctionDelegate(): Function<*> {
    return function
  }

  override fun equals(other: Any?): Boolean {
    return other is Observer<*> && other is FunctionAdapter && (getFunctionDelegate() == other.getFunctionDelegate())
  }

  override fun hashCode(): Int {
    return getFunctionDelegate().hashCode()
  }
}
