/*
 * Offsets the layout, starts its restore animation, then drags it with a down and a move event and
 * advances the main looper by a second. The view must still report DRAGGING, so the restore
 * animation ending may not reset the state of a drag begun while it ran.
 */
package com.solrotix.widgets

import android.app.Activity
import android.os.Looper
import android.view.MotionEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SwipeToDismissFrameLayoutTest {

    @Test
    fun aDragStartedWhileTheRestoreAnimatesStaysADragAfterTheAnimationTime() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = SwipeToDismissFrameLayout(activity)
        activity.setContentView(view)
        shadowOf(Looper.getMainLooper()).idle()
        // The 100 px offset gives the restore animation a distance to run.
        view.offsetLeftAndRight(100)
        view.animateRestore()

        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100f, 100f, 0))
        // A 200 px horizontal move from the down point.
        view.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 300f, 100f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertEquals(SwipeToDismissFrameLayout.State.DRAGGING, view.state)
    }
}
