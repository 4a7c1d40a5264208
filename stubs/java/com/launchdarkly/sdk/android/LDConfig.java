// Stands in for the LaunchDarkly Android SDK's configuration (the SDK is not served): the mobile key only.
package com.launchdarkly.sdk.android;

public final class LDConfig {
    private final String mobileKey;

    private LDConfig(String mobileKey) {
        this.mobileKey = mobileKey;
    }

    public String getMobileKey() {
        return mobileKey;
    }

    public static final class Builder {
        public enum AutoEnvAttributes { Enabled, Disabled }

        private String mobileKey;

        /**
         * The argument is ignored here; in the SDK, Enabled adds device and application attributes
         * to contexts.
         */
        public Builder(AutoEnvAttributes autoEnvAttributes) {
        }

        public Builder mobileKey(String mobileKey) {
            this.mobileKey = mobileKey;
            return this;
        }

        public LDConfig build() {
            if (mobileKey == null || mobileKey.isEmpty()) {
                throw new IllegalStateException("a mobile key is required");
            }
            return new LDConfig(mobileKey);
        }
    }
}
