/*
 * Drives three float animatables (scale, X offset and Y offset) toward their targets, depending on
 * whether the current SelectorEvent is UpClick or CloseClick. Each animation is launched in its
 * own coroutine inside the caller's scope, so all three run at the same time. On close, onFinished
 * runs only after the Y offset reaches zero. animate is an extension on CoroutineScope, so it must
 * be called from inside a scope, and cancelling that scope stops every animation it started.
 */
package com.solrotix.image.selector.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.g0
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CropperAnimationLauncher(
    private val state: SelectorEvent,
    private val scaleAnimatable: Animatable<Float, AnimationVector1D>,
    private val scaleTarget: Float,
    private val offsetXAnimatable: Animatable<Float, AnimationVector1D>,
    private val offsetXTarget: Float,
    private val offsetYAnimatable: Animatable<Float, AnimationVector1D>,
    private val offsetYTarget: Float,
    private val onFinished: () -> Unit
) {

    // Runs the enter or exit animations in parallel, one coroutine per animatable.
    fun CoroutineScope.animate() {
        // Any other event launches nothing, so the animatables keep their current values.
        when (state) {
            is SelectorEvent.UpClick -> {
                // A spring with stiffness 200 has no fixed duration, so scale can settle before or
                // after the 500 ms tweens.
                launch { springAnimateToValue(scaleAnimatable, scaleTarget) }
                launch { tweenAnimateToValue(offsetXAnimatable, offsetXTarget) }
                // On open, the Y offset always ends at 1, no matter what offsetYTarget is.
                launch { tweenAnimateToFull(offsetYAnimatable) }
            }

            is SelectorEvent.CloseClick -> {
                launch { tweenAnimateToZero(scaleAnimatable) }
                launch { tweenAnimateToTarget(offsetXAnimatable, offsetYTarget) }
                // Only the Y offset animation gates onFinished, and its 500 ms tween matches the
                // other two close tweens.
                launch { tweenAnimateToZeroThen(offsetYAnimatable, onFinished) }
            }

            else -> {}
        }
    }

    private suspend fun springAnimateToValue(animatable: Animatable<Float, AnimationVector1D>, value: Float) {
        animatable.animateTo(value, spring(stiffness = 200f))
    }

    /**
     * Every tween here uses 500 ms and the same easing, so the offsets move in step.
     */
    private suspend fun tweenAnimateToValue(animatable: Animatable<Float, AnimationVector1D>, value: Float) {
        animatable.animateTo(value, tween(durationMillis = 500, easing = g0.a))
    }

    private suspend fun tweenAnimateToFull(animatable: Animatable<Float, AnimationVector1D>) {
        animatable.animateTo(1f, tween(durationMillis = 500, easing = g0.a))
    }

    private suspend fun tweenAnimateToZero(animatable: Animatable<Float, AnimationVector1D>) {
        animatable.animateTo(0f, tween(durationMillis = 500, easing = g0.a))
    }

    private suspend fun tweenAnimateToTarget(animatable: Animatable<Float, AnimationVector1D>, value: Float) {
        animatable.animateTo(value, tween(durationMillis = 500, easing = g0.a))
    }

    // Invokes the callback once the animation to zero has completed.
    private suspend fun tweenAnimateToZeroThen(animatable: Animatable<Float, AnimationVector1D>, action: () -> Unit) {
        // If another animateTo or a cancellation interrupts this animation, animateTo throws, the
        // next line is never reached, and onFinished is not called.
        animatable.animateTo(0f, tween(durationMillis = 500, easing = g0.a))
        action()
    }

}
