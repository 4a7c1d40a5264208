/*
 * Sealed outcome of an async bridge call, holding either a Success data string or an Error string.
 */
package com.amplitude.android.engagement.bridge

sealed class AsyncNativeBridgeResult {
  data class Success(val data: String) : AsyncNativeBridgeResult()

  data class Error(val error: String) : AsyncNativeBridgeResult()
}
