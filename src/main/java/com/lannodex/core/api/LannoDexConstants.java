package com.lannodex.core.api;

public final class LannoDexConstants {
    /**
     * Base URLs of the configuration CDN, each ending in "/"; [2] is the default. The kit's own hosts are not in
     * this tree: these reserved ".invalid" names never resolve, so a caller sets the base URL through
     * LannoDexUserPreference.setConfigurationUrl.
     */
    public static final String[] CDN_LOCATIONS = {
            "https://cdn-eu.lannodex.invalid/",
            "https://cdn-in.lannodex.invalid/",
            "https://cdn.lannodex.invalid/"
    };

    private LannoDexConstants() {
    }
}
