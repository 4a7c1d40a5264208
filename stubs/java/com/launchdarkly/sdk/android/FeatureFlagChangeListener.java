// Stands in for the LaunchDarkly Android SDK's flag listener (com.launchdarkly:launchdarkly-android-client-sdk
// is not served).
package com.launchdarkly.sdk.android;

public interface FeatureFlagChangeListener {
    void onFeatureFlagChange(String flagKey);
}
