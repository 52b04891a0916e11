package com.evtetec.dmp.internal.pbo

import com.evtetec.dmp.PlaybackSession
import com.jalnovo.sdk.media.SupportedCodec

/**
 * The DMP codec of the same name as the SDK codec.
 */
internal fun SupportedCodec.toDmp(): PlaybackSession.SupportedCodec = PlaybackSession.SupportedCodec.valueOf(name)
