package com.amplitude.android.engagement.ui

/**
 * Controller for carousel navigation
 * Allows external control of carousel step navigation
 */
internal class CarouselNavigationController {
    private var navigateHandler: ((Int) -> Unit)? = null

    /**
     * Register the navigation handler
     */
    fun setNavigateHandler(handler: (Int) -> Unit) {
        navigateHandler = handler
    }

    /**
     * Navigate to a specific carousel step
     */
    fun navigateToStep(stepIndex: Int) {
        // Does nothing until a handler is registered; each registration replaces the previous
        // handler.
        navigateHandler?.invoke(stepIndex)
    }
}
