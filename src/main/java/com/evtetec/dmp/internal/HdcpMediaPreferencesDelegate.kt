/*
 * Re-applies a playback session's media preferences each time an HDCP event arrives. The
 * constructor launches a collector on the injected main scope that keeps only HDCP events, maps
 * each to its last known HDCP level, logs it with the session id and calls refreshMediaPreferences
 * on the session.
 */
package com.evtetec.dmp.internal

import com.evtetec.dmp.PlaybackServiceEvent
import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.PlaybackSessionId
import com.evtetec.dmp.internal.dagger.PlaybackSessionScope
import com.evtetec.dmp.refreshMediaPreferences
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import logcat.logcat

@PlaybackSessionScope
internal class HdcpMediaPreferencesDelegate @Inject constructor(
    private val playbackSessionId: PlaybackSessionId,
    private val playbackSession: Provider<PlaybackSession>,
    mainScope: CoroutineScope,
    playbackServiceEvents: Flow<PlaybackServiceEvent>,
) : PlaybackSessionDelegate {

    init {
        mainScope.launch {
            // Levels that arrive while a refresh is still running are conflated, so only the
            // newest is handled next and intermediate levels are dropped.
            playbackServiceEvents
                .filterIsInstance<PlaybackServiceEvent.HdcpEvent>()
                .map { event -> event.lastKnownHdcpLevel }
                .buffer(1)
                .conflate()
                .collect { hdcpLevel -> onHdcpLevelChanged(hdcpLevel) }
        }
    }

    // Re-applies the session's media preferences whenever the HDCP level changes.
    private fun onHdcpLevelChanged(hdcpLevel: String) {
        logcat(TAG) {
            "[$playbackSessionId] HDCP level changed: $hdcpLevel, reapplying media preferences"
        }
        // The session is fetched from the Provider at each change, not at construction.
        playbackSession.get().refreshMediaPreferences()
    }

    companion object {
        private const val TAG = "DMP_HdcpMediaPreferences"
    }
}
