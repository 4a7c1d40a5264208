// Stand-in for the Queue-it Android SDK (com.queue-it.androidsdk, not served by Maven Central): the virtual waiting
// room. No waiting room service exists here, so running the engine lets the user through at once: the listener gets
// onQueuePassed with a fresh queue token.
package com.queue_it.androidsdk;

import android.app.Activity;

import java.util.UUID;

public class QueueITEngine {
    private final QueueListener listener;

    public QueueITEngine(QueueListener listener) {
        this.listener = listener;
    }

    public void run(Activity activity) throws QueueITException {
        if (activity == null || activity.isFinishing()) throw new QueueITException("No activity to show the queue in");
        listener.onQueuePassed(new QueuePassedInfo(UUID.randomUUID().toString()));
    }
}
