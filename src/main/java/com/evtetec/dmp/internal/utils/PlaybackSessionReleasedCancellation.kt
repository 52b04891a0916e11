/*
 * Defines a CancellationException subtype with a fixed release message.
 */
package com.evtetec.dmp.internal.utils

import java.util.concurrent.CancellationException

/**
 * As a CancellationException, coroutines treat it as cancellation, not failure.
 */
internal class PlaybackSessionReleasedCancellation : CancellationException("PlaybackSession released, cancelling related Jobs")
