package com.amplitude.android.engagement.ui.formfactors

/**
 * Runs text animations one at a time; animations started while another is running
 * are queued and started when the running one finishes.
 */
class AnimationCoordinator {
    companion object {
        val shared = AnimationCoordinator()
    }

    private var running = false
    private val pending = mutableListOf<suspend () -> Unit>()

    suspend fun startAnimation(animation: suspend () -> Unit) {
        if (running) {
            pending.add(animation)
        } else {
            running = true
            animation()
        }
    }

    /**
     * Every started animation must reach this, or running stays true and queued animations never
     * start; the queue drains in order.
     */
    suspend fun finishAnimation() {
        running = false
        if (pending.isNotEmpty()) {
            val next = pending.removeAt(0)
            startAnimation(next)
        }
    }

    fun clearAnimations() {
        pending.clear()
        running = false
    }
}
