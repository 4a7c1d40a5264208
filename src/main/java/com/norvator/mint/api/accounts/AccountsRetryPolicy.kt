/*
 * Gives the accounts client one shared 401 policy whose retry error is caused by
 * AccountsRetryException, the type AccountsApiClient checks for before refreshing the token.
 */
package com.norvator.mint.api.accounts

import com.norvator.mint.api.TokenRetryPolicy

/** Retry policy of the Accounts API: a 401 raises AccountsRetryException (see TokenRetryPolicy). */
class AccountsRetryPolicy : TokenRetryPolicy() {

    companion object {
        private var instance: AccountsRetryPolicy? = null

        fun getInstance(): AccountsRetryPolicy {
            if (instance == null) {
                instance = AccountsRetryPolicy()
            }
            return instance as AccountsRetryPolicy
        }
    }

    override fun retryException(): Exception = AccountsRetryException("Retry Attempted")
}
