package com.fentatia.player.delegates.touch

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.MotionEvent
import android.view.VelocityTracker
import com.fentatia.player.PlayerEvents
import com.fentatia.player.util.ScrollDirection
import com.fentatia.player.util.ScrollEvent

/**
 * Turns horizontal drags that begin inside hitArea into ScrollEvents on events.clicks(), with a
 * final event when the finger lifts.
 */
internal class HorizontalScrollDetector(
    private val events: PlayerEvents,
    private val hitArea: Rect
) {
    var velocityTrackerInstance: VelocityTracker? = null
    var priorScrollEvent: ScrollEvent? = null
    var previousScrollXEnd = 0
    var startedInActiveRect = false
    var isScrolling = false

    /**
     * Determines if the scroll is predominantly in the horizontal direction
     */
    private fun isXScroll(distanceX: Float, distanceY: Float):Boolean  {
        // A purely diagonal move, with equal X and Y, is not counted as horizontal.
        return (Math.abs(distanceX) > Math.abs(distanceY))
    }

    /**
     * The "Recycle" lint warning is suppressed; the instance is recycled in [onLifecycleStop].
     */
    @SuppressLint("Recycle")
    fun onLifecycleStart() {
        velocityTrackerInstance = VelocityTracker.obtain()
    }

    fun performOnTouchUpOrDown(
        motionEvent: MotionEvent
    ) {
        // Before onLifecycleStart or after onLifecycleStop there is no tracker, so touches are
        // ignored.
        val velocityTracker = velocityTrackerInstance ?: return
        // this is a weird bit to reset the velocity tracker when the user releases from scroll
        // if they haven't started scrolling we don't reset
        if (motionEvent.action == MotionEvent.ACTION_UP && isScrolling) {
            val previousEvent = priorScrollEvent
            // A drag that began outside hitArea produces no final event, but the state is still
            // reset below.
            if (previousEvent != null && startedInActiveRect) {
                priorScrollEvent?.let {
                    // Resends the last scroll values with the final flag set to true, so listeners
                    // see where the drag ended.
                    ScrollEvent(
                        it.scrollXDirection,
                        it.scrollCumulativeX,
                        it.scrollDeltaX,
                        it.scrollVelocity,
                        true
                    ).also { scrollEvent ->
                        events.clicks().scrollXEvent(scrollEvent)
                    }
                }
                //now clear the memory and velocity history
                velocityTracker.clear()
            }
            priorScrollEvent = null
            isScrolling = false
            startedInActiveRect = false
        } else if (motionEvent.action == MotionEvent.ACTION_DOWN) {
            // Only the touch-down position decides whether the whole gesture counts, so a drag may
            // leave hitArea after it starts.
            startedInActiveRect = hitArea.contains(motionEvent.x.toInt(), motionEvent.y.toInt())
            velocityTracker.addMovement(motionEvent)
        }
    }

    fun onLifecycleStop() {
        velocityTrackerInstance?.recycle()
        velocityTrackerInstance = null
    }

    fun handleHorizontalScrollInputs(e1: MotionEvent, e2: MotionEvent, distanceX: Float): Boolean {
        val velocityTracker = velocityTrackerInstance ?: return false
        val absScrollX = e2.x - e1.x
        // Direction uses the total offset from the first touch, not the latest step, so a brief
        // vertical wobble does not stop a mostly horizontal drag.
        return if (isXScroll(absScrollX, e2.y - e1.y) && startedInActiveRect) {
            isScrolling = true
            // we are evaluating only x in the math below, y is not as important
            var direction = ScrollDirection.NONE
            // distanceX is the previous minus the current position, so a positive value means the
            // finger moved left.
            if (distanceX > 0) {
                direction = ScrollDirection.LEFT
            } else if (distanceX < 0) {
                direction = ScrollDirection.RIGHT
            }
            //add this event to the velocity tracker
            velocityTracker.addMovement(e2)
            // set the velocity tracker to use pixel per second units and compute the velocity
            // max is 10k pixels per second
            velocityTracker.computeCurrentVelocity(1000, 10000f)
            // grab our current horizontal velocity
            val scrollXVelocity = velocityTracker.xVelocity

            val scrollCumulativeX = absScrollX.toInt()
            // Negated to match screen direction: distanceX 12.7 gives a delta of -12.
            val scrollDeltaX = -distanceX.toInt()
            val scrollEvent = ScrollEvent(
                direction,
                scrollCumulativeX,
                scrollDeltaX,
                scrollXVelocity,
                false
            )
            // Kept so that ACTION_UP can resend it as the final event.
            priorScrollEvent = scrollEvent
            events.clicks().scrollXEvent(scrollEvent)
            previousScrollXEnd = e2.x.toInt()
            true
        } else {
            false
        }
    }
}
