// Stand-in for the Queue-it Android SDK's listener (see QueueITEngine): the callbacks the engine reports to.
package com.queue_it.androidsdk;

public abstract class QueueListener {
    public void onSessionRestart(QueueITEngine queueITEngine) {}

    public void onQueueViewWillOpen() {}

    public abstract void onQueuePassed(QueuePassedInfo queuePassedInfo);

    public void onQueueItUnavailable() {}

    public void onError(Error error, String errorMessage) {}

    public void onWebViewClosed() {}

    public void onQueueDisabled(QueueDisabledInfo queueDisabledInfo) {}
}
