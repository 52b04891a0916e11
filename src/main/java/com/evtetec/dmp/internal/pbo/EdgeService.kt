package com.evtetec.dmp.internal.pbo

import com.evtetec.dmp.PlaybackSession
import com.jalnovo.sdk.media.SupportedCodec

/**
 * This when has no else, so a new SDK codec value stops compiling here until it is mapped.
 */
fun SupportedCodec.toDmp(): PlaybackSession.SupportedCodec {
    return when (this) {
        SupportedCodec.h264 -> PlaybackSession.SupportedCodec.h264
        SupportedCodec.h265 -> PlaybackSession.SupportedCodec.h265
        SupportedCodec.vp9 -> PlaybackSession.SupportedCodec.vp9
    }
}

/**
 * Matches by name and throws IllegalArgumentException if the PBO enum lacks that name.
 */
private fun com.jalnovo.sdk.internal.media.InsertionPointVisualElementType.toPboVisualType(): InsertionPointVisualElementType {
    return InsertionPointVisualElementType.valueOf(name)
}
