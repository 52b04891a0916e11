/*
 * Checks that hiding with ControlsSlideAnimation sets its view to GONE once the slide finishes.
 */
package com.solrotix.framework.media.player.bamplayer.animations

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ControlsSlideAnimationTest {

    @Test
    fun hidingASlidingControlLeavesItGoneOnceTheSlideEnds() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val control = View(activity)
        // FrameLayout.LayoutParams carry the top margin that the slide animates.
        activity.setContentView(FrameLayout(activity).apply {
            addView(control, FrameLayout.LayoutParams(100, 100))
        })
        val animation = ControlsSlideAnimation(control, 0, 100, ControlsAnimation.AnimatableMargin.TOP_MARGIN, 300L)

        animation.hide()
        // Advancing the main looper's clock by 1000 ms, well past the 300 ms duration given above,
        // runs the slide to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))

        assertEquals(View.GONE, control.visibility)
    }
}
