/*
 * Exception carrying only a message, with no other fields.
 */
package com.norvator.mint.api.mint

class MintRetryException(message: String) : Exception(message)
