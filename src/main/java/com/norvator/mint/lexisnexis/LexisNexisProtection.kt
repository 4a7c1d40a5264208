/*
 * Runs ThreatMetrix device profiling through one shared handle and hands the finished session ID
 * to the caller's callback. profileUser starts a profile and stores its handle, and
 * clearAndGetNewProfile cancels any stored one first.
 */
package com.norvator.mint.lexisnexis

import com.lexisnexisrisk.threatmetrix.TMXEndNotifier
import com.lexisnexisrisk.threatmetrix.TMXProfiling
import com.lexisnexisrisk.threatmetrix.TMXProfilingHandle

object LexisNexisProtection {
    private var profilingHandle: TMXProfilingHandle? = null

    private class CompletionNotifier(
        private val completion: (Boolean, String) -> Unit
    ) : TMXEndNotifier {
        override fun complete(result: TMXProfilingHandle.Result) {
            // Reports true with the session ID for every result it receives.
            completion(true, result.sessionID)
        }
    }

    fun clearAndGetNewProfile(completion: (Boolean, String) -> Unit) {
        profilingHandle?.cancel()
        profileUser(completion)
    }

    fun profileUser(completion: (Boolean, String) -> Unit) {
        profilingHandle = TMXProfiling.getInstance().profile(CompletionNotifier(completion))
    }
}
