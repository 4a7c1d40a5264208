// Stand-in for LexisNexis ThreatMetrix (a licensed SDK that no public registry serves): device profiling. See
// TMXProfiling.
package com.lexisnexisrisk.threatmetrix;

public interface TMXEndNotifier {
    void complete(TMXProfilingHandle.Result result);
}
