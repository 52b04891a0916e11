package com.evtetec.dmp.internal

/**
 * Does nothing with the given [PlaybackSessionDelegate].
 *
 * @param delegate The [PlaybackSessionDelegate] instance.
 */
fun initDelegate(delegate: PlaybackSessionDelegate) {
}

/**
 * Forwards the given [PlaybackSessionDelegate] to [initDelegate].
 *
 * @param delegate The [PlaybackSessionDelegate] to attach.
 */
fun attachDelegate(delegate: PlaybackSessionDelegate) {
    // Attaching has no further effect, since initDelegate has an empty body.
    initDelegate(delegate)
}
