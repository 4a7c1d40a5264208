/*
 * Maps each TextAnimationType to a new TextAnimation instance; TYPEWRITER uses its default 80 ms
 * interval and NONE gets NoAnimation.
 */
package com.amplitude.android.engagement.ui.formfactors

/**
 * Factory for creating text animations.
 */
object TextAnimationFactory {
    fun createAnimation(type: TextAnimationType): TextAnimation {
        return when (type) {
            TextAnimationType.TYPEWRITER -> TypewriterAnimation()
            TextAnimationType.NONE -> NoAnimation()
        }
    }
}
