/*
 * Checks that CaptionsDelegate, observing under a resumed lifecycle, passes cues to the player
 * view's subtitle view once closed captions are turned on. A SubtitleView subclass records the
 * last cue list it is given. A dynamic proxy implements PlayerView and answers only subtitleView.
 * Events are pushed through PlayerEvents, and the main looper is then run before checking.
 */
package com.fentatia.player.delegates

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.media3.common.text.Cue
import androidx.media3.ui.SubtitleView
import com.fentatia.player.PlayerEvents
import com.fentatia.player.PlayerView
import com.fentatia.player.config.PlayerViewParameters
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CaptionsDelegateTest {

    private class RecordingSubtitleView : SubtitleView(RuntimeEnvironment.getApplication()) {
        var shown: List<Cue>? = null
        override fun setCues(cues: List<Cue>?) {
            shown = cues
            super.setCues(cues)
        }
    }

    @Test
    fun cuesOfTheEnabledCaptionsAreShownOnTheSubtitleView() {
        val events = PlayerEvents()
        val subtitleView = RecordingSubtitleView()
        // Every PlayerView method other than subtitleView returns null from this proxy.
        val playerView = Proxy.newProxyInstance(
            PlayerView::class.java.classLoader, arrayOf(PlayerView::class.java)
        ) { _, method, _ -> if (method.name == "subtitleView") subtitleView else null } as PlayerView
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override val lifecycle: Lifecycle get() = registry
        }
        // The lifecycle is RESUMED before observe is called, so the delegate starts observing an
        // active owner.
        owner.registry.currentState = Lifecycle.State.RESUMED
        CaptionsDelegate(events).observe(owner, playerView, PlayerViewParameters())

        val cue = Cue.Builder().setText("Hello").build()
        // Captions are switched on before the cues arrive.
        events.closedCaptionsChanged(true)
        events.cues(listOf(cue))
        // Runs the main looper's pending tasks, so work posted by the delegate reaches the
        // subtitle view before the assertion.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("Hello"), subtitleView.shown?.map { it.text.toString() })
    }
}
