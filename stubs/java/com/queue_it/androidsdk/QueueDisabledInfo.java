// Stand-in for the Queue-it Android SDK (see QueueITEngine): the token given when the queue is switched off.
package com.queue_it.androidsdk;

public class QueueDisabledInfo {
    private final String queueItToken;

    public QueueDisabledInfo(String queueItToken) {
        this.queueItToken = queueItToken;
    }

    public String getQueueItToken() {
        return queueItToken;
    }
}
