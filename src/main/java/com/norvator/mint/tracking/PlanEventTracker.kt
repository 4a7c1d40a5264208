package com.norvator.mint.tracking

class PlanEventTracker: TrackingManager() {
    companion object {
        private var instance: PlanEventTracker? = null

        /**
         * The instance is created on the first call, and later calls return that same one.
         */
        fun getInstance(): PlanEventTracker {
            if (instance == null) {
                instance = PlanEventTracker()
            }
            return instance!!
        }
    }

    fun elementTappedEvent(elementText: String, parentContainerId: String, destinationScreenName: String, originScreenName: String) {
        // Keeps the text after the first '/', so "app:id/plan_card" gives "plan_card". With no
        // '/', the whole string is kept.
        val elementId = parentContainerId.substringAfter('/')
        val eventType = EventType.elementTapped
        val properties = hashMapOf(
            EventProperty.elementText to elementText,
            EventProperty.destination to destinationScreenName,
            EventProperty.origin to originScreenName,
            EventProperty.elementId to elementId
        )

        logEvent(GenericStringKeyValueEvent(eventType, properties))
    }

    /**
     * Logged as elementTapped with the fixed text "arrow", so arrow taps differ only by
     * elementText.
     */
    fun arrowTappedEvent(parentContainerId: String, destinationScreenName: String, originScreenName: String) {
        val elementId = parentContainerId.substringAfter('/')
        val eventType = EventType.elementTapped
        val properties = hashMapOf(
            EventProperty.elementText to "arrow",
            EventProperty.destination to destinationScreenName,
            EventProperty.origin to originScreenName,
            EventProperty.elementId to elementId
        )

        logEvent(GenericStringKeyValueEvent(eventType, properties))
    }

    fun toastViewedEvent(toastMessage: String, originScreenName: String) {
        val eventType = EventType.toastViewed
        val properties = hashMapOf(
            EventProperty.toastMessage to toastMessage,
            EventProperty.screenName to originScreenName
        )

        logEvent(GenericStringKeyValueEvent(eventType, properties))
    }

    /**
     * @param setting The value of type of Toggle switch
     * @param status The value of Toggle switch
     * @param screenName Name of the screen setting was applied
     */
    fun settingToggledEvent(setting: String, status: String, screenName: String) {
        val eventType = EventType.settingToggled
        val properties = hashMapOf(
            EventProperty.setting to setting,
            EventProperty.screenName to screenName,
            EventProperty.status to status
        )

        logEvent(GenericStringKeyValueEvent(eventType, properties))
    }

    /**
     * @param newPlanSelected Name of the plan that was changed to
     * @param previousPlanSelected Name of the plan that was changed from
     * @param planChangeTiming When the plan change goes into effect
     * @param originScreenName Name of the screen the change plan was applied from
     */
    fun planChangedEvent(newPlanSelected: String, previousPlanSelected: String, planChangeTiming: String, originScreenName: String) {
        // Note the parameter order: the new plan comes first in the signature, but each value goes
        // to its own key.
        val eventType = EventType.planChanged
        val properties = hashMapOf(
            EventProperty.previousPlan to previousPlanSelected,
            EventProperty.newPlan to newPlanSelected,
            EventProperty.planChangeTiming to planChangeTiming,
            EventProperty.screenName to originScreenName
        )

        logEvent(GenericStringKeyValueEvent(eventType, properties))
    }
}
