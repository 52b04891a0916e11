/*
 * The fixed set of animation events that AnimatedImageView emits.
 */
package com.evtetec.ui.widgets.animation

sealed class AnimationEvent {
    object AnimationStarted : AnimationEvent()
    object AnimationComplete : AnimationEvent()
    object AnimationLooping : AnimationEvent()
}
