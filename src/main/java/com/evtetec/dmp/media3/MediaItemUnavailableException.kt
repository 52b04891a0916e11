/*
 * Signals that no media item could be built, from playback parameters with an optional cause, or
 * from a plain message.
 */
package com.evtetec.dmp.media3

import com.evtetec.dmp.PlaybackSession

class MediaItemUnavailableException : Exception {

    /**
     * trimIndent drops the blank first and last lines; since the first text line has no indent,
     * the cause's message keeps its own indented line, and a null cause prints null.
     */
    constructor(
        playbackParameters: PlaybackSession.PlaybackParameters,
        throwable: Throwable?,
    ) : super(
        "\nMediaItem Unavailable for parameters $playbackParameters\n    \t${throwable?.message}\n".trimIndent(),
        throwable,
    )

    constructor(
        playbackParameters: PlaybackSession.PlaybackParameters,
    ) : super(
        "MediaItem Unavailable for parameters $playbackParameters",
    )

    constructor(
        message: String,
    ) : super(
        message,
    )
}
