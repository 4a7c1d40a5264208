// Stand-in for LexisNexis ThreatMetrix (a licensed SDK that no public registry serves): the outcome of a profiling run.
package com.lexisnexisrisk.threatmetrix;

public enum TMXStatusCode {
    TMX_OK,
    TMX_Canceled
}
