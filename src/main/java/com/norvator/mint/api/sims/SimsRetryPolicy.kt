package com.norvator.mint.api.sims

import com.norvator.mint.api.TokenRetryPolicy

/** Retry policy of the Sims API: a 401 raises SimsRetryException (see TokenRetryPolicy). */
class SimsRetryPolicy : TokenRetryPolicy() {

    companion object {
        private var instance: SimsRetryPolicy? = null

        fun getInstance(): SimsRetryPolicy {
            if (instance == null) {
                instance = SimsRetryPolicy()
            }
            return instance as SimsRetryPolicy
        }
    }

    override fun retryException(): Exception = SimsRetryException("Retry Attempted")
}
