/*
 * Routes tap and pinch gestures to PlayerTouchedDelegate through a state object that each gesture
 * replaces with the state it returns. NORMAL toggles controls on a single tap and jumps on a
 * double tap, moving to MULTI. In MULTI, single taps keep jumping until JUMP_STATE_TIMEOUT passes
 * after lastJumpTime. SCALE ignores taps during a pinch, and AD, which only onPlayAd enters and
 * only onAdsComplete leaves, turns every tap into a control toggle.
 */
package com.fentatia.player.delegates.touch

import android.view.MotionEvent
import com.fentatia.player.SystemTimeProvider

internal class PlayerTouchStateMachine(
    private val delegate: PlayerTouchedDelegate,
    private val timeProvider: SystemTimeProvider = SystemTimeProvider()
) {
    /**
     * Written only when a jump is handled; MULTI compares it against the current time to decide
     * whether a tap still continues the jump run.
     */
    var lastJumpTime: Long = 0

    interface TapState {
        fun onSingleTap(event: MotionEvent): TapState
        fun onDoubleTap(event: MotionEvent): TapState
        fun onScaleBegin(): TapState
        fun onScaleEnd(): TapState
    }

    @JvmField
    val MULTI: TapState = object : TapState {
        override fun onSingleTap(event: MotionEvent): TapState {
            // A tap within the timeout jumps again and refreshes lastJumpTime, so quick repeated
            // taps keep seeking; after the timeout it toggles controls and drops back to NORMAL.
            return if (isJumpStateExpired) {
                delegate.handleToggleControls()
                NORMAL
            } else {
                delegate.handleJump(event)
                lastJumpTime = timeProvider.time
                MULTI
            }
        }

        override fun onDoubleTap(event: MotionEvent): TapState {
            if (!isJumpStateExpired) {
                delegate.handleJump(event)
            }
            delegate.handleJump(event)
            lastJumpTime = timeProvider.time
            return MULTI
        }

        override fun onScaleBegin(): TapState = SCALE

        override fun onScaleEnd(): TapState = NORMAL

        // Example with timeout 1000: after a jump at 400, a tap at 1500 is expired (1100 > 1000),
        // while one at 1400 is not.
        private val isJumpStateExpired
            get() = timeProvider.time - lastJumpTime > JUMP_STATE_TIMEOUT
    }

    @JvmField
    val NORMAL: TapState = object : TapState {
        override fun onSingleTap(event: MotionEvent): TapState {
            delegate.handleToggleControls()
            return NORMAL
        }

        override fun onDoubleTap(event: MotionEvent): TapState {
            delegate.handleJump(event)
            lastJumpTime = timeProvider.time
            return MULTI
        }

        override fun onScaleBegin(): TapState = SCALE

        override fun onScaleEnd(): TapState = NORMAL
    }

    /**
     * Taps during a pinch are dropped and return to NORMAL without calling the delegate.
     */
    val SCALE: TapState = object : TapState {
        override fun onSingleTap(event: MotionEvent): TapState = NORMAL

        override fun onDoubleTap(event: MotionEvent): TapState = NORMAL

        override fun onScaleBegin(): TapState = SCALE

        override fun onScaleEnd(): TapState = NORMAL
    }

    @JvmField
    val AD: TapState = object : TapState {
        override fun onSingleTap(event: MotionEvent): TapState {
            delegate.handleToggleControls()
            return AD
        }

        override fun onDoubleTap(event: MotionEvent): TapState = onSingleTap(event)

        override fun onScaleBegin(): TapState = AD

        override fun onScaleEnd(): TapState = AD
    }

    var tapState: TapState = NORMAL

    fun onAdsComplete() {
        tapState = NORMAL
    }

    fun onPlayAd() {
        tapState = AD
    }

    fun onScaleBegin() {
        tapState = tapState.onScaleBegin()
    }

    fun onScaleEnd() {
        tapState = tapState.onScaleEnd()
    }

    fun onDoubleTap(event: MotionEvent) {
        tapState = tapState.onDoubleTap(event)
    }

    fun onSingleTap(event: MotionEvent) {
        tapState = tapState.onSingleTap(event)
    }

    companion object {
        private const val JUMP_STATE_TIMEOUT = 1000
    }
}
