package com.jalnovo.sdk.media.qoe

import com.jalnovo.sdk.internal.media.offline.OfflineMediaItem
import com.jalnovo.sdk.media.MediaItem

/**
 * Checks the current playback data to validate that QOE events should be dispatched.
 *
 * @param mediaItem The mediaItem associated with the QoE events.
 * @param dispatchFunction the code to execute that will queue up the event request to be dispatched.
 */
fun dispatchQoXEventWhenAllowed(mediaItem: MediaItem?, dispatchFunction: () -> Unit) {
    // If playing a downloaded asset and qoE is not enabled, we can abandon this
    // event without taking any further action.
    if (mediaItem is OfflineMediaItem && mediaItem.playbackContext?.offlineQoeEnabled != true) {
        // A null offline context counts as disabled, so downloaded playback reports nothing unless
        // the flag is explicitly true.
        return
    }

    // If there is no session id, that means we are not in a valid state to dispatch events.
    if (mediaItem?.playbackContext?.playbackSessionId?.isEmpty() != false) {
        // A null item, null context or null id all make this check pass, the same as an empty id,
        // so events are dropped in each case.
        return
    }

    // Only dispatch when primary QoE events are not disabled for this session.
    if (mediaItem.playbackContext?.disablePQoEEvents == false) {
        // A null flag does not dispatch; only an explicit false lets the event through.
        dispatchFunction()
    }
}
