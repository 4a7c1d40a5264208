// Stand-in for the Queue-it Android SDK (see QueueITEngine): the kinds of error a listener is told of.
package com.queue_it.androidsdk;

public enum Error {
    INVALID_REQUEST,
    INVALID_RESPONSE,
    REQUEST_ALREADY_IN_PROGRESS
}
