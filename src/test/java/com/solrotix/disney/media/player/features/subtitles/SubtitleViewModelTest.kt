/*
 * Builds the subtitle view model with flows the test controls: a state flow of playback states and
 * a shared flow of break events. A collector on an unconfined scope appends the model's effects to
 * a synchronized list. A helper turns system captioning on through Robolectric's captioning
 * shadow, creates the model and waits. It then switches to Playing and runs the main looper until
 * an effect arrives and the state shows captions enabled. The tests check that a later pause adds
 * no effect, and that a break end adds a second ClosedCaptioning START while captions stay on. The
 * collecting scope is cancelled after each test.
 */
package com.solrotix.disney.media.player.features.subtitles

import android.os.Looper
import android.view.accessibility.CaptioningManager
import androidx.lifecycle.SavedStateHandle
import com.evtetec.dmp.BreakContentSubtype
import com.evtetec.dmp.BreakInfo
import com.evtetec.dmp.BreakType
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.PlaybackSessionState
import com.evtetec.dmp.PodPosition
import com.solrotix.disney.media.player.analytics.actions.ActionHandler
import com.solrotix.disney.media.player.analytics.actions.AnalyticsAction
import com.solrotix.disney.media.player.analytics.actions.PlaybackPhase
import com.solrotix.media.init.CaptionPreferences
import com.solrotix.media.init.PlaybackSessionControl
import com.solrotix.mvi.MviEffect
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** How the player's session states and ad breaks set captions for a session. */
@RunWith(RobolectricTestRunner::class)
class SubtitleViewModelTest {
    private val application = RuntimeEnvironment.getApplication()
    private val captioningManager = application.getSystemService(CaptioningManager::class.java)
    private val playbackState = MutableStateFlow(PlaybackSessionState.Created)
    /**
     * Synchronized because the collector appends while the test thread reads the list in its wait
     * conditions and assertions.
     */
    private val effects: MutableList<MviEffect> = Collections.synchronizedList(mutableListOf())
    /**
     * One slot of extra buffer lets tryEmit hand over the break event without suspending, even if
     * the collector is not ready for it.
     */
    private val breaks = MutableSharedFlow<PlaybackSessionEvent?>(extraBufferCapacity = 1)
    private val effectScope = CoroutineScope(Dispatchers.Unconfined)

    @After
    fun stopCollecting() = effectScope.cancel()

    /**
     * The effect collector is launched as soon as the model is built, so no effect emitted during
     * setup is missed.
     */
    private fun viewModel() = SubtitleViewModel(
        SubtitleViewState(),
        MutableSharedFlow<PlaybackSessionEvent.CueEvent?>(),
        breaks,
        MutableStateFlow<PlaybackSessionControl?>(null),
        SavedStateHandle(),
        captioningManager,
        CaptionPreferences(application),
        object : ActionHandler {
            override fun handle(action: AnalyticsAction) = Unit
        },
        playbackState,
    ).also { vm -> effectScope.launch { vm.mvi.getEvents().collect { effects += it } } }

    /** Runs the main looper for about [millis] ms, or until [done] holds. */
    private fun runLooper(millis: Int, done: () -> Boolean = { false }) {
        // 300 ms gives 30 rounds of idling and a 10 ms sleep; done is checked after each idle, so
        // a wait can end early.
        repeat(millis / 10) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    /** Turns system captioning on, then plays a new session until its captions show. */
    private fun playWithSystemCaptioningOn(): SubtitleViewModel {
        // Must be set before the model is built, so the model sees system captioning already on.
        shadowOf(captioningManager).setEnabled(true)
        val vm = viewModel()
        // Gives the model time to set itself up while the state is still Created.
        runLooper(300)
        playbackState.value = PlaybackSessionState.Playing
        // Waits up to 3000 ms, stopping once an effect has arrived and the state shows captions
        // enabled.
        runLooper(3000) { effects.isNotEmpty() && vm.mvi.getState().value.enabled }
        return vm
    }

    @Test
    fun firstPlaybackOfASessionTurnsCaptionsOnOnceWhenSystemCaptioningIsOn() {
        val vm = playWithSystemCaptioningOn()
        playbackState.value = PlaybackSessionState.Paused
        // Runs the looper so that any effect caused by the pause would arrive before the
        // assertion.
        runLooper(300)

        // Exactly one effect, so Paused after Playing emitted nothing more.
        assertEquals(listOf(ClosedCaptioning(PlaybackPhase.START)), effects)
        assertTrue(vm.mvi.getState().value.enabled)
    }

    @Test
    fun captionsStayOnAfterABreakWhenSystemCaptioningIsOn() {
        val vm = playWithSystemCaptioningOn()

        // Built from the first constant of each enum; the test relies only on the break ending.
        val breakInfo = BreakInfo("break-1", BreakType.values()[0], BreakContentSubtype.values()[0], 0L, 30_000L, true, PodPosition.values()[0])
        breaks.tryEmit(PlaybackSessionEvent.BreakEndedEvent(breakInfo, 30_000L))
        // Waits until the break end has produced a second effect.
        runLooper(3000) { effects.size == 2 }

        assertEquals(listOf(ClosedCaptioning(PlaybackPhase.START), ClosedCaptioning(PlaybackPhase.START)), effects)
        assertTrue(vm.mvi.getState().value.enabled)
    }
}
