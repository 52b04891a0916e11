/*
 * When constructed, the delegate starts a coroutine in serviceScope that reads the capabilities
 * StateFlow, drops undetermined values, and hands every remaining value to the listeners as a
 * MediaCapabilitiesEvent.
 */
package com.evtetec.dmp.internal

import com.evtetec.dmp.MediaCapabilitiesInfo
import com.evtetec.dmp.PlaybackServiceEvent
import com.evtetec.dmp.internal.utils.PlaybackServiceListeners
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

/**
 * Listens for [MediaCapabilitiesInfo] from the [StateFlow] and propagates it to the listeners.
 */
internal class MediaCapabilitiesEventDelegate(
    mediaCapabilitiesInfoProvider: Provider<StateFlow<MediaCapabilitiesInfo>>,
    private val listeners: PlaybackServiceListeners,
    serviceScope: CoroutineScope,
) : PlaybackServiceDelegate {

    /**
     * Collection runs from construction until serviceScope is cancelled, and no later call is
     * needed to start it.
     */
    init {
        serviceScope.launch {
            // The provider is read only once the coroutine runs, and since a StateFlow replays its
            // current value, a value that is already determined is delivered at once.
            mediaCapabilitiesInfoProvider.get()
                .filter { !it.isUndetermined }
                .collect { mediaCapabilitiesInfo ->
                    listeners.onEvent(PlaybackServiceEvent.MediaCapabilitiesEvent(mediaCapabilitiesInfo))
                }
        }
    }
}
