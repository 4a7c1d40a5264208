package com.norvator.mint.viewmodels.activation

/**
 * Outcome of the LexisNexis check on an activation or purchase: REJECT when the server refused the
 * session (status 403), NO_ERROR otherwise.
 */
enum class LnErrorStatus {
    NO_ERROR,
    REJECT
}
