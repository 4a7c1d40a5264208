// Stand-in for LexisNexis ThreatMetrix (a licensed SDK that no public registry serves): the handle of one profiling
// run and its result. See TMXProfiling.
package com.lexisnexisrisk.threatmetrix;

public final class TMXProfilingHandle {
    private volatile boolean cancelled;
    private final String sessionID;

    TMXProfilingHandle(String sessionID) {
        this.sessionID = sessionID;
    }

    /** Stops the run: its notifier is not called any more. */
    public void cancel() {
        cancelled = true;
    }

    boolean isCancelled() {
        return cancelled;
    }

    String sessionID() {
        return sessionID;
    }

    public static final class Result {
        private final String sessionID;
        private final TMXStatusCode status;

        Result(String sessionID, TMXStatusCode status) {
            this.sessionID = sessionID;
            this.status = status;
        }

        public String getSessionID() {
            return sessionID;
        }

        public TMXStatusCode getStatus() {
            return status;
        }
    }
}
