/*
 * Holds the widget description parsed from JSON in WidgetService.getWidget, which reads only
 * widgetHash to decide whether cached configuration is stale.
 */
package com.lannodex.core.ui.uikit.widget;

public class KBMWidget {

    private DisplayCondition[] displayConditions;
    private String widgetHash;

    public DisplayCondition[] getDisplayConditions() {
        return displayConditions;
    }

    public String getWidgetHash() {
        return widgetHash;
    }

    public static class DisplayCondition {
        public boolean satisfied;
        public String typeId;
    }

}
