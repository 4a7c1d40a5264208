/*
 * Plain Exception subclass holding only the given message.
 */
package com.norvator.mint.api.sims

class SimsRetryException(message: String) : Exception(message)
