package com.evtetec.dmp.internal.util

/**
 * Keys into a cause's sources map; an unmapped source gives custom code 0.
 */
enum class CauseSource {
    VARIANT_PLAYLIST,
    MULTIVARIANT_PLAYLIST,
    VIDEO_MEDIA,
    AUDIO_MEDIA,
    SUBTITLES,
    CAPTIONS,
    AUDIO_BUFFER,
    VIDEO_BUFFER,
    KEY_SYSTEM_ACCESS_FAILED,
    NO_CONFIGURED_KEY_SYSTEMS,
    PLAYBACK_SERVICE_ADAPTER,

    BLACKOUT_DISPUTE,

    /** The media the error came from could not be told. */
    UNKNOWN,
}
