// Stand-in for LexisNexis ThreatMetrix (a licensed SDK that no public registry serves): device profiling for fraud
// checks. Each profile run gets a new session id (which the app sends with its orders); the run completes on a worker
// thread, as the SDK's does, unless it is cancelled first. No device data leaves the app.
package com.lexisnexisrisk.threatmetrix;

import java.util.UUID;

public final class TMXProfiling {
    private static final TMXProfiling INSTANCE = new TMXProfiling();

    private TMXProfiling() {
    }

    public static TMXProfiling getInstance() {
        return INSTANCE;
    }

    public TMXProfilingHandle profile(TMXEndNotifier notifier) {
        TMXProfilingHandle handle = new TMXProfilingHandle(UUID.randomUUID().toString().replace("-", ""));
        Thread run = new Thread(() -> {
            if (!handle.isCancelled()) notifier.complete(new TMXProfilingHandle.Result(handle.sessionID(), TMXStatusCode.TMX_OK));
        }, "tmx-profiling");
        run.setDaemon(true);
        run.start();
        return handle;
    }
}
