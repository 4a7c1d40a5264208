/*
 * Holds the result of WidgetService.getWidgetHash, parsed from fetched or cached JSON.
 */
package com.lannodex.core.ui.uikit.widget;

public class KBMWidgetHash {

    private boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }

}
