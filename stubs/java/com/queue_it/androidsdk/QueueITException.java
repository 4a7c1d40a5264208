// Stand-in for the Queue-it Android SDK (see QueueITEngine): the engine could not start.
package com.queue_it.androidsdk;

public class QueueITException extends Exception {
    public QueueITException(String message) {
        super(message);
    }
}
