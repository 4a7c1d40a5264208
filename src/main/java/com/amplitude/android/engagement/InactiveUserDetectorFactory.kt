/*
 * A factory object that builds a new InactiveUserDetector on every invocation, so its callers
 * never get a shared instance from it.
 */
package com.amplitude.android.engagement

import com.amplitude.android.engagement.plugin.InactiveUserDetector

internal object InactiveUserDetectorFactory : () -> InactiveUserDetector {
    override fun invoke(): InactiveUserDetector {
        return InactiveUserDetector()
    }
}
