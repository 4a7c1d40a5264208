/*
 * Builds a map of tracing headers and a User-Agent from two fixed prefixes that init fills once.
 * Each getTracer call copies the prefixes and appends a fresh random UUID. One call therefore
 * gives identical pid, sid and tid values, while separate calls give different ones.
 */
package com.norvator.mint.api.mint

import java.util.UUID

class MintTracer {
    private val tracerPrefix = StringBuilder()
    private val userAgentPrefix = StringBuilder()

    init{
        tracerPrefix
            .append("MintMobile")
            .append("-Android-")
            .append("2.3.36")
            .append("/")

        userAgentPrefix
            .append("MintMobile")
            .append(" | ")
            .append("2.3.36")
            .append(" (")
            .append(390)
            .append(")")
            .append(" | ")
            .append("arm64")
            .append(" | ")
    }

    fun getTracer(): HashMap<String, String> {
        // Working on copies leaves the shared prefixes unchanged, so repeated calls do not pile up
        // UUIDs.
        val tracPrefixStr = StringBuilder(tracerPrefix.toString())
        val userAgPrefixStr = StringBuilder(userAgentPrefix.toString())

        val traceIdMap = HashMap<String, String>()
        val uuid = UUID.randomUUID()

        tracPrefixStr.append(uuid)
        userAgPrefixStr.append(uuid).append(" | Android")

        traceIdMap["kaena-pid"] = tracPrefixStr.toString()
        traceIdMap["kaena-sid"] = tracPrefixStr.toString()
        traceIdMap["kaena-tid"] = tracPrefixStr.toString()
        traceIdMap["kaena-channel"] = KAENA_CHANNEL
        traceIdMap["User-Agent"] = userAgPrefixStr.toString()
        return traceIdMap
    }

    companion object {
        private var instance: MintTracer? = null
        /**
         * Creates the instance on the first call and returns that same instance afterwards.
         */
        fun getInstance(): MintTracer {
            if(this.instance == null) {
                this.instance	= MintTracer()
            }
            return instance as MintTracer
        }
    }
}

const val KAENA_CHANNEL = "YOUR_KAENA_CHANNEL"
