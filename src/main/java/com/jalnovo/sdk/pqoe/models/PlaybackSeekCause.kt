/*
 * Reasons a seek can be reported, from scrubs and skips to bookmark starts and loops.
 */
package com.jalnovo.sdk.pqoe.models

import androidx.annotation.Keep

@Keep
enum class PlaybackSeekCause {
    app,
    scrub,
    seek,
    skip,
    startAtBookmark,
    loop,
}
