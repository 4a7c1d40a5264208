@file:JvmName("MintTracerKt")

package com.norvator.mint.api.mint

/**
 * Sent as the kaena-channel header on every getTracer call.
 */
const val KAENA_CHANNEL = "YOUR_KAENA_CHANNEL"
