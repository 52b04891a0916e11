/*
 * Enumerates nine Nielsen event kinds, with DEFAULT declared last.
 */
package com.solrotix.watchespn.sdk

internal enum class NielsenEvent {
    PLAY,
    AD_METADATA,
    CONTENT_METADATA,
    STOP,
    END,
    ID3,
    AD_PLAY_HEAD,
    CONTENT_PLAY_HEAD,
    DEFAULT
}
