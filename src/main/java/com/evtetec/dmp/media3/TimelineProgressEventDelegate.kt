/*
 * Once created, launches a loop in the session scope on the main dispatcher that emits a
 * TimelineProgressEvent built from a fresh provider value, waits delayMs, and repeats until the
 * scope is cancelled.
 */
package com.evtetec.dmp.media3

import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.TimelineInfo
import com.evtetec.dmp.internal.PlaybackSessionDelegate
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

public class TimelineProgressEventDelegate(
    private val timelineInfoProvider: Provider<TimelineInfo>,
    sessionScope: CoroutineScope,
    private val events: MutableSharedFlow<PlaybackSessionEvent>,
    private val delayMs: Long
) : PlaybackSessionDelegate {

    init {
        sessionScope.launch(Dispatchers.Main.immediate) {
            while (isActive) {
                // The first event goes out at once, before any delay; emit may suspend while the
                // shared flow has no room.
                events.emit(PlaybackSessionEvent.TimelineProgressEvent(timelineInfoProvider.get()))
                delay(delayMs)
            }
        }
    }
}
