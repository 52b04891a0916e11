/*
 * Adds PlaybackSession extensions: three callback hooks whose bodies do nothing, plus start, pause
 * and resume wrappers that fill in default arguments and then pass them on unchanged.
 */
package com.evtetec.dmp

import com.jalnovo.sdk.pqoe.models.PlaybackPausedCause
import com.jalnovo.sdk.pqoe.models.PlaybackResumedCause

public fun PlaybackSession.onRolloverNotification(rolloverNotification: RolloverNotification) {
    // No-op by default.
}

public fun PlaybackSession.onFlagChanged(flag: Boolean) {
    // No-op by default.
}

public fun PlaybackSession.onMediaAdRules(mediaAdRules: PlaybackSession.MediaAdRules) {
    // No-op by default.
}

/**
 * If the caller leaves out autoPlay, playback starts automatically.
 */
public fun PlaybackSession.start(playbackParameters: PlaybackSession.MediaParameters, autoPlay: Boolean = true) {
    start(playbackParameters, autoPlay)
}

public fun PlaybackSession.pause(reason: PlaybackPausedCause = PlaybackPausedCause.player) {
    pause(reason)
}

public fun PlaybackSession.resume(reason: PlaybackResumedCause = PlaybackResumedCause.player) {
    resume(reason)
}
