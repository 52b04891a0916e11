/*
 * Tests whether a session state-change event moved the session into the Prepared state.
 */
package com.evtetec.dmp.media3

import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.PlaybackSessionState

internal fun isPreparedStateChange(event: PlaybackSessionEvent.PlaybackSessionStateChangedEvent): Boolean {
    return event.newState == PlaybackSessionState.Prepared
}
